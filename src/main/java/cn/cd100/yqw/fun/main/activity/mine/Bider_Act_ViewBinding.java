/*
 * Connects a Bider_Act screen's views to its fields and its click handler, and later undoes that.
 * The one-argument constructor searches from the window's decor view. The two-argument constructor
 * searches from any given root, fills four view fields and puts a debouncing listener on four
 * views, all of which forward to onViewClicked. Those click views are kept in fields of their own
 * so that unbind can detach their listeners. unbind may run only once per instance, because a
 * second call finds target null and throws.
 */
package cn.cd100.yqw.fun.main.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.cd100.yqw.R;

public class Bider_Act_ViewBinding implements Unbinder {
  /**
   * Activity being bound. The constructor sets it and unbind nulls it, and that null is what marks
   * the binding as already cleared.
   */
  private Bider_Act target;

  /**
   * Views that carry click listeners, held so unbind can remove them. iv_back, layWx and
   * layAliyPay are tracked only here and have no matching field on the activity.
   */
  private View titleRightClickView;
  private View ivBackClickView;
  private View layWxClickView;
  private View layAliyPayClickView;

  public Bider_Act_ViewBinding(Bider_Act target) {
    // The decor view spans the whole window, so the activity's content layout has to be set before
    // this constructor runs or the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public Bider_Act_ViewBinding(final Bider_Act target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, quoting the field text, when the id is
    // missing or the view is not a TextView. A layout change therefore fails here instead of
    // leaving a null field.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    // titleRightView is both a field and a click source, so one lookup serves the cast below and
    // the listener.
    view = Utils.findRequiredView(source, R.id.titleRightView, "field 'titleRightView' and method 'onViewClicked'");
    target.titleRightView = Utils.castView(view, R.id.titleRightView, "field 'titleRightView'", ImageView.class);
    titleRightClickView = view;
    // The debouncing listener drops rapid repeat taps. Every listener here calls the same
    // onViewClicked, so that method has to tell the sources apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvWXBinder = Utils.findRequiredViewAsType(source, R.id.tvWXBinder, "field 'tvWXBinder'", TextView.class);
    target.tvAliyBinder = Utils.findRequiredViewAsType(source, R.id.tvAliyBinder, "field 'tvAliyBinder'", TextView.class);
    // iv_back only gets a listener and no field, so the lookup text names only the method.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layWx, "method 'onViewClicked'");
    layWxClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layAliyPay, "method 'onViewClicked'");
    layAliyPayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    Bider_Act target = this.target;
    // A repeated unbind reaches this throw because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields releases its references into the view tree once the screen is
    // torn down.
    target.titleText = null;
    target.titleRightView = null;
    target.tvWXBinder = null;
    target.tvAliyBinder = null;

    // Each listener is removed before its reference is dropped, so a late click cannot call into
    // an unbound activity.
    titleRightClickView.setOnClickListener(null);
    titleRightClickView = null;
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
    layWxClickView.setOnClickListener(null);
    layWxClickView = null;
    layAliyPayClickView.setOnClickListener(null);
    layAliyPayClickView = null;
  }
}
