/*
 * Binds the weight, total weight and date text views of a MyTeaAdapter row holder by id. On unbind
 * it clears the target and the three fields, and unbinding twice throws IllegalStateException.
 */
package cn.cd100.yqw.fun.main.home.tea.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.cd100.yqw.R;

public class MyTeaAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the guard in unbind relies on this.
   */
  private MyTeaAdapter.ViewHolder target;

  public MyTeaAdapter$ViewHolder_ViewBinding(MyTeaAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tvWeight, "field 'tvWeight'", TextView.class);
    target.tvTotalWeight = Utils.findRequiredViewAsType(source, R.id.tvTotalWeight, "field 'tvTotalWeight'", TextView.class);
    target.tvCollectionDate = Utils.findRequiredViewAsType(source, R.id.tvCollectionDate, "field 'tvCollectionDate'", TextView.class);
  }

  @Override
  public void unbind() {
    MyTeaAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWeight = null;
    target.tvTotalWeight = null;
    target.tvCollectionDate = null;
  }
}
