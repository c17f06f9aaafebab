/*
 * Declares the account HTTP calls: fetching user info by role, the register, login,
 * forgotten-password and change-password flows, updating owner details and fetching an invite
 * code. Each method maps to one Retrofit request returning an RxJava Observable. The
 * verification-code calls getForgotCode and registerGetCode take a raw RequestBody sent exactly as
 * the caller builds it, while resetPassword, userRegister, updatePassword and login send typed
 * bodies through the converter.
 */
package com.torroria.ddgt.api.service;

import com.torroria.ddgt.entity.InviteCodeBean;
import com.torroria.ddgt.model.ResponseInfo;
import com.torroria.ddgt.model.login.ForgotBody;
import com.torroria.ddgt.model.login.LoginBody;
import com.torroria.ddgt.model.login.LoginDb;
import com.torroria.ddgt.model.login.RegisterGetCodeResult;
import com.torroria.ddgt.model.login.UserRegisterBody;
import com.torroria.ddgt.model.login.UserRegisterResult;
import com.torroria.ddgt.model.setting.PasswordUpdateBody;
import com.torroria.ddgt.module.authentication.AuthenticationDriverModel;
import com.torroria.ddgt.module.main.OwnerUserInfoResponseModel;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface UserService {
    /**
     * 运单(司机)获取用户信息
     */
    @GET("ssd-simpapi/user/cyz/selectCyzInfo")
    Observable<AuthenticationDriverModel> driverGetUserInfo(@Query("cyzId") String cyzId);

    /**
     * 获取忘记密码的验证码
     */
    @POST("ssd-simpapi/login/forgetPassword/vcode")
    Observable<ResponseInfo> getForgotCode(@Body RequestBody requestBody);

    /**
     * 重置密码
     */
    @POST("ssd-simpapi/login/resetPassword")
    Observable<ResponseInfo> resetPassword(@Body ForgotBody body);

    /**
     * 货主获取用户信息
     * 如果含有authentication参数一起返回
     */
    @GET("ssd-simpapi/user/fbz/baseInfo")
    Observable<OwnerUserInfoResponseModel> ownerGetUserInfoAndAuthenticationInfo(@Query("fbzId") String fbzId);

    /**
     * 用户注册 -> 获取验证码
     */
    @POST("ssd-simpapi/register/vcode")
    Observable<RegisterGetCodeResult> registerGetCode(@Body RequestBody requestBody);

    /**
     * 用户注册
     */
    @POST("ssd-simpapi/register/register")
    Observable<UserRegisterResult> userRegister(@Body UserRegisterBody body);

    /**
     * 修改密码
     */
    @POST("ssd-simpapi/login/modifyPassword")
    Observable<ResponseInfo> updatePassword(@Body PasswordUpdateBody body);

    /**
     * 登录
     */
    @POST("ssd-simpapi/login/login")
    Observable<LoginDb> login(@Body LoginBody loginBody);

    /**
     * The raw RequestBody is not converted, so the caller supplies the content and its media type;
     * the reply is parsed as ResponseInfo.
     */
    @POST("ssd-simpapi/user/fbz/modifyBaseInfoNew")
    Observable<ResponseInfo> ownerUpdateAuthenticationInfo(@Body RequestBody body);

    /**
     * Returns the invite code for the id sent under the userId query key; a null id drops the key.
     */
    @GET("ssd-simpapi/user/cyz/invitCode")
    Observable<InviteCodeBean> getMyInviteCode(@Query("userId") String userId);
}
