/*
 * Binds the row's edtRZ EditText into a CheckInAdapter.ViewHolder and clears it in unbind(). A
 * second unbind() call throws because target is already null.
 */
package cn.cd100.yqw.fun.main.activity.Book.adapter;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.cd100.yqw.R;

public class CheckInAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CheckInAdapter.ViewHolder target;

  public CheckInAdapter$ViewHolder_ViewBinding(CheckInAdapter.ViewHolder target, View source) {
    this.target = target;

    target.edtRZ = Utils.findRequiredViewAsType(source, R.id.edtRZ, "field 'edtRZ'", EditText.class);
  }

  @Override
  public void unbind() {
    CheckInAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtRZ = null;
  }
}
