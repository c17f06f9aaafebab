package cn.torroria.tbmall.library.ui;

import cn.torroria.mall.library.ui.base.SimpleDialogFragment;

/** 购物车 (plain form: title and a note). */
public class CartFragment extends SimpleDialogFragment {
    public static final String TAG = "CartFragment";

    public static CartFragment newInstance() {
        return with(new CartFragment(), "购物车", "购物车是空的");
    }
}
