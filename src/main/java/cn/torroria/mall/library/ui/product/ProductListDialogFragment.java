package cn.torroria.mall.library.ui.product;

import cn.torroria.mall.library.ui.base.SimpleDialogFragment;

/** 商品列表 (plain form: title and a note). */
public class ProductListDialogFragment extends SimpleDialogFragment {
    public static final String TAG = "ProductListDialogFragment";

    public static ProductListDialogFragment newInstance(String type) {
        return with(new ProductListDialogFragment(), "商品列表", "暂无商品");
    }
}
