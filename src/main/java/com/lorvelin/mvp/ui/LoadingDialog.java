/*
 * Contract a page implements to show, hide and release its loading indicator.
 */
package com.lorvelin.mvp.ui;

public interface LoadingDialog {
    void showLoading(String message);
    void hideLoading();
    void destroyLoading();
}
