/*
 * Robolectric tests for the driver's oil card: home screen, recharge paid on the card pay screen
 * with a CPCN card and SMS code, buying a first card through the mall's order screen, recharge
 * records and invitations. setUp resets the backend, adds driver 801 with pay password 123456 and
 * one oil card, and mirrors that login into LoginUserHelper. It installs a MallConfig whose
 * AuthProvider is a proxy that stores each cardPay call's arguments in the cardPay field, so tests
 * read back the order and amount a screen asked to pay. Tests then drive screens and check toasts,
 * started intents and backend rows.
 */
package com.torroria.ddgt.pay;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.torroria.ddgt.R;
import com.torroria.ddgt.backend.Backend;
import com.torroria.ddgt.db.AuthenticationDriverDb;
import com.torroria.ddgt.helper.LoginUserHelper;
import com.torroria.ddgt.module.main.MainActivity;
import com.torroria.ddgt.module.oil_card.CardPayActivity;
import com.torroria.ddgt.module.oil_card.main.OilCardMainActivity;

import java.lang.reflect.Proxy;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.torroria.mall.library.contract.AuthProvider;
import cn.torroria.mall.library.MallConfig;
import cn.torroria.mall.library.ui.order.oil.SubmitOilOrderActivity;

import static com.torroria.ddgt.JobsTestSupport.resetBackend;
import static com.torroria.ddgt.JobsTestSupport.click;
import static com.torroria.ddgt.JobsTestSupport.text;
import static com.torroria.ddgt.JobsTestSupport.find;
import static com.torroria.ddgt.JobsTestSupport.findShown;
import static com.torroria.ddgt.JobsTestSupport.tapText;
import static com.torroria.ddgt.JobsTestSupport.waitForToast;
import static com.torroria.ddgt.JobsTestSupport.top;
import static com.torroria.ddgt.module.main.StartJobsTest.next;
import static com.torroria.ddgt.pay.PayJobsTest.dialogWith;
import static com.torroria.ddgt.pay.PayJobsTest.user;
import static com.torroria.ddgt.pay.PayJobsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The driver's oil card: home, recharge and its card payment by SMS, records, invitations. */
@RunWith(RobolectricTestRunner.class)
public class OilCardJobsTest {

    /**
     * Used as the user id for the backend user, the oil card, logs and LoginUserHelper, so backend
     * rows and the local login agree.
     */
    static final String DRIVER = "801";
    Backend backend;
    /**
     * Arguments of the last cardPay call: order number first, then amount; null until a screen
     * asks to pay.
     */
    String[] cardPay;

