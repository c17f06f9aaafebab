/*
 * Keeps the logged-in user's session in shared preferences and LitePal tables. The "LOGIN_USER"
 * preferences hold id, phone, name, portrait and authentication state, while the role code ("3"
 * driver, "4" goods owner) sits in a separate "PERMISSION_NAME" file. On login,
 * saveUserByLoginResult stores the account; then saveDriverInfo or saveOwnerInfo fills name,
 * portrait and state from the role's record. The authentication checks read the role first and
 * then the stored driver or owner record. clearLoginUserData wipes the tables and "LOGIN_USER" but
 * leaves the role file untouched.
 */
package com.torroria.ddgt.helper;

import android.content.Context;

import com.blankj.utilcode.util.SPUtils;
import com.torroria.ddgt.db.AuthenticationDriverDb;
import com.torroria.ddgt.db.OwnerUserInfoDb;
import com.torroria.ddgt.model.login.LoginDb;
import com.torroria.ddgt.module.login_register.LoginRegisterMainActivity;
import com.lorvelin.util.LogUtils;
import com.lorvelin.util.StringUtil;

import org.litepal.LitePal;

public class LoginUserHelper {

    public static final String TAG = "LoginUserHelper";

    public interface DRIVER_ATTR {
        int DRIVER_SUB = 0;
        int DRIVER_MAIN = 1;
        int DRIVER_CAR_TEAM = 2;
    }

    public interface OWNER_ATTR {
        int OWNER_COMPANY = 0;
        int OWNER_PERSONAL = 1;
    }

    /**
     * Role code stored under "User_Permission"; it is also the value getUserPermission returns
     * when nothing has been stored.
     */
    public static final String DRIVER = "3";

    /**
     * Role code for goods owners; getMallPermission also returns this value for drivers.
     */
    public static final String GOODS_OWNER = "4";

    /**
     * 获取登录用户信息的本地SharePreference包装
     *
     * @return
     */
    private static SPUtils getUserSP() {
        // Every per-user field lives in this one file, so clearing it ends the session.
        return SPUtils.getInstance("LOGIN_USER");
    }

    /**
     * 是否已经登录
     *
     * @return true -> 已登录, false -> 未登录
     */
    public static boolean isLogin() {
        // Login state depends only on a non-empty "cyzId"; because setUserId skips empty values,
        // clearing the preferences is the way this class logs a user out.
        return !StringUtil.isEmpty(getUserId());
    }

    /**
     * Same check as LoginHelper.isLogin but takes any Context, so it also works from non-Activity
     * callers.
     */
    public static boolean isLoginAndToLoginPage(Context context) {
        if (!isLogin()) {
            LoginRegisterMainActivity.start(context);
            return false;
        }
        return true;
    }

    public static void changeUserPermission(String pms) {
        // The role goes to its own preferences file, so it survives clearLoginUserData; the value
        // is stored as given, without checking it against DRIVER or GOODS_OWNER.
        SPUtils.getInstance("PERMISSION_NAME").put("User_Permission", pms);
    }

    /**
     * 获取当前登录用户的权限
     *
     * @return
     */
    public static String getUserPermission() {
        // With nothing stored, such as on a fresh install, the user is treated as a driver.
        return SPUtils.getInstance("PERMISSION_NAME")
                .getString("User_Permission", DRIVER);
    }

    /**
     * Maps the role to a mall code: a stored "3" gives "4"; any other value, including "4", gives
     * "5".
     */
    public static String getMallPermission() {
        if (getUserPermission().equals(DRIVER)) {
            return GOODS_OWNER;
        }
        return "5";
    }

    /**
     * 获取当前登录的用户是否是货主角色
     *
     * @return true -> GOODS_OWNER角色 false -> DRIVER角色
     */
    public static boolean isGoodsOwnerPermission() {
        // Any stored value other than "4" counts as not an owner.
        return GOODS_OWNER.equals(getUserPermission());
    }

    /**
     * 获取当前登录的用户Id
     *
     * @return
     */
    public static String getUserId() {
        // Returns an empty string when no id has been saved, which isLogin reads as logged out.
        return getUserSP().getString("cyzId", "");
    }

    /**
     * 获取当前登录的用户手机号
     *
     * @return
     */
    public static String getUserPhone() {
        return getUserSP().getString("telephone", "");
    }

    /**
     * 获取当前登录的用户name
     *
     * @return
     */
    public static String getUserName() {
        return getUserSP().getString("user_name", "");
    }

    /**
     * 获取当前登录的用户头像地址
     *
     * @return
     */
    public static String getUserPortraitUrl() {
        return getUserSP().getString("user_portrait_url", "");
    }

    /**
     * 获取当前登录用户的认证情况，仅司机权限时读取缓存，否则返回0
     *
     * @return
     */
    public static int getUserAuthenticationState() {
        // Reads the cached state only for the driver role; for any other role it returns 0 even if
        // a value was saved earlier.
        if (DRIVER.equals(getUserPermission())) {
            return getUserSP().getInt("user_authentication_state", 0);
        }
        return 0;
    }

