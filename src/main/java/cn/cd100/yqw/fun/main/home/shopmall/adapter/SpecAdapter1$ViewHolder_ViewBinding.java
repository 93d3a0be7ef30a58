/*
 * Binds SpecAdapter1.ViewHolder's only TextView to tvSpecName in the item layout, throwing if that
 * view is absent or not a TextView. unbind clears it and throws on a repeated call.
 */
package cn.cd100.yqw.fun.main.home.shopmall.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.cd100.yqw.R;

public class SpecAdapter1$ViewHolder_ViewBinding implements Unbinder {
  private SpecAdapter1.ViewHolder target;

  @UiThread
  public SpecAdapter1$ViewHolder_ViewBinding(SpecAdapter1.ViewHolder target, View source) {
    this.target = target;

    target.tvSpecName = Utils.findRequiredViewAsType(source, R.id.tvSpecName, "field 'tvSpecName'", TextView.class);
  }

  @Override
  public void unbind() {
    SpecAdapter1.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSpecName = null;
  }
}
