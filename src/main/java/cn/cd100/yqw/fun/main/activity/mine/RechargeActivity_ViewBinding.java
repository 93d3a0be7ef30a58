/*
 * Wires RechargeActivity's layout into its fields. The constructor looks up eleven views under a
 * root view, stores them on the activity, and attaches debounced click listeners to ivBack, layWay
 * and txtSave, all of which forward to the activity's single onClick(View). unbind reverses this:
 * it nulls the activity's fields and detaches the three listeners, and it may run only once per
 * binding.
 */
package cn.cd100.yqw.fun.main.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.cd100.yqw.R;

public class RechargeActivity_ViewBinding implements Unbinder {
  /**
   * Held so that unbind can clear the activity's fields; unbind sets it to null, which marks the
   * binding as released.
   */
  private RechargeActivity target;

  /**
   * Kept only so that unbind can remove this view's click listener; the same holds for the two
   * view fields below.
   */
  private View view2131296621;

  private View view2131296703;

  private View view2131297391;

  public RechargeActivity_ViewBinding(RechargeActivity target) {
    // Searches from the window's decor view, so every id is looked up across the whole window; the
    // activity's content view must already be set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public RechargeActivity_ViewBinding(final RechargeActivity target, View source) {
    this.target = target;

    View view;
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    // findRequiredView fails with an error quoting the description string if the id is absent, and
    // castView then checks the type; the raw view is kept for the listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131296621 = view;
    // The listener captures target, so the view keeps the activity reachable until unbind detaches
    // it; rapid repeated taps are filtered, and each tap reaches onClick with the tapped view so
    // the activity can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txtType = Utils.findRequiredViewAsType(source, R.id.txtType, "field 'txtType'", TextView.class);
    target.txtTypeOf = Utils.findRequiredViewAsType(source, R.id.txtTypeOf, "field 'txtTypeOf'", TextView.class);
    target.txtWay = Utils.findRequiredViewAsType(source, R.id.txtWay, "field 'txtWay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layWay, "field 'layWay' and method 'onClick'");
    target.layWay = Utils.castView(view, R.id.layWay, "field 'layWay'", LinearLayout.class);
    view2131296703 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edtPassword = Utils.findRequiredViewAsType(source, R.id.edtPassword, "field 'edtPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.txtSave, "field 'txtSave' and method 'onClick'");
    target.txtSave = Utils.castView(view, R.id.txtSave, "field 'txtSave'", TextView.class);
    view2131297391 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edtMoney = Utils.findRequiredViewAsType(source, R.id.edtMoney, "field 'edtMoney'", EditText.class);
    target.tvPaySide = Utils.findRequiredViewAsType(source, R.id.tvPaySide, "field 'tvPaySide'", TextView.class);
    target.layPwd = Utils.findRequiredViewAsType(source, R.id.layPwd, "field 'layPwd'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RechargeActivity target = this.target;
    // A second call finds target already null and throws, so each binding must be released exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.ivBack = null;
    target.txtType = null;
    target.txtTypeOf = null;
    target.txtWay = null;
    target.layWay = null;
    target.edtPassword = null;
    target.txtSave = null;
    target.edtMoney = null;
    target.tvPaySide = null;
    target.layPwd = null;

    // Removing the listeners drops the anonymous classes that hold the activity.
    view2131296621.setOnClickListener(null);
    view2131296621 = null;
    view2131296703.setOnClickListener(null);
    view2131296703 = null;
    view2131297391.setOnClickListener(null);
    view2131297391 = null;
  }
}
