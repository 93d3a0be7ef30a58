/*
 * Fills the activity's view fields from its layout and routes six clickable views to its onClick.
 * Each required view is looked up by id in the source view and cast to the field's type. The
 * string passed with it names the field in the error if the view is missing or has the wrong type.
 * Views that also carry a click handler are kept in the numbered fields, so unbind can detach
 * their listeners. unbind clears every field and listener and may run only once.
 */
package cn.cd100.yqw.fun.main.activity.Takeaway;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

public class ShoppingCartActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a second call is detected.
   */
  private ShoppingCartActivity target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View view2131296621;

  private View view2131297036;

  private View view2131297354;

  private View view2131297377;

  private View view2131297123;

  private View view2131296669;

  /**
   * Uses the window's decor view as the root, so every id is searched across the whole activity
   * window.
   */
  @UiThread
  public ShoppingCartActivity_ViewBinding(ShoppingCartActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShoppingCartActivity_ViewBinding(final ShoppingCartActivity target, View source) {
    this.target = target;

    View view;
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    // A view that is both a field and a click target is found once, cast for the field and stored
    // for unbind.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131296621 = view;
    // Forwards the click to the activity's onClick and drops a click that follows another too
    // quickly. This keeps a double tap on submit or delete from running twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.titleRightView, "field 'titleRightView' and method 'onClick'");
    target.titleRightView = Utils.castView(view, R.id.titleRightView, "field 'titleRightView'", ImageView.class);
    view2131297036 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtModify, "field 'txtModify' and method 'onClick'");
    target.txtModify = Utils.castView(view, R.id.txtModify, "field 'txtModify'", TextView.class);
    view2131297354 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Views without click handlers need only the typed lookup.
    target.rcyView = Utils.findRequiredViewAsType(source, R.id.rcyView, "field 'rcyView'", RecyclerView.class);
    target.txtHJMoney = Utils.findRequiredViewAsType(source, R.id.txtHJMoney, "field 'txtHJMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txtPlay, "field 'txtPlay' and method 'onClick'");
    target.txtPlay = Utils.castView(view, R.id.txtPlay, "field 'txtPlay'", TextView.class);
    view2131297377 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.laySubmit = Utils.findRequiredViewAsType(source, R.id.laySubmit, "field 'laySubmit'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvFoodDeled, "field 'tvFoodDeled' and method 'onClick'");
    target.tvFoodDeled = Utils.castView(view, R.id.tvFoodDeled, "field 'tvFoodDeled'", TextView.class);
    view2131297123 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.layFoodDelde = Utils.findRequiredViewAsType(source, R.id.layFoodDelde, "field 'layFoodDelde'", LinearLayout.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tvNoData, "field 'tvNoData'", TextView.class);
    target.layEmpty = Utils.findRequiredViewAsType(source, R.id.lay_empty, "field 'layEmpty'", RelativeLayout.class);
    target.ivCheck = Utils.findRequiredViewAsType(source, R.id.ivCheck, "field 'ivCheck'", ImageView.class);
    target.layCheckAll = Utils.findRequiredViewAsType(source, R.id.layCheckAll, "field 'layCheckAll'", LinearLayout.class);
    // The whole select-all row is the click target, so a tap anywhere on it toggles every
    // checkbox.
    view = Utils.findRequiredView(source, R.id.layFoodsShopCar, "field 'layFoodsShopCar' and method 'onClick'");
    target.layFoodsShopCar = Utils.castView(view, R.id.layFoodsShopCar, "field 'layFoodsShopCar'", LinearLayout.class);
    view2131296669 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvPackFee = Utils.findRequiredViewAsType(source, R.id.tvPackFee, "field 'tvPackFee'", TextView.class);
    target.tvExpressFee = Utils.findRequiredViewAsType(source, R.id.tvExpressFee, "field 'tvExpressFee'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShoppingCartActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field is nulled, so the activity no longer holds views after unbinding.
    target.titleText = null;
    target.ivBack = null;
    target.titleRightView = null;
    target.txtModify = null;
    target.rcyView = null;
    target.txtHJMoney = null;
    target.txtPlay = null;
    target.laySubmit = null;
    target.tvFoodDeled = null;
    target.layFoodDelde = null;
    target.ivLogo = null;
    target.tvNoData = null;
    target.layEmpty = null;
    target.ivCheck = null;
    target.layCheckAll = null;
    target.layFoodsShopCar = null;
    target.tvPackFee = null;
    target.tvExpressFee = null;

    // Each listener is removed before its reference is dropped, so these views stop calling back
    // into the activity.
    view2131296621.setOnClickListener(null);
    view2131296621 = null;
    view2131297036.setOnClickListener(null);
    view2131297036 = null;
    view2131297354.setOnClickListener(null);
    view2131297354 = null;
    view2131297377.setOnClickListener(null);
    view2131297377 = null;
    view2131297123.setOnClickListener(null);
    view2131297123 = null;
    view2131296669.setOnClickListener(null);
    view2131296669 = null;
  }
}
