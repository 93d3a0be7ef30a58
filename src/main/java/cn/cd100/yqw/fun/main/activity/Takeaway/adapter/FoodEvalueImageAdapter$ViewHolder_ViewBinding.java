/*
 * Binds the single image view of a FoodEvalueImageAdapter row holder and clears it on unbind,
 * which may run only once.
 */
package cn.cd100.yqw.fun.main.activity.Takeaway.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.cd100.yqw.R;

public class FoodEvalueImageAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FoodEvalueImageAdapter.ViewHolder target;

  @UiThread
  public FoodEvalueImageAdapter$ViewHolder_ViewBinding(FoodEvalueImageAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FoodEvalueImageAdapter.ViewHolder target = this.target;
    // The first unbind clears target; a repeated call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
  }
}
