/*
 * Connects the view fields of HotelInfoActivity to views found in its layout, and sends taps on
 * eleven of those views to the activity's single onClick method. The constructor finds each view
 * by id, casts it into the activity's field and, for clickable ones, keeps the view in a private
 * field here and attaches a debounced listener. unbind clears the activity's fields, then uses the
 * private fields to remove every listener. It can run once per binding, after construction has
 * finished.
 */
package cn.cd100.yqw.fun.main.activity.Book;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.cd100.yqw.R;

public class HotelInfoActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. It is nulled by unbind, and a second unbind call detects that and
   * throws.
   */
  private HotelInfoActivity target;

  /**
   * Views that received a click listener, kept so unbind can detach them. For layDate, the last
   * field is the only reference.
   */
  private View view2131296621;
  private View view2131297336;
  private View view2131297386;
  private View view2131297362;
  private View view2131297421;
  private View view2131297377;
  private View view2131297322;
  private View view2131297177;
  private View view2131297218;
  private View view2131297114;
  private View view2131296661;

  /**
   * Looks up views under the decor view, so the activity's content must already be set, or the
   * required lookups throw.
   */
  public HotelInfoActivity_ViewBinding(HotelInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every id must exist under source and match the requested type, or an exception stops binding
   * with earlier fields already filled.
   */
  public HotelInfoActivity_ViewBinding(final HotelInfoActivity target, View source) {
    this.target = target;

    // Holds each clickable view between lookup, cast, saving in its private field and listener
    // setup.
    View view;
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131296621 = view;
    // The debounced listener ignores fast repeat taps. All eleven listeners share target.onClick,
    // so that method distinguishes views by v's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // titleRightView is bound here only as a field, with no listener, so its taps never reach
    // onClick and unbind does not touch its listener.
    target.titleRightView = Utils.findRequiredViewAsType(source, R.id.titleRightView, "field 'titleRightView'", ImageView.class);
    target.txtType = Utils.findRequiredViewAsType(source, R.id.txtType, "field 'txtType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txtInfo, "field 'txtInfo' and method 'onClick'");
    target.txtInfo = Utils.castView(view, R.id.txtInfo, "field 'txtInfo'", TextView.class);
    view2131297336 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtRule, "field 'txtRule' and method 'onClick'");
    target.txtRule = Utils.castView(view, R.id.txtRule, "field 'txtRule'", TextView.class);
    view2131297386 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // txtNum is clickable and goes to the same onClick as the rest.
    view = Utils.findRequiredView(source, R.id.txtNum, "field 'txtNum' and method 'onClick'");
    target.txtNum = Utils.castView(view, R.id.txtNum, "field 'txtNum'", TextView.class);
    view2131297362 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.txtPhone = Utils.findRequiredViewAsType(source, R.id.txtPhone, "field 'txtPhone'", EditText.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txtDate, "field 'txtDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txtYh, "field 'txtYh' and method 'onClick'");
    target.txtYh = Utils.castView(view, R.id.txtYh, "field 'txtYh'", TextView.class);
    view2131297421 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.txtMoney = Utils.findRequiredViewAsType(source, R.id.txtMoney, "field 'txtMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txtPlay, "field 'txtPlay' and method 'onClick'");
    target.txtPlay = Utils.castView(view, R.id.txtPlay, "field 'txtPlay'", TextView.class);
    view2131297377 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtDetail, "field 'txtDetail' and method 'onClick'");
    target.txtDetail = Utils.castView(view, R.id.txtDetail, "field 'txtDetail'", TextView.class);
    view2131297322 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvPaySide, "field 'tvPaySide' and method 'onClick'");
    target.tvPaySide = Utils.castView(view, R.id.tvPaySide, "field 'tvPaySide'", TextView.class);
    view2131297177 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // tvStartDate and tvEndDate are each clickable and call the same onClick. tvTotalDate below
    // only gets a field.
    view = Utils.findRequiredView(source, R.id.tvStartDate, "field 'tvStartDate' and method 'onClick'");
    target.tvStartDate = Utils.castView(view, R.id.tvStartDate, "field 'tvStartDate'", TextView.class);
    view2131297218 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvEndDate, "field 'tvEndDate' and method 'onClick'");
    target.tvEndDate = Utils.castView(view, R.id.tvEndDate, "field 'tvEndDate'", TextView.class);
    view2131297114 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTotalDate = Utils.findRequiredViewAsType(source, R.id.tvTotalDate, "field 'tvTotalDate'", TextView.class);
    // The layout's rcyRZ view must be a RecyclerView, or castView throws during binding.
    target.rcyRZ = Utils.findRequiredViewAsType(source, R.id.rcyRZ, "field 'rcyRZ'", RecyclerView.class);
    // layDate gets a listener but no activity field, so unbind reaches it only through
    // view2131296661.
    view = Utils.findRequiredView(source, R.id.layDate, "method 'onClick'");
    view2131296661 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy and the early null assignment make a second call throw IllegalStateException
    // rather than clear fields twice.
    HotelInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears all eighteen activity view fields, including titleRightView, which had no listener.
    target.titleText = null;
    target.ivBack = null;
    target.titleRightView = null;
    target.txtType = null;
    target.txtInfo = null;
    target.txtRule = null;
    target.txtNum = null;
    target.txtPhone = null;
    target.txtDate = null;
    target.txtYh = null;
    target.txtMoney = null;
    target.txtPlay = null;
    target.txtDetail = null;
    target.tvPaySide = null;
    target.tvStartDate = null;
    target.tvEndDate = null;
    target.tvTotalDate = null;
    target.rcyRZ = null;

    // Detaches the eleven listeners, each of which refers to target, then drops the view
    // references so nothing here keeps the activity reachable.
    view2131296621.setOnClickListener(null);
    view2131296621 = null;
    view2131297336.setOnClickListener(null);
    view2131297336 = null;
    view2131297386.setOnClickListener(null);
    view2131297386 = null;
    view2131297362.setOnClickListener(null);
    view2131297362 = null;
    view2131297421.setOnClickListener(null);
    view2131297421 = null;
    view2131297377.setOnClickListener(null);
    view2131297377 = null;
    view2131297322.setOnClickListener(null);
    view2131297322 = null;
    view2131297177.setOnClickListener(null);
    view2131297177 = null;
    view2131297218.setOnClickListener(null);
    view2131297218 = null;
    view2131297114.setOnClickListener(null);
    view2131297114 = null;
    view2131296661.setOnClickListener(null);
    view2131296661 = null;
  }
}
