/*
 * Connects AddGoodsEvaluate_Act to its layout. The constructor finds each required view by id,
 * casts it into the activity's fields, and hooks tvSend and iv_back to onViewClicked through
 * debouncing listeners. unbind reverses this by clearing the fields and detaching both listeners,
 * and it may run only once.
 */
package cn.cd100.yqw.fun.main.home.shopmall;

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

public class AddGoodsEvaluate_Act_ViewBinding implements Unbinder {
  private AddGoodsEvaluate_Act target;

  /**
   * Kept only so that unbind can detach the click listener.
   */
  private View tvSendView;

  private View ivBackView;

  /**
   * Uses the window's decor view, so the content view must already be set.
   */
  public AddGoodsEvaluate_Act_ViewBinding(AddGoodsEvaluate_Act target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddGoodsEvaluate_Act_ViewBinding(final AddGoodsEvaluate_Act target, View source) {
    this.target = target;

    View view;
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.srImage = Utils.findRequiredViewAsType(source, R.id.srImage, "field 'srImage'", SwipeRecyclerView.class);
    // The description string names the field and method in the error raised when the id is missing
    // from source.
    view = Utils.findRequiredView(source, R.id.tvSend, "field 'tvSend' and method 'onViewClicked'");
    target.tvSend = Utils.castView(view, R.id.tvSend, "field 'tvSend'", TextView.class);
    tvSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvShopTitle = Utils.findRequiredViewAsType(source, R.id.tvShopTitle, "field 'tvShopTitle'", TextView.class);
    // Layout id ivFoodImg fills the field ivGoodsImg.
    target.ivGoodsImg = Utils.findRequiredViewAsType(source, R.id.ivFoodImg, "field 'ivGoodsImg'", ImageView.class);
    target.edComment = Utils.findRequiredViewAsType(source, R.id.edComment, "field 'edComment'", EditText.class);
    target.layEvalue = Utils.findRequiredViewAsType(source, R.id.layEvalue, "field 'layEvalue'", LinearLayout.class);
    // iv_back has no field; only its click is wired.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddGoodsEvaluate_Act target = this.target;
    // A second unbind fails here rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.srImage = null;
    target.tvSend = null;
    target.tvShopTitle = null;
    target.ivGoodsImg = null;
    target.edComment = null;
    target.layEvalue = null;

    tvSendView.setOnClickListener(null);
    tvSendView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
