/*
 * Connects AddressManagementActivity's bound fields and its click handler to views found under a
 * root view. Each field is looked up by id and cast to its declared type. The three clickable
 * views (back, txtAdd, txtNewAddress) get a debouncing listener that forwards to target.onClick,
 * and they are kept so their listeners can be removed later. unbind nulls every field and
 * listener, and it can run only once per binding.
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

import net.lucode.hackware.magicindicator.MagicIndicator;

public class AddressManagementActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind. A null value here marks the binding as already
   * cleared.
   */
  private AddressManagementActivity target;

  /**
   * Clickable views are held so unbind can detach their listeners.
   */
  private View view2131296621;

  private View view2131297285;

  private View view2131297360;

  @UiThread
  public AddressManagementActivity_ViewBinding(AddressManagementActivity target) {
    // Without an explicit root, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressManagementActivity_ViewBinding(final AddressManagementActivity target,
      View source) {
    this.target = target;

    View view;
    // Required lookups fail when the id is missing from source or the view has the wrong type,
    // instead of leaving a field null.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131296621 = view;
    // The debouncing listener drops rapid repeated taps before forwarding to the activity's
    // onClick.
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
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicatorOrder, "field 'magicIndicator'", MagicIndicator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressManagementActivity target = this.target;
    // A second unbind throws, because target was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.ivBack = null;
    target.titleRightView = null;
    target.rcyView = null;
    target.txtAdd = null;
    target.layEm = null;
    target.txtNewAddress = null;
    target.magicIndicator = null;

    // Removing the listeners stops the views from keeping a reference to the activity through the
    // forwarding callbacks.
    view2131296621.setOnClickListener(null);
    view2131296621 = null;
    view2131297285.setOnClickListener(null);
    view2131297285 = null;
    view2131297360.setOnClickListener(null);
    view2131297360 = null;
  }
}
