// Stands in for the app backend's STS token service and the Aliyun OSS bucket the photos go to, which can't be had.
package com.torroria.ddgt.backend;

import com.google.gson.JsonObject;

import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.UUID;

/**
 * The STS token (ylh-api/app/token/getToken) and an OSS-compatible object store. The OSS Android SDK
 * 2.9.5, given this server as endpoint, sends PutObject as {@code PUT /<key>} (host name endpoint) or
 * {@code PUT //<key>} (IP endpoint; it then needs ClientConfiguration.setIpWithHeader, its Host header); the
 * bucket is not in the URL. The object is kept under its key (table "ossObjects") and served back by GET on
 * {@code /<key>} or {@code /<bucket>/<key>}. Signatures are not checked.
 */
public class OssRoutes implements Backend.Routes {

    /** Token lifetime. */
    static final long TOKEN_TTL_MS = 60 * 60 * 1000L;

    private Backend b;

    @Override
    public void register(Backend backend) {
        b = backend;
        b.route("ylh-api/app/token/getToken", this::token);
        b.fallback(this::object);
    }

    // GET -> {AccessKeyId, AccessKeySecret, SecurityToken, Expiration (ISO 8601 UTC)}; kept in table "ossTokens"
    private Object token(Backend.Request r) {
        SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        iso.setTimeZone(TimeZone.getTimeZone("UTC"));
        JsonObject t = new JsonObject();
        t.addProperty("AccessKeyId", "STS." + UUID.randomUUID().toString().replace("-", "").substring(0, 16));
        t.addProperty("AccessKeySecret", UUID.randomUUID().toString().replace("-", ""));
        t.addProperty("SecurityToken", UUID.randomUUID().toString() + UUID.randomUUID());
        t.addProperty("Expiration", iso.format(new Date(System.currentTimeMillis() + TOKEN_TTL_MS)));
        b.table("ossTokens").add(t);
        return t;
    }

    /** PUT stores the body under the path; GET/HEAD serve it; anything else is not found (null). */
    private Object object(Backend.Request r) throws Exception {
        if (r.path.isEmpty()) return null;
        if ("PUT".equals(r.method)) {
            String etag = hex(MessageDigest.getInstance("MD5").digest(r.body)).toUpperCase(Locale.US);
            b.table("ossObjects").removeIf(o -> r.path.equals(Backend.text(o, "path")));
            JsonObject o = new JsonObject();
            o.addProperty("path", r.path);
            o.addProperty("contentType", r.header("Content-Type") == null ? "application/octet-stream" : r.header("Content-Type"));
            o.addProperty("etag", etag);
            o.addProperty("data", Base64.getEncoder().encodeToString(r.body));
            b.table("ossObjects").add(o);
            Backend.log("OSS stored /" + r.path + " (" + r.body.length + " bytes)");
            return new Backend.Reply(200, null, null)
                    .header("ETag", "\"" + etag + "\"")
                    .header("x-oss-request-id", UUID.randomUUID().toString().replace("-", ""));
        }
        if ("GET".equals(r.method) || "HEAD".equals(r.method)) {
            JsonObject o = b.find("ossObjects", "path", r.path);
            int slash = r.path.indexOf('/');
            if (o == null && slash > 0) o = b.find("ossObjects", "path", r.path.substring(slash + 1));
            if (o == null) return null;
            return new Backend.Reply(200, Backend.text(o, "contentType"), Base64.getDecoder().decode(Backend.text(o, "data")))
                    .header("ETag", "\"" + Backend.text(o, "etag") + "\"");
        }
        return null;
    }

    private static String hex(byte[] bytes) {
        StringBuilder s = new StringBuilder();
        for (byte x : bytes) s.append(String.format("%02x", x));
        return s.toString();
    }
}
