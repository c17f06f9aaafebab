/*
 * Lists the current user's cart from MallService, fetched by the host's user id, each row with its
 * thumbnail and its name plus count.
 */
package cn.torroria.tbmall.library.ui;

import cn.torroria.mall.library.api.MallService;
import cn.torroria.mall.library.ui.base.SimpleDialogFragment;
import cn.torroria.mall.library.util.AuthUtil;
import cn.torroria.tbmall.library.bean.CartGoods;

import io.reactivex.Observable;

import java.util.List;

/** 购物车: the logged-in user's cart, each goods with how many. */
public class CartFragment extends SimpleDialogFragment<CartGoods> {
    public static final String TAG = "CartFragment";

    public static CartFragment newInstance() {
        return with(new CartFragment(), "购物车", "购物车是空的");
    }

    @Override
    protected Observable<List<CartGoods>> load(MallService service) {
        // The user id is read on each load, so it follows whoever the host has logged in at that
        // moment.
        return service.getCart(AuthUtil.getAuthProvider().getUserId());
    }

    @Override
    protected String text(CartGoods row) {
        // The count follows a multiplication sign, e.g. the name then " ×2" for two.
        return row.getGoods_name() + " ×" + row.getNumber();
    }

    @Override
    protected String picture(CartGoods row) {
        return row.getGoods_thumbnail();
    }
}
