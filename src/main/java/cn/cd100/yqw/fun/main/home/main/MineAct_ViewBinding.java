/*
 * Looks up MineAct's views by id, stores nine of them in the activity's fields, and attaches
 * debounced click listeners to fourteen views that all call MineAct.onViewClicked. Construction
 * binds everything in one pass. unbind clears the nine fields, then detaches the listener from
 * each kept view and drops the view, and it throws if called a second time.
 */
package cn.cd100.yqw.fun.main.home.main;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.cd100.yqw.R;
import cn.cd100.yqw.fun.widget.EaseImageView;

public class MineAct_ViewBinding implements Unbinder {
  private MineAct target;

  /**
   * Views kept only so unbind can remove their listeners; of these, only layMine also has a
   * MineAct field.
   */
  private View viewLayMine;
  private View viewIvSetting;
  private View viewTvOpening;
  private View viewTvBlaceRecharge;
  private View viewTvWithdraw;
  private View viewTvMyGroup;
  private View viewTvCoupons;
  private View viewLayShopOrder;
  private View viewLayOutFood;
  private View viewLayBookingOrder;
  private View viewLayAddrManger;
  private View viewLayNews;
  private View viewLayAbout;
  private View viewIvRight;

  /**
   * Uses the window's decor view as the search root, so MineAct must have set its content view
   * before this runs, or the lookups fail.
   */
  public MineAct_ViewBinding(MineAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public MineAct_ViewBinding(final MineAct target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException naming the field when the id is missing under
    // source or the view has a different class, so a changed act_mine layout fails here rather
    // than later.
    target.evHead = Utils.findRequiredViewAsType(source, R.id.evHead, "field 'evHead'", EaseImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
    target.tvUserBalnce = Utils.findRequiredViewAsType(source, R.id.tvUserBalnce, "field 'tvUserBalnce'", TextView.class);
    target.tvCommission = Utils.findRequiredViewAsType(source, R.id.tvCommission, "field 'tvCommission'", TextView.class);
    target.tvMember = Utils.findRequiredViewAsType(source, R.id.tvMember, "field 'tvMember'", TextView.class);
    target.tvNoBinder = Utils.findRequiredViewAsType(source, R.id.tvNoBinder, "field 'tvNoBinder'", TextView.class);
    target.tvSJ = Utils.findRequiredViewAsType(source, R.id.tvSJ, "field 'tvSJ'", TextView.class);
    // layMine is both a field and a click target: MineAct toggles its enabled state, and while it
    // is disabled the listener attached here does not fire.
    view = Utils.findRequiredView(source, R.id.layMine, "field 'layMine' and method 'onViewClicked'");
    target.layMine = Utils.castView(view, R.id.layMine, "field 'layMine'", LinearLayout.class);
    viewLayMine = view;
    // Every listener forwards to the one onViewClicked, so each id bound here needs a matching
    // case there or its tap does nothing; the debouncing wrapper drops repeat clicks in quick
    // succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layKTmember = Utils.findRequiredViewAsType(source, R.id.layKTmember, "field 'layKTmember'", LinearLayout.class);
    // From here on each view is found, kept for unbind and given a listener, but MineAct gets no
    // field for it.
    view = Utils.findRequiredView(source, R.id.ivSetting, "method 'onViewClicked'");
    viewIvSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvOpening, "method 'onViewClicked'");
    viewTvOpening = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvBlaceRecharge, "method 'onViewClicked'");
    viewTvBlaceRecharge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvWithdraw, "method 'onViewClicked'");
    viewTvWithdraw = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvMyGroup, "method 'onViewClicked'");
    viewTvMyGroup = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCoupons, "method 'onViewClicked'");
    viewTvCoupons = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layShopOrder, "method 'onViewClicked'");
    viewLayShopOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layOutFood, "method 'onViewClicked'");
    viewLayOutFood = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layBookingOrder, "method 'onViewClicked'");
    viewLayBookingOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layAddrManger, "method 'onViewClicked'");
    viewLayAddrManger = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layNews, "method 'onViewClicked'");
    viewLayNews = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layAbout, "method 'onViewClicked'");
    viewLayAbout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivRight, "method 'onViewClicked'");
    viewIvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reading and nulling target first makes a second unbind throw before any view is touched.
    MineAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the layout's views.
    target.evHead = null;
    target.tvUserName = null;
    target.tvUserBalnce = null;
    target.tvCommission = null;
    target.tvMember = null;
    target.tvNoBinder = null;
    target.tvSJ = null;
    target.layMine = null;
    target.layKTmember = null;

    // Each anonymous listener holds the final target, so it is detached before the view reference
    // is dropped; otherwise the view tree would keep the activity reachable.
    viewLayMine.setOnClickListener(null);
    viewLayMine = null;
    viewIvSetting.setOnClickListener(null);
    viewIvSetting = null;
    viewTvOpening.setOnClickListener(null);
    viewTvOpening = null;
    viewTvBlaceRecharge.setOnClickListener(null);
    viewTvBlaceRecharge = null;
    viewTvWithdraw.setOnClickListener(null);
    viewTvWithdraw = null;
    viewTvMyGroup.setOnClickListener(null);
    viewTvMyGroup = null;
    viewTvCoupons.setOnClickListener(null);
    viewTvCoupons = null;
    viewLayShopOrder.setOnClickListener(null);
    viewLayShopOrder = null;
    viewLayOutFood.setOnClickListener(null);
    viewLayOutFood = null;
    viewLayBookingOrder.setOnClickListener(null);
    viewLayBookingOrder = null;
    viewLayAddrManger.setOnClickListener(null);
    viewLayAddrManger = null;
    viewLayNews.setOnClickListener(null);
    viewLayNews = null;
    viewLayAbout.setOnClickListener(null);
    viewLayAbout = null;
    viewIvRight.setOnClickListener(null);
    viewIvRight = null;
  }
}
