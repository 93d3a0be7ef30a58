/*
 * Binds the activity's RecyclerView and refresh layout fields to their views in the window's decor
 * view and clears them on unbind; ButterKnife.bind in Monitor_Act.init creates it.
 */
package cn.cd100.yqw.fun.main.home.monitor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.cd100.yqw.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class Monitor_Act_ViewBinding implements Unbinder {
  private Monitor_Act target;

  @UiThread
  public Monitor_Act_ViewBinding(Monitor_Act target) {
    // The one-argument form searches the whole window, so it works only after the content view has
    // been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Monitor_Act_ViewBinding(Monitor_Act target, View source) {
    this.target = target;

    // Both lookups throw if an id is absent or its view has another type.
    target.rcyMonitor = Utils.findRequiredViewAsType(source, R.id.rcyMonitor, "field 'rcyMonitor'", RecyclerView.class);
    target.smMonitor = Utils.findRequiredViewAsType(source, R.id.smMonitor, "field 'smMonitor'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Monitor_Act target = this.target;
    // Unbinding twice throws instead of being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcyMonitor = null;
    target.smMonitor = null;
  }
}
