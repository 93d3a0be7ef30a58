/*
 * Binds SettingActivity's views. The constructor finds eleven field views plus txtBider under a
 * root view, stores the fields on the activity, and attaches debounced click listeners to eight
 * views, each forwarding to onClick(View). The layJy listener calls onClick(View) and then
 * onClick(), matching the two methods bound to that id. unbind nulls the eleven fields, detaches
 * all eight listeners, and throws if called twice.
 */
package cn.cd100.yqw.fun.main.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.cd100.yqw.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null value means the binding has been released.
   */
  private SettingActivity target;

  /**
   * Each view field below is kept only so that unbind can remove the listener it was given.
   */
  private View view2131296621;

  private View view2131297336;

  private View view2131297390;

  private View view2131297366;

  private View view2131297369;

  private View view2131296674;

  private View view2131296653;

  private View view2131297293;

  public SettingActivity_ViewBinding(SettingActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set,
    // or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    // The description string names both the field and the method, so the error for a missing view
    // reports every binding that needed it.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131296621 = view;
    // The listener closes over target, keeping the activity reachable from the view until unbind;
    // the debounced doClick passes the tapped view so onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titleRightView = Utils.findRequiredViewAsType(source, R.id.titleRightView, "field 'titleRightView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.txtInfo, "field 'txtInfo' and method 'onClick'");
    target.txtInfo = Utils.castView(view, R.id.txtInfo, "field 'txtInfo'", TextView.class);
    view2131297336 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtSafety, "field 'txtSafety' and method 'onClick'");
    target.txtSafety = Utils.castView(view, R.id.txtSafety, "field 'txtSafety'", TextView.class);
    view2131297390 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtOpinion, "field 'txtOpinion' and method 'onClick'");
    target.txtOpinion = Utils.castView(view, R.id.txtOpinion, "field 'txtOpinion'", TextView.class);
    view2131297366 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtOut, "field 'txtOut' and method 'onClick'");
    target.txtOut = Utils.castView(view, R.id.txtOut, "field 'txtOut'", TextView.class);
    view2131297369 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txtJy = Utils.findRequiredViewAsType(source, R.id.txtJy, "field 'txtJy'", TextView.class);
    // layJy carries two bindings, so its single listener runs both methods in order.
    view = Utils.findRequiredView(source, R.id.layJy, "field 'layJy', method 'onClick', and method 'onClick'");
    target.layJy = Utils.castView(view, R.id.layJy, "field 'layJy'", LinearLayout.class);
    view2131296674 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
        // Runs after onClick(View) has already started ChangeTransactionActivity.
        target.onClick();
      }
    });
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tvVersion, "field 'tvVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layCheck, "field 'layCheck' and method 'onClick'");
    target.layCheck = Utils.castView(view, R.id.layCheck, "field 'layCheck'", LinearLayout.class);
    view2131296653 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // txtBider is required for the click binding even though the activity has no field for it, so
    // a layout without it fails here.
    view = Utils.findRequiredView(source, R.id.txtBider, "method 'onClick'");
    view2131297293 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // Checking and then clearing target makes a second unbind fail at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the eleven fields are nulled; txtBider never had one.
    target.titleText = null;
    target.ivBack = null;
    target.titleRightView = null;
    target.txtInfo = null;
    target.txtSafety = null;
    target.txtOpinion = null;
    target.txtOut = null;
    target.txtJy = null;
    target.layJy = null;
    target.tvVersion = null;
    target.layCheck = null;

    // Detaching the listeners releases the anonymous classes that captured the activity.
    view2131296621.setOnClickListener(null);
    view2131296621 = null;
    view2131297336.setOnClickListener(null);
    view2131297336 = null;
    view2131297390.setOnClickListener(null);
    view2131297390 = null;
    view2131297366.setOnClickListener(null);
    view2131297366 = null;
    view2131297369.setOnClickListener(null);
    view2131297369 = null;
    view2131296674.setOnClickListener(null);
    view2131296674 = null;
    view2131296653.setOnClickListener(null);
    view2131296653 = null;
    view2131297293.setOnClickListener(null);
    view2131297293 = null;
  }
}
