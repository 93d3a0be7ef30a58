/*
 * Connects MyScroce_Act to its layout by following ButterKnife's binding pattern. The constructor
 * finds each view under the source root, stores it in the activity's fields, and attaches
 * debouncing listeners to three views that forward to onViewClicked. unbind nulls every field and
 * listener, and a second call throws.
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

public class MyScroce_Act_ViewBinding implements Unbinder {
  private MyScroce_Act target;

  /**
   * Held so unbind can detach listeners; iv_back has no activity field.
   */
  private View txtRechargeView;
  private View tvRightView;
  private View ivBackView;

  @UiThread
  public MyScroce_Act_ViewBinding(MyScroce_Act target) {
    // Searches from the window's decor view, so the layout must already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyScroce_Act_ViewBinding(final MyScroce_Act target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field, if the id is absent or the type differs.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.titleRightView = Utils.findRequiredViewAsType(source, R.id.titleRightView, "field 'titleRightView'", ImageView.class);
    target.txtMoney = Utils.findRequiredViewAsType(source, R.id.txtMoney, "field 'txtMoney'", TextView.class);
    // txtRecharge gets a field and a listener, but onViewClicked has no case for its id, so its
    // clicks reach the switch and fall through.
    view = Utils.findRequiredView(source, R.id.txtRecharge, "field 'txtRecharge' and method 'onViewClicked'");
    target.txtRecharge = Utils.castView(view, R.id.txtRecharge, "field 'txtRecharge'", TextView.class);
    txtRechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tvNoData, "field 'tvNoData'", TextView.class);
    target.layEmpty = Utils.findRequiredViewAsType(source, R.id.lay_empty, "field 'layEmpty'", RelativeLayout.class);
    target.rcyScroce = Utils.findRequiredViewAsType(source, R.id.rcyScroce, "field 'rcyScroce'", RecyclerView.class);
    // The layout id sm fills the field smOrder; both names are used as they stand.
    target.smOrder = Utils.findRequiredViewAsType(source, R.id.sm, "field 'smOrder'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    // Forwards to onViewClicked, where tv_right opens the rules screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound for its click only; onViewClicked finishes the activity for this id.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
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
    MyScroce_Act target = this.target;
    // Guards against unbinding twice; target is cleared right after.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases the view references so the activity does not hold the layout.
    target.titleText = null;
    target.titleRightView = null;
    target.txtMoney = null;
    target.txtRecharge = null;
    target.ivLogo = null;
    target.tvNoData = null;
    target.layEmpty = null;
    target.rcyScroce = null;
    target.smOrder = null;
    target.tvRight = null;

    // Removes the listeners, which capture the target, from the views.
    txtRechargeView.setOnClickListener(null);
    txtRechargeView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
