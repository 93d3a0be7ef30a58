/*
 * Connects an order-submission activity of type SumitOrderScroce_Act to its layout. The
 * constructor looks up each view by resource id and stores it in the matching field of the
 * activity. For ten of those views it also installs a debounced click listener that forwards to
 * the activity's single onViewClicked method. Those listener-bearing views are kept in this
 * object's own fields so that unbind can later detach them. unbind is the counterpart of the
 * constructor and must be called once, after which the activity's view fields are null and the ten
 * listeners are gone.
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

public class SumitOrderScroce_Act_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; unbind treats a null value here as proof of a
   * second call.
   */
  private SumitOrderScroce_Act target;

  /**
   * Each ...ClickView field keeps the exact view a listener was put on, so unbind can remove that
   * listener without searching the layout again.
   */
  private View ivBackClickView;
  private View tvYJClickView;
  private View tvZTClickView;
  private View tvArriveDateClickView;
  private View txtBZmoneyClickView;
  private View txtPlayClickView;
  private View tvPaySideClickView;
  private View layAddrClickView;
  private View layMailClickView;
  private View layCouponClickView;

  /**
   * Binds against the window's decor view, so the activity's content must already be set;
   * otherwise the first required lookup finds nothing and throws.
   */
  public SumitOrderScroce_Act_ViewBinding(SumitOrderScroce_Act target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run top to bottom. If any required id is absent or has the wrong type, ButterKnife
   * throws IllegalStateException at that point, and the fields and listeners set before it stay in
   * place on the activity.
   */
  public SumitOrderScroce_Act_ViewBinding(final SumitOrderScroce_Act target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType both finds and casts; the quoted text only names the field in the
    // exception message.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    // Views that also take clicks are found first as plain View and cast separately, because the
    // same view object is needed both for the typed field and for the listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackClickView = view;
    // DebouncingOnClickListener drops further clicks, on this or any other debounced view, until
    // the main thread's message queue runs again; taps on tvYJ and then tvZT within the same frame
    // deliver only the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Every listener calls the same method with the clicked view, so onViewClicked must tell
        // the sources apart by view or id.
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
    // Phone and remark inputs are bound as EditText; a layout that declares them as a plain
    // TextView fails the cast here.
    target.txtPhone = Utils.findRequiredViewAsType(source, R.id.txtPhone, "field 'txtPhone'", EditText.class);
    target.layWm = Utils.findRequiredViewAsType(source, R.id.layWm, "field 'layWm'", LinearLayout.class);
    target.layDD = Utils.findRequiredViewAsType(source, R.id.layDD, "field 'layDD'", LinearLayout.class);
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
    view = Utils.findRequiredView(source, R.id.layAddr, "field 'layAddr' and method 'onViewClicked'");
    target.layAddr = Utils.castView(view, R.id.layAddr, "field 'layAddr'", LinearLayout.class);
    layAddrClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // layDate is bound only as a field here and gets no listener, so taps on it do not reach
    // onViewClicked through this binding.
    target.layDate = Utils.findRequiredViewAsType(source, R.id.layDate, "field 'layDate'", LinearLayout.class);
    target.edPwd = Utils.findRequiredViewAsType(source, R.id.edPwd, "field 'edPwd'", EditText.class);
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
    // The last three lookups come after every clickable view, so a missing one aborts the
    // constructor with all ten listeners already attached.
    target.layFright = Utils.findRequiredViewAsType(source, R.id.layFright, "field 'layFright'", LinearLayout.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tvTotal, "field 'tvTotal'", TextView.class);
    target.txtFright = Utils.findRequiredViewAsType(source, R.id.txtFright, "field 'txtFright'", TextView.class);
  }

  /**
   * Reverses the constructor by detaching listeners and dropping view references, so neither the
   * activity nor this binding keeps the layout reachable.
   */
  @Override
  public void unbind() {
    SumitOrderScroce_Act target = this.target;
    // A second call finds target already null and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the null check above catches any later call even if the rest
    // of this method throws.
    this.target = null;

    // After this block the activity's view fields are null, so activity code that touches them
    // after unbind gets a NullPointerException.
    target.titleText = null;
    target.ivBack = null;
    target.titleRightView = null;
    target.tvYJ = null;
    target.tvZT = null;
    target.txtAddress = null;
    target.tvArriveDate = null;
    target.txtPhone = null;
    target.layWm = null;
    target.layDD = null;
    target.layFsPlay = null;
    target.rcySubmitOrder = null;
    target.txtBZmoney = null;
    target.txtPsMoney = null;
    target.edRemark = null;
    target.txtYhMoney = null;
    target.txtZFMoney = null;
    target.tvNeedPay = null;
    target.txtPlay = null;
    target.tvPaySide = null;
    target.layAddr = null;
    target.layDate = null;
    target.edPwd = null;
    target.tvSendName = null;
    target.tvSendTel = null;
    target.tvSendAddr = null;
    target.layMail = null;
    target.layCoupon = null;
    target.layFright = null;
    target.tvTotal = null;
    target.txtFright = null;

    // Each listener is an anonymous class holding the activity. Removing it breaks the link from
    // the view back to the activity, and the field is then nulled so this object holds no view
    // either.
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
    layAddrClickView.setOnClickListener(null);
    layAddrClickView = null;
    layMailClickView.setOnClickListener(null);
    layMailClickView = null;
    layCouponClickView.setOnClickListener(null);
    layCouponClickView = null;
  }
}
