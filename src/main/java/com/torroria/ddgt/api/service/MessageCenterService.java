/*
 * Declares the message-centre HTTP calls as Retrofit GET methods returning RxJava Observables: two
 * list queries under the cyz and fbz path segments, lookups from a message to its bid or request,
 * a detail fetch and a read-state update.
 */
package com.torroria.ddgt.api.service;

import com.torroria.ddgt.model.ResponseInfo;
import com.torroria.ddgt.module.message_center.MessageListModel;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface MessageCenterService {

    /**
     * Every entry of the map becomes its own query parameter; Retrofit rejects a null key or value
     * instead of skipping it.
     */
    @GET("ssd-simpapi/message/cyz/getMessage")
    Observable<MessageListModel> driverGetMessageList(@QueryMap Map<String, Object> request);

    @GET("ssd-simpapi/message/fbz/getMessage")
    Observable<MessageListModel> ownerGetMessageList(@QueryMap Map<String, Object> request);

    @GET("ssd-simpapi/message/fbz/bidDetail")
    Observable<ResponseInfo> getDriverOrderFromMessage(@Query("bidId") String bidId);

    @GET("ssd-simpapi/message/fbz/reqAndBid")
    Observable<ResponseInfo> getGoodsOwnerOrderFromMessage(@Query("reqId") String reqId);

    @GET("ssd-simpapi/message/fbz/getMessageDetail")
    Observable<ResponseInfo> getMessageDetails(@QueryMap Map<String, Object> request);

    /**
     * 更改消息的读取状态
     */
    @GET("ssd-simpapi/message/fbz/UpMessage")
    Observable<String> changeMessageStatus(@Query("id") String id);
}
