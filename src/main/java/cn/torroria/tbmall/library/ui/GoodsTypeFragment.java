package cn.torroria.tbmall.library.ui;

import cn.torroria.mall.library.ui.base.SimpleDialogFragment;

/** 商品分类 (plain form: title and a note). */
public class GoodsTypeFragment extends SimpleDialogFragment {
    public static final String TAG = "GoodsTypeFragment";

    public static GoodsTypeFragment newInstance() {
        return with(new GoodsTypeFragment(), "商品分类", "暂无分类");
    }
}
