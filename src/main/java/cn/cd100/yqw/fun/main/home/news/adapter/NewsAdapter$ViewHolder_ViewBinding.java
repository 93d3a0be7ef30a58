/*
 * Fills the view fields of NewsAdapter.ViewHolder from a row view and clears them again on unbind.
 * Each field is looked up by id with findRequiredViewAsType, so a missing id or a view of the
 * wrong type fails when binding rather than on later use. No listeners are attached here;
 * NewsAdapter handles the clicks.
 */
package cn.cd100.yqw.fun.main.home.news.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.cd100.yqw.R;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

public class NewsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NewsAdapter.ViewHolder target;

  @UiThread
  public NewsAdapter$ViewHolder_ViewBinding(NewsAdapter.ViewHolder target, View source) {
    // Keeping the holder lets unbind find it; the same field also guards against unbinding twice.
    this.target = target;

    target.tvNewsName = Utils.findRequiredViewAsType(source, R.id.tvNewsName, "field 'tvNewsName'", TextView.class);
    target.tvBrowseNum = Utils.findRequiredViewAsType(source, R.id.tvBrowseNum, "field 'tvBrowseNum'", TextView.class);
    target.ivNews = Utils.findRequiredViewAsType(source, R.id.ivNews, "field 'ivNews'", ImageView.class);
    target.lay1 = Utils.findRequiredViewAsType(source, R.id.lay1, "field 'lay1'", LinearLayout.class);
    target.tvNewsName1 = Utils.findRequiredViewAsType(source, R.id.tvNewsName1, "field 'tvNewsName1'", TextView.class);
    target.jvNews = Utils.findRequiredViewAsType(source, R.id.jvNews, "field 'jvNews'", JCVideoPlayerStandard.class);
    target.tvBrowseNum1 = Utils.findRequiredViewAsType(source, R.id.tvBrowseNum1, "field 'tvBrowseNum1'", TextView.class);
    target.lay2 = Utils.findRequiredViewAsType(source, R.id.lay2, "field 'lay2'", LinearLayout.class);
    target.tvNotice = Utils.findRequiredViewAsType(source, R.id.tvNotice, "field 'tvNotice'", TextView.class);
    target.tvNoticeDate = Utils.findRequiredViewAsType(source, R.id.tvNoticeDate, "field 'tvNoticeDate'", TextView.class);
    target.lay3 = Utils.findRequiredViewAsType(source, R.id.lay3, "field 'lay3'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsAdapter.ViewHolder target = this.target;
    // Throws on a second call, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is reset here, so the holder no longer refers to the
    // row's views.
    target.tvNewsName = null;
    target.tvBrowseNum = null;
    target.ivNews = null;
    target.lay1 = null;
    target.tvNewsName1 = null;
    target.jvNews = null;
    target.tvBrowseNum1 = null;
    target.lay2 = null;
    target.tvNotice = null;
    target.tvNoticeDate = null;
    target.lay3 = null;
  }
}
