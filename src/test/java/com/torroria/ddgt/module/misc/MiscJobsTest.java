/*
 * Covers the message center, comments, co-driver binding, policies, service providers, bids,
 * often-run routes and loans against a Backend object. setUp resets the backend, adds user DRIVER
 * with an empty cyz object, and sets that id and role "3" in LoginUserHelper without a login
 * request. The helpers add rows to backend tables before a screen opens. rows, rowOf and count
 * then read the RecyclerViews, and rows and rowOf see only the rows that are laid out. Lists
 * inside ViewPager tabs are reached with tabList by fragment class and argument value. Most checks
 * wait for the screen and then assert again so a failure shows the values.
 */
package com.torroria.ddgt.module.misc;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lorsalix.apollo.core.Apollo;
import com.lorvelin.util.EventBusUtil;
import com.lorvelin.widget.recyclerview.adapter.WrapperAdapter;
import com.torroria.ddgt.JobsTestSupport;
import com.torroria.ddgt.R;
import com.torroria.ddgt.backend.Backend;
import com.torroria.ddgt.backend.OrderRoutes;
import com.torroria.ddgt.db.AuthenticationDriverDb;
import com.torroria.ddgt.event.AuthSelectPlateNumberEvent;
import com.torroria.ddgt.helper.LoginUserHelper;
import com.torroria.ddgt.module.carriage_apply.CarriageApplyActivity;
import com.torroria.ddgt.module.carriage_apply.CarriageApplyDetailActivity;
import com.torroria.ddgt.module.carriage_apply.CarriageApplyListFragment;
import com.torroria.ddgt.module.comment.CommentManageActivity;
import com.torroria.ddgt.module.comment.CommentManageListFragment;
import com.torroria.ddgt.module.driver.MyDriverListActivity;
import com.torroria.ddgt.module.insurance.WarrantyDetailActivity;
import com.torroria.ddgt.module.insurance.WarrantyListActivity;
import com.torroria.ddgt.module.loan.LoanInputActivity;
import com.torroria.ddgt.module.loan.LoanMainActivity;
import com.torroria.ddgt.module.message_center.MessageCenterActivity;
import com.torroria.ddgt.module.message_center.MessageCenterListFragment;
import com.torroria.ddgt.module.often_run_route.OftenRunRouteActivity;
import com.torroria.ddgt.module.order.driver.OrderDriverDetailActivity;
import com.torroria.ddgt.module.service.ServiceMainActivity;

import cn.torroria.widget.picker.library.RegionPickerDialogFragment;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.torroria.ddgt.JobsTestSupport.resetBackend;
import static com.torroria.ddgt.JobsTestSupport.waitFor;
import static com.torroria.ddgt.JobsTestSupport.waitForToast;
import static com.torroria.ddgt.JobsTestSupport.click;
import static com.torroria.ddgt.JobsTestSupport.text;
import static com.torroria.ddgt.JobsTestSupport.find;
import static com.torroria.ddgt.JobsTestSupport.tapInDialog;
import static com.torroria.ddgt.JobsTestSupport.tabList;
import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Messages, comments, my drivers, policies, services, bids, often-run routes and loan against the stand-in, with their local checks. */
@RunWith(RobolectricTestRunner.class)
public class MiscJobsTest {

    /**
     * Ids used as userId, cyzId and fbzId in the seeded rows.
     */
    static final String DRIVER = "601", OWNER = "602";
    Backend backend;

    @Before
    public void setUp() {
        // Unlike the other test classes, this uses resetBackend; the session is set below directly
        // by id and role.
        backend = resetBackend();
        JsonObject u = new JsonObject();
        u.addProperty("id", DRIVER);
        u.addProperty("tel", "13900000601");
        // An empty cyz object gives DRIVER a driver profile with no fields set.
        u.add("cyz", new JsonObject());
        backend.table("users").add(u);
        LoginUserHelper.setUserId(DRIVER);
        LoginUserHelper.changeUserPermission("3");
    }

    /** The row of the list that shows the text t, or null. */
    static View rowOf(RecyclerView rv, String t) {
        // Only looks at attached children, so a row scrolled out of view is not found; returns the
        // first match.
        for (int i = 0; i < rv.getChildCount(); i++) if (find(rv.getChildAt(i), t) != null) return rv.getChildAt(i);
        return null;
    }

    @Rule
    public final JobsTestSupport.Screens screens = new JobsTestSupport.Screens();

