// Stands in for the mall backend (under APIConfig.BASE_MALL_URL, "ylhmall/"), which can't be had.
package com.torroria.ddgt.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * The mall home: adverts, hot shops and hot goods (pages of pageSize, isLastPage on the last), from data.json.
 * Mall answers carry an int state, 1 = success.
 */
public class MallRoutes implements Backend.Routes {

    private Backend b;

    @Override
    public void register(Backend backend) {
        b = backend;
        b.route("ylhmall/advert/list", r -> answer(b.dataArray("mallAdverts")));
        b.route("ylhmall/shop/hotSell", r -> page(r, "mallHotShops"));
        b.route("ylhmall/goods/hotGoods", r -> page(r, "mallHotGoods"));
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
}
