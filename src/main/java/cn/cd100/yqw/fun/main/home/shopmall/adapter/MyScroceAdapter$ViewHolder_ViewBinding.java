/*
 * Binds the three text views of a MyScroceAdapter row (tvTitlel, tvDate and tvFee) from the
 * inflated row by id onto the holder, and sets them to null on unbind. findRequiredViewAsType
 * fails if the layout lacks any of these ids or if one of them has another view type.
 */
package cn.cd100.yqw.fun.main.home.shopmall.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.cd100.yqw.R;

public class MyScroceAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyScroceAdapter.ViewHolder target;

  @UiThread
  public MyScroceAdapter$ViewHolder_ViewBinding(MyScroceAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvTitlel = Utils.findRequiredViewAsType(source, R.id.tvTitlel, "field 'tvTitlel'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.tvFee = Utils.findRequiredViewAsType(source, R.id.tvFee, "field 'tvFee'", TextView.class);
  }

  @Override
  public void unbind() {
    MyScroceAdapter.ViewHolder target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitlel = null;
    target.tvDate = null;
    target.tvFee = null;
  }
}
