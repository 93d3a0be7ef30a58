/*
 * Finds the single image view of an ImagerDetialAdapter row by id and stores it on the holder,
 * clearing it on unbind.
 */
package cn.cd100.yqw.fun.main.home.shopmall.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.cd100.yqw.R;

public class ImagerDetialAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ImagerDetialAdapter.ViewHolder target;

  @UiThread
  public ImagerDetialAdapter$ViewHolder_ViewBinding(ImagerDetialAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
  }

  @Override
  public void unbind() {
    ImagerDetialAdapter.ViewHolder target = this.target;
    // Calling unbind again after the target was cleared throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
  }
}
