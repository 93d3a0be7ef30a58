/*
 * Connects the profile screen's layout to PersonalnformationActivity. The constructor looks up
 * five text and image views by id and stores them in the activity's fields. It also routes clicks
 * on the back icon and the nickname row to the activity's onClick. unbind reverses both and may
 * run only once; after it, the activity's view fields are null.
 */
package cn.cd100.yqw.fun.main.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.cd100.yqw.R;

public class PersonalnformationActivity_ViewBinding implements Unbinder {
  private PersonalnformationActivity target;

  /**
   * Kept only so unbind can detach the listener; the activity has no field for this view.
   */
  private View ivBackView;

  private View layNickNameView;

  public PersonalnformationActivity_ViewBinding(PersonalnformationActivity target) {
    // With no explicit root, ids are searched from the window's decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public PersonalnformationActivity_ViewBinding(final PersonalnformationActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException naming the field if the id is missing from the
    // layout or has another type.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.evHead = Utils.findRequiredViewAsType(source, R.id.evHead, "field 'evHead'", ImageView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tvNickName, "field 'tvNickName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    target.tvMember = Utils.findRequiredViewAsType(source, R.id.tvMember, "field 'tvMember'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    // Both listeners call the same onClick with the clicked view, so the activity must tell them
    // apart by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layNickName, "method 'onClick'");
    layNickNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PersonalnformationActivity target = this.target;
    // Clearing target first makes a second call fail here instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.evHead = null;
    target.tvNickName = null;
    target.tvPhone = null;
    target.tvMember = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    layNickNameView.setOnClickListener(null);
    layNickNameView = null;
  }
}
