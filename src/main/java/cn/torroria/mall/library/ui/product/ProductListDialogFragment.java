/*
 * Lists the goods of one type from MallService, each row with its thumbnail and a line of name and
 * discounted price; tapping a row opens that product's detail dialog. The type travels as the
 * fragment argument "type", so it is still there when the fragment is recreated.
 */
package cn.torroria.mall.library.ui.product;

import cn.torroria.mall.library.api.MallService;
import cn.torroria.mall.library.ui.base.SimpleDialogFragment;
import cn.torroria.tbmall.library.bean.ShopsHotGoods;

import io.reactivex.Observable;

import java.util.List;
import java.util.Locale;

/** 商品列表: the goods of a type (argument "type"), each its picture, name and price; a tap opens the product. */
public class ProductListDialogFragment extends SimpleDialogFragment<ShopsHotGoods.DataBean.ListBean> {
    public static final String TAG = "ProductListDialogFragment";

    public static ProductListDialogFragment newInstance(String type) {
        return with(new ProductListDialogFragment(), "商品列表", "暂无商品", "type", type);
    }

    @Override
    protected Observable<List<ShopsHotGoods.DataBean.ListBean>> load(MallService service) {
        // The second query value is null here; subclasses override load to pass a sort value or to
        // use another source.
        return service.getGoodsList(getArguments().getString("type"), null);
    }

    @Override
    protected String text(ShopsHotGoods.DataBean.ListBean row) {
        // The price is text, parsed to a double and shown with two decimals in the device locale,
        // e.g. "99.5" becomes ¥99.50.
        return row.getGoods_name() + " " + String.format(Locale.getDefault(), "¥%1$.2f", Double.valueOf(row.getDiscount_price()));
    }

    @Override
    protected String picture(ShopsHotGoods.DataBean.ListBean row) {
        return row.getGoods_thumbnail();
    }

    @Override
    protected void onPick(ShopsHotGoods.DataBean.ListBean row) {
        // The row's int id is passed on as a string, e.g. 7 as "7", the form the detail dialog's
        // argument takes.
        ProductWrapperDialogFragment.newInstance(String.valueOf(row.getId())).show(getFragmentManager(), ProductWrapperDialogFragment.TAG);
    }
}
