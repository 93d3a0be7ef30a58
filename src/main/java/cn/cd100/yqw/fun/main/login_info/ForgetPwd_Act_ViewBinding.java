/*
 * Connects a ForgetPwd_Act to its layout. The constructor fills the phone, password,
 * repeat-password and code inputs plus the title, and binds the get-code view as the tvYzm field.
 * It sends clicks on get-code, back and submit to onViewClicked, which tells them apart by id.
 * unbind clears every field and detaches the three listeners, and may run only once.
 */
package cn.cd100.yqw.fun.main.login_info;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.cd100.yqw.R;

public class ForgetPwd_Act_ViewBinding implements Unbinder {
  private ForgetPwd_Act target;

  /**
   * Each clickable view is kept so that unbind can detach its listener.
   */
  private View view2131297127;

  private View view2131296621;

  private View view2131297189;

  /**
   * With no root given, lookups search the activity's whole window through its decor view.
   */
  public ForgetPwd_Act_ViewBinding(ForgetPwd_Act target) {
    this(target, target.getWindow().getDecorView());
  }

  public ForgetPwd_Act_ViewBinding(final ForgetPwd_Act target, View source) {
    this.target = target;

    View view;
    // A required lookup fails at once when the id is absent or the view has another type.
    target.edRegistTel = Utils.findRequiredViewAsType(source, R.id.edRegistTel, "field 'edRegistTel'", EditText.class);
    target.edRegistPwd = Utils.findRequiredViewAsType(source, R.id.edRegistPwd, "field 'edRegistPwd'", EditText.class);
    target.edRegistAgainPwd = Utils.findRequiredViewAsType(source, R.id.edRegistAgainPwd, "field 'edRegistAgainPwd'", EditText.class);
    target.edCode = Utils.findRequiredViewAsType(source, R.id.edCode, "field 'edCode'", EditText.class);
    // One lookup serves both the tvYzm field and the click handler; castView then checks that it
    // is a TextView.
    view = Utils.findRequiredView(source, R.id.tvGetCode, "field 'tvYzm' and method 'onViewClicked'");
    target.tvYzm = Utils.castView(view, R.id.tvGetCode, "field 'tvYzm'", TextView.class);
    view2131297127 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so one tap cannot send two code
    // requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    // The back icon is not stored in any activity field; it is only wired for clicks.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131296621 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The submit view also goes through onViewClicked, which calls Register for this id.
    view = Utils.findRequiredView(source, R.id.tvRegists, "method 'onViewClicked'");
    view2131297189 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ForgetPwd_Act target = this.target;
    // Calling unbind twice throws rather than clearing already-cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edRegistTel = null;
    target.edRegistPwd = null;
    target.edRegistAgainPwd = null;
    target.edCode = null;
    target.tvYzm = null;
    target.titleText = null;

    // Listeners are detached so the views no longer hold the closures that reference the activity.
    view2131297127.setOnClickListener(null);
    view2131297127 = null;
    view2131296621.setOnClickListener(null);
    view2131296621 = null;
    view2131297189.setOnClickListener(null);
    view2131297189 = null;
  }
}
