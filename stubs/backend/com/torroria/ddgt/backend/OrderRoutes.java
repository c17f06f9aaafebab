// Stands in for the app backend's order and order-comment services, which can't be had.
package com.torroria.ddgt.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

/**
 * Orders: the rows of table "orders" that SourceRoutes creates from a bid (its javadoc names the fields).
 * orderState: 0 bid, 1 chosen (waiting for payment), 2 paid (go loading), 8 loading, 9 in transit,
 * 3 delivered (waiting for the owner's receipt), 4 done, 5 not chosen, 6 cancelled, 7 waiting for payment.
 * The driver moves 2 -> 8 (arrived), 7/8 -> 9 (loading complete), 9 -> 3 (the owner's receipt code) and may
 * cancel 0/1/7 -> 6; the owner moves 3 -> 4 (confirm receipt). A done order is rated once by each side
 * (cyzComment / fbzComment 1, a row of table "comments" whose from, "cyz" or "fbz", names the writer). The
 * receipt code is made on first need and kept on the row; sending it prints it on the console as an SMS gateway would.
 */
public class OrderRoutes implements Backend.Routes {

    private static final List<Integer> EXECUTING = Arrays.asList(1, 2, 3, 7, 8, 9);
    private Backend b;

    @Override
    public void register(Backend backend) {
        b = backend;
        b.route("ssd-simpapi/order/cyz/allBids", r -> list(r, "cyzId", false, "1"));
        b.route("ssd-simpapi/order/cyz/executeBids", r -> list(r, "cyzId", true, "1"));
        b.route("ssd-simpapi/order/fbz/allBids", r -> list(r, "fbzId", false, "0"));
        b.route("ssd-simpapi/order/fbz/executeBids", r -> list(r, "fbzId", true, "0"));
        b.route("ssd-simpapi/order/cyz/bidDetail", r -> detail(r, "0", "fbzId"));
        b.route("ssd-simpapi/order/fbz/bidDetail", r -> detail(r, "1", "cyzId"));
        b.route("ssd-simpapi/order/cyz/cancelBidSimp", this::cancel);
        b.route("ssd-simpapi/order/cyz/loading", r -> move(r, "我已到达", 8, 2));
        b.route("ssd-simpapi/order/cyz/loadingCompleted", r -> move(r, "装货完成", 9, 7, 8));
        b.route("ssd-simpapi/order/cyz/deliverGoods", this::deliver);
        b.route("ssd-simpapi/order/fbz/completeOrder", r -> move(r, "确认收货", 4, 3));
        b.route("ssd-simpapi/order/fbz/pushPayMessages", this::sendReceiptCode);
        b.route("ssd-simpapi/comment/getLevelComment", this::levels);
        b.route("ssd-simpapi/comment/cyz/comment", r -> comment(r, "cyzComment", "cyz"));
        b.route("ssd-simpapi/comment/fbz/comment", r -> comment(r, "fbzComment", "fbz"));
    }

    /** Store helper: an order of driver cyzId for owner fbzId in the given state (as a chosen bid would be). */
    public static JsonObject addOrder(Backend b, String cyzId, String fbzId, int orderState) {
        JsonObject o = new JsonObject();
        String id = b.newId();
        o.addProperty("id", id);
        o.addProperty("bidId", id);
        o.addProperty("requirementId", "");
        o.addProperty("cyzId", cyzId);
        o.addProperty("fbzId", fbzId);
        o.addProperty("fbzName", "货主" + fbzId);
        o.addProperty("fbzTel", Backend.text(b.user(fbzId), "tel"));
        o.addProperty("cyzName", "司机" + cyzId);
        o.addProperty("cyzTel", Backend.text(b.user(cyzId), "tel"));
        o.addProperty("bidWeight", 10.0);
        o.addProperty("accept", 10.0);
        o.addProperty("payTotal", 1000.0);
        o.addProperty("goodsName", "化工");
        o.addProperty("startAddress", "上海市");
        o.addProperty("arriveAddress", "杭州市");
        o.addProperty("arriveUsername", "收货人" + fbzId);
        o.addProperty("orderState", orderState);
        b.table("orders").add(0, o);
        return o;
    }

