/*
 * Connects an Agreemen_Act to its layout. The constructor looks up the title, content and web
 * views by id, assigns them to the activity's fields, and sends clicks on the back icon to
 * onClick. unbind undoes all of this and may run only once per binding.
 */
package cn.cd100.yqw.fun.main.login_info;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.cd100.yqw.R;

/**
 *协议
 */
public class Agreemen_Act_ViewBinding implements Unbinder {
  private Agreemen_Act target;

  private View view2131296621;

  public Agreemen_Act_ViewBinding(Agreemen_Act target) {
    // With no root given, lookups search the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public Agreemen_Act_ViewBinding(final Agreemen_Act target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails at once if the id is missing or the view has another type, so a
    // layout mismatch shows up here and not later.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    // The clicked view is kept in a field so that unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131296621 = view;
    // DebouncingOnClickListener drops rapid repeat clicks before forwarding one to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    Agreemen_Act target = this.target;
    // A second unbind finds target already null and throws instead of clearing views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.tvContent = null;
    target.webview = null;

    view2131296621.setOnClickListener(null);
    view2131296621 = null;
  }
}
