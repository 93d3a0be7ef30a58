/*
 * Connects UseCouponActivity's eleven fields to the inflated layout and sends clicks on back,
 * title-right, the three tab labels and OK to the activity's onClick. Each required view is looked
 * up under the source view, and a missing view or a wrong type throws with the quoted field
 * description. v1, v2 and v3 are plain View fields, so they are bound without a cast or a
 * listener. The six clickable views are kept in fields so unbind can detach their listeners, and
 * unbind may run only once.
 */
package cn.cd100.yqw.fun.main.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.cd100.yqw.R;

public class UseCouponActivity_ViewBinding implements Unbinder {
  private UseCouponActivity target;

  /**
   * Six fields hold the clickable views; each is set once in the two-argument constructor and read
   * only by unbind.
   */
  private View view2131296621;

  private View view2131297036;

  private View view2131297410;

  private View view2131297327;

  private View view2131297411;

  private View view2131297364;

  @UiThread
  public UseCouponActivity_ViewBinding(UseCouponActivity target) {
    // Searches under the window's decor view, so the activity's layout must be set before binding
    // or every required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UseCouponActivity_ViewBinding(final UseCouponActivity target, View source) {
    this.target = target;

    View view;
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131296621 = view;
    // DebouncingOnClickListener drops a click that follows another before input is re-enabled, so
    // a quick double tap on OK does not open two dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // titleRightView gets a click listener too, but the activity's onClick has no case for it, so
    // its taps have no effect.
    view = Utils.findRequiredView(source, R.id.titleRightView, "field 'titleRightView' and method 'onClick'");
    target.titleRightView = Utils.castView(view, R.id.titleRightView, "field 'titleRightView'", ImageView.class);
    view2131297036 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // All tab labels and underlines must be assigned before init calls onClick(txtUnused), because
    // setSelectde reads every one of them. ButterKnife.bind at the top of init ensures this.
    view = Utils.findRequiredView(source, R.id.txtUnused, "field 'txtUnused' and method 'onClick'");
    target.txtUnused = Utils.castView(view, R.id.txtUnused, "field 'txtUnused'", TextView.class);
    view2131297410 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtExpired, "field 'txtExpired' and method 'onClick'");
    target.txtExpired = Utils.castView(view, R.id.txtExpired, "field 'txtExpired'", TextView.class);
    view2131297327 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtUsed, "field 'txtUsed' and method 'onClick'");
    target.txtUsed = Utils.castView(view, R.id.txtUsed, "field 'txtUsed'", TextView.class);
    view2131297411 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound with findRequiredView and no type check because these fields are typed View; they are
    // underlines and take no clicks.
    target.v1 = Utils.findRequiredView(source, R.id.v1, "field 'v1'");
    target.v2 = Utils.findRequiredView(source, R.id.v2, "field 'v2'");
    target.v3 = Utils.findRequiredView(source, R.id.v3, "field 'v3'");
    // The list is bound without a listener; the activity only sets its layout manager.
    target.rcyView = Utils.findRequiredViewAsType(source, R.id.rcyView, "field 'rcyView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.txtOk, "field 'txtOk' and method 'onClick'");
    target.txtOk = Utils.castView(view, R.id.txtOk, "field 'txtOk'", TextView.class);
    view2131297364 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UseCouponActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of working on fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.ivBack = null;
    target.titleRightView = null;
    target.txtUnused = null;
    target.txtExpired = null;
    target.txtUsed = null;
    target.v1 = null;
    target.v2 = null;
    target.v3 = null;
    target.rcyView = null;
    target.txtOk = null;

    // Detaching each listener drops its captured reference to the activity before the stored view
    // is nulled.
    view2131296621.setOnClickListener(null);
    view2131296621 = null;
    view2131297036.setOnClickListener(null);
    view2131297036 = null;
    view2131297410.setOnClickListener(null);
    view2131297410 = null;
    view2131297327.setOnClickListener(null);
    view2131297327 = null;
    view2131297411.setOnClickListener(null);
    view2131297411 = null;
    view2131297364.setOnClickListener(null);
    view2131297364 = null;
  }
}
