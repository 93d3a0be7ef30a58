/*
 * Binds the registration screen's views. The constructor looks up each required view by id,
 * assigns it to the activity's fields, and wires the code, back and register buttons to
 * onViewClicked. unbind then clears those fields and listeners. The one-argument constructor uses
 * the window's decor view as the source, so the content view must be set first. A missing id or
 * wrong view type fails at bind time.
 */
package cn.cd100.yqw.fun.main.login_info;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.cd100.yqw.R;

public class Register_Act_ViewBinding implements Unbinder {
  private Register_Act target;

  private View tvGetCodeView;

  private View ivBackView;

  private View tvRegistsView;

  public Register_Act_ViewBinding(Register_Act target) {
    this(target, target.getWindow().getDecorView());
  }

  public Register_Act_ViewBinding(final Register_Act target, View source) {
    this.target = target;

    View view;
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.edRegistTel = Utils.findRequiredViewAsType(source, R.id.edRegistTel, "field 'edRegistTel'", EditText.class);
    target.edCode = Utils.findRequiredViewAsType(source, R.id.edCode, "field 'edCode'", EditText.class);
    // This view is both a field and a click target. It is found once as a plain View, cast for
    // tvYzm, and kept in tvGetCodeView so unbind can clear its listener.
    view = Utils.findRequiredView(source, R.id.tvGetCode, "field 'tvYzm' and method 'onViewClicked'");
    target.tvYzm = Utils.castView(view, R.id.tvGetCode, "field 'tvYzm'", TextView.class);
    tvGetCodeView = view;
    // The debouncing listener ignores a click that arrives while an earlier one is still being
    // handled, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edRegistPwd = Utils.findRequiredViewAsType(source, R.id.edRegistPwd, "field 'edRegistPwd'", EditText.class);
    target.edRegistAgainPwd = Utils.findRequiredViewAsType(source, R.id.edRegistAgainPwd, "field 'edRegistAgainPwd'", EditText.class);
    // Back and register have no activity fields. Their views are kept only so unbind can remove
    // their listeners.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRegists, "method 'onViewClicked'");
    tvRegistsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    Register_Act target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.edRegistTel = null;
    target.edCode = null;
    target.tvYzm = null;
    target.edRegistPwd = null;
    target.edRegistAgainPwd = null;

    tvGetCodeView.setOnClickListener(null);
    tvGetCodeView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvRegistsView.setOnClickListener(null);
    tvRegistsView = null;
  }
}
