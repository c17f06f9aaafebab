/*
 * Shows a confirm screen, built in code from intent extras, for an oil card order, and on submit
 * places the order and passes it to the host's card pay. onCreate reads the product and number
 * once and draws them as plain text lines. submit sends the user id, goods id and number to
 * MallService off the main thread. submitted, back on the main thread, checks the state, builds
 * PayData and closes the screen.
 */
package cn.torroria.mall.library.ui.order.oil;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.arouter.facade.annotation.Route;

import cn.torroria.mall.library.api.MallService;
import cn.torroria.mall.library.bean.MallResult;
import cn.torroria.mall.library.bean.PayRate;
import cn.torroria.mall.library.bean.ProductDetailWrapperResult;
import cn.torroria.mall.library.bean.SubmitOrderData;
import cn.torroria.mall.library.ui.order.details.OrderStateSettings;
import cn.torroria.mall.library.ui.order.revised.pay.PayData;
import cn.torroria.mall.library.util.AuthUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The oil card order (plain form), opened by OilCardMainActivity: the product, the number, the recharge and
 * obtained amounts and the oil type. 提交订单 places the order and hands it to the host's card pay.
 */
@Route(path = "/mall/order/oil/submit_oil_order")
public class SubmitOilOrderActivity extends AppCompatActivity {

    private ProductDetailWrapperResult mProduct;
    private int mNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("确认订单");
        mProduct = getIntent().getParcelableExtra("arg_product");
        // Defaults to 1 when the extra is absent.
        mNumber = getIntent().getIntExtra("arg_number", 1);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        // Recharge, obtained amount and oil type are only displayed, read straight from the
        // extras; a missing extra shows as "null" after its label.
        String[] lines = {mProduct.getGoodsName(), "单价：￥" + mProduct.getPrice(), "数量：" + mNumber,
                "充值：" + getIntent().getStringExtra("recharge_money"), "到账：" + getIntent().getStringExtra("obtain_money"),
                "油卡类型：" + getIntent().getStringExtra("Oil_TYPE")};
        for (String line : lines) {
            TextView text = new TextView(this);
            text.setText(line);
            layout.addView(text);
        }
        Button submit = new Button(this);
        submit.setText("提交订单");
        submit.setOnClickListener(v -> submit());
        layout.addView(submit);
        setContentView(layout);
    }

    private void submit() {
        // The request runs on the io scheduler and its result comes back on the main thread, so
        // the toasts and finish in the callbacks run on the UI thread. Any error shows a retry
        // toast and leaves the screen open.
        MallService.create().submitOilOrder(AuthUtil.getAuthProvider().getUserId(), mProduct.getGoodsId(), mNumber)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::submitted, e -> Toast.makeText(this, "提交失败，请重试", Toast.LENGTH_SHORT).show());
    }

    /** The order placed: paid by card (the host's card pay screen), and this screen closes. */
    private void submitted(MallResult<SubmitOrderData> result) {
        // Any state other than 1 shows the server's message and keeps the screen open for another
        // try.
        if (result.getState() != 1) {
            Toast.makeText(this, result.getMessage(), Toast.LENGTH_SHORT).show();
            return;
        }
        // The total price arrives as text and is parsed to a double, e.g. "25.00" gives 25.0;
        // originType is left at 0.
        PayData payData = new PayData.Builder().orderId(result.getData().getOrderNo())
                .payMoney(Double.parseDouble(result.getData().getTotalPrice())).build();
        OrderStateSettings.get().with(this).payWay(payData, true, new PayRate());
        // Closes right after handing off, so returning from the card pay does not land back on
        // this form.
        finish();
    }
}
