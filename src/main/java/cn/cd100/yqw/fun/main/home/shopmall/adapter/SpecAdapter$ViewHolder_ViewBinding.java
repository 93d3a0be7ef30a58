/*
 * Binds SpecAdapter.ViewHolder's spec-name TextView and its LabelsView to the views with those ids
 * in the item layout, throwing if either is missing or of another type. unbind clears both fields
 * and the stored target, and throws if called a second time.
 */
package cn.cd100.yqw.fun.main.home.shopmall.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.cd100.yqw.R;
import cn.cd100.yqw.fun.widget.LabelsView;

public class SpecAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SpecAdapter.ViewHolder target;

  @UiThread
  public SpecAdapter$ViewHolder_ViewBinding(SpecAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvSepecName = Utils.findRequiredViewAsType(source, R.id.tvSepecName, "field 'tvSepecName'", TextView.class);
    target.labels = Utils.findRequiredViewAsType(source, R.id.labels, "field 'labels'", LabelsView.class);
  }

  @Override
  public void unbind() {
    SpecAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSepecName = null;
    target.labels = null;
  }
}
