package cn.torroria.tbmall.library.bean;

import java.util.List;

/** A shop: its name, its IM account (for a chat with the seller) and its goods. */
public class ShopDetail {
    private String shopName;
    private String imAccount;
    private List<ShopsHotGoods.DataBean.ListBean> goods;

    public String getShopName() {
        return shopName;
    }

    public String getImAccount() {
        return imAccount;
    }

    public List<ShopsHotGoods.DataBean.ListBean> getGoods() {
        return goods;
    }
}
