/*
 * Drives the owner's freight payment end to end on Robolectric. Each test seeds the backend that
 * resetBackend returns, opens the owner's order detail, taps its pay button, builds the
 * PayCenterActivity that the tap starts, and then works the pay dialog that center shows. Backend
 * rows are live JsonObjects, so the tests read order state and wallet balances straight off them
 * after each step. Work that finishes later is awaited with waitFor, which pumps the main looper
 * and sleeps between checks. ShadowSecurePayService.paid is static state shared with the shadow;
 * the card test sets it and tearDown clears it after every test.
 */
package com.torroria.ddgt.pay;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.torroria.ddgt.R;
import com.torroria.ddgt.ShadowSecurePayService;
import com.torroria.ddgt.backend.Backend;
import com.torroria.ddgt.backend.OrderRoutes;
import com.torroria.ddgt.helper.LoginUserHelper;
import com.torroria.ddgt.module.order.shipper.OrderShipperDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static com.torroria.ddgt.JobsTestSupport.resetBackend;
import static com.torroria.ddgt.JobsTestSupport.click;
import static com.torroria.ddgt.JobsTestSupport.findShown;
import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The owner pays an order's freight from its detail through the pay center; choosing the pay way. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowSecurePayService.class)   // the card payments' paid answer, given by test code
public class PayJobsTest {

    /**
     * These ids serve both as backend user ids and as the logged-in user id; the owner pays and
     * the driver is paid.
     */
    static final String DRIVER = "701", OWNER = "702";
    Backend backend;

    @Before
    public void setUp() {
        // Each test gets a new backend, and both users are added before any screen is built, since
        // the screens load from it.
        backend = resetBackend();
        user(backend, DRIVER, "13900000701", "3", 0);
        JsonObject owner = user(backend, OWNER, "13900000702", "4", 1500);
        owner.addProperty("payPassword", "123456");
        // The screens run as the owner: user id 702 with permission "4", the owner userType used
        // in the users table.
        LoginUserHelper.setUserId(OWNER);
        LoginUserHelper.changeUserPermission("4");
    }

    @After
    public void tearDown() {
        // The flag is static, so without this reset a card payment marked paid would carry into
        // later tests.
        ShadowSecurePayService.paid = false;
    }

    /**
     * Adds a minimal users row and returns the live object, so a test can later change fields such
     * as walletBalance or payPassword in place.
     */
    static JsonObject user(Backend b, String id, String tel, String type, double balance) {
        JsonObject u = new JsonObject();
        u.addProperty("id", id);
        u.addProperty("tel", tel);
        u.addProperty("userType", type);
        u.addProperty("invCode", "YQ" + id);
        u.addProperty("invatiCode", "");
        u.addProperty("walletBalance", balance);
        b.table("users").add(u);
        return u;
    }

    static void waitFor(Callable<Boolean> done) throws Exception {
        // Stops as soon as done answers true, or else after 500 rounds of 10 ms looper time plus
        // 10 ms real sleep. It never fails by itself, so the assertion after each call is what
        // reports a timeout.
        for (int i = 0; i < 500 && !done.call(); i++) {
            shadowOf(getMainLooper()).idleFor(java.time.Duration.ofMillis(10));
            Thread.sleep(10);
        }
        // A final idle runs anything still queued on the main looper after the last check.
        shadowOf(getMainLooper()).idle();
    }

