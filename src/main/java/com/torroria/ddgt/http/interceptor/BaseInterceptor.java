/*
 * Rewrites each outgoing request to carry user-type and app-type values, then logs the request,
 * its parameters, the response and the elapsed time. POST form bodies get userType=3 appended,
 * multipart bodies get an extra userType part, and any other body is treated as JSON and given
 * values chosen by URL through the check methods. Non-POST requests get the values as query
 * parameters. The response body is read in full for the log and then rebuilt for the caller.
 */
package com.torroria.ddgt.http.interceptor;

import android.util.Log;

import com.torroria.ddgt.helper.LoginUserHelper;
import com.lorvelin.util.StringUtil;

import java.io.IOException;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseInterceptor implements Interceptor {
    public static String TAG = "LogInterceptor";
    /**
     * URL fragments matched by substring. The first list gets no userType or appType added to a
     * JSON body and no appType query parameter. The second list gets both values as integers
     * rather than strings.
     */
    private static final String[] mNetWriteSelfArr = {"ssd-simpapi/feedBack/feedBack", "ssd-simpapi/version/getVersionInfo","ssd-simpapi/login/getImAccount"};
    private static final String[] mNetTypeIntSelfArr = { "ssd-simpapi/loan/insertLoanApplicationInfo", "ssd-comm/cpcn/recharge/authenticationCode"};

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String logBodyMethod = request.method();
        String logContent = "";
        String url = request.url().toString();
        Request newRequest;

        if ("POST".equals(logBodyMethod)) {
            RequestBody requestBody = request.body();
            if (requestBody instanceof FormBody){
                FormBody.Builder builderBody = new FormBody.Builder();
                builderBody.add("userType", "3");
                Request.Builder requestBuilder = request.newBuilder();
                RequestBody newRequestBody = builderBody.build();
                // The new form only encodes userType=3. Old and new bodies are joined as text, so
                // "a=1" becomes "a=1&userType=3" and an empty form becomes just "userType=3".
                String oldParamsStr = bodyToString(request.body());
                String newParamStr = bodyToString(newRequestBody);
                logContent = oldParamsStr + (oldParamsStr.length() > 0 ? "&" : "") + newParamStr;
                newRequestBody = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded;charset=UTF-8"), logContent);
                requestBuilder.post(newRequestBody);
                newRequest = requestBuilder.build();
            }else if (requestBody instanceof MultipartBody){
                MultipartBody oldMultipartBody=(MultipartBody)requestBody;
                List<MultipartBody.Part> oldParts = oldMultipartBody.parts();
                // A fresh builder copies each original part in order, gets its own boundary, and
                // ends with the userType part.
                MultipartBody.Builder builder=new MultipartBody.Builder();
                builder.setType(MultipartBody.FORM);
                RequestBody formBody = RequestBody.create(MediaType.parse("text/plain"), "3");
                for (MultipartBody.Part p:oldParts){
                    builder.addPart(p);
                    logContent = logContent+bodyToString(p.body())+"\n";
                }
                logContent = logContent+bodyToString(formBody)+"\n";
                builder.addFormDataPart("userType", null, formBody);
                Request.Builder requestBuilder = request.newBuilder();
                requestBuilder.post(builder.build());
                newRequest = requestBuilder.build();
                Log.e(TAG,"MultipartBody,"+request.url());
            }else {
                // Any other body, a missing one included (read as an empty string), lands here.
                // Text that does not parse as JSON is sent unchanged, now labelled
                // application/json.
                logContent = bodyToString(requestBody);
                try {
                    JSONObject paramObject = new JSONObject(logContent);
                    // The three blocks run in order and put overwrites earlier values. Most URLs
                    // get the user permission as strings, the integer list gets it as int, and a
                    // mall URL ends with the mall permission as int. The LianLian sync-result URL
                    // never gets userType, only appType.
                    if (!checkWriteSelfUrl(url) && !checkIntSelfUrl(url)) {
                        if (!checkIsAsyLianLianPay(url)) {
                            paramObject.put("userType", LoginUserHelper.getUserPermission());
                        }
                        paramObject.put("appType", LoginUserHelper.getUserPermission());
                    }
                    if (checkIntSelfUrl(url)) {
                        if (!checkIsAsyLianLianPay(url)) {
                            paramObject.put("userType", Integer.parseInt(LoginUserHelper.getUserPermission()));
                        }
                        paramObject.put("appType", Integer.parseInt(LoginUserHelper.getUserPermission()));
                    }
                    if (checkMall(url)) {
                        if (!checkIsAsyLianLianPay(url)) {
                            paramObject.put("userType", Integer.parseInt(LoginUserHelper.getMallPermission()));
                        }
                        paramObject.put("appType", Integer.parseInt(LoginUserHelper.getMallPermission()));
                    }


                    logContent = paramObject.toString();
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                Request.Builder requestBuilder = request.newBuilder();
                requestBuilder.addHeader("Content-Type", "application/json");
                RequestBody newRequestBody = RequestBody.create(MediaType.parse("application/json"), logContent);
                requestBuilder.post(newRequestBody);
                newRequest = requestBuilder.build();
            }
        } else {
            // The original query is kept and values are appended; addQueryParameter adds rather
            // than replaces, so a userType already present would appear twice.
            HttpUrl.Builder httpBuilder = request.url().newBuilder()
                    .scheme(request.url().scheme())
                    .host(request.url().host());
            if (checkMall(url)) {    //如果是商城
                if (!checkIsAsyLianLianPay(url)) {
                    httpBuilder.addQueryParameter("userType", LoginUserHelper.getMallPermission());
                }
                httpBuilder.addQueryParameter("appType", LoginUserHelper.getMallPermission());
            } else {
                if (!checkIsAsyLianLianPay(url)) {
                    httpBuilder.addQueryParameter("userType", LoginUserHelper.getUserPermission());
                }

                if (!checkWriteSelfUrl(url)) {
                    httpBuilder.addQueryParameter("appType", LoginUserHelper.getUserPermission());
                }
            }
            Request.Builder requestBuilder = request.newBuilder()
                    .method(request.method(), request.body())
                    .url(httpBuilder.build());
            newRequest = requestBuilder.build();
        }
        // addHeader appends, so the request carries three separate Accept headers besides any it
        // already had.
        Request finalNewRequest = newRequest.newBuilder()
                .addHeader("Accept", "text/plain;charset=UTF-8")
                .addHeader("Accept", "application/json")
                .addHeader("Accept", "*/*")
                .addHeader("Accept-Language", "zh")
                .build();
        long startTime = System.currentTimeMillis();
        Response response = chain.proceed(finalNewRequest);
        long executionTime = System.currentTimeMillis() - startTime;
        MediaType mediaType = response.body().contentType();
        // string() consumes the body, so it can be read only once; the same text and media type
        // are used to build a new body before returning.
        String responseBody = response.body().string();
        int httpCode = response.code();
        String responseTag = "|";
        String logTag = "|";
        // Parameters are logged only for POST, the only case that fills logContent.
        String requestParamsStr = logBodyMethod.equalsIgnoreCase("post") ? ("post参数{" + logContent + "}\n" + logTag) : "";
        String reqStr = new StringBuilder()
                .append("-------start:").append(logBodyMethod).append(responseTag).append(finalNewRequest.toString()).append("\n")
                .append(logTag).append(requestParamsStr)
                .append("httpCode=").append(httpCode).append(";Response:").append(responseBody).append("\n")
                .append(logTag).append("----------End:").append(executionTime)
                .append("毫秒----------").toString();
        Log.d(TAG, reqStr);

        return response.newBuilder()
                .body(ResponseBody.create(mediaType, responseBody))
                .build();
    }

    /**
     * The substring test covers the whole URL, query included.
     */
    private boolean checkMall(String url) {
        return !StringUtil.isEmpty(url) && url.contains("ylhmall/");
    }

    /**
     * 请求体转为String
     */
    private static String bodyToString(final RequestBody requestBody) {
        try {
            final Buffer buffer = new Buffer();
            // A null body yields an empty string; a failed write yields the literal "did not work"
            // in place of the body text.
            if (requestBody != null) {
                requestBody.writeTo(buffer);
                return buffer.readUtf8();
            } else return "";
        } catch (final IOException e) {
            return "did not work";
        }
    }


    private boolean checkWriteSelfUrl(String url) {
        if (StringUtil.isEmpty(url)) {
            return false;
        }
        for (String s : mNetWriteSelfArr
                ) {
            if (url.contains(s)) {
                return true;
            }
        }
        return false;
    }

    private boolean checkIsAsyLianLianPay(String url) {
        return !StringUtil.isEmpty(url) && url.contains("ssd-commsimp/wallet/lianPaySyncResult");
    }

    private boolean checkIntSelfUrl(String url) {
        if (StringUtil.isEmpty(url)) {
            return false;
        }
        for (String s : mNetTypeIntSelfArr
                ) {
            if (url.contains(s)) {
                return true;
            }
        }
        return false;
    }
}
