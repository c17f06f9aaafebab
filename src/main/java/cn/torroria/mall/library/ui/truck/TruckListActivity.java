/*
 * Shows a truck list as a full page. onCreate shows the Trucks fragment, a product list that asks
 * MallService for goods of type "truck" with the "price" value. Trucks keeps its parent's row
 * text, picture and tap-to-detail behaviour.
 */
package cn.torroria.mall.library.ui.truck;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import cn.torroria.mall.library.api.MallService;
import cn.torroria.mall.library.ui.product.ProductListDialogFragment;
import cn.torroria.tbmall.library.bean.ShopsHotGoods;

import com.alibaba.android.arouter.facade.annotation.Route;

import io.reactivex.Observable;

import java.util.List;

/** 卡车比价采购: the mall's trucks, cheapest first; a tap opens the product. */
@Route(path = "/mall/truk/truk_list_path")
public class TruckListActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Skipped when restoring saved state, so recreation does not add a second page.
        if (savedInstanceState == null) Trucks.newInstance().showAsPage(this);
    }

    public static class Trucks extends ProductListDialogFragment {
        static Trucks newInstance() {
            return with(new Trucks(), "卡车比价采购", "暂无卡车");
        }

        @Override
        protected Observable<List<ShopsHotGoods.DataBean.ListBean>> load(MallService service) {
            // Replaces the parent's argument-based query with a fixed type and a non-null second
            // value.
            return service.getGoodsList("truck", "price");
        }
    }
}
