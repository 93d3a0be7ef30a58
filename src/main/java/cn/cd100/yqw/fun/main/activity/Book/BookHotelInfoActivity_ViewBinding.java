/*
 * Binds BookHotelInfoActivity's views: the constructor looks up each required view by id in the
 * source view, assigns it to the matching activity field, and wires four of them (ivBack, layMx,
 * tvCancel, tvPayFee) to the activity's onClick through debouncing listeners. unbind reverses
 * this, clearing every field and listener, and can run only once.
 */
package cn.cd100.yqw.fun.main.activity.Book;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.cd100.yqw.R;

public class BookHotelInfoActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null afterwards marks the binding as already released.
   */
  private BookHotelInfoActivity target;

  /**
   * The four clickable views are kept here so unbind can remove their listeners after the activity
   * fields are nulled.
   */
  private View ivBackView;

  private View layMxView;

  private View tvCancelView;

  private View tvPayFeeView;

  public BookHotelInfoActivity_ViewBinding(BookHotelInfoActivity target) {
    // Uses the window's decor view as the lookup root, so any view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public BookHotelInfoActivity_ViewBinding(final BookHotelInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view is of another
    // type; the quoted text names the field in that error.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.titleText, "field 'titleText'", TextView.class);
    target.titleRightView = Utils.findRequiredViewAsType(source, R.id.titleRightView, "field 'titleRightView'", ImageView.class);
    // For a clickable view the lookup and cast are split so the same View can be stored for unbind
    // and given a listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has moved past the
    // first one, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners call the same target.onClick with the clicked view, so that method
        // has to tell them apart.
        target.onClick(p0);
      }
    });
    target.imgType = Utils.findRequiredViewAsType(source, R.id.img_type, "field 'imgType'", ImageView.class);
    target.txtType = Utils.findRequiredViewAsType(source, R.id.txtType, "field 'txtType'", TextView.class);
    target.txtCount = Utils.findRequiredViewAsType(source, R.id.txtCount, "field 'txtCount'", TextView.class);
    target.txtTypecount = Utils.findRequiredViewAsType(source, R.id.txtTypecount, "field 'txtTypecount'", TextView.class);
    target.rlayInfo = Utils.findRequiredViewAsType(source, R.id.rlay_info, "field 'rlayInfo'", RelativeLayout.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txtName, "field 'txtName'", TextView.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txtDate, "field 'txtDate'", TextView.class);
    target.txtRS = Utils.findRequiredViewAsType(source, R.id.txtRS, "field 'txtRS'", TextView.class);
    target.txtMDR = Utils.findRequiredViewAsType(source, R.id.txtMDR, "field 'txtMDR'", TextView.class);
    target.txtPhone = Utils.findRequiredViewAsType(source, R.id.txtPhone, "field 'txtPhone'", TextView.class);
    target.txtXdtime = Utils.findRequiredViewAsType(source, R.id.txtXdtime, "field 'txtXdtime'", TextView.class);
    target.txtDDNum = Utils.findRequiredViewAsType(source, R.id.txtDDNum, "field 'txtDDNum'", TextView.class);
    target.tvSH = Utils.findRequiredViewAsType(source, R.id.tv_sh, "field 'tvSH'", TextView.class);
    target.tvFH = Utils.findRequiredViewAsType(source, R.id.tv_fh, "field 'tvFH'", TextView.class);
    target.tvPJ = Utils.findRequiredViewAsType(source, R.id.tv_pj, "field 'tvPJ'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layMx, "field 'layMx' and method 'onClick'");
    target.layMx = Utils.castView(view, R.id.layMx, "field 'layMx'", LinearLayout.class);
    layMxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = Utils.castView(view, R.id.tvCancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvPayFee, "field 'tvPayFee' and method 'onClick'");
    target.tvPayFee = Utils.castView(view, R.id.tvPayFee, "field 'tvPayFee'", TextView.class);
    tvPayFeeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvNeedPayFee = Utils.findRequiredViewAsType(source, R.id.tvNeedPayFee, "field 'tvNeedPayFee'", TextView.class);
    target.tvPaySide = Utils.findRequiredViewAsType(source, R.id.tvPaySide, "field 'tvPaySide'", TextView.class);
  }

  @Override
  public void unbind() {
    BookHotelInfoActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the binding drops the activity while the code below works on the local
    // copy.
    this.target = null;

    target.titleText = null;
    target.titleRightView = null;
    target.ivBack = null;
    target.imgType = null;
    target.txtType = null;
    target.txtCount = null;
    target.txtTypecount = null;
    target.rlayInfo = null;
    target.txtName = null;
    target.txtDate = null;
    target.txtRS = null;
    target.txtMDR = null;
    target.txtPhone = null;
    target.txtXdtime = null;
    target.txtDDNum = null;
    target.tvSH = null;
    target.tvFH = null;
    target.tvPJ = null;
    target.layMx = null;
    target.tvCancel = null;
    target.tvPayFee = null;
    target.tvNeedPayFee = null;
    target.tvPaySide = null;

    // Removing the listeners drops their references to the activity, which the anonymous classes
    // hold through target.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    layMxView.setOnClickListener(null);
    layMxView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvPayFeeView.setOnClickListener(null);
    tvPayFeeView = null;
  }
}
