/*
 * Connects EvaluationActivity's view fields, including the empty-state views and the
 * SmartRefreshLayout, to views found by id. Clicks on the back arrow and on the right title icon
 * go to the activity's onClick. The constructor that takes only the activity searches its window's
 * decor view. unbind nulls every bound field, removes both listeners and throws if it is called a
 * second time.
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

public class EvaluationActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, where it is cleared; a null value makes any later unbind call throw.
   */
  private EvaluationActivity target;

  /**
   * This field and the one below keep the back arrow and the right title icon, in that order, only
   * so that unbind can clear their listeners.
   */
  private View view2131296621;

  private View view2131297036;

  @UiThread
  public EvaluationActivity_ViewBinding(EvaluationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EvaluationActivity_ViewBinding(final EvaluationActivity target, View source) {
    this.target = target;

    View view;
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131296621 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The right title icon is fetched and then cast in two steps, because the same view is needed
    // both for the field and for attaching its listener.
    view = Utils.findRequiredView(source, R.id.titleRightView, "field 'titleRightView' and method 'onClick'");
    target.titleRightView = Utils.castView(view, R.id.titleRightView, "field 'titleRightView'", ImageView.class);
    view2131297036 = view;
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
    // smEvalua must be filled here, because init calls event right after binding, and event
    // registers listeners on it.
    target.smEvalua = Utils.findRequiredViewAsType(source, R.id.smEvalua, "field 'smEvalua'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EvaluationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.ivBack = null;
    target.titleRightView = null;
    target.rcyView = null;
    target.ivLogo = null;
    target.tvNoData = null;
    target.layEmpty = null;
    target.smEvalua = null;

    // Listeners are removed before the view references are dropped, so the anonymous handlers no
    // longer hold the activity.
    view2131296621.setOnClickListener(null);
    view2131296621 = null;
    view2131297036.setOnClickListener(null);
    view2131297036 = null;
  }
}
