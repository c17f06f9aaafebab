package com.torroria.ddgt.module.main;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.torroria.ddgt.R;
import com.torroria.ddgt.backend.Backend;
import com.torroria.ddgt.chat.ui.ChatActivity;
import com.torroria.ddgt.helper.LoginUserHelper;
import com.torroria.ddgt.module.main.mall.MallMainFragment;

import android.content.Intent;

import java.lang.reflect.Proxy;

import cn.torroria.mall.library.MallConfig;
import cn.torroria.mall.library.contract.AuthProvider;
import cn.torroria.tbmall.library.bean.MallLocation;
import config.APIConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.torroria.ddgt.module.login_register.AccountJobsTest.logIn;
import static com.torroria.ddgt.module.login_register.AccountJobsTest.seedUser;
import static com.torroria.ddgt.module.login_register.AccountJobsTest.waitFor;
import static com.torroria.ddgt.module.setting.SettingsJobsTest.tapText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The mall tab against the stand-in: its home, the IM login, a chat. */
@RunWith(RobolectricTestRunner.class)
public class MallJobsTest {

    Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.startShared();
        backend.reset();
        LoginUserHelper.clearLoginUserData();
        LoginUserHelper.changeUserPermission("3");
        seedUser(backend, "13900139000", "secret1", "3");
        logIn("13900139000", "secret1");
        // the host's AuthProvider (MainActivity's): located at 0,0, logged in as the helper says
        MallConfig.init(new MallConfig.Builder().api(APIConfig.BASE_MALL_URL).auth((AuthProvider) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class[]{AuthProvider.class}, (p, m, a) ->
                        m.getName().equals("getLoaction") ? new MallLocation("0", "0")
                                : m.getName().equals("isLogin") ? LoginUserHelper.isLogin() : null)));
    }

    @Test
    public void mallHomeFilledAndImLoggedIn() throws Exception {
        AppCompatActivity host = Robolectric.buildActivity(ChatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, MallFragment.newInstance(), "mall").commitNow();
        waitFor(() -> {
            MallMainFragment home = (MallMainFragment) host.getSupportFragmentManager().findFragmentByTag("mall")
                    .getChildFragmentManager().findFragmentByTag(MallMainFragment.TAG);
            return home != null && home.getView() != null
                    && ((RecyclerView) home.getView().findViewById(R.id.rc_tb_hot_goods)).getAdapter().getItemCount() == 3
                    && ((RecyclerView) home.getView().findViewById(R.id.rc_tb_hot_shops)).getAdapter().getItemCount() == 2
                    && "1".equals(Backend.text(backend.find("imAccounts", "userId", LoginUserHelper.getUserId()), "state"));
        });
        View home = host.getSupportFragmentManager().findFragmentByTag("mall").getChildFragmentManager()
                .findFragmentByTag(MallMainFragment.TAG).getView();
        assertEquals(3, ((RecyclerView) home.findViewById(R.id.rc_tb_hot_goods)).getAdapter().getItemCount());
        assertEquals(2, ((RecyclerView) home.findViewById(R.id.rc_tb_hot_shops)).getAdapter().getItemCount());
        // registered with the IM service, then logged in: a chat message can be sent
        assertEquals("1", Backend.text(backend.find("imAccounts", "userId", LoginUserHelper.getUserId()), "state"));

        Intent chat = new Intent(host, ChatActivity.class).putExtra("conv_title", "顺达汽配").putExtra("targetId", "shop_301");
        ChatActivity a = Robolectric.buildActivity(ChatActivity.class, chat).setup().get();
        ListView list = find(a.getWindow().getDecorView(), ListView.class);
        EditText input = find(a.getWindow().getDecorView(), EditText.class);
        input.setText("有货吗");
        tapText(a.getWindow().getDecorView(), "发送");
        waitFor(() -> list.getAdapter().getCount() == 1);
        assertTrue(String.valueOf(list.getAdapter().getItem(0)).endsWith(": 有货吗"));
    }

    static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                T f = find(((android.view.ViewGroup) v).getChildAt(i), type);
                if (f != null) return f;
            }
        }
        return null;
    }
}
