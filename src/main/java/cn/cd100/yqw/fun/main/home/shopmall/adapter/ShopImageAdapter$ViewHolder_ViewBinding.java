/*
 * Binds the single ivIcon image of a ShopImageAdapter row by resource id, and clears it on unbind.
 * Calling unbind twice fails because the stored target is already null.
 */
package cn.cd100.yqw.fun.main.home.shopmall.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.cd100.yqw.R;

public class ShopImageAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ShopImageAdapter.ViewHolder target;

  @UiThread
  public ShopImageAdapter$ViewHolder_ViewBinding(ShopImageAdapter.ViewHolder target, View source) {
    this.target = target;

    // Fails with an error naming ivIcon if the row lacks that id or it is not an ImageView.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopImageAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
  }
}
