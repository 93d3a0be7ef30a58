/*
 * Binds the name, cost, harvest amount and exchange button text views and the image of a
 * PropListAdapter row holder by id. On unbind it drops the target and nulls all five fields, and a
 * second unbind throws IllegalStateException.
 */
package cn.cd100.yqw.fun.main.home.tea.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.cd100.yqw.R;
import cn.cd100.yqw.fun.widget.EaseImageView;

public class PropListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PropListAdapter.ViewHolder target;

  public PropListAdapter$ViewHolder_ViewBinding(PropListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field name if tea_item lacks the id or the view has
    // another type.
    target.tvPropName = Utils.findRequiredViewAsType(source, R.id.tvPropName, "field 'tvPropName'", TextView.class);
    target.tvPropWeight = Utils.findRequiredViewAsType(source, R.id.tvPropWeight, "field 'tvPropWeight'", TextView.class);
    target.tvGetNum = Utils.findRequiredViewAsType(source, R.id.tvGetNum, "field 'tvGetNum'", TextView.class);
    target.tvExchange = Utils.findRequiredViewAsType(source, R.id.tvExchange, "field 'tvExchange'", TextView.class);
    target.ivProp = Utils.findRequiredViewAsType(source, R.id.ivProp, "field 'ivProp'", EaseImageView.class);
  }

  @Override
  public void unbind() {
    PropListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPropName = null;
    target.tvPropWeight = null;
    target.tvGetNum = null;
    target.tvExchange = null;
    target.ivProp = null;
  }
}
