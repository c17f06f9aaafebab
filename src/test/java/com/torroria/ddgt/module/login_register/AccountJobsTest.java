package com.torroria.ddgt.module.login_register;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.torroria.ddgt.R;
import com.torroria.ddgt.backend.Backend;
import com.torroria.ddgt.helper.LoginUserHelper;
import com.torroria.ddgt.module.login_register.forgot_password.ForgotPasswordActivity;
import com.torroria.ddgt.module.web.WebViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.Callable;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Account jobs: log in, agreement, register, forgotten password, through the app's screens against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    static final String TEL = "13800138000";
    Backend backend;

    @Before
    public void setUp() {
        backend = Backend.startShared();
        backend.reset();
        LoginUserHelper.clearLoginUserData();
    }

    // ---- helpers

    public static void waitFor(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 500 && !done.call(); i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(getMainLooper()).idle();
    }

    public static void waitForToast(String text) throws Exception {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }

    public static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    /** Taps a view, then lets the main thread run (the tap's debouncer re-arms there). */
    public static void click(View root, int id) {
        root.findViewById(id).performClick();
        shadowOf(getMainLooper()).idle();
    }

    public static void click(Activity a, int id) {
        click(a.getWindow().getDecorView(), id);
    }

    public static View top(FragmentActivity a) {
        List<Fragment> fs = a.getSupportFragmentManager().getFragments();
        return fs.get(fs.size() - 1).getView();
    }

    /** Registers an account through the stand-in's own endpoints (what the register screen does). */
    public static String seedUser(Backend b, String tel, String password, String role) throws Exception {
        post(b, "ssd-simpapi/register/vcode", "{\"tel\":\"" + tel + "\",\"userType\":\"" + role + "\"}");
        post(b, "ssd-simpapi/register/register", "{\"tel\":\"" + tel + "\",\"password\":\"" + password
                + "\",\"vcode\":\"" + b.lastSmsCode(tel) + "\",\"userType\":\"" + role + "\"}");
        return Backend.text(b.userByTel(tel, role), "id");
    }

    public static void post(Backend b, String path, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(b.url() + path).openConnection();
        c.setDoOutput(true);
        c.setRequestMethod("POST");
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream o = c.getOutputStream()) {
            o.write(json.getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, c.getResponseCode());
        c.getInputStream().close();
    }

    /** Types phone and password on the login screen, ticks the agreement if asked, taps 登录. */
    public static void login(FragmentActivity a, String tel, String password, boolean agree) {
        View v = top(a);
        type(v, R.id.et_phone, tel);
        type(v, R.id.et_password, password);
        ((CheckBox) v.findViewById(R.id.cb)).setChecked(agree);
        shadowOf(getMainLooper()).idle();
        click(v, R.id.btn_login);
    }

    /** Logs in through the login screen; returns the user id. */
    public static String logIn(String tel, String password) throws Exception {
        login(loginScreen(), tel, password, true);
        waitForToast("登录成功");
        return LoginUserHelper.getUserId();
    }

    public static LoginRegisterMainActivity loginScreen() {
        return Robolectric.buildActivity(LoginRegisterMainActivity.class).setup().get();
    }

    // ---- jobs

    @Test
    public void logInSavesTheUser() throws Exception {
        String id = seedUser(backend, TEL, "secret1", "3");
        LoginRegisterMainActivity a = loginScreen();
        login(a, TEL, "secret1", true);
        waitForToast("登录成功");
        assertEquals(id, LoginUserHelper.getUserId());
        assertEquals(TEL, LoginUserHelper.getUserPhone());
        assertTrue(a.isFinishing());
    }

    @Test
    public void agreementOpensTheAssetPage() {
        LoginRegisterMainActivity a = loginScreen();
        click(top(a), R.id.agreement);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getExtras().toString().contains("android_asset/dangrous_agreement.html"));
    }

    @Test
    public void registerWithSmsCodeThenLogIn() throws Exception {
        LoginRegisterMainActivity a = loginScreen();
        click(top(a), R.id.register);
        shadowOf(getMainLooper()).idle();
        View v = top(a);
        type(v, R.id.et_phone, TEL);
        click(v, R.id.btn_get_code);
        waitForToast("获取验证码成功，请注意查收");
        type(v, R.id.et_code, backend.lastSmsCode(TEL));
        type(v, R.id.et_password, "secret1");
        ((CheckBox) v.findViewById(R.id.cb)).setChecked(true);
        click(v, R.id.btn);
        waitForToast("注册成功");
        assertNotNull(backend.userByTel(TEL, "3"));

        login(a, TEL, "secret1", true);
        waitForToast("登录成功");
        assertEquals(Backend.text(backend.userByTel(TEL, "3"), "id"), LoginUserHelper.getUserId());
    }

    @Test
    public void forgottenPasswordIsReset() throws Exception {
        seedUser(backend, TEL, "oldpass", "3");
        ForgotPasswordActivity f = Robolectric.buildActivity(ForgotPasswordActivity.class).setup().get();
        View v = f.getWindow().getDecorView();
        type(v, R.id.et_phone, TEL);
        click(v, R.id.btn_get_code);
        waitFor(() -> backend.lastSmsCode(TEL) != null && !v.findViewById(R.id.btn_get_code).isEnabled());
        type(v, R.id.et_code, backend.lastSmsCode(TEL));
        type(v, R.id.et_password, "newpass");
        click(v, R.id.btn);
        waitForToast("重置密码成功");
        assertTrue(f.isFinishing());

        LoginRegisterMainActivity a = loginScreen();
        login(a, TEL, "oldpass", true);
        waitForToast("密码错误");
        login(a, TEL, "newpass", true);
        waitForToast("登录成功");
    }

    // ---- local checks

    @Test
    public void localChecksShowTheirMessages() throws Exception {
        LoginRegisterMainActivity a = loginScreen();
        login(a, TEL, "secret1", false);
        assertEquals("请先阅读并同意《用户协议》", ShadowToast.getTextOfLatestToast());
        login(a, "1380013800", "secret1", true);
        assertEquals("请输入正确的电话号码", ShadowToast.getTextOfLatestToast());

        click(top(a), R.id.register);
        shadowOf(getMainLooper()).idle();
        View r = top(a);
        click(r, R.id.btn_get_code);
        assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());
        click(r, R.id.btn);
        assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());
        type(r, R.id.et_phone, "12345678901");
        click(r, R.id.btn);
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        type(r, R.id.et_phone, TEL);
        click(r, R.id.btn);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        type(r, R.id.et_code, "123456");
        click(r, R.id.btn);
        assertEquals("请同意用户协议", ShadowToast.getTextOfLatestToast());

        ForgotPasswordActivity f = Robolectric.buildActivity(ForgotPasswordActivity.class).setup().get();
        type(f.getWindow().getDecorView(), R.id.et_phone, "138");
        click(f, R.id.btn_get_code);
        assertEquals("请输入正确手机号码", ShadowToast.getTextOfLatestToast());
        assertNull(backend.lastSmsCode("138"));
    }

    // ---- server refusals

    @Test
    public void serverRefusalsComeBack() throws Exception {
        seedUser(backend, TEL, "secret1", "3");
        LoginRegisterMainActivity a = loginScreen();
        login(a, TEL, "wrong12", true);
        waitForToast("密码错误");
        assertEquals("", LoginUserHelper.getUserId() == null ? "" : LoginUserHelper.getUserId());

        // already registered: no code is sent, the button comes back
        click(top(a), R.id.register);
        shadowOf(getMainLooper()).idle();
        View r = top(a);
        String sent = backend.lastSmsCode(TEL);
        type(r, R.id.et_phone, TEL);
        TextView getCode = r.findViewById(R.id.btn_get_code);
        getCode.setText("");
        getCode.performClick();
        shadowOf(getMainLooper()).idle();
        waitFor(() -> "获取验证码".contentEquals(getCode.getText()));
        assertEquals("获取验证码", getCode.getText().toString());
        assertEquals(sent, backend.lastSmsCode(TEL));
        assertTrue(getCode.isEnabled());

        // wrong code, then an expired code
        String other = "13900139000";
        post(backend, "ssd-simpapi/register/vcode", "{\"tel\":\"" + other + "\",\"userType\":\"3\"}");
        type(r, R.id.et_phone, other);
        type(r, R.id.et_code, "000000".equals(backend.lastSmsCode(other)) ? "111111" : "000000");
        type(r, R.id.et_password, "secret1");
        ((CheckBox) r.findViewById(R.id.cb)).setChecked(true);
        click(r, R.id.btn);
        waitForToast("验证码错误");
        backend.expireSmsCodes(other);
        type(r, R.id.et_code, backend.lastSmsCode(other));
        click(r, R.id.btn);
        waitForToast("验证码已过期，请重新获取");
        assertNull(backend.userByTel(other, "3"));
    }
}
