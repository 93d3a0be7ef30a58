/*
 * Connects the review screen's fields to views in its layout and wires its click handlers. Send
 * and back both forward to onViewClicked through debouncing listeners, which ignore rapid repeat
 * taps. Unbind nulls every field and detaches both listeners.
 */
package cn.cd100.yqw.fun.main.home.shopmall;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.cd100.yqw.R;
import cn.cd100.yqw.fun.widget.SwipeRecyclerView;

public class AddFoodsEvaluate_Act_ViewBinding implements Unbinder {
  private AddFoodsEvaluate_Act target;

  private View tvSendView;
  private View ivBackView;

  @UiThread
  public AddFoodsEvaluate_Act_ViewBinding(AddFoodsEvaluate_Act target) {
    // Without an explicit source view, lookups run against the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddFoodsEvaluate_Act_ViewBinding(final AddFoodsEvaluate_Act target, View source) {
    this.target = target;

    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.srImage = Utils.findRequiredViewAsType(source, R.id.srImage, "field 'srImage'", SwipeRecyclerView.class);
    View view;
    // One lookup serves both the tvSend field and its click handler. The view is kept in
    // tvSendView so unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.tvSend, "field 'tvSend' and method 'onViewClicked'");
    target.tvSend = Utils.castView(view, R.id.tvSend, "field 'tvSend'", TextView.class);
    tvSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvShopTitle = Utils.findRequiredViewAsType(source, R.id.tvShopTitle, "field 'tvShopTitle'", TextView.class);
    target.ivFoodImg = Utils.findRequiredViewAsType(source, R.id.ivFoodImg, "field 'ivFoodImg'", ImageView.class);
    target.edComment = Utils.findRequiredViewAsType(source, R.id.edComment, "field 'edComment'", EditText.class);
    target.layEvalue = Utils.findRequiredViewAsType(source, R.id.layEvalue, "field 'layEvalue'", LinearLayout.class);
    // The back button has no field; it is looked up only to attach the click handler, and kept in
    // ivBackView for unbind.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    AddFoodsEvaluate_Act target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.srImage = null;
    target.tvSend = null;
    target.tvShopTitle = null;
    target.ivFoodImg = null;
    target.edComment = null;
    target.layEvalue = null;

    // Listeners are cleared as well as fields, so the views no longer call into the screen after
    // unbinding.
    tvSendView.setOnClickListener(null);
    tvSendView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
