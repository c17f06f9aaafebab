/*
 * Declares the view and presenter contracts for the authentication screens, built on the
 * picture-selection contracts so these screens can also pick and upload images.
 */
package com.torroria.ddgt.module.authentication.base;

import android.widget.TextView;

import com.torroria.ddgt.module.select_picture.SelectPictureContract;

public interface BaseAuthenticationContract {
  interface V extends SelectPictureContract.V {

    void showTextDetail(TextView textView, String text, boolean visible);

    void showText(boolean aBoolean, int type, String s);

  }

  interface P extends SelectPictureContract.P {
    // 获取认证数据
    void getAuthenticationData();

    // 设置新的认证信息实例
    void setNewAuthBean();

    boolean checkAllImageUrlAllExits(boolean showToast, int... types);
  }

}
