/*
 * Declares the wallet HTTP calls for Retrofit, each returning an RxJava Observable: wallet info
 * and bill, payment-password setup, check and reset, recharges by Alipay, WeChat and a
 * verification-code flow, bank-card listing, binding and removal, withdrawals to bank card or
 * WeChat, and code-based payment of oil orders. The comments number several multi-call features,
 * such as four bank-card binding steps, three password-reset steps and two recharge steps; the
 * interface does not enforce that order, so callers must issue the calls in sequence. Relative
 * paths under ssd-simpapi, ssd-commsimp and ylhmall resolve against the Retrofit base URL, except
 * addBankCarAndCheckIdentity, whose leading slash makes Retrofit resolve it from the host root.
 */
package com.torroria.ddgt.api.service;

import com.torroria.ddgt.model.ResponseInfo;
import com.torroria.ddgt.model.bank_card.UnBindingBody;
import com.torroria.ddgt.model.bank_card.UnBindingResult;
import com.torroria.ddgt.model.bank_card.ValidateBankInfoBody;
import com.torroria.ddgt.model.bank_card.ValidateBankInfoResult;
import com.torroria.ddgt.model.pay_password.AuthCheckBody;
import com.torroria.ddgt.model.pay_password.CheckVerifyCodeResetPasswordGetCodeResponseModel;
import com.torroria.ddgt.model.pay_password.PayFromResetPasswordRequestBody;
import com.torroria.ddgt.model.pay_password.PayPasswordResult;
import com.torroria.ddgt.model.pay_password.PayResetCodeBody;
import com.torroria.ddgt.model.pay_password.SetPayPassBody;
import com.torroria.ddgt.model.recharge.PayVisibleResult;
import com.torroria.ddgt.model.recharge.WalletALiPayBody;
import com.torroria.ddgt.model.recharge.WalletALiPayResult;
import com.torroria.ddgt.model.recharge.WalletWechatPayBody;
import com.torroria.ddgt.model.recharge.WalletWechatPayResult;
import com.torroria.ddgt.model.withdrawal.WXInfoBody;
import com.torroria.ddgt.model.withdrawal.WXInfoResult;
import com.torroria.ddgt.model.withdrawal.WithdrawResult;
import com.torroria.ddgt.model.withdrawal.WithdrawWxBody;
import com.torroria.ddgt.model.withdrawal.WxBindModel;
import com.torroria.ddgt.model.withdrawal.WxBindResult;
import com.torroria.ddgt.model.withdrawal.WxWithdrawResult;
import com.torroria.ddgt.module.pay.sour_to_pay.BindBankCardModel;
import com.torroria.ddgt.module.pay.verify_code.CheckVerifyCodeBindCardGetCodeResponseModel;
import com.torroria.ddgt.module.pay.verify_code.CheckVerifyCodeBindCardResponseModel;
import com.torroria.ddgt.module.pay.verify_code.RechargeActionResponseModel;
import com.torroria.ddgt.module.pay.verify_code.RechargeGetCodeResponseModel;
import com.torroria.ddgt.module.pay.verify_code.oil.CardPaymentConfirmPayOrderBody;
import com.torroria.ddgt.module.pay.verify_code.oil.PayFromOilOrderGetCodeRequestBody;
import com.torroria.ddgt.module.pay.verify_code.oil.PayFromOilOrderGetCodeResult;
import com.torroria.ddgt.module.pay.verify_code.oil.ThirdPartyPaymentConfirmPayOrderResult;
import com.torroria.ddgt.module.wallet.WalletInfoModel;
import com.torroria.ddgt.module.wallet.bank_card.BindBankCardZhongJinModel;
import com.torroria.ddgt.module.wallet.wallet_detail.WalletDetailListModel;
import com.torroria.ddgt.pay.model.WithDrawalRequestBody;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Methods taking an OkHttp RequestBody send it without the converter, so the caller fixes both
 * fields and media type; typed bodies such as SetPayPassBody or WalletALiPayBody are serialized by
 * the registered converter.
 */
