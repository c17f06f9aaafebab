/*
 * Shows the personal-information step of driver authentication, where the user enters a name and
 * ID card number and picks five photos. Which bottom buttons appear, and their labels, depend on
 * the role chosen in AuthenticationMainActivity and on the stored driver record. A completed form
 * is either submitted as a sub-driver through the presenter, with the activity finishing on
 * success, or passed on to the car-info step. Back finishes the activity once authentication has
 * passed, and destroying the fragment resets the shared authentication data.
 */
package com.torroria.ddgt.module.authentication.driver;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.RegexUtils;
import com.torroria.ddgt.R;
import com.torroria.ddgt.db.AuthenticationDriverDb;
import com.torroria.ddgt.helper.LoginUserHelper;
import com.torroria.ddgt.module.authentication.AuthenticationMainActivity;
import com.torroria.ddgt.module.authentication.base.BaseAuthenticationFragment;
import com.torroria.ddgt.module.authentication.base.BaseAuthenticationPresenter;
import com.torroria.ddgt.module.authentication.bind_car.BindCarFragment;
import com.torroria.ddgt.util.GlideUtil;
import com.lorvelin.util.StringUtil;
import com.lorvelin.util.ViewUtil;
import com.lorvelin.widget.CustomEditText;
import com.lorvelin.widget.util.DialogUtil;

public class AuthDriverPersonalInfoFragment extends BaseAuthenticationFragment<AuthDriverPersonalInfoContract.P> implements AuthDriverPersonalInfoContract.V {


    @BindView(R.id.etName)
    CustomEditText etName;
    @BindView(R.id.etIdCard)
    CustomEditText etIdCard;
    @BindView(R.id.iv_portrait)
    ImageView ivPortrait;
    @BindView(R.id.iv_drive_card)
    ImageView ivDriveCard;
    @BindView(R.id.ic_dangerous_card)
    ImageView ivDangerousCard;
    @BindView(R.id.ic_id_card_z)
    ImageView ivIdCardZ;
    @BindView(R.id.ic_id_card_f)
    ImageView ivIdCardF;
    @BindView(R.id.bottom_two_btn_parent)
    View mTwoBtnParent;
    @BindView(R.id.btnLeft)
    Button btnLeft;
    @BindView(R.id.btnRight)
    Button btnRight;
    @BindView(R.id.btn)
    Button btnCenter;

    public static AuthDriverPersonalInfoFragment newInstance() {
        return new AuthDriverPersonalInfoFragment();
    }

    @Override
    protected void initToolbar(View parent) {
        super.initToolbar(parent);
        toolbar.setTitle("个人信息");
    }

    @Override
    protected void initView(View parent) {
        super.initView(parent);
        // The fragment serves as both view and host of its presenter, which exists before
        // getAuthenticationData runs.
        setPresenter(new AuthDriverPersonalInfoPresenter(this, this));
        initBottomBtn();
        getAuthenticationData();
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.fragment_auth_driver_personal;
    }


    @Override
    protected boolean backStack() {
        // Returns true only when back() finished the activity; otherwise a fragment is popped and
        // false is returned.
        return back();
    }

    @Override
    public void onDestroy() {
        // clearAllCurrentData is static, so it resets state shared across the flow's presenters,
        // not only this fragment's presenter.
        BaseAuthenticationPresenter.clearAllCurrentData();
        super.onDestroy();
    }