    private Object list(Backend.Request r, String who, boolean executing, String okState) {
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject o : b.findAll("orders", who, r.str(who))) {
            if (!executing || EXECUTING.contains(o.get("orderState").getAsInt())) all.add(o);
        }
        JsonArray bids = new JsonArray();
        for (JsonObject o : Backend.page(all, r.pageParam("page", 1), r.pageParam("rows", 20))) bids.add(o);
        JsonObject out = new JsonObject();
        out.addProperty("state", okState);
        out.addProperty("message", "获取成功");
        out.addProperty("total", all.size());
        out.add("bids", bids);
        return out;
    }

    // the counter-party's avatar as photoUrl, the goods owner's name as deliverUsername; the owner also sees the receipt code once the order is paid
    private Object detail(Backend.Request r, String okState, String other) {
        JsonObject o = b.find("orders", "id", r.str("bidId"));
        if (o == null) return state("2", "订单不存在");
        JsonObject d = o.deepCopy();
        d.add("photoUrl", b.user(Backend.text(o, other)) == null ? null : b.user(Backend.text(o, other)).get("avatarUrl"));
        d.add("deliverUsername", o.get("fbzName"));
        if ("1".equals(okState) && Arrays.asList(2, 3, 8, 9).contains(o.get("orderState").getAsInt())) {
            d.addProperty("receiptCode", receiptCode(o));
        }
        JsonObject out = state(okState, "获取成功");
        out.add("bidDetail", d);
        return out;
    }

    // success is state "0" for this endpoint
    private Object cancel(Backend.Request r) {
        JsonObject o = b.find("orders", "id", r.str("bidId"));
        if (o == null || !Arrays.asList(0, 1, 7).contains(o.get("orderState").getAsInt())) return state("2", "当前订单不能取消");
        o.addProperty("orderState", 6);
        return state("0", "取消成功");
    }

    private Object move(Backend.Request r, String action, int to, Integer... from) {
        JsonObject o = b.find("orders", "id", r.str("bidId"));
        if (o == null || !Arrays.asList(from).contains(o.get("orderState").getAsInt())) return Backend.fail("当前订单不能" + action);
        o.addProperty("orderState", to);
        return Backend.ok(action + "成功");
    }

    private Object deliver(Backend.Request r) {
        JsonObject o = b.find("orders", "id", r.str("bidId"));
        if (o == null || o.get("orderState").getAsInt() != 9) return Backend.fail("当前订单不能输入回执码");
        if (!receiptCode(o).equals(r.str("receiptCode"))) return Backend.fail("回执码错误");
        o.addProperty("orderState", 3);
        return Backend.ok("提交成功");
    }

    private Object sendReceiptCode(Backend.Request r) {
        JsonObject o = b.find("orders", "id", r.str("bidId"));
        if (o == null || !Arrays.asList(2, 8, 9).contains(o.get("orderState").getAsInt())) return Backend.fail("当前订单不能发送回执码");
        System.out.println("[sms] receipt code of order " + Backend.text(o, "id") + " to " + Backend.text(o, "arrivePhone") + ": " + receiptCode(o));
        return Backend.ok("发送成功");
    }

    private synchronized String receiptCode(JsonObject o) {
        if (Backend.text(o, "receiptCode").isEmpty()) {
            o.addProperty("receiptCode", String.valueOf(ThreadLocalRandom.current().nextInt(100000, 1000000)));
        }
        return Backend.text(o, "receiptCode");
    }

    // GET ?apptype&level -> EvaluateLevelResult {state "1", data [{template}]} from the data file
    private Object levels(Backend.Request r) {
        JsonObject byType = b.data().getAsJsonObject("levelComments").getAsJsonObject(r.str("apptype"));
        JsonElement tags = byType == null ? null : byType.get(r.str("level"));
        if (tags == null) return Backend.fail("评分等级不存在");
        JsonArray data = new JsonArray();
        for (JsonElement t : tags.getAsJsonArray()) {
            JsonObject d = new JsonObject();
            d.add("template", t);
            data.add(d);
        }
        JsonObject out = Backend.ok("获取成功");
        out.add("data", data);
        return out;
    }

    // POST CarEvaluateBody {cyzId, fbzId, orderId, content, score}
    private Object comment(Backend.Request r, String flag, String from) {
        JsonObject o = b.find("orders", "id", r.str("orderId"));
        if (o == null || o.get("orderState").getAsInt() != 4) return Backend.fail("订单未完成，不能评价");
        if (o.has(flag) && o.get(flag).getAsInt() == 1) return Backend.fail("您已评价过该订单");
        if (r.str("score").isEmpty() || Double.parseDouble(r.str("score")) < 1) return Backend.fail("请先评分");
        JsonObject c = new JsonObject();
        c.addProperty("id", b.newId());
        c.addProperty("orderId", Backend.text(o, "id"));
        c.addProperty("cyzId", Backend.text(o, "cyzId"));
        c.addProperty("fbzId", Backend.text(o, "fbzId"));
        c.addProperty("from", from);
        c.addProperty("content", r.str("content"));
        c.addProperty("score", Double.parseDouble(r.str("score")));
        c.addProperty("createTime", System.currentTimeMillis());
        b.table("comments").add(0, c);
        o.addProperty(flag, 1);
        return Backend.ok("评论成功");
    }

    static JsonObject state(String state, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("state", state);
        o.addProperty("message", message);
        return o;
    }
}
