/*
 * Connects the spec name text and the LabelsView of a spec row to
 * FoodDetialSpecAdapter.ViewHolder. unbind nulls them and refuses a second call.
 */
package cn.cd100.yqw.fun.main.home.shopmall.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.cd100.yqw.R;
import cn.cd100.yqw.fun.widget.LabelsView;

public class FoodDetialSpecAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FoodDetialSpecAdapter.ViewHolder target;

  public FoodDetialSpecAdapter$ViewHolder_ViewBinding(FoodDetialSpecAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvSepecName = Utils.findRequiredViewAsType(source, R.id.tvSepecName, "field 'tvSepecName'", TextView.class);
    target.labels = Utils.findRequiredViewAsType(source, R.id.labels, "field 'labels'", LabelsView.class);
  }

  @Override
  public void unbind() {
    FoodDetialSpecAdapter.ViewHolder target = this.target;
    // A cleared target means unbind already ran, so a repeat call throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSepecName = null;
    target.labels = null;
  }
}
