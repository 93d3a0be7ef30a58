/*
 * Wires the views of an order-submission layout into fields of SubmitOrdersActivity and sends taps
 * on its clickable views to the activity's single onViewClicked handler. The constructor looks up
 * each view by resource id under a source view, checks its type and stores it on the target. For
 * clickable views it also attaches a debouncing listener and keeps the view in a private field.
 * unbind reverses this by clearing the target's fields and detaching every listener it attached,
 * so it runs once after construction and the binding cannot be reused afterward.
 */
package cn.cd100.yqw.fun.main.activity.Takeaway;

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
 * Implements ButterKnife's Unbinder so the holder of this object can call unbind when the views
 * are no longer needed.
 */
public class SubmitOrdersActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity for unbind; a null value marks the binding as already released.
   */
  private SubmitOrdersActivity target;

  /**
   * Each View field below keeps one clickable view found in the constructor, and unbind reads them
   * to remove listeners; a clickable view not kept here would keep its listener, and through it a
   * reference to the activity.
   */
  private View view2131297036;

  private View view2131297414;

  private View view2131297314;

  private View view2131297286;

  private View view2131296704;

  private View view2131296659;

  private View view2131296671;

  private View view2131297422;

  private View view2131297377;

  private View view2131297177;

  private View view2131296645;

  private View view2131297319;

  private View view2131296621;

  public SubmitOrdersActivity_ViewBinding(SubmitOrdersActivity target) {
    // Binding against the window's decor view searches the whole activity layout, so this form
    // only works after the content view has been set; before that the lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root the ids are searched under; any id that is missing or of the wrong type
   * throws IllegalStateException naming the field, so a layout change that drops or retypes a view
   * fails here rather than later with a null field.
   */
  public SubmitOrdersActivity_ViewBinding(final SubmitOrdersActivity target, View source) {
    this.target = target;

    // view is reused for each clickable lookup, so each result is copied into its own field before
    // the next lookup overwrites it.
    View view;
    // Views with no click handler are found and cast in one step.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    // Clickable views are first found as a plain View and then cast, so the same reference fills
    // the typed field and receives the listener.
    view = Utils.findRequiredView(source, R.id.titleRightView, "field 'titleRightView' and method 'onViewClicked'");
    target.titleRightView = Utils.castView(view, R.id.titleRightView, "field 'titleRightView'", ImageView.class);
    view2131297036 = view;
    // The anonymous listener captures the final target and so keeps the activity reachable until
    // unbind removes it. ButterKnife's debouncing listener drops clicks until a runnable it posts
    // re-enables them, across all its instances, so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler receives the tapped view, which is the only thing that tells these identical
        // listeners apart.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtWM, "field 'txtWM' and method 'onViewClicked'");
    target.txtWM = Utils.castView(view, R.id.txtWM, "field 'txtWM'", TextView.class);
    view2131297414 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtDD, "field 'txtDD' and method 'onViewClicked'");
    target.txtDD = Utils.castView(view, R.id.txtDD, "field 'txtDD'", TextView.class);
    view2131297314 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Name and phone are display-only here; of the address block, only the address text and the
    // surrounding layouts react to taps.
    target.txtSHname = Utils.findRequiredViewAsType(source, R.id.txtSHname, "field 'txtSHname'", TextView.class);
    target.txtPhone = Utils.findRequiredViewAsType(source, R.id.txtPhone, "field 'txtPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txtAddress, "field 'txtAddress' and method 'onViewClicked'");
    target.txtAddress = Utils.castView(view, R.id.txtAddress, "field 'txtAddress'", TextView.class);
    view2131297286 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layWm, "field 'layWm' and method 'onViewClicked'");
    target.layWm = Utils.castView(view, R.id.layWm, "field 'layWm'", LinearLayout.class);
    view2131296704 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // txtDDphone is bound as an EditText, so the cast fails if the layout declares it as a plain
    // TextView.
    target.txtDDphone = Utils.findRequiredViewAsType(source, R.id.txtDDphone, "field 'txtDDphone'", EditText.class);
    target.layDDmodify = Utils.findRequiredViewAsType(source, R.id.layDDmodify, "field 'layDDmodify'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.layDD, "field 'layDD' and method 'onViewClicked'");
    target.layDD = Utils.castView(view, R.id.layDD, "field 'layDD'", LinearLayout.class);
    view2131296659 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layFsPlay, "field 'layFsPlay' and method 'onViewClicked'");
    target.layFsPlay = Utils.castView(view, R.id.layFsPlay, "field 'layFsPlay'", LinearLayout.class);
    view2131296671 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This is the support-library RecyclerView, so the layout must use that class or the cast
    // fails.
    target.rcySubmitFooOrder = Utils.findRequiredViewAsType(source, R.id.rcySubmitFooOrder, "field 'rcySubmitFooOrder'", RecyclerView.class);
    target.txtBZmoney = Utils.findRequiredViewAsType(source, R.id.txtBZmoney, "field 'txtBZmoney'", TextView.class);
    target.txtPsMoney = Utils.findRequiredViewAsType(source, R.id.txtPsMoney, "field 'txtPsMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txtYhMoney, "field 'txtYhMoney' and method 'onViewClicked'");
    target.txtYhMoney = Utils.castView(view, R.id.txtYhMoney, "field 'txtYhMoney'", TextView.class);
    view2131297422 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtZFMoney = Utils.findRequiredViewAsType(source, R.id.txtZFMoney, "field 'txtZFMoney'", TextView.class);
    target.txtJSmoney = Utils.findRequiredViewAsType(source, R.id.txtJSmoney, "field 'txtJSmoney'", TextView.class);
    target.txtHJplayMoney = Utils.findRequiredViewAsType(source, R.id.txtHJplayMoney, "field 'txtHJplayMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txtPlay, "field 'txtPlay' and method 'onViewClicked'");
    target.txtPlay = Utils.castView(view, R.id.txtPlay, "field 'txtPlay'", TextView.class);
    view2131297377 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvPaySide, "field 'tvPaySide' and method 'onViewClicked'");
    target.tvPaySide = Utils.castView(view, R.id.tvPaySide, "field 'tvPaySide'", TextView.class);
    view2131297177 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edRemark = Utils.findRequiredViewAsType(source, R.id.edRemark, "field 'edRemark'", EditText.class);
    view = Utils.findRequiredView(source, R.id.layAddr, "field 'layAddr' and method 'onViewClicked'");
    target.layAddr = Utils.castView(view, R.id.layAddr, "field 'layAddr'", LinearLayout.class);
    view2131296645 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtDdTime, "field 'txtDdTime' and method 'onViewClicked'");
    target.txtDdTime = Utils.castView(view, R.id.txtDdTime, "field 'txtDdTime'", TextView.class);
    view2131297319 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layDate = Utils.findRequiredViewAsType(source, R.id.layDate, "field 'layDate'", LinearLayout.class);
    target.tvEat = Utils.findRequiredViewAsType(source, R.id.tvEat, "field 'tvEat'", TextView.class);
    target.txtBZ = Utils.findRequiredViewAsType(source, R.id.txtBZ, "field 'txtBZ'", TextView.class);
    // The back button has no field on the activity; it is looked up only to attach the listener,
    // which is why its description mentions just the method.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131296621 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target into a local lets the null check and the clearing below work on the same
    // value.
    SubmitOrdersActivity target = this.target;
    // A second unbind call throws instead of passing silently, because the listener fields below
    // would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this.target before the fields makes any later call fail at the check above.
    this.target = null;

    // Nulling the activity's fields drops its references to the views; code that reads these
    // fields after unbind gets a NullPointerException.
    target.titleText = null;
    target.titleRightView = null;
    target.txtWM = null;
    target.txtDD = null;
    target.txtSHname = null;
    target.txtPhone = null;
    target.txtAddress = null;
    target.layWm = null;
    target.txtDDphone = null;
    target.layDDmodify = null;
    target.layDD = null;
    target.layFsPlay = null;
    target.rcySubmitFooOrder = null;
    target.txtBZmoney = null;
    target.txtPsMoney = null;
    target.txtYhMoney = null;
    target.txtZFMoney = null;
    target.txtJSmoney = null;
    target.txtHJplayMoney = null;
    target.txtPlay = null;
    target.tvPaySide = null;
    target.edRemark = null;
    target.layAddr = null;
    target.txtDdTime = null;
    target.layDate = null;
    target.tvEat = null;
    target.txtBZ = null;

    // Each listener is removed before its field is cleared because the listener references the
    // activity; dropping only the field would leave that reference on the view.
    view2131297036.setOnClickListener(null);
    view2131297036 = null;
    view2131297414.setOnClickListener(null);
    view2131297414 = null;
    view2131297314.setOnClickListener(null);
    view2131297314 = null;
    view2131297286.setOnClickListener(null);
    view2131297286 = null;
    view2131296704.setOnClickListener(null);
    view2131296704 = null;
    view2131296659.setOnClickListener(null);
    view2131296659 = null;
    view2131296671.setOnClickListener(null);
    view2131296671 = null;
    view2131297422.setOnClickListener(null);
    view2131297422 = null;
    view2131297377.setOnClickListener(null);
    view2131297377 = null;
    view2131297177.setOnClickListener(null);
    view2131297177 = null;
    view2131296645.setOnClickListener(null);
    view2131296645 = null;
    view2131297319.setOnClickListener(null);
    view2131297319 = null;
    // The back button's listener is released here even though it had no activity field to clear
    // above.
    view2131296621.setOnClickListener(null);
    view2131296621 = null;
  }
}
