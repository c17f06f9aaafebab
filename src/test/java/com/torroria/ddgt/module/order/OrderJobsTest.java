/*
 * Robolectric tests that drive the order screens against a local backend reset before each test,
 * and then check both what the screens show and what the backend stored. Orders are seeded with
 * `OrderRoutes.addOrder` and then opened on the driver's or the owner's detail screen, the "my
 * orders" list or the evaluation screen. The tests click buttons, fill in dialogs and wait for the
 * asynchronous status text or toast each action should produce. The logged-in user is shared
 * static state: it starts as the driver, and owner tests switch it themselves, sometimes switching
 * back mid-test.
 */
package com.torroria.ddgt.module.order;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.torroria.ddgt.JobsTestSupport;
import com.torroria.ddgt.R;
import com.torroria.ddgt.backend.Backend;
import com.torroria.ddgt.backend.OrderRoutes;
import com.torroria.ddgt.helper.LoginUserHelper;
import com.torroria.ddgt.module.comment.CommentManageActivity;
import com.torroria.ddgt.module.comment.CommentManageListFragment;
import com.torroria.ddgt.module.order.comment.OrderDriverEvaluateActivity;
import com.torroria.ddgt.module.order.driver.OrderDriverDetailActivity;
import com.torroria.ddgt.module.order.shipper.OrderShipperDetailActivity;

import org.junit.Before;
import org.junit.Rule;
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
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import static com.torroria.ddgt.JobsTestSupport.resetBackend;
import static com.torroria.ddgt.JobsTestSupport.waitFor;
import static com.torroria.ddgt.JobsTestSupport.waitForToast;
import static com.torroria.ddgt.JobsTestSupport.click;
import static com.torroria.ddgt.JobsTestSupport.text;
import static com.torroria.ddgt.JobsTestSupport.tapInDialog;
import static com.torroria.ddgt.JobsTestSupport.tabList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Order jobs: my orders, the driver's and the owner's detail and their state actions, receipt code, evaluation, dialling. */
@RunWith(RobolectricTestRunner.class)
public class OrderJobsTest {

    /**
     * The screen texts the tests assert, such as "收货人502", "货主502" and "司机501", are built from
     * these two ids.
     */
    static final String DRIVER = "501", OWNER = "502";
    Backend backend;

    @Before
    public void setUp() {
        // A fresh backend per test is what lets later checks read `comments` row 0 as the comment
        // the test just posted.
        backend = resetBackend();
        // Driver tests run with permission "3"; owner tests pair `OWNER` with "4".
        LoginUserHelper.setUserId(DRIVER);
        LoginUserHelper.changeUserPermission("3");
    }

    @Rule
    public final JobsTestSupport.Screens screens = new JobsTestSupport.Screens();

    /**
     * Depth-first search that returns the first match in pre-order, the root included. A null
     * `text` matches any view of `type`. Otherwise the view is cast to `TextView`, so callers pass
     * `TextView` or `EditText` whenever they give a text.
     */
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

    /**
     * Links the new order to `DRIVER` and `OWNER` and gives it an owner phone number, which the
     * dial test expects back as "tel:13900000002".
     */
    JsonObject order(int state) {
        JsonObject o = OrderRoutes.addOrder(backend, DRIVER, OWNER, state);
        o.addProperty("fbzTel", "13900000002");
        return o;
    }

