/*
 * Binds the five views of an OrderDetialAdapter row (image, name, spec, price and count) to the
 * holder's fields by resource id, and clears them again on unbind. The constructor looks up and
 * casts each view in the row. unbind nulls the stored target and every field, so a second unbind
 * call fails.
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

public class OrderDetialAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind sets this to null, which is how a repeated unbind is detected.
   */
  private OrderDetialAdapter.ViewHolder target;

  @UiThread
  public OrderDetialAdapter$ViewHolder_ViewBinding(OrderDetialAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup requires the id to be present in the row as the given view type, or construction
    // fails with an error naming the quoted field.
    target.ivShop = Utils.findRequiredViewAsType(source, R.id.ivShop, "field 'ivShop'", ImageView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tvShopName, "field 'tvShopName'", TextView.class);
    target.tvSpec = Utils.findRequiredViewAsType(source, R.id.tvSpec, "field 'tvSpec'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvCnt = Utils.findRequiredViewAsType(source, R.id.tvCnt, "field 'tvCnt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetialAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivShop = null;
    target.tvShopName = null;
    target.tvSpec = null;
    target.tvPrice = null;
    target.tvCnt = null;
  }
}
