/*
 * Empty-default callback that NWebView calls from onReceivedTitle; override onTitleChange to show
 * the page title.
 */
package com.lorvelin.widget.WebView;

/**
 * NWebView 页面标题变化的回调
 */
public class SimpleWebViewListener {
    public void onTitleChange(String title) {
    }
}
