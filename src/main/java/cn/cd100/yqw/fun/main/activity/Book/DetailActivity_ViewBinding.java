/*
 * Binds DetailActivity's fields to its layout views and sends clicks on the back button and
 * title-right icon to the activity's onClick. The constructor looks up and casts each view,
 * keeping the two clickable ones so unbind can detach their listeners after nulling the activity's
 * fields. It runs on the UI thread, and a second unbind throws.
 */
package cn.cd100.yqw.fun.main.activity.Book;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.cd100.yqw.R;

public class DetailActivity_ViewBinding implements Unbinder {
  private DetailActivity target;

  /**
   * Both fields keep a clickable view until unbind removes its listener.
   */
  private View view2131296621;

  private View view2131297036;

  @UiThread
  public DetailActivity_ViewBinding(DetailActivity target) {
    // Searches from the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DetailActivity_ViewBinding(final DetailActivity target, View source) {
    this.target = target;

    View view;
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131296621 = view;
    // The debouncing listener passes accepted clicks to the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.titleRightView, "field 'titleRightView' and method 'onClick'");
    target.titleRightView = Utils.castView(view, R.id.titleRightView, "field 'titleRightView'", ImageView.class);
    view2131297036 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These text views have no click handler; each lookup throws if the id is missing or the view
    // is not a TextView.
    target.txtMX = Utils.findRequiredViewAsType(source, R.id.txtMX, "field 'txtMX'", TextView.class);
    target.txtMxMoney = Utils.findRequiredViewAsType(source, R.id.txtMxMoney, "field 'txtMxMoney'", TextView.class);
    target.txtYH = Utils.findRequiredViewAsType(source, R.id.txtYH, "field 'txtYH'", TextView.class);
    target.txtYhMoney = Utils.findRequiredViewAsType(source, R.id.txtYhMoney, "field 'txtYhMoney'", TextView.class);
    target.txtZMoney = Utils.findRequiredViewAsType(source, R.id.txtZMoney, "field 'txtZMoney'", TextView.class);
  }

  @Override
  public void unbind() {
    DetailActivity target = this.target;
    // target is nulled on the first call, so any later unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.ivBack = null;
    target.titleRightView = null;
    target.txtMX = null;
    target.txtMxMoney = null;
    target.txtYH = null;
    target.txtYhMoney = null;
    target.txtZMoney = null;

    // Detaching the listeners breaks the link from each view to the listener that captures the
    // activity.
    view2131296621.setOnClickListener(null);
    view2131296621 = null;
    view2131297036.setOnClickListener(null);
    view2131297036 = null;
  }
}