    @Before
    public void setUp() {
        backend = resetBackend();
        user(backend, DRIVER, "13900000801", "3", 0).addProperty("payPassword", "123456");
        JsonObject card = new JsonObject();
        card.addProperty("userId", DRIVER);
        card.addProperty("oilId", "100011");
        card.addProperty("oilType", "中石化");
        card.addProperty("oilState", "2");
        backend.table("oilCards").add(card);
        // Local login state is set to the same driver, so screens reading LoginUserHelper query
        // this user's rows.
        LoginUserHelper.setUserId(DRIVER);
        LoginUserHelper.changeUserPermission("3");
        AuthenticationDriverDb db = new AuthenticationDriverDb();
        db.setId(DRIVER);
        db.setState(3);
        LoginUserHelper.saveDriverInfo(db);
        // the host's AuthProvider (MainActivity's): records the card pay it is asked for
        MallConfig.init(new MallConfig.Builder().auth((AuthProvider) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class[]{AuthProvider.class}, (p, m, args) -> {
                    // Every call on the proxy returns null; only cardPay has its two string
                    // arguments kept.
                    if (m.getName().equals("cardPay")) cardPay = new String[]{(String) args[0], (String) args[1]};
                    return null;
                })));
    }

    View decor(Activity a) {
        return a.getWindow().getDecorView();
    }

    OilCardMainActivity home() throws Exception {
        // setup takes the activity through create, start and resume.
        OilCardMainActivity a = Robolectric.buildActivity(OilCardMainActivity.class).setup().get();
        // Waits until the 充值880 text sits inside a laid-out RecyclerView row, so later clicks
        // reach the row.
        waitFor(() -> item(findShown(decor(a), "充值880")) != null);
        return a;
    }

    static View item(View v) {
        // null while the list is not (or no longer) laid out
        return v == null || v.getParent() instanceof android.support.v7.widget.RecyclerView ? v : item((View) v.getParent());
    }

    /** The driver's CPCN card, which pays oil orders. */
    void cpcnCard() {
        // The row's last four digits make the pay screen show it as 建设银行(5678).
        JsonObject cpcn = new JsonObject();
        cpcn.addProperty("userId", DRIVER);
        cpcn.addProperty("accountNumber", "6222020000005678");
        cpcn.addProperty("bankName", "建设银行");
        cpcn.addProperty("phoneNumber", "13900000801");
        cpcn.addProperty("txSnBinding", "TX1");
        backend.table("cpcnCards").add(cpcn);
    }

    /** The card pay screen of this intent: the CPCN card picked and the pay password given, the SMS code asked for. */
    static CardPayActivity payByCard(Intent i) throws Exception {
        // First taps pay with no password to check the prompt, then confirms the card picker,
        // enters 123456 and pays, returning once the SMS code field has appeared.
        CardPayActivity pay = Robolectric.buildActivity(CardPayActivity.class, i).setup().get();
        waitFor(() -> "建设银行(5678)".equals(((android.widget.TextView) pay.findViewById(R.id.pay_bank)).getText().toString()));
        click(pay.findViewById(R.id.btn));
        assertEquals("请输入支付密码（钱包密码）", ShadowToast.getTextOfLatestToast());
        click(pay.findViewById(R.id.pay_bank));
        Dialog picker = ShadowDialog.getLatestDialog();
        click(picker.findViewById(R.id.stub_picker_submit));
        ((EditText) pay.findViewById(R.id.et_pay_password)).setText("123456");
        click(pay.findViewById(R.id.btn));
        waitFor(() -> pay.findViewById(R.id.et_verify_code) != null);
        return pay;
    }

    @Test
    public void driverRechargesTheCardAndPaysByCpcnCardWithSmsCode() throws Exception {
        cpcnCard();
        // Four recharge logs for the driver.
        for (int i = 0; i < 4; i++) {   // more than three recharges: with a bank card he is not asked to add one
            JsonObject log = new JsonObject();
            log.addProperty("userId", DRIVER);
            backend.table("oilLogs").add(log);
        }
        OilCardMainActivity a = home();
        // The presenter's bank card list must be loaded first, as the tap's outcome depends on it.
        waitFor(() -> a.getPresenter().getBindBankCardList() != null);
        click(item(findShown(decor(a), "充值880")));
        // A tap either calls cardPay at once or first shows a dialog with 确定; both paths are
        // accepted.
        waitFor(() -> cardPay != null || (ShadowDialog.getLatestDialog() != null && findShown(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定") != null));
        if (cardPay == null) click(findShown(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        waitFor(() -> cardPay != null);
        // The amount arrives formatted with two decimals.
        assertEquals("880.00", cardPay[1]);
        JsonObject order = backend.find("oilOrders", "orderNo", cardPay[0]);

        // The pay screen's intent is built from the amount and order number the host received.
        CardPayActivity pay = payByCard(CardPayActivity.startAct(a, cardPay[1], cardPay[0]));
        click(top(pay).findViewById(R.id.btn));
        // An empty code is refused before any request.
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        ((EditText) pay.findViewById(R.id.et_verify_code)).setText(backend.lastSmsCode("13900000801"));
        click(top(pay).findViewById(R.id.btn));
        waitFor(() -> "油卡支付成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("油卡支付成功", ShadowToast.getTextOfLatestToast());
        assertTrue(order.get("paid").getAsBoolean());
    }

    @Test
    public void driverBuysACardFromTheHomeAndPaysByCpcnCardWithSmsCode() throws Exception {
        // Clearing oil cards leaves the driver without a card; cpcnCard is not called, so he has
        // no bank card either.
        backend.table("oilCards").clear();   // no card yet, and no bank card either
        JsonObject cyz = new JsonObject();
        cyz.addProperty("name", "张三");
        backend.user(DRIVER).add("cyz", cyz);
        AuthenticationDriverDb me = LoginUserHelper.getDriverInfo();
        me.setIdCard("110101199001011234");
        // The id card is saved on the local driver info.
        LoginUserHelper.saveDriverInfo(me);
        MainActivity m = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> findShown(decor(m), "油卡") != null);
        tapText(decor(m), "油卡");
        ActivityController<OilCardMainActivity> home = Robolectric.buildActivity(OilCardMainActivity.class, next(m)).setup();
        OilCardMainActivity a = home.get();
        waitFor(() -> item(findShown(decor(a), "￥100")) != null);
        assertTrue(a.findViewById(R.id.oil_card_top_iv_parent).isShown());   // the join banner opens the rules
        click(a.findViewById(R.id.oil_card_top_iv_parent));
        // next reads the started intent, here the rules screen with its title.
        assertEquals("活动规则", next(a).getStringExtra("TITLE"));
        click(item(findShown(decor(a), "￥100")));
        click(findShown(dialogWith("确定").getWindow().getDecorView(), "确定"));

        // the mall's order screen, opened by its ARouter path
        Intent i = next(a);
        assertEquals(SubmitOilOrderActivity.class.getName(), i.getComponent().getClassName());
        // Pausing home now lets home.resume() below run its resume path and reload the card.
        home.pause();
        SubmitOilOrderActivity order = Robolectric.buildActivity(SubmitOilOrderActivity.class, i).setup().get();
        assertNotNull(find(decor(order), "中石化油卡"));
        assertNotNull(find(decor(order), "单价：￥100.00"));
        assertNotNull(find(decor(order), "油卡类型：中石化"));
        tapText(decor(order), "提交订单");
        // no bank card yet: its tap binds one (pay password, CPCN form, SMS code), then the pay screen shows it
        CardPayActivity pay = Robolectric.buildActivity(CardPayActivity.class, next(m)).setup().get();
        // Without a bank card the pay line shows a prompt, and tapping it starts the binding flow.
        waitFor(() -> "请先添加银行卡".equals(text(pay, R.id.pay_bank)));
        click(pay.findViewById(R.id.pay_bank));
        waitFor(() -> top(pay).findViewById(R.id.et_password) != null);
        ((EditText) top(pay).findViewById(R.id.et_password)).setText("123456");
        click(top(pay).findViewById(R.id.btn));
        waitFor(() -> top(pay).findViewById(R.id.et_bank_card_number) != null);
        View bind = top(pay);
        click(bind.findViewById(R.id.select_bank_parent));
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.stub_picker_submit) != null);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.stub_picker_submit));
        ((EditText) bind.findViewById(R.id.et_bank_card_number)).setText("6222021234567890");
        ((EditText) bind.findViewById(R.id.et_name)).setText("张三");
        ((EditText) bind.findViewById(R.id.et_phone)).setText("13900000801");
        click(bind.findViewById(R.id.btn));
        // Waits for both the code screen and the SMS the backend recorded.
        waitFor(() -> top(pay).findViewById(R.id.et_verify_code) != null && backend.lastSmsCode("13900000801") != null);
        ((EditText) top(pay).findViewById(R.id.et_verify_code)).setText(backend.lastSmsCode("13900000801"));
        click(top(pay).findViewById(R.id.btn));
        waitForToast("银行卡绑定成功");
        waitFor(() -> "中国工商银行(7890)".equals(text(pay, R.id.pay_bank)));
        assertEquals("中国工商银行(7890)", text(pay, R.id.pay_bank));
        ((EditText) pay.findViewById(R.id.et_pay_password)).setText("123456");
        click(pay.findViewById(R.id.btn));
        waitFor(() -> pay.findViewById(R.id.et_verify_code) != null);
        JsonObject row = backend.find("mallOrders", "userId", DRIVER);
        // The mall order for the driver totals 100.00, the card's unit price.
        assertEquals("100.00", Backend.text(row, "totalPrice"));
        String code = backend.lastSmsCode("13900000801");
        ((EditText) pay.findViewById(R.id.et_verify_code)).setText("000000".equals(code) ? "111111" : "000000");
        click(top(pay).findViewById(R.id.btn));
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());   // answered: refused, the code screen stays
        // A refused code leaves the order unpaid, payState "0".
        assertEquals("0", Backend.text(row, "payState"));
        assertNotNull(pay.findViewById(R.id.et_verify_code));
        ((EditText) pay.findViewById(R.id.et_verify_code)).setText(code);
        click(top(pay).findViewById(R.id.btn));
        waitForToast("油卡支付成功");
        // The right code marks the same row paid, payState "1".
        assertEquals("1", Backend.text(row, "payState"));

        // back on 油卡: the card bought, being sent
        home.resume();
        waitFor(() -> findShown(decor(a), "我的油卡") != null);
        // Each of these four card views is shown once the card is bought.
        for (int id : new int[]{R.id.oil_card_name, R.id.oil_card_label, R.id.oil_card_discount, R.id.oil_card_number}) {
            assertTrue(a.findViewById(id).isShown());
        }
        assertFalse(a.findViewById(R.id.oil_card_top_iv_parent).isShown());
        assertEquals("示例车队卡", text(a, R.id.oil_card_name));
        assertEquals("SINOPEC", text(a, R.id.oil_card_label));
        assertEquals("享受充值8.8折优惠", text(a, R.id.oil_card_discount));
        // A card still being sent shows this in place of its number.
        assertEquals("发卡中...", text(a, R.id.oil_card_number));
    }

    @Test
    public void driverReadsRechargeRecords() throws Exception {
        JsonObject log = new JsonObject();
        log.addProperty("userId", DRIVER);
        log.addProperty("carTypeDes", "中石化油卡充值");
        log.addProperty("createTime", 1700000000000L);
        log.addProperty("amountDes", "￥880.00");
        log.addProperty("stateDes", "充值成功");
        backend.table("oilLogs").add(log);
        OilCardMainActivity a = home();
        click(findShown(decor(a), "充值记录"));
        waitFor(() -> findShown(decor(a), "中石化油卡充值") != null);
        // Both the record's description and its state text appear in the list.
        assertNotNull(findShown(decor(a), "充值成功"));
    }

    @Test
    public void driverInvitesFriendsAndSeesTheRecords() throws Exception {
        // Two users carry invite code YQ801; only 802 has a recharge log.
        user(backend, "802", "13900000802", "3", 0).addProperty("invatiCode", "YQ801");
        user(backend, "803", "13900000803", "3", 0).addProperty("invatiCode", "YQ801");
        JsonObject log = new JsonObject();
        log.addProperty("userId", "802");
        backend.table("oilLogs").add(log);
        OilCardMainActivity a = home();
        click(a.findViewById(R.id.btn_recommend));
        // Two invited, of whom the one with a log, 802, counts for both qualification and
        // recharge.
        waitFor(() -> a.findViewById(R.id.invite_all_count) != null && "2".equals(text(a, R.id.invite_all_count)));
        assertEquals("1", text(a, R.id.invite_qualification_count));
        assertEquals("1", text(a, R.id.recharged_count));
        click(a.findViewById(R.id.btn_invite_now));
        // Sharing ends with this cancel toast in the test run.
        waitFor(() -> "分享已取消".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("分享已取消", ShadowToast.getTextOfLatestToast());

        click(a.findViewById(R.id.oil_card_invite_record));
        Activity records = Robolectric.buildActivity(com.torroria.ddgt.module.oil_card.invite_record.OilCardInviteRecordActivity.class,
                shadowOf(a).getNextStartedActivity()).setup().get();
        // The records screen lists the invited user 803 by phone.
        waitFor(() -> findShown(decor(records), "13900000803") != null);
        assertNotNull(findShown(decor(records), "13900000803"));
    }

    Activity addressBook(OilCardMainActivity a) {
        // Taps the address book button and builds the activity it started.
        click(a.findViewById(R.id.btn_invite_account_book));
        return Robolectric.buildActivity(com.torroria.ddgt.module.oil_card.invite_account_book_friends.OilCardInviteAccountBookFriendsActivity.class,
                shadowOf(a).getNextStartedActivity()).setup().get();
    }

    @Test
    public void driverInvitesAddressBookFriendsBySms() throws Exception {
        user(backend, "802", "13900000802", "3", 0);
        OilCardMainActivity a = home();
        click(a.findViewById(R.id.btn_recommend));
        waitFor(() -> a.findViewById(R.id.btn_invite_account_book) != null);
        Activity denied = addressBook(a);
        ShadowActivity.PermissionsRequest ask = shadowOf(denied).getLastRequestedPermission();
        // Denying READ_CONTACTS makes the screen ask for it with a toast.
        denied.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("请允许读取通讯录", ShadowToast.getTextOfLatestToast());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        // Registers Contacts under the contacts authority so the screen's queries reach it.
        Robolectric.buildContentProvider(Contacts.class).create(ContactsContract.AUTHORITY);
        Activity book = addressBook(a);
        waitFor(() -> findShown(decor(book), "老王") != null);
        // The first row's spaced number, 139 0000 0802, matches user 802, so it shows as
        // registered.
        assertNotNull(findShown(decor(book), "已注册"));
        click(findShown(decor(book), "邀请"));
        waitFor(() -> shadowOf(book).peekNextStartedActivity() != null);
        Intent sms = shadowOf(book).getNextStartedActivity();
        // The second row's dashed number is sent with the dashes removed, as smsto:13900000999.
        assertEquals("smsto:13900000999", sms.getDataString());
        assertTrue(sms.getStringExtra("sms_body").contains("incode=YQ801"));
    }

    /** The phone's address book: one friend who uses the app, one who does not. */
    public static class Contacts extends ContentProvider {
        public boolean onCreate() {
            return true;
        }

        /**
         * Every query gets the same two rows, whatever the uri or selection; the projection must
         * have exactly two columns, name then number, or MatrixCursor.addRow throws
         * IllegalArgumentException.
         */
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor c = new MatrixCursor(projection);
            c.addRow(new Object[]{"老王", "139 0000 0802"});
            c.addRow(new Object[]{"老李", "139-0000-0999"});
            return c;
        }

        /**
         * The remaining provider methods do nothing; the screens under test only read.
         */
        public String getType(Uri uri) {
            return null;
        }

        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        public int delete(Uri uri, String s, String[] a) {
            return 0;
        }

        public int update(Uri uri, ContentValues v, String s, String[] a) {
            return 0;
        }
    }
}
