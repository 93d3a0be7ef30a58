/*
 * Connects each named child view of an express row to the matching field of
 * ExpressDetialAdapter.ViewHolder when the binding is built. unbind clears those fields again.
 */
package cn.cd100.yqw.fun.main.home.shopmall.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.cd100.yqw.R;

public class ExpressDetialAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ExpressDetialAdapter.ViewHolder target;

  public ExpressDetialAdapter$ViewHolder_ViewBinding(ExpressDetialAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails at once if the id is missing from the row layout or the view has another
    // type, so every field holds a live view after construction.
    target.txtStatusName = Utils.findRequiredViewAsType(source, R.id.txtStatusName, "field 'txtStatusName'", TextView.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txtDate, "field 'txtDate'", TextView.class);
    target.txtLogistics = Utils.findRequiredViewAsType(source, R.id.txtLogistics, "field 'txtLogistics'", TextView.class);
    target.imgView = Utils.findRequiredViewAsType(source, R.id.imgView, "field 'imgView'", ImageView.class);
    target.viewUp = Utils.findRequiredViewAsType(source, R.id.viewUp, "field 'viewUp'", TextView.class);
  }

  @Override
  public void unbind() {
    ExpressDetialAdapter.ViewHolder target = this.target;
    // The target is dropped before the fields are cleared, so a second unbind call always throws
    // instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtStatusName = null;
    target.txtDate = null;
    target.txtLogistics = null;
    target.imgView = null;
    target.viewUp = null;
  }
}
