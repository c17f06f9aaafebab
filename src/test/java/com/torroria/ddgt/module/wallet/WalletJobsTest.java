/*
 * Robolectric tests that drive the wallet screens end to end against a Backend whose tables the
 * tests seed beforehand and read back afterwards. setUp resets the backend and logs in a user. It
 * keeps that user's JSON object, so tests can set balance or pay password on it and later see what
 * the app wrote there. waitFor pumps the main looper until a condition holds, and find, tap,
 * tapDialog and fragment build on it. Each test types and taps, then checks the latest toast, the
 * intent the screen started, and backend rows.
 */
package com.torroria.ddgt.module.wallet;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.torroria.ddgt.R;
import com.torroria.ddgt.ShadowSecurePayService;
import com.torroria.ddgt.backend.Backend;
import com.torroria.ddgt.helper.LoginUserHelper;
import com.torroria.ddgt.module.wallet.bank_card.AddBankCardActivity;
import com.torroria.ddgt.module.wallet.password.setting.SettingWalletPasswordActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.torroria.ddgt.module.wallet.bank_card.BankCardDetailActivity;
import com.torroria.ddgt.module.wallet.bank_card.BankCardListActivity;
import com.torroria.ddgt.module.wallet.bank_card.BindBankCardZhongJinFragment;
import com.torroria.ddgt.db.AuthenticationDriverDb;
import com.torroria.ddgt.module.wallet.password.CheckPasswordFragment;
import com.torroria.ddgt.module.wallet.password.forget.PasswordForgetAuthActivity;
import com.torroria.ddgt.module.wallet.password.forget.PasswordForgetNumActivity;
import com.torroria.ddgt.module.wallet.recharge_withdrawal.recharge.InputRechargeMoneyFActivity;
import com.torroria.ddgt.module.pay.verify_code.CheckVerifyCodeFragment;
import com.torroria.ddgt.pay.PayCenterActivity;
import com.torroria.ddgt.module.wallet.wallet_detail.WalletDetailListFragment;
import com.torroria.ddgt.module.wallet.recharge_withdrawal.withdrawal.InputWithDrawalMoneyActivity;
import com.torroria.ddgt.widget.PayPwdEditText;

import java.util.List;

import android.content.Intent;
import android.widget.CheckBox;

import static com.torroria.ddgt.JobsTestSupport.resetBackendLoggedOut;
import static com.torroria.ddgt.JobsTestSupport.findShown;
import static com.torroria.ddgt.JobsTestSupport.loggedIn;
import static com.torroria.ddgt.JobsTestSupport.type;
import static com.torroria.ddgt.JobsTestSupport.click;
import static com.torroria.ddgt.JobsTestSupport.open;
import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertTrue;

