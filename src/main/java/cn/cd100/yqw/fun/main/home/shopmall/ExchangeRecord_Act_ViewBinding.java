/*
 * Connects ExchangeRecord_Act's bound fields and its onViewClicked method to views under a root
 * view, and undoes this in unbind. The constructor looks up each required view by id and casts it
 * to the field's type. It also keeps the two clickable views, so that unbind can remove their
 * listeners. The one-argument constructor uses the window's decor view as the root.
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ExchangeRecord_Act_ViewBinding implements Unbinder {
  private ExchangeRecord_Act target;

  /**
   * Kept only so unbind can remove its click listener.
   */
  private View titleRightBinding;

  private View ivBackBinding;

  @UiThread
  public ExchangeRecord_Act_ViewBinding(ExchangeRecord_Act target) {
    // Uses the decor view, so lookups cover the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExchangeRecord_Act_ViewBinding(final ExchangeRecord_Act target, View source) {
    this.target = target;

    View view;
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    // ButterKnife's required lookup throws if the id is missing from the layout, rather than
    // leaving the field null.
    view = Utils.findRequiredView(source, R.id.titleRightView, "field 'titleRightView' and method 'onViewClicked'");
    target.titleRightView = Utils.castView(view, R.id.titleRightView, "field 'titleRightView'", ImageView.class);
    titleRightBinding = view;
    // DebouncingOnClickListener drops clicks that come right after another one, so a double tap
    // calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tvNoData, "field 'tvNoData'", TextView.class);
    target.layEmpty = Utils.findRequiredViewAsType(source, R.id.lay_empty, "field 'layEmpty'", RelativeLayout.class);
    target.rcyExchange = Utils.findRequiredViewAsType(source, R.id.rcyExchange, "field 'rcyExchange'", RecyclerView.class);
    target.smOrder = Utils.findRequiredViewAsType(source, R.id.sm, "field 'smOrder'", SmartRefreshLayout.class);
    // The back icon has no field in the activity; only its click is wired.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackBinding = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExchangeRecord_Act target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.titleRightView = null;
    target.ivLogo = null;
    target.tvNoData = null;
    target.layEmpty = null;
    target.rcyExchange = null;
    target.smOrder = null;

    // Removes the listeners so the views no longer call into the old activity.
    titleRightBinding.setOnClickListener(null);
    titleRightBinding = null;

    ivBackBinding.setOnClickListener(null);
    ivBackBinding = null;
  }
}
