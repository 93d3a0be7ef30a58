/*
 * Wires the row views of a HotelAdapter.ViewHolder by finding each one by id in the inflated item
 * view and casting it to its field's type, then releases them again in unbind. The constructor
 * runs first, and unbind can be called only once, because it clears the stored target and a second
 * call throws.
 */
package cn.cd100.yqw.fun.main.activity.Book.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.cd100.yqw.R;

public class HotelAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HotelAdapter.ViewHolder target;

  @UiThread
  public HotelAdapter$ViewHolder_ViewBinding(HotelAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws with the field name if the id is absent or the view has a different type,
    // so the item layout must hold all ten ids with matching view types.
    target.imgUrl = Utils.findRequiredViewAsType(source, R.id.imgUrl, "field 'imgUrl'", ImageView.class);
    target.ivDown = Utils.findRequiredViewAsType(source, R.id.ivDown, "field 'ivDown'", ImageView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txtName, "field 'txtName'", TextView.class);
    target.txtType = Utils.findRequiredViewAsType(source, R.id.txtType, "field 'txtType'", TextView.class);
    target.txtDiscount = Utils.findRequiredViewAsType(source, R.id.txtDiscount, "field 'txtDiscount'", TextView.class);
    target.txtMoney = Utils.findRequiredViewAsType(source, R.id.txtMoney, "field 'txtMoney'", TextView.class);
    target.tvHotelYD = Utils.findRequiredViewAsType(source, R.id.tvHotelYD, "field 'tvHotelYD'", TextView.class);
    target.layDown = Utils.findRequiredViewAsType(source, R.id.layDown, "field 'layDown'", LinearLayout.class);
    target.rcyHotelDetial = Utils.findRequiredViewAsType(source, R.id.rcyHotelDetial, "field 'rcyHotelDetial'", RecyclerView.class);
    target.layClick = Utils.findRequiredViewAsType(source, R.id.layClick, "field 'layClick'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotelAdapter.ViewHolder target = this.target;
    // The target is cleared before the fields, so a repeat call finds null and throws instead of
    // nulling the fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the holder's references to the row's views once the binding ends.
    target.imgUrl = null;
    target.ivDown = null;
    target.txtName = null;
    target.txtType = null;
    target.txtDiscount = null;
    target.txtMoney = null;
    target.tvHotelYD = null;
    target.layDown = null;
    target.rcyHotelDetial = null;
    target.layClick = null;
  }
}
