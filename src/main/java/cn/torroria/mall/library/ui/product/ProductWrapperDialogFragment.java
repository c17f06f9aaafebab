/*
 * Shows one product's detail as a single-row list. load fetches the product by the "productId"
 * argument, keeps it and wraps it in a one-element list. text and picture draw it, and seller
 * hands over the shop's IM account and name for a chat.
 */
package cn.torroria.mall.library.ui.product;

import cn.torroria.mall.library.api.MallService;
import cn.torroria.mall.library.bean.ChatData;
import cn.torroria.mall.library.bean.ProductDetailWrapperResult;
import cn.torroria.mall.library.ui.base.SimpleDialogFragment;

import io.reactivex.Observable;

import java.util.Collections;
import java.util.List;

/** 商品详情: the product's picture, name, price and shop (argument "productId"); 联系卖家 opens a chat with the shop. */
public class ProductWrapperDialogFragment extends SimpleDialogFragment<ProductDetailWrapperResult> {
    public static final String TAG = "ProductWrapperDialogFragment";

    /**
     * Set only once load's result has passed through map; until then seller returns null.
     */
    private ProductDetailWrapperResult mProduct;

    public static ProductWrapperDialogFragment newInstance(String productId) {
        return with(new ProductWrapperDialogFragment(), "商品详情", "", "productId", productId);
    }

    @Override
    protected Observable<List<ProductDetailWrapperResult>> load(MallService service) {
        // The map both stores the product for seller and turns the single result into the List
        // that load must return.
        return service.getProductDetail(getArguments().getString("productId")).map(product -> {
            mProduct = product;
            return Collections.singletonList(product);
        });
    }

    @Override
    protected String text(ProductDetailWrapperResult row) {
        // Three lines: name, price after ¥, then the shop name.
        return row.getGoodsName() + "\n¥" + row.getPrice() + "\n" + row.getShopName();
    }

    @Override
    protected String picture(ProductDetailWrapperResult row) {
        return row.getPicture();
    }

    @Override
    protected ChatData seller() {
        return mProduct == null ? null : new ChatData(mProduct.getShopImAccount(), mProduct.getShopName());
    }
}