    /**
     * Returns 0 while the list or its adapter is missing, so waitFor lambdas can call it before a
     * tab has been built.
     */
    static int count(RecyclerView rv) {
        return rv == null || rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    /** The texts of view id in the rows the list shows. */
    static List<String> rows(RecyclerView rv, int id) {
        List<String> out = new ArrayList<>();
        for (int i = 0; rv != null && i < rv.getChildCount(); i++) {
            TextView t = rv.getChildAt(i).findViewById(id);
            if (t != null) out.add(t.getText().toString());
        }
        return out;
    }

    /**
     * Rows with flag 1 come from 货源助手 and all others from 系统. Each starts with state 0, and the
     * row is returned so a test can watch the backend change that same object.
     */
    JsonObject message(int flag, String time, String content, Integer operateType, String orderId) {
        JsonObject m = new JsonObject();
        m.addProperty("id", backend.newId());
        m.addProperty("userId", DRIVER);
        m.addProperty("flag", flag);
        m.addProperty("state", 0);
        m.addProperty("fromWho", flag == 1 ? "货源助手" : "系统");
        m.addProperty("content", content);
        m.addProperty("sendTime", time);
        JsonObject op = new JsonObject();
        op.addProperty("operateType", operateType);
        op.addProperty("orderId", orderId);
        m.add("message", op);
        backend.table("messages").add(m);
        return m;
    }

    @Test
    public void messagesPageMarkReadAndOpenTheOrderTheyName() throws Exception {
        // Adds 21 messages with flag 1 (i from 10 to 30), and the next line adds one more, giving
        // 22 in that tab.
        for (int i = 10; i < 31; i++) message(1, "2026-12-01 10:00:" + i, "货源" + i, null, null);
        JsonObject order = message(1, "2026-12-02 08:00:00", "您的订单已中标", 2, "77");
        message(0, "2026-12-01 09:00:00", "系统维护通知", null, null);
        MessageCenterActivity a = screens.open(MessageCenterActivity.class, new Intent());
        Class<?> tab = MessageCenterListFragment.class;
        // The first page shows 20 rows; the load-more call below brings the total to 22.
        waitFor(() -> count(tabList(a, tab, "FLAG", 1)) == 20);
        RecyclerView rv = tabList(a, tab, "FLAG", 1);
        assertEquals(20, count(rv));
        ((WrapperAdapter<?>) rv.getAdapter()).onLoadMore(null);
        waitFor(() -> count(rv) == 22);
        assertEquals(22, count(rv));
        ((ViewPager) a.findViewById(R.id.viewPager)).setCurrentItem(1);
        List<String> sys = Arrays.asList("系统维护通知");
        waitFor(() -> sys.equals(rows(tabList(a, tab, "FLAG", 0), R.id.content)));
        assertEquals(sys, rows(tabList(a, tab, "FLAG", 0), R.id.content));
        ((ViewPager) a.findViewById(R.id.viewPager)).setCurrentItem(0);
        // Going back to page 0 and idling lets the flag-1 list lay out again before its rows are
        // read.
        shadowOf(getMainLooper()).idle();

        // The 12-02 message is newer than all the 12-01 ones, so it is the first row.
        assertEquals("您的订单已中标", rows(rv, R.id.content).get(0));
        click(rv.getChildAt(0));
        // Opening the message sets the returned row's state to 1.
        waitFor(() -> order.get("state").getAsInt() == 1);
        assertEquals(1, order.get("state").getAsInt());
        // The detail is shown inside this activity's container, not in a new activity.
        View detail = a.findViewById(R.id.ActivityContainerId);
        waitFor(() -> find(detail, "2026-12-02 08:00:00") != null);
        View btn = find(detail, "查看详情");
        assertEquals(View.VISIBLE, btn.getVisibility());
        click(btn);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(OrderDriverDetailActivity.class.getName(), next.getComponent().getClassName());
        // The message's orderId "77" is passed on as the bidId extra.
        assertEquals("77", next.getStringExtra("bidId"));
    }

    /**
     * Each comment is tied to a new order added for DRIVER and OWNER with state 4.
     */
    void comment(String from, String content, double score, long time) {
        JsonObject c = new JsonObject();
        c.addProperty("id", backend.newId());
        c.addProperty("orderId", Backend.text(OrderRoutes.addOrder(backend, DRIVER, OWNER, 4), "id"));
        c.addProperty("cyzId", DRIVER);
        c.addProperty("fbzId", OWNER);
        c.addProperty("from", from);
        c.addProperty("content", content);
        c.addProperty("score", score);
        c.addProperty("createTime", time);
        backend.table("comments").add(c);
    }

    @Test
    public void commentsAboutMeAndByMeNewestFirst() throws Exception {
        JsonObject owner = new JsonObject();
        owner.addProperty("id", OWNER);
        owner.add("fbz", new JsonObject());
        owner.getAsJsonObject("fbz").addProperty("name", "王老板");
        backend.table("users").add(owner);
        // "fbz" comments are about the driver; the "cyz" one is listed in the driver's own tab.
        comment("fbz", "装货很快", 5, 1600000000000L);
        comment("fbz", "", 3.2, 1700000000000L);
        comment("cyz", "付款及时", 4, 1650000000000L);
        CommentManageActivity a = screens.open(CommentManageActivity.class, new Intent());
        Class<?> tab = CommentManageListFragment.class;
        // Newest first among the fbz comments: time 1.7e12 with empty content, shown as 暂无评价,
        // comes before 1.6e12.
        List<String> about = Arrays.asList("暂无评价", "装货很快");
        waitFor(() -> about.equals(rows(tabList(a, tab, "FROM_ME", false), R.id.content)));
        assertEquals(about, rows(tabList(a, tab, "FROM_ME", false), R.id.content));
        assertEquals(Arrays.asList("王老板", "王老板"), rows(tabList(a, tab, "FROM_ME", false), R.id.name));
        // The label comes from the order addOrder created: its two cities and its goods.
        assertEquals("上海市-杭州市 化工", rows(tabList(a, tab, "FROM_ME", false), R.id.label).get(0));
        ((ViewPager) a.findViewById(R.id.viewPager)).setCurrentItem(1);
        List<String> mine = Arrays.asList("付款及时");
        waitFor(() -> mine.equals(rows(tabList(a, tab, "FROM_ME", true), R.id.content)));
        assertEquals(mine, rows(tabList(a, tab, "FROM_ME", true), R.id.content));
    }

    /**
     * tel is "139000" followed by the id, for example "139000603". Only a main driver (master 1)
     * has the license "沪A88888".
     */
    JsonObject driverUser(String id, String name, int master) {
        JsonObject u = new JsonObject(), d = new JsonObject();
        u.addProperty("id", id);
        d.addProperty("name", name);
        d.addProperty("tel", "139000" + id);
        d.addProperty("masterDriver", master);
        d.addProperty("license", master == 1 ? "沪A88888" : "");
        u.add("cyz", d);
        backend.table("users").add(u);
        return u;
    }

    /** Logs in as the driver with the given role, as the app keeps it after loading the profile. */
    static void actAs(String id, int master) {
        LoginUserHelper.setUserId(id);
        AuthenticationDriverDb db = new AuthenticationDriverDb();
        db.setId(id);
        db.setMasterDriver(master);
        LoginUserHelper.saveDriverInfo(db);
    }

    @Test
    public void subDriversApplyAndTheMainDriverAcceptsRejectsAndUnbinds() throws Exception {
        // Clears users so that only the three drivers below exist.
        backend.table("users").clear();
        driverUser(DRIVER, "副驾乙", 0);
        driverUser("603", "主驾甲", 1);
        driverUser("604", "副驾丙", 0);
        actAs(DRIVER, 0);
        MyDriverListActivity sub = screens.open(MyDriverListActivity.class, new Intent());
        View apply = sub.findViewById(R.id.btn); // found before the rows, which have buttons of that id too
        click(apply);
        // Without a chosen plate, the apply button stops with a toast.
        assertEquals("请选择需要绑定的车牌号", ShadowToast.getTextOfLatestToast());
        // Posts the plate event a plate picker would send; the idle below delivers it on the main
        // looper.
        EventBusUtil.post(new AuthSelectPlateNumberEvent("沪A88888"));
        shadowOf(getMainLooper()).idle();
        click(apply);
        waitForToast("申请成功");
        RecyclerView subRv = sub.findViewById(R.id.rv);
        waitFor(() -> rows(subRv, R.id.status).contains("已申请"));
        // The row shown is 主驾甲, the main driver whose license is the plate that was posted.
        assertEquals(Arrays.asList("主驾甲"), rows(subRv, R.id.user_name));
        // The same open screen is reused as user 604; the plate is still selected, so a second
        // binding row is made.
        actAs("604", 0);
        click(apply);
        waitFor(() -> backend.table("bindings").size() == 2);

        actAs("603", 1);
        MyDriverListActivity main = screens.open(MyDriverListActivity.class, new Intent());
        RecyclerView rv = main.findViewById(R.id.rv);
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(300)); // the first load is posted 300 ms later
        waitFor(() -> rowOf(rv, "副驾丙") != null);
        // On a pending row, btn accepts the application and btn2 rejects it.
        click(rowOf(rv, "副驾乙").findViewById(R.id.btn));
        tapInDialog("立即绑定");
        waitForToast("绑定成功");
        // After acceptance, the same button turns into the unbind button.
        waitFor(() -> "解除绑定".equals(((TextView) rowOf(rv, "副驾乙").findViewById(R.id.btn)).getText().toString()));
        click(rowOf(rv, "副驾丙").findViewById(R.id.btn2));
        tapInDialog("立即拒绝");
        waitForToast("拒绝成功");
        waitFor(() -> rows(rv, R.id.status).contains("已拒绝"));
        // The rejected binding is kept in the backend with applyState 3.
        assertEquals(3, backend.find("bindings", "copilotCyzId", "604").get("applyState").getAsInt());
        click(rowOf(rv, "副驾乙").findViewById(R.id.btn));
        tapInDialog("立即解除");
        waitForToast("解绑成功");
        waitFor(() -> rowOf(rv, "副驾乙") == null);
        // Unbinding removes DRIVER's binding row completely.
        assertEquals(null, backend.find("bindings", "copilotCyzId", DRIVER));
    }

