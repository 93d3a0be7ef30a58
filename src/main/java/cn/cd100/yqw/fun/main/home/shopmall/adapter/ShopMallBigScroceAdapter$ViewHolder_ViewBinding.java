/*
 * Binds a ShopMallBigScroceAdapter.ViewHolder's image and two text fields to views found by id in
 * an item layout, and clears them again. The constructor looks up each id in source and casts it,
 * throwing if a view is missing or has another type.
 */
package cn.cd100.yqw.fun.main.home.shopmall.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.cd100.yqw.R;

public class ShopMallBigScroceAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Held only so unbind can null its fields; set to null on the first unbind.
   */
  private ShopMallBigScroceAdapter.ViewHolder target;

  @UiThread
  public ShopMallBigScroceAdapter$ViewHolder_ViewBinding(ShopMallBigScroceAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivShopMall = Utils.findRequiredViewAsType(source, R.id.ivShopMall, "field 'ivShopMall'", ImageView.class);
    target.tvShopMallName = Utils.findRequiredViewAsType(source, R.id.tvShopMallName, "field 'tvShopMallName'", TextView.class);
    target.tvScroce = Utils.findRequiredViewAsType(source, R.id.tvScroce, "field 'tvScroce'", TextView.class);
  }

  @Override
  public void unbind() {
    ShopMallBigScroceAdapter.ViewHolder target = this.target;
    // A second unbind throws here, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivShopMall = null;
    target.tvShopMallName = null;
    target.tvScroce = null;
  }
}