    /**
     * 存储当前登录的用户Id
     *
     * @param value
     */
    public static void setUserId(String value) {
        // Values that StringUtil.isEmpty reports as empty are ignored, so an earlier value is kept
        // rather than blanked; the other string setters follow the same rule.
        if (StringUtil.isEmpty(value)) {
            return;
        }
        getUserSP().put("cyzId", value);
    }

    /**
     * 存储当前登录的用户手机号
     *
     * @param value
     */
    public static void setUserPhone(String value) {
        if (StringUtil.isEmpty(value)) {
            return;
        }
        getUserSP().put("telephone", value);
    }

    /**
     * 存储当前登录的用户name
     *
     * @param value
     */
    public static void setUserName(String value) {
        if (StringUtil.isEmpty(value)) {
            return;
        }
        getUserSP().put("user_name", value);
    }

    /**
     * 存储当前登录的用户头像地址
     *
     * @param value
     */
    public static void setUserPortraitUrl(String value) {
        if (StringUtil.isEmpty(value)) {
            return;
        }
        getUserSP().put("user_portrait_url", value);
    }

    /**
     * 存储当前登录的用户的认证情况
     *
     * @param value
     */
    public static void setUserAuthenticationState(int value) {
        // Unlike the string setters there is no guard, so 0 overwrites a previously saved state.
        getUserSP().put("user_authentication_state", value);
    }

    /**
     * 登录成功后存贮账号信息
     *
     * @param account
     */
    public static void saveUserByLoginResult(LoginDb account) {
        // A null account leaves both the preferences and the tables unchanged.
        if (account == null) {
            return;
        }
        // Copies the record's id into userId, so the id saved as "cyzId" and the stored record's
        // userId match.
        account.setUserId(account.getId());
        setUserId(account.getUserId());
        setUserPhone(account.getTel());
        // The record is saved after the preferences are written, so isLogin already returns true
        // at this point.
        account.saveUnique();
    }

    /**
     * 清除登录的用户数据
     */
    public static void clearLoginUserData() {
        // Table deletion failures are only logged; the preference clear below still runs, so
        // isLogin returns false afterwards either way.
        try {
            LitePal.deleteAll(LoginDb.class);
            LitePal.deleteAll(OwnerUserInfoDb.class);
            LitePal.deleteAll(AuthenticationDriverDb.class);
        } catch (Exception e) {
            LogUtils.e(TAG, e.toString());
        }
        // Only "LOGIN_USER" is cleared; the role in "PERMISSION_NAME" keeps its value for the next
        // login.
        getUserSP().clear();
    }

    /**
     * 本地存储保存司机信息
     *
     * @param authenticationDriverDb
     */
    public static void saveDriverInfo(AuthenticationDriverDb authenticationDriverDb) {
        if (authenticationDriverDb == null) {
            return;
        }
        // Mirrors the login step by copying the record id into userId before saving.
        authenticationDriverDb.setUserId(authenticationDriverDb.getId());
        setUserName(authenticationDriverDb.getName());
        setUserPortraitUrl(authenticationDriverDb.getPhotoUrl());
        // A null state is cached as 0, so getUserAuthenticationState never has to handle a missing
        // value.
        setUserAuthenticationState(authenticationDriverDb.getState() != null ? authenticationDriverDb.getState() : 0);
        authenticationDriverDb.saveUnique();
    }

    public static AuthenticationDriverDb getDriverInfo() {
        // May return null, and every caller below checks for that before reading fields.
        return new AuthenticationDriverDb().getModelFirst();
    }

    /**
     * 本地存储保存货主信息
     *
     * @param authenticationOwnerDb
     */
    public static void saveOwnerInfo(OwnerUserInfoDb authenticationOwnerDb) {
        if (authenticationOwnerDb == null) {
            return;
        }
        authenticationOwnerDb.setUserId(authenticationOwnerDb.getId());
        // Prefers the business name; when it is empty the personal name is used, e.g. business ""
        // and name "Li" stores "Li".
        setUserName(StringUtil.isEmpty(authenticationOwnerDb.getBusinessName()) ? authenticationOwnerDb.getName() : authenticationOwnerDb.getBusinessName());
        setUserPortraitUrl(authenticationOwnerDb.getPhotoUrl());
        authenticationOwnerDb.saveUnique();
    }

    public static OwnerUserInfoDb getOwnerInfo() {
        return new OwnerUserInfoDb().getModelFirst();
    }

