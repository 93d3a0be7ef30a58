/*
 * Fills the eight view fields of a GoodsShopCarAdapter row holder from the row's view, and clears
 * them again on unbind. Each field is found by id and cast to ImageView or TextView. If a layout
 * change drops one of these views or changes its type, binding fails with an error that names the
 * field.
 */
package cn.cd100.yqw.fun.main.home.shopmall.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.cd100.yqw.R;

public class GoodsShopCarAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GoodsShopCarAdapter.ViewHolder target;

  public GoodsShopCarAdapter$ViewHolder_ViewBinding(GoodsShopCarAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivCheck = Utils.findRequiredViewAsType(source, R.id.ivCheck, "field 'ivCheck'", ImageView.class);
    target.ivGoods = Utils.findRequiredViewAsType(source, R.id.ivGoods, "field 'ivGoods'", ImageView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tvGoodsName, "field 'tvGoodsName'", TextView.class);
    target.tvSpec = Utils.findRequiredViewAsType(source, R.id.tvSpec, "field 'tvSpec'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvReduce = Utils.findRequiredViewAsType(source, R.id.tvReduce, "field 'tvReduce'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tvNum, "field 'tvNum'", TextView.class);
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tvAdd, "field 'tvAdd'", TextView.class);
  }

  @Override
  public void unbind() {
    GoodsShopCarAdapter.ViewHolder target = this.target;
    // Unbind may run only once; the holder reference is set to null right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCheck = null;
    target.ivGoods = null;
    target.tvGoodsName = null;
    target.tvSpec = null;
    target.tvPrice = null;
    target.tvReduce = null;
    target.tvNum = null;
    target.tvAdd = null;
  }
}
