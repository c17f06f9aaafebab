/*
 * Tests the mall tab of MainActivity for a logged-in user, with activities opened through the
 * JobsTestSupport.Screens rule. mallHome logs in, opens MainActivity, taps the mall tab and waits
 * until the home fragment lists three hot goods. From there, a test taps views and follows either
 * the latest dialog, found through ShadowDialog, or the started activity, read with
 * StartJobsTest.next and opened through screens. mallHome sets the main field and started reads
 * it, so started works only after mallHome. Most checks compare the joined screen text from
 * text(), in which "|" separates the texts of views.
 */
package com.torroria.ddgt.module.main;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupMenu;

import com.google.gson.JsonObject;
import com.torroria.ddgt.JobsTestSupport;
import com.torroria.ddgt.R;
import com.torroria.ddgt.backend.Backend;
import com.torroria.ddgt.backend.MallRoutes;
import com.torroria.ddgt.chat.ui.ChatActivity;
import com.torroria.ddgt.helper.LoginUserHelper;
import com.torroria.ddgt.module.main.mall.MallMainFragment;

import android.content.Intent;

import cn.torroria.mall.library.ui.truck.TruckListActivity;
import cn.torroria.tbmall.library.activity.TbSearchActivity;
import cn.torroria.tbmall.library.activity.TbShopsMallMainActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.util.function.Supplier;

import static com.torroria.ddgt.JobsTestSupport.resetBackendLoggedOut;
import static com.torroria.ddgt.JobsTestSupport.loggedIn;
import static com.torroria.ddgt.JobsTestSupport.waitFor;
import static com.torroria.ddgt.JobsTestSupport.tapText;
import static com.torroria.ddgt.JobsTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The mall tab against the stand-in: its home, the IM login, its screens' lists, a chat with a seller. */
@RunWith(RobolectricTestRunner.class)
public class MallJobsTest {

    @Rule
    public final JobsTestSupport.Screens screens = new JobsTestSupport.Screens();

    Backend backend;
    /**
     * Set by mallHome; started and the chat test read the started intents from this activity.
     */
    MainActivity main;

    @Before
    public void setUp() {
        backend = resetBackendLoggedOut();
    }

    /**
     * Walks the children of the fragment in main_container, finds the first MallFragment, and
     * returns its child tagged MallMainFragment.TAG. It returns null until the tab exists, so
     * callers poll it inside waitFor.
     */
    static MallMainFragment home(MainActivity m) {
        // the tabs are the main fragment's children
        Fragment main = m.getSupportFragmentManager().findFragmentById(R.id.main_container);
        for (Fragment f : main.getChildFragmentManager().getFragments()) {
            if (f instanceof MallFragment) return (MallMainFragment) f.getChildFragmentManager().findFragmentByTag(MallMainFragment.TAG);
        }
        return null;
    }

    /** The 商城 tab of a user of this role, once its home has loaded. */
    View mallHome(String role) throws Exception {
        // Role "3" is the driver role, the one the driver button sets in StartJobsTest; "4" is
        // used for the goods-owner test.
        loggedIn(backend, "13900139000", role);
        MainActivity m = main = screens.open(MainActivity.class, null);
        m.findViewById(R.id.bottom_navigation_3).performClick();
        // home(m) is called again on every poll because the fragment and its view appear later.
        // Three hot goods is the count the test treats as a loaded home.
        waitFor(() -> home(m) != null && home(m).getView() != null
                && ((RecyclerView) home(m).getView().findViewById(R.id.rc_tb_hot_goods)).getAdapter().getItemCount() == 3);
        return home(m).getView();
    }

    /** The view root gives, once it shows this text (the texts on screen joined by "|"). */
    static View showing(Supplier<View> root, String text) throws Exception {
        waitFor(() -> root.get() != null && text(root.get()).contains(text));
        assertTrue(text(root.get()), text(root.get()).contains(text));
        return root.get();
    }

