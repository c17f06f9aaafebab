/*
 * Stand-in for OkGo's GET request (com.lzy.okgo.request), which no registry here serves; see OkGo.
 */
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.Request;

public class GetRequest<T> extends Request<T, GetRequest<T>> {

    public GetRequest(String url) {
        super(url);
    }

    @Override
    protected okhttp3.Request.Builder generateRequest() {
        return new okhttp3.Request.Builder().url(getUrl()).get();
    }
}