public interface WalletService {
	//	钱包企业集成相关查询接口
	@GET("ssd-simpapi/wallet/checkWalletGetWalletInfo")
	Observable<WalletInfoModel> getWalletInfo(@Query("userId") String userId);

	/**
	 * The bill query is a POST, so any query criteria travel in the raw body rather than in the
	 * URL.
	 */
	@POST("ssd-simpapi/walletDetail/getWalletBill")
	Observable<WalletDetailListModel> getWalletDetailList(@Body RequestBody body);

	/**
	 * Password verification also posts a raw body; the outcome is parsed into PayPasswordResult
	 * rather than the shared ResponseInfo.
	 */
	@POST("ssd-simpapi/wallet/checkPassword")
	Observable<PayPasswordResult> checkPassword(@Body RequestBody requestBody);

	/**
	 * Alipay recharge under the truck path; WeChat has a matching truck method and a separate
	 * cargo method.
	 */
	@POST("ssd-commsimp/pay/alipay/truck/recharge")
	Observable<WalletALiPayResult> walletAliPay(@Body WalletALiPayBody body);


	/**
	 * Shares body and result types with walletShipperWechatPay, so the compiler cannot tell the
	 * two apart; only the truck or cargo path segment differs.
	 */
	@POST("ssd-commsimp/pay/wxpay/truck/recharge")
	Observable<WalletWechatPayResult> walletWechatPay(@Body WalletWechatPayBody body);

	/**
	 * Same signature as walletWechatPay but posts to the cargo path.
	 */
	@POST("ssd-commsimp/pay/wxpay/cargo/recharge")
	Observable<WalletWechatPayResult> walletShipperWechatPay(@Body WalletWechatPayBody body);

	/**
	 * 设置支付密码
	 *
	 * @param body 输入信息
	 * @return 返回信息
	 */
	@POST("ssd-simpapi/wallet/setPayPassword")
	Observable<ResponseInfo> setPayPassword(@Body SetPayPassBody body);

	/**
	 * Unlike setPayPassword, which sends a typed SetPayPassBody, this variant takes a raw body and
	 * posts to a separate endpoint whose path also names a first bank card.
	 */
	@POST("ssd-simpapi/wallet/setPayPasswordAddFirstBankCard")
	Observable<ResponseInfo> setPayPasswordAddFirstBankCard(@Body RequestBody body);


	/**
	 * 中金企业，绑定银行卡
	 * （1）获取所有银行的列表
	 */
	@POST("ssd-commsimp/cpcn/bankName")
	Observable<BindBankCardZhongJinModel> getAllBankListFromZhongJin(@Body RequestBody body);

	/**
	 * 中金企业，绑定银行卡
	 * （2）根据银行卡号码，获取银行卡的相关银行信息
	 */
	@POST("ssd-commsimp/cpcn/bindingBankMessage")
	Observable<BindBankCardModel> getBindBankCardFromZhongJin(@Body RequestBody body);

	/**
	 * 中金企业，绑定银行卡
	 * （3）发送验证信息
	 */
	@POST("ssd-commsimp/cpcn/cargo/bindingSendVerifier")
	Observable<CheckVerifyCodeBindCardGetCodeResponseModel> getVerifyCodeFormZhongJin(@Body RequestBody body);

	/**
	 * 中金企业，绑定银行卡
	 * （4）校验验证信息
	 */
	@POST("ssd-commsimp/cpcn/cargo/bindingCheckVerifier")
	Observable<CheckVerifyCodeBindCardResponseModel> bindBankCardOnZhongJin(@Body RequestBody requestBody);

	/**
	 * （1）校验身份信息
	 */
	@POST("ssd-simpapi/wallet/up1CheckUserInfo")
	Observable<ResponseInfo> sendAuthCheck(@Body AuthCheckBody requestBody);

