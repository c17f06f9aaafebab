/*
 * Lists the goods types from MallService by name. Tapping one opens a ProductListDialogFragment
 * for that type's key, shown through the same fragment manager as this dialog.
 */
package cn.torroria.tbmall.library.ui;

import cn.torroria.mall.library.api.MallService;
import cn.torroria.mall.library.ui.base.SimpleDialogFragment;
import cn.torroria.mall.library.ui.product.ProductListDialogFragment;
import cn.torroria.tbmall.library.bean.GoodsType;

import io.reactivex.Observable;

import java.util.List;

/** 商品分类: the goods types; a tap opens the goods of that type. */
public class GoodsTypeFragment extends SimpleDialogFragment<GoodsType> {
    public static final String TAG = "GoodsTypeFragment";

    public static GoodsTypeFragment newInstance() {
        return with(new GoodsTypeFragment(), "商品分类", "暂无分类");
    }

    @Override
    protected Observable<List<GoodsType>> load(MallService service) {
        return service.getGoodsTypes();
    }

    @Override
    protected String text(GoodsType row) {
        // Only the name is shown; the key stays hidden and is used when a row is tapped.
        return row.getName();
    }

    @Override
    protected void onPick(GoodsType row) {
        // The list is queried by the type key, not by the shown name.
        ProductListDialogFragment.newInstance(row.getType()).show(getFragmentManager(), ProductListDialogFragment.TAG);
    }
}
