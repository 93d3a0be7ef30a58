/*
 * Binds the two views of one spec row holder to its fields, and clears them again. The constructor
 * looks up each required view by id inside the row view and stores it in the holder. Unbind nulls
 * those fields and forbids a second call.
 */
package cn.cd100.yqw.fun.main.home.seckill.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.cd100.yqw.R;
import cn.cd100.yqw.fun.widget.LabelsView;

public class SpecSeckillAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SpecSeckillAdapter.ViewHolder target;

  @UiThread
  public SpecSeckillAdapter$ViewHolder_ViewBinding(SpecSeckillAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvSepecName = Utils.findRequiredViewAsType(source, R.id.tvSepecName, "field 'tvSepecName'", TextView.class);
    target.labels = Utils.findRequiredViewAsType(source, R.id.labels, "field 'labels'", LabelsView.class);
  }

  @Override
  public void unbind() {
    SpecSeckillAdapter.ViewHolder target = this.target;
    // A null target means unbind already ran, so a repeat call fails here instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSepecName = null;
    target.labels = null;
  }
}
