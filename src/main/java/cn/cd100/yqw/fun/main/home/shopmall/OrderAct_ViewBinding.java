/*
 * Binds OrderAct's view fields and back-button handler from a root view, and clears them again in
 * unbind. The one-argument constructor uses the window's decor view as that root. The two-argument
 * constructor looks up each required view by id and assigns it directly into the activity's
 * fields.
 */
package cn.cd100.yqw.fun.main.home.shopmall;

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

public class OrderAct_ViewBinding implements Unbinder {
  private OrderAct target;

  /**
   * Kept so unbind can detach the click listener from the back button.
   */
  private View view2131296621;

  public OrderAct_ViewBinding(OrderAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderAct_ViewBinding(final OrderAct target, View source) {
    this.target = target;

    View view;
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.magicIndicatorOrder = Utils.findRequiredViewAsType(source, R.id.magicIndicatorOrder, "field 'magicIndicatorOrder'", MagicIndicator.class);
    target.rcyOrder = Utils.findRequiredViewAsType(source, R.id.rcyOrder, "field 'rcyOrder'", RecyclerView.class);
    target.smOrder = Utils.findRequiredViewAsType(source, R.id.smOrder, "field 'smOrder'", SmartRefreshLayout.class);
    target.layEmpty = Utils.findRequiredViewAsType(source, R.id.lay_empty, "field 'layEmpty'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131296621 = view;
    // The debouncing listener forwards back-button clicks to onViewClicked, which finishes the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    OrderAct target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.magicIndicatorOrder = null;
    target.rcyOrder = null;
    target.smOrder = null;
    target.layEmpty = null;

    view2131296621.setOnClickListener(null);
    view2131296621 = null;
  }
}
