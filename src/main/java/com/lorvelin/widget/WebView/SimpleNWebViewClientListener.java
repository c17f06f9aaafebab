package com.lorvelin.widget.WebView;

import android.webkit.JsResult;
import android.webkit.WebView;

/**
 * NWebView 页面事件的回调, 默认不做处理 (链接在本页打开, JS 弹窗用系统默认)
 */
public class SimpleNWebViewClientListener {
    public void onPageFinished(WebView view, String url) {
    }

    public void onProgressChanged(WebView view, int progress) {
    }

    /**
     * @return true 表示已处理, 页面不再加载该链接
     */
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return false;
    }

    /**
     * @return true 表示已处理 (处理者须调用 result.confirm()/cancel())
     */
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        return false;
    }
}