/** Wallet jobs against the stand-in: pay password, bank cards. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowSecurePayService.class)   // the card payments' paid answer, given by test code
public class WalletJobsTest {

    /**
     * Login phone of the test user; addBankCardWithSmsCode also reads the SMS code sent to it.
     */
    static final String TEL = "13800138000";
    Backend backend;
    /**
     * The backend's own object for this user: the withdrawal test sees its walletBalance drop
     * after the app's request, so the app's changes land here.
     */
    JsonObject user;

    @Before
    public void setUp() throws Exception {
        // Reset comes first so rows from an earlier test are gone before the user is logged in
        // again with permission "3".
        backend = resetBackendLoggedOut();
        user = backend.user(loggedIn(backend, TEL, "3"));
        // The pay center's screens bind Apollo.
    }

    /** Lets the main thread run, its clock moving on (screens load after a delay), until done. */
    static void waitFor(java.util.concurrent.Callable<Boolean> done) throws Exception {
        // At most 300 rounds of 20 ms on the looper clock, so up to 6 s of virtual time and about
        // 3 s of real sleep; it then returns without failing, and the caller's next assertion
        // reports the miss.
        for (int i = 0; i < 300 && !done.call(); i++) {
            shadowOf(getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            Thread.sleep(10);
        }
        // A last idle runs tasks already due, even when done was true on the first check.
        shadowOf(getMainLooper()).idle();
    }

    static void waitForToast(String text) throws Exception {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
        // waitFor never fails on its own, so this assertion is what reports a toast that never
        // came.
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }

    /** The shown view with this text under v (laid out first so list rows exist), or null. */
    static View find(View v, String text) {
        // Only a root view is measured and laid out, at a fixed 1080x1920; RecyclerView rows exist
        // only after layout, so without this list text would never be found.
        if (v.getRootView() == v) {
            v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            v.layout(0, 0, 1080, 1920);
        }
        return findShown(v, text);
    }

    /** Waits for the text under root, then taps it (or the clickable row holding it). */
    static void tap(View root, String text) throws Exception {
        waitFor(() -> find(root, text) != null);
        View v = find(root, text);
        while (!v.isClickable()) v = (View) v.getParent();
        v.performClick();
        // Runs work the click posted, such as a dialog being shown, before the caller continues.
        shadowOf(getMainLooper()).idle();
    }

    static View dialog() {
        // Callers must first make sure a dialog exists; tapDialog checks for it.
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** Waits for a shown dialog holding the text, then taps it. */
    static void tapDialog(String text) throws Exception {
        // The short-circuit order matters: getLatestDialog is checked for null and isShowing
        // before dialog() reads its window.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing() && find(dialog(), text) != null);
        tap(dialog(), text);
    }

    /** The view of the shown fragment of this class, once it is there. */
    static View fragment(FragmentActivity a, Class<?> c) throws Exception {
        // Waits for both the fragment being added and its view being created, since getView stays
        // null until onCreateView has run.
        waitFor(() -> find(a, c) != null && find(a, c).getView() != null);
        return find(a, c).getView();
    }

    static Fragment find(FragmentActivity a, Class<?> c) {
        // Returns the first fragment matching by isInstance, so a subclass of c also counts; null
        // if none is added.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (c.isInstance(f)) return f;
        return null;
    }

    /** Types a 6-digit pay password into the open InputPasswordDialog. */
    static void payPassword(String pwd) {
        ((PayPwdEditText) dialog().findViewById(R.id.input_pwd_et)).getEditText().setText(pwd);
        // Idles so whatever the text change posts, such as the password check, runs before the
        // test asserts.
        shadowOf(getMainLooper()).idle();
    }

    /**
     * Inserts a bankCards row owned by the logged-in user with a fresh backend id and cardType 1,
     * returning the row so a test can inspect it.
     */
    JsonObject addCard(String number, String bank, String tel) {
        JsonObject c = new JsonObject();
        c.addProperty("userId", Backend.text(user, "id"));
        c.addProperty("accountNumber", number);
        c.addProperty("bankName", bank);
        c.addProperty("tel", tel);
        c.addProperty("cardType", 1);
        c.addProperty("bankCardId", backend.newId());
        backend.table("bankCards").add(c);
        return c;
    }

    static Intent started(Activity a) {
        // getNextStartedActivity consumes the intent, so a second call returns the following start
        // or null.
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void walletHomeShowsBalanceMenuAndPasswordGate() throws Exception {
        // A balance of 88.5 is shown with two decimals, as 余额（88.50元）.
        user.addProperty("walletBalance", 88.5);
        WalletMainActivity a = open(WalletMainActivity.class, new Intent());
        View v = a.getWindow().getDecorView();
        waitFor(() -> find(v, "余额（88.50元）") != null);
        // This user's menu has no 充值 entry at all.
        assertNull(find(v, "充值"));
        tap(v, "钱包明细");
        // No payPassword was set, so opening wallet detail first asks for one through this dialog.
        tapDialog("去设置");
        Intent i = started(a);
        assertEquals(SettingWalletPasswordActivity.class.getName(), i.getComponent().getClassName());
        // TYPE 0 is what the first-time set screen is started with; the forgotten-password path
        // starts it with 1.
        assertEquals(0, i.getIntExtra("TYPE", -1));
    }

    @Test
    public void withdrawToCardThenStatementShowsIt() throws Exception {
        user.addProperty("walletBalance", 100.0);
        user.addProperty("payPassword", "123456");
        addCard("6222021234567890", "中国工商银行", "13900139000");
        WalletMainActivity wallet = open(WalletMainActivity.class, new Intent());
        waitFor(() -> find(wallet.getWindow().getDecorView(), "余额（100.00元）") != null);
        tap(wallet.getWindow().getDecorView(), "提现");
        tapDialog("提现到银行卡");
        // The withdrawal screen is built from the intent the wallet home started, so any extras it
        // carries reach it.
        InputWithDrawalMoneyActivity w = open(InputWithDrawalMoneyActivity.class, started(wallet));
        View v = w.getWindow().getDecorView();
        assertEquals("提交申请后1个工作日到账,具体时间以实际到账时间为准", ((TextView) v.findViewById(R.id.tv_recharge)).getText().toString());
        // The card row loads later; its last four digits, 7890, show it was filled from the
        // bankCards table.
        waitFor(() -> ((TextView) v.findViewById(R.id.tv_bank_name)).getText().toString().contains("7890"));
        click(v, R.id.btn);
        // An empty amount is refused locally, so the toast is there without waiting and no
        // password dialog opens.
        assertEquals("请输入提现金额", ShadowToast.getTextOfLatestToast());
        type(v, R.id.et_money, "30");
        click(v, R.id.btn);
        payPassword("111111");
        // The stored password is 123456, so 111111 is refused and the balance must not change yet.
        waitForToast("支付密码错误");
        click(v, R.id.btn);
        payPassword("123456");
        waitForToast("提现成功");
        // 100.0 minus the 30 withdrawn leaves 70.0.
        assertEquals(70.0, user.get("walletBalance").getAsDouble(), 0.001);

        WalletMainActivity a = open(WalletMainActivity.class, new Intent());
        View home = a.getWindow().getDecorView();
        waitFor(() -> find(home, "余额（70.00元）") != null);
        tap(home, "钱包明细");
        View list = fragment(a, WalletDetailListFragment.class);
        // The statement shows amounts with one decimal, -30.0元, unlike the two-decimal balance.
        waitFor(() -> find(list, "-30.0元") != null);
        // The row's title view is a sibling of the amount, so it is looked up through the amount's
        // parent.
        assertEquals("提现", ((TextView) ((View) find(list, "-30.0元").getParent()).findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void cardListDetailAndUnbindWithPayPassword() throws Exception {
        user.addProperty("payPassword", "123456");
        addCard("6228481234567890", "中国农业银行", "13900139000");
        BankCardListActivity l = open(BankCardListActivity.class, new Intent());
        tap(l.getWindow().getDecorView(), "中国农业银行");
        Intent i = started(l);
        assertEquals(BankCardDetailActivity.class.getName(), i.getComponent().getClassName());
        BankCardDetailActivity d = open(BankCardDetailActivity.class, i);
        click(d, R.layout.layout_right);
        tapDialog("解绑银行卡");
        View check = fragment(d, CheckPasswordFragment.class);
        type(check, R.id.et_password, "12345");
        click(check, R.id.btn);
        // Five digits fail the length check locally, so the toast is read at once without waiting.
        assertEquals("请输入6为数字密码", ShadowToast.getTextOfLatestToast());
        type(check, R.id.et_password, "654321");
        click(check, R.id.btn);
        waitForToast("支付密码错误");
        type(check, R.id.et_password, "123456");
        click(check, R.id.btn);
        // Only the right password removes the card and finishes the detail screen.
        waitForToast("解除绑定成功!");
        assertTrue(d.isFinishing());
        assertTrue(backend.table("bankCards").isEmpty());
    }

    @Test
    public void forgottenPayPasswordResetByIdCardAndSms() throws Exception {
        // The id check compares against the name and idCard stored under cyz on the user.
        JsonObject cyz = user.getAsJsonObject("cyz");
        cyz.addProperty("name", "张三");
        cyz.addProperty("idCard", "110101199001011234");
        addCard("6222021234567890", "中国工商银行", "13900139000");
        PasswordForgetAuthActivity auth = open(PasswordForgetAuthActivity.class, new Intent());
        View v = auth.getWindow().getDecorView();
        type(v, R.id.tv_user_name, "李四");
        click(v, R.id.btn);
        // A name with an empty id number is refused before any request.
        assertEquals("请输入身份证号码", ShadowToast.getTextOfLatestToast());
        type(v, R.id.et_id_num, "110101199001011234");
        click(v, R.id.btn);
        // The id matches but the name does not, so the check is refused.
        waitForToast("姓名或身份证号不正确");
        type(v, R.id.tv_user_name, "张三");
        click(v, R.id.btn);
        // peekNextStartedActivity does not consume the intent, so started(auth) still gets it
        // below.
        waitFor(() -> shadowOf(auth).peekNextStartedActivity() != null);
        PasswordForgetNumActivity num = open(PasswordForgetNumActivity.class, started(auth));
        View n = num.getWindow().getDecorView();
        type(n, R.id.et_bank_card, "6222021234567890");
        type(n, R.id.et_tel, "13900139000");
        click(n, R.id.btn);
        View code = fragment(num, CheckVerifyCodeFragment.class);
        waitForToast("验证码发送成功，请注意查收");
        String sms = backend.lastSmsCode("13900139000");
        // Picks a code sure to differ from the sent one: if the SMS code is 000000, 111111 is
        // typed, otherwise 000000.
        type(code, R.id.et_verify_code, "000000".equals(sms) ? "111111" : "000000");
        click(code, R.id.btn);
        waitForToast("验证码错误");
        type(code, R.id.et_verify_code, sms);
        click(code, R.id.btn);
        // Passing the code finishes both the number screen and the id screen before it.
        waitFor(num::isFinishing);
        assertTrue(auth.isFinishing());
        Intent set = started(num);
        assertEquals(SettingWalletPasswordActivity.class.getName(), set.getComponent().getClassName());
        // TYPE 1 marks the set screen as reached through the forgotten-password reset.
        assertEquals(1, set.getIntExtra("TYPE", -1));
    }

    @Test
    public void ownerRechargesThroughThePayCenter() throws Exception {
        // Only this test switches to permission "4"; setUp logs in with "3" again for every test.
        LoginUserHelper.changeUserPermission("4");
        user.addProperty("payPassword", "123456");
        addCard("6222021234567890", "中国工商银行", "13900139000");
        InputRechargeMoneyFActivity r = open(InputRechargeMoneyFActivity.class, new Intent());
        View v = r.getWindow().getDecorView();
        click(v, R.id.btn);
        assertEquals("请输入充值金额", ShadowToast.getTextOfLatestToast());
        type(v, R.id.et_money, "50");
        click(v, R.id.btn);
        Intent pay = started(r);
        assertEquals(PayCenterActivity.class.getName(), pay.getComponent().getClassName());
        try {
            // Opens the pay center twice with the same intent: first with the pay service
            // answering unpaid, then paid.
            for (boolean paid : new boolean[]{false, true}) {
                ShadowSecurePayService.paid = paid;
                open(PayCenterActivity.class, pay);
                tapDialog("中国工商银行7890");
                // Each round records one payment, so 1 row after the unpaid round and 2 after the
                // paid one.
                waitFor(() -> backend.table("payments").size() == (paid ? 2 : 1));
                // The balance stays 0 while unpaid and turns positive only once paid.
                waitFor(() -> paid == (user.get("walletBalance").getAsDouble() > 0));
                assertEquals(paid ? 50.0 : 0.0, user.get("walletBalance").getAsDouble(), 0.001);
            }
        } finally {
            // paid is static, so it is reset even when an assertion fails, or later tests would
            // see a paid answer.
            ShadowSecurePayService.paid = false;
        }
    }

    @Test
    public void bindCardThroughCpcnWithSmsCode() throws Exception {
        AuthenticationDriverDb me = new AuthenticationDriverDb();
        me.setIdCard("110101199001011234");
        // The driver's id card is saved to the local database, not to the backend user.
        me.save();
        user.getAsJsonObject("cyz").addProperty("name", "张三");
        InputWithDrawalMoneyActivity w = open(InputWithDrawalMoneyActivity.class, new Intent().putExtra("action", 1));
        w.addFragmentNormalAnimation(BindBankCardZhongJinFragment.newInstance(true));
        View f = fragment(w, BindBankCardZhongJinFragment.class);
        click(f, R.id.btn);
        assertEquals("请选择银行", ShadowToast.getTextOfLatestToast());
        click(f, R.id.select_bank_parent);
        waitFor(() -> ShadowDialog.getLatestDialog() != null && dialog().findViewById(R.id.stub_picker_submit) != null);
        // Submitting the picker without scrolling keeps its first entry, which the next line shows
        // is 中国工商银行.
        dialog().findViewById(R.id.stub_picker_submit).performClick();
        assertEquals("中国工商银行", ((TextView) f.findViewById(R.id.bank_name)).getText().toString());
        type(f, R.id.et_bank_card_number, "6228481234567890");
        type(f, R.id.et_name, "张三");
        type(f, R.id.et_phone, "13900139000");
        click(f, R.id.btn);
        // This card number belongs to another bank than the one picked, so binding is refused.
        waitForToast("您选择的银行卡与输入银行卡开户行不匹配");
        type(f, R.id.et_bank_card_number, "6222021234567890");
        click(f, R.id.btn);
        View code = fragment(w, CheckVerifyCodeFragment.class);
        waitFor(() -> backend.lastSmsCode("13900139000") != null);
        String sms = backend.lastSmsCode("13900139000");
        type(code, R.id.et_verify_code, "000000".equals(sms) ? "111111" : "000000");
        click(code, R.id.btn);
        waitForToast("验证码错误");
        // A wrong code must bind nothing.
        assertTrue(backend.table("cpcnCards").isEmpty());
        type(code, R.id.et_verify_code, sms);
        click(code, R.id.btn);
        waitForToast("银行卡绑定成功");
        assertEquals("6222021234567890", Backend.text(backend.table("cpcnCards").get(0), "accountNumber"));
        // After binding, the next started screen carries TYPE 1.
        assertEquals(1, started(w).getIntExtra("TYPE", -1));
    }

    @Test
    public void setPayPasswordChecksThenSaves() throws Exception {
        SettingWalletPasswordActivity a = open(SettingWalletPasswordActivity.class, new Intent().putExtra("TYPE", 0));
        View v = a.getWindow().getDecorView();
        type(v, R.id.et_password, "12345");
        click(v, R.id.btn);
        // Five digits fail the length check before the second field is compared.
        assertEquals("请输入6为数字密码", ShadowToast.getTextOfLatestToast());
        type(v, R.id.et_password, "123456");
        type(v, R.id.et_password_again, "654321");
        click(v, R.id.btn);
        // Six digits that differ from the repeat are refused with a mismatch toast.
        assertEquals("两次输入密码不一致", ShadowToast.getTextOfLatestToast());
        type(v, R.id.et_password_again, "123456");
        click(v, R.id.btn);
        waitFor(a::isFinishing);
        assertTrue(a.isFinishing());
        // The saved pay password is written onto the user row.
        assertEquals("123456", Backend.text(user, "payPassword"));
    }

    @Test
    public void addBankCardWithSmsCode() throws Exception {
        AddBankCardActivity a = open(AddBankCardActivity.class, new Intent());
        View v = a.getWindow().getDecorView();
        type(v, R.id.et_user_name, "张三");
        type(v, R.id.et_car_no, "6222 0212 3456 7890");
        type(v, R.id.et_tel, TEL);
        type(v, R.id.et_id_no, "110101199001011234");
        ((CheckBox) v.findViewById(R.id.cb)).setChecked(true);
        click(v, R.id.tv_next);
        // Next without a code is refused before any SMS is asked for.
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        click(v, R.id.tv_get_veriCode);
        waitForToast("获取验证码成功，请注意查收");
        // Same rule as before: a code sure to differ from the one sent to TEL.
        type(v, R.id.et_veriCode, "000000".equals(backend.lastSmsCode(TEL)) ? "111111" : "000000");
        click(v, R.id.tv_next);
        waitForToast("验证码错误");
        type(v, R.id.et_veriCode, backend.lastSmsCode(TEL));
        click(v, R.id.tv_next);
        waitForToast("设置密码和新增银行卡成功");
        JsonObject card = backend.table("bankCards").get(0);
        assertEquals("6222021234567890", Backend.text(card, "accountNumber"));
        assertEquals("中国工商银行", Backend.text(card, "bankName"));
        // The new card is owned by the logged-in user's id.
        assertEquals(LoginUserHelper.getUserId(), Backend.text(card, "userId"));
        assertEquals("110101199001011234", Backend.text(card, "idCard"));
    }
}
