/*
 * Connects EditShopCartActivity's view fields to views found by id in its layout, and sends clicks
 * on three of those views to the activity's onClick. The constructor that takes only the activity
 * searches the activity window's decor view. unbind reverses the work: it nulls each bound field
 * on the activity and detaches the three listeners. It may run only once per binding.
 */
package cn.cd100.yqw.fun.main.activity.Takeaway;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.cd100.yqw.R;

public class EditShopCartActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind, so a null value marks a binding that has already
   * been released.
   */
  private EditShopCartActivity target;

  /**
   * This field and the two below keep the click-bound views (the back arrow, txtModify and
   * txtPlay, in that order) so that unbind can remove their listeners.
   */
  private View view2131296621;

  private View view2131297354;

  private View view2131297377;

  @UiThread
  public EditShopCartActivity_ViewBinding(EditShopCartActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditShopCartActivity_ViewBinding(final EditShopCartActivity target, View source) {
    this.target = target;

    View view;
    // ButterKnife's required lookups fail with an error naming the field when the id is absent
    // from the layout, so a layout missing any of these ids stops binding there.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131296621 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a rapid double
    // tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titleRightView = Utils.findRequiredViewAsType(source, R.id.titleRightView, "field 'titleRightView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.txtModify, "field 'txtModify' and method 'onClick'");
    target.txtModify = Utils.castView(view, R.id.txtModify, "field 'txtModify'", TextView.class);
    view2131297354 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rcyView = Utils.findRequiredViewAsType(source, R.id.rcyView, "field 'rcyView'", RecyclerView.class);
    target.checkSelect = Utils.findRequiredViewAsType(source, R.id.check_select, "field 'checkSelect'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.txtPlay, "field 'txtPlay' and method 'onClick'");
    target.txtPlay = Utils.castView(view, R.id.txtPlay, "field 'txtPlay'", TextView.class);
    view2131297377 = view;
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
    EditShopCartActivity target = this.target;
    // A second call throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.ivBack = null;
    target.titleRightView = null;
    target.txtModify = null;
    target.rcyView = null;
    target.checkSelect = null;
    target.txtPlay = null;

    // Removing the listeners drops the anonymous handlers' references to the activity, so the
    // views no longer keep it reachable.
    view2131296621.setOnClickListener(null);
    view2131296621 = null;
    view2131297354.setOnClickListener(null);
    view2131297354 = null;
    view2131297377.setOnClickListener(null);
    view2131297377 = null;
  }
}
