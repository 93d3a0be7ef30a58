/*
 * Connects TakeawayActivity's fields to its layout and forwards taps on eight views to the
 * activity's onClick(View): the back icon, imgNormal, rlyBuyShop, txtOrder, layYh, rlayEvaluation,
 * rlayShop and imgOrder. The constructor looks up each view as required, so the layout must
 * already be inflated in the target's window. Display-only views such as the banner, the two
 * RecyclerViews and the price texts get no listener. unbind is the counterpart: it releases the
 * activity, clears each of its fields and removes the eight listeners, and a second call throws.
 */
package cn.cd100.yqw.fun.main.activity.Takeaway;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.cd100.yqw.R;

import com.youth.banner.Banner;

public class TakeawayActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; null once unbind has run.
   */
  private TakeawayActivity target;

  /**
   * These eight fields hold only the clickable views, kept so that unbind can detach their
   * listeners.
   */
  private View ivBackView;

  private View imgNormalView;

  private View rlyBuyShopView;

  private View txtOrderView;

  private View layYhView;

  private View rlayEvaluationView;

  private View rlayShopView;

  private View imgOrderView;

  public TakeawayActivity_ViewBinding(TakeawayActivity target) {
    // Binds against the window's decor view, so the whole activity window is searched.
    this(target, target.getWindow().getDecorView());
  }

  public TakeawayActivity_ViewBinding(final TakeawayActivity target, View source) {
    this.target = target;

    View view;
    // Each clickable view is found once as a plain View, cast for the activity's field, then given
    // a debouncing listener that calls the shared onClick, which must switch on the view id.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgNormal, "field 'imgNormal' and method 'onClick'");
    target.imgNormal = Utils.castView(view, R.id.imgNormal, "field 'imgNormal'", ImageView.class);
    imgNormalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvCurtentAddr = Utils.findRequiredViewAsType(source, R.id.tvCurtentAddr, "field 'tvCurtentAddr'", TextView.class);
    target.layArea = Utils.findRequiredViewAsType(source, R.id.layArea, "field 'layArea'", LinearLayout.class);
    // The field name and the view id differ here; the id is what must match the layout, and the
    // field name appears only in the failure message.
    target.sl = Utils.findRequiredViewAsType(source, R.id.activity_takeaway, "field 'sl'", NestedScrollView.class);
    target.rcyView = Utils.findRequiredViewAsType(source, R.id.rcyView, "field 'rcyView'", RecyclerView.class);
    // The lookup uses R.id.tcyViewRight; the field name rcyViewRight is used only in the message
    // text.
    target.rcyViewRight = Utils.findRequiredViewAsType(source, R.id.tcyViewRight, "field 'rcyViewRight'", RecyclerView.class);
    // Banner comes from the com.youth.banner library; castView fails if the view with this id is
    // of another class.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.titleText, "field 'titleText'", TextView.class);
    target.txtBuyMoney = Utils.findRequiredViewAsType(source, R.id.txtBuyMoney, "field 'txtBuyMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlyBuyShop, "field 'rlyBuyShop' and method 'onClick'");
    target.rlyBuyShop = Utils.castView(view, R.id.rlyBuyShop, "field 'rlyBuyShop'", RelativeLayout.class);
    rlyBuyShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txtBuyNum = Utils.findRequiredViewAsType(source, R.id.txtBuyNum, "field 'txtBuyNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txtOrder, "field 'txtOrder' and method 'onClick'");
    target.txtOrder = Utils.castView(view, R.id.txtOrder, "field 'txtOrder'", TextView.class);
    txtOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txtPsMoney = Utils.findRequiredViewAsType(source, R.id.txt_ps_money, "field 'txtPsMoney'", TextView.class);
    target.ll_rcy = Utils.findRequiredViewAsType(source, R.id.ll_rcy, "field 'll_rcy'", LinearLayout.class);
    target.layNormal = Utils.findRequiredViewAsType(source, R.id.layNormal, "field 'layNormal'", LinearLayout.class);
    target.laySelected = Utils.findRequiredViewAsType(source, R.id.laySelected, "field 'laySelected'", LinearLayout.class);
    target.txtQs = Utils.findRequiredViewAsType(source, R.id.txtQs, "field 'txtQs'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layYh, "field 'layYh' and method 'onClick'");
    target.layYh = Utils.castView(view, R.id.layYh, "field 'layYh'", LinearLayout.class);
    layYhView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlayEvaluation, "field 'rlayEvaluation' and method 'onClick'");
    target.rlayEvaluation = Utils.castView(view, R.id.rlayEvaluation, "field 'rlayEvaluation'", RelativeLayout.class);
    rlayEvaluationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txtEvaluation = Utils.findRequiredViewAsType(source, R.id.txtEvaluation, "field 'txtEvaluation'", TextView.class);
    target.rlaycarte = Utils.findRequiredViewAsType(source, R.id.rlaycarte, "field 'rlaycarte'", RelativeLayout.class);
    target.txtcarte = Utils.findRequiredViewAsType(source, R.id.txtcarte, "field 'txtcarte'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlayShop, "field 'rlayShop' and method 'onClick'");
    target.rlayShop = Utils.castView(view, R.id.rlayShop, "field 'rlayShop'", RelativeLayout.class);
    rlayShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txtShopName = Utils.findRequiredViewAsType(source, R.id.txtShopName, "field 'txtShopName'", TextView.class);
    target.txtMeal = Utils.findRequiredViewAsType(source, R.id.txtMeal, "field 'txtMeal'", TextView.class);
    target.txtDelivery = Utils.findRequiredViewAsType(source, R.id.txtDelivery, "field 'txtDelivery'", TextView.class);
    target.txtOprice = Utils.findRequiredViewAsType(source, R.id.txtOprice, "field 'txtOprice'", TextView.class);
    // imgOrder is clickable but has no field in the activity, so only the View kept here refers to
    // it.
    view = Utils.findRequiredView(source, R.id.imgOrder, "method 'onClick'");
    imgOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TakeawayActivity target = this.target;
    // Rejects a second unbind, which would otherwise reach the already-nulled View fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set in the constructor is cleared here; any field added there needs a matching
    // line here.
    target.ivBack = null;
    target.imgNormal = null;
    target.tvCurtentAddr = null;
    target.layArea = null;
    target.sl = null;
    target.rcyView = null;
    target.rcyViewRight = null;
    target.banner = null;
    target.titleText = null;
    target.txtBuyMoney = null;
    target.rlyBuyShop = null;
    target.txtBuyNum = null;
    target.txtOrder = null;
    target.txtPsMoney = null;
    target.ll_rcy = null;
    target.layNormal = null;
    target.laySelected = null;
    target.txtQs = null;
    target.layYh = null;
    target.rlayEvaluation = null;
    target.txtEvaluation = null;
    target.rlaycarte = null;
    target.txtcarte = null;
    target.rlayShop = null;
    target.txtShopName = null;
    target.txtMeal = null;
    target.txtDelivery = null;
    target.txtOprice = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    imgNormalView.setOnClickListener(null);
    imgNormalView = null;
    rlyBuyShopView.setOnClickListener(null);
    rlyBuyShopView = null;
    txtOrderView.setOnClickListener(null);
    txtOrderView = null;
    layYhView.setOnClickListener(null);
    layYhView = null;
    rlayEvaluationView.setOnClickListener(null);
    rlayEvaluationView = null;
    rlayShopView.setOnClickListener(null);
    rlayShopView = null;
    // The last listener removal; after this, the binding holds no views.
    imgOrderView.setOnClickListener(null);
    imgOrderView = null;
  }
}
