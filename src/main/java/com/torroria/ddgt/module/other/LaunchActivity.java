/*
 * Shows a splash screen that requests location, storage and phone-state permissions at startup.
 * Once they are granted it runs a short countdown, or reacts to a tap on the skip button, and then
 * opens either the identity-selection screen on first launch or the main screen, finishing itself.
 * If a permission is refused, a dialog either kills the process or sends the user to the app's
 * system settings page. Two boolean flags let onResume request the permissions again after the
 * user comes back from settings. Every Rx subscription goes into one lazily created
 * CompositeDisposable, which is cleared in onDestroy.
 */
package com.torroria.ddgt.module.other;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.AppUtils;
import com.torroria.ddgt.R;
import com.torroria.ddgt.helper.SharePHelper;
import com.torroria.ddgt.module.main.MainActivity;
import com.torroria.ddgt.util.ActivityUtil;
import com.lorvelin.util.AppUtil;
import com.lorvelin.util.RxUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class LaunchActivity extends AppCompatActivity implements View.OnClickListener {
    private ImageView iv;
    private TextView btn;
    /**
     * Created on demand by getDisposables. It is cleared and set to null in onDestroy, so a later
     * call would build a new one.
     */
    private CompositeDisposable mCompositeDisposable;
    /**
     * Set when the user chooses to open settings from the refusal dialog, so the next onResume
     * requests again.
     */
    private boolean mToSettingPage;
    /**
     * True while the refusal dialog is showing, which stops onResume from starting a second
     * request at that time.
     */
    private boolean mPermissionDialogIsShown;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launch);
        iv = findViewById(R.id.iv);
        btn = findViewById(R.id.launch_skip_btn);
        btn.setOnClickListener(this);
        // The countdown starts only after every permission is granted, but the skip button can
        // navigate at any time.
        getPermission();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mToSettingPage) {
            if (!mPermissionDialogIsShown) {
                // The flag is reset before the request, so each return from settings triggers
                // exactly one new request. If permissions are still missing, that request shows
                // the dialog again.
                mToSettingPage = false;
                getPermission();
            }
        }
    }

    @Override
    protected void onDestroy() {
        if (mCompositeDisposable != null) {
            // Disposing the permission and countdown subscriptions stops the timer from calling
            // navigationTo after the activity is gone.
            mCompositeDisposable.clear();
            mCompositeDisposable = null;
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        // The skip button navigates at once. The countdown subscription still running is disposed
        // when finish leads to onDestroy.
        navigationTo();
    }

    private void loadPicture() {
        if (iv != null) {
            iv.postDelayed(new Runnable() {
                @Override
                public void run() {
                }
            }, 50);
        }
    }

    private void getPermission() {
        // RxPermissions.request emits one Boolean, which is true only when all five listed
        // permissions are granted.
        getDisposables().add(new RxPermissions(this)
                .request(Manifest.permission.ACCESS_FINE_LOCATION
                        , Manifest.permission.ACCESS_COARSE_LOCATION
                        , Manifest.permission.WRITE_EXTERNAL_STORAGE
                        , Manifest.permission.READ_EXTERNAL_STORAGE
                        , Manifest.permission.READ_PHONE_STATE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (granted) {
                            countDown();
                        } else {
                            mPermissionDialogIsShown = true;
                            // The dialog is not cancelable, so the user must choose one of its two
                            // buttons.
                            AlertDialog.Builder builder = new AlertDialog.Builder(LaunchActivity.this);
                            builder.setTitle("提示")
                                    .setMessage("只有同意了这些权限之后，APP才能够正常运行！请前往权限设置页面打开！")
                                    .setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            mPermissionDialogIsShown = false;
                                            // Refusing ends the whole app process instead of
                                            // continuing without permissions.
                                            AppUtil.killAppProcess();
                                        }
                                    })
                                    .setPositiveButton("前往打开", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            mPermissionDialogIsShown = false;
                                            // This flag makes onResume request the permissions
                                            // again once the user leaves the settings page.
                                            mToSettingPage = true;
                                            AppUtils.launchAppDetailsSettings();
                                        }
                                    })
                                    .setCancelable(false)
                            ;
                            builder.show();
                        }
                    }
                }));
    }

    private void countDown() {
        getDisposables().add(RxUtil.rxCountDown(2, 1, 1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Long>() {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void accept(Long secondsLeft) throws Exception {
                        // At zero the splash navigates. Any other value is shown on the skip
                        // button as the seconds remaining.
                        if (secondsLeft == 0) {
                            navigationTo();
                        } else {
                            btn.setText(secondsLeft + "秒");
                        }
                    }
                }));
    }

    private void navigationTo() {
        // First launch goes to SelectStateActivity, which clears the first-launch flag; later
        // launches go straight to MainActivity. Both paths use the same transition and finish the
        // splash, so Back does not return to it.
        if (SharePHelper.isFirstLaunchApp()) {
            startActivity(ActivityUtil.createIntent(this, SelectStateActivity.class));
            overridePendingTransition(R.anim.fade_scale_big_in, R.anim.fade_scale_small_out);
        } else {
            startActivity(ActivityUtil.createIntent(this, MainActivity.class));
            overridePendingTransition(R.anim.fade_scale_big_in, R.anim.fade_scale_small_out);
        }
        finish();
    }

    private CompositeDisposable getDisposables() {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        return mCompositeDisposable;
    }
}
