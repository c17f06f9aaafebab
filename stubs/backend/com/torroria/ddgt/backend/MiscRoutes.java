// Stands in for the app backend's message, comment, driver-binding, insurance, loan, service, route and bid services, which can't be had.
package com.torroria.ddgt.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Tables: "messages" {id, userId, flag (1 source, 0 system), state (0 unread, 1 read), fromWho, content,
 * sendTime, message {operateType, orderId}}; "routes" {id, cyzId, isFirst, startAddress, arriveAddress,
 * startdistrict, arrivedistrict}; "policies" {orderid, userId, type, typeDes, state, stateDes, ...} (SourceRoutes
 * files those bought with an order); "loans" {id, userId, state (0 reviewing, 1 passed), ...}; comments from
 * OrderRoutes; bids are rows of "orders"; service providers come from data.json "services".
 */
public class MiscRoutes implements Backend.Routes {

    /** Loan eligibility: at least this many paid orders and this much paid in total (yuan). */
    static final int LOAN_MIN_ORDERS = 3;
    static final double LOAN_MIN_PAID = 1000;

    private Backend b;

    @Override
    public void register(Backend backend) {
        b = backend;
        b.route("ssd-simpapi/message/cyz/getMessage", this::messages);
        b.route("ssd-simpapi/message/fbz/getMessage", this::messages);
        b.route("ssd-simpapi/message/fbz/UpMessage", this::readMessage);
        b.route("ssd-simpapi/comment/cyz/getToCyzComment", r -> comments(r, "cyzId", "fbz"));
        b.route("ssd-simpapi/comment/cyz/getFromCyzComment", r -> comments(r, "cyzId", "cyz"));
        b.route("ssd-simpapi/comment/fbz/getToFbzComment", r -> comments(r, "fbzId", "cyz"));
        b.route("ssd-simpapi/comment/fbz/getFromFbzComment", r -> comments(r, "fbzId", "fbz"));
        b.route("ssd-simpapi/user/cyz/updateDeputyBind", this::answerBind);
        b.route("ssd-simpapi/user/cyz/deputyUntying", this::unbind);
        b.route("ssd-simpapi/insure/queryPaInsure", this::policies);
        b.route("ssd-simpapi/insure/details", this::policy);
        b.route("ssd-simpapi/loan/getIfCanApply", this::canApply);
        b.route("ssd-simpapi/loan/insertLoanApplicationInfo", this::applyLoan);
        b.route("ssd-simpapi/user/getserviceInfo", this::services);
        b.route("ssd-simpapi/user/cyz/getRunline", this::routes);
        b.route("ssd-simpapi/user/cyz/submitRunline", this::saveRoutes);
        b.route("ssd-simpapi/user/cyz/deleteLine", this::deleteRoute);
        b.route("ssd-simpapi/order/cyz/getCyzBidding", this::bids);
        b.route("ssd-simpapi/order/cyz/getBiddingDetail", this::bid);
    }

    private static int num(String s, int def) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    private static JsonArray array(List<JsonObject> rows) {
        JsonArray a = new JsonArray();
        for (JsonObject o : rows) a.add(o);
        return a;
    }

