/*
 * Connects the one text view of a HotelTextAdapter row holder to its layout, and clears that
 * reference again on unbind.
 */
package cn.cd100.yqw.fun.main.activity.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.cd100.yqw.R;

public class HotelTextAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HotelTextAdapter.ViewHolder target;

  public HotelTextAdapter$ViewHolder_ViewBinding(HotelTextAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Looks up R.id.tvHotelText in the row view and casts it to TextView; the lookup fails if the
    // view is absent.
    target.tvHotelText = Utils.findRequiredViewAsType(source, R.id.tvHotelText, "field 'tvHotelText'", TextView.class);
  }

  @Override
  public void unbind() {
    HotelTextAdapter.ViewHolder target = this.target;
    // A second unbind on the same binding throws, because the first call already dropped the
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHotelText = null;
  }
}
