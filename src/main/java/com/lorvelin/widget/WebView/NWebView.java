/*
 * WebView that turns on JavaScript, DOM storage, wide viewport and zoom at construction. It
 * installs its own WebViewClient and WebChromeClient, which forward page events to an optional
 * SimpleNWebViewClientListener and titles to an optional SimpleWebViewListener. Listeners can be
 * set or swapped at any time because the clients read the fields on each callback, and null
 * listeners fall back to default behavior. The back key steps through the page history before
 * leaving the view.
 */
package com.lorvelin.widget.WebView;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 封装的 WebView: 开启 JS 与 DOM 存储, 页面事件交给 SimpleNWebViewClientListener,
 * 标题交给 SimpleWebViewListener; 返回键先在网页内后退
 */
public class NWebView extends WebView {
    private SimpleNWebViewClientListener mClientListener;
    private SimpleWebViewListener mWebViewListener;

    public NWebView(Context context) {
        this(context, null);
    }

    public NWebView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.webViewStyle);
    }

    /**
     * Both shorter constructors chain here and pass the standard webViewStyle attribute, so XML
     * and code instances get the same settings and clients.
     */
    @SuppressLint("SetJavaScriptEnabled")
    public NWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Wide viewport plus overview mode lays the page out at its viewport width and then zooms
        // out to fit the view.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setBuiltInZoomControls(true);
        // Calling setWebViewClient or setWebChromeClient again on this view would replace these
        // forwarders, and the listeners would no longer be called.
        setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // With no listener this returns false, so the WebView loads the link itself
                // instead of handing it to another app.
                return mClientListener != null && mClientListener.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (mClientListener != null) {
                    mClientListener.onPageFinished(view, url);
                }
            }
        });
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                if (mClientListener != null) {
                    mClientListener.onProgressChanged(view, newProgress);
                }
            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                // A listener that returns true must confirm or cancel the JsResult itself;
                // otherwise super lets the WebView show its default alert dialog.
                if (mClientListener != null && mClientListener.onJsAlert(view, url, message, result)) {
                    return true;
                }
                return super.onJsAlert(view, url, message, result);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                if (mWebViewListener != null) {
                    mWebViewListener.onTitleChange(title);
                }
            }
        });
    }

    public void setWebViewClientListener(SimpleNWebViewClientListener listener) {
        mClientListener = listener;
    }

    public void setWebViewListener(SimpleWebViewListener listener) {
        mWebViewListener = listener;
    }

    /**
     * Has an effect only while the built-in zoom controls are on, which the constructor enables;
     * false hides the on-screen zoom buttons and keeps pinch zoom.
     */
    public void setDisplayZoomControls(boolean display) {
        getSettings().setDisplayZoomControls(display);
    }

    /**
     * 为所在窗口开启硬件加速
     */
    public void initHardwareAccelerate(Activity activity) {
        if (activity != null) {
            // Passing the flag as its own mask changes only that bit of the window flags.
            activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                    WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        }
    }

    public void setLoadUrl(String url) {
        loadUrl(url);
    }

    /**
     * 加载一段 HTML 文字
     */
    public void loadData(String html) {
        // With a null base URL the page is treated as about:blank, so relative links and resources
        // in the HTML do not resolve; the content is declared as UTF-8 HTML.
        loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key only while there is history to go back to; at the first page it
        // passes to super, so the activity handles back normally.
        if (keyCode == KeyEvent.KEYCODE_BACK && canGoBack()) {
            goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
