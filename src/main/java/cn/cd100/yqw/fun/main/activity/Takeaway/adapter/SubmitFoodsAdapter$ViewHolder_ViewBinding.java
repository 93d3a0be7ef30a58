/*
 * Attaches the five views of a SubmitFoodsAdapter.ViewHolder by id from source when constructed,
 * and unbind sets the same five fields back to null.
 */
package cn.cd100.yqw.fun.main.activity.Takeaway.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.cd100.yqw.R;

public class SubmitFoodsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SubmitFoodsAdapter.ViewHolder target;

  public SubmitFoodsAdapter$ViewHolder_ViewBinding(SubmitFoodsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each id must exist in source with a view of the named type, or Butter Knife raises an error
    // that names the field.
    target.imgUrl = Utils.findRequiredViewAsType(source, R.id.imgUrl, "field 'imgUrl'", ImageView.class);
    target.txtTypeName = Utils.findRequiredViewAsType(source, R.id.txtTypeName, "field 'txtTypeName'", TextView.class);
    target.txtNum = Utils.findRequiredViewAsType(source, R.id.txtNum, "field 'txtNum'", TextView.class);
    target.txtMoney = Utils.findRequiredViewAsType(source, R.id.txtMoney, "field 'txtMoney'", TextView.class);
    target.tvSpecName = Utils.findRequiredViewAsType(source, R.id.tvSpecName, "field 'tvSpecName'", TextView.class);
  }

  @Override
  public void unbind() {
    SubmitFoodsAdapter.ViewHolder target = this.target;
    // target is cleared before the fields, so calling unbind twice throws instead of repeating the
    // work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgUrl = null;
    target.txtTypeName = null;
    target.txtNum = null;
    target.txtMoney = null;
    target.tvSpecName = null;
  }
}
