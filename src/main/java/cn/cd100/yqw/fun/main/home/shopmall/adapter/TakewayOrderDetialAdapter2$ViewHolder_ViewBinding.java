/*
 * Binds the five row views of a TakewayOrderDetialAdapter2 holder by looking up each required id
 * in the row view, and clears them again on unbind. The constructor fills every field; unbind may
 * run only once afterwards, because a second call throws.
 */
package cn.cd100.yqw.fun.main.home.shopmall.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.cd100.yqw.R;

public class TakewayOrderDetialAdapter2$ViewHolder_ViewBinding implements Unbinder {
  private TakewayOrderDetialAdapter2.ViewHolder target;

  public TakewayOrderDetialAdapter2$ViewHolder_ViewBinding(TakewayOrderDetialAdapter2.ViewHolder target,
      View source) {
    this.target = target;

    target.ivShop = Utils.findRequiredViewAsType(source, R.id.ivShop, "field 'ivShop'", ImageView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tvShopName, "field 'tvShopName'", TextView.class);
    target.tvSpec = Utils.findRequiredViewAsType(source, R.id.tvSpec, "field 'tvSpec'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvCnt = Utils.findRequiredViewAsType(source, R.id.tvCnt, "field 'tvCnt'", TextView.class);
  }

  @Override
  public void unbind() {
    TakewayOrderDetialAdapter2.ViewHolder target = this.target;
    // Setting this.target to null before clearing makes unbind one-shot: a repeated call finds
    // null and throws IllegalStateException instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivShop = null;
    target.tvShopName = null;
    target.tvSpec = null;
    target.tvPrice = null;
    target.tvCnt = null;
  }
}
