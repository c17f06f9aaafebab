package com.torroria.ddgt.module.wallet;

import android.app.Activity;
import android.view.View;

import com.google.gson.JsonObject;
import com.torroria.ddgt.R;
import com.torroria.ddgt.backend.Backend;
import com.torroria.ddgt.helper.LoginUserHelper;
import com.torroria.ddgt.module.wallet.bank_card.AddBankCardActivity;
import com.torroria.ddgt.module.wallet.password.setting.SettingWalletPasswordActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import android.content.Intent;
import android.widget.CheckBox;

import static com.torroria.ddgt.module.login_register.AccountJobsTest.click;
import static com.torroria.ddgt.module.login_register.AccountJobsTest.logIn;
import static com.torroria.ddgt.module.login_register.AccountJobsTest.seedUser;
import static com.torroria.ddgt.module.login_register.AccountJobsTest.type;
import static com.torroria.ddgt.module.login_register.AccountJobsTest.waitFor;
import static com.torroria.ddgt.module.login_register.AccountJobsTest.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Wallet jobs against the stand-in: pay password, bank cards. */
@RunWith(RobolectricTestRunner.class)
public class WalletJobsTest {

    static final String TEL = "13800138000";
    Backend backend;
    JsonObject user;

    @Before
    public void setUp() throws Exception {
        backend = Backend.startShared();
        backend.reset();
        LoginUserHelper.clearLoginUserData();
        LoginUserHelper.changeUserPermission("3");
        seedUser(backend, TEL, "secret1", "3");
        user = backend.user(logIn(TEL, "secret1"));
    }

    static <T extends Activity> T open(Class<T> c, Intent i) {
        return Robolectric.buildActivity(c, i).setup().get();
    }

    @Test
    public void setPayPasswordChecksThenSaves() throws Exception {
        SettingWalletPasswordActivity a = open(SettingWalletPasswordActivity.class, new Intent().putExtra("TYPE", 0));
        View v = a.getWindow().getDecorView();
        type(v, R.id.et_password, "12345");
        click(v, R.id.btn);
        assertEquals("请输入6为数字密码", ShadowToast.getTextOfLatestToast());
        type(v, R.id.et_password, "123456");
        type(v, R.id.et_password_again, "654321");
        click(v, R.id.btn);
        assertEquals("两次输入密码不一致", ShadowToast.getTextOfLatestToast());
        type(v, R.id.et_password_again, "123456");
        click(v, R.id.btn);
        waitFor(a::isFinishing);
        assertTrue(a.isFinishing());
        assertEquals("123456", Backend.text(user, "payPassword"));
    }

    @Test
    public void addBankCardWithSmsCode() throws Exception {
        AddBankCardActivity a = open(AddBankCardActivity.class, new Intent());
        View v = a.getWindow().getDecorView();
        type(v, R.id.et_user_name, "张三");
        type(v, R.id.et_car_no, "6222 0212 3456 7890");
        type(v, R.id.et_tel, "13900139000");
        type(v, R.id.et_id_no, "110101199001011234");
        ((CheckBox) v.findViewById(R.id.cb)).setChecked(true);
        click(v, R.id.tv_next);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        click(v, R.id.tv_get_veriCode);
        waitForToast("获取验证码成功，请注意查收");
        type(v, R.id.et_veriCode, "000000".equals(backend.lastSmsCode("13900139000")) ? "111111" : "000000");
        click(v, R.id.tv_next);
        waitForToast("验证码错误");
        type(v, R.id.et_veriCode, backend.lastSmsCode("13900139000"));
        click(v, R.id.tv_next);
        waitForToast("设置密码和新增银行卡成功");
        JsonObject card = backend.table("bankCards").get(0);
        assertEquals("6222021234567890", Backend.text(card, "accountNumber"));
        assertEquals("中国工商银行", Backend.text(card, "bankName"));
        assertEquals(LoginUserHelper.getUserId(), Backend.text(card, "userId"));
    }
}
