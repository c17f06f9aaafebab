/*
 * Base presenter for authentication screens that holds the images being submitted for driver or
 * goods-owner authentication. Uploaded image keys arrive through onUploadResult. addImageUrl
 * writes each one into one of four static beans, chosen by the user's role and by whether an
 * update bean has been set. checkAllImageUrlAllExits later reads the same slots to confirm that
 * each required image is present. The beans are static, so every presenter and screen in the flow
 * shares them, and they outlive destroy until clearAllCurrentData resets them.
 */
package com.torroria.ddgt.module.authentication.base;

import com.torroria.ddgt.db.AuthenticationDriverDb;
import com.torroria.ddgt.db.OwnerUserInfoDb;
import com.torroria.ddgt.helper.LoginUserHelper;
import com.torroria.ddgt.module.authentication.AuthenticationMController;
import com.torroria.ddgt.module.authentication.AuthenticationRequestBean;
import com.torroria.ddgt.module.select_picture.SelectPicturePresenter;
import com.lorvelin.util.CheckUtil;
import com.lorvelin.util.StringUtil;

public abstract class BaseAuthenticationPresenter<V extends BaseAuthenticationContract.V>
    extends SelectPicturePresenter<V> implements BaseAuthenticationContract.P {
  /**
   * Registers an AuthenticationMController after the picture-selection base has been constructed.
   */
  public BaseAuthenticationPresenter(V v, Object model) {
    super(v, model);
    putBindMImpl(new AuthenticationMController());
  }

  public static final String TAG = "BaseAuthenticationPresenter";

  /**
   * The New beans hold a fresh application and are created lazily by their getters. The Update
   * beans hold existing data to edit, and once one is set it takes precedence in every read and
   * write for that role.
   */
  public static AuthenticationRequestBean AuthDriverNewBean;
  public static AuthenticationDriverDb AuthDriverUpdateBean;
  public static OwnerUserInfoDb AuthOwnerUpdateBean;
  public static OwnerUserInfoDb AuthOwnerNewBean;
  /**
   * Prompt for the most recently checked image type, shown as a toast when that image is missing;
   * it is reset to empty at the start of each check.
   */
  private String msgWhenCheckedIsFalse;

  @Override
  protected void onUploadResult(int requestCode, String strMD5) {
    addImageUrl(requestCode, strMD5);
  }

  /**
   * Codes 1 to 9 name image slots: 1 photo, 2 driver license, 3 danger certification, 4 ID front,
   * 5 ID back, 6 car license, 7 permit, 8 business image and 9 trust instrument. Codes 1, 3, 4 and
   * 5 pick the owner or driver bean by role. Codes 2, 6 and 7 always write to the driver bean, and
   * 8 and 9 always write to the owner bean. Other codes do nothing. For example, code 4 for a
   * driver with no update bean sets idCardFrontUrl on the new bean.
   */
  public static void addImageUrl(int requestCode, String avatarUrl) {
    switch (requestCode) {
      case 1:
        if (LoginUserHelper.isGoodsOwnerPermission()) {
          if (checkOwnerHasAuthUpdateData()) getOwnerUpdateAuthBean().setPhotoUrl(avatarUrl);
          else getOwnerNewDAuthBean().setPhotoUrl(avatarUrl);
        } else {
          // The driver's new bean is written through public fields, while the update bean uses
          // setters, so the two branches name the same slot differently.
          if (checkDriverHasAuthUpdateData()) getDriverUpdateAuthBean().setPhotoUrl(avatarUrl);
          else getDriverNewDAuthBean().avatarUrl = avatarUrl;
        }
        break;
      case 2:
        if (checkDriverHasAuthUpdateData()) getDriverUpdateAuthBean().setDriverLicenseImg(avatarUrl);
        else getDriverNewDAuthBean().drivingLicenseUrl = avatarUrl;
        break;
      case 3:
        if (LoginUserHelper.isGoodsOwnerPermission()) {
          if (checkOwnerHasAuthUpdateData()) getOwnerUpdateAuthBean().setDangerCertificationImg(avatarUrl);
          else getOwnerNewDAuthBean().setDangerCertificationImg(avatarUrl);
        } else {
          if (checkDriverHasAuthUpdateData()) getDriverUpdateAuthBean().setDangerCertificationImg(avatarUrl);
          else getDriverNewDAuthBean().dangerCertificationUrl = avatarUrl;
        }
        break;
      case 4:
        if (LoginUserHelper.isGoodsOwnerPermission()) {
          if (checkOwnerHasAuthUpdateData()) getOwnerUpdateAuthBean().setIdImage(avatarUrl);
          else getOwnerNewDAuthBean().setIdImage(avatarUrl);
        } else {
          if (checkDriverHasAuthUpdateData()) getDriverUpdateAuthBean().setIdImg(avatarUrl);
          else getDriverNewDAuthBean().idCardFrontUrl = avatarUrl;
        }
        break;
      case 5:
        if (LoginUserHelper.isGoodsOwnerPermission()) {
          if (checkOwnerHasAuthUpdateData()) getOwnerUpdateAuthBean().setIdImgBackside(avatarUrl);
          else getOwnerNewDAuthBean().setIdImgBackside(avatarUrl);
        } else {
          if (checkDriverHasAuthUpdateData()) getDriverUpdateAuthBean().setIdImgBackside(avatarUrl);
          else getDriverNewDAuthBean().idCardReverseUrl = avatarUrl;
        }
        break;
      case 6:
        if (checkDriverHasAuthUpdateData()) getDriverUpdateAuthBean().setCarLicenseImg(avatarUrl);
        else getDriverNewDAuthBean().vehicleLicenseUrl = avatarUrl;
        break;
      case 7:
        if (checkDriverHasAuthUpdateData()) getDriverUpdateAuthBean().setPermitNumberImg(avatarUrl);
        else getDriverNewDAuthBean().transportLicenseUrl = avatarUrl;
        break;
      case 8:
        if (checkOwnerHasAuthUpdateData()) getOwnerUpdateAuthBean().setBusinessImage(avatarUrl);
        else getOwnerNewDAuthBean().setBusinessImage(avatarUrl);
        break;
      case 9:
        if (checkOwnerHasAuthUpdateData()) getOwnerUpdateAuthBean().setTrustInstrument(avatarUrl);
        else getOwnerNewDAuthBean().setTrustInstrument(avatarUrl);
        break;
    }
  }


  @Override
  public boolean checkAllImageUrlAllExits(boolean showToast, int... types) {
    msgWhenCheckedIsFalse = "";
    boolean flag = true;
    // When CheckUtil reports the array empty, the loop is skipped and true is returned. Checking
    // stops at the first missing image and toasts its prompt if that prompt is non-empty. For
    // example, types 1, 4, 5 with only the ID back image missing return false after showing the
    // type 5 prompt.
    if (!CheckUtil.checkArrayIsEmpty(types)) {
      for (int type : types) {
        flag = checkAllImageUrlAllExitsDetail(type);
        if (!flag) {
          if (!StringUtil.isEmpty(msgWhenCheckedIsFalse)) showToast(msgWhenCheckedIsFalse);
          break;
        }
      }
    }
    return flag;
  }

  private boolean checkAllImageUrlAllExitsDetail(int type) {
    // Sets the prompt for the type first, then reads the same slot that addImageUrl writes for
    // that type, using the update bean if one exists. A type outside 1 to 9 leaves the prompt
    // unchanged and returns false.
    boolean result = false;
    switch (type) {
      case 1:
        msgWhenCheckedIsFalse = "请先添加头像";
        if (LoginUserHelper.isGoodsOwnerPermission()) {
          if (checkOwnerHasAuthUpdateData()) result =
                                                 !StringUtil.isEmpty(getOwnerUpdateAuthBean().getPhotoUrl());
          else result = !StringUtil.isEmpty(getOwnerNewDAuthBean().getPhotoUrl());
        } else {
          if (checkDriverHasAuthUpdateData()) result =
                                                 !StringUtil.isEmpty(getDriverUpdateAuthBean().getPhotoUrl());
          else result = !StringUtil.isEmpty(getDriverNewDAuthBean().avatarUrl);
        }

        break;
      case 2:
        msgWhenCheckedIsFalse = "请先添加驾驶证照片";
        if (checkDriverHasAuthUpdateData()) result =
                                               !StringUtil.isEmpty(getDriverUpdateAuthBean().getDriverLicenseImg());
        else result = !StringUtil.isEmpty(getDriverNewDAuthBean().drivingLicenseUrl);
        break;
      case 3:
        msgWhenCheckedIsFalse = "请先添加危险品运输资格证照片";
        if (LoginUserHelper.isGoodsOwnerPermission()) {
          if (checkOwnerHasAuthUpdateData()) result =
                                                 !StringUtil.isEmpty(getOwnerUpdateAuthBean().getDangerCertificationImg());
          else result = !StringUtil.isEmpty(getOwnerNewDAuthBean().getDangerCertificationImg());
        } else {
          if (checkDriverHasAuthUpdateData()) result =
                                                 !StringUtil.isEmpty(getDriverUpdateAuthBean().getDangerCertificationImg());
          else result = !StringUtil.isEmpty(getDriverNewDAuthBean().dangerCertificationUrl);
        }
        break;
      case 4:
        msgWhenCheckedIsFalse = "请先添加身份证正面照";
        if (LoginUserHelper.isGoodsOwnerPermission()) {
          if (checkOwnerHasAuthUpdateData()) result = !StringUtil.isEmpty(getOwnerUpdateAuthBean().getIdImage());
          else result = !StringUtil.isEmpty(getOwnerNewDAuthBean().getIdImage());
        } else {
          if (checkDriverHasAuthUpdateData()) result =
                                                 !StringUtil.isEmpty(getDriverUpdateAuthBean().getIdImg());
          else result = !StringUtil.isEmpty(getDriverNewDAuthBean().idCardFrontUrl);
        }
        break;
      case 5:
        msgWhenCheckedIsFalse = "请先添加身份证反面照";
        if (LoginUserHelper.isGoodsOwnerPermission()) {
          if (checkOwnerHasAuthUpdateData()) result =
                                                 !StringUtil.isEmpty(getOwnerUpdateAuthBean().getIdImgBackside());
          else result = !StringUtil.isEmpty(getOwnerNewDAuthBean().getIdImgBackside());
        } else {
          if (checkDriverHasAuthUpdateData()) result =
                                                 !StringUtil.isEmpty(getDriverUpdateAuthBean().getIdImgBackside());
          else result = !StringUtil.isEmpty(getDriverNewDAuthBean().idCardReverseUrl);
        }
        break;
      case 6:
        msgWhenCheckedIsFalse = "请先添加行驶证照片";
        if (checkDriverHasAuthUpdateData()) result =
                                               !StringUtil.isEmpty(getDriverUpdateAuthBean().getCarLicenseImg());
        else result = !StringUtil.isEmpty(getDriverNewDAuthBean().vehicleLicenseUrl);
        break;
      case 7:
        msgWhenCheckedIsFalse = "请先添加运输证照片";
        if (checkDriverHasAuthUpdateData()) result =
                                               !StringUtil.isEmpty(getDriverUpdateAuthBean().getPermitNumberImg());
        else result = !StringUtil.isEmpty(getDriverNewDAuthBean().transportLicenseUrl);
        break;
      case 8:
        msgWhenCheckedIsFalse = "请先添加企业营业执照照片";
        if (checkOwnerHasAuthUpdateData()) result =
                                               !StringUtil.isEmpty(getOwnerUpdateAuthBean().getBusinessImage());
        else result = !StringUtil.isEmpty(getOwnerNewDAuthBean().getBusinessImage());
        break;
      case 9:
        msgWhenCheckedIsFalse = "请先添加企业委托书照片";
        if (checkOwnerHasAuthUpdateData()) result =
                                               !StringUtil.isEmpty(getOwnerUpdateAuthBean().getTrustInstrument());
        else result = !StringUtil.isEmpty(getOwnerNewDAuthBean().getTrustInstrument());
        break;
    }
    return result;
  }


  @Override
  public void destroy() {
    // Only this instance's prompt is cleared; the static beans are kept for the next screen in the
    // flow.
    msgWhenCheckedIsFalse = null;
    super.destroy();
  }

  // Driver   司机
  // Owner  货主
  public static boolean checkDriverHasAuthUpdateData() {
    // While this is false, every driver write and check goes to the new bean. Calling
    // getDriverUpdateAuthBean with none set creates an empty one, which switches later reads and
    // writes to it.
    return AuthDriverUpdateBean != null;
  }

  public static void setUpdateDriverBean(AuthenticationDriverDb bean) {
    // Passing null sends the driver side back to the new bean.
    AuthDriverUpdateBean = bean;
  }

  public static AuthenticationRequestBean getDriverNewDAuthBean() {
    if (AuthDriverNewBean == null) {
      AuthDriverNewBean = new AuthenticationRequestBean();
    }
    return AuthDriverNewBean;
  }

  public static AuthenticationDriverDb getDriverUpdateAuthBean() {
    if (AuthDriverUpdateBean == null) AuthDriverUpdateBean = new AuthenticationDriverDb();
    return AuthDriverUpdateBean;
  }

  public static boolean checkOwnerHasAuthUpdateData() {
    return AuthOwnerUpdateBean != null;
  }

  public static void setUpdateOwnerBean(OwnerUserInfoDb bean) {
    AuthOwnerUpdateBean = bean;
  }

  public static OwnerUserInfoDb getOwnerNewDAuthBean() {
    if (AuthOwnerNewBean == null) {
      AuthOwnerNewBean = new OwnerUserInfoDb();
    }
    return AuthOwnerNewBean;
  }

  /**
   * Like the driver getter, calling this with no update bean creates an empty one, and
   * checkOwnerHasAuthUpdateData is true from then on.
   */
  public static OwnerUserInfoDb getOwnerUpdateAuthBean() {
    if (AuthOwnerUpdateBean == null) AuthOwnerUpdateBean = new OwnerUserInfoDb();
    return AuthOwnerUpdateBean;
  }

  /**
   * Resets both roles to the no-data state, and the next getter call creates fresh beans. Without
   * this call, data from one authentication flow carries into the next.
   */
  public static void clearAllCurrentData() {
    AuthDriverNewBean = null;
    AuthDriverUpdateBean = null;
    AuthOwnerNewBean = null;
    AuthOwnerUpdateBean = null;
  }
}
