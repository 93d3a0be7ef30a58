/*
 * Wires the views of activity_my_group into MyGroupActivity's fields and sends clicks from five of
 * them to the activity's onClick. unbind reverses both, so the activity must not touch those
 * fields after it runs. Lookups go through ButterKnife's Utils, which throw if a required view is
 * missing or has the wrong type.
 */
package cn.cd100.yqw.fun.main.activity.mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.cd100.yqw.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyGroupActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can clear the activity's fields; it is set to null there to mark the bindings
   * as cleared.
   */
  private MyGroupActivity target;

  /**
   * The clickable views are kept separately so unbind can remove their listeners after the
   * target's fields are nulled.
   */
  private View ivBackView;
  private View rlayMoneyView;
  private View rlayPeopleView;
  private View txtSaveView;
  private View tvRightView;

  public MyGroupActivity_ViewBinding(MyGroupActivity target) {
    // Binds against the window's decor view, so all ids are looked up in the activity's whole view
    // tree.
    this(target, target.getWindow().getDecorView());
  }

  public MyGroupActivity_ViewBinding(final MyGroupActivity target, View source) {
    this.target = target;

    View view;
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // handled, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txtMoney = Utils.findRequiredViewAsType(source, R.id.txtMoney, "field 'txtMoney'", TextView.class);
    // rlayMoney and rlayPeople also send taps to onClick, but its switch has no case for their
    // ids.
    view = Utils.findRequiredView(source, R.id.rlayMoney, "field 'rlayMoney' and method 'onClick'");
    target.rlayMoney = Utils.castView(view, R.id.rlayMoney, "field 'rlayMoney'", RelativeLayout.class);
    rlayMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txtSum = Utils.findRequiredViewAsType(source, R.id.txtSum, "field 'txtSum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlayPeople, "field 'rlayPeople' and method 'onClick'");
    target.rlayPeople = Utils.castView(view, R.id.rlayPeople, "field 'rlayPeople'", RelativeLayout.class);
    rlayPeopleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rcyView = Utils.findRequiredViewAsType(source, R.id.rcyView, "field 'rcyView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.txtSave, "field 'txtSave' and method 'onClick'");
    target.txtSave = Utils.castView(view, R.id.txtSave, "field 'txtSave'", TextView.class);
    txtSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClick'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tvNoData, "field 'tvNoData'", TextView.class);
    target.layEmpty = Utils.findRequiredViewAsType(source, R.id.lay_empty, "field 'layEmpty'", RelativeLayout.class);
    target.smGroup = Utils.findRequiredViewAsType(source, R.id.smGroup, "field 'smGroup'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyGroupActivity target = this.target;
    // A second call to unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.ivBack = null;
    target.txtMoney = null;
    target.rlayMoney = null;
    target.txtSum = null;
    target.rlayPeople = null;
    target.rcyView = null;
    target.txtSave = null;
    target.tvRight = null;
    target.ivLogo = null;
    target.tvNoData = null;
    target.layEmpty = null;
    target.smGroup = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so the views no
    // longer reference it.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    rlayMoneyView.setOnClickListener(null);
    rlayMoneyView = null;
    rlayPeopleView.setOnClickListener(null);
    rlayPeopleView = null;
    txtSaveView.setOnClickListener(null);
    txtSaveView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
  }
}
