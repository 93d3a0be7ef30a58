/*
 * Connects a BinderAlipy_Act screen's views to its fields and its onViewClicked handler, and
 * releases them in unbind. The two-argument constructor fills six fields: the title, back,
 * right-title and submit views and the two input boxes. It also puts debouncing listeners on three
 * views, iv_back, titleRightView and tvFinsh. Each click view is kept in its own field so unbind
 * can detach it. unbind works only once, because it nulls target and a second call throws.
 */
package cn.cd100.yqw.fun.main.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.cd100.yqw.R;

public class BinderAlipy_Act_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. unbind nulls it to mark the binding as cleared.
   */
  private BinderAlipy_Act target;

  /**
   * Click views remembered only so unbind can remove their listeners.
   */
  private View ivBackClickView;
  private View titleRightClickView;
  private View tvFinshClickView;

  public BinderAlipy_Act_ViewBinding(BinderAlipy_Act target) {
    // Searches from the window's decor view, so the activity's layout has to be in place first.
    this(target, target.getWindow().getDecorView());
  }

  public BinderAlipy_Act_ViewBinding(final BinderAlipy_Act target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming the field if title_text is missing or is not a TextView.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    // iv_back is both a field and a click source, so it is looked up once, cast for the field, and
    // then given a listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackClickView = view;
    // The debouncing listener ignores rapid repeat taps. onViewClicked receives the clicked view
    // and switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // titleRightView also forwards to onViewClicked, whose switch has no case for its id, so its
    // clicks do nothing.
    view = Utils.findRequiredView(source, R.id.titleRightView, "field 'titleRightView' and method 'onViewClicked'");
    target.titleRightView = Utils.castView(view, R.id.titleRightView, "field 'titleRightView'", ImageView.class);
    titleRightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two input fields are plain lookups with no listener. submit reads their text.
    target.edName = Utils.findRequiredViewAsType(source, R.id.edName, "field 'edName'", EditText.class);
    target.edTel = Utils.findRequiredViewAsType(source, R.id.edTel, "field 'edTel'", EditText.class);
    // A click on tvFinsh reaches the submit case of onViewClicked.
    view = Utils.findRequiredView(source, R.id.tvFinsh, "field 'tvFinsh' and method 'onViewClicked'");
    target.tvFinsh = Utils.castView(view, R.id.tvFinsh, "field 'tvFinsh'", TextView.class);
    tvFinshClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BinderAlipy_Act target = this.target;
    // A second unbind lands here because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields releases its hold on the view tree.
    target.titleText = null;
    target.ivBack = null;
    target.titleRightView = null;
    target.edName = null;
    target.edTel = null;
    target.tvFinsh = null;

    // Listeners are detached before the references are dropped, so no later click can reach the
    // unbound activity.
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
    titleRightClickView.setOnClickListener(null);
    titleRightClickView = null;
    tvFinshClickView.setOnClickListener(null);
    tvFinshClickView = null;
  }
}
