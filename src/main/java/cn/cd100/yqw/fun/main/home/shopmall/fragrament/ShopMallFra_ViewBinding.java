/*
 * Looks up eight views of a ShopMallFra layout by id and stores them in the fragment's fields. It
 * also sends clicks on four more views to the fragment's single onViewClicked handler, which must
 * tell them apart by view id. The constructor does all binding from a supplied root view, and
 * unbind reverses it. Between those calls the instance keeps its target and the four clicked
 * views, and unbind may run only once.
 */
package cn.cd100.yqw.fun.main.home.shopmall.fragrament;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.cd100.yqw.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ShopMallFra_ViewBinding implements Unbinder {
  private ShopMallFra target;

  /**
   * Kept so unbind can detach this view's listener; the three fields below do the same for the
   * other clicked views.
   */
  private View view7f0a0117;

  private View view7f0a04c7;

  private View view7f0a04cb;

  private View view7f0a04f9;

  public ShopMallFra_ViewBinding(final ShopMallFra target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field, when the id is missing from source or has
    // another view type, so a layout change fails here rather than as a null field later.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.bannerMall, "field 'banner'", Banner.class);
    target.rcySeckill = Utils.findRequiredViewAsType(source, R.id.rcySeckill, "field 'rcySeckill'", RecyclerView.class);
    target.rcyRecommend = Utils.findRequiredViewAsType(source, R.id.rcyRecommend, "field 'rcyRecommend'", RecyclerView.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'magicIndicator'", MagicIndicator.class);
    target.rcyShopMall = Utils.findRequiredViewAsType(source, R.id.rcyShopMall, "field 'rcyShopMall'", RecyclerView.class);
    target.ivSysImage = Utils.findRequiredViewAsType(source, R.id.ivSysImage, "field 'ivSysImage'", ImageView.class);
    target.smShopMall = Utils.findRequiredViewAsType(source, R.id.smShopMall, "field 'smShopMall'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f0a0117 = view;
    // The debouncing listener ignores further clicks until the main thread has run again after the
    // first, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSeckillAll, "method 'onViewClicked'");
    view7f0a04cb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRecommendAll, "method 'onViewClicked'");
    view7f0a04c7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSearch, "method 'onViewClicked'");
    view7f0a04f9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShopMallFra target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields are cleared, so a second unbind call hits the check above and
    // throws.
    this.target = null;

    target.titleText = null;
    target.banner = null;
    target.rcySeckill = null;
    target.rcyRecommend = null;
    target.magicIndicator = null;
    target.rcyShopMall = null;
    target.ivSysImage = null;
    target.smShopMall = null;

    // Removing the listeners lets the views drop the anonymous listeners, each of which holds the
    // fragment.
    view7f0a0117.setOnClickListener(null);
    view7f0a0117 = null;
    view7f0a04cb.setOnClickListener(null);
    view7f0a04cb = null;
    view7f0a04c7.setOnClickListener(null);
    view7f0a04c7 = null;
    view7f0a04f9.setOnClickListener(null);
    view7f0a04f9 = null;
  }
}
