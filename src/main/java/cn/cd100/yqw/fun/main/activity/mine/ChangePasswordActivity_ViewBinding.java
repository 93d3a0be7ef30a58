/*
 * Connects a ChangePasswordActivity's views to its fields and its onClick handler, and releases
 * them in unbind. The two-argument constructor fills seven fields: the title views, the three
 * password inputs and the save button. Only iv_back and txtSave get debouncing listeners. Those
 * two click views are stored so unbind can detach them. unbind clears target, so a second call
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

public class ChangePasswordActivity_ViewBinding implements Unbinder {
  /**
   * Bound activity. It is nulled in unbind, which uses that null to detect a repeated call.
   */
  private ChangePasswordActivity target;

  /**
   * Kept only so unbind can remove the listeners on these two views.
   */
  private View ivBackClickView;
  private View txtSaveClickView;

  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target) {
    // Starts the lookups from the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public ChangePasswordActivity_ViewBinding(final ChangePasswordActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming the field when the id is missing or is not a TextView.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    // iv_back is both a field and a click source, so one lookup serves the cast and the listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackClickView = view;
    // The debouncing listener drops rapid repeat taps before they reach onClick, which switches on
    // the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // titleRightView is only a field, so clicks on it reach no handler.
    target.titleRightView = Utils.findRequiredViewAsType(source, R.id.titleRightView, "field 'titleRightView'", ImageView.class);
    target.edtOld = Utils.findRequiredViewAsType(source, R.id.edtOld, "field 'edtOld'", EditText.class);
    target.edtNew = Utils.findRequiredViewAsType(source, R.id.edtNew, "field 'edtNew'", EditText.class);
    target.edtAgin = Utils.findRequiredViewAsType(source, R.id.edtAgin, "field 'edtAgin'", EditText.class);
    view = Utils.findRequiredView(source, R.id.txtSave, "field 'txtSave' and method 'onClick'");
    target.txtSave = Utils.castView(view, R.id.txtSave, "field 'txtSave'", TextView.class);
    txtSaveClickView = view;
    // A click on txtSave reaches the changePwd case in onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChangePasswordActivity target = this.target;
    // Reached on a second unbind, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field releases the activity's references to the torn-down views.
    target.titleText = null;
    target.ivBack = null;
    target.titleRightView = null;
    target.edtOld = null;
    target.edtNew = null;
    target.edtAgin = null;
    target.txtSave = null;

    // Listeners are removed before the references are dropped, so a late click cannot reach the
    // unbound activity.
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
    txtSaveClickView.setOnClickListener(null);
    txtSaveClickView = null;
  }
}
