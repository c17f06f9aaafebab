/*
 * Drives the settings screens and the Mine header's presenter end to end under Robolectric,
 * tapping rows by their visible text and then checking both the local login state in
 * LoginUserHelper and the rows the Backend stored. setUp resets the Backend and puts a role "3"
 * account in place through loggedIn, so each test starts from the same account. settings() gives a
 * test a laid-out SettingActivity, and next() reads the intent it asked to start, after which the
 * test builds the target activity itself. The profile test captures what MinePresenter pushes to
 * the view by using the recording Header.
 */
package com.torroria.ddgt.module.setting;

import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;
import com.torroria.ddgt.R;
import com.torroria.ddgt.backend.Backend;
import com.torroria.ddgt.db.AuthenticationDriverDb;
import com.torroria.ddgt.helper.LoginUserHelper;
import com.torroria.ddgt.helper.SettingConfigHelper;
import com.torroria.ddgt.module.main.MainActivity;
import com.torroria.ddgt.module.main.MineContract;
import com.torroria.ddgt.module.main.MinePresenter;
import com.torroria.ddgt.module.setting.password.PasswordUpdateActivity;
import com.torroria.ddgt.module.web.WebViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.torroria.ddgt.JobsTestSupport.resetBackendLoggedOut;
import static com.torroria.ddgt.JobsTestSupport.loggedIn;
import static com.torroria.ddgt.JobsTestSupport.waitFor;
import static com.torroria.ddgt.JobsTestSupport.waitForToast;
import static com.torroria.ddgt.JobsTestSupport.type;
import static com.torroria.ddgt.JobsTestSupport.click;
import static com.torroria.ddgt.JobsTestSupport.tapText;
import static com.torroria.ddgt.JobsTestSupport.seedUser;
import static com.torroria.ddgt.JobsTestSupport.text;
import static com.torroria.ddgt.JobsTestSupport.logIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Settings jobs and the Mine header's profile load, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest {

    /**
     * Phone number of the account set up in setUp, used again with backend.userByTel to read that
     * row back after the password change.
     */
    static final String TEL = "13800138000";
    Backend backend;

    @Before
    public void setUp() throws Exception {
        // Resetting first keeps rows and login state from an earlier test out; the role "3" passed
        // here is the one userByTel is given later, so both refer to the same row.
        backend = resetBackendLoggedOut();
        loggedIn(backend, TEL, "3");
    }

    static SettingActivity settings() {
        // The RecyclerView is given an exact 1080 by 1920 measure and layout so its rows exist as
        // child views for tapText to find by their text.
        SettingActivity s = Robolectric.buildActivity(SettingActivity.class).setup().get();
        RecyclerView rv = s.findViewById(R.id.rv);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return s;
    }

    static Intent next(AppCompatActivity a) {
        // Robolectric does not launch started activities; this pops the next queued intent, so
        // each call consumes one and a later tap's intent is read by a later call.
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void changePasswordLogsOut() throws Exception {
        SettingActivity s = settings();
        tapText(s.getWindow().getDecorView(), "修改密码");
        assertEquals(PasswordUpdateActivity.class.getName(), next(s).getComponent().getClassName());
        // Built on its own, since the started intent above is only inspected.
        PasswordUpdateActivity p = Robolectric.buildActivity(PasswordUpdateActivity.class).setup().get();
        View v = p.getWindow().getDecorView();
        type(v, R.id.et_old_password, "secret1");
        type(v, R.id.et_password_new, "secret2");
        type(v, R.id.et_password_second, "secret3");
        click(v, R.id.btn_submit);
        // Read with no waiting because a confirmation that differs from the new password
        // ("secret3" against "secret2") is refused before any request, while the wrong old
        // password below needs waitForToast since that answer comes back from the Backend.
        assertEquals("两次密码不匹配", ShadowToast.getTextOfLatestToast());
        type(v, R.id.et_old_password, "wrong12");
        type(v, R.id.et_password_second, "secret2");
        click(v, R.id.btn_submit);
        waitForToast("原密码错误");
        // With old password "secret1" and both new fields equal the change succeeds; success logs
        // out, closes both the form and the settings screen, and leaves "secret2" on the Backend
        // row.
        type(v, R.id.et_old_password, "secret1");
        click(v, R.id.btn_submit);
        waitForToast("修改成功");
        assertFalse(LoginUserHelper.isLogin());
        assertTrue(p.isFinishing());
        assertTrue(s.isFinishing());
        assertEquals("secret2", Backend.text(backend.userByTel(TEL, "3"), "password"));
    }

    @Test
    public void feedbackIsSent() throws Exception {
        SettingActivity s = settings();
        tapText(s.getWindow().getDecorView(), "意见反馈");
        assertEquals(FeedbackActivity.class.getName(), next(s).getComponent().getClassName());
        FeedbackActivity f = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        type(f.getWindow().getDecorView(), R.id.et_feedback, "装货地址不准");
        click(f.getWindow().getDecorView(), R.id.btn);
        waitForToast("意见反馈成功");
        // Relies on the reset in setUp leaving the feedback table empty, so row 0 is this
        // submission.
        assertEquals("装货地址不准", Backend.text(backend.table("feedback").get(0), "content"));
        assertEquals(LoginUserHelper.getUserId(), Backend.text(backend.table("feedback").get(0), "userId"));
    }

    @Test
    public void aboutPrivacyAndRoleSwitch() throws Exception {
        SettingActivity s = settings();
        View root = s.getWindow().getDecorView();
        tapText(root, "关于我们");
        assertEquals(AboutActivity.class.getName(), next(s).getComponent().getClassName());
        Robolectric.buildActivity(MainActivity.class).setup();   // the start fetches the service number
        // The wait comes before AboutActivity is built, so its telephone line is filled from the
        // fetched number.
        waitFor(() -> !SettingConfigHelper.getServiceTelNumber().isEmpty());
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals("客服电话：4006001234", text(about, R.id.tv_tel));
        tapText(root, "隐私政策");
        Intent web = next(s);
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        // The page address travels in the extras, so the check matches the extras' text rather
        // than a named key.
        assertTrue(web.getExtras().toString().contains("android_asset/privacy_policy.html"));

        // Confirming the switch changes the stored permission from "3" to "4", logs out and closes
        // settings.
        tapText(root, "切换权限");
        tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        assertEquals("4", LoginUserHelper.getUserPermission());
        assertFalse(LoginUserHelper.isLogin());
        assertTrue(s.isFinishing());
    }

    @Test
    public void logOutClearsTheLogin() {
        SettingActivity s = settings();
        tapText(s.getWindow().getDecorView(), "退出");
        // The row and the dialog's confirm button carry the same label, so the second tap searches
        // the latest dialog's own view tree.
        tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "退出");
        assertFalse(LoginUserHelper.isLogin());
        // After logout the user id reads back as an empty string.
        assertEquals("", LoginUserHelper.getUserId());
        assertTrue(s.isFinishing());
    }

    /** The Mine header's view, as MineFragment shows it. */
    static class Header implements MineContract.V {
        /**
         * Each Header gets its own host activity so the presenter has an activity and Context to
         * use.
         */
        final AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        String name, description, balance, orders;
        /**
         * Counts getAuthenticationInfoResult calls; tests poll it above zero as the sign the load
         * has finished.
         */
        int done;

        @Override public void setDriverAuthenticationStateView(int resource) { }
        @Override public void setPortraitUrl(String url) { }
        @Override public void setUserName(String n) { name = n; }
        @Override public void setAuthenticationStateDescription(String d) { description = d; }
        @Override public void setWalletBalance(String b) { balance = b; }
        @Override public void setOrderCount(String c) { orders = c; }
        @Override public void getAuthenticationInfoResult() { done++; }
        @Override public void checkAndCreateListData() { }
        @Override public void setPresenter(com.lorvelin.mvp.presenter.SP p) { }
        @Override public MineContract.P getPresenter() { return null; }
        @Override public void showLoadingDialog() { }
        @Override public void showLoadingDialog(String msg) { }
        @Override public void hideLoadingDialog() { }
        @Override public void showToast(String msg) { }
        @Override public AppCompatActivity getHostActivity() { return host; }
        @Override public android.content.Context getHostContext() { return host; }
        @Override public void destroyAllView() { }
    }

    @Test
    public void profileLoadsForDriverAndOwner() throws Exception {
        // Edits the logged-in driver's "cyz" record on the Backend before the load, so the
        // response carries the new name and state 1.
        JsonObject cyz = backend.user(LoginUserHelper.getUserId()).getAsJsonObject("cyz");
        cyz.addProperty("name", "王师傅");
        cyz.addProperty("state", 1);
        Header h = new Header();
        new MinePresenter(h).getAuthenticationInfo();
        waitFor(() -> h.done > 0);
        assertEquals("王师傅", h.name);
        // The order count arrives as the string "0" for this account.
        assertEquals("0", h.orders);
        // The load also stores the driver record locally, read back through LoginUserHelper.
        AuthenticationDriverDb saved = LoginUserHelper.getDriverInfo();
        assertEquals("王师傅", saved.getName());

        // The local login is cleared and the role set to "4" before a role "4" account is seeded
        // and logged in, so the next load takes the owner path.
        LoginUserHelper.clearLoginUserData();
        LoginUserHelper.changeUserPermission("4");
        seedUser(backend, "13900139000", "secret1", "4");
        logIn("13900139000", "secret1");
        backend.user(LoginUserHelper.getUserId()).getAsJsonObject("fbz").addProperty("businessName", "某某物流");
        Header o = new Header();
        new MinePresenter(o).getAuthenticationInfo();
        waitFor(() -> o.done > 0);
        // For an owner the header name comes from the "fbz" record's businessName, which is also
        // saved locally as owner info.
        assertEquals("某某物流", o.name);
        assertEquals("某某物流", LoginUserHelper.getOwnerInfo().getBusinessName());
    }
}
