/*
 * Binds a TakewayOrderDetialAdapter.ViewHolder to the image, title, spec, price and count views of
 * one order row. unbind clears them again. The holder receives its views once at creation, and
 * unbind may run only once, after which the holder holds no views.
 */
package cn.cd100.yqw.fun.main.home.shopmall.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.cd100.yqw.R;

public class TakewayOrderDetialAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TakewayOrderDetialAdapter.ViewHolder target;

  @UiThread
  public TakewayOrderDetialAdapter$ViewHolder_ViewBinding(
      TakewayOrderDetialAdapter.ViewHolder target, View source) {
    this.target = target;

    // Required lookups: an absent id or a view of a different class throws IllegalStateException
    // during construction. The holder therefore never starts with a null or mistyped view field.
    target.ivShop = Utils.findRequiredViewAsType(source, R.id.ivShop, "field 'ivShop'", ImageView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tvShopName, "field 'tvShopName'", TextView.class);
    target.tvSpec = Utils.findRequiredViewAsType(source, R.id.tvSpec, "field 'tvSpec'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvCnt = Utils.findRequiredViewAsType(source, R.id.tvCnt, "field 'tvCnt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TakewayOrderDetialAdapter.ViewHolder target = this.target;
    // The binding is single use; once target is null, any further unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each of the five fields drops the holder's references to this row's views.
    target.ivShop = null;
    target.tvShopName = null;
    target.tvSpec = null;
    target.tvPrice = null;
    target.tvCnt = null;
  }
}
