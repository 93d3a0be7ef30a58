/*
 * Connects the four tab views of ShoppingMall_Act to its layout. The constructor finds tvMall,
 * tvClassify, tvShopCar and tvOrder under the source view and stores each in the activity as a
 * TextView. A click on any of the four goes to the one onViewClicked method, which gets the
 * clicked view to tell them apart. unbind undoes this by clearing the activity's fields and the
 * listeners, and it may run only once after construction.
 */
package cn.cd100.yqw.fun.main.home.shopmall;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.cd100.yqw.R;

public class ShoppingMall_Act_ViewBinding implements Unbinder {
  private ShoppingMall_Act target;

  /**
   * Each view is kept here as well as in the activity's field, so unbind can still remove its
   * listener after the activity's fields have been set to null.
   */
  private View tvMallView;

  private View tvClassifyView;

  private View tvShopCarView;

  private View tvOrderView;

  public ShoppingMall_Act_ViewBinding(ShoppingMall_Act target) {
    // Searches from the window's decor view, so the activity's content must already be set when
    // this runs; otherwise the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public ShoppingMall_Act_ViewBinding(final ShoppingMall_Act target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an error that names this field and method when the id is not under
    // source, rather than leaving the field null.
    view = Utils.findRequiredView(source, R.id.tvMall, "field 'tvMall' and method 'onViewClicked'");
    target.tvMall = Utils.castView(view, R.id.tvMall, "field 'tvMall'", TextView.class);
    tvMallView = view;
    // DebouncingOnClickListener drops further clicks until the main thread has handled the first,
    // so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvClassify, "field 'tvClassify' and method 'onViewClicked'");
    target.tvClassify = Utils.castView(view, R.id.tvClassify, "field 'tvClassify'", TextView.class);
    tvClassifyView = view;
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
    view = Utils.findRequiredView(source, R.id.tvOrder, "field 'tvOrder' and method 'onViewClicked'");
    target.tvOrder = Utils.castView(view, R.id.tvOrder, "field 'tvOrder'", TextView.class);
    tvOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShoppingMall_Act target = this.target;
    // A second call fails here, because target is set to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMall = null;
    target.tvClassify = null;
    target.tvShopCar = null;
    target.tvOrder = null;

    // Removing the listeners releases the anonymous classes that captured target, so the views no
    // longer keep the activity reachable.
    tvMallView.setOnClickListener(null);
    tvMallView = null;
    tvClassifyView.setOnClickListener(null);
    tvClassifyView = null;
    tvShopCarView.setOnClickListener(null);
    tvShopCarView = null;
    tvOrderView.setOnClickListener(null);
    tvOrderView = null;
  }
}
