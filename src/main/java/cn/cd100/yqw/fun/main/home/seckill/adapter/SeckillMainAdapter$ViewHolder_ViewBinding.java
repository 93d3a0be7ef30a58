/*
 * Wires the five views of a SeckillMainAdapter row to the matching ViewHolder fields by resource
 * id, and releases them again in unbind. A binding object can be unbound only once.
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

public class SeckillMainAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SeckillMainAdapter.ViewHolder target;

  @UiThread
  public SeckillMainAdapter$ViewHolder_ViewBinding(SeckillMainAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if the id is missing under source or the view is not an ImageView. The quoted name
    // appears in that error.
    target.ivSeckill = Utils.findRequiredViewAsType(source, R.id.ivSeckill, "field 'ivSeckill'", ImageView.class);
    target.tvSeckillDate = Utils.findRequiredViewAsType(source, R.id.tvSeckillDate, "field 'tvSeckillDate'", TextView.class);
    target.tvSeckillName = Utils.findRequiredViewAsType(source, R.id.tvSeckillName, "field 'tvSeckillName'", TextView.class);
    target.tvDiscountSeckillPrice = Utils.findRequiredViewAsType(source, R.id.tvDiscountSeckillPrice, "field 'tvDiscountSeckillPrice'", TextView.class);
    target.tvSeckillPrice = Utils.findRequiredViewAsType(source, R.id.tvSeckillPrice, "field 'tvSeckillPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SeckillMainAdapter.ViewHolder target = this.target;
    // A repeated unbind fails here instead of clearing the holder twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The holder reference is dropped before its fields are nulled.
    this.target = null;

    target.ivSeckill = null;
    target.tvSeckillDate = null;
    target.tvSeckillName = null;
    target.tvDiscountSeckillPrice = null;
    target.tvSeckillPrice = null;
  }
}