    void policy(String no, String type, String typeDes, String state, String stateDes) {
        JsonObject p = new JsonObject();
        p.addProperty("orderid", backend.newId());
        p.addProperty("userId", DRIVER);
        p.addProperty("type", type);
        p.addProperty("typeDes", typeDes);
        p.addProperty("state", state);
        p.addProperty("stateDes", stateDes);
        p.addProperty("applyPolicyNo", no);
        p.addProperty("licensePlate", "沪A88888");
        p.addProperty("totalActualPremium", "30");
        p.addProperty("totalInsuredAmount", "500000");
        p.addProperty("appliName", "平安保险");
        p.addProperty("insuranceBeginDate", "2026-12-01");
        p.addProperty("insuranceEndDate", "2026-12-31");
        backend.table("policies").add(p);
    }

    @Test
    @Config(qualifiers = "h800dp") // a phone tall enough for the whole filter drawer
    public void policiesPageFilterAndOpenTheirDetail() throws Exception {
        // Adds 11 policies with type "3", and one more below, so 12 in all; the first page shows
        // 10.
        for (int i = 0; i < 11; i++) policy("P" + (100 + i), "3", "驾乘险", "1", "投保成功");
        policy("P200", "0", "货运险", "0", "等待投保");
        WarrantyListActivity a = screens.open(WarrantyListActivity.class, new Intent());
        RecyclerView rv = a.findViewById(R.id.rv_main);
        waitFor(() -> count(rv) == 10);
        assertEquals(10, count(rv));
        ((WrapperAdapter<?>) rv.getAdapter()).onLoadMore(null);
        waitFor(() -> count(rv) == 12);
        assertEquals(12, count(rv));

        // Opens the filter drawer; the taller qualifier keeps its lists and button on screen.
        click(a.findViewById(R.id.tv_right));
        click(rowOf(a.findViewById(R.id.rv_type), "货运险"));
        click(rowOf(a.findViewById(R.id.rv_state), "等待投保"));
        click(a.findViewById(R.id.btn));
        // Only P200 matches both the type and the state filters.
        waitFor(() -> count(rv) == 1 && rows(rv, R.id.tv_warranty_num).contains("P200"));
        assertEquals(Arrays.asList("P200"), rows(rv, R.id.tv_warranty_num));

        click(rv.getChildAt(0));
        // The detail is built from the intent the row click started.
        WarrantyDetailActivity d = screens.open(WarrantyDetailActivity.class, shadowOf(a).getNextStartedActivity());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(200)); // the load is posted 200 ms later
        waitFor(() -> "P200".equals(text(d, R.id.tv_insurance_num)));
        assertEquals("等待投保", text(d, R.id.tv_order_status));
        assertEquals("平安保险", text(d, R.id.insurance_company));
        // The parent's text joins label and value with "|", giving "保费|30|".
        assertEquals("保费|30|", text((View) d.findViewById(R.id.insurance_money).getParent()));
        assertEquals("保额|500000|", text((View) d.findViewById(R.id.tv_insurance_pay).getParent()));
        // The bottom bar stays hidden for this policy.
        assertEquals(View.GONE, d.findViewById(R.id.bottom_parent).getVisibility());
    }

    @Test
    public void providersOfAMenuCategoryAreListedAndDialled() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // start launches through the application context, so the intent is read from the
        // application's shadow.
        ServiceMainActivity.start(app, 1, "ETC办理");
        Activity a = screens.open(ServiceMainActivity.class, shadowOf(app).getNextStartedActivity());
        RecyclerView rv = a.findViewById(R.id.rv);
        List<String> names = Arrays.asList("速通ETC服务站", "畅行卡务");
        waitFor(() -> names.equals(rows(rv, R.id.tv_name)));
        assertEquals(names, rows(rv, R.id.tv_name));
        assertEquals("上海市嘉定区曹安公路2000号", rows(rv, R.id.tv_address).get(0));
        click(rv.getChildAt(0).findViewById(R.id.call));
        Intent dial = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The first provider's phone is dialled with ACTION_DIAL, which opens the dialler without
        // placing a call.
        assertEquals("tel:02169991234", dial.getDataString());
        click(rv.getChildAt(1).findViewById(R.id.call));
        // The second provider has no phone, so a toast is shown instead of a dial intent.
        assertEquals("该商家还没有添加电话信息", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void bidsListByTabAndOpenTheDriversOrder() throws Exception {
        // addOrder returns the stored row, so the fields set below change what the backend serves.
        JsonObject won = OrderRoutes.addOrder(backend, DRIVER, OWNER, 1);
        won.addProperty("goodsName", "钢材");
        won.addProperty("fbzTel", "13900000602");
        won.addProperty("deliverTime", "2027-01-05"); // as a bid copies it from the published source
        JsonObject open = OrderRoutes.addOrder(backend, DRIVER, OWNER, 0);
        open.addProperty("arriveDistrict", "西湖区");
        CarriageApplyActivity a = screens.open(CarriageApplyActivity.class, new Intent());
        Class<?> tab = CarriageApplyListFragment.class;
        // The tab with POSITION 1 lists both orders; 化工 comes from the order whose goods were not
        // set here.
        List<String> all = Arrays.asList("化工", "钢材");
        waitFor(() -> all.equals(rows(tabList(a, tab, "POSITION", 1), R.id.tv_goods)));
        RecyclerView rv = tabList(a, tab, "POSITION", 1);
        assertEquals(all, rows(rv, R.id.tv_goods));
        // The row's end address is the order's city followed by the district set above.
        assertEquals("杭州市西湖区", rows(rv, R.id.tv_end_address).get(0));
        ((ViewPager) a.findViewById(R.id.viewPager)).setCurrentItem(1);
        // The tab with POSITION 2 lists only the order added with state 1, shown as 已中标.
        waitFor(() -> Arrays.asList("钢材").equals(rows(tabList(a, tab, "POSITION", 2), R.id.tv_goods)));
        assertEquals(Arrays.asList("已中标"), rows(tabList(a, tab, "POSITION", 2), R.id.tv_status));

        click(tabList(a, tab, "POSITION", 2).getChildAt(0));
        Activity d = screens.open(CarriageApplyDetailActivity.class, shadowOf(a).getNextStartedActivity());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(300)); // the load is posted 300 ms later
        waitFor(() -> "杭州市".equals(text(d, R.id.arrive_city)));
        assertEquals("已中标", text(d, R.id.status));
        // The date-only deliverTime is shown with " 00:00:00" added.
        assertEquals("2027-01-05 00:00:00", text(d, R.id.load_date));
        click(d.findViewById(R.id.btnLeft));
        Intent next = shadowOf(d).getNextStartedActivity();
        assertEquals(OrderDriverDetailActivity.class.getName(), next.getComponent().getClassName());
        // The order's id is passed as the bidId extra.
        assertEquals(Backend.text(won, "id"), next.getStringExtra("bidId"));
        click(d.findViewById(R.id.btnRight));
        tapInDialog("确定");
        // The call button asks for confirmation, then dials the owner's fbzTel.
        assertEquals("tel:13900000602", shadowOf(d).getNextStartedActivity().getDataString());
    }

    @Test
    public void routesAreAddedPickedSavedAndDeleted() throws Exception {
        // The controller is kept so the screen can be destroyed later in this test.
        ActivityController<OftenRunRouteActivity> controller = Robolectric.buildActivity(OftenRunRouteActivity.class).setup();
        OftenRunRouteActivity a = controller.get();
        RecyclerView rv = a.findViewById(R.id.rv);
        // Adds an empty route at index 0; its start is set directly on the list data.
        click(a.findViewById(R.id.btn_add));
        a.getListData().get(0).setStartAddress("上海市");
        click(a.findViewById(R.id.btn));
        // Saving without a destination stops with a local toast.
        assertEquals("请选择目的地", ShadowToast.getTextOfLatestToast());

        a.selectAddress(0, false);
        // Sends the region result on the key the screen listens to, as the picker would after
        // selectAddress(0, false).
        Apollo.emit("OftenRunRouteActivity", new RegionPickerDialogFragment.RegionResult("浙江省", "杭州市", "西湖区"));
        waitFor(() -> "杭州市".equals(a.getListData().get(0).getArriveAddress()));
        click(a.findViewById(R.id.btn));
        waitForToast("路线保存成功");
        assertEquals(1, backend.findAll("routes", "cyzId", DRIVER).size());
        // The district is stored under the lower-case key arrivedistrict.
        assertEquals("西湖区", Backend.text(backend.table("routes").get(0), "arrivedistrict"));
        // once the screen is destroyed its binder is undone: a later pick reaches nothing
        Object row = a.getListData().get(0);
        controller.destroy();
        Apollo.emit("OftenRunRouteActivity", new RegionPickerDialogFragment.RegionResult("江苏省", "南京市", "玄武区"));
        // The pause gives any delivery off the main thread time to happen before the main looper
        // is idled.
        Thread.sleep(100);
        shadowOf(getMainLooper()).idle();
        assertEquals("杭州市", ((com.torroria.ddgt.module.often_run_route.OftenRunRouteModel.Data) row).getArriveAddress());

        // A new screen loads the saved route from the backend, so its list has one entry.
        OftenRunRouteActivity b = Robolectric.buildActivity(OftenRunRouteActivity.class).setup().get();
        waitFor(() -> b.getListData().size() == 1);
        // Deletes through the presenter directly, not through a row's button.
        b.getPresenter().deleteLine(0, b.getListData().get(0).getId());
        waitFor(() -> b.getListData().isEmpty());
        assertTrue(backend.table("routes").isEmpty());
    }

    @Test
    public void loanFollowsPaidOrdersThenApplies() throws Exception {
        LoanMainActivity m = Robolectric.buildActivity(LoanMainActivity.class).setup().get();
        // With no orders for DRIVER the button reads 申请进度.
        waitFor(() -> "申请进度".equals(text(m, R.id.btn_apply)));
        assertEquals("申请进度", text(m, R.id.btn_apply));
        // After three orders with state 4 are added, a new screen's button reads 立即申请.
        for (int i = 0; i < 3; i++) OrderRoutes.addOrder(backend, DRIVER, OWNER, 4);
        LoanMainActivity m2 = Robolectric.buildActivity(LoanMainActivity.class).setup().get();
        waitFor(() -> "立即申请".equals(text(m2, R.id.btn_apply)));
        assertEquals("立即申请", text(m2, R.id.btn_apply));

        LoanInputActivity in = Robolectric.buildActivity(LoanInputActivity.class).setup().get();
        ((EditText) in.findViewById(R.id.et_username)).setText("张三");
        click(in.findViewById(R.id.btn));
        // With only the name filled in, the bank card is the first field reported missing.
        assertEquals("请输入银行卡号", ShadowToast.getTextOfLatestToast());
        int[] ids = {R.id.et_username, R.id.et_bank_card, R.id.et_tel, R.id.et_address, R.id.et_urgent_name, R.id.et_relation, R.id.et_urgent_tel};
        // The phone here has 10 digits, which later blocks the request.
        String[] vals = {"张三", "6222000011112222", "1390000060", "上海市", "李四", "兄弟", "13900000603"};
        for (int i = 0; i < ids.length; i++) ((EditText) in.findViewById(ids[i])).setText(vals[i]);
        click(in.findViewById(R.id.btn));
        // With every field filled but the agreement box unticked, nothing is sent.
        assertTrue(backend.table("loans").isEmpty());
        ((android.widget.CheckBox) in.findViewById(R.id.cb)).setChecked(true);
        click(in.findViewById(R.id.btn));
        // Ticked, but the 10-digit phone still stops the request.
        assertTrue(backend.table("loans").isEmpty());
        ((EditText) in.findViewById(R.id.et_tel)).setText("13900000601");
        click(in.findViewById(R.id.btn));
        waitFor(() -> !backend.table("loans").isEmpty());
        assertEquals("张三", Backend.text(backend.table("loans").get(0), "userName"));
    }

}
