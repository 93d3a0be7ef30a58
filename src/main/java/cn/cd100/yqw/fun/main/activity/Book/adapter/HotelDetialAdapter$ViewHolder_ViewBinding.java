/*
 * Binds the six text views of a HotelDetialAdapter.ViewHolder by id from a room row and clears
 * them in unbind. The constructor comes first, and unbind may be called only once.
 */
package cn.cd100.yqw.fun.main.activity.Book.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.cd100.yqw.R;

public class HotelDetialAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HotelDetialAdapter.ViewHolder target;

  @UiThread
  public HotelDetialAdapter$ViewHolder_ViewBinding(HotelDetialAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws with the field name if the id is missing or the view is not a TextView,
    // so the room row layout must hold all six ids.
    target.txtBedType = Utils.findRequiredViewAsType(source, R.id.txtBedType, "field 'txtBedType'", TextView.class);
    target.txtBreakType = Utils.findRequiredViewAsType(source, R.id.txtBreakType, "field 'txtBreakType'", TextView.class);
    target.txtCount = Utils.findRequiredViewAsType(source, R.id.txtCount, "field 'txtCount'", TextView.class);
    target.txtNMoney = Utils.findRequiredViewAsType(source, R.id.txtNMoney, "field 'txtNMoney'", TextView.class);
    target.txtNextDiscount = Utils.findRequiredViewAsType(source, R.id.txtNextDiscount, "field 'txtNextDiscount'", TextView.class);
    target.tvYD = Utils.findRequiredViewAsType(source, R.id.tvYD, "field 'tvYD'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotelDetialAdapter.ViewHolder target = this.target;
    // The null check on the stored target rejects a second unbind, and clearing the target before
    // the fields is what keeps that check in force.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtBedType = null;
    target.txtBreakType = null;
    target.txtCount = null;
    target.txtNMoney = null;
    target.txtNextDiscount = null;
    target.tvYD = null;
  }
}
