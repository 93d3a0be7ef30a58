/*
 * ButterKnife binding for SearchFood_Act. It looks up the search box and result list in the given
 * root view and stores them in the activity's fields. It also wires the back and search buttons to
 * onViewClicked through debounced click listeners. unbind undoes all of this and may be called
 * only once.
 */
package cn.cd100.yqw.fun.main.home.main.search;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.cd100.yqw.R;

public class SearchFood_Act_ViewBinding implements Unbinder {
  private SearchFood_Act target;

  /**
   * The clickable views are kept so unbind can detach their listeners.
   */
  private View view2131296593;
  private View view2131297197;

  public SearchFood_Act_ViewBinding(SearchFood_Act target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public SearchFood_Act_ViewBinding(final SearchFood_Act target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is missing from the layout or the view is not of the
    // stated type. The quoted text names the field in that failure.
    target.edSearchContent = Utils.findRequiredViewAsType(source, R.id.edSearchContent, "field 'edSearchContent'", EditText.class);
    target.rcySearch = Utils.findRequiredViewAsType(source, R.id.rcySearch, "field 'rcySearch'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onViewClicked'");
    view2131296593 = view;
    // The debouncing listener ignores clicks that come in too soon after a previous one, so a
    // double tap cannot start two searches.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSearch, "method 'onViewClicked'");
    view2131297197 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SearchFood_Act target = this.target;
    // A second unbind throws instead of silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what marks the binding as used up for the check above.
    this.target = null;

    target.edSearchContent = null;
    target.rcySearch = null;

    view2131296593.setOnClickListener(null);
    view2131296593 = null;
    view2131297197.setOnClickListener(null);
    view2131297197 = null;
  }
}
