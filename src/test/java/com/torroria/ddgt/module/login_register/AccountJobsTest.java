/*
 * Runs the login and register screens under Robolectric against a Backend object, one per test,
 * which the tests seed with users and read SMS codes from directly. A typical test opens
 * LoginRegisterMainActivity through loginScreen, fills fields with type and click, waits for a
 * toast, then checks what LoginUserHelper saved or what the backend holds. The register helper
 * does not wait for the server's answer, so one test can expect success and another a refusal. The
 * local-check tests read the latest toast at once, because those checks are shown before any
 * request is made.
 */
package com.torroria.ddgt.module.login_register;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.CheckBox;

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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import static com.torroria.ddgt.JobsTestSupport.resetBackendLoggedOut;
import static com.torroria.ddgt.JobsTestSupport.waitFor;
import static com.torroria.ddgt.JobsTestSupport.waitForToast;
import static com.torroria.ddgt.JobsTestSupport.type;
import static com.torroria.ddgt.JobsTestSupport.click;
import static com.torroria.ddgt.JobsTestSupport.top;
import static com.torroria.ddgt.JobsTestSupport.seedUser;
import static com.torroria.ddgt.JobsTestSupport.post;
import static com.torroria.ddgt.JobsTestSupport.login;
import static com.torroria.ddgt.JobsTestSupport.loginScreen;
import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Account jobs: log in, agreement, register, forgotten password, through the app's screens against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    /**
     * The valid 11-digit phone; the local checks test a 10-digit copy of it and other numbers
     * against it.
     */
    static final String TEL = "13800138000";
    Backend backend;

    @Before
    public void setUp() {
        // Every seedUser, lastSmsCode and userByTel call in a test goes to the Backend returned
        // here.
        backend = resetBackendLoggedOut();
    }

    // ---- jobs

    @Test
    public void logInSavesTheUser() throws Exception {
        // seedUser returns the new user's id, which is compared below with the id LoginUserHelper
        // saved. The last argument is the role, and the same "3" is passed to userByTel elsewhere.
        String id = seedUser(backend, TEL, "secret1", "3");
        LoginRegisterMainActivity a = loginScreen();
        // The last argument ticks the agreement box; with false, localChecksShowTheirMessages gets
        // the agreement toast instead of a request.
        login(a, TEL, "secret1", true);
        // The result arrives asynchronously, so the test polls for the toast before checking the
        // saved user.
        waitForToast("登录成功");
        assertEquals(id, LoginUserHelper.getUserId());
        assertEquals(TEL, LoginUserHelper.getUserPhone());
        // A successful login closes the login screen.
        assertTrue(a.isFinishing());
    }

    @Test
    public void agreementOpensTheAssetPage() {
        LoginRegisterMainActivity a = loginScreen();
        // top(a) is the view currently shown on the screen; the agreement link starts a
        // WebViewActivity.
        click(top(a), R.id.agreement);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        // The extras are checked as one string, so only the asset path matters, not the extra's
        // key.
        assertTrue(next.getExtras().toString().contains("android_asset/dangrous_agreement.html"));
    }

    /** Opens the register form, gets the SMS code for tel and taps 注册 with it (password secret1); returns the form. */
    View register(LoginRegisterMainActivity a, String tel) throws Exception {
        click(top(a), R.id.register);
        // Lets the switch to the register form finish before top(a) is read.
        shadowOf(getMainLooper()).idle();
        View v = top(a);
        type(v, R.id.et_phone, tel);
        click(v, R.id.btn_get_code);
        waitForToast("获取验证码成功，请注意查收");
        // lastSmsCode has a value only after the get-code request is handled, which is why the
        // toast wait comes first.
        type(v, R.id.et_code, backend.lastSmsCode(tel));
        type(v, R.id.et_password, "secret1");
        ((CheckBox) v.findViewById(R.id.cb)).setChecked(true);
        click(v, R.id.btn);
        return v;
    }

    @Test
    public void registerWithSmsCodeThenLogIn() throws Exception {
        LoginRegisterMainActivity a = loginScreen();
        register(a, TEL);
        waitForToast("注册成功");
        // Registration creates a user under role "3".
        assertNotNull(backend.userByTel(TEL, "3"));

        // The password typed here is the one register used.
        login(a, TEL, "secret1", true);
        waitForToast("登录成功");
        // The saved id is the one the backend gave the new user.
        assertEquals(Backend.text(backend.userByTel(TEL, "3"), "id"), LoginUserHelper.getUserId());
    }

    @Test
    public void forgottenPasswordIsReset() throws Exception {
        // The old password is seeded so the test can show it stops working after the reset.
        seedUser(backend, TEL, "oldpass", "3");
        // The reset screen is built directly instead of being reached from the login screen.
        ForgotPasswordActivity f = Robolectric.buildActivity(ForgotPasswordActivity.class).setup().get();
        View v = f.getWindow().getDecorView();
        type(v, R.id.et_phone, TEL);
        click(v, R.id.btn_get_code);
        // Waits for a recorded code and a disabled get-code button, rather than for a toast.
        waitFor(() -> backend.lastSmsCode(TEL) != null && !v.findViewById(R.id.btn_get_code).isEnabled());
        type(v, R.id.et_code, backend.lastSmsCode(TEL));
        type(v, R.id.et_password, "newpass");
        click(v, R.id.btn);
        waitForToast("重置密码成功");
        // A successful reset closes the screen.
        assertTrue(f.isFinishing());

        LoginRegisterMainActivity a = loginScreen();
        login(a, TEL, "oldpass", true);
        // The old password is now refused by the server.
        waitForToast("密码错误");
        login(a, TEL, "newpass", true);
        waitForToast("登录成功");
    }

    // ---- local checks

    @Test
    public void localChecksShowTheirMessages() throws Exception {
        LoginRegisterMainActivity a = loginScreen();
        // With the agreement unticked, the check runs locally and the toast is already there, so
        // no wait is needed.
        login(a, TEL, "secret1", false);
        assertEquals("请先阅读并同意《用户协议》", ShadowToast.getTextOfLatestToast());
        // A 10-digit number is rejected before any request.
        login(a, "1380013800", "secret1", true);
        assertEquals("请输入正确的电话号码", ShadowToast.getTextOfLatestToast());

        click(top(a), R.id.register);
        shadowOf(getMainLooper()).idle();
        View r = top(a);
        // With an empty phone field the code request is refused locally.
        click(r, R.id.btn_get_code);
        assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());
        assertTrue(r.findViewById(R.id.btn_get_code).isEnabled());   // a code can still be asked for
        // The register button checks the phone first as well.
        click(r, R.id.btn);
        assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());
        // Eleven digits alone are not enough; this number is still rejected as a mobile number.
        type(r, R.id.et_phone, "12345678901");
        click(r, R.id.btn);
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        type(r, R.id.et_phone, TEL);
        click(r, R.id.btn);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        // With the phone and code filled in and the box unticked, the agreement message comes
        // last. This shows the order of checks: phone given, phone valid, code given, agreement
        // ticked.
        type(r, R.id.et_code, "123456");
        click(r, R.id.btn);
        assertEquals("请同意用户协议", ShadowToast.getTextOfLatestToast());

        ForgotPasswordActivity f = Robolectric.buildActivity(ForgotPasswordActivity.class).setup().get();
        type(f.getWindow().getDecorView(), R.id.et_phone, "138");
        // Here click is given the activity, not a view.
        click(f, R.id.btn_get_code);
        assertEquals("请输入正确手机号码", ShadowToast.getTextOfLatestToast());
        // No code was recorded for "138", so the check stopped the request before it reached the
        // backend.
        assertNull(backend.lastSmsCode("138"));
    }

    @Test
    public void aRefusedLocationIsNotAskedForAgainWhenTheRegisterFormReturns() {
        // The controller is kept so the activity can be paused and resumed later.
        ActivityController<LoginRegisterMainActivity> c = Robolectric.buildActivity(LoginRegisterMainActivity.class).setup();
        LoginRegisterMainActivity a = c.get();
        click(top(a), R.id.register);
        shadowOf(getMainLooper()).idle();
        // Opening the register form made a permission request; this object is kept to compare
        // later.
        ShadowActivity.PermissionsRequest ask = shadowOf(a).getLastRequestedPermission();
        // Two results are passed, both denied, one for each requested permission.
        a.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        // Pause and resume stand for the form coming back into view.
        c.pause().resume();
        shadowOf(getMainLooper()).idle();
        // assertSame passes only if no new request was recorded after resuming.
        assertSame(ask, shadowOf(a).getLastRequestedPermission());
    }

    // ---- server refusals

    @Test
    public void serverRefusalsComeBack() throws Exception {
        seedUser(backend, TEL, "secret1", "3");
        LoginRegisterMainActivity a = loginScreen();
        login(a, TEL, "wrong12", true);
        waitForToast("密码错误");
        // Maps null to "", so the assert passes whether the id is null or empty, meaning no user
        // was saved.
        assertEquals("", LoginUserHelper.getUserId() == null ? "" : LoginUserHelper.getUserId());

        // already registered: the code is sent (the bank-card form asks the same one), registering is refused
        View r = register(a, TEL);
        waitForToast("该手机号已注册");

        // wrong code, then an expired code
        String other = "13900139000";
        // Asks for a code for the second number straight from the backend, without going through
        // the form.
        post(backend, "ssd-simpapi/register/vcode", "{\"tel\":\"" + other + "\",\"userType\":\"3\"}");
        type(r, R.id.et_phone, other);
        // Always types a code that differs from the real one: "111111" if the real code is
        // "000000", otherwise "000000".
        type(r, R.id.et_code, "000000".equals(backend.lastSmsCode(other)) ? "111111" : "000000");
        click(r, R.id.btn);
        waitForToast("验证码错误");
        // Ages this number's codes, so the correct code now gets the expired message.
        backend.expireSmsCodes(other);
        type(r, R.id.et_code, backend.lastSmsCode(other));
        click(r, R.id.btn);
        waitForToast("验证码已过期，请重新获取");
        // Neither attempt created a user for the second number.
        assertNull(backend.userByTel(other, "3"));
    }
}
