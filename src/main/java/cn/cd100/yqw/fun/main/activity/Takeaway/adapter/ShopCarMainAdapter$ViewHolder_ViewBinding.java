/*
 * Connects a ShopCarMainAdapter.ViewHolder to the views of its item layout and later disconnects
 * it. The constructor looks up seven views by id in source and stores each one, cast to its
 * declared type, in the holder's fields. unbind sets those same seven fields back to null.
 */
package cn.cd100.yqw.fun.main.activity.Takeaway.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.cd100.yqw.R;

public class ShopCarMainAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ShopCarMainAdapter.ViewHolder target;

  public ShopCarMainAdapter$ViewHolder_ViewBinding(ShopCarMainAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required: if the id is absent from source, Butter Knife raises an error whose
    // message includes the field text given here.
    target.imgUrl = Utils.findRequiredViewAsType(source, R.id.imgUrl, "field 'imgUrl'", ImageView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txtName, "field 'txtName'", TextView.class);
    target.txtcount = Utils.findRequiredViewAsType(source, R.id.txtcount, "field 'txtcount'", TextView.class);
    target.txtMoney = Utils.findRequiredViewAsType(source, R.id.txtMoney, "field 'txtMoney'", TextView.class);
    target.imgleft = Utils.findRequiredViewAsType(source, R.id.imgleft, "field 'imgleft'", ImageView.class);
    target.txtNum = Utils.findRequiredViewAsType(source, R.id.txtNum, "field 'txtNum'", TextView.class);
    target.imgright = Utils.findRequiredViewAsType(source, R.id.imgright, "field 'imgright'", ImageView.class);
  }

  @Override
  public void unbind() {
    ShopCarMainAdapter.ViewHolder target = this.target;
    // Only one unbind is allowed per binding, because target is cleared before the fields are, so
    // a second call throws instead of nulling again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgUrl = null;
    target.txtName = null;
    target.txtcount = null;
    target.txtMoney = null;
    target.imgleft = null;
    target.txtNum = null;
    target.imgright = null;
  }
}
