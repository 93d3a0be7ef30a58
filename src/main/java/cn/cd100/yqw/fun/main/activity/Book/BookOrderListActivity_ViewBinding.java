/*
 * Connects BookOrderListActivity's annotated fields to the views in its layout and routes clicks
 * on the back button, title-right icon and five tabs to the activity's onClick. The constructor
 * looks up each view from a root view, casts it to the field's type and, for clickable ones, keeps
 * the view in a private field and attaches a listener. unbind later nulls the activity's fields
 * and removes those listeners. The binding must be built on the UI thread once the layout exists,
 * and unbind can succeed only once.
 */
package cn.cd100.yqw.fun.main.activity.Book;

import android.support.annotation.UiThread;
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

public class BookOrderListActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null marks the binding as cleared.
   */
  private BookOrderListActivity target;

  /**
   * The seven view fields keep each clickable view so unbind can detach its listener later.
   */
  private View view2131296621;

  private View view2131297036;

  private View view2131297287;

  private View view2131297374;

  private View view2131297297;

  private View view2131297311;

  private View view2131297398;

  @UiThread
  public BookOrderListActivity_ViewBinding(BookOrderListActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BookOrderListActivity_ViewBinding(final BookOrderListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type; the
    // description string names the field in that error.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    // The description names both the field and the method, since this view is bound to a field and
    // also wired to onClick.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131296621 = view;
    // The debouncing listener forwards each accepted click to the activity's onClick, which
    // switches on the view id.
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
    view = Utils.findRequiredView(source, R.id.txtAll, "field 'txtAll' and method 'onClick'");
    target.txtAll = Utils.castView(view, R.id.txtAll, "field 'txtAll'", TextView.class);
    view2131297287 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtPayment, "field 'txtPayment' and method 'onClick'");
    target.txtPayment = Utils.castView(view, R.id.txtPayment, "field 'txtPayment'", TextView.class);
    view2131297374 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtBooked, "field 'txtBooked' and method 'onClick'");
    target.txtBooked = Utils.castView(view, R.id.txtBooked, "field 'txtBooked'", TextView.class);
    view2131297297 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtCompleted, "field 'txtCompleted' and method 'onClick'");
    target.txtCompleted = Utils.castView(view, R.id.txtCompleted, "field 'txtCompleted'", TextView.class);
    view2131297311 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtSure, "field 'txtSure' and method 'onClick'");
    target.txtSure = Utils.castView(view, R.id.txtSure, "field 'txtSure'", TextView.class);
    view2131297398 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The underline views are bound as plain View, so no cast is done.
    target.v1 = Utils.findRequiredView(source, R.id.v1, "field 'v1'");
    target.v2 = Utils.findRequiredView(source, R.id.v2, "field 'v2'");
    target.v3 = Utils.findRequiredView(source, R.id.v3, "field 'v3'");
    target.v4 = Utils.findRequiredView(source, R.id.v4, "field 'v4'");
    target.v5 = Utils.findRequiredView(source, R.id.v5, "field 'v5'");
    target.rcyView = Utils.findRequiredViewAsType(source, R.id.rcyView, "field 'rcyView'", RecyclerView.class);
    // The field smOrder is bound to the id smBook; field and id names differ.
    target.smOrder = Utils.findRequiredViewAsType(source, R.id.smBook, "field 'smOrder'", SmartRefreshLayout.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tvNoData, "field 'tvNoData'", TextView.class);
    target.layEmpty = Utils.findRequiredViewAsType(source, R.id.lay_empty, "field 'layEmpty'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    BookOrderListActivity target = this.target;
    // A second unbind throws here because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to views of the old layout.
    target.titleText = null;
    target.ivBack = null;
    target.titleRightView = null;
    target.txtAll = null;
    target.txtPayment = null;
    target.txtBooked = null;
    target.txtCompleted = null;
    target.txtSure = null;
    target.v1 = null;
    target.v2 = null;
    target.v3 = null;
    target.v4 = null;
    target.v5 = null;
    target.rcyView = null;
    target.smOrder = null;
    target.ivLogo = null;
    target.tvNoData = null;
    target.layEmpty = null;

    // Removing each listener breaks the link from the view to the anonymous listener that captures
    // target.
    view2131296621.setOnClickListener(null);
    view2131296621 = null;
    view2131297036.setOnClickListener(null);
    view2131297036 = null;
    view2131297287.setOnClickListener(null);
    view2131297287 = null;
    view2131297374.setOnClickListener(null);
    view2131297374 = null;
    view2131297297.setOnClickListener(null);
    view2131297297 = null;
    view2131297311.setOnClickListener(null);
    view2131297311 = null;
    view2131297398.setOnClickListener(null);
    view2131297398 = null;
  }
}
