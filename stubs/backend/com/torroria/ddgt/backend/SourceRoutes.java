// Stands in for the app backend's goods-source, car-source, bid and industry-information services, which can't be had.
package com.torroria.ddgt.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Goods sources and bids.
 * Table "sources": one row per published source, with the field names of the app's SourceList.Source:
 * {id, fbzId, fbzName, fbzTel, start/arrive Province, Address, District, AddressDetail, Latitude, goodsName,
 * goodsRealName, goodsType, carType, weight, finishWeight, price, reqType (0 ton), deliverTime (yyyy-MM-dd),
 * deliverPhone, arrivePhone, publishScope (0 all drivers, else only cyzId), cyzId, receipteType,
 * state (0 open, 2 cancelled), createDate (text), createTime (ms), browseCount}.
 * A driver's bid (order/cyz/getBid) is a row of table "orders" (the order area reads it as the order):
 * {id (= bidId = orderId), bidId, requirementId, cyzId, fbzId, cyzName, cyzTel, cyzCarType, cyzLicense,
 * bidWeight, accept, payTotal, singlePrice, reqType, orderState (0 bid, 1 chosen = waiting for payment,
 * -1 refused because another driver was chosen), createDate, and the source's addresses, goods, phones and
 * deliverTime}.
 */
public class SourceRoutes implements Backend.Routes {

    private Backend b;

    @Override
    public void register(Backend backend) {
        b = backend;
        b.route("ssd-simpapi/system/model/goodsModels", r -> withData(b.dataArray("goodsModels")));
        b.route("ssd-simpapi/requirement/publishReqNewVersion1", this::publish);
        b.route("ssd-simpapi/requirement/cyzReqSearchNews", this::driverList);
        b.route("ssd-simpapi/requirement/getReqByPushCode", this::search);
        b.route("ssd-simpapi/requirement/cyzReqDetail", this::driverDetail);
        b.route("ssd-simpapi/requirement/fbz/reqAndBid", this::ownerDetail);
        b.route("ssd-simpapi/requirement/cancelReq", this::cancel);
        b.route("ssd-simpapi/requirement/fbzReqList", this::ownerList);
        b.route("ssd-simpapi/order/cyz/getBid", this::bid);
        b.route("ssd-simpapi/order/fbz/chooseCyz", this::choose);
        b.route("ssd-commsimp/pay/wxpay/cargo/pay/orderInsurance", this::insure);
        b.route("ylh-api/cyz/saveLocation", this::saveLocation);
        b.route("ssd-simpapi/user/cyz/getCarByCityNew", this::carList);
        b.route("ssd-simpapi/user/cyz/detailInfo", this::carDetail);
        b.route("ssd-simpapi/discovery/getChemicalList", r -> industry(r, "products"));
        b.route("ssd-simpapi//discovery/getChemicalList", r -> industry(r, "products"));
        b.route("ssd-simpapi/discovery/getCompanyList", r -> industry(r, "companies"));
    }

    private static JsonObject withData(JsonElement data) {
        JsonObject o = Backend.ok("获取成功");
        o.add("data", data);
        return o;
    }

    private static double num(String s) {
        try {
            return Double.parseDouble(s);
        } catch (Exception e) {
            return 0;
        }
    }

    /** Kilometres from the asking phone (the query's longitude/latitude) to a "(lng,lat)" point; "" when either is unknown. */
    private static String distance(Backend.Request r, String lngLat) {
        String[] p = lngLat.replaceAll("[()]", "").split(",");
        double lng = num(r.str("longitude")), lat = num(r.str("latitude"));
        if (p.length != 2 || num(p[0]) == 0 || lng == 0) return "";
        double lat2 = num(p[1]), dLat = Math.toRadians(lat2 - lat), dLng = Math.toRadians(num(p[0]) - lng);
        double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return String.format(Locale.CHINA, "%.1fkm", 12742 * Math.asin(Math.sqrt(h)));
    }

    private static double km(JsonObject o) {
        String d = Backend.text(o, "distance");
        return d.isEmpty() ? Double.MAX_VALUE : num(d.replace("km", ""));
    }

    private static String name(JsonObject record) {
        String n = Backend.text(record, "name");
        return n.isEmpty() ? Backend.text(record, "tel") : n;
    }

