package com.talrevik.app.utils;

import android.content.Context;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Common WebView set-up for the app's pages.
 */
public class WebViewModeUtils {

    /**
     * JavaScript (for the local_obj bridge) and DOM storage on, pages fitted to the screen,
     * UTF-8 text, links opened in the same view through client (a plain client when null).
     */
    public static void setModeNormal(Context context, WebView webView, WebViewClient client) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDefaultTextEncodingName("UTF-8");
        settings.setCacheMode(NetWorkUtils.isNetConn(context) ? WebSettings.LOAD_DEFAULT : WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webView.setWebViewClient(client != null ? client : new WebViewClient());
    }
}
