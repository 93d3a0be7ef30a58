/*
 * Shows one notice, fetched by the id passed in the starting Intent, and lets a logged-in user
 * share it. init binds the views and then starts two independent requests: getUrl loads the notice
 * into the title, date, WebView and, for video notices, the video player, while getInviteCode
 * loads the invite link only when a token is stored. The share button needs both responses,
 * because shareDialog reads the invite URL from inviteCodeBean and the title from bean. The
 * lifecycle methods pause, resume and destroy the WebView and call JCVideoPlayer.releaseAllVideos.
 */
package cn.cd100.yqw.fun.main.home.news;

import android.app.Dialog;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.cd100.yqw.R;
import cn.cd100.yqw.base.BaseActivity;
import cn.cd100.yqw.base.request.BaseSubscriber;
import cn.cd100.yqw.base.request.HttpRetrofit;
import cn.cd100.yqw.base.request.RequestUtils;
import cn.cd100.yqw.fun.main.activity.mine.bean.InviteCodeBean;
import cn.cd100.yqw.fun.main.home.news.bean.NoticeDetialBean;
import cn.cd100.yqw.fun.widget.DialogUtils;
import cn.cd100.yqw.fun.widget.WxShareUtils;
import cn.cd100.yqw.utils.GlideUtils;
import cn.cd100.yqw.utils.HtmlUtils;
import cn.cd100.yqw.utils.SharedPrefUtil;
import cn.cd100.yqw.utils.ToastUtils;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

public class NoticeDetial_Act extends BaseActivity {

    TextView titleText;
    TextView tvContent;
    TextView tvTitle;
    TextView tvDate;
    WebView webview;
    ImageView titleRightView;

    /**
     * Notice id read from the Intent extra "id". It is 0 when the extra is missing, and that value
     * is still sent to the server.
     */
    private int news_id;
    JCVideoPlayerStandard jvNews;
    /**
     * Last successful notice response. It stays null until getUrl succeeds, and the share button
     * does nothing while it is null.
     */
    private NoticeDetialBean bean;
    /**
     * Invite response. It stays null when no token is stored or the request fails, and then the
     * share button shows a toast instead of the dialog.
     */
    private InviteCodeBean inviteCodeBean;


    @Override
    public int getContentView() {
        return R.layout.act_notice_detial;
    }

    @Override
    public void init() {
        // Binding must come first: every view field is null until ButterKnife assigns it, and the
        // next lines already use titleText and titleRightView.
        ButterKnife.bind(this);
        titleText.setText("详情");
        titleRightView.setVisibility(View.VISIBLE);
        titleRightView.setImageResource(R.drawable.yqw_fx);

        news_id = getIntent().getIntExtra("id", 0);
        // Both requests are sent at once and may finish in either order; nothing here waits for
        // one before starting the other.
        getUrl();
        getInviteCode();
    }

    /**
     * Receives clicks from the back arrow and the share icon, which the view binding wires to this
     * method.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.titleRightView:
                // The invite check comes before the content check, so a user without an invite
                // response gets the toast even while the notice is still loading.
                if (inviteCodeBean==null){
                    ToastUtils.showToast("请先登录");
                    return;
                }
                if (bean == null || bean.getNotice_info() == null) {
                    return;
                }
                this.shareDialog();

                break;
        }
    }


    /**
     * 分享邀请码
     */

