package cn.torroria.mall.library.bean;

/** Whom a mall chat is with: the shop's IM account and name. */
public class ChatData {
    private String imAccount;
    private String shopName;

    public ChatData(String imAccount, String shopName) {
        this.imAccount = imAccount;
        this.shopName = shopName;
    }

    public String getImAccount() {
        return imAccount;
    }

    public String getShopName() {
        return shopName;
    }
}
