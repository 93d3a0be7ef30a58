/*
 * Binds BookOrderActivity's title text and two tappable text views from its layout, and sends taps
 * on those two and on the back icon to the activity's single onClick(View). The constructor must
 * run after the layout is set, because every lookup is required and fails when an id is absent.
 * unbind undoes the work by clearing the activity's fields and detaching each listener, and it may
 * run only once.
 */
package cn.cd100.yqw.fun.main.activity.Book;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.cd100.yqw.R;

public class BookOrderActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null so that a second unbind call is detected and
   * rejected.
   */
  private BookOrderActivity target;

  private View txtHotelView;

  private View txtDishesView;

  private View ivBackView;

  public BookOrderActivity_ViewBinding(BookOrderActivity target) {
    // Uses the window's decor view as the root, so each id is searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public BookOrderActivity_ViewBinding(final BookOrderActivity target, View source) {
    this.target = target;

    View view;
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txtHotel, "field 'txtHotel' and method 'onClick'");
    target.txtHotel = Utils.castView(view, R.id.txtHotel, "field 'txtHotel'", TextView.class);
    txtHotelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtDishes, "field 'txtDishes' and method 'onClick'");
    target.txtDishes = Utils.castView(view, R.id.txtDishes, "field 'txtDishes'", TextView.class);
    txtDishesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back icon gets a listener but no activity field, so only its View is kept here for
    // unbinding.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BookOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.txtHotel = null;
    target.txtDishes = null;

    txtHotelView.setOnClickListener(null);
    txtHotelView = null;
    txtDishesView.setOnClickListener(null);
    txtDishesView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
