/*
 * Lists the current user's orders from MallService, fetched by the host's user id, one line per
 * order.
 */
package cn.torroria.tbmall.library.ui;

import cn.torroria.mall.library.api.MallService;
import cn.torroria.mall.library.ui.base.SimpleDialogFragment;
import cn.torroria.mall.library.util.AuthUtil;
import cn.torroria.tbmall.library.bean.MallOrder;

import io.reactivex.Observable;

import java.util.List;

/** 我的商城: the logged-in user's mall orders. */
public class MineFragment extends SimpleDialogFragment<MallOrder> {
    public static final String TAG = "MineFragment";

    public static MineFragment newInstance() {
        return with(new MineFragment(), "我的商城", "暂无订单");
    }

    @Override
    protected Observable<List<MallOrder>> load(MallService service) {
        // The user id is read on each load, so it follows the host's login at that moment.
        return service.getOrders(AuthUtil.getAuthProvider().getUserId());
    }

    @Override
    protected String text(MallOrder row) {
        // Only payState "1" reads 已付款; any other value, null included, reads 待付款, e.g. "商品 ×2
        // ¥20.00 待付款".
        return row.getGoodsName() + " ×" + row.getNumber() + " ¥" + row.getTotalPrice() + " " + ("1".equals(row.getPayState()) ? "已付款" : "待付款");
    }
}
