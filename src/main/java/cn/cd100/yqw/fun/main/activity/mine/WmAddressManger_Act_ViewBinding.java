/*
 * Connects the address activity's view fields to the inflated layout and sends clicks on the back,
 * add and new-address views to its onClick. The constructor looks up each view by id and fails if
 * a view is missing or of the wrong type. It keeps the three clickable views so that unbind can
 * detach their listeners. unbind clears the activity's fields and listeners and may run only once.
 */
package cn.cd100.yqw.fun.main.activity.mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.cd100.yqw.R;

public class WmAddressManger_Act_ViewBinding implements Unbinder {
  private WmAddressManger_Act target;

  private View ivBackView;
  private View txtAddView;
  private View txtNewAddressView;

  public WmAddressManger_Act_ViewBinding(WmAddressManger_Act target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public WmAddressManger_Act_ViewBinding(final WmAddressManger_Act target, View source) {
    this.target = target;

    View view;
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener drops rapid repeat taps before forwarding the click to the
    // activity's onClick.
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
    txtAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layEm = Utils.findRequiredViewAsType(source, R.id.layEm, "field 'layEm'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.txtNewAddress, "field 'txtNewAddress' and method 'onClick'");
    target.txtNewAddress = Utils.castView(view, R.id.txtNewAddress, "field 'txtNewAddress'", TextView.class);
    txtNewAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WmAddressManger_Act target = this.target;
    // A second call throws here. Setting target to null right after marks this binder as spent.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.ivBack = null;
    target.titleRightView = null;
    target.rcyView = null;
    target.txtAdd = null;
    target.layEm = null;
    target.txtNewAddress = null;

    // Removing the listeners stops these views from holding anonymous listeners that reference the
    // activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    txtAddView.setOnClickListener(null);
    txtAddView = null;
    txtNewAddressView.setOnClickListener(null);
    txtNewAddressView = null;
  }
}
