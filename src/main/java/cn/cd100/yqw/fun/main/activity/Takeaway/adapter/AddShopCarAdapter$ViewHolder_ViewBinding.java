/*
 * Fills the fields of one AddShopCarAdapter row holder with views from that row's layout and
 * clears them again on unbind. Each lookup is by resource ID and is cast to the field's declared
 * type, so the row layout must contain all thirteen IDs with matching view classes. No click
 * listeners are attached here; the adapter sets them on every bind.
 */
package cn.cd100.yqw.fun.main.activity.Takeaway.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.cd100.yqw.R;
import cn.cd100.yqw.fun.widget.RxShoppingView;

public class AddShopCarAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; null after unbind, which makes any later unbind call throw.
   */
  private AddShopCarAdapter.ViewHolder target;

  @UiThread
  public AddShopCarAdapter$ViewHolder_ViewBinding(AddShopCarAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Every lookup here is a required one, so a row layout missing any of these IDs fails when the
    // holder is created, not later during binding.
    target.imgUrl = Utils.findRequiredViewAsType(source, R.id.imgUrl, "field 'imgUrl'", ImageView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txtName, "field 'txtName'", TextView.class);
    target.txtcount = Utils.findRequiredViewAsType(source, R.id.txtcount, "field 'txtcount'", TextView.class);
    target.txtsales = Utils.findRequiredViewAsType(source, R.id.txtsales, "field 'txtsales'", TextView.class);
    target.txtMoney = Utils.findRequiredViewAsType(source, R.id.txtMoney, "field 'txtMoney'", TextView.class);
    target.txtprice = Utils.findRequiredViewAsType(source, R.id.txtprice, "field 'txtprice'", TextView.class);
    target.rxShop = Utils.findRequiredViewAsType(source, R.id.rxShop, "field 'rxShop'", RxShoppingView.class);
    target.viewAddshoppTv = Utils.findRequiredViewAsType(source, R.id.view_addshopp_tv, "field 'viewAddshoppTv'", TextView.class);
    target.viewSubtraction = Utils.findRequiredViewAsType(source, R.id.view_subtraction, "field 'viewSubtraction'", ImageView.class);
    target.shoppSum = Utils.findRequiredViewAsType(source, R.id.shopp_sum, "field 'shoppSum'", TextView.class);
    target.viewAdd = Utils.findRequiredViewAsType(source, R.id.view_add, "field 'viewAdd'", ImageView.class);
    target.tvCheckSpec = Utils.findRequiredViewAsType(source, R.id.tvCheckSpec, "field 'tvCheckSpec'", TextView.class);
    target.viewAddshoppCl = Utils.findRequiredViewAsType(source, R.id.view_addshopp_cl, "field 'viewAddshoppCl'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddShopCarAdapter.ViewHolder target = this.target;
    // Guards against unbinding twice: the first call clears target, the second finds null and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled on the holder itself, so any code reading them after unbind sees null
    // instead of stale views.
    target.imgUrl = null;
    target.txtName = null;
    target.txtcount = null;
    target.txtsales = null;
    target.txtMoney = null;
    target.txtprice = null;
    target.rxShop = null;
    target.viewAddshoppTv = null;
    target.viewSubtraction = null;
    target.shoppSum = null;
    target.viewAdd = null;
    target.tvCheckSpec = null;
    target.viewAddshoppCl = null;
  }
}
