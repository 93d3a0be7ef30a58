/*
 * Connects HotelFragment's layout to its fields and click handlers. The constructor assigns seven
 * views to the fragment and attaches debouncing listeners: the two date views call onClick and the
 * layYh view calls onViewClicked. unbind clears those fields, detaches the listeners, and can run
 * only once.
 */
package cn.cd100.yqw.fun.main.activity.Fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.cd100.yqw.R;

import com.youth.banner.Banner;

/**
 * Keeps the target and the three clickable views so that unbind can clear the fields and remove
 * the listeners later.
 */
public class HotelFragment_ViewBinding implements Unbinder {
  private HotelFragment target;

  private View txtCheckinDataView;
  private View txtCheckoutDataView;
  private View layYhView;

  public HotelFragment_ViewBinding(final HotelFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at bind time if the id is missing from the layout or has the
    // wrong type; the quoted text names the field in that error.
    target.banner = Utils.findRequiredViewAsType(source, R.id.xbanner, "field 'banner'", Banner.class);
    target.rcyCate = Utils.findRequiredViewAsType(source, R.id.rcyCate, "field 'rcyCate'", RecyclerView.class);
    target.txtAddress = Utils.findRequiredViewAsType(source, R.id.txtAddress, "field 'txtAddress'", TextView.class);
    target.txtCheckin = Utils.findRequiredViewAsType(source, R.id.txtCheckin, "field 'txtCheckin'", TextView.class);
    target.txtOvernight = Utils.findRequiredViewAsType(source, R.id.txtOvernight, "field 'txtOvernight'", TextView.class);
    target.txtCheckout = Utils.findRequiredViewAsType(source, R.id.txtCheckout, "field 'txtCheckout'", TextView.class);
    target.rcyHotel = Utils.findRequiredViewAsType(source, R.id.rcyHotel, "field 'rcyHotel'", RecyclerView.class);
    View view;
    // Both date views route to the same onClick, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.txtCheckinData, "method 'onClick'");
    txtCheckinDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtCheckoutData, "method 'onClick'");
    txtCheckoutDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.layYh, "method 'onViewClicked'");
    layYhView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    HotelFragment target = this.target;
    // The first unbind sets target to null, so a second call throws instead of clearing anything
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.rcyCate = null;
    target.txtAddress = null;
    target.txtCheckin = null;
    target.txtOvernight = null;
    target.txtCheckout = null;
    target.rcyHotel = null;

    // Removing each listener stops the views calling into a fragment whose fields are now null.
    txtCheckinDataView.setOnClickListener(null);
    txtCheckinDataView = null;
    txtCheckoutDataView.setOnClickListener(null);
    txtCheckoutDataView = null;
    layYhView.setOnClickListener(null);
    layYhView = null;
  }
}
