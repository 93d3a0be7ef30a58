/*
 * Connects a Binder_Act screen's views to its fields and its onViewClicked handler, and releases
 * them in unbind. The two-argument constructor fills four fields and puts debouncing listeners on
 * three views: titleRightView, tvBinder and iv_back. iv_back has no field of its own. Each click
 * view is stored so unbind can remove its listener. unbind clears target, so calling it twice
 * throws.
 */
package cn.cd100.yqw.fun.main.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.cd100.yqw.R;

public class Binder_Act_ViewBinding implements Unbinder {
  /**
   * Bound activity. unbind sets it to null, and that null marks the binding as cleared.
   */
  private Binder_Act target;

  /**
   * Click views held only so that unbind can detach their listeners.
   */
  private View titleRightClickView;
  private View tvBinderClickView;
  private View ivBackClickView;

  public Binder_Act_ViewBinding(Binder_Act target) {
    // Looks up views from the decor view, so the layout has to be set before this constructor
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public Binder_Act_ViewBinding(final Binder_Act target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException, quoting the field, when the id is missing or the view has the
    // wrong type.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.titleRightView, "field 'titleRightView' and method 'onViewClicked'");
    target.titleRightView = Utils.castView(view, R.id.titleRightView, "field 'titleRightView'", ImageView.class);
    titleRightClickView = view;
    // Every listener here forwards to the same onViewClicked. That method switches on view id, and
    // titleRightView has no case there.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The invitation input gets only a field. binder reads its text when tvBinder is clicked.
    target.edInvtationCode = Utils.findRequiredViewAsType(source, R.id.edInvtationCode, "field 'edInvtationCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvBinder, "field 'tvBinder' and method 'onViewClicked'");
    target.tvBinder = Utils.castView(view, R.id.tvBinder, "field 'tvBinder'", TextView.class);
    tvBinderClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_back is looked up only to attach a listener, so the lookup text names only the method.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    Binder_Act target = this.target;
    // A second unbind reaches this throw because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields drops the activity's references to views of a destroyed screen.
    target.titleText = null;
    target.titleRightView = null;
    target.edInvtationCode = null;
    target.tvBinder = null;

    // Listeners come off before the references are nulled, so no click can reach the unbound
    // activity.
    titleRightClickView.setOnClickListener(null);
    titleRightClickView = null;
    tvBinderClickView.setOnClickListener(null);
    tvBinderClickView = null;
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
  }
}
