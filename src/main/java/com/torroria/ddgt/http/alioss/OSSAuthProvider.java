/*
 * Supplies temporary OSS credentials. getFederationToken fetches an access key, secret, security
 * token and expiration as JSON from the backend. getValidFederationToken keeps one token in a
 * static field shared by every instance. It fetches a new token only when none is held or the
 * current one is within five minutes of expiring. The bucket, endpoint and image-folder constants
 * are also used to build uploads and the public URL of an uploaded object.
 */
package com.torroria.ddgt.http.alioss;

import android.util.Log;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken;
import com.alibaba.sdk.android.oss.common.utils.DateUtil;

import config.APIConfig;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class OSSAuthProvider extends OSSFederationCredentialProvider {
    public static final String TORRORIA_OSS_SERVER_URL = APIConfig.BASE_URL + OSSAuthProvider.BUCKET;
    public static final String IMAGE_PATH="WHB/Albums/";
    /**
     * Static, so all providers share one token; volatile, so getCachedToken, which is not
     * synchronized, sees the latest value written by the locked refresh.
     */
    private static volatile OSSFederationToken cachedToken;
    public static final String BUCKET = "torroria";
    // The OSS host follows the backend setting; with a host given by IP the bucket comes first in the path.
    public static final String END_POINT = APIConfig.BASE_URL.substring(0, APIConfig.BASE_URL.length() - 1);
    private OSSToken ossToken;
    public OSSAuthProvider(){}
    public OSSAuthProvider(OSSToken ossToken){
        this.ossToken = ossToken;
    }

    @Override
    public OSSFederationToken getFederationToken() {
        String url = APIConfig.BASE_URL+"ylh-api/app/token/getToken";
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder()
                .url(url)
                .build();
        Response response = null;
        try {
            response = client.newCall(request).execute();
            // A non-2xx status is turned into an IOException so it takes the same
            // log-and-return-null path as a network failure.
            if (!response.isSuccessful()) throw new IOException("Unexpected code " + response);
            String bodyStr = response.body().string();
            JSONObject jsonObjs = new JSONObject(bodyStr);
            String ak = jsonObjs.getString("AccessKeyId");
            String sk = jsonObjs.getString("AccessKeySecret");
            String token = jsonObjs.getString("SecurityToken");
            String expiration = jsonObjs.getString("Expiration");
            // All four keys must sit at the top level of the JSON body; any missing key throws
            // JSONException and null is returned.
            return new OSSFederationToken(ak, sk, token, expiration);
        } catch (IOException e) {
            e.printStackTrace();
            Log.e("GetSTSTokenFail", e.toString());
            return null;
        } catch (JSONException e) {
            Log.e("GetSTSTokenFail", e.toString());
            e.printStackTrace();
            return null;
        } finally {
            if (response != null) response.close();
        }
    }

    @Override
    public synchronized OSSFederationToken getValidFederationToken() throws ClientException {
        // Refreshes when nothing is cached or the skew-corrected clock, in seconds, is past
        // expiration minus 300: with expiration 10,000 the token is replaced from second 9,701 on.
        // A failed fetch stores null, so the next call tries again. The lock is per instance while
        // the cache is static.
        if (cachedToken == null ||
                DateUtil.getFixedSkewedTimeMillis()/1000 > cachedToken.getExpiration() - 5*60) {
            if (cachedToken != null) {
                OSSLog.logDebug("token expired! current time: " +
                        DateUtil.getFixedSkewedTimeMillis()/1000
                        + " token expired: " + cachedToken.getExpiration());
            }
            cachedToken = getFederationToken();
        }
        return cachedToken;
    }

    @Override
    public OSSFederationToken getCachedToken() {
        return cachedToken;
    }
}
