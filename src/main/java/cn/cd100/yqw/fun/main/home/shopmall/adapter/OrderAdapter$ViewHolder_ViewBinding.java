/*
 * Wires the thirteen views of an order row onto an OrderAdapter.ViewHolder by id: the header
 * texts, the nested goods RecyclerView, the count and total texts, and the action buttons. It
 * clears every one of them on unbind. The holder constructor relies on rcyShopOrder being set here
 * before it installs a layout manager.
 */
package cn.cd100.yqw.fun.main.home.shopmall.adapter;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.cd100.yqw.R;

public class OrderAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OrderAdapter.ViewHolder target;

  @UiThread
  public OrderAdapter$ViewHolder_ViewBinding(OrderAdapter.ViewHolder target, View source) {
    // Each lookup throws if its id is missing from the row layout or if the view has another type,
    // so the layout and these fields must change together.
    this.target = target;

    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tvCompany, "field 'tvCompany'", TextView.class);
    target.tvOrderState = Utils.findRequiredViewAsType(source, R.id.tvOrderState, "field 'tvOrderState'", TextView.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tvOrderNo, "field 'tvOrderNo'", TextView.class);
    // The nested list is looked up as a RecyclerView so OrderAdapter can give it a layout manager
    // and an adapter.
    target.rcyShopOrder = Utils.findRequiredViewAsType(source, R.id.rcyShopOrder, "field 'rcyShopOrder'", RecyclerView.class);
    target.tvOrderCnt = Utils.findRequiredViewAsType(source, R.id.tvOrderCnt, "field 'tvOrderCnt'", TextView.class);
    target.tvTototalFee = Utils.findRequiredViewAsType(source, R.id.tvTototalFee, "field 'tvTototalFee'", TextView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tvCancel, "field 'tvCancel'", TextView.class);
    target.tvPayFee = Utils.findRequiredViewAsType(source, R.id.tvPayFee, "field 'tvPayFee'", TextView.class);
    target.tvPJ = Utils.findRequiredViewAsType(source, R.id.tvPJ, "field 'tvPJ'", TextView.class);
    target.tvFH = Utils.findRequiredViewAsType(source, R.id.tvFH, "field 'tvFH'", TextView.class);
    target.tvSH = Utils.findRequiredViewAsType(source, R.id.tvSH, "field 'tvSH'", TextView.class);
    target.tvWL = Utils.findRequiredViewAsType(source, R.id.tvWL, "field 'tvWL'", TextView.class);
    target.tvFrightFee = Utils.findRequiredViewAsType(source, R.id.tvFrightFee, "field 'tvFrightFee'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderAdapter.ViewHolder target = this.target;
    // Clearing target first makes any second unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null drops the holder's references to the row views.
    target.tvCompany = null;
    target.tvOrderState = null;
    target.tvOrderNo = null;
    target.rcyShopOrder = null;
    target.tvOrderCnt = null;
    target.tvTototalFee = null;
    target.tvCancel = null;
    target.tvPayFee = null;
    target.tvPJ = null;
    target.tvFH = null;
    target.tvSH = null;
    target.tvWL = null;
    target.tvFrightFee = null;
  }
}
