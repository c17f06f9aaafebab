/*
 * Follows the app's start from LaunchActivity, the version-update dialog, and the rows of the Mine
 * tab. Each screen is reached from the intent the previous one started: next polls the activity's
 * shadow for a started intent that names a component, and open builds the activity that intent
 * names. setUp resets the backend to logged out and clears the "LAUNCH_NAME" preferences, so a
 * test's first launch leads to the role picker. next is public and MallJobsTest uses it too.
 */
package com.torroria.ddgt.module.main;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lorvelin.widget.recyclerview.adapter.WrapperAdapter;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonObject;
import com.torroria.ddgt.R;
import com.torroria.ddgt.backend.Backend;
import com.torroria.ddgt.backend.MainRoutes;
import com.torroria.ddgt.helper.LoginUserHelper;
import com.torroria.ddgt.helper.SettingConfigHelper;
import com.torroria.ddgt.module.login_register.LoginRegisterMainActivity;
import com.torroria.ddgt.module.other.LaunchActivity;
import com.torroria.ddgt.module.other.SelectStateActivity;
import com.torroria.ddgt.widget.UpdataDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import static com.torroria.ddgt.JobsTestSupport.resetBackendLoggedOut;
import static com.torroria.ddgt.JobsTestSupport.waitFor;
import static com.torroria.ddgt.JobsTestSupport.find;
import static com.torroria.ddgt.JobsTestSupport.tapText;
import static com.torroria.ddgt.JobsTestSupport.seedUser;
import static com.torroria.ddgt.JobsTestSupport.logIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start path from the launcher, the version check and the Mine rows, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {

    Backend backend;

    @Before
    public void setUp() {
        // utilcode keeps its SharedPreferences across Robolectric tests in one JVM
        backend = resetBackendLoggedOut();
        // firstLaunchPicksRole relies on this store being empty, so that its first launch leads to
        // SelectStateActivity.
        SPUtils.getInstance("LAUNCH_NAME").clear();
    }

    /** Builds the activity the intent names, as the system would start it. */
    static Activity open(Intent intent) throws Exception {
        // Needs an explicit component; the class is loaded by name and must be an Activity.
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class), intent).setup().get();
    }

    /**
     * The one-element array lets the lambda keep the intent it polled. Each getNextStartedActivity
     * call takes an intent off the queue, so intents without a component are dropped while
     * waiting.
     */
    public static Intent next(Activity a) throws Exception {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(a).getNextStartedActivity()) != null && next[0].getComponent() != null);
        assertNotNull(next[0]);
        return next[0];
    }

    /** The launcher's permission request, answered as a user tapping Allow. */
    static LaunchActivity launch() {
        // Building the launcher runs its permission request during setup.
        LaunchActivity a = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        ShadowActivity.PermissionsRequest r = shadowOf(a).getLastRequestedPermission();
        if (r == null) return a;   // granted on an earlier launch
        // Grants the permissions to the application first, so later permission checks agree with
        // the result delivered next.
        shadowOf((Application) a.getApplicationContext()).grantPermissions(r.requestedPermissions);
        // One PERMISSION_GRANTED entry for each requested permission, matching the array's length.
        int[] granted = new int[r.requestedPermissions.length];
        Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
        a.onRequestPermissionsResult(r.requestCode, r.requestedPermissions, granted);
        return a;
    }

    @Test
    public void firstLaunchPicksRoleThenLaterLaunchGoesStraightToMain() throws Exception {
        Intent select = next(launch());   // the countdown runs out
        assertEquals(SelectStateActivity.class.getName(), select.getComponent().getClassName());
        Activity choose = open(select);
        // The driver button stores permission "3", checked two lines below.
        choose.findViewById(R.id.btn_driver).performClick();
        Intent main = next(choose);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("3", LoginUserHelper.getUserPermission());
        MainActivity m = (MainActivity) open(main);
        // For role "3" the main container holds MainDriverFragment.
        assertTrue(m.getSupportFragmentManager().findFragmentById(R.id.main_container) instanceof MainDriverFragment);
        // The tab label is passed as the message, so a failure names the missing tab.
        for (String tab : new String[]{"首页", "货源", "商城", "我的"}) assertNotNull(tab, find(m.getWindow().getDecorView(), tab));
        // the home list's retry (what its empty and error views call) reloads the page
        ((WrapperAdapter<?>) ((RecyclerView) m.findViewById(R.id.rv_fragment_home_new_recycleview)).getAdapter()).onRefresh(null);

        // This launch comes after the role was picked, and its skip button leads straight to
        // MainActivity.
        LaunchActivity again = launch();
        again.findViewById(R.id.launch_skip_btn).performClick();
        assertEquals(MainActivity.class.getName(), next(again).getComponent().getClassName());
    }

    @Test
    public void versionDialogOnlyForAHigherVersion() throws Exception {
        // Version 11 leads to no update dialog below, while 12 leads to one; only the number and
        // the notes shown are checked.
        MainRoutes.publishVersion(backend, 11, "v2.0.4", "当前版本");
        Robolectric.buildActivity(MainActivity.class).setup();
        // A non-empty service phone shows that MainActivity's startup requests have been answered.
        waitFor(() -> !SettingConfigHelper.getServiceTelNumber().isEmpty());
        waitFor(() -> false);   // the version answer lands meanwhile
        assertFalse(ShadowDialog.getLatestDialog() instanceof UpdataDialog);

        MainRoutes.publishVersion(backend, 12, "v2.0.5", "修复问题");
        Robolectric.buildActivity(MainActivity.class).setup();
        // The second MainActivity, started after version 12 is published, does show the dialog.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof UpdataDialog);
        Dialog d = ShadowDialog.getLatestDialog();
        assertNotNull(find(d.getWindow().getDecorView(), "修复问题"));

        // 立即更新 (storage allowed at the launcher): the package downloads and the installer is started with it
        Application app = RuntimeEnvironment.getApplication();
        // Grants storage at the application level, as the launcher's request would have.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        tapText(d.getWindow().getDecorView(), "立即更新");
        Intent[] install = new Intent[1];
        // Keeps reading started intents until one is ACTION_VIEW; any earlier ones are dropped.
        waitFor(() -> (install[0] = shadowOf(app).getNextStartedActivity()) != null && Intent.ACTION_VIEW.equals(install[0].getAction()));
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        // The package is handed to the installer through a file provider URI, not a file path.
        assertEquals("content://com.torroria.ddgt.utilcode.fileprovider/external_path/whb_update.apk", install[0].getDataString());
        File apk = new File(Environment.getExternalStorageDirectory(), "whb_update.apk");
        // The downloaded file holds exactly the bytes the backend served.
        assertEquals("stand-in update package", new String(Files.readAllBytes(apk.toPath()), "UTF-8"));
    }

    /**
     * Removes everything up to the last dot, so ".a.b.SettingActivity" or a full name both become
     * "SettingActivity".
     */
    static String opened(Activity a) throws Exception {
        return next(a).getComponent().getShortClassName().replaceAll(".*\\.", "");
    }

    /**
     * Taps the Mine tab, then polls until a MineFragment among the tab fragments has a view, and
     * returns that view.
     */
    static View mine(MainActivity m) throws Exception {
        m.findViewById(R.id.bottom_navigation_mine).performClick();
        View[] v = new View[1];
        // the tabs are the main fragment's children
        FragmentManager tabs = m.getSupportFragmentManager().findFragmentById(R.id.main_container).getChildFragmentManager();
        waitFor(() -> (v[0] = tabs.getFragments().stream().filter(f -> f instanceof MineFragment)
                .map(f -> f.getView()).findFirst().orElse(null)) != null);
        return v[0];
    }

    @Test
    public void mineRowsOpenTheirScreensOrLogin() throws Exception {
        // Role "3" is set with no logged-in user, so rows that need a login lead to the login
        // screen.
        LoginUserHelper.changeUserPermission("3");
        MainActivity m = Robolectric.buildActivity(MainActivity.class).setup().get();
        View decor = mine(m);
        waitFor(() -> find(decor, "常跑路线") != null);
        tapText(decor, "常跑路线");
        assertEquals(LoginRegisterMainActivity.class.getName(), next(m).getComponent().getClassName());
        decor.findViewById(R.id.topbar_right_id_1).performClick();   // settings need no login
        assertEquals("SettingActivity", opened(m));

        // an authenticated main driver (the reviewers' part done on the stand-in's row) also has 我的副驾
        JsonObject cyz = backend.user(seedUser(backend, "13900139011", "secret1", "3")).getAsJsonObject("cyz");
        cyz.addProperty("state", 3);
        cyz.addProperty("carState", 3);
        cyz.addProperty("masterDriver", 1);
        logIn("13900139011", "secret1");
        // The 我的副驾 row appears once the logged-in profile has these states.
        waitFor(() -> find(decor, "我的副驾") != null);
        // Pairs each row's text with the simple name of the screen it should start.
        String[][] rows = {{"常跑路线", "OftenRunRouteActivity"}, {"我的保单", "WarrantyListActivity"},
                {"评价管理", "CommentManageActivity"}, {"我的副驾", "MyDriverListActivity"}, {"消息中心", "MessageCenterActivity"},
                {"承运申请", "CarriageApplyActivity"}, {"我要贷款", "LoanMainActivity"}};
        for (String[] row : rows) {
            tapText(decor, row[0]);
            // The row text is the assert message, so a failure names the row.
            assertEquals(row[0], row[1], opened(m));
        }

        // a goods owner's list has 货源记录
        LoginUserHelper.clearLoginUserData();
        LoginUserHelper.changeUserPermission("4");
        seedUser(backend, "13900139012", "secret1", "4");
        logIn("13900139012", "secret1");
        // A new MainActivity is built so the Mine tab is drawn for the owner role.
        MainActivity o = Robolectric.buildActivity(MainActivity.class).setup().get();
        View owner = mine(o);
        waitFor(() -> find(owner, "货源记录") != null);
        tapText(owner, "货源记录");
        assertEquals("SourceRecordActivity", opened(o));
    }
}
