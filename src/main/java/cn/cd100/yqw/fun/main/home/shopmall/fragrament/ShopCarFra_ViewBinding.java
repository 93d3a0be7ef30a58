/*
 * Binds the shopping-cart fragment's views to its fields and click handler, then releases them on
 * unbind. The constructor looks up each required view by id in the source view and casts it to the
 * field's type. For tvPay, tvEdit, tvDeled, layCheckAll and iv_back it also keeps the view and
 * installs a debouncing listener that forwards to target.onViewClicked. unbind may run once per
 * instance: it clears the target's fields, detaches the five listeners and drops the kept views,
 * and a second call throws IllegalStateException.
 */
package cn.cd100.yqw.fun.main.home.shopmall.fragrament;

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

public class ShopCarFra_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; unbind uses null here to detect a repeated
   * call.
   */
  private ShopCarFra target;

  /**
   * This and the four fields below keep each view that got a click listener, so unbind can detach
   * exactly those listeners.
   */
  private View view2131297175;

  private View view2131297113;

  private View view2131297104;

  private View view2131296654;

  private View view2131296621;

  public ShopCarFra_ViewBinding(final ShopCarFra target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception naming the quoted field if the id is absent or the view
    // has another type, so a layout change surfaces at bind time.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tvNoData, "field 'tvNoData'", TextView.class);
    target.layEmpty = Utils.findRequiredViewAsType(source, R.id.lay_empty, "field 'layEmpty'", RelativeLayout.class);
    target.rcyShopCar = Utils.findRequiredViewAsType(source, R.id.rcyShopCar, "field 'rcyShopCar'", RecyclerView.class);
    target.tvTotalFee = Utils.findRequiredViewAsType(source, R.id.tvTotalFee, "field 'tvTotalFee'", TextView.class);
    // A view that is both a field and a click target is looked up once; the same reference is cast
    // for the field and kept for the listener.
    view = Utils.findRequiredView(source, R.id.tvPay, "field 'tvPay' and method 'onViewClicked'");
    target.tvPay = Utils.castView(view, R.id.tvPay, "field 'tvPay'", TextView.class);
    view2131297175 = view;
    // The debouncing listener drops rapid repeat clicks before calling onViewClicked, and all five
    // listeners share that one handler, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layShopCar = Utils.findRequiredViewAsType(source, R.id.layShopCar, "field 'layShopCar'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvEdit, "field 'tvEdit' and method 'onViewClicked'");
    target.tvEdit = Utils.castView(view, R.id.tvEdit, "field 'tvEdit'", TextView.class);
    view2131297113 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layFee = Utils.findRequiredViewAsType(source, R.id.layFee, "field 'layFee'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvDeled, "field 'tvDeled' and method 'onViewClicked'");
    target.tvDeled = Utils.castView(view, R.id.tvDeled, "field 'tvDeled'", TextView.class);
    view2131297104 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layDelde = Utils.findRequiredViewAsType(source, R.id.layDelde, "field 'layDelde'", LinearLayout.class);
    target.ivCheck = Utils.findRequiredViewAsType(source, R.id.ivCheck, "field 'ivCheck'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layCheckAll, "field 'layCheckAll' and method 'onViewClicked'");
    target.layCheckAll = Utils.castView(view, R.id.layCheckAll, "field 'layCheckAll'", LinearLayout.class);
    view2131296654 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_back has no field on the target, so the kept view below is the only reference to it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131296621 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShopCarFra target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a second unbind hits the check above instead of clearing
    // again.
    this.target = null;

    target.titleText = null;
    target.ivLogo = null;
    target.tvNoData = null;
    target.layEmpty = null;
    target.rcyShopCar = null;
    target.tvTotalFee = null;
    target.tvPay = null;
    target.layShopCar = null;
    target.tvEdit = null;
    target.layFee = null;
    target.tvDeled = null;
    target.layDelde = null;
    target.ivCheck = null;
    target.layCheckAll = null;

    // Removing each listener breaks the link from the view back to the target through the
    // anonymous listener.
    view2131297175.setOnClickListener(null);
    view2131297175 = null;
    view2131297113.setOnClickListener(null);
    view2131297113 = null;
    view2131297104.setOnClickListener(null);
    view2131297104 = null;
    view2131296654.setOnClickListener(null);
    view2131296654 = null;
    view2131296621.setOnClickListener(null);
    view2131296621 = null;
  }
}
