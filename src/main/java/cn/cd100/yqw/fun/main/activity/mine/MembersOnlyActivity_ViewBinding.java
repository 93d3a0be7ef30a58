/*
 * Looks up the title text, the back and right-side icons and the member list in a root view and
 * stores them in MembersOnlyActivity's fields. Clicks on both icons go to the activity's onClick
 * through a debouncing listener. unbind clears the fields and detaches the listeners, and it may
 * run only once.
 */
package cn.cd100.yqw.fun.main.activity.mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.cd100.yqw.R;

public class MembersOnlyActivity_ViewBinding implements Unbinder {
  private MembersOnlyActivity target;

  private View ivBackClickView;

  private View titleRightClickView;

  /**
   * Searches the window's decor view, so the activity's content view must be set before this runs.
   */
  public MembersOnlyActivity_ViewBinding(MembersOnlyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MembersOnlyActivity_ViewBinding(final MembersOnlyActivity target, View source) {
    this.target = target;

    View view;
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    // A required lookup fails with the quoted description if the layout has no view with this id.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // Kept here so unbind can still reach the view after it has cleared the activity's field.
    ivBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.titleRightView, "field 'titleRightView' and method 'onClick'");
    target.titleRightView = Utils.castView(view, R.id.titleRightView, "field 'titleRightView'", ImageView.class);
    titleRightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rcyMember = Utils.findRequiredViewAsType(source, R.id.rcyMember, "field 'rcyMember'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MembersOnlyActivity target = this.target;
    // A null target means unbind already ran, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.ivBack = null;
    target.titleRightView = null;
    target.rcyMember = null;

    // Listeners are removed only after the fields are cleared, which is why the click views are
    // held separately.
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
    titleRightClickView.setOnClickListener(null);
    titleRightClickView = null;
  }
}
