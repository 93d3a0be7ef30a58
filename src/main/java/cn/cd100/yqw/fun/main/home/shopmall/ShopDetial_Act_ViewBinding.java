/*
 * Connects ShopDetial_Act to its layout. Fourteen required views, among them a Banner and a
 * WebView, are found by id and cast into the activity's fields. Ten views get debouncing click
 * listeners that all forward to onViewClicked. Four of those clickable views are also fields; the
 * other six, such as tvShopMall and layCoupon, are wired for clicks only. unbind throws if called
 * twice; otherwise it nulls the fields and detaches every listener.
 */
package cn.cd100.yqw.fun.main.home.shopmall;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.cd100.yqw.R;

import com.youth.banner.Banner;

public class ShopDetial_Act_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind uses null to detect a repeat call.
   */
  private ShopDetial_Act target;

  /**
   * These ten references are held only so that unbind can remove the listeners.
   */
  private View tvEvaluateView;

  private View tvCheckSpecView;

  private View tvShopCarView;

  private View ivShareView;

  private View tvShopMallView;

  private View layCouponView;

  private View tvAddShopCarView;

  private View tvBusyView;

  private View tvCustomView;

  private View ivBackView;

  /**
   * Binds against the window's decor view, so call it after the content view is set.
   */
  public ShopDetial_Act_ViewBinding(ShopDetial_Act target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing required id or a wrong type aborts the constructor with an exception naming the
   * field or method.
   */
  public ShopDetial_Act_ViewBinding(final ShopDetial_Act target, View source) {
    this.target = target;

    View view;
    // The Banner class must match the view declared in the layout, or the cast fails.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tvShopName, "field 'tvShopName'", TextView.class);
    // tvEvaluate is both a field and a click target. The view is kept for unbind, and the listener
    // passes the clicked view so that onViewClicked can switch on its id.
    view = Utils.findRequiredView(source, R.id.tvEvaluate, "field 'tvEvaluate' and method 'onViewClicked'");
    target.tvEvaluate = Utils.castView(view, R.id.tvEvaluate, "field 'tvEvaluate'", TextView.class);
    tvEvaluateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The price, sales and freight views are display-only and get no listener.
    target.tvMonthSales = Utils.findRequiredViewAsType(source, R.id.tvMonthSales, "field 'tvMonthSales'", TextView.class);
    target.tvDiscountPrice = Utils.findRequiredViewAsType(source, R.id.tvDiscountPrice, "field 'tvDiscountPrice'", TextView.class);
    target.tvOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tvOriginalPrice, "field 'tvOriginalPrice'", TextView.class);
    target.tvFrightFee = Utils.findRequiredViewAsType(source, R.id.tvFrightFee, "field 'tvFrightFee'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvCheckSpec, "field 'tvCheckSpec' and method 'onViewClicked'");
    target.tvCheckSpec = Utils.castView(view, R.id.tvCheckSpec, "field 'tvCheckSpec'", TextView.class);
    tvCheckSpecView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvShopCar, "field 'tvShopCar' and method 'onViewClicked'");
    target.tvShopCar = Utils.castView(view, R.id.tvShopCar, "field 'tvShopCar'", TextView.class);
    tvShopCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // laySpec and tvShopCarNum are plain fields; this binding wires no click on them.
    target.laySpec = Utils.findRequiredViewAsType(source, R.id.laySpec, "field 'laySpec'", LinearLayout.class);
    // The WebView field is bound like any other view; this class sets nothing on it.
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.tvShopCarNum = Utils.findRequiredViewAsType(source, R.id.tvShopCarNum, "field 'tvShopCarNum'", TextView.class);
    // ivShare is the only ImageView bound here, and it is also clickable.
    view = Utils.findRequiredView(source, R.id.ivShare, "field 'ivShare' and method 'onViewClicked'");
    target.ivShare = Utils.castView(view, R.id.ivShare, "field 'ivShare'", ImageView.class);
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on the click targets have no field: the activity gets only click callbacks for
    // them.
    view = Utils.findRequiredView(source, R.id.tvShopMall, "method 'onViewClicked'");
    tvShopMallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // layCoupon is a layout container, yet it is wired for clicks the same way as the text views.
    view = Utils.findRequiredView(source, R.id.layCoupon, "method 'onViewClicked'");
    layCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAddShopCar, "method 'onViewClicked'");
    tvAddShopCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvBusy, "method 'onViewClicked'");
    tvBusyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCustom, "method 'onViewClicked'");
    tvCustomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This screen's back button id is ivBack, not iv_back as in the other shop bindings.
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears in the same order as binding: the target check, then the fields, then the listeners.
   */
  @Override
  public void unbind() {
    ShopDetial_Act target = this.target;
    // Throws on a second call, so double unbinding is caught rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the fourteen field references are nulled; the six click-only views were never stored on
    // the activity.
    target.banner = null;
    target.tvShopName = null;
    target.tvEvaluate = null;
    target.tvMonthSales = null;
    target.tvDiscountPrice = null;
    target.tvOriginalPrice = null;
    target.tvFrightFee = null;
    target.tvContent = null;
    target.tvCheckSpec = null;
    target.tvShopCar = null;
    target.laySpec = null;
    target.webview = null;
    target.tvShopCarNum = null;
    target.ivShare = null;

    // Removing each listener breaks the link from the view to the activity that the forwarding
    // listener held.
    tvEvaluateView.setOnClickListener(null);
    tvEvaluateView = null;
    tvCheckSpecView.setOnClickListener(null);
    tvCheckSpecView = null;
    tvShopCarView.setOnClickListener(null);
    tvShopCarView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
    tvShopMallView.setOnClickListener(null);
    tvShopMallView = null;
    layCouponView.setOnClickListener(null);
    layCouponView = null;
    tvAddShopCarView.setOnClickListener(null);
    tvAddShopCarView = null;
    tvBusyView.setOnClickListener(null);
    tvBusyView = null;
    tvCustomView.setOnClickListener(null);
    tvCustomView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
