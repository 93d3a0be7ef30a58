/*
 * Attaches the image, title and viewer-count views of a monitor row to MonitorAdapter.ViewHolder
 * fields when the holder binds itself, and sets those fields to null on unbind.
 */
package cn.cd100.yqw.fun.main.home.monitor.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.cd100.yqw.R;

public class MonitorAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind call, which is the only place it becomes
   * null.
   */
  private MonitorAdapter.ViewHolder target;

  @UiThread
  public MonitorAdapter$ViewHolder_ViewBinding(MonitorAdapter.ViewHolder target, View source) {
    this.target = target;

    // A missing id or a wrong view type in monitor_item throws when the holder is created, and the
    // message names the field.
    target.ivMonitor = Utils.findRequiredViewAsType(source, R.id.ivMonitor, "field 'ivMonitor'", ImageView.class);
    target.tvMonitorTitle = Utils.findRequiredViewAsType(source, R.id.tvMonitorTitle, "field 'tvMonitorTitle'", TextView.class);
    target.tvAboutNum = Utils.findRequiredViewAsType(source, R.id.tvAboutNum, "field 'tvAboutNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MonitorAdapter.ViewHolder target = this.target;
    // The target reference is cleared before the fields, so any repeated unbind call trips this
    // guard.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivMonitor = null;
    target.tvMonitorTitle = null;
    target.tvAboutNum = null;
  }
}
