/*
 * Checks PermissionAspect's around advice against a test activity whose startLocation is woven by
 * hand. That method builds the join point and hands the advice a closure that counts runs in
 * located. With the location permissions granted beforehand, the closure runs at once; otherwise
 * the aspect asks through the RxPermissionsFragment, and the test answers by calling that
 * fragment's result callback directly. A grant runs the closure, while a denial skips it and calls
 * showPermissionDialog, whose message Host records.
 */
package com.torroria.permissions.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;

import com.lorvelin.mvp.interface_.EmptyView;
import com.lorvelin.mvp.presenter.SP;
import com.lorvelin.mvp.ui.LoadingDialog;
import com.lorvelin.mvp.ui.PermissionActivity;
import com.torroria.permissions.library.annotation.Permission;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PermissionAspectTest {

    /**
     * A screen with a @Permission method, woven the way ajc weaves the app's (SourceCar1Fragment.startLocation).
     */
    public static class Host extends PermissionActivity<SP> {
        /**
         * Built once for the class; every call of startLocation makes its join point from it.
         */
        private static final JoinPoint.StaticPart TJP;

        static {
            Factory factory = new Factory("Host.java", Host.class);
            // Describes a method-execution of public void startLocation() with no parameters,
            // declared on Host.
            TJP = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "startLocation", Host.class.getName(), "", "", "", "void"), 1);
        }

        int located;
        String dialogMessage;

        @Permission(permissions = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION})
        public void startLocation() {
            JoinPoint point = Factory.makeJP(TJP, this, this);
            // The closure's state carries the host and the join point; run ignores its args and
            // counts on the host taken from that state.
            PermissionAspect.aspectOf().aroundJoinPoint(new AroundClosure(new Object[]{this, point}) {
                @Override
                public Object run(Object[] args) {
                    ((Host) ((Object[]) state)[0]).located++;
                    return null;
                }
            }.linkClosureAndJoinPoint(69648));
        }

        @Override
        public void showPermissionDialog(String message) {
            // Records the message instead of showing it, so tests can assert the message or that
            // none was shown.
            dialogMessage = message;
        }

        @Override
        protected int setLayoutResId() {
            return android.R.layout.simple_list_item_1;
        }

        @Override
        protected void initToolbar() {
        }

        @Override
        protected void initView() {
        }

        @Override
        protected LoadingDialog getLoadingDialog() {
            return null;
        }

        @Override
        protected EmptyView getEmptyView() {
            return null;
        }
    }

    private static Host start() {
        ActivityController<Host> controller = Robolectric.buildActivity(Host.class);
        // The theme is set before setup so the activity is created under the app theme.
        controller.get().setTheme(com.torroria.ddgt.R.style.AppTheme);
        return controller.setup().get();
    }

    private static void answerSystemDialog(Host host, int grant) {
        // Calling onRequestPermissionsResult on the asking fragment plays the user's answer to the
        // system dialog, with the same result for both permissions.
        Fragment asking = host.getSupportFragmentManager().findFragmentByTag("RxPermissionsFragment");
        asking.onRequestPermissionsResult(1,
                new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                new int[]{grant, grant});
    }

    @Test
    public void grantedPermissionsRunTheMethodAtOnce() {
        Host host = start();
        // The permissions are granted on the shadow application before the call, so the aspect
        // finds them and never asks.
        shadowOf(host.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);

        host.startLocation();

        assertEquals(1, host.located);
        assertNull(host.dialogMessage);
    }

    @Test
    public void missingPermissionsAreAskedForAndTheMethodRunsOnceAllowed() {
        Host host = start();

        host.startLocation();
        // The method has not run yet because the aspect is still waiting for the answer.
        assertEquals(0, host.located);
        answerSystemDialog(host, PackageManager.PERMISSION_GRANTED);

        assertEquals(1, host.located);
        assertNull(host.dialogMessage);
    }

    @Test
    public void deniedPermissionsShowThePermissionDialogInsteadOfRunning() {
        Host host = start();

        host.startLocation();
        answerSystemDialog(host, PackageManager.PERMISSION_DENIED);

        // A denial keeps the method from running and reports the location message instead.
        assertEquals(0, host.located);
        assertEquals("请打开定位权限后重试!", host.dialogMessage);
    }
}
