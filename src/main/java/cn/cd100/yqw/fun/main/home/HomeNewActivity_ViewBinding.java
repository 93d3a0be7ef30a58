/*
 * Binds HomeNewActivity's view fields and click handling to an inflated layout in the ButterKnife
 * pattern. The constructor looks up each required view by id, writes it into the activity's field,
 * and gives the five bottom-bar layouts a debouncing listener that forwards to ViewClick. unbind
 * reverses this by nulling the fields and removing the listeners. The binder keeps its own
 * references to every clickable view, since three of them have no field on the activity.
 */
package cn.cd100.yqw.fun.main.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.cd100.yqw.R;

public class HomeNewActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which clears it first so a second unbind is rejected.
   */
  private HomeNewActivity target;

  /**
   * Held only so unbind can remove the listeners, including those on layTea, layCusService and
   * layMonitor, which the activity never stores.
   */
  private View layHomeView;
  private View layMineView;
  private View layTeaView;
  private View layCusServiceView;
  private View layMonitorView;

  public HomeNewActivity_ViewBinding(HomeNewActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set;
    // HomeNewActivity binds right after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public HomeNewActivity_ViewBinding(final HomeNewActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type makes the lookup throw, with the quoted description
    // naming the field.
    target.ivHome = Utils.findRequiredViewAsType(source, R.id.ivHome, "field 'ivHome'", ImageView.class);
    target.tvHome = Utils.findRequiredViewAsType(source, R.id.tvHome, "field 'tvHome'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layHome, "field 'layHome' and method 'ViewClick'");
    target.layHome = Utils.castView(view, R.id.layHome, "field 'layHome'", LinearLayout.class);
    layHomeView = view;
    // The debouncing listener drops a click arriving too soon after the previous one, so a fast
    // double tap runs ViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    target.ivMy = Utils.findRequiredViewAsType(source, R.id.ivMy, "field 'ivMy'", ImageView.class);
    target.tvMy = Utils.findRequiredViewAsType(source, R.id.tvMy, "field 'tvMy'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layMine, "field 'layMine' and method 'ViewClick'");
    target.layMine = Utils.castView(view, R.id.layMine, "field 'layMine'", LinearLayout.class);
    layMineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    target.ivTea = Utils.findRequiredViewAsType(source, R.id.ivTea, "field 'ivTea'", ImageView.class);
    target.tvTea = Utils.findRequiredViewAsType(source, R.id.tvTea, "field 'tvTea'", TextView.class);
    target.ivMonitor = Utils.findRequiredViewAsType(source, R.id.ivMonitor, "field 'ivMonitor'", ImageView.class);
    target.tvMonitor = Utils.findRequiredViewAsType(source, R.id.tvMonitor, "field 'tvMonitor'", TextView.class);
    // Bound only for clicks; no field is assigned, so ViewClick identifies it by id alone.
    view = Utils.findRequiredView(source, R.id.layTea, "method 'ViewClick'");
    layTeaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layCusService, "method 'ViewClick'");
    layCusServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layMonitor, "method 'ViewClick'");
    layMonitorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeNewActivity target = this.target;
    // Rejects repeat calls instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHome = null;
    target.tvHome = null;
    target.layHome = null;
    target.ivMy = null;
    target.tvMy = null;
    target.layMine = null;
    target.ivTea = null;
    target.tvTea = null;
    target.ivMonitor = null;
    target.tvMonitor = null;

    // Removing each listener stops the views from keeping the activity reachable through the
    // anonymous listeners.
    layHomeView.setOnClickListener(null);
    layHomeView = null;
    layMineView.setOnClickListener(null);
    layMineView = null;
    layTeaView.setOnClickListener(null);
    layTeaView = null;
    layCusServiceView.setOnClickListener(null);
    layCusServiceView = null;
    layMonitorView.setOnClickListener(null);
    layMonitorView = null;
  }
}
