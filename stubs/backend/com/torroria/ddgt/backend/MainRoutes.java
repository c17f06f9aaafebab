// Stands in for the app backend's start-up services (version check, home banner and menu, customer-service
// number, IM account), which can't be had.
package com.torroria.ddgt.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

/**
 * Table "versions": the published app versions {simpVersionCode, simpVersionName, simpVersionDesc, simpUrl};
 * empty until someone publishes one with {@link #publishVersion}, so by default no update is offered.
 * The newest one is the answer of version/getVersionInfo; its file is served at download/whb_update.apk.
 * Table "imAccounts": {userId, account, password, state (0 new, 1 registered with the IM service)}.
 * Banner (type 5) and menu (type 2) entries and the service number come from data.json.
 */
public class MainRoutes implements Backend.Routes {

    private Backend b;

    @Override
    public void register(Backend backend) {
        b = backend;
        b.route("ssd-simpapi/version/getVersionInfo", this::version);
        b.route("download/whb_update.apk", r -> new Backend.Reply(200, "application/vnd.android.package-archive",
                "stand-in update package".getBytes("UTF-8")));
        b.route("ssd-simpapi/user/querySowingMap", this::sowingMap);
        // the banner and menu pictures: plain placeholders beside this class, named in data.json by path
        b.serveArt(b.dataArray("sowingMap"));
        b.route("ssd-simpapi/user/getTelInfo", r -> {
            JsonObject o = Backend.ok("获取成功");
            o.addProperty("serviceTel", b.data().get("serviceTel").getAsString());
            return o;
        });
        b.route("ssd-simpapi/login/getImAccount", this::imAccount);
        b.route("ssd-simpapi/login/editImAccountState", this::imAccountState);
    }

    /** Publishes a version (as a release on the server would); the version check offers the newest. */
    public static void publishVersion(Backend backend, int code, String name, String desc) {
        JsonObject v = new JsonObject();
        v.addProperty("simpVersionCode", String.valueOf(code));
        v.addProperty("simpVersionName", name);
        v.addProperty("simpVersionDesc", desc);
        v.addProperty("simpUrl", backend.url() + "download/whb_update.apk");
        v.addProperty("simpForceUpdate", 0);
        v.addProperty("appType", 1);
        backend.table("versions").add(v);
    }

    private Object version(Backend.Request r) {
        JsonObject newest = null;
        for (JsonObject v : b.table("versions")) {
            if (newest == null || Integer.parseInt(Backend.text(v, "simpVersionCode"))
                    > Integer.parseInt(Backend.text(newest, "simpVersionCode"))) {
                newest = v;
            }
        }
        if (newest == null) return Backend.fail("暂无新版本");
        JsonObject o = Backend.ok("获取成功");
        o.add("version", newest);
        return o;
    }

    private Object sowingMap(Backend.Request r) {
        String type = r.param("type");
        JsonArray out = new JsonArray();
        for (JsonElement e : b.dataArray("sowingMap")) {
            JsonObject item = e.getAsJsonObject();
            if (!Backend.text(item, "type").equals(type)) continue;
            out.add(item);
        }
        JsonObject o = Backend.ok("获取成功");
        o.add("data", b.artUrls(out));
        return o;
    }

    private Object imAccount(Backend.Request r) {
        String userId = r.param("userId");
        if (b.user(userId) == null) return Backend.fail("用户不存在");
        JsonObject account = b.find("imAccounts", "userId", userId);
        if (account == null) {
            account = new JsonObject();
            account.addProperty("userId", userId);
            account.addProperty("account", "ddgt_" + userId);
            account.addProperty("password", "im" + b.newId());
            account.addProperty("state", 0);
            b.table("imAccounts").add(account);
        }
        JsonObject o = Backend.ok("获取成功");
        o.add("data", account);
        return o;
    }

    private Object imAccountState(Backend.Request r) {
        JsonObject account = b.find("imAccounts", "userId", r.param("userId"));
        if (account == null) return Backend.fail("账户不存在");
        account.addProperty("state", 1);
        return Backend.ok("修改成功");
    }
}
