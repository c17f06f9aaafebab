/*
 * Runs the goods and car source jobs through the app's fragments and activities under Robolectric,
 * with a Backend answering the app's requests. setUp seeds an authenticated owner (role "4") and
 * driver (role "3"), grants location permissions and feeds one GPS location, which the tests
 * expect to put the driver in 北京市 and 1.2km from each published start. Tests switch identity with
 * loginAs, which writes only local login state, create sources through publish or by filling the
 * form, and pump the main looper with waitFor until a screen or a Backend row shows the result.
 * Robolectric does not launch started activities, so each intent is read with started() and passed
 * to open.
 */
package com.torroria.ddgt.module.source;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lorvelin.widget.recyclerview.adapter.CommonAdapter;
import com.torroria.ddgt.R;
import com.torroria.ddgt.backend.Backend;
import com.torroria.ddgt.db.AuthenticationDriverDb;
import com.torroria.ddgt.db.OwnerUserInfoDb;
import com.torroria.ddgt.helper.LoginUserHelper;
import com.torroria.ddgt.module.insurance.WarrantyDetailActivity;
import com.torroria.ddgt.module.insurance.WarrantyListActivity;
import com.torroria.ddgt.module.order.take_order.TakeOrderActivity;
import com.torroria.ddgt.module.source.industry_information.IndustryCenterActivity;
import com.torroria.ddgt.module.source.publish_goods.PublishGoodsActivity;
import com.torroria.ddgt.module.source.publish_goods.PublishGoodsFragment;
import com.torroria.ddgt.module.source.source_car.SourceCar1Fragment;
import com.torroria.ddgt.module.source.source_car_detail.SourceCarDetailActivity;
import com.torroria.ddgt.module.source.source_detail.SourceDetailActivity;
import com.torroria.ddgt.module.source.source_goods.SourceGoodsFragment;
import com.torroria.ddgt.module.source.source_goods_search.SourceGoodsSearchActivity;
import com.torroria.ddgt.module.source.source_record.SourceRecordActivity;
import com.torroria.ddgt.util.map.SearchActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static com.torroria.ddgt.JobsTestSupport.resetBackend;
import static com.torroria.ddgt.JobsTestSupport.type;
import static com.torroria.ddgt.JobsTestSupport.text;
import static com.torroria.ddgt.JobsTestSupport.findShown;
import static com.torroria.ddgt.JobsTestSupport.open;
import static com.torroria.ddgt.JobsTestSupport.seedUser;
import static com.torroria.ddgt.JobsTestSupport.post;
import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Goods and car sources through the app's screens against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SourceJobsTest {

    /**
     * The Backend from resetBackend; tests read and edit its rows directly.
     */
    Backend b;
    /**
     * Backend ids of the two accounts seeded in setUp.
     */
    String owner, driver;

    @Before
    public void setUp() throws Exception {
        b = resetBackend();
        // Both accounts exist before any test logs in, so loginAs can switch between them freely.
        owner = seed("13900000004", "4");
        driver = seed("13900000003", "3");
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        // This point lies about 0.50 km south and 1.06 km west of the start (116.41,39.91) that
        // publish sends; sqrt(0.50² + 1.06²) ≈ 1.17 km, matching the "1.2km" the lists are
        // expected to show.
        here.setLatitude(39.9055);
        here.setLongitude(116.3976);
        here.setTime(System.currentTimeMillis());
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        shadowOf(lm).simulateLocation(here);
    }

    // ---- helpers

    static void waitFor(Callable<Boolean> done) throws Exception {
        // Up to 500 rounds, each moving the main looper's clock 10 ms and sleeping 10 ms of real
        // time so work off the main thread can finish, which bounds the wait at about 5 seconds. A
        // final idle runs anything just posted, and the failure message carries the latest toast,
        // which usually says why a step stopped.
        for (int i = 0; i < 500 && !done.call(); i++) {
            shadowOf(getMainLooper()).idleFor(java.time.Duration.ofMillis(10));
            Thread.sleep(10);
        }
        shadowOf(getMainLooper()).idle();
        assertTrue("last toast: " + ShadowToast.getTextOfLatestToast(), done.call());
    }

    static void waitForToast(String text) throws Exception {
        // Compares with the latest toast only, so it passes at once if that text is already the
        // latest; a caller must make sure a different toast came before.
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** A registered and authenticated account (the reviewers' part done on the stand-in's row). */
    String seed(String tel, String role) throws Exception {
        // Every seeded account gets password "secret1"; the role picks which record is marked
        // authenticated, "cyz" for role "3" and "fbz" otherwise.
        seedUser(b, tel, "secret1", role);
        JsonObject u = b.userByTel(tel, role);
        JsonObject rec = u.getAsJsonObject("3".equals(role) ? "cyz" : "fbz");
        rec.addProperty("state", 3);
        rec.addProperty("carState", 3);
        rec.addProperty("name", "3".equals(role) ? "王师傅" : "李老板");
        // The plate set here is the text the detail, order and warranty screens are waited on or
        // checked against.
        rec.addProperty("license", "京A12345");
        rec.addProperty("carType", "厢式货车");
        rec.addProperty("carLoad", 20.0);
        // The wallet fields go on the user row itself, not on the role record.
        u.addProperty("walletBalance", 50000.0);
        u.addProperty("walletState", 1);
        // The user row's id, which loginAs and Backend.user both take.
        return Backend.text(u, "id");
    }

    static void loginAs(String id, String role, int state) {
        // Only local login state is written and no request is sent, so a test can jump between
        // owner and driver without a login round trip; the state argument lets a test act as not
        // yet authenticated, as publishChecksAndARefusedPublish does with 0.
        LoginUserHelper.setUserId(id);
        LoginUserHelper.changeUserPermission(role);
        if ("3".equals(role)) {
            AuthenticationDriverDb d = new AuthenticationDriverDb();
            d.setState(state);
            d.setMasterDriver(0);
            d.setName("王师傅");
            d.setLicense("京A12345");
            LoginUserHelper.saveDriverInfo(d);
        } else {
            OwnerUserInfoDb o = new OwnerUserInfoDb();
            o.setState(state);
            o.setName("李老板");
            LoginUserHelper.saveOwnerInfo(o);
        }
    }

    /** Publishes through the stand-in's endpoint (what the publish form sends); returns the source id. */
    String publish(String start, String arrive, int scope, String cyzId) throws Exception {
        // Carries the same fields the form sends, with publishScope and cyzId from the arguments;
        // every call uses the same start coordinates, goods, weight "30" and price "200".
        post(b, "ssd-simpapi/requirement/publishReqNewVersion1", "{\"fbzId\":\"" + owner + "\",\"startProvince\":\"" + start
                + "\",\"startLatitude\":\"(116.41,39.91)\",\"startAddress\":\"" + start + "\",\"startDistrict\":\"东城区\",\"arriveProvince\":\"" + arrive
                + "\",\"arriveAddress\":\"" + arrive + "\",\"arriveDistrict\":\"黄浦区\",\"goodsName\":\"化工原料\","
                + "\"goodsRealName\":\"甲醇\",\"carType\":\"厢式货车\",\"weight\":\"30\",\"price\":\"200\",\"deliverTime\":\"2027-01-05\","
                + "\"deliverPhone\":\"13911112222\",\"arrivePhone\":\"13933334444\",\"publishScope\":" + scope
                + ",\"cyzId\":\"" + cyzId + "\"}");
        // The id is read back from the table's first row rather than from the post's response.
        return Backend.text(b.table("sources").get(0), "id");
    }

    static FragmentActivity host(Fragment f) {
        // A plain AppCompatActivity hosts the fragment in android.R.id.content; commitNow attaches
        // it at once and the idle runs what its start posted.
        FragmentActivity a = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        shadowOf(getMainLooper()).idle();
        return a;
    }

    static Intent started() {
        // Read from the application's shadow, so it catches intents started from a fragment or any
        // open activity without naming which one.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static int count(View root, int rvId) {
        RecyclerView rv = root.findViewById(rvId);
        // Gives 0 while the list has no adapter yet, so waitFor can poll it before the first load
        // arrives.
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    static void tapInDialog(String label) {
        // Only the most recently created dialog is searched; assertNotNull fails with the label as
        // its message when that dialog shows no view with it.
        Dialog d = ShadowDialog.getLatestDialog();
        View v = findShown(d.getWindow().getDecorView(), label);
        assertNotNull(label, v);
        v.performClick();
        shadowOf(getMainLooper()).idle();
    }

    /** Waits for the picker to show (the loading dialog before it has no 确定) and confirms it. */
    static void confirmPicker() throws Exception {
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && findShown(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定") != null);
        tapInDialog("确定");
    }

    /** Fills the publish form the way a user does it, with the pickers and the address search. */
    static void fillForm(View v, String weight, String price) throws Exception {
        // Text fields are typed first; the pickers then follow in form order.
        type(v, R.id.et_load_goods_phone, "13911112222");
        type(v, R.id.et_unload_goods_phone, "13933334444");
        type(v, R.id.et_goods_weight, weight);
        type(v, R.id.et_freight_unit, price);
        type(v, R.id.et_goods_name, "甲醇");
        v.findViewById(R.id.select_goods_type_parent).performClick();
        confirmPicker();
        v.findViewById(R.id.select_car_type_parent).performClick();
        confirmPicker();
        v.findViewById(R.id.select_load_goods_time_parent).performClick();
        // The time picker is confirmed at once, without confirmPicker's wait.
        tapInDialog("确定");
        // Each address goes through a region picker and then the SearchActivity it starts;
        // pressing back leaves the search without choosing a result.
        for (int id : new int[]{R.id.load_goods_address_parent, R.id.unload_goods_address_parent}) {
            v.findViewById(id).performClick();
            confirmPicker();
            Intent search = started();
            assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
            SearchActivity s = open(SearchActivity.class, search);
            // The condition is true on its first call, so nothing is polled: this only idles the
            // looper once before the check and once after, flushing what the search screen posted.
            waitFor(() -> { shadowOf(getMainLooper()).idle(); return true; });
            s.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, null);
            shadowOf(getMainLooper()).idle();
        }
        // Only the unload address is checked, and only its leading "北京市 北京市 东城区" part.
        assertTrue(((TextView) v.findViewById(R.id.unload_goods_address)).getText().toString().startsWith("北京市 北京市 东城区"));
    }

    // ---- jobs

    @Test
    public void driverBrowsesGoodsSourcesFromHisCity() throws Exception {
        // Two sources starting in different provinces; with the driver located in 北京市 the list
        // shows one, and the region filter later swaps it for the other.
        publish("北京市", "上海市", 0, "");
        publish("四川省", "上海市", 0, "");
        loginAs(driver, "3", 3);
        FragmentActivity a = host(new SourceGoodsFragment());
        View v = a.findViewById(R.id.rv).getRootView();
        waitFor(() -> count(v, R.id.rv) == 1);
        // The row text holds the 1.2km distance from the simulated location, the car type, goods
        // and weight, the verified mark and the owner name from seed.
        assertTrue(text(v.findViewById(R.id.rv)).contains("|1.2km|厢式货车/甲醇/30吨|已认证|李老板"));
        // Loading the list also reports the driver's city to the Backend, stored as curCity on his
        // row.
        waitFor(() -> "北京市".equals(Backend.text(b.user(driver), "curCity")));
        RecyclerView top = v.findViewById(R.id.rcv_top);
        text(top);
        // The first top entry opens the region dialog; choosing 四川省 and then 不限 at the next level
        // selects the whole province.
        top.getChildAt(0).performClick();
        pickInList("四川省");
        pickInList("不限");
        waitFor(() -> text(v.findViewById(R.id.rv)).contains("四川省"));
        // Still one row, now the 四川省 source instead of the Beijing one.
        assertEquals(1, count(v, R.id.rv));
        assertTrue(text(top).contains("四川省"));
    }

    static ListView list(View v) {
        // Depth first: children are searched before v itself and the first ListView found wins;
        // null comes back when the tree holds none.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            ListView l = list(((ViewGroup) v).getChildAt(i));
            if (l != null) return l;
        }
        return v instanceof ListView ? (ListView) v : null;
    }

    /** Taps the named row of the list in the open dialog (the region picker's steps). */
    static void pickInList(String name) {
        shadowOf(getMainLooper()).idle();
        ListView l = list(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        // Clicks every row whose item equals name, so the adapter's items must be the plain
        // strings shown; a dialog without a ListView makes l null and the loop throws.
        for (int i = 0; i < l.getAdapter().getCount(); i++) {
            if (name.equals(l.getAdapter().getItem(i))) l.performItemClick(null, i, i);
        }
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void ownerBrowsesCarsOpensADriverAndPublishesToHim() throws Exception {
        // registerTime is set 10,800,000 ms (3 × 3600 × 1000) before now, which the car row is
        // expected to show as "3小时前".
        b.user(driver).addProperty("registerTime", System.currentTimeMillis() - 3 * 3600 * 1000L);
        loginAs(owner, "4", 3);
        FragmentActivity a = host(new SourceCar1Fragment());
        View v = a.findViewById(R.id.rv).getRootView();
        // The seeded driver is expected as the only car row.
        waitFor(() -> count(v, R.id.rv) == 1);
        RecyclerView rv = v.findViewById(R.id.rv);
        assertTrue(text(rv).contains("王师傅"));
        assertEquals("3小时前", ((TextView) rv.getChildAt(0).findViewById(R.id.tv_human_time)).getText().toString());
        rv.getChildAt(0).performClick();
        Intent detail = started();
        // The row's intent carries the driver's id as cyzId, which the detail screen loads by.
        assertEquals(driver, detail.getStringExtra("cyzId"));
        SourceCarDetailActivity d = open(SourceCarDetailActivity.class, detail);
        waitFor(() -> text(d.getWindow().getDecorView()).contains("京A12345"));
        // Publishing from the driver's detail page targets him: the stored source gets
        // publishScope "2" and his cyzId, against "0" when the form is opened on its own.
        d.findViewById(R.id.btn_save).performClick();
        PublishGoodsActivity p = open(PublishGoodsActivity.class, started());
        View form = p.findViewById(R.id.et_goods_weight).getRootView();
        fillForm(form, "30", "200");
        form.findViewById(R.id.btn).performClick();
        waitForToast("发布成功");
        JsonObject s = b.table("sources").get(0);
        assertEquals("2", Backend.text(s, "publishScope"));
        assertEquals(driver, Backend.text(s, "cyzId"));
        assertTrue(p.isFinishing());
    }

    @Test
    public void ownerPublishesAGoodsSource() throws Exception {
        loginAs(owner, "4", 3);
        // Opened with ("", 0); the stored publishScope is then "0".
        FragmentActivity a = host(PublishGoodsFragment.newInstance("", 0));
        View v = a.findViewById(R.id.et_goods_weight).getRootView();
        fillForm(v, "30", "200");
        v.findViewById(R.id.btn).performClick();
        waitForToast("发布成功");
        JsonObject s = b.table("sources").get(0);
        assertEquals("甲醇", Backend.text(s, "goodsRealName"));
        assertEquals("0", Backend.text(s, "publishScope"));
        // A successful publish clears the form, so the weight field reads empty.
        assertEquals("", ((EditText) v.findViewById(R.id.et_goods_weight)).getText().toString());
    }

    @Test
    public void driverSearchesByKeyword() throws Exception {
        publish("北京市", "上海市", 0, "");
        String id = publish("四川省", "上海市", 0, "");
        loginAs(driver, "3", 3);
        SourceGoodsSearchActivity a = Robolectric.buildActivity(SourceGoodsSearchActivity.class).setup().get();
        EditText et = a.findViewById(R.id.et_search);
        et.setText(id);
        // Sending IME_ACTION_SEARCH plays the keyboard's search key, with the source id as the
        // keyword.
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> count(a.getWindow().getDecorView(), R.id.rv) == 1);
        // The match shows the same 1.2km as the lists, since every published source has the same
        // start point.
        assertTrue(text(a.findViewById(R.id.rv)).contains("|1.2km|"));
    }

    @Test
    public void driverTakesAnOrderAndTheOwnerChoosesHim() throws Exception {
        String id = publish("北京市", "上海市", 0, "");
        loginAs(driver, "3", 3);
        SourceDetailActivity d = open(SourceDetailActivity.class, new Intent().putExtra("REQ_ID", id));
        waitFor(() -> text(d.getWindow().getDecorView()).contains("甲醇"));
        // The load phone from publish appears masked: first three digits, four stars, last four.
        assertTrue(text(d.getWindow().getDecorView()).contains("139****2222"));
        assertEquals("", ((TextView) d.findViewById(R.id.remark)).getText().toString());   // published without a remark
        d.findViewById(R.id.btn).performClick();
        TakeOrderActivity t = open(TakeOrderActivity.class, started());
        View v = t.getWindow().getDecorView();
        waitFor(() -> text(v).contains("京A12345"));
        type(v, R.id.et_load_weight, "40");
        shadowOf(getMainLooper()).idle();
        // Typing 40 is expected to be brought back to the source's weight of 30; replace(".0", "")
        // lets "30" and "30.0" both pass.
        assertEquals("30", ((EditText) v.findViewById(R.id.et_load_weight)).getText().toString().replace(".0", ""));
        type(v, R.id.et_load_weight, "10");
        // 10 at 200 each gives the order's payTotal of 10 × 200 = 2000.0 checked below.
        type(v, R.id.et_freight_unit, "200");
        assertEquals("保费：5.0元", ((TextView) v.findViewById(R.id.insurance_money)).getText().toString());
        // Ticking the empty-drive box and giving an insured phone makes the submit buy insurance
        // too, as the success toast states.
        v.findViewById(R.id.cb_insurance_empty_drive).performClick();
        type(v, R.id.insure_phone, "13900000003");
        shadowOf(getMainLooper()).idle();
        v.findViewById(R.id.btn).performClick();
        waitForToast("接单成功，保险购买成功");
        JsonObject bid = b.find("orders", "requirementId", id);
        assertEquals("2000.0", Backend.text(bid, "payTotal"));

        // the bought empty-drive insurance lists under 我的保单 and opens
        WarrantyListActivity w = open(WarrantyListActivity.class, new Intent());
        waitFor(() -> count(w.getWindow().getDecorView(), R.id.rv_main) == 1);
        assertTrue(text(w.findViewById(R.id.rv_main)).contains("空驶险"));
        ((RecyclerView) w.findViewById(R.id.rv_main)).getChildAt(0).performClick();
        WarrantyDetailActivity wd = open(WarrantyDetailActivity.class, started());
        // The warranty detail shows the order's id as its number, taken from the order row found
        // above.
        waitFor(() -> Backend.text(bid, "id").equals(((TextView) wd.findViewById(R.id.order_number)).getText().toString()));
        assertEquals("京A12345", ((TextView) wd.findViewById(R.id.plate_number)).getText().toString());
        assertEquals("示例保险公司", ((TextView) wd.findViewById(R.id.insurance_company)).getText().toString());

        // Back as the owner on the same source, the driver's bid appears with his name and the
        // "选他承运" action, which asks for confirmation in a dialog.
        loginAs(owner, "4", 3);
        SourceDetailActivity o = open(SourceDetailActivity.class, new Intent().putExtra("REQ_ID", id));
        waitFor(() -> text(o.getWindow().getDecorView()).contains("王师傅"));
        tapInView(o, "选他承运");
        tapInDialog("确定");
        // Choosing him sets the order row's orderState to "1" on the Backend, after which the page
        // offers "查看订单".
        waitFor(() -> "1".equals(Backend.text(bid, "orderState")));
        waitFor(() -> text(o.getWindow().getDecorView()).contains("查看订单"));
    }

    static void tapInView(Activity a, String label) {
        View v = findShown(a.getWindow().getDecorView(), label);
        assertNotNull(label, v);
        v.performClick();
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void ownerListsHisSourcesAndCancelsOne() throws Exception {
        // Eleven sources: the record list's first page shows 10 and the eleventh only after
        // load-more.
        for (int i = 0; i < 10; i++) publish("北京市", "上海市", 0, "");
        String id = publish("四川省", "上海市", 0, "");
        loginAs(owner, "4", 3);
        SourceRecordActivity r = Robolectric.buildActivity(SourceRecordActivity.class).setup().get();
        waitFor(() -> count(r.getWindow().getDecorView(), R.id.rv) == 10);
        RecyclerView rv = r.findViewById(R.id.rv);
        ((CommonAdapter<?>) rv.getAdapter()).onLoadMore(r.findViewById(R.id.refreshLayout));
        waitFor(() -> count(r.getWindow().getDecorView(), R.id.rv) == 11);
        SourceDetailActivity d = open(SourceDetailActivity.class, new Intent().putExtra("REQ_ID", id));
        // The top bar's right button exists only once the detail has loaded, so the test waits for
        // it before clicking.
        waitFor(() -> d.findViewById(R.id.topbar_right_id_1) != null);
        d.findViewById(R.id.topbar_right_id_1).performClick();
        shadowOf(getMainLooper()).idle();
        tapInDialog("取消货源");
        waitForToast("取消成功");
        // A cancelled source has state "2" on the Backend.
        assertEquals("2", Backend.text(b.find("sources", "id", id), "state"));
        // The record list, still open, drops back from 11 to 10 rows once the cancelled source
        // leaves it.
        waitFor(() -> count(r.getWindow().getDecorView(), R.id.rv) == 10);
    }

    @Test
    public void industryInformationListsQuotesAndCompanies() throws Exception {
        IndustryCenterActivity a = Robolectric.buildActivity(IndustryCenterActivity.class).setup().get();
        waitFor(() -> text(a.getWindow().getDecorView()).contains("甲醇"));
        android.support.v4.view.ViewPager vp = a.findViewById(R.id.viewPager);
        // Moves to the second page of the pager, whose company list is then waited for.
        vp.setCurrentItem(1);
        waitFor(() -> text(a.getWindow().getDecorView()).contains("成都蓉化物流有限公司"));
    }

    // ---- local checks and refusals

    @Test
    public void publishChecksAndARefusedPublish() throws Exception {
        // Local checks come in the order the toasts show: authentication, load phone, weight, load
        // point, freight cap, each correction exposing the next; they are read without waiting
        // because no request is made. Login state 0 fails the first one before any field is read.
        loginAs(owner, "4", 0);
        FragmentActivity a = host(PublishGoodsFragment.newInstance("", 0));
        View v = a.findViewById(R.id.et_goods_weight).getRootView();
        v.findViewById(R.id.btn).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals("您还未通过认证", ShadowToast.getTextOfLatestToast());
        loginAs(owner, "4", 3);
        // Ten digits, one fewer than the valid number typed later, so the phone format check
        // refuses it.
        type(v, R.id.et_load_goods_phone, "1391111222");
        v.findViewById(R.id.btn).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals("请输入正确的装货电话", ShadowToast.getTextOfLatestToast());
        type(v, R.id.et_load_goods_phone, "13911112222");
        type(v, R.id.et_unload_goods_phone, "13933334444");
        v.findViewById(R.id.btn).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals("请输入重量", ShadowToast.getTextOfLatestToast());
        type(v, R.id.et_goods_weight, "30");
        type(v, R.id.et_freight_unit, "200");
        v.findViewById(R.id.btn).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals("请选择装货点", ShadowToast.getTextOfLatestToast());
        // 401 × 200 = 80,200, over the 80,000 freight limit, so the full form is still refused
        // locally.
        fillForm(v, "401", "200");
        v.findViewById(R.id.btn).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals("单个货源总运费不能超过8万元，请重新输入！", ShadowToast.getTextOfLatestToast());
        // Local state still says authenticated while the Backend's fbz state becomes 2, so with 30
        // × 200 = 6,000 under the cap the publish passes every local check and is refused by the
        // server with the first check's text; waitForToast can tell it apart because the latest
        // toast was the freight message.
        b.user(owner).getAsJsonObject("fbz").addProperty("state", 2);
        type(v, R.id.et_goods_weight, "30");
        v.findViewById(R.id.btn).performClick();
        shadowOf(getMainLooper()).idle();
        waitForToast("您还未通过认证");
        // No refused attempt stored a source.
        assertTrue(b.table("sources").isEmpty());
    }

    @Test
    public void refusedLoadsShowTheirMessage() throws Exception {
        // Ids 99999 and 99998 are not the seeded accounts, so both loads come back refused and
        // each screen shows the server's message.
        loginAs("99999", "4", 3);
        open(SourceCarDetailActivity.class, new Intent().putExtra("cyzId", "99998"));
        waitForToast("司机不存在");
        SourceRecordActivity r = Robolectric.buildActivity(SourceRecordActivity.class).setup().get();
        waitFor(() -> text(r.findViewById(R.id.rv)).contains("服务器走丢了"));
    }

    @Test
    public void aSecondBidOnTheSameSourceIsRefused() throws Exception {
        String id = publish("北京市", "上海市", 0, "");
        loginAs(driver, "3", 3);
        // The same take-order flow runs twice on one source; the first pass waits for the order
        // row so the second submit reaches the Backend after the bid is recorded.
        for (int i = 0; i < 2; i++) {
            SourceDetailActivity d = open(SourceDetailActivity.class, new Intent().putExtra("REQ_ID", id));
            waitFor(() -> text(d.getWindow().getDecorView()).contains("甲醇"));
            d.findViewById(R.id.btn).performClick();
            TakeOrderActivity t = open(TakeOrderActivity.class, started());
            View v = t.getWindow().getDecorView();
            waitFor(() -> text(v).contains("京A12345"));
            type(v, R.id.et_load_weight, "5");
            type(v, R.id.et_freight_unit, "100");
            shadowOf(getMainLooper()).idle();
            v.findViewById(R.id.btn).performClick();
            if (i == 0) waitFor(() -> b.find("orders", "requirementId", id) != null);
        }
        // Only the second submit is refused, leaving exactly one order row for the source.
        waitForToast("您已抢过该货源");
        assertEquals(1, b.findAll("orders", "requirementId", id).size());
    }
}
