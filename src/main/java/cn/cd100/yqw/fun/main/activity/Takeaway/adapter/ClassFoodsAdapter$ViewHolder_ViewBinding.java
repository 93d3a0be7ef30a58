/*
 * Binds one ClassFoodsAdapter row holder to its indicator view and category name text, and clears
 * both on unbind; unbinding twice throws.
 */
package cn.cd100.yqw.fun.main.activity.Takeaway.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.cd100.yqw.R;

public class ClassFoodsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ClassFoodsAdapter.ViewHolder target;

  @UiThread
  public ClassFoodsAdapter$ViewHolder_ViewBinding(ClassFoodsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The indicator is bound as a plain View with no cast, so any view class can carry this ID.
    target.ivLine = Utils.findRequiredView(source, R.id.ivLine, "field 'ivLine'");
    target.tvClassName = Utils.findRequiredViewAsType(source, R.id.tvClassName, "field 'tvClassName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassFoodsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLine = null;
    target.tvClassName = null;
  }
}
