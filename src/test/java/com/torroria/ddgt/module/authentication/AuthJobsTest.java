/*
 * Drives the authentication screens as a user would. open logs in with a role and builds
 * AuthenticationMainActivity; tests choose a type by tapping its text, fill fields through
 * JobsTestSupport's type and click, and add photos with upload. They check the toasts the forms
 * show and then the records the backend keeps, read through backend.user or backend.table. setUp
 * resets the backend, clears the presenter's static form beans and grants storage and camera
 * permissions, so each test starts from the same state.
 */
package com.torroria.ddgt.module.authentication;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.NumberPicker;

import com.google.gson.JsonObject;
import com.torroria.ddgt.R;
import com.torroria.ddgt.backend.Backend;
import com.torroria.ddgt.db.AuthenticationDriverDb;
import com.torroria.ddgt.helper.LoginUserHelper;
import com.torroria.ddgt.module.authentication.driver.AuthDriverPersonalInfoFragment;
import com.torroria.ddgt.module.authentication.base.BaseAuthenticationPresenter;
import com.torroria.ddgt.module.authentication.bind_car.BindCarFragment;
import com.torroria.ddgt.module.authentication.bind_car.PlateNumberInputDialogFragment;
import com.torroria.ddgt.module.authentication.driver.AuthDriverCarInfoFragment;
import com.torroria.ddgt.module.authentication.shipper.AuthShipperCompanyInfoFragment;
import com.torroria.ddgt.module.authentication.shipper.AuthShipperPersonalInfoFragment;
import com.torroria.ddgt.module.main.MainActivity;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import static com.torroria.ddgt.JobsTestSupport.resetBackendLoggedOut;
import static com.torroria.ddgt.JobsTestSupport.loggedIn;
import static com.torroria.ddgt.JobsTestSupport.waitFor;
import static com.torroria.ddgt.JobsTestSupport.waitForToast;
import static com.torroria.ddgt.JobsTestSupport.type;
import static com.torroria.ddgt.JobsTestSupport.click;
import static com.torroria.ddgt.JobsTestSupport.find;
import static com.torroria.ddgt.JobsTestSupport.tapText;
import static com.torroria.ddgt.JobsTestSupport.seedUser;
import static com.torroria.ddgt.JobsTestSupport.post;
import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Authentication jobs through AuthenticationMainActivity against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AuthJobsTest {

    /**
     * The phone number every account that open logs in uses.
     */
    static final String TEL = "13800138000";
    Backend backend;

    @Before
    public void setUp() {
        // The backend returned here is the one later tests reset and read tables and users from.
        backend = resetBackendLoggedOut();
        BaseAuthenticationPresenter.clearAllCurrentData(); // the form beans are static; a finished screen's fragment never cleared them
        // Granted up front so picking or taking a photo does not stop on a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    static AuthenticationMainActivity open(String role) throws Exception {
        loggedIn(Backend.startShared(), TEL, role);
        AuthenticationMainActivity a = Robolectric.buildActivity(AuthenticationMainActivity.class).setup().get();
        // The list has no size until it is laid out, and without that its rows, and the texts
        // tapText looks for, are never created.
        laidOut(a.findViewById(R.id.rv));
        return a;
    }

    /** Lays a list out on a phone-sized screen so its rows exist. */
    static View laidOut(View rv) {
        // EXACTLY specs force a 1080×1920 size whatever the view's own layout parameters ask for.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv;
    }

    /** The picker dialog (PickerViewUtil) once it shows. */
    static Dialog picker() throws Exception {
        // The latest dialog counts as the picker only once its submit button is found, since
        // another dialog may be the latest at first.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.stub_picker_submit) != null);
        return ShadowDialog.getLatestDialog();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static Fragment top(AuthenticationMainActivity a) {
        List<Fragment> fs = a.getSupportFragmentManager().getFragments();
        // The last fragment in the manager's list is taken as the one on screen; a fragment added
        // later without a view would break this.
        return fs.get(fs.size() - 1);
    }

    /** Picks a photo for a slot as the user does: tap, 从相册中选取, the picker answers with a file. */
    static void upload(Fragment f, int slot) throws Exception {
        click(f.getView(), slot);
        // Tapping the slot opens a chooser dialog, and its album item is tapped next.
        tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "从相册中选取");
        // createTempFile gives each upload a file with its own name.
        File photo = File.createTempFile("photo", ".jpg");
        try (FileOutputStream o = new FileOutputStream(photo)) {
            o.write(new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        }
        // Clearing toasts first means waitForToast can only match this upload's success message,
        // not an earlier identical one.
        ShadowToast.reset();
        // The album result is handed straight to the fragment, as the picker's answer would be.
        f.onActivityResult(103, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        waitForToast("图片上传成功");
    }

    @Test
    public void typeChoiceOpensTheRightForm() throws Exception {
        AuthenticationMainActivity a = open("3");
        tapText(a.getWindow().getDecorView(), "副驾认证");
        assertTrue(top(a) instanceof AuthDriverPersonalInfoFragment);
        // Choosing 副驾认证 also sets the activity's static sub-driver flag.
        assertTrue(AuthenticationMainActivity.isSelectDriverSub());
        a.finish();

        // The second half starts over as an owner: the backend is reset and the local login erased
        // so open logs in again with role "4".
        backend.reset();
        LoginUserHelper.clearLoginUserData();
        AuthenticationMainActivity o = open("4");
        tapText(o.getWindow().getDecorView(), "企业货主");
        assertTrue(top(o) instanceof AuthShipperCompanyInfoFragment);
    }

    @Test
    public void subDriverUploadsPhotosAndSubmits() throws Exception {
        AuthenticationMainActivity a = open("3");
        tapText(a.getWindow().getDecorView(), "副驾认证");
        Fragment f = top(a);
        View v = f.getView();
        // Each submit shows the first check that fails, in order: name, ID number, ID format, then
        // portrait.
        click(v, R.id.btn);
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        type(v, R.id.etName, "王五");
        click(v, R.id.btn);
        assertEquals("请输入身份证号码", ShadowToast.getTextOfLatestToast());
        // This number and the next differ only in the last character: by the national ID check
        // digit, the weighted sum of the first 17 digits is 167, 167 mod 11 is 2, which maps to X,
        // so ...002X is valid and ...0021 is rejected.
        type(v, R.id.etIdCard, "110105194912310021");
        click(v, R.id.btn);
        assertEquals("请输入正确的身份证号码", ShadowToast.getTextOfLatestToast());
        type(v, R.id.etIdCard, "11010519491231002X");
        click(v, R.id.btn);
        assertEquals("请先添加头像", ShadowToast.getTextOfLatestToast());

        upload(f, R.id.iv_portrait);
        // One stored object after the first photo shows each upload reaches the backend.
        assertEquals(1, backend.table("ossObjects").size());
        upload(f, R.id.iv_drive_card);
        upload(f, R.id.ic_dangerous_card);
        upload(f, R.id.ic_id_card_z);
        upload(f, R.id.ic_id_card_f);
        click(v, R.id.btn);
        waitForToast("提交成功，请耐心等待审核结果");
        assertTrue(a.isFinishing());
        JsonObject cyz = backend.user(LoginUserHelper.getUserId()).getAsJsonObject("cyz");
        assertEquals("王五", Backend.text(cyz, "name"));
        // Coming through 副驾认证, the record is saved with masterDriver "0".
        assertEquals("0", Backend.text(cyz, "masterDriver"));
        // The photo URL starts with the backend's own URL, so uploaded files are served from it.
        assertTrue(Backend.text(cyz, "photoUrl").startsWith(backend.url()));
    }

    @Test
    public void existingDriverDataIsLoadedIntoTheForm() throws Exception {
        AuthenticationMainActivity a = open("3");
        String id = LoginUserHelper.getUserId();
        // The record is written to the backend directly, so the form's load has existing data to
        // show.
        post(backend, "ssd-simpapi/user/cyz/saveMasterAuthentication", "{\"name\":\"赵六\",\"idCard\":\"11010519491231002X\","
                + "\"avatarUrl\":\"" + backend.url() + "p.jpg\",\"authenType\":\"0\",\"cyzId\":\"" + id + "\"}");
        a.finish();
        // A new activity is built so its load reads the record just posted.
        AuthenticationMainActivity b = Robolectric.buildActivity(AuthenticationMainActivity.class).setup().get();
        tapText(laidOut(b.findViewById(R.id.rv)), "副驾认证");
        // the form's own views (Glide may add a fragment without a view after it)
        waitFor(() -> b.findViewById(R.id.etName) != null && "赵六".equals(((TextView) b.findViewById(R.id.etName)).getText().toString()));
        assertEquals("赵六", ((TextView) b.findViewById(R.id.etName)).getText().toString());
        assertEquals("11010519491231002X", ((TextView) b.findViewById(R.id.etIdCard)).getText().toString());
    }

    @Test
    public void mainDriverSubmitsCarInfoWithThePlate() throws Exception {
        // Logged in without open, so this path enters authentication from the main screen's 我的
        // tab.
        loggedIn(backend, TEL, "3");
        MainActivity m = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(m, R.id.bottom_navigation_mine);
        waitFor(() -> LoginUserHelper.getDriverInfo() != null); // 我的 loads the new driver's record and keeps it
        click(m, R.id.to_authentication);
        // Built from the intent MainActivity started, so any extras it put on that intent carry
        // over.
        AuthenticationMainActivity a = Robolectric.buildActivity(AuthenticationMainActivity.class, shadowOf(m).getNextStartedActivity()).setup().get();
        tapText(laidOut(a.findViewById(R.id.rv)), "主驾认证");
        Fragment f = top(a);
        View v = f.getView();
        type(v, R.id.etName, "王五");
        type(v, R.id.etIdCard, "11010519491231002X");
        for (int slot : new int[]{R.id.iv_portrait, R.id.iv_drive_card, R.id.ic_dangerous_card, R.id.ic_id_card_z, R.id.ic_id_card_f}) {
            upload(f, slot);
        }
        // A valid personal form moves on to the car-info fragment instead of submitting.
        click(v, R.id.btn);
        Fragment car = top(a);
        assertTrue(car instanceof AuthDriverCarInfoFragment);
        click(car.getView(), R.id.llCarNumber);
        Fragment plate = top(a);
        assertTrue(plate instanceof PlateNumberInputDialogFragment);
        RecyclerView grid = plate.getView().findViewById(R.id.rcv_content);
        for (String k : new String[]{"京", "A", "1", "2", "3", "4", "5"}) {
            // The grid is laid out again before each tap so its key rows exist.
            tapText(laidOut(grid), k);
        }
        click(plate.getView(), R.id.tv_makesure);
        // The plate dialog's fragment is gone once the car fragment is back on top.
        waitFor(() -> top(a) == car);
        View c = car.getView();
        assertEquals("京A12345", text(c, R.id.tvCarNumber));
        click(c, R.id.btn);
        assertEquals("请选择车型", ShadowToast.getTextOfLatestToast());
        click(c, R.id.carTypeLL);
        // Submitting an untouched picker takes its default, which the next line expects to be
        // 厢式货车.
        click(picker().getWindow().getDecorView(), R.id.stub_picker_submit);
        assertEquals("厢式货车", text(c, R.id.tvCarType));
        type(c, R.id.etCarLength, "4.2");
        type(c, R.id.etCarWidth, "2.1");
        type(c, R.id.etCarHeight, "2.2");
        type(c, R.id.etCarHeavy, "5");
        upload(car, R.id.ivVehicleCard);
        upload(car, R.id.icTransportCard);
        click(c, R.id.btn);
        waitForToast("提交成功，请耐心等待审核结果");
        assertTrue(a.isFinishing());
        JsonObject cyz = backend.user(LoginUserHelper.getUserId()).getAsJsonObject("cyz");
        assertEquals("1", Backend.text(cyz, "masterDriver"));
        assertEquals("厢式货车", Backend.text(cyz, "carType"));
        // The length is stored as the typed text "4.2".
        assertEquals("4.2", Backend.text(cyz, "vlength"));
        assertTrue(Backend.text(cyz, "permitNumberImg").startsWith(backend.url()));
    }

    @Test
    public void subDriverAppliesToBindACarAndUnbindsIt() throws Exception {
        // seedUser creates a second account, whose car the test user will apply to join.
        String master = seedUser(backend, "13900139001", "secret1", "3");
        post(backend, "ssd-simpapi/user/cyz/saveMasterAuthentication", "{\"name\":\"张三\",\"idCard\":\"11010519491231002X\","
                + "\"authenType\":\"1\",\"license\":\"京A12345\",\"carType\":\"厢式货车\",\"vlength\":\"4.2\",\"vwidth\":\"2\","
                + "\"vheight\":\"2\",\"carLoad\":\"5\",\"cyzId\":\"" + master + "\"}");
        // Opened and finished at once; only the login it makes is needed.
        open("3").finish();
        AuthenticationDriverDb me = new AuthenticationDriverDb(); // a sub driver whose authentication passed
        me.setState(3);
        me.setMasterDriver(0);
        // Saved before the activity is built, so its setup sees a sub driver in state 3.
        LoginUserHelper.saveDriverInfo(me);
        AuthenticationMainActivity a = Robolectric.buildActivity(AuthenticationMainActivity.class).setup().get();
        View personal = top(a).getView();
        // btnRight on the personal screen leads to the bind-car fragment.
        click(personal, R.id.btnRight);
        assertTrue(top(a) instanceof BindCarFragment);
        View v = top(a).getView();
        click(v, R.id.btn);
        assertEquals("请选择需要绑定的车牌号", ShadowToast.getTextOfLatestToast());
        ((TextView) v.findViewById(R.id.tvCarNumber)).setText("京A12345");
        click(v, R.id.btn);
        waitForToast("申请成功");
        waitFor(() -> "京A12345".equals(text(v, R.id.plate_number)));
        assertEquals("审核中", text(v, R.id.authentication_status));
        assertTrue(find(laidOut(v.findViewById(R.id.rv)), "申请中") != null);

        // The binding the apply created; the post answers it for the master with bindType "1".
        JsonObject bind = backend.table("bindings").get(0);
        post(backend, "ssd-simpapi/user/cyz/updateDeputyBind", "{\"id\":\"" + Backend.text(bind, "id")
                + "\",\"bindType\":\"1\",\"masterCyzId\":\"" + master + "\"}");
        // Opening the bind screen again makes it reload the binding list with the answered
        // request.
        click(personal, R.id.btnRight);
        View again = top(a).getView();
        waitFor(() -> find(laidOut(again.findViewById(R.id.rv)), "解除绑定") != null);
        tapText(again.findViewById(R.id.rv), "解除绑定");
        tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "立即解除");
        waitForToast("解绑成功");
        // Unbinding removes the binding row from the backend.
        assertTrue(backend.table("bindings").isEmpty());
    }

    @Test
    public void personalOwnerPicksTheLocationAndSubmits() throws Exception {
        AuthenticationMainActivity a = open("4");
        tapText(a.getWindow().getDecorView(), "个人货主");
        Fragment f = top(a);
        View v = f.getView();
        // The form is filled only once the presenter's static owner bean has been set.
        waitFor(() -> BaseAuthenticationPresenter.AuthOwnerUpdateBean != null);
        type(v, R.id.etName, "李四");
        type(v, R.id.etIdCard, "11010519491231002X");
        click(v, R.id.btn);
        assertEquals("请选择经营所在地", ShadowToast.getTextOfLatestToast());
        click(v, R.id.business_location_parent);
        Dialog d = picker();
        ((NumberPicker) d.findViewById(R.id.stub_picker_options1)).setValue(3);
        ((NumberPicker) d.findViewById(R.id.stub_picker_options3)).setValue(1);
        click(d.getWindow().getDecorView(), R.id.stub_picker_submit);
        assertEquals("河北省石家庄市桥西区", text(v, R.id.business_location));
        // Four slots, with no driving-licence photo unlike the driver forms.
        for (int slot : new int[]{R.id.iv_portrait, R.id.ic_dangerous_card, R.id.ic_id_card_z, R.id.ic_id_card_f}) {
            upload(f, slot);
        }
        click(v, R.id.btn);
        waitForToast("提交成功，请耐心等待审核结果");
        assertTrue(a.isFinishing());
        JsonObject fbz = backend.user(LoginUserHelper.getUserId()).getAsJsonObject("fbz");
        // A personal owner is saved with type "1"; the company test below expects "0".
        assertEquals("1", Backend.text(fbz, "type"));
        assertEquals("李四", Backend.text(fbz, "name"));
        assertEquals("河北省", Backend.text(fbz, "province"));
        // The city is stored under "address", not a key of its own.
        assertEquals("石家庄市", Backend.text(fbz, "address"));
        assertEquals("桥西区", Backend.text(fbz, "district"));
    }

    /** An owner refused as a person submits again as a company: the company keys are sent. */
    @Test
    public void ownerRefusedAsPersonResubmitsAsCompany() throws Exception {
        AuthenticationMainActivity a = open("4");
        // The backend's stored record is edited in place before the form loads, so the form starts
        // from that earlier submission.
        JsonObject fbz = backend.user(LoginUserHelper.getUserId()).getAsJsonObject("fbz");
        fbz.addProperty("type", 1);
        fbz.addProperty("state", 4);
        tapText(a.getWindow().getDecorView(), "企业货主");
        Fragment f = top(a);
        View v = f.getView();
        waitFor(() -> BaseAuthenticationPresenter.AuthOwnerUpdateBean != null);
        type(v, R.id.etName, "某某物流");
        type(v, R.id.etBusinessCardNumber, "91110000000000000X");
        type(v, R.id.et_legal_name, "李四");
        type(v, R.id.et_legal_number, "11010519491231002X");
        click(v, R.id.business_location_parent);
        click(picker().getWindow().getDecorView(), R.id.stub_picker_submit);
        for (int slot : new int[]{R.id.iv_portrait, R.id.ic_business_card, R.id.ic_letter_of_attorney, R.id.ic_id_card_z, R.id.ic_id_card_f}) {
            upload(f, slot);
        }
        click(v, R.id.btn);
        waitForToast("提交成功，请耐心等待审核结果");
        // fbz is the object fetched before submitting, so the submit must have written into that
        // same record.
        assertEquals("0", Backend.text(fbz, "type"));
        assertEquals("某某物流", Backend.text(fbz, "businessName"));
        // The untouched location picker gives 北京市.
        assertEquals("北京市", Backend.text(fbz, "province"));
    }

    @Test
    public void ownerNoticeDialsTheHotline() throws Exception {
        AuthenticationMainActivity a = open("4");
        tapText(a.getWindow().getDecorView(), "个人货主");
        Fragment f = top(a);
        assertTrue(f instanceof AuthShipperPersonalInfoFragment);
        View v = f.getView();
        // The notice's layout text carries no number yet, so the link tap is made with one.
        ((AuthShipperPersonalInfoFragment) f).onTelLinkClick("4001234567");
        // The link tap must start a dial activity, read back from the started-activity queue.
        Intent dial = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertTrue(dial.getData().toString().contains("4001234567"));
    }
}
