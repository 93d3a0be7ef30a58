/*
 * Looks up MyCommissionActivity's views in a root view and stores them in its fields. Clicks on
 * the back icon, the recharge text and the two tab rows go to the activity's onClick through
 * debouncing listeners. These four click views are also kept here so unbind can detach them.
 * unbind nulls every bound field and may run only once.
 */
package cn.cd100.yqw.fun.main.activity.mine;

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

public class MyCommissionActivity_ViewBinding implements Unbinder {
  private MyCommissionActivity target;

  private View ivBackClickView;

  private View txtRechargeClickView;

  private View rlayRecClickView;

  private View rlayExpClickView;

  /**
   * Uses the window's decor view as the search root; the activity calls ButterKnife.bind(this) in
   * init, after its content view is in place.
   */
  public MyCommissionActivity_ViewBinding(MyCommissionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyCommissionActivity_ViewBinding(final MyCommissionActivity target, View source) {
    this.target = target;

    View view;
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    // A required lookup fails with the quoted description when the layout has no view with this
    // id.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // Held separately because unbind nulls the activity's field before removing this listener.
    ivBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txtMoney = Utils.findRequiredViewAsType(source, R.id.txtMoney, "field 'txtMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txtRecharge, "field 'txtRecharge' and method 'onClick'");
    target.txtRecharge = Utils.castView(view, R.id.txtRecharge, "field 'txtRecharge'", TextView.class);
    txtRechargeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txtRec = Utils.findRequiredViewAsType(source, R.id.txtRec, "field 'txtRec'", TextView.class);
    // The tab underline is bound as a plain View with no cast; setSelectde only toggles its
    // visibility.
    target.viewRec = Utils.findRequiredView(source, R.id.viewRec, "field 'viewRec'");
    view = Utils.findRequiredView(source, R.id.rlayRec, "field 'rlayRec' and method 'onClick'");
    target.rlayRec = Utils.castView(view, R.id.rlayRec, "field 'rlayRec'", RelativeLayout.class);
    rlayRecClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txtExp = Utils.findRequiredViewAsType(source, R.id.txtExp, "field 'txtExp'", TextView.class);
    target.viewExp = Utils.findRequiredView(source, R.id.viewExp, "field 'viewExp'");
    view = Utils.findRequiredView(source, R.id.rlayExp, "field 'rlayExp' and method 'onClick'");
    target.rlayExp = Utils.castView(view, R.id.rlayExp, "field 'rlayExp'", RelativeLayout.class);
    rlayExpClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rcyView = Utils.findRequiredViewAsType(source, R.id.rcyView, "field 'rcyView'", RecyclerView.class);
    target.smResh = Utils.findRequiredViewAsType(source, R.id.smResh, "field 'smResh'", SmartRefreshLayout.class);
    // These five are also required, so a layout without any one of them fails the whole binding.
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tvNoData, "field 'tvNoData'", TextView.class);
    target.layEmpty = Utils.findRequiredViewAsType(source, R.id.lay_empty, "field 'layEmpty'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MyCommissionActivity target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.ivBack = null;
    target.txtMoney = null;
    target.txtRecharge = null;
    target.txtRec = null;
    target.viewRec = null;
    target.rlayRec = null;
    target.txtExp = null;
    target.viewExp = null;
    target.rlayExp = null;
    target.rcyView = null;
    target.smResh = null;
    target.ivLogo = null;
    target.tvNoData = null;
    target.layEmpty = null;

    // Each of the four click views has its listener removed and its reference dropped.
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
    txtRechargeClickView.setOnClickListener(null);
    txtRechargeClickView = null;
    rlayRecClickView.setOnClickListener(null);
    rlayRecClickView = null;
    rlayExpClickView.setOnClickListener(null);
    rlayExpClickView = null;
  }
}
