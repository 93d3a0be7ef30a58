/*
 * Binds the six views of a dish row into a FoodsAdapter.ViewHolder, then nulls all six in
 * unbind(). unbind() may run only once, because a second call finds target cleared and throws.
 */
package cn.cd100.yqw.fun.main.activity.Book.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.cd100.yqw.R;

public class FoodsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FoodsAdapter.ViewHolder target;

  public FoodsAdapter$ViewHolder_ViewBinding(FoodsAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the row layout lacks the id or if the view has a different type, so
    // the layout must contain all six views.
    target.imgUrl = Utils.findRequiredViewAsType(source, R.id.imgUrl, "field 'imgUrl'", ImageView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txtName, "field 'txtName'", TextView.class);
    target.txtType = Utils.findRequiredViewAsType(source, R.id.txtType, "field 'txtType'", TextView.class);
    target.txtDiscount = Utils.findRequiredViewAsType(source, R.id.txtDiscount, "field 'txtDiscount'", TextView.class);
    target.txtMoney = Utils.findRequiredViewAsType(source, R.id.txtMoney, "field 'txtMoney'", TextView.class);
    target.tvDishesYD = Utils.findRequiredViewAsType(source, R.id.tvDishesYD, "field 'tvDishesYD'", TextView.class);
  }

  @Override
  public void unbind() {
    FoodsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are, so a repeated call fails at the check above instead
    // of touching the holder.
    this.target = null;

    target.imgUrl = null;
    target.txtName = null;
    target.txtType = null;
    target.txtDiscount = null;
    target.txtMoney = null;
    target.tvDishesYD = null;
  }
}