    /**
     * Waits for the newest showing dialog to hold a view with exactly this text; if the wait times
     * out, the newest dialog, or null, is returned anyway.
     */
    static Dialog dialogWith(String text) throws Exception {
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && findShown(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text) != null);
        return ShadowDialog.getLatestDialog();
    }

    /** The owner's order detail, "去支付" tapped: the activity the pay center was started into. */
    Activity payFromDetail(JsonObject order) throws Exception {
        // The detail screen finds the order through the "bidId" extra, which holds the order's id.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), OrderShipperDetailActivity.class).putExtra("bidId", Backend.text(order, "id"));
        OrderShipperDetailActivity detail = Robolectric.buildActivity(OrderShipperDetailActivity.class, i).setup().get();
        // The button shows this text only once the detail has loaded, so a tap before then could
        // hit a different action.
        waitFor(() -> "去支付".equals(((TextView) detail.findViewById(R.id.btn1)).getText().toString()));
        click(detail.findViewById(R.id.btn1));
        // The tap must start PayCenterActivity; Robolectric does not launch it, so the test builds
        // it from the captured intent.
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(PayCenterActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(PayCenterActivity.class, next).setup().get();
    }

    @Test
    public void ownerPaysFreightWithPocketMoney() throws Exception {
        // The order's freight is the ￥1000.00 the pay dialog shows, and the order starts in
        // orderState 1.
        JsonObject order = OrderRoutes.addOrder(backend, DRIVER, OWNER, 1);
        Activity pay = payFromDetail(order);
        Dialog d = dialogWith("￥1000.00");
        assertTrue(findShown(d.getWindow().getDecorView(), "零钱（剩余￥1500.00）") != null);
        ((TextView) d.findViewById(R.id.etPassword)).setText("654321");
        // The wrong password 654321 is refused with a toast, and the order stays in state 1.
        click(d.findViewById(R.id.btn));
        waitFor(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("支付密码错误", ShadowToast.getTextOfLatestToast());
        assertEquals(1, order.get("orderState").getAsInt());

        // The retry goes through the detail again and gets a new pay center.
        pay = payFromDetail(order);
        d = dialogWith("￥1000.00");
        ((TextView) d.findViewById(R.id.etPassword)).setText("123456");
        click(d.findViewById(R.id.btn));
        // the order detail hears EVENT_PAY_SUCCESS through Apollo and says so
        waitFor(() -> "交易成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("交易成功", ShadowToast.getTextOfLatestToast());
        // A successful payment finishes the pay center.
        assertTrue(pay.isFinishing());
        assertEquals(2, order.get("orderState").getAsInt());
        // The freight moves from wallet to wallet: owner 1500 − 1000 = 500, driver 0 + 1000 =
        // 1000.
        assertEquals(500.0, backend.user(OWNER).get("walletBalance").getAsDouble(), 0.001);
        assertEquals(1000.0, backend.user(DRIVER).get("walletBalance").getAsDouble(), 0.001);
    }

    @Test
    public void ownerPaysFreightByBankCardOnlyWhenLianLianAnswersPaid() throws Exception {
        // A balance of 10 can't cover the 1000 freight, so the dialog preselects the saved card,
        // labelled with the bank name and the last four digits in parentheses.
        backend.user(OWNER).addProperty("walletBalance", 10.0);
        JsonObject card = new JsonObject();
        card.addProperty("userId", OWNER);
        card.addProperty("accountNumber", "6222020000001234");
        card.addProperty("bankName", "工商银行");
        card.addProperty("cardType", 1);
        card.addProperty("bankCardId", "1");
        backend.table("bankCards").add(card);
        JsonObject order = OrderRoutes.addOrder(backend, DRIVER, OWNER, 1);

        Activity pay = payFromDetail(order);
        Dialog d = dialogWith("工商银行(1234)");
        click(d.findViewById(R.id.btn));
        // While the shadow reports not paid, the pay center still finishes but the order stays
        // unpaid.
        waitFor(pay::isFinishing);
        assertTrue(pay.isFinishing());
        assertEquals(1, order.get("orderState").getAsInt());

        // With the shadow now answering paid, the same card path completes the order.
        ShadowSecurePayService.paid = true;
        payFromDetail(order);
        d = dialogWith("工商银行(1234)");
        click(d.findViewById(R.id.btn));
        waitFor(() -> order.get("orderState").getAsInt() == 2);
        assertEquals(2, order.get("orderState").getAsInt());
        // A card payment leaves the wallet untouched at 10.
        assertEquals(10.0, backend.user(OWNER).get("walletBalance").getAsDouble(), 0.001);
    }

    @Test
    public void choosingThePayWayAndTheLocalChecks() throws Exception {
        JsonObject order = OrderRoutes.addOrder(backend, DRIVER, OWNER, 1);
        backend.user(OWNER).addProperty("walletBalance", 10.0);
        Activity pc = payFromDetail(order);
        // With too little pocket money and no card, no pay way is preselected.
        Dialog d = dialogWith("请选择支付方式");
        click(d.findViewById(R.id.btn));
        // The toast is checked right after the click without waitFor, so the check has to happen
        // locally.
        assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());
        click(d.findViewById(R.id.llSelectPayWay));
        Dialog ways = dialogWith("添加新卡支付");
        // The wallet is still listed, marked as short of money.
        assertTrue(findShown(ways.getWindow().getDecorView(), "零钱（剩余￥10.00） 零钱不足") != null);
        // The click goes to the list row, not to its text view.
        click(row(findShown(ways.getWindow().getDecorView(), "添加新卡支付")));
        assertEquals("com.torroria.ddgt.module.wallet.bank_card.AddBankCardActivity",
                shadowOf(pc).getNextStartedActivity().getComponent().getClassName());

        // With 1500 in the wallet and a saved card, a new pay dialog preselects the wallet.
        backend.user(OWNER).addProperty("walletBalance", 1500.0);
        JsonObject card = new JsonObject();
        card.addProperty("userId", OWNER);
        card.addProperty("accountNumber", "6222020000001234");
        card.addProperty("bankName", "工商银行");
        backend.table("bankCards").add(card);
        Dialog pay = payDialogWith(order, "零钱（剩余￥1500.00）");
        click(pay.findViewById(R.id.btn));
        // An empty password is also refused locally, again without waiting.
        assertEquals("请先输入支付密码", ShadowToast.getTextOfLatestToast());
        click(pay.findViewById(R.id.llSelectPayWay));
        // In the way list the card reads as the bank name plus the last four digits, without
        // parentheses.
        ways = dialogWith("工商银行1234");
        click(row(findShown(ways.getWindow().getDecorView(), "工商银行1234")));
        // Choosing a way closes the list and shows the pay dialog again with tvPayWay updated.
        waitFor(() -> pay.isShowing());
        assertEquals("工商银行1234", ((TextView) pay.findViewById(R.id.tvPayWay)).getText().toString());
    }

    static View row(View v) {
        // Walks up the parents until it reaches the view with id item_root. There is no null stop,
        // so a view outside such a row ends in an exception at the top of the tree.
        return v.getId() == R.id.item_root ? v : row((View) v.getParent());
    }

    Dialog payDialogWith(JsonObject order, String way) throws Exception {
        payFromDetail(order);
        return dialogWith(way);
    }
}
