/*
 * Binds the views of a BookDishesInfoActivity to its fields and sends clicks on six of them to the
 * activity's single onClick method, then undoes both on unbind. The constructor finds each view by
 * resource id under a root view, casts it to the field's type and stores it on the activity. Views
 * that take clicks are also kept in this class's own fields so their listeners can be removed
 * later. Bind once through a constructor, then call unbind exactly once. unbind clears all twenty
 * view fields and detaches every listener.
 */
package cn.cd100.yqw.fun.main.activity.Book;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.cd100.yqw.R;

public class BookDishesInfoActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind, which sets it to null; a null value marks the bindings as already
   * cleared.
   */
  private BookDishesInfoActivity target;

  /**
   * Each of the six view fields holds one clickable view, so unbind can clear its listener after
   * the activity's fields are nulled.
   */
  private View view2131296621;

  private View view2131296683;

  private View view2131297377;

  private View view2131297381;

  private View view2131296905;

  private View view2131297177;

  /**
   * Uses the window's decor view as the search root, so every id below must be found somewhere in
   * the activity's current content.
   */
  public BookDishesInfoActivity_ViewBinding(BookDishesInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if the id is missing or the view is the wrong type. The quoted
   * text names the field in that error, so a layout change fails fast here instead of as a later
   * null dereference.
   */
  public BookDishesInfoActivity_ViewBinding(final BookDishesInfoActivity target, View source) {
    this.target = target;

    View view;
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    // For clickable views, the view is found untyped first so the same reference can be cast into
    // the field and also stored for listener removal.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131296621 = view;
    // The debouncing listener ignores rapid repeat clicks. The activity's onClick receives the
    // clicked view and must tell the six sources apart itself, most likely by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.titleRightView = Utils.findRequiredViewAsType(source, R.id.titleRightView, "field 'titleRightView'", ImageView.class);
    target.txtType = Utils.findRequiredViewAsType(source, R.id.txtType, "field 'txtType'", TextView.class);
    target.txtTypecount = Utils.findRequiredViewAsType(source, R.id.txtTypecount, "field 'txtTypecount'", TextView.class);
    target.imgType = Utils.findRequiredViewAsType(source, R.id.imgType, "field 'imgType'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layMx, "field 'layMx' and method 'onClick'");
    target.layMx = Utils.castView(view, R.id.layMx, "field 'layMx'", LinearLayout.class);
    view2131296683 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txtName, "field 'txtName'", TextView.class);
    target.txtCount = Utils.findRequiredViewAsType(source, R.id.txtCount, "field 'txtCount'", TextView.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txtDate, "field 'txtDate'", TextView.class);
    target.txtRS = Utils.findRequiredViewAsType(source, R.id.txtRS, "field 'txtRS'", TextView.class);
    target.txtMDR = Utils.findRequiredViewAsType(source, R.id.txtMDR, "field 'txtMDR'", TextView.class);
    target.txtPhone = Utils.findRequiredViewAsType(source, R.id.txtPhone, "field 'txtPhone'", TextView.class);
    target.txtDDNum = Utils.findRequiredViewAsType(source, R.id.txtDDNum, "field 'txtDDNum'", TextView.class);
    target.txtXdtime = Utils.findRequiredViewAsType(source, R.id.txtXdtime, "field 'txtXdtime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txtPlay, "field 'txtPlay' and method 'onClick'");
    target.txtPlay = Utils.castView(view, R.id.txtPlay, "field 'txtPlay'", TextView.class);
    view2131297377 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvPayFee = Utils.findRequiredViewAsType(source, R.id.tvPayFee, "field 'tvPayFee'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txtQx, "field 'txtQx' and method 'onClick'");
    target.txtQx = Utils.castView(view, R.id.txtQx, "field 'txtQx'", TextView.class);
    view2131297381 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlayInfo, "field 'rlayInfo' and method 'onClick'");
    target.rlayInfo = Utils.castView(view, R.id.rlayInfo, "field 'rlayInfo'", RelativeLayout.class);
    view2131296905 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvPaySide, "field 'tvPaySide' and method 'onClick'");
    target.tvPaySide = Utils.castView(view, R.id.tvPaySide, "field 'tvPaySide'", TextView.class);
    view2131297177 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Nulls the activity's fields so it holds no views after teardown. Listeners are removed because
   * each anonymous listener holds a reference to the activity.
   */
  @Override
  public void unbind() {
    BookDishesInfoActivity target = this.target;
    // A second call throws here instead of dereferencing the already-null view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The activity is cleared from this class before any other step, so even if a later step
    // throws, a retry reports the bindings as already cleared.
    this.target = null;

    target.titleText = null;
    target.ivBack = null;
    target.titleRightView = null;
    target.txtType = null;
    target.txtTypecount = null;
    target.imgType = null;
    target.layMx = null;
    target.txtName = null;
    target.txtCount = null;
    target.txtDate = null;
    target.txtRS = null;
    target.txtMDR = null;
    target.txtPhone = null;
    target.txtDDNum = null;
    target.txtXdtime = null;
    target.txtPlay = null;
    target.tvPayFee = null;
    target.txtQx = null;
    target.rlayInfo = null;
    target.tvPaySide = null;

    // The view is detached before its field is nulled, because the stored reference is the only
    // handle left to the view.
    view2131296621.setOnClickListener(null);
    view2131296621 = null;
    view2131296683.setOnClickListener(null);
    view2131296683 = null;
    view2131297377.setOnClickListener(null);
    view2131297377 = null;
    view2131297381.setOnClickListener(null);
    view2131297381 = null;
    view2131296905.setOnClickListener(null);
    view2131296905 = null;
    view2131297177.setOnClickListener(null);
    view2131297177 = null;
  }
}
