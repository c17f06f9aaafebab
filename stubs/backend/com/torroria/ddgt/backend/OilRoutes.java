// Stands in for the app backend's oil card and invitation services and the outside holiday calendar, which can't be had.
package com.torroria.ddgt.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

/**
 * Oil cards. Card types and the goods (cards to buy, recharge amounts) come from data.json (oilTypes,
 * oilCardGoods, oilRechargeGoods; payVisible for the pay fees). A driver's card is a row of table "oilCards"
 * {userId, oilId, oilType, oilState "2" bound / "1" being sent}; none means oilState "0". A recharge opens a
 * row of table "oilOrders" {orderNo, userId, goodsId, oilId, payMoney, paid}; once paid it adds a row of
 * table "oilLogs" {userId, carTypeDes, createTime, amountDes, stateDes}. The friends a driver invited are
 * the users whose invatiCode is the driver's invCode; one who has recharged is "已完成", else "进行中".
 * The holiday calendar answers from the date alone: Saturday and Sunday are rest days.
 */
public class OilRoutes implements Backend.Routes {

    private Backend b;

    @Override
    public void register(Backend backend) {
        b = backend;
        b.route("ylhmall/goods/oilType", this::oilTypes);
        b.route("ylhmall/goods/oilcardss", r -> goods(r, "oilCardGoods"));
        b.route("ylhmall/goods/oilTopUpp", r -> goods(r, "oilRechargeGoods"));
        b.route("ylhmall/mallgoods/queryDetail", this::goodsDetail);
        b.route("ylhmall/goods/recharge", this::rechargeOrder);
        b.route("ssd-simpapi/user/cyz/cyzOilInfo", this::oilInfo);
        b.route("ssd-simpapi/system/code/getPayVisible", r -> listAnswer(b.dataArray("payVisible")));
        b.route("ssd-simpapi/system/code/getOilPayTypestate", r -> value("1"));
        b.route("ssd-simpapi/referrer/oilLogs", this::oilLogs);
        b.route("ssd-simpapi/referrer/referrerNum", this::inviteCount);
        b.route("ssd-simpapi/referrer/referrerDetail", this::inviteDetail);
        b.route("ssd-simpapi/referrer/telsInfo", this::telsInfo);
        b.route("ssd-simpapi/user/cyz/invitCode", this::inviteCode);
        b.route("Tools/holiday", this::holiday);
    }

    /** Marks an oil order paid and logs the recharge. */
    static void settle(Backend b, JsonObject order) {
        order.addProperty("paid", true);
        JsonObject log = new JsonObject();
        log.addProperty("userId", Backend.text(order, "userId"));
        log.addProperty("carTypeDes", Backend.text(order, "oilType") + "油卡充值");
        log.addProperty("createTime", System.currentTimeMillis());
        log.addProperty("amountDes", "￥" + Backend.text(order, "payMoney"));
        log.addProperty("stateDes", "充值成功");
        b.table("oilLogs").add(0, log);
    }

    /** The goods of this data.json list (oilCardGoods, oilRechargeGoods) with this id, or null. */
    static JsonObject goodsById(Backend b, String list, String id) {
        for (JsonElement e : b.dataArray(list)) {
            if (id.equals(Backend.text(e.getAsJsonObject(), "id").replace(".0", ""))) return e.getAsJsonObject();
        }
        return null;
    }

    private static JsonObject listAnswer(JsonArray data) {
        JsonObject o = new JsonObject();
        o.addProperty("state", "0");
        o.addProperty("message", "获取成功");
        o.add("data", data);
        return o;
    }

    private static JsonObject value(String v) {
        JsonObject o = new JsonObject();
        o.addProperty("value", v);
        return o;
    }

    private Object oilTypes(Backend.Request r) {
        JsonObject o = new JsonObject();
        o.addProperty("state", "0");
        o.addProperty("message", "获取成功");
        o.addProperty("lowest", 0.88);
        o.add("oilType", b.dataArray("oilTypes"));
        return o;
    }

    // GET ?pageNo&pageSize&oilType[&userId] -> OilCardTypeModel {state "0", count (the user's recharges), data}
    private Object goods(Backend.Request r, String list) {
        JsonArray data = new JsonArray();
        for (JsonElement e : b.dataArray(list)) {
            if (r.str("oilType").isEmpty() || r.str("oilType").equals(Backend.text(e.getAsJsonObject(), "oilType"))) data.add(e);
        }
        JsonObject o = listAnswer(data);
        o.addProperty("count", b.findAll("oilLogs", "userId", r.str("userId")).size());
        return o;
    }

