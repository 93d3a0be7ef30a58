/*
 * Connects IntegralList_Act to its layout by following ButterKnife's binding pattern. The
 * constructor finds each view by id under the source root, stores it in the activity's fields, and
 * gives four views debouncing click listeners that all forward to onViewClicked. unbind undoes
 * this by nulling the fields and detaching listeners, and it can run only once.
 */
package cn.cd100.yqw.fun.main.home.shopmall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.cd100.yqw.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class IntegralList_Act_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private IntegralList_Act target;

  /**
   * Kept only so unbind can detach the click listeners; iv_back and layMyScroce have no field in
   * the activity.
   */
  private View layExchangeRecordView;
  private View layMyIntegralView;
  private View ivBackView;
  private View layMyScroceView;

  @UiThread
  public IntegralList_Act_ViewBinding(IntegralList_Act target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntegralList_Act_ViewBinding(final IntegralList_Act target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // text names the field in that error.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.tvMyIntegral = Utils.findRequiredViewAsType(source, R.id.tvMyIntegral, "field 'tvMyIntegral'", TextView.class);
    // Looked up once and then cast, because the same view serves both as a field and as the host
    // of a click listener.
    view = Utils.findRequiredView(source, R.id.layExchangeRecord, "field 'layExchangeRecord' and method 'onViewClicked'");
    target.layExchangeRecord = Utils.castView(view, R.id.layExchangeRecord, "field 'layExchangeRecord'", LinearLayout.class);
    layExchangeRecordView = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // then passes the view to onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // onViewClicked has no case for this id, so its clicks pass through the switch without effect.
    view = Utils.findRequiredView(source, R.id.layMyIntegral, "field 'layMyIntegral' and method 'onViewClicked'");
    target.layMyIntegral = Utils.castView(view, R.id.layMyIntegral, "field 'layMyIntegral'", LinearLayout.class);
    layMyIntegralView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layEmpty = Utils.findRequiredViewAsType(source, R.id.lay_empty, "field 'layEmpty'", RelativeLayout.class);
    target.rcyIntegralShop = Utils.findRequiredViewAsType(source, R.id.rcyIntegralShop, "field 'rcyIntegralShop'", RecyclerView.class);
    target.rcyIntegralRecord = Utils.findRequiredViewAsType(source, R.id.rcyIntegralRecord, "field 'rcyIntegralRecord'", RecyclerView.class);
    target.smIntegral = Utils.findRequiredViewAsType(source, R.id.smIntegral, "field 'smIntegral'", SmartRefreshLayout.class);
    // Bound for its click only, with no field assigned.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layMyScroce, "method 'onViewClicked'");
    layMyScroceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralList_Act target = this.target;
    // A second call fails here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the activity's view fields so the activity no longer holds the layout.
    target.titleText = null;
    target.tvMyIntegral = null;
    target.layExchangeRecord = null;
    target.layMyIntegral = null;
    target.layEmpty = null;
    target.rcyIntegralShop = null;
    target.rcyIntegralRecord = null;
    target.smIntegral = null;

    // Detaches listeners so the views no longer reference the target through them.
    layExchangeRecordView.setOnClickListener(null);
    layExchangeRecordView = null;
    layMyIntegralView.setOnClickListener(null);
    layMyIntegralView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    layMyScroceView.setOnClickListener(null);
    layMyScroceView = null;
  }
}