	/**
	 * （2）获取重置密码页面的验证码，返回该用户绑定的银行卡以及手机号
	 */
	@POST("ssd-simpapi/wallet/up2CheckBankCardAndTel")
	Observable<CheckVerifyCodeResetPasswordGetCodeResponseModel> getVerifyCodeForResetPassword(
			@Body PayResetCodeBody requestBody);

	/**
	 * 重置支付密码
	 */
	@POST("ssd-simpapi/wallet/up3CheckTelCode")
	Observable<ResponseInfo> resetPasswordAction(@Body PayFromResetPasswordRequestBody requestBody);

	/**
	 * 中金，充值接口
	 * （1）获取验证码
	 */
	@POST("ssd-commsimp/cpcn/recharge/authenticationCode")
	Observable<RechargeGetCodeResponseModel> getRechargeVerifyCodeFromZhongJin(
			@Body RequestBody body);

	/**
	 * 中金，充值接口
	 * （2）充值到钱包，扣款
	 */
	@POST("ssd-commsimp/cpcn/recharge/sendAuthenticationCode")
	Observable<RechargeActionResponseModel> rechargeActionForZhongJin(
			@Body RequestBody body);

	/**
	 * 钱包提现
	 * @param body 提现信息
	 * @return 结果
	 */
	@POST("ssd-commsimp/wallet/withdrawForLianlian")
	Observable<WithdrawResult> theWalletWithdrawal(@Body WithDrawalRequestBody body);

	/**
	 * 移除银行卡
	 */
	@POST("ssd-simpapi/wallet/cancelBinding")
	Observable<UnBindingResult> unBindingBankCard(@Body UnBindingBody body);

	/**
	 * 绑定银行卡第一步要件校验
	 */
	@POST("/ssd-simpapi/wallet/bindBankCard")
	Observable<ResponseInfo> addBankCarAndCheckIdentity(@Body RequestBody requestBody);

	/**
	 * 银行卡校验
	 */
	@POST("ssd-simpapi/wallet/b1validateBankInfo")
	Observable<ValidateBankInfoResult> verificationBankCard(@Body ValidateBankInfoBody body);

	/**
	 * The Java parameter is named cyzId but is sent under the userId query key, and a null value
	 * drops the key; the result reuses BindBankCardModel, the type also returned by
	 * getBindBankCardFromZhongJin.
	 */
	@GET("ssd-simpapi/wallet/findBankList")
	Observable<BindBankCardModel> getBankCardList(@Query("userId") String cyzId);

	//微信相关
	/**
	 * 检查用户微信信息接口
	 */
	@POST("ssd-simpapi/wallet/getWXInfo")
	Observable<WXInfoResult> checkHasWeChatInfo(@Body WXInfoBody body);

	/**
	 * 绑定微信
	 */
	@POST("ssd-simpapi/wallet/bindWXInfo")
	Observable<WxBindResult> bindWXInfo(@Body WxBindModel body);

	/**
	 * 微信提现
	 */
	@POST("ssd-commsimp/wallet/withdrawWX")
	Observable<WxWithdrawResult> doWeChatWithdrawalAction(@Body WithdrawWxBody body);

	/**
	 * 第三方支付的验证码发送页面
	 */
	@POST("ylhmall/cpcn/oilCard/authenticationCode")
	Observable<PayFromOilOrderGetCodeResult> getVerifyCodeForOilPay(@Body
																			PayFromOilOrderGetCodeRequestBody body);

	/**
	 * 查看支付的验证码界面
	 */
	@POST("ylhmall/cpcn/cargoAndCargo/sendAuthenticationCode")
	Observable<ThirdPartyPaymentConfirmPayOrderResult> verifyCodeForOilPayAction(
			@Body CardPaymentConfirmPayOrderBody body);

	/**
	 * 获取充值方式
	 * @return 结果
	 */
	@GET("ssd-simpapi/system/code/getPayVisible")
	Observable<PayVisibleResult> getPayVisible();
}
