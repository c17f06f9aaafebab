/*
 * Walks the app from its launcher activity forward, one started activity at a time, for at most
 * ten steps. Each step grants any permission the current activity last asked for, then polls for
 * the next explicit activity it starts; when none comes, it taps the role button and polls again,
 * and stops if there is no button or still no start. settle drives the main looper for a span of
 * real time so results that other threads post to it get run. When the loop ends, the last
 * activity's visible texts are printed and its decor view is drawn into the PNG.
 */
package com.torroria.ddgt;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.torroria.ddgt.backend.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (README): runs the app as a new user would, on Robolectric. It starts the backend
 * stand-in, launches the activity the manifest names for MAIN/LAUNCHER, answers the permission request as a
 * user tapping Allow, lets the splash count down, picks the role (-Dddgt.role=3 driver, 4 goods owner) on the
 * first-launch screen, prints each activity reached with the texts on screen, and writes target/start-screen.png.
 * Kept out of the normal test run (surefire excludes it); run it with -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        // Started before any activity is built, so requests sent while the first activity is set
        // up have a backend to reach.
        Backend.startShared();
        Application app = RuntimeEnvironment.getApplication();
        // setPackage limits the query to this app's own manifest, so another app's launcher entry
        // cannot be picked.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(launcher, 0);
        // Takes the first match, so an app with no launcher activity fails here with
        // IndexOutOfBoundsException; the explicit class name is what open reads back from
        // getComponent.
        launcher.setClassName(app, found.get(0).activityInfo.name);

        Activity current = open(launcher);
        // The ten-step cap ends a chain of screens that keeps starting new activities.
        for (int step = 0; step < 10; step++) {
            allowPermissions(current);
            // Four seconds covers the splash countdown; a screen that starts nothing in that time
            // is taken to be waiting for the user.
            Intent next = waitForNext(current, 4000);
            if (next == null) {
                // Any value other than "4", including an unset property, picks the driver button.
                String role = System.getProperty("ddgt.role", "3");
                View button = byIdName(current, "4".equals(role) ? "btn_goods_owner" : "btn_driver");
                // Neither id resolves to a view, so the flow has stopped on a screen without the
                // role choice and the loop ends.
                if (button == null) break;
                System.out.println("  tap: " + text(button));
                button.performClick();
                // The tap's own start is expected quickly, so the wait is shorter than the first
                // one.
                next = waitForNext(current, 1000);
                if (next == null) break;
            }
            current = open(next);
        }
        // Gives the last screen time for its posted work before its texts and pixels are taken.
        settle(1500);
        System.out.println("final screen: " + current.getClass().getName());
        printTexts(current);
        File png = new File("target/start-screen.png");
        View decor = current.getWindow().getDecorView();
        // The qualifiers give a 720×1280 pixel display (360dp×640dp at the xhdpi factor of 2),
        // which the decor view is laid out to fill; a width or height of 0 would make createBitmap
        // throw.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        // Real pixels come out only because the class runs in NATIVE graphics mode.
        decor.draw(new Canvas(bitmap));
        // FileOutputStream does not create folders, so target/ must exist or this throws
        // FileNotFoundException.
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + png.getAbsolutePath());
    }

    private static Activity open(Intent intent) throws Exception {
        // Needs an explicit component: an intent without one throws NullPointerException, and a
        // class that is not an Activity throws ClassCastException.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() takes the activity through create, start, post-create, resume and visible, as a
        // real launch would.
        Activity a = Robolectric.buildActivity(type, intent).setup().get();
        settle(300);
        System.out.println("activity: " + type.getName());
        printTexts(a);
        return a;
    }

    /** The user taps Allow on the system permission dialog. */
    private static void allowPermissions(Activity a) throws Exception {
        // Null when the activity has asked for nothing, so the step is skipped.
        ShadowActivity.PermissionsRequest request = shadowOf(a).getLastRequestedPermission();
        if (request == null) return;
        // Granting on the application first means checks the activity makes after the callback
        // also see the permissions as held.
        shadowOf((Application) a.getApplicationContext()).grantPermissions(request.requestedPermissions);
        // One PERMISSION_GRANTED per requested name, in the same order, as the callback expects.
        int[] results = new int[request.requestedPermissions.length];
        java.util.Arrays.fill(results, PackageManager.PERMISSION_GRANTED);
        System.out.println("  allow: " + String.join(", ", request.requestedPermissions));
        // Called directly, in place of the system delivering the dialog's answer.
        a.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        settle(100);
    }

    private static Intent waitForNext(Activity a, long millis) throws Exception {
        long end = System.currentTimeMillis() + millis;
        do {
            settle(50);
            // getNextStartedActivity removes the intent from the queue, so an implicit intent with
            // no component is dropped and polling goes on.
            Intent next = shadowOf(a).getNextStartedActivity();
            if (next != null && next.getComponent() != null) return next;
        } while (System.currentTimeMillis() < end);
        // Null tells start that no screen change came within the time.
        return null;
    }

    private static void settle(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        // do-while pumps the looper at least once even when millis is 0.
        do {
            shadowOf(getMainLooper()).idle();
            // The sleep gives other threads time to post their results before the next idle.
            Thread.sleep(20);
        } while (System.currentTimeMillis() < end);
        // A last idle runs anything posted during the final sleep.
        shadowOf(getMainLooper()).idle();
    }

    private static View byIdName(Activity a, String name) {
        // getIdentifier returns 0 for a name with no id resource in this package, which maps to
        // null instead of a lookup.
        int id = a.getResources().getIdentifier(name, "id", a.getPackageName());
        return id == 0 ? null : a.findViewById(id);
    }

    private static void printTexts(Activity a) {
        List<String> texts = new ArrayList<>();
        collect(a.getWindow().getDecorView(), texts);
        System.out.println("  texts: " + texts);
    }

    private static void collect(View v, List<String> out) {
        // A view that is not VISIBLE is skipped together with its whole subtree.
        if (v.getVisibility() != View.VISIBLE) return;
        // Empty texts are left out so the printed list holds only what a user can read.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(text(v));
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }

    private static String text(View v) {
        // A view that is not a TextView prints its object description instead.
        return v instanceof TextView ? ((TextView) v).getText().toString() : v.toString();
    }
}