    // GET ?goods_id -> ProductDetailWrapperResult: an oil card or a mall goods (with its picture and shop)
    private Object goodsDetail(Backend.Request r) {
        JsonObject o = new JsonObject();
        JsonObject found = null;
        JsonArray goods = b.dataArray("oilCardGoods");
        goods.addAll(b.artUrls(b.dataArray("mallGoods")));
        for (JsonElement e : goods) {
            if (r.str("goods_id").equals(Backend.text(e.getAsJsonObject(), "id").replace(".0", ""))) found = e.getAsJsonObject();
        }
        JsonArray shops = MallRoutes.where(b, "mallShops", "id", Backend.text(found, "shopId"));
        JsonObject shop = shops.size() == 0 ? null : shops.get(0).getAsJsonObject();
        o.addProperty("state", found != null ? 1 : 0);
        o.addProperty("message", found != null ? "获取成功" : "商品不存在");
        o.addProperty("shopId", shop == null ? "1" : Backend.text(shop, "id"));
        if (found != null) {
            o.addProperty("goodsId", r.str("goods_id"));
            o.addProperty("goodsName", Backend.text(found, "goods_name"));
            o.addProperty("price", String.format("%.2f", found.get("discount_price").getAsDouble()));
            o.addProperty("picture", Backend.text(found, "goods_thumbnail"));
            o.addProperty("shopName", Backend.text(shop, "shopName"));
            o.addProperty("shopImAccount", Backend.text(shop, "imAccount"));
        }
        return o;
    }

    // POST OilCardRechargeBody {appType, users, goods_id, message=oilId} -> OilCardRechargeResult {state 1, data {payMoney, orderNo}}
    private Object rechargeOrder(Backend.Request r) {
        JsonObject goods = goodsById(b, "oilRechargeGoods", r.str("goods_id"));
        JsonObject card = b.find("oilCards", "userId", r.str("users"));
        JsonObject o = new JsonObject();
        if (goods == null || card == null || !"2".equals(Backend.text(card, "oilState"))) {
            o.addProperty("state", 0);
            o.addProperty("message", goods == null ? "商品不存在" : "请先办理油卡");
            return o;
        }
        JsonObject order = new JsonObject();
        order.addProperty("orderNo", "YK" + b.newId());
        order.addProperty("userId", r.str("users"));
        order.addProperty("goodsId", r.str("goods_id"));
        order.addProperty("oilId", r.str("message"));
        order.addProperty("oilType", Backend.text(card, "oilType"));
        order.addProperty("payMoney", String.format("%.2f", goods.get("discount_price").getAsDouble()));
        order.addProperty("paid", false);
        b.table("oilOrders").add(order);
        JsonObject data = new JsonObject();
        data.addProperty("payMoney", Backend.text(order, "payMoney"));
        data.addProperty("orderNo", Backend.text(order, "orderNo"));
        o.addProperty("state", 1);
        o.addProperty("message", "下单成功");
        o.add("data", data);
        return o;
    }

    // GET ?cyzId -> Carrier {state "1", invCode, oilInfo {oilState, oilId, oilType}, cyzInfo}
    private Object oilInfo(Backend.Request r) {
        JsonObject u = b.user(r.str("cyzId"));
        JsonObject o = new JsonObject();
        if (u == null) {
            o.addProperty("state", "0");
            o.addProperty("message", "用户不存在");
            return o;
        }
        JsonObject card = b.find("oilCards", "userId", r.str("cyzId"));
        JsonObject oil = new JsonObject();
        oil.addProperty("oilState", card == null ? "0" : Backend.text(card, "oilState"));
        oil.addProperty("oilId", card == null ? "" : Backend.text(card, "oilId"));
        oil.addProperty("oilType", card == null ? "" : Backend.text(card, "oilType"));
        oil.addProperty("discount", 0.88);   // the recharge packages' rate (880 for 1000)
        oil.addProperty("inCode", Backend.text(u, "invCode"));
        JsonObject cyz = new JsonObject();
        cyz.addProperty("cyzId", Backend.text(u, "id"));
        cyz.addProperty("tel", Backend.text(u, "tel"));
        cyz.addProperty("state", u.has("state") ? u.get("state").getAsInt() : 1);
        o.addProperty("state", "1");
        o.addProperty("message", "获取成功");
        o.addProperty("invCode", Backend.text(u, "invCode"));
        o.add("oilInfo", oil);
        o.add("cyzInfo", cyz);
        return o;
    }

