/*
 * Binds the views of ClassifyMallFra by looking up each required id in the fragment's root view,
 * and routes clicks on iv_back and tvSearch to its onViewClicked. unbind clears the fields and
 * detaches the two click listeners, and may run only once.
 */
package cn.cd100.yqw.fun.main.home.shopmall.fragrament;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.cd100.yqw.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ClassifyMallFra_ViewBinding implements Unbinder {
  private ClassifyMallFra target;

  /**
   * The two click-target views are kept so unbind can remove their listeners.
   */
  private View view2131296621;

  private View view2131297197;

  public ClassifyMallFra_ViewBinding(final ClassifyMallFra target, View source) {
    this.target = target;

    View view;
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", ListView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", ListView.class);
    target.layEmpty = Utils.findRequiredViewAsType(source, R.id.lay_empty, "field 'layEmpty'", RelativeLayout.class);
    target.smGoods = Utils.findRequiredViewAsType(source, R.id.smGoods, "field 'smGoods'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131296621 = view;
    // DebouncingOnClickListener drops a click that follows another too quickly, so fast repeated
    // taps do not finish or open screens twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSearch, "method 'onViewClicked'");
    view2131297197 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ClassifyMallFra target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.title = null;
    target.content = null;
    target.layEmpty = null;
    target.smGoods = null;

    // Removing the listeners drops their reference to the fragment, which the anonymous listener
    // classes hold through target.
    view2131296621.setOnClickListener(null);
    view2131296621 = null;
    view2131297197.setOnClickListener(null);
    view2131297197 = null;
  }
}