    static View dialogShowing(String text) throws Exception {
        // Gives the latest dialog's window view, or null before any dialog has been shown.
        return showing(() -> ShadowDialog.getLatestDialog() == null ? null : ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
    }

    /** Opens the activity started last, once it shows this text. */
    View started(Class<?> type, String text) throws Exception {
        // Waits for the intent main started last and checks its class before building that
        // activity.
        Intent i = StartJobsTest.next(main);
        assertEquals(type.getName(), i.getComponent().getClassName());
        // asSubclass fails at once if type is not an Activity.
        android.app.Activity a = screens.open(type.asSubclass(android.app.Activity.class), i);
        return showing(() -> a.getWindow().getDecorView(), text);
    }

    @Test
    public void mallHomeFilledAndImLoggedInThenAProductsSellerChat() throws Exception {
        View home = mallHome("3");
        // Waits for both the two hot shops and the IM account row's state to become "1"; the two
        // happen independently.
        waitFor(() -> ((RecyclerView) home.findViewById(R.id.rc_tb_hot_shops)).getAdapter().getItemCount() == 2
                && "1".equals(Backend.text(backend.find("imAccounts", "userId", LoginUserHelper.getUserId()), "state")));
        assertEquals(2, ((RecyclerView) home.findViewById(R.id.rc_tb_hot_shops)).getAdapter().getItemCount());
        // registered with the IM service, then logged in: a chat message can be sent
        assertEquals("1", Backend.text(backend.find("imAccounts", "userId", LoginUserHelper.getUserId()), "state"));

        // a hot good opens its product; 联系卖家 asks the host for a chat with its shop
        assertTrue(text(home).contains("柴油滤清器|"));
        // Tapping a hot good shows its product in a dialog.
        tapText(home, "柴油滤清器");
        // The newlines are inside one view's text: name, price and shop.
        tapText(dialogShowing("柴油滤清器\n¥85.50\n顺达汽配|"), "联系卖家");
        Intent chat = StartJobsTest.next(main);
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        ChatActivity a = screens.open(ChatActivity.class, chat);
        // JobsTestSupport.find looks views up by text; the find calls below are this class's
        // version, which looks them up by type.
        assertNotNull(JobsTestSupport.find(a.getWindow().getDecorView(), "顺达汽配"));
        ListView list = find(a.getWindow().getDecorView(), ListView.class);
        EditText input = find(a.getWindow().getDecorView(), EditText.class);
        input.setText("有货吗");
        tapText(a.getWindow().getDecorView(), "发送");
        input.setText("今天能发货吗");
        tapText(a.getWindow().getDecorView(), "发送");
        // Both sends show up as two list items.
        waitFor(() -> list.getAdapter().getCount() == 2);
        // Each item ends with ": " and the message, so only the ending is compared.
        assertTrue(String.valueOf(list.getAdapter().getItem(0)).endsWith(": 有货吗"));
        assertTrue(String.valueOf(list.getAdapter().getItem(1)).endsWith(": 今天能发货吗"));
    }

    @Test
    public void ownersTruckListIsCheapestFirstAndOpensTheTruck() throws Exception {
        View home = mallHome("4");
        home.findViewById(R.id.ll_tb_mall_buy_car).performClick();
        // The expected text puts ¥298000.00 before ¥356000.00, which is the cheapest-first order.
        View trucks = started(TruckListActivity.class, "|东风天龙危化品运输车 ¥298000.00|解放J6P牵引车 ¥356000.00|");
        assertTrue(text(trucks).contains("卡车比价采购|"));
        tapText(trucks, "东风天龙危化品运输车 ¥298000.00");
        // Tapping a truck shows its details in a dialog: name, price and seller.
        dialogShowing("东风天龙危化品运输车\n¥298000.00\n恒通汽贸|");
    }

    @Test
    public void goodsTypesListTheirGoodsWhichOpenTheProduct() throws Exception {
        View home = mallHome("3");
        home.findViewById(R.id.tv_goods_type).performClick();
        tapText(dialogShowing("|汽车配件|车辆养护|"), "车辆养护");
        // Lists only the goods of the chosen type; the next line checks that a good from the home
        // list is absent.
        View goods = dialogShowing("|车用尿素10L ¥45.00|机油5L ¥268.00|");
        assertFalse(text(goods).contains("柴油滤清器"));
        tapText(goods, "机油5L ¥268.00");
        dialogShowing("机油5L\n¥268.00\n顺达汽配|");
    }

    @Test
    public void aMallListThatFailsToLoadSaysSo() throws Exception {
        View home = mallHome("3");
        // Makes the goods-types route answer 500 with an empty JSON body.
        backend.route("ylhmall/goods/types", r -> new Backend.Reply(500, "application/json; charset=utf-8", "{}".getBytes("UTF-8")));
        try {
            home.findViewById(R.id.tv_goods_type).performClick();
            dialogShowing("加载失败");
        } finally {
            // Registers the normal mall routes again even if the dialog check fails.
            new MallRoutes().register(backend);
        }
    }

    @Test
    public void shopSearchByKeywordThenTheShopWithItsGoods() throws Exception {
        View home = mallHome("3");
        home.findViewById(R.id.lv_shops_all_serch).performClick();
        View search = started(TbSearchActivity.class, "|顺达汽配|恒通汽贸|");
        find(search, EditText.class).setText("顺达");
        tapText(search, "搜索");
        // Waits for the other shop to disappear, because the unfiltered list showed it at first.
        waitFor(() -> !text(search).contains("恒通汽贸"));
        assertTrue(text(search).contains("|顺达汽配|"));
        assertFalse(text(search).contains("恒通汽贸"));
        tapText(search, "顺达汽配");
        View shop = started(TbShopsMallMainActivity.class, "|柴油滤清器 ¥85.50|车用尿素10L ¥45.00|机油5L ¥268.00|");
        assertTrue(text(shop).contains("顺达汽配|"));
        // A good from the other shop must not be listed.
        assertFalse(text(shop).contains("全钢子午线轮胎"));
    }

    @Test
    public void jobPostsAnEmptyCartAndTheUsersOwnMallOrders() throws Exception {
        View home = mallHome("3");
        home.findViewById(R.id.ll_driver_recruit).performClick();
        dialogShowing("|危化品运输司机 9000-12000元/月\n顺达物流|押运员 6000-8000元/月\n恒通汽贸|");

        home.findViewById(R.id.tv_car_to_go).performClick();
        // The cart is checked with no cart rows seeded.
        dialogShowing("购物车|购物车是空的|");

        // One order belongs to the logged-in user and one to another user; only the first may be
        // listed.
        backend.table("mallOrders").add(order(LoginUserHelper.getUserId(), "中石化油卡", "100.00", "1"));
        backend.table("mallOrders").add(order("someone-else", "机油5L", "268.00", "0"));
        home.findViewById(R.id.img_msg).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // Calls the popup menu's listener directly with the action_mine item, as tapping that menu
        // entry would.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.action_mine));
        View mine = dialogShowing("|中石化油卡 ×1 ¥100.00 已付款|");
        assertFalse(text(mine).contains("机油5L"));
    }

    /**
     * Builds a mallOrders row. number is always 1, which shows as "×1". orderNo comes from the
     * goods name's hashCode, so two orders with the same goods name share an orderNo. createTime
     * is the current time.
     */
    static JsonObject order(String userId, String goodsName, String totalPrice, String payState) {
        JsonObject o = new JsonObject();
        o.addProperty("orderNo", "M" + goodsName.hashCode());
        o.addProperty("userId", userId);
        o.addProperty("goodsName", goodsName);
        o.addProperty("number", 1);
        o.addProperty("totalPrice", totalPrice);
        o.addProperty("payState", payState);
        o.addProperty("createTime", System.currentTimeMillis());
        return o;
    }

    /**
     * Searches depth-first in child order, counting the root itself. It returns the first view of
     * the given type, or null if there is none.
     */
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
