/*
 * Wires the seven views of a SeckillAdapter row to the matching ViewHolder fields, and later
 * releases them. The constructor looks each view up by resource id inside the row view. unbind
 * nulls those same fields and can run only once per binding object.
 */
package cn.cd100.yqw.fun.main.home.seckill.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.cd100.yqw.R;

public class SeckillAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SeckillAdapter.ViewHolder target;

  @UiThread
  public SeckillAdapter$ViewHolder_ViewBinding(SeckillAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent under source or the view is not of the
    // given class. The quoted field name is used in that error message.
    target.ivSeckill = Utils.findRequiredViewAsType(source, R.id.ivSeckill, "field 'ivSeckill'", ImageView.class);
    target.tvSeckillDate = Utils.findRequiredViewAsType(source, R.id.tvSeckillDate, "field 'tvSeckillDate'", TextView.class);
    target.tvSeckillName = Utils.findRequiredViewAsType(source, R.id.tvSeckillName, "field 'tvSeckillName'", TextView.class);
    target.tvDiscountSeckillPrice = Utils.findRequiredViewAsType(source, R.id.tvDiscountSeckillPrice, "field 'tvDiscountSeckillPrice'", TextView.class);
    target.tvSeckillPrice = Utils.findRequiredViewAsType(source, R.id.tvSeckillPrice, "field 'tvSeckillPrice'", TextView.class);
    target.tvMonthSales = Utils.findRequiredViewAsType(source, R.id.tvMonthSales, "field 'tvMonthSales'", TextView.class);
    target.tvrob = Utils.findRequiredViewAsType(source, R.id.tvrob, "field 'tvrob'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SeckillAdapter.ViewHolder target = this.target;
    // A second unbind on the same binding throws here instead of quietly nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the binding no longer holds the
    // holder.
    this.target = null;

    target.ivSeckill = null;
    target.tvSeckillDate = null;
    target.tvSeckillName = null;
    target.tvDiscountSeckillPrice = null;
    target.tvSeckillPrice = null;
    target.tvMonthSales = null;
    target.tvrob = null;
  }
}