    // GET ?id=&flag=&page=&rows=&sort=&order= -> MessageListModel {state, message, messageList}, newest first
    private Object messages(Backend.Request r) {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject m : b.findAll("messages", "userId", r.str("id"))) {
            if (Backend.text(m, "flag").equals(r.str("flag"))) mine.add(m);
        }
        mine.sort((x, y) -> Backend.text(y, "sendTime").compareTo(Backend.text(x, "sendTime")));
        JsonObject o = Backend.ok("获取成功");
        o.add("messageList", array(Backend.page(mine, r.pageParam("page", 1), r.pageParam("rows", 20))));
        return o;
    }

    // GET ?id= -> a JSON string; the message becomes read
    private Object readMessage(Backend.Request r) {
        JsonObject m = b.find("messages", "id", r.str("id"));
        if (m == null) return new Backend.Reply(404, "application/json", "\"0\"".getBytes());
        m.addProperty("state", 1);
        return "1";
    }

    // GET ?cyzId= | ?fbzId= -> CommentListModel {state, message, comments}; "from" says who wrote it
    private Object comments(Backend.Request r, String idField, String from) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        JsonArray out = new JsonArray();
        for (JsonObject c : b.findAll("comments", idField, r.str(idField))) {
            if (!from.equals(Backend.text(c, "from"))) continue;
            JsonObject order = b.find("orders", "id", Backend.text(c, "orderId"));
            JsonObject writer = b.user(Backend.text(c, from + "Id"));
            JsonObject row = new JsonObject();
            row.addProperty("id", Backend.text(c, "id"));
            JsonObject rec = writer == null ? null : writer.getAsJsonObject(from);
            row.addProperty("commentName", Backend.text(rec, "name"));
            row.addProperty("commentContent", Backend.text(c, "content"));
            row.addProperty("commentStart", Backend.text(order, "startAddress"));
            row.addProperty("commentArrive", Backend.text(order, "arriveAddress"));
            row.addProperty("commentGoodsName", Backend.text(order, "goodsName"));
            row.addProperty("commentWeight", order == null || !order.has("bidWeight") ? 0 : order.get("bidWeight").getAsDouble());
            row.addProperty("commentTime", f.format(new Date(c.get("createTime").getAsLong())));
            row.addProperty("commentScore", c.get("score").getAsDouble());
            out.add(row);
        }
        JsonObject o = Backend.ok("获取成功");
        o.add("comments", out);
        return o;
    }

    // POST {id, bindType ("1" agree, "2" reject), masterCyzId, deputyCyzId} -> ResponseInfo
    private Object answerBind(Backend.Request r) {
        JsonObject bind = b.find("bindings", "id", r.str("id"));
        if (bind == null || !Backend.text(bind, "masterCyzId").equals(r.str("masterCyzId"))) return Backend.fail("申请不存在");
        if (!"1".equals(Backend.text(bind, "applyState"))) return Backend.fail("该申请已处理");
        boolean agree = "1".equals(r.str("bindType"));
        bind.addProperty("applyState", agree ? 2 : 3);
        return Backend.ok(agree ? "绑定成功" : "拒绝成功");
    }

    // POST {id, deputyCyzId, masterCyzId} -> ResponseInfo; the binding is removed
    private Object unbind(Backend.Request r) {
        JsonObject bind = b.find("bindings", "id", r.str("id"));
        if (bind == null || !"2".equals(Backend.text(bind, "applyState"))) return Backend.fail("未绑定");
        b.table("bindings").remove(bind);
        return Backend.ok("解绑成功");
    }

    // GET ?userId=&pageNo=&pageSize=&state= (6 all)&type= (4 all) -> WarrantyListResult {state, message, data, data1}
    private Object policies(Backend.Request r) {
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject p : b.findAll("policies", "userId", r.str("userId"))) {
            if (!"6".equals(r.str("state")) && !Backend.text(p, "state").equals(r.str("state"))) continue;
            if (!"4".equals(r.str("type")) && !Backend.text(p, "type").equals(r.str("type"))) continue;
            hits.add(p);
        }
        JsonObject o = Backend.ok("获取成功");
        o.add("data", array(Backend.page(hits, r.pageParam("pageNo", 1), r.pageParam("pageSize", 10))));
        o.add("data1", new JsonArray());
        return o;
    }

    // GET ?id=&type= -> WarrantyDetailModel {state, message, data}
    private Object policy(Backend.Request r) {
        JsonObject p = b.find("policies", "orderid", r.str("id"));
        if (p == null || !Backend.text(p, "type").equals(r.str("type"))) return Backend.fail("保单不存在");
        JsonObject o = Backend.ok("获取成功");
        o.add("data", p);
        return o;
    }

    // POST CanApplyBody {userId} -> CanApplyResult (int state, 0 = ok); counts from the user's paid orders
    private Object canApply(Backend.Request r) {
        String uid = r.str("userId");
        JsonObject o = new JsonObject();
        if (b.user(uid) == null) {
            o.addProperty("state", 1);
            o.addProperty("message", "用户不存在");
            return o;
        }
        int orders = 0;
        double paid = 0;
        for (JsonObject order : b.table("orders")) {
            boolean mine = uid.equals(Backend.text(order, "cyzId")) || uid.equals(Backend.text(order, "fbzId"));
            if (mine && num(Backend.text(order, "orderState"), 0) >= 2) {
                orders++;
                paid += order.has("payTotal") ? order.get("payTotal").getAsDouble() : 0;
            }
        }
        JsonObject loan = null;
        for (JsonObject l : b.findAll("loans", "userId", uid)) loan = l;
        boolean eligible = orders >= LOAN_MIN_ORDERS && paid >= LOAN_MIN_PAID;
        o.addProperty("state", 0);
        o.addProperty("message", "获取成功");
        o.addProperty("orderCount", orders);
        o.addProperty("payCount", String.valueOf(paid));
        o.addProperty("amountCount", eligible ? "50000" : "0");
        o.addProperty("canApply", loan == null && eligible ? 1 : 0);
        o.addProperty("applicationState", loan != null ? num(Backend.text(loan, "state"), 0) : eligible ? 0 : 2);
        o.add("applicationInfo", loan);
        return o;
    }

    // POST ApplyLoanBody -> ResponseInfo; kept in table "loans" under review (state 0)
    private Object applyLoan(Backend.Request r) {
        JsonObject body = r.json();
        String uid = Backend.text(body, "userId");
        if (b.user(uid) == null) return Backend.fail("用户不存在");
        if (b.find("loans", "userId", uid) != null) return Backend.fail("已提交申请，请勿重复提交");
        if (Backend.text(body, "tel").length() != 11 || Backend.text(body, "bankCardNumber").isEmpty()) return Backend.fail("申请信息不完整");
        body.addProperty("id", b.newId());
        body.addProperty("state", 0);
        body.addProperty("applyTime", System.currentTimeMillis());
        b.table("loans").add(body);
        return Backend.ok("申请成功");
    }

    // GET ?serviceName=&type=&page= -> ServiceMainModel (int state, 2 = ok)
    private Object services(Backend.Request r) {
        List<JsonObject> hits = new ArrayList<>();
        for (int i = 0; i < b.dataArray("services").size(); i++) {
            JsonObject s = b.dataArray("services").get(i).getAsJsonObject();
            if (Backend.text(s, "serviceName").equals(r.str("serviceName"))) hits.add(s);
        }
        JsonObject o = new JsonObject();
        o.addProperty("state", 2);
        o.addProperty("message", "获取成功");
        o.add("data", array(Backend.page(hits, r.pageParam("page", 1), 20)));
        return o;
    }

    // GET ?cyzId= -> OftenRunRouteModel {state, message, lines}
    private Object routes(Backend.Request r) {
        JsonObject o = Backend.ok("获取成功");
        o.add("lines", array(b.findAll("routes", "cyzId", r.str("cyzId"))));
        return o;
    }

    // POST {id, isFirst, depature, dest, startdistrict, arrivedistrict, cyzId}: comma-joined, one slot per row;
    // the driver's routes become exactly these rows (a blank id is a new row)
    private Object saveRoutes(Backend.Request r) {
        String cyzId = r.str("cyzId");
        if (b.user(cyzId) == null) return Backend.fail("用户不存在");
        String[] starts = r.str("depature").split(",", -1), dests = r.str("dest").split(",", -1);
        String[] ids = r.str("id").split(",", -1), firsts = r.str("isFirst").split(",", -1);
        String[] sd = r.str("startdistrict").split(",", -1), ad = r.str("arrivedistrict").split(",", -1);
        if (dests.length != starts.length || sd.length != starts.length || ad.length != starts.length) return Backend.fail("路线数据不完整");
        List<JsonObject> rows = new ArrayList<>();
        for (int i = 0; i < starts.length; i++) {
            if (starts[i].trim().isEmpty() || dests[i].trim().isEmpty()) return Backend.fail("请选择起始地和目的地");
            JsonObject line = new JsonObject();
            String id = i < ids.length ? ids[i].trim() : "";
            line.addProperty("id", id.isEmpty() ? b.newId() : id);
            line.addProperty("cyzId", cyzId);
            line.addProperty("isFirst", i < firsts.length && "1".equals(firsts[i]) ? "1" : "0");
            line.addProperty("startAddress", starts[i]);
            line.addProperty("arriveAddress", dests[i]);
            line.addProperty("startdistrict", sd[i].trim());
            line.addProperty("arrivedistrict", ad[i].trim());
            rows.add(line);
        }
        b.table("routes").removeIf(l -> cyzId.equals(Backend.text(l, "cyzId")));
        b.table("routes").addAll(rows);
        return Backend.ok("保存成功");
    }

    // POST {lineId} -> ResponseInfo
    private Object deleteRoute(Backend.Request r) {
        JsonObject line = b.find("routes", "id", r.str("lineId"));
        if (line == null) return Backend.fail("路线不存在");
        b.table("routes").remove(line);
        return Backend.ok("删除成功");
    }

    private static String stateDes(String s) {
        switch (s) {
            case "0": return "报价中";
            case "1": return "已中标";
            case "-1": return "未中标";
            default: return "已完成";
        }
    }

    /** A row's date field in this pattern as epoch ms, as the app's models read it; 0 when it has none. */
    static long millis(JsonObject row, String field, String pattern) {
        try {
            return new SimpleDateFormat(pattern).parse(Backend.text(row, field)).getTime();
        } catch (java.text.ParseException e) {
            return 0;
        }
    }

    // GET ?page=&cyzId=&queryType= (1 all, 2 won, 4 untreated)&rows= -> CarriageApplyListModel {total, state, message, bids}
    private Object bids(Backend.Request r) {
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject o : b.findAll("orders", "cyzId", r.str("cyzId"))) {
            int st = num(Backend.text(o, "orderState"), 0);
            String q = r.str("queryType");
            if ("2".equals(q) && (st < 1 || st == 5 || st == 6) || "4".equals(q) && st != 0) continue;
            JsonObject row = o.deepCopy();
            JsonObject owner = b.user(Backend.text(o, "fbzId"));
            if (owner != null && owner.has("fbz")) row.addProperty("fbzName", Backend.text(owner.getAsJsonObject("fbz"), "name"));
            row.addProperty("orderStateDes", stateDes(String.valueOf(st)));
            row.addProperty("createTime", millis(o, "createDate", "yyyy-MM-dd HH:mm"));
            hits.add(row);
        }
        JsonObject out = Backend.ok("获取成功");
        out.addProperty("total", hits.size());
        out.add("bids", array(Backend.page(hits, r.pageParam("page", 1), r.pageParam("rows", 20))));
        return out;
    }

    // GET ?bidId=&cyzId= -> CarriageApplyDetailModel {state, message, bidDetail}
    private Object bid(Backend.Request r) {
        JsonObject o = b.find("orders", "id", r.str("bidId"));
        if (o == null || !Backend.text(o, "cyzId").equals(r.str("cyzId"))) return Backend.fail("报价不存在");
        JsonObject d = o.deepCopy();
        JsonObject owner = b.user(Backend.text(o, "fbzId"));
        d.addProperty("bidId", Backend.text(o, "id"));
        d.addProperty("reqId", Backend.text(o, "requirementId"));
        if (owner != null && owner.has("fbz")) d.addProperty("fbzName", Backend.text(owner.getAsJsonObject("fbz"), "name"));
        d.addProperty("orderStateDes", stateDes(Backend.text(o, "orderState")));
        d.addProperty("createDate", millis(o, "createDate", "yyyy-MM-dd HH:mm"));
        d.addProperty("deliverTime", millis(o, "deliverTime", "yyyy-MM-dd"));
        JsonObject out = Backend.ok("获取成功");
        out.add("bidDetail", d);
        return out;
    }
}
