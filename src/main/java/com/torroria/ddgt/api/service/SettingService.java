/*
 * Posts user feedback as a converter-serialized FeedbackBody and returns the server's
 * FeedbackResult as an RxJava Observable.
 */
package com.torroria.ddgt.api.service;

import com.torroria.ddgt.model.setting.FeedbackBody;
import com.torroria.ddgt.model.setting.FeedbackResult;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface SettingService {
    @POST("ssd-simpapi/feedBack/feedBack")
    Observable<FeedbackResult> userFeedback(@Body FeedbackBody body);
}
