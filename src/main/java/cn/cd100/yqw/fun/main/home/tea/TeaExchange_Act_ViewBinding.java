/*
 * ButterKnife binder for `TeaExchange_Act`. It fills the activity's view fields from a root view
 * and sends clicks on the back button and exchange button, with debouncing, to `onViewClicked`.
 * `unbind` clears the fields and listeners and throws if it is called twice.
 */
package cn.cd100.yqw.fun.main.home.tea;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.cd100.yqw.R;

public class TeaExchange_Act_ViewBinding implements Unbinder {
  private TeaExchange_Act target;

  private View ivBackView;
  private View tvExchangeView;

  /**
   * Searches from the window's decor view, so the activity must have set its content view before
   * binding.
   */
  public TeaExchange_Act_ViewBinding(TeaExchange_Act target) {
    this(target, target.getWindow().getDecorView());
  }

  public TeaExchange_Act_ViewBinding(final TeaExchange_Act target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.titleRightView = Utils.findRequiredViewAsType(source, R.id.titleRightView, "field 'titleRightView'", ImageView.class);
    target.edtMoney = Utils.findRequiredViewAsType(source, R.id.edtMoney, "field 'edtMoney'", EditText.class);
    target.tvNeedTea = Utils.findRequiredViewAsType(source, R.id.tvNeedTea, "field 'tvNeedTea'", TextView.class);
    target.tvTeaNum = Utils.findRequiredViewAsType(source, R.id.tvTeaNum, "field 'tvTeaNum'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A double tap on the exchange button is debounced, so it cannot easily send two exchange
    // requests.
    view = Utils.findRequiredView(source, R.id.tvExchange, "method 'onViewClicked'");
    tvExchangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TeaExchange_Act target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.titleRightView = null;
    target.edtMoney = null;
    target.tvNeedTea = null;
    target.tvTeaNum = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvExchangeView.setOnClickListener(null);
    tvExchangeView = null;
  }
}
