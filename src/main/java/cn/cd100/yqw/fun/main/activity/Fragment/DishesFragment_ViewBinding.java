/*
 * Connects DishesFragment to its layout. The constructor looks up each required view by id, casts
 * it into the matching fragment field, and gives txtCheckinData and layYh debounced listeners that
 * call onViewClicked. unbind reverses all of this by nulling the fields and listeners, and a
 * second call is refused.
 */
package cn.cd100.yqw.fun.main.activity.Fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.cd100.yqw.R;

import com.youth.banner.Banner;

public class DishesFragment_ViewBinding implements Unbinder {
  private DishesFragment target;

  private View txtCheckinDataView;
  private View layYhView;

  public DishesFragment_ViewBinding(final DishesFragment target, View source) {
    this.target = target;

    View view;
    // The findRequired helpers throw if the id is missing from the layout, and the quoted text
    // names the field in the error message.
    target.banner = Utils.findRequiredViewAsType(source, R.id.xbanner, "field 'banner'", Banner.class);
    target.txtAddress = Utils.findRequiredViewAsType(source, R.id.txtAddress, "field 'txtAddress'", TextView.class);
    // txtCheckinData is both a field and a click source, so its view is also kept here so that
    // unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.txtCheckinData, "field 'txtCheckinData' and method 'onViewClicked'");
    target.txtCheckinData = Utils.castView(view, R.id.txtCheckinData, "field 'txtCheckinData'", TextView.class);
    txtCheckinDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The rcyCate field is bound to the view with id rcyDishes.
    target.rcyCate = Utils.findRequiredViewAsType(source, R.id.rcyDishes, "field 'rcyCate'", RecyclerView.class);
    target.rcyDishesOrder = Utils.findRequiredViewAsType(source, R.id.rcyDishesOrder, "field 'rcyDishesOrder'", RecyclerView.class);
    // layYh has no field; only a listener is set, and the view is kept so that unbind can clear
    // it.
    view = Utils.findRequiredView(source, R.id.layYh, "method 'onViewClicked'");
    layYhView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    DishesFragment target = this.target;
    // A second unbind fails here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.txtAddress = null;
    target.txtCheckinData = null;
    target.rcyCate = null;
    target.rcyDishesOrder = null;

    txtCheckinDataView.setOnClickListener(null);
    txtCheckinDataView = null;
    layYhView.setOnClickListener(null);
    layYhView = null;
  }
}
