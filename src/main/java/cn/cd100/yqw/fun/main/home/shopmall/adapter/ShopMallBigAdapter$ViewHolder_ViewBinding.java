/*
 * Binds the image, name, sale price and market price views of a ShopMallBigAdapter row to the
 * holder's fields by resource id, and nulls them on unbind. Because unbind clears the stored
 * target before the fields, a second unbind throws instead of running again.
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

public class ShopMallBigAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. Null after unbind, which is how a repeated unbind is detected.
   */
  private ShopMallBigAdapter.ViewHolder target;

  @UiThread
  public ShopMallBigAdapter$ViewHolder_ViewBinding(ShopMallBigAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each id must exist in the row as the given view type, or construction fails with an error
    // naming that field.
    target.ivShopMall = Utils.findRequiredViewAsType(source, R.id.ivShopMall, "field 'ivShopMall'", ImageView.class);
    target.tvShopMallName = Utils.findRequiredViewAsType(source, R.id.tvShopMallName, "field 'tvShopMallName'", TextView.class);
    target.tvDiscountShopMallPrice = Utils.findRequiredViewAsType(source, R.id.tvDiscountShopMallPrice, "field 'tvDiscountShopMallPrice'", TextView.class);
    target.tvShopMallPrice = Utils.findRequiredViewAsType(source, R.id.tvShopMallPrice, "field 'tvShopMallPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopMallBigAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivShopMall = null;
    target.tvShopMallName = null;
    target.tvDiscountShopMallPrice = null;
    target.tvShopMallPrice = null;
  }
}
