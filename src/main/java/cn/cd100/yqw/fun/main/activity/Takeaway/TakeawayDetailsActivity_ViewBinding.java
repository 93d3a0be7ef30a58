/*
 * Binds TakeawayDetailsActivity's fields to its layout and sends taps on ten views to the
 * activity's onClick(View). These include the quantity controls tvReduce and tvAdd, plus
 * tvCheckSpec, txtOrder, tvAddShopCar and the back icon. Because all callbacks share one method,
 * the activity must tell the sources apart by view id. Lookups are required, so the window's
 * layout must contain each id with the declared class. The web view, banner and text views are
 * bound without listeners. unbind clears the 35 activity fields the constructor set and detaches
 * all ten listeners, and it throws if called again.
 */
package cn.cd100.yqw.fun.main.activity.Takeaway;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.cd100.yqw.R;

import com.youth.banner.Banner;

public class TakeawayDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the guard at the top of unbind relies on this.
   */
  private TakeawayDetailsActivity target;

  /**
   * Each of these ten fields remembers a view whose listener unbind must remove.
   */
  private View layYhqView;

  private View ivBackView;

  private View tvReduceView;

  private View tvAddView;

  private View tvCheckSpecView;

  private View txtOrderView;

  private View tvAddShopCarView;

  private View layPjView;

  private View rlyBuyShopView;

  private View rlayShopView;

  public TakeawayDetailsActivity_ViewBinding(TakeawayDetailsActivity target) {
    // Binds against the decor view, so lookups span the whole window rather than a sub-tree.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source can be any view that contains these ids; the one-argument form passes the decor view.
   */
  public TakeawayDetailsActivity_ViewBinding(final TakeawayDetailsActivity target, View source) {
    this.target = target;

    View view;
    // A new listener is created for each view, but every one calls the same target.onClick.
    view = Utils.findRequiredView(source, R.id.layYhq, "field 'layYhq' and method 'onClick'");
    target.layYhq = Utils.castView(view, R.id.layYhq, "field 'layYhq'", LinearLayout.class);
    layYhqView = view;
    // DebouncingOnClickListener ignores a second tap that arrives before the first is handled, so
    // a quick double tap on a control fires only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txtName, "field 'txtName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titleText = Utils.findRequiredViewAsType(source, R.id.titleText, "field 'titleText'", TextView.class);
    target.titleRightView = Utils.findRequiredViewAsType(source, R.id.titleRightView, "field 'titleRightView'", ImageView.class);
    // The WebView is only found here; loading content into it is left to the activity.
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    view = Utils.findRequiredView(source, R.id.tvReduce, "field 'tvReduce' and method 'onClick'");
    // tvReduce and tvAdd are declared as ImageView, so the layout views with these ids must be
    // image views or castView throws.
    target.tvReduce = Utils.castView(view, R.id.tvReduce, "field 'tvReduce'", ImageView.class);
    tvReduceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txtDelivery = Utils.findRequiredViewAsType(source, R.id.txtDelivery, "field 'txtDelivery'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.layCheckNum = Utils.findRequiredViewAsType(source, R.id.layCheckNum, "field 'layCheckNum'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvAdd, "field 'tvAdd' and method 'onClick'");
    target.tvAdd = Utils.castView(view, R.id.tvAdd, "field 'tvAdd'", ImageView.class);
    tvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvCheckSpec, "field 'tvCheckSpec' and method 'onClick'");
    target.tvCheckSpec = Utils.castView(view, R.id.tvCheckSpec, "field 'tvCheckSpec'", TextView.class);
    tvCheckSpecView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtOrder, "field 'txtOrder' and method 'onClick'");
    target.txtOrder = Utils.castView(view, R.id.txtOrder, "field 'txtOrder'", TextView.class);
    txtOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAddShopCar, "field 'tvAddShopCar' and method 'onClick'");
    target.tvAddShopCar = Utils.castView(view, R.id.tvAddShopCar, "field 'tvAddShopCar'", TextView.class);
    tvAddShopCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here until the banner, the views are display-only and each is bound with a single
    // find-and-cast call.
    target.txtYXNum = Utils.findRequiredViewAsType(source, R.id.txtYXNum, "field 'txtYXNum'", TextView.class);
    target.txtMoney = Utils.findRequiredViewAsType(source, R.id.txtMoney, "field 'txtMoney'", TextView.class);
    target.txtBZmoney = Utils.findRequiredViewAsType(source, R.id.txtBZmoney, "field 'txtBZmoney'", TextView.class);
    target.txtYj = Utils.findRequiredViewAsType(source, R.id.txtYj, "field 'txtYj'", TextView.class);
    target.txtPjnum = Utils.findRequiredViewAsType(source, R.id.txtPjnum, "field 'txtPjnum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layPj, "field 'layPj' and method 'onClick'");
    target.layPj = Utils.castView(view, R.id.layPj, "field 'layPj'", LinearLayout.class);
    layPjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.txtMeal = Utils.findRequiredViewAsType(source, R.id.txtMeal, "field 'txtMeal'", TextView.class);
    target.laySelected = Utils.findRequiredViewAsType(source, R.id.laySelected, "field 'laySelected'", LinearLayout.class);
    target.imgShop = Utils.findRequiredViewAsType(source, R.id.imgShop, "field 'imgShop'", ImageView.class);
    target.txtNum = Utils.findRequiredViewAsType(source, R.id.txtNum, "field 'txtNum'", TextView.class);
    target.txtBuyMoney = Utils.findRequiredViewAsType(source, R.id.txtBuyMoney, "field 'txtBuyMoney'", TextView.class);
    target.txtPsMoney = Utils.findRequiredViewAsType(source, R.id.txtPsMoney, "field 'txtPsMoney'", TextView.class);
    // imgNormal is bound here without a listener, whereas TakeawayActivity's binding makes it
    // clickable.
    target.imgNormal = Utils.findRequiredViewAsType(source, R.id.imgNormal, "field 'imgNormal'", ImageView.class);
    target.layNormal = Utils.findRequiredViewAsType(source, R.id.layNormal, "field 'layNormal'", LinearLayout.class);
    target.txtQs = Utils.findRequiredViewAsType(source, R.id.txtQs, "field 'txtQs'", TextView.class);
    target.txtBuyNum = Utils.findRequiredViewAsType(source, R.id.txtBuyNum, "field 'txtBuyNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlyBuyShop, "field 'rlyBuyShop' and method 'onClick'");
    target.rlyBuyShop = Utils.castView(view, R.id.rlyBuyShop, "field 'rlyBuyShop'", RelativeLayout.class);
    rlyBuyShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlayShop, "field 'rlayShop' and method 'onClick'");
    target.rlayShop = Utils.castView(view, R.id.rlayShop, "field 'rlayShop'", RelativeLayout.class);
    rlayShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txtOprice = Utils.findRequiredViewAsType(source, R.id.txtOprice, "field 'txtOprice'", TextView.class);
  }

  @Override
  public void unbind() {
    // Captured in a local so the fields can still be cleared after this.target is nulled.
    TakeawayDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to its views; each field set in the constructor has a
    // matching line here.
    target.layYhq = null;
    target.txtName = null;
    target.ivBack = null;
    target.titleText = null;
    target.titleRightView = null;
    target.webview = null;
    target.tvReduce = null;
    target.txtDelivery = null;
    target.tvNum = null;
    target.layCheckNum = null;
    target.tvAdd = null;
    target.tvContent = null;
    target.tvCheckSpec = null;
    target.txtOrder = null;
    target.tvAddShopCar = null;
    target.txtYXNum = null;
    target.txtMoney = null;
    target.txtBZmoney = null;
    target.txtYj = null;
    target.txtPjnum = null;
    target.layPj = null;
    target.banner = null;
    target.txtMeal = null;
    target.laySelected = null;
    target.imgShop = null;
    target.txtNum = null;
    target.txtBuyMoney = null;
    target.txtPsMoney = null;
    target.imgNormal = null;
    target.layNormal = null;
    target.txtQs = null;
    target.txtBuyNum = null;
    target.rlyBuyShop = null;
    target.rlayShop = null;
    target.txtOprice = null;

    // Removes the listeners from the stored views, which also drops each listener's hold on the
    // activity.
    layYhqView.setOnClickListener(null);
    layYhqView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvReduceView.setOnClickListener(null);
    tvReduceView = null;
    tvAddView.setOnClickListener(null);
    tvAddView = null;
    tvCheckSpecView.setOnClickListener(null);
    tvCheckSpecView = null;
    txtOrderView.setOnClickListener(null);
    txtOrderView = null;
    tvAddShopCarView.setOnClickListener(null);
    tvAddShopCarView = null;
    layPjView.setOnClickListener(null);
    layPjView = null;
    rlyBuyShopView.setOnClickListener(null);
    rlyBuyShopView = null;
    // Final listener removal; the binding now holds neither the activity nor any view.
    rlayShopView.setOnClickListener(null);
    rlayShopView = null;
  }
}
