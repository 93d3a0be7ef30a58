/*
 * Connects ShopAddressManger_Act's view fields to the inflated layout and sends clicks on the
 * back, add and new-address views to the activity's onClick. The constructor looks up each
 * required view under the source view; a missing view or one of the wrong type throws, with the
 * quoted field description in the message. unbind clears the fields and listeners and may run only
 * once.
 */
package cn.cd100.yqw.fun.main.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.cd100.yqw.R;

public class ShopAddressManger_Act_ViewBinding implements Unbinder {
  private ShopAddressManger_Act target;

  /**
   * These three fields hold the clickable views so unbind can remove their listeners; they are set
   * only in the two-argument constructor.
   */
  private View view2131296621;

  private View view2131297285;

  private View view2131297360;

  @UiThread
  public ShopAddressManger_Act_ViewBinding(ShopAddressManger_Act target) {
    // Searches under the window's decor view, so the activity's layout must already be set or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopAddressManger_Act_ViewBinding(final ShopAddressManger_Act target, View source) {
    this.target = target;

    View view;
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131296621 = view;
    // DebouncingOnClickListener ignores a click that follows another before input is re-enabled,
    // which guards against double taps, such as opening NewAddressActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titleRightView = Utils.findRequiredViewAsType(source, R.id.titleRightView, "field 'titleRightView'", ImageView.class);
    target.rcyView = Utils.findRequiredViewAsType(source, R.id.rcyView, "field 'rcyView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.txtAdd, "field 'txtAdd' and method 'onClick'");
    target.txtAdd = Utils.castView(view, R.id.txtAdd, "field 'txtAdd'", TextView.class);
    view2131297285 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layEm = Utils.findRequiredViewAsType(source, R.id.layEm, "field 'layEm'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.txtNewAddress, "field 'txtNewAddress' and method 'onClick'");
    target.txtNewAddress = Utils.castView(view, R.id.txtNewAddress, "field 'txtNewAddress'", TextView.class);
    view2131297360 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopAddressManger_Act target = this.target;
    // Clearing target first makes a second unbind throw instead of running on fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.ivBack = null;
    target.titleRightView = null;
    target.rcyView = null;
    target.txtAdd = null;
    target.layEm = null;
    target.txtNewAddress = null;

    // Removing the listeners drops the anonymous classes' captured reference to the activity.
    view2131296621.setOnClickListener(null);
    view2131296621 = null;
    view2131297285.setOnClickListener(null);
    view2131297285 = null;
    view2131297360.setOnClickListener(null);
    view2131297360 = null;
  }
}