    /**
     * 根据当前权限，验证用户的认证信息
     *
     * @return
     */
    public static boolean isAuthentication() {
        // State 3 counts as approved. A main driver needs both state and carState equal to 3, for
        // example state 3 with carState 2 gives false; a sub driver needs only state 3. Owners
        // need state 3, and any other role gives false.
        String permission = getUserPermission();
        switch (permission) {
            case DRIVER:
                AuthenticationDriverDb authenticationDriverDb = getDriverInfo();
                if (authenticationDriverDb != null) {
                    if (authenticationDriverDb.isMainDriver()) {
                        if (authenticationDriverDb.getState() != null && authenticationDriverDb.getCarState() != null && authenticationDriverDb.getState() == 3 && authenticationDriverDb.getCarState() == 3) {
                            return true;
                        }
                    } else {
                        if (authenticationDriverDb.getState() != null && authenticationDriverDb.getState() == 3) {
                            return true;
                        }
                    }
                }
                break;
            case GOODS_OWNER:
                OwnerUserInfoDb ownerUserInfoDb = getOwnerInfo();
                if (ownerUserInfoDb != null && ownerUserInfoDb.getState() != null && ownerUserInfoDb.getState() == 3) {
                    return true;
                }
                break;
        }
        return false;

    }

    /**
     * 根据当前权限，验证用户的是否已经添加了认证信息
     *
     * @return true -> 已提交认证相关信息，false -> 没有提交认证信息
     */
    public static boolean checkHasAuthenticationInfo() {
        // A record counts as submitted when its state is non-null and neither 0 nor 1. For a main
        // driver this must hold for both state and carState, so state 2 with carState 1 gives
        // false.
        String permission = getUserPermission();
        switch (permission) {
            case DRIVER:
                AuthenticationDriverDb authenticationDriverDb = getDriverInfo();
                if (authenticationDriverDb != null) {
                    if (authenticationDriverDb.isMainDriver()) {
                        if (authenticationDriverDb.getState() != null && authenticationDriverDb.getCarState() != null &&
                                authenticationDriverDb.getState() != 0 && authenticationDriverDb.getState() != 1 &&
                                authenticationDriverDb.getCarState() != 0 && authenticationDriverDb.getCarState() != 1) {
                            return true;
                        }
                    } else {
                        if (authenticationDriverDb.getState() != null && authenticationDriverDb.getState() != 0 && authenticationDriverDb.getState() != 1) {
                            return true;
                        }
                    }
                }
                break;
            case GOODS_OWNER:
                OwnerUserInfoDb ownerUserInfoDb = getOwnerInfo();
                if (ownerUserInfoDb != null && ownerUserInfoDb.getState() != null && ownerUserInfoDb.getState() != 0 && ownerUserInfoDb.getState() != 1) {
                    return true;
                }
                break;
        }
        return false;

    }

    /**
     * 根据当前权限，验证用户的是否已经添加了认证信息并且已经审核通过
     *
     * @return true -> 已提交认证相关信息并且已经审核通过，false -> 没有提交认证信息或者没有审核通过
     */
    public static boolean checkHasAuthenticationInfoAndAuthPass() {
        // Adds state 4 to the excluded values of checkHasAuthenticationInfo. For example, a sub
        // driver with state 3 or 2 gives true, while state 4 or 1 gives false; a main driver needs
        // both state and carState to pass.
        String permission = getUserPermission();
        switch (permission) {
            case DRIVER:
                AuthenticationDriverDb authenticationDriverDb = getDriverInfo();
                if (authenticationDriverDb != null) {
                    if (authenticationDriverDb.isMainDriver()) {
                        if (authenticationDriverDb.getState() != null && authenticationDriverDb.getCarState() != null &&
                                authenticationDriverDb.getState() != 0 && authenticationDriverDb.getState() != 1 &&
                                authenticationDriverDb.getCarState() != 0 && authenticationDriverDb.getCarState() != 1 &&
                                authenticationDriverDb.getState() != 4 && authenticationDriverDb.getCarState() != 4) {
                            return true;
                        }
                    } else {
                        if (authenticationDriverDb.getState() != null && authenticationDriverDb.getState() != 0 && authenticationDriverDb.getState() != 1 && authenticationDriverDb.getState() != 4) {
                            return true;
                        }
                    }
                }
                break;
            case GOODS_OWNER:
                OwnerUserInfoDb ownerUserInfoDb = getOwnerInfo();
                if (ownerUserInfoDb != null && ownerUserInfoDb.getState() != null && ownerUserInfoDb.getState() != 0
                        && ownerUserInfoDb.getState() != 1 && ownerUserInfoDb.getState() != 4) {
                    return true;
                }
                break;
        }
        return false;

    }

    /**
     * Returns the ID card from the current role's record; it returns "" when there is no record,
     * when the field is null, or when the role is neither driver nor owner.
     */
    public static String getIDCard() {
        String permission = getUserPermission();
        switch (permission) {
            case DRIVER:
                AuthenticationDriverDb authenticationDriverDb = getDriverInfo();
                if (authenticationDriverDb != null) {
                    return authenticationDriverDb.getIdCard() != null ? authenticationDriverDb.getIdCard() : "";
                }
                break;
            case GOODS_OWNER:
                OwnerUserInfoDb ownerUserInfoDb = getOwnerInfo();
                if (ownerUserInfoDb != null) {
                    return ownerUserInfoDb.getIdCard() != null ? ownerUserInfoDb.getIdCard() : "";
                }
                break;
        }
        return "";

    }
}
