package cn.torroria.mall.library.ui.product;

import cn.torroria.mall.library.ui.base.SimpleDialogFragment;

/** 商品详情 (plain form: title and a note). */
public class ProductWrapperDialogFragment extends SimpleDialogFragment {
    public static final String TAG = "ProductWrapperDialogFragment";

    public static ProductWrapperDialogFragment newInstance(String productId) {
        return with(new ProductWrapperDialogFragment(), "商品详情", "商品编号：" + productId);
    }
}
