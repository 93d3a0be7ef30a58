/*
 * Binds IntegralDetial_Act's layout views to its fields and routes clicks on four views to its
 * onViewClicked. The constructor looks up each view by id and fails if a required one is missing.
 * It wraps clicks in DebouncingOnClickListener and keeps the clicked views so unbind can detach
 * their listeners. unbind then nulls every field and listener and can run only once.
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

public class IntegralDetial_Act_ViewBinding implements Unbinder {
  private IntegralDetial_Act target;

  /**
   * These references exist only so unbind can remove the click listeners; iv_back and tvExchange
   * have no field in the activity.
   */
  private View checkSpecClickView;

  private View titleRightClickView;

  private View ivBackClickView;

  private View tvExchangeClickView;

  /**
   * Uses the window's decor view as the root for all lookups.
   */
  public IntegralDetial_Act_ViewBinding(IntegralDetial_Act activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  public IntegralDetial_Act_ViewBinding(final IntegralDetial_Act target, View source) {
    this.target = target;

    View view;
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tvIntegral, "field 'tvIntegral'", TextView.class);
    target.tvFrightFee = Utils.findRequiredViewAsType(source, R.id.tvFrightFee, "field 'tvFrightFee'", TextView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tvShopName, "field 'tvShopName'", TextView.class);
    // tvCheckSpec is both stored as a field and wired to onViewClicked, so it is looked up once
    // and then cast.
    view = Utils.findRequiredView(source, R.id.tvCheckSpec, "field 'tvCheckSpec' and method 'onViewClicked'");
    target.tvCheckSpec = Utils.castView(view, R.id.tvCheckSpec, "field 'tvCheckSpec'", TextView.class);
    checkSpecClickView = view;
    // Every bound click goes to the same onViewClicked, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.laySpec = Utils.findRequiredViewAsType(source, R.id.laySpec, "field 'laySpec'", LinearLayout.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.titleRightView, "field 'titleRightView' and method 'onViewClicked'");
    target.titleRightView = Utils.castView(view, R.id.titleRightView, "field 'titleRightView'", ImageView.class);
    titleRightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.ivShare, "field 'ivShare'", ImageView.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    // The back and exchange views are only wired to clicks and are not stored on the activity.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvExchange, "method 'onViewClicked'");
    tvExchangeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    IntegralDetial_Act target = this.target;
    // A second unbind throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.tvIntegral = null;
    target.tvFrightFee = null;
    target.tvShopName = null;
    target.tvCheckSpec = null;
    target.laySpec = null;
    target.tvContent = null;
    target.titleText = null;
    target.titleRightView = null;
    target.ivShare = null;
    target.webview = null;

    checkSpecClickView.setOnClickListener(null);
    checkSpecClickView = null;
    titleRightClickView.setOnClickListener(null);
    titleRightClickView = null;
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
    tvExchangeClickView.setOnClickListener(null);
    tvExchangeClickView = null;
  }
}
