/*
 * Connects OrderDetial_Act to its layout in one pass. Twenty-one required views are found by id
 * and stored into the activity's fields. Seven views get debouncing click listeners that forward
 * to onViewClicked: six that are also fields, plus iv_back. The clickable views are also kept here
 * so that unbind can detach their listeners. unbind clears the target first, so a second call
 * throws; it then nulls every field and listener.
 */
package cn.cd100.yqw.fun.main.home.shopmall;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.cd100.yqw.R;

public class OrderDetial_Act_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; null marks the bindings as cleared.
   */
  private OrderDetial_Act target;

  /**
   * Each of these seven references exists only so that unbind can remove the listener it set.
   */
  private View tvWLView;

  private View tvSHView;

  private View tvFHView;

  private View tvPJView;

  private View tvCancelView;

  private View tvPayFeeView;

  private View ivBackView;

  /**
   * Looks views up from the window's decor view, so the activity's content view must already be
   * set.
   */
  public OrderDetial_Act_ViewBinding(OrderDetial_Act target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing id or a wrong view type throws here, so the constructor never finishes with a
   * half-bound screen.
   */
  public OrderDetial_Act_ViewBinding(final OrderDetial_Act target, View source) {
    this.target = target;

    View view;
    target.rcyOrderDetial = Utils.findRequiredViewAsType(source, R.id.rcyOrderDetial, "field 'rcyOrderDetial'", RecyclerView.class);
    // Each clickable field follows the same pattern: find, cast, remember, then attach a listener
    // that calls target.onViewClicked with the clicked view. The activity tells the buttons apart
    // by id.
    view = Utils.findRequiredView(source, R.id.tvWL, "field 'tvWL' and method 'onViewClicked'");
    target.tvWL = Utils.castView(view, R.id.tvWL, "field 'tvWL'", TextView.class);
    tvWLView = view;
    // DebouncingOnClickListener ignores a rapid repeat tap, so a double tap does not run
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSH, "field 'tvSH' and method 'onViewClicked'");
    target.tvSH = Utils.castView(view, R.id.tvSH, "field 'tvSH'", TextView.class);
    tvSHView = view;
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
    view = Utils.findRequiredView(source, R.id.tvPJ, "field 'tvPJ' and method 'onViewClicked'");
    target.tvPJ = Utils.castView(view, R.id.tvPJ, "field 'tvPJ'", TextView.class);
    tvPJView = view;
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
    // tvPayFee is wired like the others; onViewClicked decides what a click does.
    view = Utils.findRequiredView(source, R.id.tvPayFee, "field 'tvPayFee' and method 'onViewClicked'");
    target.tvPayFee = Utils.castView(view, R.id.tvPayFee, "field 'tvPayFee'", TextView.class);
    tvPayFeeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on the views are display-only: they are found and cast, with no listener.
    target.layPaySide = Utils.findRequiredViewAsType(source, R.id.layPaySide, "field 'layPaySide'", LinearLayout.class);
    target.tvPaySide = Utils.findRequiredViewAsType(source, R.id.tvPaySide, "field 'tvPaySide'", TextView.class);
    target.tvExpressFee = Utils.findRequiredViewAsType(source, R.id.tvExpressFee, "field 'tvExpressFee'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.totalInfo = Utils.findRequiredViewAsType(source, R.id.totalInfo, "field 'totalInfo'", TextView.class);
    target.tvWaitPay = Utils.findRequiredViewAsType(source, R.id.tvWaitPay, "field 'tvWaitPay'", TextView.class);
    target.edRemark = Utils.findRequiredViewAsType(source, R.id.edRemark, "field 'edRemark'", EditText.class);
    // The id here is titleText, unlike title_text in the evaluate screen's binding.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.titleText, "field 'titleText'", TextView.class);
    target.tvOrderState = Utils.findRequiredViewAsType(source, R.id.tvOrderState, "field 'tvOrderState'", TextView.class);
    target.tvAddr = Utils.findRequiredViewAsType(source, R.id.tvAddr, "field 'tvAddr'", TextView.class);
    target.tvCreatDate = Utils.findRequiredViewAsType(source, R.id.tvCreatDate, "field 'tvCreatDate'", TextView.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tvOrderNum, "field 'tvOrderNum'", TextView.class);
    target.tvNeedPay = Utils.findRequiredViewAsType(source, R.id.tvNeedPay, "field 'tvNeedPay'", TextView.class);
    target.tvArriveDate = Utils.findRequiredViewAsType(source, R.id.tvArriveDate, "field 'tvArriveDate'", TextView.class);
    // iv_back is clickable but has no field, so only its View reference is kept.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Must run at most once, and only after the constructor has completed.
   */
  @Override
  public void unbind() {
    OrderDetial_Act target = this.target;
    // Copying the target into a local before nulling the field lets the rest of the method still
    // clear the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to every bound view.
    target.rcyOrderDetial = null;
    target.tvWL = null;
    target.tvSH = null;
    target.tvFH = null;
    target.tvPJ = null;
    target.tvCancel = null;
    target.tvPayFee = null;
    target.layPaySide = null;
    target.tvPaySide = null;
    target.tvExpressFee = null;
    target.tvName = null;
    target.totalInfo = null;
    target.tvWaitPay = null;
    target.edRemark = null;
    target.titleText = null;
    target.tvOrderState = null;
    target.tvAddr = null;
    target.tvCreatDate = null;
    target.tvOrderNum = null;
    target.tvNeedPay = null;
    target.tvArriveDate = null;

    // Listeners are detached before the references are dropped. Each one forwarded to the target,
    // which would otherwise stay reachable from the views.
    tvWLView.setOnClickListener(null);
    tvWLView = null;
    tvSHView.setOnClickListener(null);
    tvSHView = null;
    tvFHView.setOnClickListener(null);
    tvFHView = null;
    tvPJView.setOnClickListener(null);
    tvPJView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvPayFeeView.setOnClickListener(null);
    tvPayFeeView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
