/*
 * Binds the weight, title, total and date text views of a ScroceAdapter row holder by id. On
 * unbind it drops the target and nulls the four fields, and calling unbind twice throws
 * IllegalStateException.
 */
package cn.cd100.yqw.fun.main.home.tea.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.cd100.yqw.R;

public class ScroceAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ScroceAdapter.ViewHolder target;

  public ScroceAdapter$ViewHolder_ViewBinding(ScroceAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tvWeight, "field 'tvWeight'", TextView.class);
    // The layout this holder is inflated from must contain tvTeaTitle, or construction fails
    // naming that field.
    target.tvTeaTitle = Utils.findRequiredViewAsType(source, R.id.tvTeaTitle, "field 'tvTeaTitle'", TextView.class);
    target.tvTotalWeight = Utils.findRequiredViewAsType(source, R.id.tvTotalWeight, "field 'tvTotalWeight'", TextView.class);
    target.tvCollectionDate = Utils.findRequiredViewAsType(source, R.id.tvCollectionDate, "field 'tvCollectionDate'", TextView.class);
  }

  @Override
  public void unbind() {
    ScroceAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWeight = null;
    target.tvTeaTitle = null;
    target.tvTotalWeight = null;
    target.tvCollectionDate = null;
  }
}
