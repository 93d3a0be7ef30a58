/*
 * Binds News_Act's views by resource id onto its fields and routes back-arrow clicks to
 * News_Act.onViewClicked. unbind clears every bound field and the listener, and it may run only
 * once. The back arrow has no field on the activity, only a click method, so this class keeps that
 * view itself so it can detach the listener later.
 */
package cn.cd100.yqw.fun.main.home.news;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.cd100.yqw.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class News_Act_ViewBinding implements Unbinder {
  private News_Act target;

  private View ivBackView;

  @UiThread
  public News_Act_ViewBinding(News_Act target) {
    // Searches the activity window's decor view, so the content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public News_Act_ViewBinding(final News_Act target, View source) {
    this.target = target;

    View view;
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    // The magicIndicator field is bound to the id magicIndicatorNews, not to an id of the same
    // name.
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicatorNews, "field 'magicIndicator'", MagicIndicator.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tvNoData, "field 'tvNoData'", TextView.class);
    target.layEmpty = Utils.findRequiredViewAsType(source, R.id.lay_empty, "field 'layEmpty'", RelativeLayout.class);
    target.rcyNews = Utils.findRequiredViewAsType(source, R.id.rcyNews, "field 'rcyNews'", RecyclerView.class);
    target.smNews = Utils.findRequiredViewAsType(source, R.id.smNews, "field 'smNews'", SmartRefreshLayout.class);
    // The error message names only the method, because no activity field holds this view.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    // The debouncing listener ignores repeat clicks that arrive too quickly, so finish is called
    // once per tap burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    News_Act target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a second unbind throws at the check above.
    this.target = null;

    target.titleText = null;
    target.magicIndicator = null;
    target.tvNoData = null;
    target.layEmpty = null;
    target.rcyNews = null;
    target.smNews = null;

    // Detaching the listener drops its reference to the activity held through target.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