    public void shareDialog() {

        // Bottom-anchored dialog offering two share targets and a cancel button; each choice
        // dismisses the dialog after acting.
        final Dialog dialog = new Dialog(this, R.style.CustomConfirmDialog);
        dialog.setContentView(R.layout.share_content_dialog);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        DialogUtils.setDialog(window);
        LinearLayout layPYQ = (LinearLayout) dialog.findViewById(R.id.layPYQ);
        LinearLayout layWx = (LinearLayout) dialog.findViewById(R.id.layWx);
        TextView txtCancle = (TextView) dialog.findViewById(R.id.txtCancle);
        layWx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The integer second argument is the only difference between the two share buttons
                // (1 here, 2 below); both pass the invite URL and the notice title.
                WxShareUtils.shareWeb(NoticeDetial_Act.this, 1,
                        inviteCodeBean.getInvite_info().getInvite_url(),
                        "洋泉湾大酒店", bean.getNotice_info().getNews_title(), "");

                dialog.dismiss();
            }
        });
        layPYQ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                WxShareUtils.shareWeb(NoticeDetial_Act.this, 2,
                        inviteCodeBean.getInvite_info().getInvite_url(),
                        "洋泉湾大酒店", bean.getNotice_info().getNews_title(), "");
                dialog.dismiss();
            }
        });
        txtCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * 获取公告详情
     */
    private void getUrl() {
        // The loading view shown here is hidden in onCompleted below.
        showLoadView();
        Map<Object, Object> map = new HashMap<>();
        // The server picks the endpoint from the "c" key in the request body; news_id identifies
        // the notice.
        map.put("c", "user/sys_info-get_notice_detail");
        map.put("news_id", news_id);
        BaseSubscriber<NoticeDetialBean> subscriber = new BaseSubscriber<NoticeDetialBean>(NoticeDetial_Act.this) {

            @Override
            public void onErrorMessage(String msg) {
                ToastUtils.showToast(msg);
            }

            @Override
            public void onSuccessMessage(NoticeDetialBean beanBase) {
                if (beanBase != null) {
                    bean = beanBase;
                    // The header views become visible only once data arrives.
                    tvTitle.setText(beanBase.getNotice_info().getNews_title());
                    tvDate.setText(beanBase.getNotice_info().getUpdate_time());
                    tvTitle.setVisibility(View.VISIBLE);
                    tvDate.setVisibility(View.VISIBLE);
                    // HtmlUtils renders the notice body here, not this class's own
                    // setX5MainWebview.
                    HtmlUtils.setX5MainWebview(webview, beanBase.getNotice_info().getNews_content());
                    // Example: news_type 2 shows the player, set up with video_url and given a
                    // cover image from the same URL; 1 or any other value hides the player.
                    if (beanBase.getNotice_info().getNews_type() == 2) {//1->图文 2->视频
                        String url = beanBase.getNotice_info().getVideo_url();
                        jvNews.setVisibility(View.VISIBLE);
                        jvNews.setUp(url, 0, "");
                        GlideUtils.loadCover(jvNews.thumbImageView, url);
                    } else {
                        jvNews.setVisibility(View.GONE);
                    }

                }

            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                // Ends the loading state started at the top of getUrl.
                hideLoadView();
            }
        };
        Observable observable = HttpRetrofit.getInstance().getServiceApi().getNewsDetial
                (RequestUtils.returnBody(map))
                .map(new HttpRetrofit.HttpResultFunc<NoticeDetialBean>());
        // Subscribes the subscriber to the mapped response, which sends the request; the callbacks
        // above then update the screen.
        HttpRetrofit.getInstance().toSubscriber(observable, subscriber);



    }
    @Override
    public void onPause() {
        super.onPause();
        // Pausing the WebView stops its page activity while the screen is hidden, and
        // releaseAllVideos stops any playing video.
        if (webview!=null)
            webview.onPause();
        JCVideoPlayer.releaseAllVideos();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (webview!=null)
            webview.onResume();
        JCVideoPlayer.releaseAllVideos();
    }
    private void getInviteCode() {
        // Without a stored token no request is sent, so inviteCodeBean stays null and sharing is
        // blocked.
        if (TextUtils.isEmpty(SharedPrefUtil.getToken(this)))
            return;
        Map<Object, Object> map = new HashMap<>();
        map.put("c", "user/user_info-get_invite_code");
        map.put("token", SharedPrefUtil.getToken(this));
        BaseSubscriber<InviteCodeBean> subscriber = new BaseSubscriber<InviteCodeBean>(NoticeDetial_Act.this){
            @Override
            public void onErrorMessage(String msg) {
                ToastUtils.showToast(msg);
            }

            @Override
            public void onSuccessMessage(InviteCodeBean beanBase) {
                if (beanBase != null) {
                    // A null response leaves any earlier value in place.
                    inviteCodeBean=beanBase;
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        };
        Observable observable = HttpRetrofit.getInstance().getServiceApi().getInviteCode
                (RequestUtils.returnBody(map))
                .map(new HttpRetrofit.HttpResultFunc<InviteCodeBean>());
        HttpRetrofit.getInstance().toSubscriber(observable, subscriber);
    }


    /**
     * Wraps content in a style block that stretches images to full width with vertical padding and
     * sets the text size, then loads the result as UTF-8 HTML. The settings below turn on
     * JavaScript, DOM storage, databases and file access.
     */
    private void setX5MainWebview(String content) {

        WebSettings webSettings = webview.getSettings();
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        // 支持通过JS打开新窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setGeolocationEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);

        webSettings.setUseWideViewPort(true);
        webSettings.setAllowFileAccess(true);
        //支持缩放适应屏幕
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        //不使用缓存
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        //兼容https的网页和资源
        if (Build.VERSION.SDK_INT >= 21) {
            // setMixedContentMode exists only from API 21, hence the version check; ALWAYS_ALLOW
            // lets http resources load inside https pages.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        String css = "<html><header><style type=text/css>" +
                "\t\tbody img{width:100%!important;height: auto!important;" +
                "padding-top: 20px!important;padding-bottom: 20px!important;}\n" +
                "\n" +
                "\t\tbody {font-size:28!important;}\n" +
                "\t\tbody span{font-size: 28!important;}\n" +
                "\t\tbody p{font-size: 28!important;}\t\t\t\t\n" +
                "\t\t</style>\n" +
                "</header>";

        // The notice content goes between the style header and the closing tags.
        String html = css + content + "</body></html>";
        webview.loadData(html, "text/html", "UTF-8");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (webview != null) {
            // Destroying the WebView releases its resources when the screen is torn down.
            webview.destroy();
        }
    }
}