    /**
     * Builds the driver's detail screen for the order's id and waits until the status text
     * matches. The repeated assertion then fails with the expected and actual status if it never
     * did.
     */
    OrderDriverDetailActivity detail(JsonObject o, String status) throws Exception {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), OrderDriverDetailActivity.class).putExtra("bidId", Backend.text(o, "id"));
        OrderDriverDetailActivity a = Robolectric.buildActivity(OrderDriverDetailActivity.class, i).setup().get();
        waitFor(() -> status.equals(text(a, R.id.tv_order_status)));
        assertEquals(status, text(a, R.id.tv_order_status));
        assertEquals("收货人" + OWNER, text(a, R.id.tv_shf_name));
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
        // Order state 2 opens as 等待装货, and the driver's screen keeps the receipt-code panel
        // hidden. Each tap on btn2 advances the status one step: 装货中, then 运输中.
        JsonObject o = order(2);
        OrderDriverDetailActivity a = detail(o, "等待装货");
        assertEquals(View.GONE, a.findViewById(R.id.receipt_code_parent).getVisibility());
        click(a.findViewById(R.id.btn2));
        waitFor(() -> "装货中".equals(text(a, R.id.tv_order_status)));
        assertEquals("装货完成", text(a, R.id.btn2));
        click(a.findViewById(R.id.btn2));
        waitFor(() -> "运输中".equals(text(a, R.id.tv_order_status)));
        View btn1 = a.findViewById(R.id.btn1);
        assertEquals(View.VISIBLE, btn1.getVisibility());
        assertEquals("输入回执码", text(a, R.id.btn1));

        // An empty submit is rejected locally with a toast. "000000" must get 回执码错误 from the
        // backend, and only the owner's real code moves the order on.
        click(btn1);
        tapInDialog("提交");
        assertEquals("请输入回执编码", ShadowToast.getTextOfLatestToast());
        // The code field is located by searching the latest dialog's view tree for its first
        // `EditText`.
        EditText code = (EditText) find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), EditText.class, null);
        code.setText("000000");
        tapInDialog("提交");
        waitForToast("回执码错误");

        // btn1 is tapped again so the retry types into the latest dialog.
        click(btn1);
        ((EditText) find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), EditText.class, null)).setText(ownersReceiptCode(o));
        tapInDialog("提交");
        waitFor(() -> "待收货".equals(text(a, R.id.tv_order_status)));
        // This relies on `addOrder` returning the object the backend keeps, so the route's update
        // to state 3 shows up in `o`.
        assertEquals(3, o.get("orderState").getAsInt());
    }

    @Test
    public void driverCancelsAnUnpaidOrder() throws Exception {
        // State 7 is shown as 待支付, and after a successful cancel the whole bottom bar is hidden.
        JsonObject o = order(7);
        OrderDriverDetailActivity a = detail(o, "待支付");
        click(a.findViewById(R.id.btn1));
        // the question is the message (under the title 提示), the buttons 取消 and 确定
        assertTrue(text(ShadowDialog.getLatestDialog().getWindow().getDecorView()).endsWith("|确定取消该订单？|取消|确定|"));
        tapInDialog("确定");
        waitForToast("取消成功");
        waitFor(() -> "已取消".equals(text(a, R.id.tv_order_status)));
        assertEquals(View.GONE, a.findViewById(R.id.fl_bottom).getVisibility());
    }

    @Test
    public void driverRatesTheOwnerOfADoneOrder() throws Exception {
        JsonObject o = order(4);
        OrderDriverDetailActivity a = detail(o, "已完成");
        click(a.findViewById(R.id.btn1));
        // The evaluation screen is built from the intent the detail screen started, so it receives
        // the same extras.
        Intent next = shadowOf(a).getNextStartedActivity();
        OrderDriverEvaluateActivity e = Robolectric.buildActivity(OrderDriverEvaluateActivity.class, next).setup().get();
        assertEquals("您对货主502的服务满意吗？", text(e, R.id.tv_content));
        ViewGroup tags = e.findViewById(R.id.flowTagLayout);
        // The three tags load asynchronously and are expected to be present before any rating.
        waitFor(() -> tags.getChildCount() == 3);
        assertEquals(3, tags.getChildCount());

        click(e.findViewById(R.id.btn_send));
        // Sending before choosing a rating must be refused with a toast.
        waitForToast("请先评分");

        View stars = e.findViewById(R.id.rb_start);
        // The rating bar is given a 500-pixel width so the touch at x=350, 70% across, lands on a
        // fixed value. That value must read 比较满意 and later be stored as score 4.0.
        stars.layout(0, 0, 500, 100);
        stars.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 350, 50, 0));
        assertEquals("比较满意", text(e, R.id.tv));
        // Rating reloads the tag set, so the test waits for 沟通顺畅 before picking a tag. The click
        // goes to the label's parent, the item view that holds it.
        waitFor(() -> find(tags, TextView.class, "沟通顺畅") != null);
        click(((View) find(tags, TextView.class, "付款及时").getParent()));
        click(e.findViewById(R.id.btn_send));
        waitForToast("评论成功");
        assertTrue(e.isFinishing());
        // The stored comment's content is the chosen tag's text.
        JsonObject c = backend.table("comments").get(0);
        assertEquals("付款及时", Backend.text(c, "content"));
        assertEquals(4.0, c.get("score").getAsDouble(), 0);
        // Back on the detail screen, the rated order's main button turns into 联系货主.
        waitFor(() -> View.VISIBLE == a.findViewById(R.id.BigQMUIRoundButton).getVisibility());
        assertEquals("联系货主", text(a, R.id.BigQMUIRoundButton));
        assertListedInCommentManage(true, "付款及时");
    }

    @Test
    public void driverDialsTheOwner() throws Exception {
        OrderDriverDetailActivity a = detail(order(3), "待收货");
        click(a.findViewById(R.id.BigQMUIRoundButton));
        // The dial intent is read from the application's shadow, and must carry `ACTION_DIAL` with
        // the phone number set in `order`.
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900000002", dial.getDataString());
    }

    /** The texts of view id in the rows the given tab of my orders shows. */
    static List<String> rows(MyOrderActivity a, int tab, int id) {
        List<String> out = new ArrayList<>();
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof OrderBaseListFragment && ((OrderBaseListFragment) f).getPosition() == tab) {
                RecyclerView rv = ((OrderBaseListFragment) f).mRv;
                for (int i = 0; i < rv.getChildCount(); i++) {
                    TextView t = rv.getChildAt(i).findViewById(id);
                    if (t != null) out.add(t.getText().toString());
                }
            }
        }
        return out;
    }

    /**
     * Tab 0 must list both of the user's orders, 运输中 (钢材) before 已完成 (煤炭), each naming the other
     * party as `name`. Tab 1 must list only the executing one.
     */
    void checkMyOrders(String name) throws Exception {
        MyOrderActivity a = screens.open(MyOrderActivity.class, new Intent());
        List<String> all = Arrays.asList("运输中", "已完成");
        waitFor(() -> all.equals(rows(a, 0, R.id.tv_status)));
        assertEquals(all, rows(a, 0, R.id.tv_status));
        assertEquals(Arrays.asList("钢材", "煤炭"), rows(a, 0, R.id.tv_goods));
        assertEquals(Arrays.asList(name, name), rows(a, 0, R.id.tv_fbz_name));
        ((ViewPager) a.findViewById(R.id.viewPager)).setCurrentItem(1);
        waitFor(() -> Arrays.asList("运输中").equals(rows(a, 1, R.id.tv_status)));
        assertEquals(Arrays.asList("运输中"), rows(a, 1, R.id.tv_status));
        assertEquals(Arrays.asList("钢材"), rows(a, 1, R.id.tv_goods));
    }

    @Test
    public void myOrdersListAllAndExecutingForDriverAndOwner() throws Exception {
        order(4).addProperty("goodsName", "煤炭");
        order(9).addProperty("goodsName", "钢材");
        // This order belongs to other users, so neither role may see 木材 in its lists.
        OrderRoutes.addOrder(backend, "599", "598", 9).addProperty("goodsName", "木材");
        checkMyOrders("货主" + OWNER);
        LoginUserHelper.setUserId(OWNER);
        LoginUserHelper.changeUserPermission("4");
        // The same lists must appear from the owner's side, now naming the driver.
        checkMyOrders("司机" + DRIVER);
    }

    @Test
    public void aDriversOrderListThatFailsToLoadKeepsHimLoggedIn() throws Exception {
        // The all-bids route is replaced by a failure so the test can check that the error toast
        // appears and the driver's user id survives it.
        backend.route("ssd-simpapi/order/cyz/allBids", r -> Backend.fail("系统繁忙"));
        try {
            screens.open(MyOrderActivity.class, new Intent());
            waitForToast("系统繁忙");
            assertEquals(DRIVER, LoginUserHelper.getUserId());
        } finally {
            // The order routes are re-registered in `finally`, so the failing route is replaced
            // even when an assertion throws.
            new OrderRoutes().register(backend);
        }
    }

    /**
     * The owner's counterpart to `detail`, opened through the `screens` rule rather than built
     * directly.
     */
    OrderShipperDetailActivity ownerDetail(JsonObject o, String status) throws Exception {
        OrderShipperDetailActivity a = screens.open(OrderShipperDetailActivity.class, new Intent().putExtra("bidId", Backend.text(o, "id")));
        waitFor(() -> status.equals(text(a, R.id.tv_order_status)));
        assertEquals(status, text(a, R.id.tv_order_status));
        assertEquals("收货人" + OWNER, text(a, R.id.tv_shf_name));
        return a;
    }

    @Test
    public void ownerRatesTheDriverOfADoneOrder() throws Exception {
        LoginUserHelper.setUserId(OWNER);
        LoginUserHelper.changeUserPermission("4");
        JsonObject o = order(4);
        OrderShipperDetailActivity a = ownerDetail(o, "已完成");
        assertEquals("评价", text(a, R.id.btn1));
        click(a.findViewById(R.id.btn1));
        // The owner reuses the evaluation screen with the started intent, and it names the driver
        // instead.
        OrderDriverEvaluateActivity e = screens.open(OrderDriverEvaluateActivity.class, shadowOf(a).getNextStartedActivity());
        assertEquals("您对司机501的服务满意吗？", text(e, R.id.tv_content));
        ViewGroup tags = e.findViewById(R.id.flowTagLayout);
        waitFor(() -> tags.getChildCount() == 3);
        View stars = e.findViewById(R.id.rb_start);
        stars.layout(0, 0, 500, 100);
        stars.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 350, 50, 0));
        assertEquals("比较满意", text(e, R.id.tv));
        // After rating, the owner side is expected to show two tags.
        waitFor(() -> tags.getChildCount() == 2);
        click(((View) find(tags, TextView.class, "货物完好").getParent()));
        click(e.findViewById(R.id.btn_send));
        waitForToast("评论成功");
        JsonObject c = backend.table("comments").get(0);
        // The comment must be stored against the driver's id.
        assertEquals(DRIVER, Backend.text(c, "cyzId"));
        assertEquals("货物完好", Backend.text(c, "content"));
        assertEquals(4.0, c.get("score").getAsDouble(), 0);
        waitFor(() -> View.VISIBLE == a.findViewById(R.id.BigQMUIRoundButton).getVisibility());
        assertEquals("联系司机", text(a, R.id.BigQMUIRoundButton));
        // Once rated, the two-button bar is hidden and only 联系司机 remains.
        assertEquals(View.GONE, a.findViewById(R.id.ll_two_btn).getVisibility());
        // The same comment must show under 我的评价 for the owner, and after switching back to the
        // driver, under 评价我的.
        assertListedInCommentManage(true, "货物完好");
        LoginUserHelper.setUserId(DRIVER);
        LoginUserHelper.changeUserPermission("3");
        assertListedInCommentManage(false, "货物完好");
    }

    /** 评价管理 of the logged-in user lists the comment under 我的评价 (fromMe) or 评价我的. */
    void assertListedInCommentManage(boolean fromMe, String content) throws Exception {
        CommentManageActivity m = screens.open(CommentManageActivity.class, new Intent());
        ((ViewPager) m.findViewById(R.id.viewPager)).setCurrentItem(fromMe ? 1 : 0);
        // The list is looked up again on every poll because the fragment or its list may not exist
        // yet; a null list counts as not listed.
        Callable<Boolean> listed = () -> {
            RecyclerView rv = tabList(m, CommentManageListFragment.class, "FROM_ME", fromMe);
            return rv != null && text(rv).contains(content);
        };
        waitFor(listed);
        assertTrue(listed.call());
    }

    @Test
    public void ownerConfirmsReceiptAndSendsTheReceiptCode() throws Exception {
        LoginUserHelper.setUserId(OWNER);
        LoginUserHelper.changeUserPermission("4");
        // State 3 is 待收货 for the owner. Confirming must store state 4 and turn btn1 into 评价.
        JsonObject o = order(3);
        OrderShipperDetailActivity a = ownerDetail(o, "待收货");
        assertEquals("确认收货", text(a, R.id.btn1));
        click(a.findViewById(R.id.btn1));
        waitFor(() -> "已完成".equals(text(a, R.id.tv_order_status)));
        assertEquals("确认收货成功", ShadowToast.getTextOfLatestToast());
        assertEquals(4, o.get("orderState").getAsInt());
        assertEquals("评价", text(a, R.id.btn1));

        // A state-9 order shows its receipt code on the owner's screen, equal to the backend's
        // `receiptCode`.
        JsonObject t = order(9);
        OrderShipperDetailActivity b = ownerDetail(t, "运输中");
        assertEquals(View.VISIBLE, b.findViewById(R.id.receipt_code_parent).getVisibility());
        assertEquals(Backend.text(t, "receiptCode"), text(b, R.id.receipt_code));
        // Standard output is captured while the code is sent, then restored in `finally`. The
        // captured text must name the order id and contain its receipt code.
        java.io.PrintStream out = System.out;
        java.io.ByteArrayOutputStream sms = new java.io.ByteArrayOutputStream();
        System.setOut(new java.io.PrintStream(sms, true));
        try {
            click(b.findViewById(R.id.btn_send_receipt_code));
            tapInDialog("确定");
            waitForToast("发送成功");
        } finally {
            System.setOut(out);
        }
        assertTrue(sms.toString().contains("receipt code of order " + Backend.text(t, "id")));
        assertTrue(sms.toString().contains(Backend.text(t, "receiptCode")));
    }
}
