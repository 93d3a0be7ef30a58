/*
 * Links the five views of a ModifyMenuAdapter row holder to its layout and releases them on
 * unbind, so the adapter can set image, name, category, price and check icon without repeated
 * lookups.
 */
package cn.cd100.yqw.fun.main.activity.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.cd100.yqw.R;

public class ModifyMenuAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ModifyMenuAdapter.ViewHolder target;

  public ModifyMenuAdapter$ViewHolder_ViewBinding(ModifyMenuAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails if the row layout lacks the id or holds a view of another type.
    target.imgUrl = Utils.findRequiredViewAsType(source, R.id.imgUrl, "field 'imgUrl'", ImageView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txtName, "field 'txtName'", TextView.class);
    target.txtCount = Utils.findRequiredViewAsType(source, R.id.txtCount, "field 'txtCount'", TextView.class);
    target.txtMoney = Utils.findRequiredViewAsType(source, R.id.txtMoney, "field 'txtMoney'", TextView.class);
    // The layout id check_select feeds the field checkSelect, whose name differs from the id.
    target.checkSelect = Utils.findRequiredViewAsType(source, R.id.check_select, "field 'checkSelect'", ImageView.class);
  }

  @Override
  public void unbind() {
    ModifyMenuAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is nulled before the fields, so a repeated unbind throws instead of clearing
    // twice.
    this.target = null;

    target.imgUrl = null;
    target.txtName = null;
    target.txtCount = null;
    target.txtMoney = null;
    target.checkSelect = null;
  }
}
