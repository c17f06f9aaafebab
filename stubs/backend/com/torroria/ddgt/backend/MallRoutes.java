// Stands in for the mall backend (under APIConfig.BASE_MALL_URL, "ylhmall/"), which can't be had.
package com.torroria.ddgt.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * The mall home: adverts, hot shops and hot goods (pages of pageSize, isLastPage on the last), from data.json.
 * Mall answers carry an int state, 1 = success.
 * An oil card bought (OilRoutes' oilCardGoods) is a row of table "mallOrders" {orderNo, userId, goodsId, goodsName,
 * number, totalPrice, payState "0" unpaid / "1" paid, createTime}, paid by CPCN card (PayRoutes); once paid the
 * driver's card is issued (table "oilCards", oilState "1": being sent).
 */
public class MallRoutes implements Backend.Routes {

    private Backend b;

    @Override
    public void register(Backend backend) {
        b = backend;
        b.route("ylhmall/advert/list", r -> answer(b.dataArray("mallAdverts")));
        b.route("ylhmall/shop/hotSell", r -> page(r, "mallHotShops"));
        b.route("ylhmall/goods/hotGoods", r -> page(r, "mallHotGoods"));
        b.route("ylhmall/order/submitOilOrder", this::submitOilOrder);
    }

    private static JsonObject answer(Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("state", 1);
        o.addProperty("message", "获取成功");
        o.add("data", Backend.GSON.toJsonTree(data));
        return o;
    }

    private Object page(Backend.Request r, String name) {
        JsonArray all = b.dataArray(name);
        int pageNo = Math.max(1, Integer.parseInt(r.param("pageNo")));
        int pageSize = Math.max(1, Integer.parseInt(r.param("pageSize")));
        JsonArray list = new JsonArray();
        for (int i = (pageNo - 1) * pageSize; i < Math.min(all.size(), pageNo * pageSize); i++) {
            list.add(all.get(i));
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        data.addProperty("isLastPage", pageNo * pageSize >= all.size());
        return answer(data);
    }

    // POST userId, goodsId, number -> {state 1, data {orderNo, totalPrice}}: an unpaid order at the product's price
    private Object submitOilOrder(Backend.Request r) {
        JsonObject goods = OilRoutes.goodsById(b, "oilCardGoods", r.str("goodsId"));
        if (goods == null || b.user(r.str("userId")) == null) {
            JsonObject o = new JsonObject();
            o.addProperty("state", 0);
            o.addProperty("message", goods == null ? "商品不存在" : "用户不存在");
            return o;
        }
        int number = Integer.parseInt(r.str("number"));
        JsonObject order = new JsonObject();
        order.addProperty("orderNo", "SC" + b.newId());
        order.addProperty("userId", r.str("userId"));
        order.addProperty("goodsId", r.str("goodsId"));
        order.addProperty("goodsName", Backend.text(goods, "goods_name"));
        order.addProperty("number", number);
        order.addProperty("totalPrice", String.format("%.2f", goods.get("discount_price").getAsDouble() * number));
        order.addProperty("payState", "0");
        order.addProperty("createTime", System.currentTimeMillis());
        b.table("mallOrders").add(order);
        JsonObject data = new JsonObject();
        data.addProperty("orderNo", Backend.text(order, "orderNo"));
        data.addProperty("totalPrice", Backend.text(order, "totalPrice"));
        return answer(data);
    }

    /** Marks a mall order paid; an oil card bought is issued to the driver. */
    static void settle(Backend b, JsonObject order) {
        order.addProperty("payState", "1");
        JsonObject goods = OilRoutes.goodsById(b, "oilCardGoods", Backend.text(order, "goodsId"));
        if (goods == null) return;
        JsonObject card = new JsonObject();
        card.addProperty("userId", Backend.text(order, "userId"));
        card.addProperty("oilId", b.newId());
        card.addProperty("oilType", Backend.text(goods, "oilType"));
        card.addProperty("oilState", "1");
        b.table("oilCards").add(card);
    }
}
