package com.torroria.ddgt.api.service;

import com.torroria.ddgt.model.ResponseInfo;
import com.torroria.ddgt.module.comment.CommentListModel;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Retrofit declarations for comments between cargo owners and drivers, split by role: owners are
 * identified by fbzId and drivers by cyzId when listing comments received or sent. Publishing is a
 * POST with a prebuilt RequestBody, while a driver's reply is a GET that carries reply_id and
 * content as query parameters. Only the owner's received list also takes a type filter. Each call
 * returns an RxJava Observable of a comment list model or the generic ResponseInfo.
 */
public interface CommentService {
    //货主收到的评论列表
    @GET("ssd-simpapi/comment/fbz/getToFbzComment")
    Observable<CommentListModel> ownerGetCommentListToMe(@Query("fbzId") String fbzId, @Query("type") String queryType);

    //货主发表评论给司机
    @POST("ssd-simpapi/fbz/comment")
    Observable<ResponseInfo> ownerPublishComment(@Body RequestBody requestBody);

    //货主查看我的评论
    @GET("ssd-simpapi/comment/fbz/getFromFbzComment")
    Observable<CommentListModel> ownerGetCommentListFromMe(@Query("fbzId") String fbzId);

    //司机收到的评论列表
    @GET("ssd-simpapi/comment/cyz/getToCyzComment")
    Observable<CommentListModel> driverGetCommentListToMe(@Query("cyzId") String cyzId);

    //司机回复评论
    @GET("ssd-simpapi/comment/cyz/addReply")
    Observable<ResponseInfo> driverReplayComment(@Query("reply_id") String reply_id, @Query("content") String content);

    //司机发表评论
    @POST("ssd-simpapi/comment/cyz/comment")
    Observable<ResponseInfo> driverPublishComment(@Body RequestBody requestBody);

    //司机发出的评论列表
    @GET("ssd-simpapi/comment/cyz/getFromCyzComment")
    Observable<CommentListModel> driverGetCommentListFromMe(@Query("cyzId") String cyzId);
}
