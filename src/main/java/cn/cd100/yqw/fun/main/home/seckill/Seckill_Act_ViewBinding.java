/*
 * Connects the seckill list layout to Seckill_Act: four views are stored in the activity's
 * @BindView fields, and a click on the back icon calls onViewClicked. unbind clears both and may
 * run only once.
 */
package cn.cd100.yqw.fun.main.home.seckill;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.cd100.yqw.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class Seckill_Act_ViewBinding implements Unbinder {
  private Seckill_Act target;

  private View ivBackView;

  public Seckill_Act_ViewBinding(Seckill_Act target) {
    // Looks views up from the decor view, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public Seckill_Act_ViewBinding(final Seckill_Act target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException if an id is missing from the layout or has another type.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.rcySeckill = Utils.findRequiredViewAsType(source, R.id.rcySeckill, "field 'rcySeckill'", RecyclerView.class);
    target.smSeckill = Utils.findRequiredViewAsType(source, R.id.smSeckill, "field 'smSeckill'", SmartRefreshLayout.class);
    target.layEmpty = Utils.findRequiredViewAsType(source, R.id.lay_empty, "field 'layEmpty'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The activity's handler takes no parameter, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    Seckill_Act target = this.target;
    // Clearing target first makes a second unbind throw instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.rcySeckill = null;
    target.smSeckill = null;
    target.layEmpty = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
