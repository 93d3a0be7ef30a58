/*
 * Attaches a SpecShopCarAdapter.ViewHolder to the name text and label group of one inflated spec
 * row. unbind hands them back by nulling both fields and the held holder reference.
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

public class SpecShopCarAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SpecShopCarAdapter.ViewHolder target;

  @UiThread
  public SpecShopCarAdapter$ViewHolder_ViewBinding(SpecShopCarAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws at construction if the id is missing or the found view has the wrong
    // class.
    target.tvSepecName = Utils.findRequiredViewAsType(source, R.id.tvSepecName, "field 'tvSepecName'", TextView.class);
    target.labels = Utils.findRequiredViewAsType(source, R.id.labels, "field 'labels'", LabelsView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpecShopCarAdapter.ViewHolder target = this.target;
    // Calling unbind twice throws here, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSepecName = null;
    target.labels = null;
  }
}
