package cn.torroria.tbmall.library.ui;

import cn.torroria.mall.library.ui.base.SimpleDialogFragment;

/** 我的商城 (plain form: title and a note). */
public class MineFragment extends SimpleDialogFragment {
    public static final String TAG = "MineFragment";

    public static MineFragment newInstance() {
        return with(new MineFragment(), "我的商城", "暂无订单");
    }
}
