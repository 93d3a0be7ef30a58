/*
 * Connects ExpressDetial_Act's bound fields and its onClick method to views under a root view, and
 * clears them in unbind. Each required view is looked up by id and cast to the field's type. The
 * back icon is kept, so its click listener can be removed later. The one-argument constructor uses
 * the window's decor view as the root.
 */
package cn.cd100.yqw.fun.main.home.shopmall;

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

public class ExpressDetial_Act_ViewBinding implements Unbinder {
  private ExpressDetial_Act target;

  /**
   * Kept only so unbind can remove the back icon's click listener.
   */
  private View ivBackBinding;

  @UiThread
  public ExpressDetial_Act_ViewBinding(ExpressDetial_Act target) {
    // Looks up views from the decor view, which covers the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExpressDetial_Act_ViewBinding(final ExpressDetial_Act target, View source) {
    this.target = target;

    View view;
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    // The back icon is both a field and a click target, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackBinding = view;
    // Debouncing drops a click that comes right after another, so a double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txExpressState = Utils.findRequiredViewAsType(source, R.id.txExpressState, "field 'txExpressState'", TextView.class);
    target.txExpressNo = Utils.findRequiredViewAsType(source, R.id.txExpressNo, "field 'txExpressNo'", TextView.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tvNoData, "field 'tvNoData'", TextView.class);
    target.layEmpty = Utils.findRequiredViewAsType(source, R.id.lay_empty, "field 'layEmpty'", RelativeLayout.class);
    target.rcyLogistics = Utils.findRequiredViewAsType(source, R.id.rcyLogistics, "field 'rcyLogistics'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpressDetial_Act target = this.target;
    // Calling unbind twice throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.ivBack = null;
    target.txExpressState = null;
    target.txExpressNo = null;
    target.ivLogo = null;
    target.tvNoData = null;
    target.layEmpty = null;
    target.rcyLogistics = null;

    // Removes the listener so the view no longer calls into the old activity.
    ivBackBinding.setOnClickListener(null);
    ivBackBinding = null;
  }
}
