/*
 * Ties an order-submission activity of type SumitOrder_Act to its layout. The constructor finds
 * each required view by resource id, stores it in the activity, and gives eleven of them a
 * debounced click listener that calls the activity's onViewClicked with the clicked view. Each
 * listener-bearing view is also remembered in a field of this object. unbind undoes both steps
 * exactly once, so the required order is construct, use, then a single unbind.
 */
package cn.cd100.yqw.fun.main.home.shopmall;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.cd100.yqw.R;

/**
 * Unlike SumitOrderScroce_Act_ViewBinding, this binding makes layDate clickable, binds layPaySide
 * and has no layDD field.
 */
public class SumitOrder_Act_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null here means the bindings are already cleared.
   */
  private SumitOrder_Act target;

  /**
   * Mirrors the listener list in the constructor: every view given a listener has one field here
   * and one detach step in unbind.
   */
  private View ivBackClickView;
  private View tvYJClickView;
  private View tvZTClickView;
  private View tvArriveDateClickView;
  private View txtBZmoneyClickView;
  private View txtPlayClickView;
  private View tvPaySideClickView;
  private View layDateClickView;
  private View layAddrClickView;
  private View layMailClickView;
  private View layCouponClickView;

  /**
   * Uses the decor view of the activity's window as the search root, so call this only once the
   * content view is in place.
   */
  public SumitOrder_Act_ViewBinding(SumitOrder_Act target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws IllegalStateException if its id is missing or of the wrong type.
   * That aborts binding with the earlier fields and listeners already set.
   */
  public SumitOrder_Act_ViewBinding(final SumitOrder_Act target, View source) {
    this.target = target;

    View view;
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    // The view is fetched untyped first because it is used twice: cast into the ivBack field and
    // kept as ivBackClickView for the listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackClickView = view;
    // Debounced listeners share one gate across all views; after a click is handled, any other
    // debounced click before the main thread next runs its queue is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The activity receives the clicked view and has to branch on it; all eleven listeners
        // share this same call.
        target.onViewClicked(clicked);
      }
    });
    target.titleRightView = Utils.findRequiredViewAsType(source, R.id.titleRightView, "field 'titleRightView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tvYJ, "field 'tvYJ' and method 'onViewClicked'");
    target.tvYJ = Utils.castView(view, R.id.tvYJ, "field 'tvYJ'", TextView.class);
    tvYJClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvZT, "field 'tvZT' and method 'onViewClicked'");
    target.tvZT = Utils.castView(view, R.id.tvZT, "field 'tvZT'", TextView.class);
    tvZTClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.txtAddress = Utils.findRequiredViewAsType(source, R.id.txtAddress, "field 'txtAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvArriveDate, "field 'tvArriveDate' and method 'onViewClicked'");
    target.tvArriveDate = Utils.castView(view, R.id.tvArriveDate, "field 'tvArriveDate'", TextView.class);
    tvArriveDateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.txtPhone = Utils.findRequiredViewAsType(source, R.id.txtPhone, "field 'txtPhone'", EditText.class);
    target.layWm = Utils.findRequiredViewAsType(source, R.id.layWm, "field 'layWm'", LinearLayout.class);
    target.layFsPlay = Utils.findRequiredViewAsType(source, R.id.layFsPlay, "field 'layFsPlay'", LinearLayout.class);
    target.rcySubmitOrder = Utils.findRequiredViewAsType(source, R.id.rcySubmitOrder, "field 'rcySubmitOrder'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.txtBZmoney, "field 'txtBZmoney' and method 'onViewClicked'");
    target.txtBZmoney = Utils.castView(view, R.id.txtBZmoney, "field 'txtBZmoney'", TextView.class);
    txtBZmoneyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.txtPsMoney = Utils.findRequiredViewAsType(source, R.id.txtPsMoney, "field 'txtPsMoney'", TextView.class);
    target.edRemark = Utils.findRequiredViewAsType(source, R.id.edRemark, "field 'edRemark'", EditText.class);
    target.txtYhMoney = Utils.findRequiredViewAsType(source, R.id.txtYhMoney, "field 'txtYhMoney'", TextView.class);
    target.txtZFMoney = Utils.findRequiredViewAsType(source, R.id.txtZFMoney, "field 'txtZFMoney'", TextView.class);
    target.tvNeedPay = Utils.findRequiredViewAsType(source, R.id.tvNeedPay, "field 'tvNeedPay'", TextView.class);
    // tvTotal is looked up here between the pay amounts, earlier than in the other order binding;
    // lookup order only changes which missing id is reported first.
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tvTotal, "field 'tvTotal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txtPlay, "field 'txtPlay' and method 'onViewClicked'");
    target.txtPlay = Utils.castView(view, R.id.txtPlay, "field 'txtPlay'", TextView.class);
    txtPlayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvPaySide, "field 'tvPaySide' and method 'onViewClicked'");
    target.tvPaySide = Utils.castView(view, R.id.tvPaySide, "field 'tvPaySide'", TextView.class);
    tvPaySideClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // layDate gets a listener here, so a tap on the date row, not only on tvArriveDate, reaches
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.layDate, "field 'layDate' and method 'onViewClicked'");
    target.layDate = Utils.castView(view, R.id.layDate, "field 'layDate'", LinearLayout.class);
    layDateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layAddr, "field 'layAddr' and method 'onViewClicked'");
    target.layAddr = Utils.castView(view, R.id.layAddr, "field 'layAddr'", LinearLayout.class);
    layAddrClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // layPaySide has no listener of its own; of the pay-side views, only tvPaySide forwards
    // clicks.
    target.layPaySide = Utils.findRequiredViewAsType(source, R.id.layPaySide, "field 'layPaySide'", LinearLayout.class);
    target.txtFright = Utils.findRequiredViewAsType(source, R.id.txtFright, "field 'txtFright'", TextView.class);
    target.tvSendName = Utils.findRequiredViewAsType(source, R.id.tvSendName, "field 'tvSendName'", TextView.class);
    target.tvSendTel = Utils.findRequiredViewAsType(source, R.id.tvSendTel, "field 'tvSendTel'", TextView.class);
    target.tvSendAddr = Utils.findRequiredViewAsType(source, R.id.tvSendAddr, "field 'tvSendAddr'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layMail, "field 'layMail' and method 'onViewClicked'");
    target.layMail = Utils.castView(view, R.id.layMail, "field 'layMail'", LinearLayout.class);
    layMailClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layCoupon, "field 'layCoupon' and method 'onViewClicked'");
    target.layCoupon = Utils.castView(view, R.id.layCoupon, "field 'layCoupon'", LinearLayout.class);
    layCouponClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // This is the final lookup. If it fails, every listener above is already attached, yet the
    // binding object is never returned to its caller, so no unbind can detach them.
    target.layFright = Utils.findRequiredViewAsType(source, R.id.layFright, "field 'layFright'", LinearLayout.class);
  }

  /**
   * Clears state in the order target, view fields, listeners; after it returns, the binding cannot
   * be reused.
   */
  @Override
  public void unbind() {
    SumitOrder_Act target = this.target;
    // Guards against a repeat call: the first unbind leaves target null, and the second throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first so the guard holds even if a later step in this method throws.
    this.target = null;

    // Activity code that touches these fields after unbind will see null.
    target.titleText = null;
    target.ivBack = null;
    target.titleRightView = null;
    target.tvYJ = null;
    target.tvZT = null;
    target.txtAddress = null;
    target.tvArriveDate = null;
    target.txtPhone = null;
    target.layWm = null;
    target.layFsPlay = null;
    target.rcySubmitOrder = null;
    target.txtBZmoney = null;
    target.txtPsMoney = null;
    target.edRemark = null;
    target.txtYhMoney = null;
    target.txtZFMoney = null;
    target.tvNeedPay = null;
    target.tvTotal = null;
    target.txtPlay = null;
    target.tvPaySide = null;
    target.layDate = null;
    target.layAddr = null;
    target.layPaySide = null;
    target.txtFright = null;
    target.tvSendName = null;
    target.tvSendTel = null;
    target.tvSendAddr = null;
    target.layMail = null;
    target.layCoupon = null;
    target.layFright = null;

    // Removing each listener drops the anonymous listener and with it its captured reference to
    // the activity; the view field is then cleared so this binding holds no views.
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
    tvYJClickView.setOnClickListener(null);
    tvYJClickView = null;
    tvZTClickView.setOnClickListener(null);
    tvZTClickView = null;
    tvArriveDateClickView.setOnClickListener(null);
    tvArriveDateClickView = null;
    txtBZmoneyClickView.setOnClickListener(null);
    txtBZmoneyClickView = null;
    txtPlayClickView.setOnClickListener(null);
    txtPlayClickView = null;
    tvPaySideClickView.setOnClickListener(null);
    tvPaySideClickView = null;
    // layDate has a detach step only in this binding because only here was it given a listener.
    layDateClickView.setOnClickListener(null);
    layDateClickView = null;
    layAddrClickView.setOnClickListener(null);
    layAddrClickView = null;
    layMailClickView.setOnClickListener(null);
    layMailClickView = null;
    layCouponClickView.setOnClickListener(null);
    layCouponClickView = null;
  }
}
