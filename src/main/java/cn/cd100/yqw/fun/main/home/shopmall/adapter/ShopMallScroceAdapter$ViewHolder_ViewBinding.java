/*
 * Binds a ShopMallScroceAdapter.ViewHolder's image and two text views to the views with matching
 * ids in the item layout, and clears them on unbind. Each lookup throws if the id is absent or the
 * view is not of the expected type.
 */
package cn.cd100.yqw.fun.main.home.shopmall.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.cd100.yqw.R;

public class ShopMallScroceAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Keeps the holder so unbind can null its fields; cleared on the first unbind.
   */
  private ShopMallScroceAdapter.ViewHolder target;

  @UiThread
  public ShopMallScroceAdapter$ViewHolder_ViewBinding(ShopMallScroceAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivShopMall = Utils.findRequiredViewAsType(source, R.id.ivShopMall, "field 'ivShopMall'", ImageView.class);
    target.tvShopMallName = Utils.findRequiredViewAsType(source, R.id.tvShopMallName, "field 'tvShopMallName'", TextView.class);
    target.tvScroce = Utils.findRequiredViewAsType(source, R.id.tvScroce, "field 'tvScroce'", TextView.class);
  }

  @Override
  public void unbind() {
    ShopMallScroceAdapter.ViewHolder target = this.target;
    // Guards against a repeated unbind, which finds target already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivShopMall = null;
    target.tvShopMallName = null;
    target.tvScroce = null;
  }
}
