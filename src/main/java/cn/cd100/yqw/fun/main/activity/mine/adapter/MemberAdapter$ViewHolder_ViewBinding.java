/*
 * Binds the views of one member list row to a MemberAdapter.ViewHolder. The constructor looks up
 * each required child of the row view by id, checks its class and stores it in the holder's field.
 * unbind then clears those same fields, and it can succeed only once per binding.
 */
package cn.cd100.yqw.fun.main.activity.mine.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.cd100.yqw.R;

public class MemberAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MemberAdapter.ViewHolder target;

  /**
   * Each lookup fails at once if source has no view with that id, or if the view found is not of
   * the given class. The quoted field name is used in that error.
   */
  public MemberAdapter$ViewHolder_ViewBinding(MemberAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivMember = Utils.findRequiredViewAsType(source, R.id.ivMember, "field 'ivMember'", ImageView.class);
    target.tvLevealName = Utils.findRequiredViewAsType(source, R.id.tvLevealName, "field 'tvLevealName'", TextView.class);
    target.tvMemberContent = Utils.findRequiredViewAsType(source, R.id.tvMemberContent, "field 'tvMemberContent'", TextView.class);
    target.tvRecord = Utils.findRequiredViewAsType(source, R.id.tvRecord, "field 'tvRecord'", TextView.class);
    target.rlayMemOpen1 = Utils.findRequiredViewAsType(source, R.id.rlayMemOpen1, "field 'rlayMemOpen1'", RelativeLayout.class);
    target.layBg = Utils.findRequiredViewAsType(source, R.id.layBg, "field 'layBg'", LinearLayout.class);
    target.imgJoinA = Utils.findRequiredViewAsType(source, R.id.imgJoinA, "field 'imgJoinA'", ImageView.class);
  }

  @Override
  public void unbind() {
    MemberAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws here instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivMember = null;
    target.tvLevealName = null;
    target.tvMemberContent = null;
    target.tvRecord = null;
    target.rlayMemOpen1 = null;
    target.layBg = null;
    target.imgJoinA = null;
  }
}
