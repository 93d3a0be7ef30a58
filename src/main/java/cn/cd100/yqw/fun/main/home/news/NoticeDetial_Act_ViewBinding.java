/*
 * Connects NoticeDetial_Act's view fields and click handling to the views of its layout, and
 * undoes that on unbind. The constructor looks up each required view by id and casts it into the
 * matching activity field. It attaches debounced listeners to the share icon and the back arrow,
 * and both forward to target.onClick. The two clicked views are kept in fields so that unbind can
 * detach their listeners after clearing the activity's fields.
 */
package cn.cd100.yqw.fun.main.home.news;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.cd100.yqw.R;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

public class NoticeDetial_Act_ViewBinding implements Unbinder {
  private NoticeDetial_Act target;

  private View titleRightViewView;
  private View ivBackView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set.
   */
  @UiThread
  public NoticeDetial_Act_ViewBinding(NoticeDetial_Act target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoticeDetial_Act_ViewBinding(final NoticeDetial_Act target, View source) {
    this.target = target;

    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    View view;
    // The share icon is looked up once and used both for the field and for the click listener.
    view = Utils.findRequiredView(source, R.id.titleRightView, "field 'titleRightView' and method 'onClick'");
    target.titleRightView = Utils.castView(view, R.id.titleRightView, "field 'titleRightView'", ImageView.class);
    titleRightViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.jvNews = Utils.findRequiredViewAsType(source, R.id.jvNews, "field 'jvNews'", JCVideoPlayerStandard.class);
    // The back arrow gets a listener but no field in the activity, so only its view is kept, for
    // unbind.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeDetial_Act target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.tvContent = null;
    target.tvTitle = null;
    target.tvDate = null;
    target.webview = null;
    target.titleRightView = null;
    target.jvNews = null;

    titleRightViewView.setOnClickListener(null);
    titleRightViewView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
