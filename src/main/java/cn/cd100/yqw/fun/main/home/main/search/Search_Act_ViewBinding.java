/*
 * ButterKnife binding for Search_Act. It finds the search box, label view and history layout in
 * the given root and assigns them to the activity's fields. It also sends clicks on the back,
 * search and clear views to onViewClicked through debounced listeners. unbind clears the fields
 * and detaches the listeners, and a second call throws.
 */
package cn.cd100.yqw.fun.main.home.main.search;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.cd100.yqw.R;
import cn.cd100.yqw.fun.widget.LabelsView;

public class Search_Act_ViewBinding implements Unbinder {
  private Search_Act target;

  /**
   * One field per clickable view, kept so unbind can remove its listener.
   */
  private View view2131296593;
  private View view2131297197;
  private View view2131296596;

  public Search_Act_ViewBinding(Search_Act target) {
    // The decor view is used as the root, so the layout must already be in place.
    this(target, target.getWindow().getDecorView());
  }

  public Search_Act_ViewBinding(final Search_Act target, View source) {
    this.target = target;

    View view;
    // Each lookup fails straight away if the id is missing from the layout or the view is of
    // another type. This is why Search_Act's fields are non-null after binding.
    target.edSearchContent = Utils.findRequiredViewAsType(source, R.id.edSearchContent, "field 'edSearchContent'", EditText.class);
    target.labSearch = Utils.findRequiredViewAsType(source, R.id.labSearch, "field 'labSearch'", LabelsView.class);
    target.laySearch = Utils.findRequiredViewAsType(source, R.id.laySearch, "field 'laySearch'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onViewClicked'");
    view2131296593 = view;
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
    view = Utils.findRequiredView(source, R.id.ivClear, "method 'onViewClicked'");
    view2131296596 = view;
    // The clear button goes to the same onViewClicked, where the switch on the view id tells it
    // apart from the others.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    Search_Act target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Set to null before the fields are cleared, so any repeated unbind fails at the check above.
    this.target = null;

    target.edSearchContent = null;
    target.labSearch = null;
    target.laySearch = null;

    view2131296593.setOnClickListener(null);
    view2131296593 = null;
    view2131297197.setOnClickListener(null);
    view2131297197 = null;
    // Detaching the listener removes the view's reference to this binding and, through it, to the
    // activity.
    view2131296596.setOnClickListener(null);
    view2131296596 = null;
  }
}