    private Object oilLogs(Backend.Request r) {
        JsonArray data = new JsonArray();
        for (JsonObject l : b.findAll("oilLogs", "userId", r.str("userId"))) data.add(l);
        return listAnswer(data);
    }

    private java.util.List<JsonObject> invited(String userId) {
        JsonObject u = b.user(userId);
        return u == null ? new java.util.ArrayList<>() : b.findAll("users", "invatiCode", Backend.text(u, "invCode"));
    }

    private boolean recharged(JsonObject user) {
        return !b.findAll("oilLogs", "userId", Backend.text(user, "id")).isEmpty();
    }

    // GET ?cyzId -> OilCardInvitePeopleCountModel {unpay, pay, allCount}
    private Object inviteCount(Backend.Request r) {
        int pay = 0, all = 0;
        for (JsonObject f : invited(r.str("cyzId"))) {
            all++;
            if (recharged(f)) pay++;
        }
        JsonObject o = new JsonObject();
        o.addProperty("unpay", all - pay);
        o.addProperty("pay", pay);
        o.addProperty("allCount", all);
        return o;
    }

    // GET ?cyzId&flag (2 going on, 1 done) -> OilCardInviteRecordModel {statu 0, discount, allCount, data [{name, tel, discount}]}
    private Object inviteDetail(Backend.Request r) {
        JsonArray data = new JsonArray();
        for (JsonObject f : invited(r.str("cyzId"))) {
            if (recharged(f) == "1".equals(r.str("flag"))) {
                JsonObject row = new JsonObject();
                row.addProperty("name", f.has("name") ? Backend.text(f, "name") : Backend.text(f, "tel"));
                row.addProperty("tel", Backend.text(f, "tel"));
                row.addProperty("discount", 0.88);
                data.add(row);
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("statu", 0);
        o.addProperty("message", "获取成功");
        o.addProperty("discount", 0.88);
        o.addProperty("allCount", data.size());
        o.add("data", data);
        return o;
    }

    // POST {userId, tels [{name, tel}]} -> OilCardInviteAccountBookFriendsModel {statu 0, data [{name, statusDes}]}, one row per contact
    private Object telsInfo(Backend.Request r) {
        JsonArray data = new JsonArray();
        JsonElement tels = r.json().get("tels");
        if (tels != null && tels.isJsonArray()) {
            for (JsonElement e : tels.getAsJsonArray()) {
                JsonObject c = e.getAsJsonObject();
                JsonObject row = new JsonObject();
                row.addProperty("name", Backend.text(c, "name"));
                row.addProperty("statusDes", b.find("users", "tel", Backend.text(c, "tel")) != null ? "已注册" : "邀请");
                data.add(row);
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("statu", 0);
        o.addProperty("message", "获取成功");
        o.add("data", data);
        return o;
    }

    // GET ?userId -> InviteCodeBean {state "1", invCode}
    private Object inviteCode(Backend.Request r) {
        JsonObject u = b.user(r.str("userId"));
        if (u == null) return Backend.fail("用户不存在");
        JsonObject o = Backend.ok("获取成功");
        o.addProperty("invCode", Backend.text(u, "invCode"));
        return o;
    }

    // GET ?date=yyyyMMdd -> CheckHolidayEntity {code 10000, data 0 work day / 1 rest day}
    private Object holiday(Backend.Request r) {
        JsonObject o = new JsonObject();
        try {
            DayOfWeek d = LocalDate.parse(r.str("date"), DateTimeFormatter.BASIC_ISO_DATE).getDayOfWeek();
            o.addProperty("code", 10000);
            o.addProperty("data", d == DayOfWeek.SATURDAY || d == DayOfWeek.SUNDAY ? 1 : 0);
        } catch (RuntimeException e) {
            o.addProperty("code", 10001);
            o.addProperty("data", 0);
        }
        return o;
    }
}
