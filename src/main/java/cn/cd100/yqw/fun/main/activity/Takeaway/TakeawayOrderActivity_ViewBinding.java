/*
 * Connects the takeaway order screen's layout to the fields of a TakeawayOrderActivity and routes
 * taps on the back and right title buttons to its onClick. The constructor finds each view by
 * resource ID, casts it to the field's type and assigns it, while unbind reverses this. Call
 * unbind exactly once, after which the activity's view fields are null and the two buttons no
 * longer forward clicks.
 */
package cn.cd100.yqw.fun.main.activity.Takeaway;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.cd100.yqw.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class TakeawayOrderActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; set to null by unbind, which is how a second unbind call
   * is detected.
   */
  private TakeawayOrderActivity target;

  /**
   * The two clickable views are kept here as well as on the activity, so unbind can detach their
   * listeners after the activity's fields are cleared.
   */
  private View backView;
  private View rightView;

  @UiThread
  public TakeawayOrderActivity_ViewBinding(TakeawayOrderActivity target) {
    // With no explicit root, the whole window's decor view is searched, so every ID below must be
    // in the activity's content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TakeawayOrderActivity_ViewBinding(final TakeawayOrderActivity target, View source) {
    this.target = target;

    View view;
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    backView = view;
    // The debouncing listener drops a tap that arrives right after another one, so a double tap on
    // back calls onClick once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.titleRightView, "field 'titleRightView' and method 'onClick'");
    target.titleRightView = Utils.castView(view, R.id.titleRightView, "field 'titleRightView'", ImageView.class);
    rightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rcyView = Utils.findRequiredViewAsType(source, R.id.rcyView, "field 'rcyView'", RecyclerView.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tvNoData, "field 'tvNoData'", TextView.class);
    target.layEmpty = Utils.findRequiredViewAsType(source, R.id.lay_empty, "field 'layEmpty'", RelativeLayout.class);
    // The field is named smOrder but is found under the smTakeWay ID, so a layout change must keep
    // that ID.
    target.smOrder = Utils.findRequiredViewAsType(source, R.id.smTakeWay, "field 'smOrder'", SmartRefreshLayout.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicatorOrder, "field 'magicIndicator'", MagicIndicator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TakeawayOrderActivity target = this.target;
    // A second unbind finds target already null and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.ivBack = null;
    target.titleRightView = null;
    target.rcyView = null;
    target.ivLogo = null;
    target.tvNoData = null;
    target.layEmpty = null;
    target.smOrder = null;
    target.magicIndicator = null;

    // Removing the listeners stops the anonymous classes, which hold the activity, from keeping it
    // reachable through the views.
    backView.setOnClickListener(null);
    backView = null;
    rightView.setOnClickListener(null);
    rightView = null;
  }
}
