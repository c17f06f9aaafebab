/*
 * Declares the oil-card HTTP calls for Retrofit: card info, recharge history, invitation counts
 * and records, oil and payment types, paged recharge product lists, order creation, product detail
 * and a contacts-based invite upload. Each method maps to one request whose path is relative to
 * the Retrofit base URL, and every result arrives as an RxJava Observable. Paths fall under two
 * prefixes, ssd-simpapi and ylhmall. Some Java parameter names differ from the query keys sent:
 * getOilCardRechargeRecordList sends cyzId as userId and getOilCardInviteRecordList sends pageNo
 * as flag, so the annotation, not the parameter name, decides the key.
 */
package com.torroria.ddgt.api.service;

import cn.torroria.mall.library.bean.ProductDetailWrapperResult;

import com.torroria.ddgt.module.oil_card.invite.OilCardInvitePeopleCountModel;
import com.torroria.ddgt.module.oil_card.invite_account_book_friends.OilCardInviteAccountBookFriendsModel;
import com.torroria.ddgt.module.oil_card.invite_record.OilCardInviteRecordModel;
import com.torroria.ddgt.module.oil_card.model.Carrier;
import com.torroria.ddgt.module.oil_card.model.OilCardRechargeBody;
import com.torroria.ddgt.module.oil_card.model.OilCardRechargeResult;
import com.torroria.ddgt.module.oil_card.model.OilCardTypeModel;
import com.torroria.ddgt.module.oil_card.model.OilCardTypeResult;
import com.torroria.ddgt.module.oil_card.model.PayTypestateResult;
import com.torroria.ddgt.module.oil_card.recharge_record.OilCardRechargeRecordModel;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface OilService {
    String GET_OIL_CARD_RECHARGE_TYPE = "ylhmall/goods/oilTopUpp";

    /**
     * Used by getOilCardType, which sends the same paging and oilType keys as
     * getOilCardRechargeType but no userId.
     */
    String GET_OIL_CARD_TYPE = "ylhmall/goods/oilcardss";

    /**
     * 获取用户油卡信息（含关联车辆）
     *
     * @param cyzId 司机id
     * @return 结果
     */
    @GET("ssd-simpapi/user/cyz/cyzOilInfo")
    Observable<Carrier> getOilCardInfo(@Query("cyzId") String cyzId);

    /**
     * 获取油卡充值记录
     *
     * @param cyzId 司机id
     * @return 结果
     */
    @GET("ssd-simpapi/referrer/oilLogs")
    Observable<OilCardRechargeRecordModel> getOilCardRechargeRecordList(@Query("userId") String cyzId);

    /**
     * 获取邀请人数总数
     *
     * @param cyzId 司机id
     * @return 结果
     */
    @GET("ssd-simpapi/referrer/referrerNum")
    Observable<OilCardInvitePeopleCountModel> getOilCardInvitedPeopleCount(@Query("cyzId") String cyzId);

    /**
     * 获取邀请记录列表
     *
     * @return 结果
     */
    @GET("ssd-simpapi/referrer/referrerDetail")
    Observable<OilCardInviteRecordModel> getOilCardInviteRecordList(@Query("cyzId") String cyzId, @Query("flag") String pageNo);

    /**
     * 获取油类型接口
     *
     * @return 结果
     */
    @GET("ylhmall/goods/oilType")
    Observable<OilCardTypeResult> getOilType();

    /**
     * Takes no parameters; the reply is parsed into PayTypestateResult by the converter the
     * Retrofit instance registers.
     */
    @GET("ssd-simpapi/system/code/getOilPayTypestate")
    Observable<PayTypestateResult> getPayTypestate();

    /**
     * 第三方三方油卡充值页面信息
     */
    @GET(GET_OIL_CARD_RECHARGE_TYPE)
    Observable<OilCardTypeModel> getOilCardRechargeType(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize,
                                                        @Query("oilType") String oilType, @Query("userId") String userId);

    //第三方油卡充值页面信息
    @GET(GET_OIL_CARD_TYPE)
    Observable<OilCardTypeModel> getOilCardType(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize,
                                                @Query("oilType") String oilType);

    /**
     * 生成充值订单，进行下单操作
     */
    @Headers({"Content-Type:application/json"})
    @POST("ylhmall/goods/recharge")
    Observable<OilCardRechargeResult> getOilCardRechargeOrderNumber(@Body OilCardRechargeBody body);

    /**
     * 获取单个商品详情
     */
    @GET("ylhmall/mallgoods/queryDetail")
    Observable<ProductDetailWrapperResult> getGoodsDetail(@Query("goods_id") String goodsId);

    /**
     * 邀请加油卡接口(通讯录的记录)
     *
     * @param requestBody 入参
     * @return 结果
     */
    @POST("ssd-simpapi/referrer/telsInfo")
    Observable<OilCardInviteAccountBookFriendsModel> oilCardInviteAccountBookFriends(@Body RequestBody requestBody);
}
