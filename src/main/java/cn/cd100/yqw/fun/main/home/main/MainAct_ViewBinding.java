/*
 * Looks up the views of a MainAct layout by resource id and stores each in the matching MainAct
 * field, then attaches click listeners to five of them that all call the activity's onViewClicked.
 * The two-argument constructor does all the binding in one pass. unbind reverses it: it clears the
 * activity's fields and detaches the listeners from the views kept for that purpose. A binding can
 * be unbound once; the cleared target makes any later unbind call throw.
 */
package cn.cd100.yqw.fun.main.home.main;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.cd100.yqw.R;
import cn.cd100.yqw.fun.dotview.DotViewPager;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sunfusheng.marqueeview.MarqueeView;
import com.youth.banner.Banner;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MainAct_ViewBinding implements Unbinder {
  private MainAct target;

  /**
   * Views that carry a click listener are kept only so unbind can remove it; tvSeckillAll has no
   * MainAct field, so viewTvSeckillAll is its only reference here.
   */
  private View viewTvMainSearch;
  private View viewTvRecommendAll;
  private View viewTvNewsAll;
  private View viewIvImage1;
  private View viewTvSeckillAll;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set when this runs, or the lookups below fail.
   */
  public MainAct_ViewBinding(MainAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainAct_ViewBinding(final MainAct target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws IllegalStateException naming the field when the id is not
    // found under source, and the typed forms also throw when the view has another class, so a
    // layout that drops or retypes one of these views fails here at bind time.
    target.mSwipe = Utils.findRequiredViewAsType(source, R.id.mSwipe, "field 'mSwipe'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tvMainSearch, "field 'tvMainSearch' and method 'onViewClicked'");
    target.tvMainSearch = Utils.castView(view, R.id.tvMainSearch, "field 'tvMainSearch'", TextView.class);
    viewTvMainSearch = view;
    // Every listener forwards to the one onViewClicked, which must tell the views apart by id; the
    // debouncing wrapper drops repeat clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Several ids differ from the field names (magicIndicatorOrder, baner, viewPager, rcyShop,
    // scroll_view, iv_logo, lay_empty), so a rename on either side must keep this pairing in step
    // with the layout.
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicatorOrder, "field 'magicIndicator'", MagicIndicator.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.baner, "field 'banner'", Banner.class);
    target.mDotViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mDotViewPager'", DotViewPager.class);
    target.rcySeckill = Utils.findRequiredViewAsType(source, R.id.rcySeckill, "field 'rcySeckill'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tvRecommendAll, "field 'tvRecommendAll' and method 'onViewClicked'");
    target.tvRecommendAll = Utils.castView(view, R.id.tvRecommendAll, "field 'tvRecommendAll'", TextView.class);
    viewTvRecommendAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rcyRecommend = Utils.findRequiredViewAsType(source, R.id.rcyRecommend, "field 'rcyRecommend'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tvNewsAll, "field 'tvNewsAll' and method 'onViewClicked'");
    target.tvNewsAll = Utils.castView(view, R.id.tvNewsAll, "field 'tvNewsAll'", TextView.class);
    viewTvNewsAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rcyNews = Utils.findRequiredViewAsType(source, R.id.rcyNews, "field 'rcyNews'", RecyclerView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ivImage1, "field 'ivImage1' and method 'onViewClicked'");
    target.ivImage1 = Utils.castView(view, R.id.ivImage1, "field 'ivImage1'", ImageView.class);
    viewIvImage1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tvNoData, "field 'tvNoData'", TextView.class);
    target.layEmpty = Utils.findRequiredViewAsType(source, R.id.lay_empty, "field 'layEmpty'", RelativeLayout.class);
    target.rcyShopMall = Utils.findRequiredViewAsType(source, R.id.rcyShop, "field 'rcyShopMall'", RecyclerView.class);
    target.rlayShop = Utils.findRequiredViewAsType(source, R.id.rlayShop, "field 'rlayShop'", RelativeLayout.class);
    target.marqueeView = Utils.findRequiredViewAsType(source, R.id.marqueeView, "field 'marqueeView'", MarqueeView.class);
    // tvSeckillAll is bound for its click only; the activity gets no field for it.
    view = Utils.findRequiredView(source, R.id.tvSeckillAll, "method 'onViewClicked'");
    viewTvSeckillAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reading and nulling target first makes a second unbind throw before touching any view,
    // instead of failing partway through.
    MainAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the layout's views.
    target.mSwipe = null;
    target.tvMainSearch = null;
    target.magicIndicator = null;
    target.banner = null;
    target.mDotViewPager = null;
    target.rcySeckill = null;
    target.tvRecommendAll = null;
    target.rcyRecommend = null;
    target.tvNewsAll = null;
    target.rcyNews = null;
    target.ivImage = null;
    target.ivImage1 = null;
    target.scrollView = null;
    target.ivLogo = null;
    target.tvNoData = null;
    target.layEmpty = null;
    target.rcyShopMall = null;
    target.rlayShop = null;
    target.marqueeView = null;

    // Each anonymous listener holds the final target, so leaving it attached would keep the
    // activity reachable from these views after unbind.
    viewTvMainSearch.setOnClickListener(null);
    viewTvMainSearch = null;
    viewTvRecommendAll.setOnClickListener(null);
    viewTvRecommendAll = null;
    viewTvNewsAll.setOnClickListener(null);
    viewTvNewsAll = null;
    viewIvImage1.setOnClickListener(null);
    viewIvImage1 = null;
    viewTvSeckillAll.setOnClickListener(null);
    viewTvSeckillAll = null;
  }
}
