package cn.torroria.tbmall.library.bean;

/** A goods in the user's cart, with how many. */
public class CartGoods extends ShopsHotGoods.DataBean.ListBean {
    private int number;

    public int getNumber() {
        return number;
    }
}
