/*
 * Shows a video-monitoring page inside a WebView. init binds the views, reads the page address
 * from the "url" intent extra, shows the loading view, then configures the WebView and loads that
 * address. The progress callback hides the loading view once the page reports 100 percent. The
 * activity's pause, resume and destroy callbacks are passed on to the WebView. The back arrow
 * reaches onClick through VideoActivity_ViewBinding, which closes the screen.
 */
package cn.cd100.yqw.fun.main.home.monitor.video;

import android.annotation.SuppressLint;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.cd100.yqw.R;
import cn.cd100.yqw.base.BaseActivity;

/**
 * Description: 视频监控
 */
public class VideoActivity extends BaseActivity {
    ImageView ivBack;
    TextView titleText;
    ProgressBar pbMain;
    WebView webview;

    /**
     * Set once in init from the "url" extra; it stays null if the intent carries no such extra.
     */
    private String mUrl;//视频连接

    @Override
    public int getContentView() {
        return R.layout.activity_video;
    }

    @Override
    public void init() {
        ButterKnife.bind(this);
        titleText.setText("视频监控");

        // Must be read before setX5MainWebview runs, because that method loads this address.
        mUrl = getIntent().getStringExtra("url");
        showLoadView();
        setX5MainWebview();

    }

    /**
     * Registered on the iv_back view by VideoActivity_ViewBinding, not by an annotation here; only
     * the back arrow is handled, and it finishes the activity.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * js 交互接口类
     */
    public class JavascriptInterface {
        @android.webkit.JavascriptInterface
        public void reload() {
        }
    }

    /**
     * 功能：加载URL
     */
    @SuppressLint("JavascriptInterface")
    private void setX5MainWebview() {
        WebSettings webSetting = webview.getSettings();
        webSetting.setLoadWithOverviewMode(true);
        //设置运行js
        webSetting.setJavaScriptEnabled(true);
        webSetting.setUseWideViewPort(true);
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        webSetting.setCacheMode(WebSettings.LOAD_DEFAULT);
        //启用地理定位
        webSetting.setGeolocationEnabled(true);
        webSetting.setDomStorageEnabled(true);
        webSetting.setDatabaseEnabled(true);
        webSetting.setUseWideViewPort(true);  //将图片调整到适合webView的大小
        // 设置可以访问文件
        webSetting.setAllowFileAccess(true);
        webSetting.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        webSetting.setPluginState(WebSettings.PluginState.ON);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSetting.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        //添加js交互接口类，别名 android
        webview.addJavascriptInterface(new JavascriptInterface(), "android");

        WebChromeClient wvcc = new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }

            @Override
            public void onProgressChanged(WebView view, int i) {
                // Progress runs from 0 to 100. The loading view shown in init is hidden only at
                // 100, so a page that never finishes keeps it on screen.
                if (i == 100) {
                    hideLoadView();
                }
                super.onProgressChanged(view, i);
            }
        };
        webview.setWebChromeClient(wvcc);
        // Sets the window flag before loadUrl, so the page starts rendering with hardware
        // acceleration requested.
        initHardwareAccelerate();
        webview.loadUrl(mUrl);
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Links whose text starts with "intent" or "youku" are consumed by returning true,
                // so the WebView does not load them. Every other URL gets the default handling.
                if (url != null && (url.startsWith("intent") || url.startsWith("youku"))) {
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
    }

    //开启硬件加速功能
    private void initHardwareAccelerate() {
        try {
            // VERSION.SDK is the API level as a string, and 11 is the first level that has this
            // window flag. A parse failure falls into the catch below, and the window is left
            // unchanged.
            if (Integer.parseInt(android.os.Build.VERSION.SDK) >= 11) {
                Window window = getWindow();
                window.setFlags(
                        WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                        WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // webview is assigned only by the binding class, so it is null-checked before being
        // paused.
        if (webview != null) {
            webview.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (webview != null) {
            webview.onResume();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the WebView after the activity's own teardown has run.
        if (webview != null) {
            webview.destroy();
        }
    }
}
