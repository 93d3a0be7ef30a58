/*
 * Binds the five views of one order goods row to a SubmitOrderDetialAdapter.ViewHolder: the image,
 * name, spec, price and count. unbind reverses this. Together the constructor and unbind give the
 * holder its views for the row's life and then release them.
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

public class SubmitOrderDetialAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SubmitOrderDetialAdapter.ViewHolder target;

  @UiThread
  public SubmitOrderDetialAdapter$ViewHolder_ViewBinding(SubmitOrderDetialAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of another class throws an
    // IllegalStateException here instead of leaving a null field. All five fields are filled in
    // this order before the holder is used by onBindViewHolder.
    target.ivShop = Utils.findRequiredViewAsType(source, R.id.ivShop, "field 'ivShop'", ImageView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tvShopName, "field 'tvShopName'", TextView.class);
    target.tvSpec = Utils.findRequiredViewAsType(source, R.id.tvSpec, "field 'tvSpec'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvCnt = Utils.findRequiredViewAsType(source, R.id.tvCnt, "field 'tvCnt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubmitOrderDetialAdapter.ViewHolder target = this.target;
    // Guards against double release; after the first unbind target is null, so a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All five view fields are nulled so the holder no longer refers to the row's views.
    target.ivShop = null;
    target.tvShopName = null;
    target.tvSpec = null;
    target.tvPrice = null;
    target.tvCnt = null;
  }
}