    // POST GoodsPublishBody -> GoodsPublishResult {state, message}
    private Object publish(Backend.Request r) {
        JsonObject u = b.user(r.str("fbzId"));
        if (u == null || !u.has("fbz")) return Backend.fail("用户不存在");
        if (!"3".equals(Backend.text(u.getAsJsonObject("fbz"), "state"))) return Backend.fail("您还未通过认证");
        double weight = num(r.str("weight")), price = num(r.str("price"));
        if (weight <= 0 || price <= 0) return Backend.fail("重量和单价须大于0");
        if (weight * price > 80000) return Backend.fail("单个货源总运费不能超过8万元");
        JsonObject s = new JsonObject();
        String id = b.newId();
        s.addProperty("id", id);
        s.addProperty("fbzId", r.str("fbzId"));
        s.addProperty("fbzName", name(u.getAsJsonObject("fbz")));
        s.addProperty("fbzTel", Backend.text(u, "tel"));
        s.addProperty("tel", Backend.text(u, "tel"));
        s.addProperty("fbzState", "已认证");
        for (String f : new String[]{"startProvince", "startAddress", "startDistrict", "startAddressDetail", "startLatitude",
                "arriveProvince", "arriveAddress", "arriveDistrict", "arriveAddressDetail", "arriveLatitude",
                "goodsName", "goodsRealName", "goodsType", "carType", "deliverTime", "deliverPhone", "arrivePhone", "cyzId"}) {
            s.addProperty(f, r.str(f));
        }
        s.addProperty("weight", weight);
        s.addProperty("finishWeight", 0.0);
        s.addProperty("price", price);
        s.addProperty("reqType", 0);
        s.addProperty("publishScope", (int) num(r.str("publishScope")));
        s.addProperty("receipteType", (int) num(r.str("receipteType")));
        s.addProperty("state", 0);
        long now = System.currentTimeMillis();
        s.addProperty("createTime", now);
        s.addProperty("createDate", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(now)));
        s.addProperty("browseCount", 0);
        b.table("sources").add(0, s);
        return Backend.ok("发布成功");
    }

    private boolean visibleTo(JsonObject s, String cyzId) {
        return "0".equals(Backend.text(s, "state"))
                && ("0".equals(Backend.text(s, "publishScope")) || Backend.text(s, "cyzId").equals(cyzId));
    }

    private static boolean matches(JsonObject s, String field, String filter) {
        if (filter == null || filter.isEmpty()) return true;
        String v = Backend.text(s, field);
        return !v.isEmpty() && (v.startsWith(filter) || filter.startsWith(v));
    }

    /** The list item of a source (SourceList.Source): the row and its bid count. */
    private JsonObject item(JsonObject s) {
        JsonObject o = s.deepCopy();
        int bids = b.findAll("orders", "requirementId", Backend.text(s, "id")).size();
        o.addProperty("bidCyzCnt", bids);
        o.addProperty("bidCount", bids);
        return o;
    }

    // GET ?page&rows&longitude&latitude&sort&startProvince&startAddress&startdistrict&arrive...&carType&cyzId -> SourceList {mTotal, rows}, nearest first when sort is set
    private Object driverList(Backend.Request r) {
        List<JsonObject> hits = new ArrayList<>();
        String carTypes = r.str("carType");
        for (JsonObject s : b.table("sources")) {
            if (!visibleTo(s, r.str("cyzId"))) continue;
            if (!matches(s, "startProvince", r.str("startProvince")) || !matches(s, "startAddress", r.str("startAddress"))
                    || !matches(s, "startDistrict", r.str("startdistrict")) || !matches(s, "arriveProvince", r.str("arriveProvince"))
                    || !matches(s, "arriveAddress", r.str("arriveAddress")) || !matches(s, "arriveDistrict", r.str("arrivedistrict"))) {
                continue;
            }
            if (!carTypes.isEmpty() && !("," + carTypes + ",").contains("," + Backend.text(s, "carType") + ",")) continue;
            JsonObject it = item(s);
            it.addProperty("distance", distance(r, Backend.text(s, "startLatitude")));
            hits.add(it);
        }
        if (!r.str("sort").isEmpty()) hits.sort(Comparator.comparingDouble(SourceRoutes::km));
        JsonObject o = new JsonObject();
        o.addProperty("mTotal", hits.size());
        o.add("rows", Backend.GSON.toJsonTree(Backend.page(hits, r.pageParam("page", 1), r.pageParam("rows", 20))));
        return o;
    }

    // GET ?keyword&page&rows&longitude&latitude -> bare [SourceList.Source]: the source number or a start/arrive place
    private Object search(Backend.Request r) {
        String k = r.str("keyword").trim();
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject s : b.table("sources")) {
            if (!visibleTo(s, "")) continue;
            if (k.isEmpty() || Backend.text(s, "id").equals(k) || Backend.text(s, "startAddress").contains(k)
                    || Backend.text(s, "startProvince").contains(k) || Backend.text(s, "arriveAddress").contains(k)) {
                JsonObject it = item(s);
                it.addProperty("distance", distance(r, Backend.text(s, "startLatitude")));
                hits.add(it);
            }
        }
        return Backend.page(hits, r.pageParam("page", 1), r.pageParam("rows", 20));
    }

    /** The nested req of a detail (ReqBean): deliverTime and createDate as epoch ms. */
    private JsonObject req(JsonObject s) {
        JsonObject q = s.deepCopy();
        q.addProperty("deliverTime", MiscRoutes.millis(s, "deliverTime", "yyyy-MM-dd"));
        q.addProperty("createDate", s.get("createTime").getAsLong());
        return q;
    }

    // GET ?cyzId&reqId -> SourceDetailModel (state int, 0 = ok; 1 = not found)
    private Object driverDetail(Backend.Request r) {
        JsonObject s = b.find("sources", "id", r.str("reqId"));
        if (s == null) {
            JsonObject o = new JsonObject();
            o.addProperty("state", 1);
            o.addProperty("message", "货源不存在");
            return o;
        }
        s.addProperty("browseCount", s.get("browseCount").getAsInt() + 1);
        JsonObject o = item(s);
        o.addProperty("state", 0);
        o.add("req", req(s));
        return o;
    }

    // GET ?reqId -> SourceDetailOwnerModel {req: {..., req}, bidList}
    private Object ownerDetail(Backend.Request r) {
        JsonObject s = b.find("sources", "id", r.str("reqId"));
        JsonObject o = new JsonObject();
        if (s == null) return o;
        JsonObject x = item(s);
        x.add("req", req(s));
        o.add("req", x);
        JsonArray bids = new JsonArray();
        for (JsonObject bid : b.findAll("orders", "requirementId", Backend.text(s, "id"))) bids.add(bid);
        o.add("bidList", bids);
        return o;
    }

    // GET ?reqId&fbzId -> ResponseInfo; only the publisher, only while no driver is chosen
    private Object cancel(Backend.Request r) {
        JsonObject s = b.find("sources", "id", r.str("reqId"));
        if (s == null || !Backend.text(s, "fbzId").equals(r.str("fbzId"))) return Backend.fail("货源不存在");
        for (JsonObject bid : b.findAll("orders", "requirementId", r.str("reqId"))) {
            if ("1".equals(Backend.text(bid, "orderState"))) return Backend.fail("已选择承运司机，不能取消");
        }
        s.addProperty("state", 2);
        return Backend.ok("取消成功");
    }

    // GET ?fbzId&page&rows -> SourceDetailList {total, rows}
    private Object ownerList(Backend.Request r) {
        if (b.user(r.str("fbzId")) == null) return Backend.fail("用户不存在");
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject s : b.findAll("sources", "fbzId", r.str("fbzId"))) {
            if (!"2".equals(Backend.text(s, "state"))) mine.add(item(s));
        }
        JsonObject o = new JsonObject();
        o.addProperty("total", mine.size());
        o.add("rows", Backend.GSON.toJsonTree(Backend.page(mine, r.pageParam("page", 1), r.pageParam("rows", 10))));
        return o;
    }

    // POST {cyzId, accept, payTotal, reqType, reqId, taxRate, isSelfInvoice, singlePrice} -> TakeOrderResponseModel
    private Object bid(Backend.Request r) {
        JsonObject u = b.user(r.str("cyzId"));
        JsonObject s = b.find("sources", "id", r.str("reqId"));
        if (u == null || !u.has("cyz")) return Backend.fail("用户不存在");
        JsonObject d = u.getAsJsonObject("cyz");
        if (!"3".equals(Backend.text(d, "state"))) return Backend.fail("您还未通过认证");
        if (s == null || !visibleTo(s, r.str("cyzId"))) return Backend.fail("货源已失效");
        if (b.find("orders", "requirementId", r.str("reqId")) != null) {
            for (JsonObject o : b.findAll("orders", "requirementId", r.str("reqId"))) {
                if (Backend.text(o, "cyzId").equals(r.str("cyzId"))) return Backend.fail("您已抢过该货源");
            }
        }
        double accept = num(r.str("accept"));
        double left = s.get("weight").getAsDouble() - s.get("finishWeight").getAsDouble();
        if (accept <= 0 || accept > left) return Backend.fail("承运重量不能超过剩余重量");
        JsonObject o = new JsonObject();
        String id = b.newId();
        o.addProperty("id", id);
        o.addProperty("bidId", id);
        o.addProperty("requirementId", Backend.text(s, "id"));
        o.addProperty("cyzId", r.str("cyzId"));
        o.addProperty("fbzId", Backend.text(s, "fbzId"));
        o.addProperty("fbzName", Backend.text(s, "fbzName"));
        o.addProperty("fbzTel", Backend.text(s, "fbzTel"));
        o.addProperty("cyzName", name(d));
        o.addProperty("cyzTel", Backend.text(u, "tel"));
        o.addProperty("cyzCarType", Backend.text(d, "carType"));
        o.addProperty("cyzLicense", Backend.text(d, "license"));
        o.addProperty("bidWeight", accept);
        o.addProperty("accept", accept);
        o.addProperty("payTotal", num(r.str("payTotal")));
        o.addProperty("singlePrice", num(r.str("singlePrice")));
        o.addProperty("reqType", (int) num(r.str("reqType")));
        o.addProperty("orderState", 0);
        o.addProperty("score", 5.0);
        for (String f : new String[]{"startProvince", "startAddress", "startDistrict", "arriveProvince", "arriveAddress",
                "arriveDistrict", "goodsName", "goodsRealName", "carType", "deliverTime", "deliverPhone", "arrivePhone"}) {
            o.add(f, s.get(f));
        }
        o.addProperty("createDate", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date()));
        b.table("orders").add(0, o);
        JsonObject ok = Backend.ok("抢单成功");
        ok.addProperty("orderId", id);
        return ok;
    }

    // GET ?bidId -> ResponseInfo: the chosen bid becomes an order (1), the weight it takes is finished
    private Object choose(Backend.Request r) {
        JsonObject bid = b.find("orders", "id", r.str("bidId"));
        if (bid == null || !"0".equals(Backend.text(bid, "orderState"))) return Backend.fail("该报价已失效");
        JsonObject s = b.find("sources", "id", Backend.text(bid, "requirementId"));
        if (s == null || !"0".equals(Backend.text(s, "state"))) return Backend.fail("货源已失效");
        bid.addProperty("orderState", 1);
        s.addProperty("finishWeight", s.get("finishWeight").getAsDouble() + bid.get("bidWeight").getAsDouble());
        return Backend.ok("选择成功");
    }

    // POST TakeOrderRequestBody -> ResponseInfo, state "0" = ok for this endpoint; the empty-drive policy (type 2) becomes a
    // row of table "policies" (MiscRoutes), covering from today to the delivery day (consignorDate, ms)
    private Object insure(Backend.Request r) {
        JsonObject body = r.json();
        JsonObject order = b.find("orders", "id", Backend.text(body, "id"));
        if (order == null) return OrderRoutes.state("2", "订单不存在");
        JsonObject p = new JsonObject();
        p.addProperty("orderid", Backend.text(order, "id"));
        p.addProperty("userId", Backend.text(order, "cyzId"));
        p.addProperty("type", "2");
        p.addProperty("typeDes", "空驶险");
        p.addProperty("state", "1");
        p.addProperty("stateDes", "投保成功");
        p.addProperty("applyPolicyNo", "KS" + b.newId());
        p.add("appliName", b.data().get("insurer"));
        for (String f : new String[]{"licensePlate", "totalActualPremium", "totalInsuredAmount"}) p.add(f, body.get(f));
        p.addProperty("tel", Backend.text(body, "mobileTelephone"));
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        p.addProperty("insuranceBeginDate", day.format(new Date()));
        p.addProperty("insuranceEndDate", day.format(new Date((long) num(Backend.text(body, "consignorDate")))));
        b.table("policies").add(0, p);
        return OrderRoutes.state("0", "投保成功");
    }

    // POST SaveLocationBody {city, lat, lon, detail, eqType, cyzId} -> ResponseInfo
    private Object saveLocation(Backend.Request r) {
        JsonObject u = b.user(r.str("cyzId"));
        if (u == null) return Backend.fail("用户不存在");
        u.addProperty("curLocation", r.str("city") + r.str("detail"));
        u.addProperty("curLatitude", "(" + r.str("lon") + "," + r.str("lat") + ")");
        u.addProperty("curCity", r.str("city"));
        return Backend.ok("保存成功");
    }

    /** A driver as a car source (CarSourceList.CarInfo / CarDetail.cyzInfo); registerTime as the text the card reads. */
    private JsonObject car(JsonObject u) {
        JsonObject d = u.getAsJsonObject("cyz");
        JsonObject c = new JsonObject();
        String id = Backend.text(u, "id");
        c.addProperty("id", id);
        c.addProperty("cyzId", id);
        c.addProperty("name", name(d));
        c.addProperty("cyzName", name(d));
        c.addProperty("tel", Backend.text(u, "tel"));
        c.add("photoUrl", d.get("photoUrl"));
        c.add("license", d.get("license"));
        c.add("carType", d.get("carType"));
        for (String f : new String[]{"carLoad", "vlength", "vheight"}) c.add(f, d.get(f));
        c.addProperty("state", 3);
        c.addProperty("stateShow", "已认证");
        c.addProperty("cyzScore", 5.0);
        c.addProperty("tradeNum", b.findAll("orders", "cyzId", id).size());
        long registered = (long) num(Backend.text(u, "registerTime"));
        c.addProperty("registerTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(registered)));
        c.addProperty("curLocation", Backend.text(u, "curLocation"));
        JsonObject line = new JsonObject();
        line.addProperty("startAddress", Backend.text(u, "curCity"));
        c.add("line", line);
        return c;
    }

    // GET ?startAddress&arriveAddress&carType&city&page&rows&longitude&latitude&sort... -> CarSourceList: authenticated drivers, nearest first when sort is set
    private Object carList(Backend.Request r) {
        List<JsonObject> cars = new ArrayList<>();
        String carTypes = r.str("carType");
        for (JsonObject u : b.table("users")) {
            if (!"3".equals(Backend.text(u, "userType")) || !u.has("cyz")) continue;
            JsonObject d = u.getAsJsonObject("cyz");
            if (!"3".equals(Backend.text(d, "state"))) continue;
            if (!carTypes.isEmpty() && !("," + carTypes + ",").contains("," + Backend.text(d, "carType") + ",")) continue;
            String start = r.str("startAddress");
            if (!start.isEmpty() && !Backend.text(u, "curCity").isEmpty() && !matches(u, "curCity", start)) continue;
            JsonObject c = car(u);
            c.addProperty("distance", distance(r, Backend.text(u, "curLatitude")));
            cars.add(c);
        }
        if (!r.str("sort").isEmpty()) cars.sort(Comparator.comparingDouble(SourceRoutes::km));
        JsonObject o = Backend.ok("获取成功");
        o.addProperty("total", cars.size());
        o.add("list", Backend.GSON.toJsonTree(Backend.page(cars, r.pageParam("page", 1), r.pageParam("rows", 20))));
        return o;
    }

    // GET ?fbzId&cyzId -> CarDetail {state, message, cyzInfo}
    private Object carDetail(Backend.Request r) {
        JsonObject u = b.user(r.str("cyzId"));
        if (u == null || !u.has("cyz")) return Backend.fail("司机不存在");
        JsonObject o = Backend.ok("获取成功");
        o.add("cyzInfo", car(u));
        return o;
    }

    // GET ?pageIndex&pageSize -> ProductResult / CompanyResult {state int 1, message, data}
    private Object industry(Backend.Request r, String key) {
        List<JsonElement> all = new ArrayList<>();
        for (JsonElement e : b.dataArray(key)) all.add(e);
        JsonObject o = new JsonObject();
        o.addProperty("state", 1);
        o.addProperty("message", "获取成功");
        o.add("data", Backend.GSON.toJsonTree(Backend.page(all, r.pageParam("pageIndex", 1), r.pageParam("pageSize", 20))));
        return o;
    }
}
