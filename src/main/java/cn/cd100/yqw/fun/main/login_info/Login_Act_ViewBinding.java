/*
 * Connects a Login_Act to its layout. The constructor fills the account and password inputs, the
 * checkbox, and four text views: login, forgot password, phone login and the agreement line. It
 * wires six clickable views, those four plus the back icon and the register view, to the single
 * onViewClicked, which acts according to the view id. unbind clears each field and detaches all
 * six listeners, and throws if it is called again.
 */
package cn.cd100.yqw.fun.main.login_info;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.cd100.yqw.R;

public class Login_Act_ViewBinding implements Unbinder {
  private Login_Act target;

  /**
   * These fields keep each clicked view so that unbind can remove its listener.
   */
  private View view2131297141;

  private View view2131297125;

  private View view2131297227;

  private View view2131297181;

  private View view2131296621;

  private View view2131297188;

  /**
   * The one-argument form searches the whole window through the decor view.
   */
  public Login_Act_ViewBinding(Login_Act target) {
    this(target, target.getWindow().getDecorView());
  }

  public Login_Act_ViewBinding(final Login_Act target, View source) {
    this.target = target;

    View view;
    // Required lookups fail at once if an id is missing or has the wrong view type.
    target.edAccount = Utils.findRequiredViewAsType(source, R.id.edAccount, "field 'edAccount'", EditText.class);
    target.edPwd = Utils.findRequiredViewAsType(source, R.id.edPwd, "field 'edPwd'", EditText.class);
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    // For views that are both a field and a click target, one findRequiredView result is cast with
    // castView and then wired, so the view is looked up only once.
    view = Utils.findRequiredView(source, R.id.tvLogin, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = Utils.castView(view, R.id.tvLogin, "field 'tvLogin'", TextView.class);
    view2131297141 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap on login does not send
    // two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvForgetPwd, "field 'tvForgetPwd' and method 'onViewClicked'");
    target.tvForgetPwd = Utils.castView(view, R.id.tvForgetPwd, "field 'tvForgetPwd'", TextView.class);
    view2131297125 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvTelLogin, "field 'tvTelLogin' and method 'onViewClicked'");
    target.tvTelLogin = Utils.castView(view, R.id.tvTelLogin, "field 'tvTelLogin'", TextView.class);
    view2131297227 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvPrivate gets a view-level click listener here as well as the spans set on it in init.
    view = Utils.findRequiredView(source, R.id.tvPrivate, "field 'tvPrivate' and method 'onViewClicked'");
    target.tvPrivate = Utils.castView(view, R.id.tvPrivate, "field 'tvPrivate'", TextView.class);
    view2131297181 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back icon and the register view are wired for clicks only and are not stored in activity
    // fields.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131296621 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRegist, "method 'onViewClicked'");
    view2131297188 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    Login_Act target = this.target;
    // A cleared binding has a null target, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's view fields are nulled first, and then each listener is detached.
    target.edAccount = null;
    target.edPwd = null;
    target.checkbox = null;
    target.tvLogin = null;
    target.tvForgetPwd = null;
    target.tvTelLogin = null;
    target.tvPrivate = null;

    view2131297141.setOnClickListener(null);
    view2131297141 = null;
    view2131297125.setOnClickListener(null);
    view2131297125 = null;
    view2131297227.setOnClickListener(null);
    view2131297227 = null;
    view2131297181.setOnClickListener(null);
    view2131297181 = null;
    view2131296621.setOnClickListener(null);
    view2131296621 = null;
    view2131297188.setOnClickListener(null);
    view2131297188 = null;
  }
}
