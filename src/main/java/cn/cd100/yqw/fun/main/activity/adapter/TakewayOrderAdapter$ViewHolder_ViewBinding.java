/*
 * Connects the fourteen views of a takeaway order row holder, namely labels, amounts, action
 * buttons and a nested list, to the row layout. unbind clears every reference once.
 */
package cn.cd100.yqw.fun.main.activity.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.cd100.yqw.R;

public class TakewayOrderAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TakewayOrderAdapter.ViewHolder target;

  public TakewayOrderAdapter$ViewHolder_ViewBinding(TakewayOrderAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.txttitle = Utils.findRequiredViewAsType(source, R.id.txttitle, "field 'txttitle'", TextView.class);
    target.txtLx = Utils.findRequiredViewAsType(source, R.id.txtLx, "field 'txtLx'", TextView.class);
    target.txtBh = Utils.findRequiredViewAsType(source, R.id.txtBh, "field 'txtBh'", TextView.class);
    // The nested RecyclerView that lists an order's items; the holder gives it a layout manager
    // right after binding.
    target.rcyShopOrder = Utils.findRequiredViewAsType(source, R.id.rcyShopOrder, "field 'rcyShopOrder'", RecyclerView.class);
    target.txtBZmoney = Utils.findRequiredViewAsType(source, R.id.txtBZmoney, "field 'txtBZmoney'", TextView.class);
    target.txtPsMoney = Utils.findRequiredViewAsType(source, R.id.txtPsMoney, "field 'txtPsMoney'", TextView.class);
    target.txtYhMoney = Utils.findRequiredViewAsType(source, R.id.txtYhMoney, "field 'txtYhMoney'", TextView.class);
    target.txtAllMoney = Utils.findRequiredViewAsType(source, R.id.txtAllMoney, "field 'txtAllMoney'", TextView.class);
    target.txtSPNum = Utils.findRequiredViewAsType(source, R.id.txtSPNum, "field 'txtSPNum'", TextView.class);
    target.txtHJMoney = Utils.findRequiredViewAsType(source, R.id.txtHJMoney, "field 'txtHJMoney'", TextView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tvCancel, "field 'tvCancel'", TextView.class);
    target.tvPayFee = Utils.findRequiredViewAsType(source, R.id.tvPayFee, "field 'tvPayFee'", TextView.class);
    target.tvPJ = Utils.findRequiredViewAsType(source, R.id.tvPJ, "field 'tvPJ'", TextView.class);
    target.tvSH = Utils.findRequiredViewAsType(source, R.id.tvSH, "field 'tvSH'", TextView.class);
  }

  @Override
  public void unbind() {
    TakewayOrderAdapter.ViewHolder target = this.target;
    // Throws when unbind is called again after the bindings were cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting each field to null lets the row views be collected once the holder lets go of them.
    target.txttitle = null;
    target.txtLx = null;
    target.txtBh = null;
    target.rcyShopOrder = null;
    target.txtBZmoney = null;
    target.txtPsMoney = null;
    target.txtYhMoney = null;
    target.txtAllMoney = null;
    target.txtSPNum = null;
    target.txtHJMoney = null;
    target.tvCancel = null;
    target.tvPayFee = null;
    target.tvPJ = null;
    target.tvSH = null;
  }
}
