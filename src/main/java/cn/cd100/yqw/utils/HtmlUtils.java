/*
 * Shows HTML sent by the server, either in a WebView inside a page that scales images to the
 * screen width, or in a TextView as styled text.
 */
package cn.cd100.yqw.utils;

import android.text.Html;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

/**
 * 显示服务端返回的富文本
 */
public class HtmlUtils {

    //图片按屏宽显示
    private static final String CSS = "<html><head><meta name=\"viewport\" content=\"width=device-width,initial-scale=1\">"
            + "<style type=text/css>body img{width:100%!important;height:auto!important;}</style></head><body>";

    public static void setX5MainWebview(WebView webview, String content) {
        WebSettings webSettings = webview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        // Null content gives an empty body. The prefix already opens html, head and body, so only
        // the closing tags are added here.
        String html = CSS + (content == null ? "" : content) + "</body></html>";
        webview.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
    }

    public static void setHtml(String content, TextView textView) {
        // Null content clears the text instead of being parsed.
        textView.setText(content == null ? "" : Html.fromHtml(content));
    }
}