    // picture ids: 1 portrait, 2 driving licence, 3 dangerous goods certificate, 4 ID card front, 5 ID card back
    @OnClick({R.id.btn, R.id.btnLeft, R.id.btnRight, R.id.iv_portrait, R.id.iv_drive_card, R.id.ic_dangerous_card, R.id.ic_id_card_z, R.id.ic_id_card_f})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnLeft:
                // Validation runs first, then setNewAuthBean is called before the sub-driver
                // submission, in the same order as the center button.
                if (checkEditCompleted() && getPresenter() != null) {
                    getPresenter().setNewAuthBean();
                    getPresenter().doAuthenticationOfDriverSub();
                }
                break;
            case R.id.btnRight:
                // Binding a car needs passed authentication; otherwise a one-button dialog says so
                // and the method returns early.
                if (!LoginUserHelper.getDriverInfo().isAuthentication()) {
                    DialogUtil.showSingleBtnTitle(getHostActivity(), "通过认证后才能绑定车辆", null);
                    return;
                }
                addFragmentNormalAnimation(BindCarFragment.newInstance());
                break;
            case R.id.btn:
                if (checkEditCompleted() && getPresenter() != null) {
                    getPresenter().setNewAuthBean();
                    AuthenticationDriverDb authenticationDriverDb = LoginUserHelper.getDriverInfo();
                    // A sub-driver submits from here; a main driver, or a null driver record with
                    // no sub role chosen, goes on to the car-info step instead.
                    if (AuthenticationMainActivity.isSelectDriverSub() || (authenticationDriverDb != null && !authenticationDriverDb.isMainDriver())) {
                        getPresenter().doAuthenticationOfDriverSub();
                    } else {
                        addFragmentNormalAnimation(AuthDriverCarInfoFragment.newInstance());
                    }
                }
                break;
            case R.id.iv_portrait:
                toSelect(1);
                break;
            case R.id.iv_drive_card:
                toSelect(2);
                break;
            case R.id.ic_dangerous_card:
                toSelect(3);
                break;
            case R.id.ic_id_card_z:
                toSelect(4);
                break;
            case R.id.ic_id_card_f:
                toSelect(5);
                break;
        }
    }

    private void initBottomBtn() {
        // Example: with no role or the main role chosen, a main driver sees only the center
        // button; a non-main driver with authentication info sees the two-button row with the left
        // one labelled "提 交", and one without sees the center button relabelled "提 交". A chosen
        // sub role follows the same two non-main cases. With a null driver record, visibility
        // stays as the layout sets it.
        if (AuthenticationMainActivity.isSelectNone() || AuthenticationMainActivity.isSelectDriverMain()) {
            AuthenticationDriverDb authenticationDriverDb = LoginUserHelper.getDriverInfo();
            if (authenticationDriverDb != null) {
                if (authenticationDriverDb.isMainDriver()) {
                    ViewUtil.setVisibility(btnCenter, true);
                    ViewUtil.setVisibility(mTwoBtnParent, false);
                } else {
                    if (LoginUserHelper.checkHasAuthenticationInfo()) {
                        ViewUtil.setVisibility(btnCenter, false);
                        ViewUtil.setVisibility(mTwoBtnParent, true);
                        btnLeft.setText("提 交");
                    } else {
                        btnCenter.setText("提 交");
                        ViewUtil.setVisibility(btnCenter, true);
                        ViewUtil.setVisibility(mTwoBtnParent, false);
                    }
                }
            }
        } else if (AuthenticationMainActivity.isSelectDriverSub()) {
            if (LoginUserHelper.checkHasAuthenticationInfo()) {
                ViewUtil.setVisibility(btnCenter, false);
                btnLeft.setText("提 交");
                ViewUtil.setVisibility(mTwoBtnParent, true);
            } else {
                btnCenter.setText("提 交");
                ViewUtil.setVisibility(btnCenter, true);
                ViewUtil.setVisibility(mTwoBtnParent, false);
            }
        }
    }

    @Override
    public void showPicture(int id, boolean needVisibility, String url, Object imageView) {
        // Empty URLs, needVisibility false and ids outside 1 to 5 are ignored, so a picture
        // already shown is never cleared here.
        if (needVisibility && !StringUtil.isEmpty(url)) {
            switch (id) {
                case 1:
                    GlideUtil.loadImg(getHostContext(), ivPortrait, url);
                    break;
                case 2:
                    GlideUtil.loadImg(getHostContext(), ivDriveCard, url);
                    break;
                case 3:
                    GlideUtil.loadImg(getHostContext(), ivDangerousCard, url);
                    break;
                case 4:
                    GlideUtil.loadImg(getHostContext(), ivIdCardZ, url);
                    break;
                case 5:
                    GlideUtil.loadImg(getHostContext(), ivIdCardF, url);
                    break;
            }
        }
    }

    @Override
    public void showText(boolean visibility, int id, String text) {
        // Empty text leaves the field unchanged, and ids other than 10 and 11 are ignored.
        if (!StringUtil.isEmpty(text)) {
            // text ids: 10 name, 11 ID card number
            switch (id) {
                case 10:
                    showTextDetail(etName, text, true);
                    break;
                case 11:
                    showTextDetail(etIdCard, text, true);
                    break;
            }
        }
    }

    private boolean checkEditCompleted() {
        // Checks stop at the first failure, show one toast and return false: blank name, empty ID
        // number, then an ID number that is not an exact 18-character ID card number.
        if (("" + etName.getText()).trim().length() == 0) {
            showToast("请输入姓名");
            return false;
        } else if (("" + etIdCard.getText()).length() == 0) {
            showToast("请输入身份证号码");
            return false;
        } else if (!RegexUtils.isIDCard18Exact(etIdCard.getText().toString().trim())) {
            showToast("请输入正确的身份证号码");
            return false;
        } else {
            if (getPresenter() != null) {

                // Past the text checks, the result is whether the presenter finds all five
                // pictures, ids 1 to 5, in place; without a presenter the form counts as complete.
                return getPresenter().checkAllImageUrlAllExits(true, 1, 2, 3, 4, 5);
            }
            return true;
        }
    }

    @Override
    public String getUserName() {
        // The field is null before binding and after unbind, and an empty string is returned then.
        if (etName != null) {
            return etName.getText().toString().trim();
        }
        return "";
    }

    @Override
    public String getIdCardNumber() {
        if (etIdCard != null) {
            return etIdCard.getText().toString().trim();
        }
        return "";
    }

    @Override
    public void doAuthenticationOfDriverSubResult(boolean success, Object message) {
        // Only success closes the host activity; a failure leaves the form open for another try.
        if (success) {
            getHostActivity().finish();
        }
    }

    private boolean back() {
        // After passed authentication, back closes the whole activity instead of stepping back one
        // fragment.
        if (LoginUserHelper.checkHasAuthenticationInfoAndAuthPass()) {
            getHostActivity().finish();
            return true;
        }
        backFragment();
        return false;
    }

}
