package com.torroria.ddgt.module.main;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.torroria.ddgt.JobsTestSupport;
import com.torroria.ddgt.R;
import com.torroria.ddgt.backend.Backend;
import com.torroria.ddgt.chat.ui.ChatActivity;
import com.torroria.ddgt.helper.LoginUserHelper;
import com.torroria.ddgt.module.main.mall.MallMainFragment;

import android.content.Intent;

import cn.torroria.mall.library.MallConfig;
import cn.torroria.mall.library.bean.ChatData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.torroria.ddgt.JobsTestSupport.resetBackendLoggedOut;
import static com.torroria.ddgt.JobsTestSupport.loggedIn;
import static com.torroria.ddgt.JobsTestSupport.waitFor;
import static com.torroria.ddgt.JobsTestSupport.tapText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The mall tab against the stand-in: its home, the IM login, a chat. */
@RunWith(RobolectricTestRunner.class)
public class MallJobsTest {

    Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = resetBackendLoggedOut();
        loggedIn(backend, "13900139000", "3");
    }

    static MallMainFragment home(MainActivity m) {
        for (Fragment f : m.getSupportFragmentManager().getFragments()) {
            if (f instanceof MallFragment) return (MallMainFragment) f.getChildFragmentManager().findFragmentByTag(MallMainFragment.TAG);
        }
        return null;
    }

    @Test
    public void mallHomeFilledAndImLoggedInThenAShopChat() throws Exception {
        MainActivity m = Robolectric.buildActivity(MainActivity.class).setup().get();
        m.findViewById(R.id.bottom_navigation_3).performClick();
        waitFor(() -> home(m) != null && home(m).getView() != null
                && ((RecyclerView) home(m).getView().findViewById(R.id.rc_tb_hot_goods)).getAdapter().getItemCount() == 3
                && ((RecyclerView) home(m).getView().findViewById(R.id.rc_tb_hot_shops)).getAdapter().getItemCount() == 2
                && "1".equals(Backend.text(backend.find("imAccounts", "userId", LoginUserHelper.getUserId()), "state")));
        View home = home(m).getView();
        assertEquals(3, ((RecyclerView) home.findViewById(R.id.rc_tb_hot_goods)).getAdapter().getItemCount());
        assertEquals(2, ((RecyclerView) home.findViewById(R.id.rc_tb_hot_shops)).getAdapter().getItemCount());
        // registered with the IM service, then logged in: a chat message can be sent
        assertEquals("1", Backend.text(backend.find("imAccounts", "userId", LoginUserHelper.getUserId()), "state"));
        // the truck tile navigates through ARouter, which App started (its path is served by no class)
        home.findViewById(R.id.ll_tb_mall_buy_car).performClick();

        // the mall asks its host for a shop chat, through the AuthProvider MainActivity gave MallConfig
        MallConfig.get().getBuilder().getAuth().chatMessage(new ChatData("shop_301", "顺达汽配"));
        Intent chat = StartJobsTest.next(m);
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        ChatActivity a = Robolectric.buildActivity(ChatActivity.class, chat).setup().get();
        assertNotNull(JobsTestSupport.find(a.getWindow().getDecorView(), "顺达汽配"));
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
