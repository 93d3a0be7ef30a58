/*
 * ButterKnife binder for `MyTea_Act`, which `ButterKnife.bind(this)` finds by its class name. The
 * constructor looks up each required view under a root view and stores it in the activity's
 * package-private fields. It also attaches debounced click listeners that send the back button and
 * exchange button to `onViewClicked`. `unbind` nulls those fields and detaches the listeners, and
 * it may run only once.
 */
package cn.cd100.yqw.fun.main.home.tea;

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

public class MyTea_Act_ViewBinding implements Unbinder {
  private MyTea_Act target;

  /**
   * Kept so `unbind` can remove the click listeners it added.
   */
  private View ivBackView;
  private View tvExchangeScroceView;

  /**
   * Uses the window's decor view as the search root, so the content view must already be set when
   * binding happens.
   */
  public MyTea_Act_ViewBinding(MyTea_Act target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyTea_Act_ViewBinding(final MyTea_Act target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has another type, so a
    // layout change fails at bind time rather than later.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.tvTotalCollection = Utils.findRequiredViewAsType(source, R.id.tvTotalCollection, "field 'tvTotalCollection'", TextView.class);
    target.tvExchangeIntegral = Utils.findRequiredViewAsType(source, R.id.tvExchangeIntegral, "field 'tvExchangeIntegral'", TextView.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicatorMyTea, "field 'magicIndicator'", MagicIndicator.class);
    target.rcyMyTea = Utils.findRequiredViewAsType(source, R.id.rcyMyTea, "field 'rcyMyTea'", RecyclerView.class);
    target.rcyMyTea2 = Utils.findRequiredViewAsType(source, R.id.rcyMyTea2, "field 'rcyMyTea2'", RecyclerView.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tvNoData, "field 'tvNoData'", TextView.class);
    target.tvScroce = Utils.findRequiredViewAsType(source, R.id.tvScroce, "field 'tvScroce'", TextView.class);
    target.layEmpty = Utils.findRequiredViewAsType(source, R.id.lay_empty, "field 'layEmpty'", RelativeLayout.class);
    // The field name differs from the layout id: `smOrder` is the view with id `smLog`.
    target.smOrder = Utils.findRequiredViewAsType(source, R.id.smLog, "field 'smOrder'", SmartRefreshLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap does
    // not run `onViewClicked` twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvExchangeScroce, "method 'onViewClicked'");
    tvExchangeScroceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyTea_Act target = this.target;
    // A second `unbind` throws because `target` was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.tvTotalCollection = null;
    target.tvExchangeIntegral = null;
    target.magicIndicator = null;
    target.rcyMyTea = null;
    target.rcyMyTea2 = null;
    target.ivLogo = null;
    target.tvNoData = null;
    target.tvScroce = null;
    target.layEmpty = null;
    target.smOrder = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvExchangeScroceView.setOnClickListener(null);
    tvExchangeScroceView = null;
  }
}
