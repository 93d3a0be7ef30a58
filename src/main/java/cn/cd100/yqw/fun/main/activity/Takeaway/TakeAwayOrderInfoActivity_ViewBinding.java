/*
 * Wires TakeAwayOrderInfoActivity's view fields to views in its layout and hooks six of them (the
 * back icon, tvSH, tvPJ, tvFH, tvPayFee and tvCancel) to the activity's onViewClicked(View), which
 * must tell them apart by view id. Binding happens in the constructor, which uses the decor view
 * when only the activity is given. unbind then clears every field and listener. Each field
 * assigned in the constructor has a matching clear in unbind, and each stored View has its
 * listener removed, so the anonymous listeners that capture the activity are released.
 */
package cn.cd100.yqw.fun.main.activity.Takeaway;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.cd100.yqw.R;

public class TakeAwayOrderInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here means the bindings were already cleared.
   */
  private TakeAwayOrderInfoActivity target;

  /**
   * Each of these View fields keeps a clickable view only so that unbind can detach its listener
   * later.
   */
  private View ivBackView;

  private View tvSHView;

  private View tvPJView;

  private View tvFHView;

  private View tvPayFeeView;

  private View tvCancelView;

  public TakeAwayOrderInfoActivity_ViewBinding(TakeAwayOrderInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TakeAwayOrderInfoActivity_ViewBinding(final TakeAwayOrderInfoActivity target, View source) {
    // Stored first so that unbind can later take it back and clear it.
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source, and castView throws if the view is
    // not the declared type. A layout change that renames or retypes a view therefore fails here
    // at bind time, not later with a null field.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener drops a second tap that arrives before the first is handled, so a
    // quick double tap triggers only one onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views are fetched and cast in one call and get no listener.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.titleText, "field 'titleText'", TextView.class);
    target.titleRightView = Utils.findRequiredViewAsType(source, R.id.titleRightView, "field 'titleRightView'", ImageView.class);
    target.imgType = Utils.findRequiredViewAsType(source, R.id.img_type, "field 'imgType'", ImageView.class);
    target.txtType = Utils.findRequiredViewAsType(source, R.id.txt_type, "field 'txtType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvSH, "field 'tvSH' and method 'onViewClicked'");
    target.tvSH = Utils.castView(view, R.id.tvSH, "field 'tvSH'", TextView.class);
    tvSHView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvPJ, "field 'tvPJ' and method 'onViewClicked'");
    target.tvPJ = Utils.castView(view, R.id.tvPJ, "field 'tvPJ'", TextView.class);
    tvPJView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvFH, "field 'tvFH' and method 'onViewClicked'");
    target.tvFH = Utils.castView(view, R.id.tvFH, "field 'tvFH'", TextView.class);
    tvFHView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvPayFee, "field 'tvPayFee' and method 'onViewClicked'");
    target.tvPayFee = Utils.castView(view, R.id.tvPayFee, "field 'tvPayFee'", TextView.class);
    tvPayFeeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tvCancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtPlayfs = Utils.findRequiredViewAsType(source, R.id.txt_playfs, "field 'txtPlayfs'", TextView.class);
    target.txtSPNum = Utils.findRequiredViewAsType(source, R.id.txt_SPNum, "field 'txtSPNum'", TextView.class);
    target.txtTypecount = Utils.findRequiredViewAsType(source, R.id.txt_typecount, "field 'txtTypecount'", TextView.class);
    // The RecyclerView is only found here; no adapter or layout manager is set in this class.
    target.rcyTakeAway = Utils.findRequiredViewAsType(source, R.id.rcy_takeAway, "field 'rcyTakeAway'", RecyclerView.class);
    target.txtBZmoney = Utils.findRequiredViewAsType(source, R.id.txt_bz_money, "field 'txtBZmoney'", TextView.class);
    target.txtPsMoney = Utils.findRequiredViewAsType(source, R.id.txt_Ps_money, "field 'txtPsMoney'", TextView.class);
    target.txtYhMoney = Utils.findRequiredViewAsType(source, R.id.txt_yh_money, "field 'txtYhMoney'", TextView.class);
    target.txtHJMoney = Utils.findRequiredViewAsType(source, R.id.txt_hj_money, "field 'txtHJMoney'", TextView.class);
    target.txtAllMoney = Utils.findRequiredViewAsType(source, R.id.txt_all_money, "field 'txtAllMoney'", TextView.class);
    target.txtLY = Utils.findRequiredViewAsType(source, R.id.txt_ly, "field 'txtLY'", TextView.class);
    target.tvAddr = Utils.findRequiredViewAsType(source, R.id.tv_addr, "field 'tvAddr'", TextView.class);
    target.txtNAP = Utils.findRequiredViewAsType(source, R.id.txt_nap, "field 'txtNAP'", TextView.class);
    target.txtTime = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'txtTime'", TextView.class);
    target.layArriveDate = Utils.findRequiredViewAsType(source, R.id.lay_arriveDate, "field 'layArriveDate'", LinearLayout.class);
    target.txtFS = Utils.findRequiredViewAsType(source, R.id.txt_fs, "field 'txtFS'", TextView.class);
    target.txtDDH = Utils.findRequiredViewAsType(source, R.id.txt_DDH, "field 'txtDDH'", TextView.class);
    target.txtXDTime = Utils.findRequiredViewAsType(source, R.id.txt_xdTime, "field 'txtXDTime'", TextView.class);
  }

  @Override
  public void unbind() {
    // Reads the field into a local before nulling it, so the rest of the method still has the
    // activity while a repeated call sees null and throws.
    TakeAwayOrderInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the bound views.
    target.ivBack = null;
    target.titleText = null;
    target.titleRightView = null;
    target.imgType = null;
    target.txtType = null;
    target.tvSH = null;
    target.tvPJ = null;
    target.tvFH = null;
    target.tvPayFee = null;
    target.tvCancel = null;
    target.txtPlayfs = null;
    target.txtSPNum = null;
    target.txtTypecount = null;
    target.rcyTakeAway = null;
    target.txtBZmoney = null;
    target.txtPsMoney = null;
    target.txtYhMoney = null;
    target.txtHJMoney = null;
    target.txtAllMoney = null;
    target.txtLY = null;
    target.tvAddr = null;
    target.txtNAP = null;
    target.txtTime = null;
    target.layArriveDate = null;
    target.txtFS = null;
    target.txtDDH = null;
    target.txtXDTime = null;

    // Listeners are removed before the references are dropped; after this, taps on these views
    // call nothing.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvSHView.setOnClickListener(null);
    tvSHView = null;
    tvPJView.setOnClickListener(null);
    tvPJView = null;
    tvFHView.setOnClickListener(null);
    tvFHView = null;
    tvPayFeeView.setOnClickListener(null);
    tvPayFeeView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
