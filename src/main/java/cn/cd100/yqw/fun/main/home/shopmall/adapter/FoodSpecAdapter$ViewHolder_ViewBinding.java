/*
 * Links a spec row's name text and LabelsView to FoodSpecAdapter.ViewHolder by id. unbind clears
 * both fields and throws if it is called twice.
 */
package cn.cd100.yqw.fun.main.home.shopmall.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.cd100.yqw.R;
import cn.cd100.yqw.fun.widget.LabelsView;

public class FoodSpecAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FoodSpecAdapter.ViewHolder target;

  public FoodSpecAdapter$ViewHolder_ViewBinding(FoodSpecAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvSepecName = Utils.findRequiredViewAsType(source, R.id.tvSepecName, "field 'tvSepecName'", TextView.class);
    // Throws at once if labels is missing from the layout or is not a LabelsView.
    target.labels = Utils.findRequiredViewAsType(source, R.id.labels, "field 'labels'", LabelsView.class);
  }

  @Override
  public void unbind() {
    FoodSpecAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSepecName = null;
    target.labels = null;
  }
}
