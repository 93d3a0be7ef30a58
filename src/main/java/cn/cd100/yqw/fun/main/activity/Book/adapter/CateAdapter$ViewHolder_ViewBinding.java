/*
 * Binds the row's txtBigBed TextView into a CateAdapter.ViewHolder and clears it again in
 * unbind(). unbind() may run only once, because a second call finds target already null and
 * throws.
 */
package cn.cd100.yqw.fun.main.activity.Book.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.cd100.yqw.R;

public class CateAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CateAdapter.ViewHolder target;

  public CateAdapter$ViewHolder_ViewBinding(CateAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws if the row layout has no view with this id or if that view is not a TextView.
    target.txtBigBed = Utils.findRequiredViewAsType(source, R.id.txtBigBed, "field 'txtBigBed'", TextView.class);
  }

  @Override
  public void unbind() {
    CateAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtBigBed = null;
  }
}
