// Stands in for the mall backend (under APIConfig.BASE_MALL_URL, "ylhmall/"), which can't be had.
package com.torroria.ddgt.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * The mall, from data.json: adverts, shops (mallShops), goods types and goods (mallGoods: type, shopId, hot) and
 * job posts. The mall home's hot shops are the shops and its hot goods the goods marked hot (pages of pageSize,
 * isLastPage on the last). Table "mallCarts" {userId, goodsId, number}: the users' carts. Table "mallOrders"
 * {orderNo, userId, goodsName, number, totalPrice, payState, createTime}: the mall orders. The pictures are
 * plain placeholders in art/, answered as their URLs. Mall answers carry an int state, 1 = success.
 * An oil card bought (OilRoutes' oilCardGoods) is a mall order (+ goodsId), paid by CPCN card (PayRoutes); once
 * paid the driver's card is issued (table "oilCards", oilState "1": being sent).
 */
public class MallRoutes implements Backend.Routes {

    private Backend b;

    @Override
    public void register(Backend backend) {
        b = backend;
        b.route("ylhmall/advert/list", r -> answer(b.artUrls(b.dataArray("mallAdverts"))));
        b.route("ylhmall/shop/hotSell", r -> page(r, b.dataArray("mallShops")));
        b.route("ylhmall/goods/hotGoods", r -> page(r, where(b, "mallGoods", "hot", "true")));
        b.route("ylhmall/goods/types", r -> answer(b.dataArray("mallGoodsTypes")));
        b.route("ylhmall/goods/list", this::goodsList);
        b.route("ylhmall/shop/detail", this::shopDetail);
        b.route("ylhmall/shop/search", this::searchShops);
        b.route("ylhmall/job/list", r -> answer(b.dataArray("mallJobs")));
        b.route("ylhmall/cart/list", this::cart);
        b.route("ylhmall/order/list", r -> answer(b.findAll("mallOrders", "userId", r.str("userId"))));
        // the pictures these name: plain placeholders beside this class, named in data.json by path
        for (String name : new String[]{"mallAdverts", "mallShops", "mallGoods"}) b.serveArt(b.dataArray(name));
        b.route("ylhmall/order/submitOilOrder", this::submitOilOrder);
    }

    private static JsonObject answer(Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("state", 1);
        o.addProperty("message", "获取成功");
        o.add("data", Backend.GSON.toJsonTree(data));
        return o;
    }

    private Object page(Backend.Request r, JsonArray all) {
        int pageNo = Math.max(1, Integer.parseInt(r.param("pageNo")));
        int pageSize = Math.max(1, Integer.parseInt(r.param("pageSize")));
        JsonArray list = new JsonArray();
        for (int i = (pageNo - 1) * pageSize; i < Math.min(all.size(), pageNo * pageSize); i++) {
            list.add(all.get(i));
        }
        JsonObject data = new JsonObject();
        data.add("list", b.artUrls(list));
        data.addProperty("isLastPage", pageNo * pageSize >= all.size());
        return answer(data);
    }

    /** The rows of data.json's array whose field is value (as text). */
    static JsonArray where(Backend b, String name, String field, String value) {
        JsonArray out = new JsonArray();
        for (JsonElement e : b.dataArray(name)) {
            if (Backend.text(e.getAsJsonObject(), field).equals(value)) out.add(e);
        }
        return out;
    }

    // GET ?type[&sort=price: cheapest first] -> the goods of that type
    private Object goodsList(Backend.Request r) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : where(b, "mallGoods", "type", r.str("type"))) list.add(e.getAsJsonObject());
        if ("price".equals(r.str("sort"))) list.sort(Comparator.comparingDouble(g -> g.get("discount_price").getAsDouble()));
        return answer(b.artUrls(Backend.GSON.toJsonTree(list).getAsJsonArray()));
    }

    // GET ?shop_id -> the shop {id, shopName, showPic, imAccount} with its goods
    private Object shopDetail(Backend.Request r) {
        JsonArray shops = where(b, "mallShops", "id", r.str("shop_id"));
        if (shops.size() == 0) {
            JsonObject o = new JsonObject();
            o.addProperty("state", 0);
            o.addProperty("message", "店铺不存在");
            return o;
        }
        JsonObject shop = shops.get(0).getAsJsonObject();
        shop.add("goods", b.artUrls(where(b, "mallGoods", "shopId", r.str("shop_id"))));
        return answer(b.artUrls(shops).get(0));
    }

    // GET ?keyword&users ("-1": every seller's) -> the shops whose name holds the keyword ("": all)
    private Object searchShops(Backend.Request r) {
        JsonArray out = new JsonArray();
        for (JsonElement e : b.dataArray("mallShops")) {
            JsonObject shop = e.getAsJsonObject();
            if (("-1".equals(r.str("users")) || r.str("users").equals(Backend.text(shop, "userId")))
                    && Backend.text(shop, "shopName").contains(r.str("keyword"))) out.add(shop);
        }
        return answer(b.artUrls(out));
    }

    // GET ?userId -> the user's cart: each row the goods (as the goods list has them) with its number
    private Object cart(Backend.Request r) {
        JsonArray out = new JsonArray();
        for (JsonObject c : b.findAll("mallCarts", "userId", r.str("userId"))) {
            JsonObject goods = where(b, "mallGoods", "id", Backend.text(c, "goodsId")).get(0).getAsJsonObject();
            goods.add("number", c.get("number"));
            out.add(goods);
        }
        return answer(b.artUrls(out));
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
