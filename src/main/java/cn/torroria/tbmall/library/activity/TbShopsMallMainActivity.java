/*
 * Shows one shop's goods as a full page; the activity passes the "shop_id" extra to the Goods
 * fragment. Goods' load fetches the shop detail, keeps it and hands on its goods list. Once the
 * shop is known, title shows its name and seller gives its IM account for a chat.
 */
package cn.torroria.tbmall.library.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import cn.torroria.mall.library.api.MallService;
import cn.torroria.mall.library.bean.ChatData;
import cn.torroria.mall.library.ui.product.ProductListDialogFragment;
import cn.torroria.tbmall.library.bean.ShopDetail;
import cn.torroria.tbmall.library.bean.ShopsHotGoods;

import io.reactivex.Observable;

import java.util.List;

/** A shop's mall page (extra "shop_id"): the shop's name and its goods (a tap opens the product); 联系卖家 opens a chat with it. */
public class TbShopsMallMainActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Skipped when restoring saved state, so recreation does not add a second page.
        if (savedInstanceState == null) Goods.forShop(getIntent().getStringExtra("shop_id")).showAsPage(this);
    }

    public static class Goods extends ProductListDialogFragment {
        /**
         * Null until load's map has run; title and seller fall back while it is null.
         */
        private ShopDetail mShop;

        static Goods forShop(String shopId) {
            return with(new Goods(), "店铺", "暂无商品", "shop_id", shopId);
        }

        @Override
        protected Observable<List<ShopsHotGoods.DataBean.ListBean>> load(MallService service) {
            // The map keeps the whole shop for title and seller and passes only its goods on as
            // the rows.
            return service.getShopDetail(getArguments().getString("shop_id")).map(shop -> {
                mShop = shop;
                return shop.getGoods();
            });
        }

        @Override
        protected String title() {
            // Uses the parent's title until the shop has loaded.
            return mShop == null ? super.title() : mShop.getShopName();
        }

        @Override
        protected ChatData seller() {
            return mShop == null ? null : new ChatData(mShop.getImAccount(), mShop.getShopName());
        }
    }
}
