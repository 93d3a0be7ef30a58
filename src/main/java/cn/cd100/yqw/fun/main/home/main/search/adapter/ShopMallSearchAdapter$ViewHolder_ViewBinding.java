/*
 * Binds the five views of a search result row to the matching fields of
 * ShopMallSearchAdapter.ViewHolder and clears them on unbind. The holder's constructor creates it
 * through ButterKnife.bind, and each instance allows only one successful unbind.
 */
package cn.cd100.yqw.fun.main.home.main.search.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.cd100.yqw.R;

public class ShopMallSearchAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null value afterwards marks the bindings as cleared.
   */
  private ShopMallSearchAdapter.ViewHolder target;

  @UiThread
  public ShopMallSearchAdapter$ViewHolder_ViewBinding(ShopMallSearchAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing from source or its
    // view has another type, so a row layout without one of these ids fails when the holder is
    // built.
    target.ivShopMall = Utils.findRequiredViewAsType(source, R.id.ivShopMall, "field 'ivShopMall'", ImageView.class);
    target.tvShopMallName = Utils.findRequiredViewAsType(source, R.id.tvShopMallName, "field 'tvShopMallName'", TextView.class);
    target.tvDiscountShopMallPrice = Utils.findRequiredViewAsType(source, R.id.tvDiscountShopMallPrice, "field 'tvDiscountShopMallPrice'", TextView.class);
    target.tvShopMallPrice = Utils.findRequiredViewAsType(source, R.id.tvShopMallPrice, "field 'tvShopMallPrice'", TextView.class);
    target.tvMonthSales = Utils.findRequiredViewAsType(source, R.id.tvMonthSales, "field 'tvMonthSales'", TextView.class);
  }

  @Override
  public void unbind() {
    ShopMallSearchAdapter.ViewHolder target = this.target;
    // A second unbind call throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivShopMall = null;
    target.tvShopMallName = null;
    target.tvDiscountShopMallPrice = null;
    target.tvShopMallPrice = null;
    target.tvMonthSales = null;
  }
}
