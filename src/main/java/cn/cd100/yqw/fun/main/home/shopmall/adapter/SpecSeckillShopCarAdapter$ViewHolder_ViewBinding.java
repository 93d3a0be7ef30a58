/*
 * Connects a SpecSeckillShopCarAdapter.ViewHolder to the views of one inflated spec row, then lets
 * them go. The constructor fills the holder's name text and label group from the row's view tree.
 * unbind nulls those fields and this binding's reference to the holder.
 */
package cn.cd100.yqw.fun.main.home.shopmall.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.cd100.yqw.R;
import cn.cd100.yqw.fun.widget.LabelsView;

public class SpecSeckillShopCarAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SpecSeckillShopCarAdapter.ViewHolder target;

  @UiThread
  public SpecSeckillShopCarAdapter$ViewHolder_ViewBinding(SpecSeckillShopCarAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws at bind time if the id is absent or the view has another class.
    target.tvSepecName = Utils.findRequiredViewAsType(source, R.id.tvSepecName, "field 'tvSepecName'", TextView.class);
    target.labels = Utils.findRequiredViewAsType(source, R.id.labels, "field 'labels'", LabelsView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpecSeckillShopCarAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSepecName = null;
    target.labels = null;
  }
}
