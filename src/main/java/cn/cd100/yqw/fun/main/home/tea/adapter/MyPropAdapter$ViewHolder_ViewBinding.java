/*
 * Binds the four views of a MyPropAdapter row holder to their ids and clears them again on unbind.
 * The constructor runs when ButterKnife.bind is called from the holder's constructor. Unbind nulls
 * the stored target first, so a second unbind throws.
 */
package cn.cd100.yqw.fun.main.home.tea.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.cd100.yqw.R;
import cn.cd100.yqw.fun.widget.EaseImageView;

public class MyPropAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyPropAdapter.ViewHolder target;

  public MyPropAdapter$ViewHolder_ViewBinding(MyPropAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field name if the id is missing from the row layout or the
    // view is not of the requested type.
    target.tvPropName = Utils.findRequiredViewAsType(source, R.id.tvPropName, "field 'tvPropName'", TextView.class);
    target.tvGetNum = Utils.findRequiredViewAsType(source, R.id.tvGetNum, "field 'tvGetNum'", TextView.class);
    target.tvPickTea = Utils.findRequiredViewAsType(source, R.id.tvPickTea, "field 'tvPickTea'", TextView.class);
    target.ivProp = Utils.findRequiredViewAsType(source, R.id.ivProp, "field 'ivProp'", EaseImageView.class);
  }

  @Override
  public void unbind() {
    MyPropAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPropName = null;
    target.tvGetNum = null;
    target.tvPickTea = null;
    target.ivProp = null;
  }
}
