/*
 * Searches shops by name in a full-page list; the activity shows the Shops fragment with the
 * "users" extra as its argument. Shops puts a keyword box and a search button above the list. load
 * sends the trimmed keyword and that argument to MallService, and tapping a shop opens its mall
 * page by id.
 */
package cn.torroria.tbmall.library.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import cn.torroria.mall.library.api.MallService;
import cn.torroria.mall.library.ui.base.SimpleDialogFragment;
import cn.torroria.tbmall.library.bean.HomeSellResult;

import io.reactivex.Observable;

import java.util.List;

/** Shop search (extra "users", "-1": every seller's shops): the shops whose name holds the keyword (none: all); a tap opens the shop. */
public class TbSearchActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Skipped when restoring saved state, so recreation does not add a second page.
        if (savedInstanceState == null) Shops.newInstance(getIntent().getStringExtra("users")).showAsPage(this);
    }

    public static class Shops extends SimpleDialogFragment<HomeSellResult.DataBean.ListBean> {
        /**
         * Created in header and read by load, so header must run before any load.
         */
        private EditText mKeyword;

        static Shops newInstance(String users) {
            return with(new Shops(), "搜索店铺", "没有找到店铺", "users", users);
        }

        @Override
        protected View header() {
            LinearLayout bar = new LinearLayout(getContext());
            mKeyword = new EditText(getContext());
            mKeyword.setHint("搜索店铺");
            bar.addView(mKeyword, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            Button search = new Button(getContext());
            search.setText("搜索");
            // Each tap calls reload, so load runs again with the box's current text.
            search.setOnClickListener(v -> reload());
            bar.addView(search);
            return bar;
        }

        @Override
        protected Observable<List<HomeSellResult.DataBean.ListBean>> load(MallService service) {
            // Trimming makes a box holding only spaces send an empty keyword, e.g. "  " becomes
            // "".
            return service.searchShops(mKeyword.getText().toString().trim(), getArguments().getString("users"));
        }

        @Override
        protected String text(HomeSellResult.DataBean.ListBean row) {
            return row.getShopName();
        }

        @Override
        protected String picture(HomeSellResult.DataBean.ListBean row) {
            return row.getShowPic();
        }

        @Override
        protected void onPick(HomeSellResult.DataBean.ListBean row) {
            // The shop id goes as a string extra, e.g. id 42 as "42", under the "shop_id" key that
            // TbShopsMallMainActivity reads.
            startActivity(new Intent(getActivity(), TbShopsMallMainActivity.class).putExtra("shop_id", "" + row.getId()));
        }
    }
}
