/*
 * Lets the user choose between the goods-owner and driver identity, stores that choice through
 * LoginUserHelper, and marks the app as no longer on its first launch. It then opens the main
 * screen and finishes itself. LaunchActivity opens this screen when SharePHelper reports a first
 * launch.
 */
package com.torroria.ddgt.module.other;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.torroria.ddgt.R;
import com.torroria.ddgt.helper.LoginUserHelper;
import com.torroria.ddgt.helper.SharePHelper;
import com.torroria.ddgt.module.main.MainActivity;
import com.torroria.ddgt.util.ActivityUtil;

/**
 * 选择货主、车主身份，引导进入相应页面
 */
public class SelectStateActivity extends AppCompatActivity implements View.OnClickListener {
    private QMUIRoundButton mGoodsOwnerBtn, mDriverBtn;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_state);
        initView();
        initListener();
    }

    private void initListener() {
        mGoodsOwnerBtn.setOnClickListener(this);
        mDriverBtn.setOnClickListener(this);
    }

    private void initView() {
        mGoodsOwnerBtn = findViewById(R.id.btn_goods_owner);
        mDriverBtn = findViewById(R.id.btn_driver);
    }

    @Override
    public void onClick(View v) {
        // The flag is set before the switch, so the next app start skips this screen whichever
        // button was tapped.
        SharePHelper.setNotFirstLaunch();// 选择过按钮之后即 非第一次启动 app 了。
        // Both branches store the chosen role before navigating, so MainActivity starts with the
        // new permission already in place.
        switch (v.getId()) {
            case R.id.btn_goods_owner:
                LoginUserHelper.changeUserPermission(LoginUserHelper.GOODS_OWNER);
                navigationTo();
                break;
            case R.id.btn_driver:
                LoginUserHelper.changeUserPermission(LoginUserHelper.DRIVER);
                navigationTo();
                break;
        }
    }

    private void navigationTo() {
        startActivity(ActivityUtil.createIntent(SelectStateActivity.this, MainActivity.class));
        overridePendingTransition(R.anim.fade_scale_big_in, R.anim.fade_scale_small_out);
        // Finishing here keeps Back on the main screen from returning to the selection screen.
        finish();
    }
}
