package com.torroria.ddgt.module.order;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.torroria.ddgt.R;
import com.torroria.ddgt.backend.Backend;
import com.torroria.ddgt.backend.OrderRoutes;
import com.torroria.ddgt.helper.LoginUserHelper;
import com.torroria.ddgt.module.order.comment.OrderDriverEvaluateActivity;
import com.torroria.ddgt.module.order.driver.OrderDriverDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Callable;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Order jobs of the driver: detail and its state actions, receipt code, evaluation, dialling the owner. */
@RunWith(RobolectricTestRunner.class)
public class OrderJobsTest {

    static final String DRIVER = "501", OWNER = "502";
    Backend backend;

    @Before
    public void setUp() {
        backend = Backend.startShared();
        backend.reset();
        LoginUserHelper.setUserId(DRIVER);
        LoginUserHelper.changeUserPermission("3");
    }

    static void waitFor(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 500 && !done.call(); i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(getMainLooper()).idle();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static void waitForToast(String t) throws Exception {
        waitFor(() -> t.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(t, ShadowToast.getTextOfLatestToast());
    }

    static View find(View v, Class<?> type, String text) {
        if (type.isInstance(v) && (text == null || text.equals(((TextView) v).getText().toString()))) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), type, text);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** A tap, then the main looper runs (ButterKnife lets the next tap through only after that). */
    static void click(View v) {
        v.performClick();
        shadowOf(getMainLooper()).idle();
    }

    static void tapInDialog(String label) {
        Dialog d = ShadowDialog.getLatestDialog();
        click(find(d.getWindow().getDecorView(), TextView.class, label));
    }

    JsonObject order(int state) {
        JsonObject o = OrderRoutes.addOrder(backend, DRIVER, OWNER, state);
        o.addProperty("fbzTel", "13900000002");
        return o;
    }

    OrderDriverDetailActivity detail(JsonObject o, String status) throws Exception {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), OrderDriverDetailActivity.class).putExtra("bidId", Backend.text(o, "id"));
        OrderDriverDetailActivity a = Robolectric.buildActivity(OrderDriverDetailActivity.class, i).setup().get();
        waitFor(() -> status.equals(text(a, R.id.tv_order_status)));
        assertEquals(status, text(a, R.id.tv_order_status));
        return a;
    }

    /** What the owner's detail screen shows as the receipt code. */
    String ownersReceiptCode(JsonObject o) throws Exception {
        try (InputStreamReader r = new InputStreamReader(new URL(backend.url() + "ssd-simpapi/order/fbz/bidDetail?bidId="
                + Backend.text(o, "id")).openStream(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(r).getAsJsonObject().getAsJsonObject("bidDetail").get("receiptCode").getAsString();
        }
    }

    @Test
    public void driverArrivesLoadsAndEntersTheOwnersReceiptCode() throws Exception {
        JsonObject o = order(2);
        OrderDriverDetailActivity a = detail(o, "等待装货");
        click(a.findViewById(R.id.btn2));
        waitFor(() -> "装货中".equals(text(a, R.id.tv_order_status)));
        assertEquals("装货完成", text(a, R.id.btn2));
        click(a.findViewById(R.id.btn2));
        waitFor(() -> "运输中".equals(text(a, R.id.tv_order_status)));
        View btn1 = a.findViewById(R.id.btn1);
        assertEquals(View.VISIBLE, btn1.getVisibility());
        assertEquals("输入回执码", text(a, R.id.btn1));

        click(btn1);
        tapInDialog("提交");
        assertEquals("请输入回执编码", ShadowToast.getTextOfLatestToast());
        EditText code = (EditText) find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), EditText.class, null);
        code.setText("000000");
        tapInDialog("提交");
        waitForToast("回执码错误");

        click(btn1);
        ((EditText) find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), EditText.class, null)).setText(ownersReceiptCode(o));
        tapInDialog("提交");
        waitFor(() -> "待收货".equals(text(a, R.id.tv_order_status)));
        assertEquals(3, o.get("orderState").getAsInt());
    }

    @Test
    public void driverCancelsAnUnpaidOrder() throws Exception {
        JsonObject o = order(7);
        OrderDriverDetailActivity a = detail(o, "待支付");
        click(a.findViewById(R.id.btn1));
        tapInDialog("确定取消该订单？");
        waitForToast("取消成功");
        waitFor(() -> "已取消".equals(text(a, R.id.tv_order_status)));
        assertEquals(View.GONE, a.findViewById(R.id.fl_bottom).getVisibility());
    }

    @Test
    public void driverRatesTheOwnerOfADoneOrder() throws Exception {
        JsonObject o = order(4);
        OrderDriverDetailActivity a = detail(o, "已完成");
        click(a.findViewById(R.id.btn1));
        Intent next = shadowOf(a).getNextStartedActivity();
        OrderDriverEvaluateActivity e = Robolectric.buildActivity(OrderDriverEvaluateActivity.class, next).setup().get();
        assertEquals("您对货主502的服务满意吗？", text(e, R.id.tv_content));
        ViewGroup tags = e.findViewById(R.id.flowTagLayout);
        waitFor(() -> tags.getChildCount() == 3);
        assertEquals(3, tags.getChildCount());

        click(e.findViewById(R.id.btn_send));
        waitForToast("请先评分");

        View stars = e.findViewById(R.id.rb_start);
        stars.layout(0, 0, 500, 100);
        stars.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 350, 50, 0));
        assertEquals("比较满意", text(e, R.id.tv));
        waitFor(() -> find(tags, TextView.class, "沟通顺畅") != null);
        click(((View) find(tags, TextView.class, "付款及时").getParent()));
        click(e.findViewById(R.id.btn_send));
        waitForToast("评论成功");
        assertTrue(e.isFinishing());
        JsonObject c = backend.table("comments").get(0);
        assertEquals("付款及时", Backend.text(c, "content"));
        assertEquals(4.0, c.get("score").getAsDouble(), 0);
        waitFor(() -> View.VISIBLE == a.findViewById(R.id.BigQMUIRoundButton).getVisibility());
        assertEquals("联系货主", text(a, R.id.BigQMUIRoundButton));
    }

    @Test
    public void driverDialsTheOwner() throws Exception {
        OrderDriverDetailActivity a = detail(order(3), "待收货");
        click(a.findViewById(R.id.BigQMUIRoundButton));
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900000002", dial.getDataString());
    }
}
