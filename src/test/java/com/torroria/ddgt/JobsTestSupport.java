package com.torroria.ddgt;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.torroria.ddgt.backend.Backend;
import com.torroria.ddgt.helper.LoginUserHelper;
import com.torroria.ddgt.module.login_register.LoginRegisterMainActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.Callable;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Helpers the job tests share: the backend stand-in, logging in, the main looper, finding and tapping views. */
public final class JobsTestSupport {

    private JobsTestSupport() {
    }

    /** The shared backend stand-in, started and emptied. */
    public static Backend resetBackend() {
        Backend b = Backend.startShared();
        b.reset();
        return b;
    }

    /** {@link #resetBackend()}, and nobody logged in (utilcode SPUtils keep the login across tests in one JVM). */
    public static Backend resetBackendLoggedOut() {
        Backend b = resetBackend();
        LoginUserHelper.clearLoginUserData();
        return b;
    }

    /** Registers an account of this role (password secret1) and logs it in through the login screen; returns its id. */
    public static String loggedIn(Backend b, String tel, String role) throws Exception {
        LoginUserHelper.changeUserPermission(role);
        seedUser(b, tel, "secret1", role);
        return logIn(tel, "secret1");
    }

    /** Lets the main thread run until done (at most 500 rounds of 10 ms), then once more. */
    public static void waitFor(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 500 && !done.call(); i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(getMainLooper()).idle();
    }

    /** Waits for this text as the latest toast and asserts it came. */
    public static void waitForToast(String text) throws Exception {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }

    /** Puts the text into the EditText of this id. */
    public static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    /** Taps a view, then lets the main thread run (the tap's debouncer re-arms there). */
    public static void click(View v) {
        v.performClick();
        shadowOf(getMainLooper()).idle();
    }

    /** {@link #click(View)} on the view of this id under root. */
    public static void click(View root, int id) {
        root.findViewById(id).performClick();
        shadowOf(getMainLooper()).idle();
    }

    /** {@link #click(View)} on the view of this id in the activity. */
    public static void click(Activity a, int id) {
        click(a.getWindow().getDecorView(), id);
    }

    /** The text of the TextView of this id. */
    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Every text on screen, so a test can look for what a user would read (lists laid out first). */
    public static String text(View v) {
        if (v instanceof android.support.v7.widget.RecyclerView) {
            v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            v.layout(0, 0, 1080, 4000);
        }
        StringBuilder s = new StringBuilder();
        if (v instanceof TextView) s.append(((TextView) v).getText()).append('|');
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) s.append(text(((ViewGroup) v).getChildAt(i)));
        }
        return s.toString();
    }

    /** The TextView under v that shows exactly this text, shown or not, or null. */
    public static View find(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** The shown TextView under v that shows exactly this text, or null. */
    public static View findShown(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString()) && v.isShown()) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = findShown(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** Taps the view showing this text (a row or a dialog action): the clickable view holding it. */
    public static void tapText(View root, String text) {
        View v = find(root, text);
        while (!v.isClickable()) v = (View) v.getParent();
        v.performClick();
        shadowOf(getMainLooper()).idle();
    }

    /** {@link #click(View)} on the text with this label in the latest dialog. */
    public static void tapInDialog(String label) {
        Dialog d = ShadowDialog.getLatestDialog();
        click(find(d.getWindow().getDecorView(), label));
    }

    /** Builds the activity of this class with the intent, as the system would start it. */
    public static <A extends Activity> A open(Class<A> c, android.content.Intent i) {
        return Robolectric.buildActivity(c, i).setup().get();
    }

    /** A test's screens: each one opened through it is destroyed after the test, so none outlives it (they listen for events). */
    public static final class Screens extends org.junit.rules.ExternalResource {
        private final List<org.robolectric.android.controller.ActivityController<?>> opened = new java.util.ArrayList<>();

        public <A extends Activity> A open(Class<A> c, android.content.Intent i) {
            org.robolectric.android.controller.ActivityController<A> controller = Robolectric.buildActivity(c, i).setup();
            opened.add(controller);
            return controller.get();
        }

        @Override
        protected void after() {
            for (org.robolectric.android.controller.ActivityController<?> c : opened) c.pause().stop().destroy();
        }
    }

    /** The list (R.id.rv) of the tab fragment of the given type whose argument key holds value, or null. */
    public static android.support.v7.widget.RecyclerView tabList(FragmentActivity a, Class<?> type, String key, Object value) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && value.equals(f.getArguments().get(key)) && f.getView() != null) return f.getView().findViewById(R.id.rv);
        }
        return null;
    }

    /** The view of the topmost fragment of the activity. */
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

    /** POSTs the JSON to the stand-in and asserts it answered 200. */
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

    /** The login screen, started. */
    public static LoginRegisterMainActivity loginScreen() {
        return Robolectric.buildActivity(LoginRegisterMainActivity.class).setup().get();
    }
}
