/*
 * Binds five views of the MyTeaGarden_Act layout to the activity's fields and sends clicks on the
 * rule and exchange views to its onViewClicked. It keeps those two views so unbind can detach
 * their listeners. unbind nulls the fields and listeners and throws if called a second time.
 */
package cn.cd100.yqw.fun.main.home.tea;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.cd100.yqw.R;
import cn.cd100.yqw.fun.widget.EaseImageView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MyTeaGarden_Act_ViewBinding implements Unbinder {
  private MyTeaGarden_Act target;

  private View view7f0a0378;

  private View view7f0a0382;

  public MyTeaGarden_Act_ViewBinding(MyTeaGarden_Act target) {
    // Uses the window's decor view as the search root, so this constructor finds the views only
    // after the activity has set its content view.
    this(target, target.getWindow().getDecorView());
  }

  public MyTeaGarden_Act_ViewBinding(final MyTeaGarden_Act target, View source) {
    this.target = target;

    View view;
    target.evTeaHead = Utils.findRequiredViewAsType(source, R.id.evTeaHead, "field 'evTeaHead'", EaseImageView.class);
    target.tvTeaWeight = Utils.findRequiredViewAsType(source, R.id.tvTeaWeight, "field 'tvTeaWeight'", TextView.class);
    // The field magicIndicator is filled from the view with id magicIndicatorTea; renaming either
    // side means updating this line.
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicatorTea, "field 'magicIndicator'", MagicIndicator.class);
    target.rcyPropList = Utils.findRequiredViewAsType(source, R.id.rcyPropList, "field 'rcyPropList'", RecyclerView.class);
    target.rcyMyProp = Utils.findRequiredViewAsType(source, R.id.rcyMyProp, "field 'rcyMyProp'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tvRule, "method 'onViewClicked'");
    view7f0a0378 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvExchange, "method 'onViewClicked'");
    view7f0a0382 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyTeaGarden_Act target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.evTeaHead = null;
    target.tvTeaWeight = null;
    target.magicIndicator = null;
    target.rcyPropList = null;
    target.rcyMyProp = null;

    // Removing the listeners drops their references to the activity.
    view7f0a0378.setOnClickListener(null);
    view7f0a0378 = null;
    view7f0a0382.setOnClickListener(null);
    view7f0a0382 = null;
  }
}
