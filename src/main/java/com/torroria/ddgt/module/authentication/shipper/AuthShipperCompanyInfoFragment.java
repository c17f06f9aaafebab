/*
 * Shows the shipper company authentication form, fills it with saved data and submits it through
 * its presenter. Image slots pass their number to toSelect, the same numbers showPicture uses: 1
 * portrait, 9 letter of attorney, 8 business licence, 4 and 5 the ID card sides. The location row
 * asks the presenter for city data, and the button validates the form, copies it into the
 * authentication bean and submits. The presenter answers through showText, showPicture,
 * showAddressPickerDialog and doAuthenticationResult.
 */
package com.torroria.ddgt.module.authentication.shipper;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.torroria.mall.library.ui.address.picker.LocalCityDataSource;

import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.hjq.toast.ToastUtils;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.textview.QMUILinkTextView;
import com.torroria.ddgt.R;
import com.torroria.ddgt.helper.LoginUserHelper;
import com.torroria.ddgt.module.authentication.base.BaseAuthenticationFragment;
import com.torroria.ddgt.module.authentication.base.BaseAuthenticationPresenter;
import com.torroria.ddgt.util.GlideUtil;
import com.torroria.ddgt.util.PickerViewUtil;
import com.lorvelin.util.StringUtil;
import com.lorvelin.widget.CustomEditText;

public class AuthShipperCompanyInfoFragment extends BaseAuthenticationFragment<AuthShipperCompanyInfoContract.P> implements AuthShipperCompanyInfoContract.V, QMUILinkTextView.OnLinkClickListener {


    @BindView(R.id.topBar)
    QMUITopBarLayout toolbar;

    @BindView(R.id.etName)
    CustomEditText etName;
    @BindView(R.id.etBusinessCardNumber)
    CustomEditText etBusinessCardNumber;
    @BindView(R.id.business_location)
    TextView tvBusinessLocation;
    @BindView(R.id.iv_portrait)
    ImageView ivPortrait;
    @BindView(R.id.ic_id_card_z)
    ImageView ivIdCardZ;
    @BindView(R.id.ic_id_card_f)
    ImageView ivIdCardF;
    @BindView(R.id.ic_business_card)
    ImageView ivBusinessCard;
    @BindView(R.id.ic_letter_of_attorney)
    ImageView ivLetterOfAttorney;
    @BindView(R.id.attention)
    QMUILinkTextView tvLink;
    @BindView(R.id.btn)
    Button btn;

    public static AuthShipperCompanyInfoFragment newInstance() {
        return new AuthShipperCompanyInfoFragment();
    }

    @Override
    protected void initToolbar(View v) {
        super.initToolbar(v);
        toolbar.setTitle("公司信息");
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.fragment_auth_owner_company;
    }

    @Override
    protected void initView(View v) {
        super.initView(v);
        // The presenter is set before the data request that follows, which works through it.
        setPresenter(new AuthShipperCompanyInfoPresenter(this, this));
        getAuthenticationData();

        tvLink.setOnLinkClickListener(this);
    }

    @Override
    public void onDestroy() {
        // Clears the authentication data held statically by BaseAuthenticationPresenter, so it
        // does not outlive this screen.
        BaseAuthenticationPresenter.clearAllCurrentData();
        super.onDestroy();
    }

    @Override
    protected boolean backStack() {
        return back();
    }

    @OnClick({R.id.iv_portrait,
            R.id.ic_letter_of_attorney,
            R.id.ic_business_card,
            R.id.ic_id_card_z,
            R.id.ic_id_card_f,
            R.id.business_location_parent,
            R.id.btn})
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.iv_portrait:
                toSelect(1);
                break;
            case R.id.ic_letter_of_attorney:
                toSelect(9);
                break;
            case R.id.ic_business_card:
                toSelect(8);
                break;
            case R.id.ic_id_card_z:
                toSelect(4);
                break;
            case R.id.ic_id_card_f:
                toSelect(5);
                break;
            case R.id.business_location_parent:
                if (getPresenter() != null)
                    getPresenter().getCityDataSource();
                break;
            // Submission happens only after every check passes, and the bean is filled from the
            // fields before doAuthentication sends it.
            case R.id.btn:
                if (checkEditCompleted()) {
                    if (getPresenter() != null) {
                        getPresenter().setNewAuthBean();
                        getPresenter().doAuthentication();
                    }
                }
                break;
        }
    }

    @Override
    public void showPicture(int photoType, boolean originUrl, String url, Object object) {
        // Only pictures flagged as original URLs are loaded, an empty URL leaves the current image
        // in place, and unknown slot numbers are ignored.
        if (!originUrl)
            return;
        if (StringUtil.isEmpty(url))
            return;
        switch (photoType) {
            case 1:
                GlideUtil.loadImg(getHostContext(), ivPortrait, url);
                break;
            case 9:
                GlideUtil.loadImg(getHostContext(), ivLetterOfAttorney, url);
                break;
            case 8:
                GlideUtil.loadImg(getHostContext(), ivBusinessCard, url);
                break;
            case 4:
                GlideUtil.loadImg(getHostContext(), ivIdCardZ, url);
                break;
            case 5:
                GlideUtil.loadImg(getHostContext(), ivIdCardF, url);
                break;
        }
    }

    @Override
    public void showText(boolean originText, int textType, String text) {
        // Empty text and the literal "nullnullnull" are ignored so the field keeps its content;
        // type 20 is the name, 10 and 11 the legal person's name and ID number, 12 the business
        // licence number and 13 the location.
        if (StringUtil.isEmpty(text) || "nullnullnull".equals(text))
            return;
        switch (textType) {
            case 20:
                showTextDetail(etName, text, true);
                break;
            case 10:
                showTextDetail(etLegalName, text, true);
                break;
            case 11:
                showTextDetail(etLegalNumber, text, true);
                break;
            case 12:
                showTextDetail(etBusinessCardNumber, text, true);
                break;
            case 13:
                showTextDetail(tvBusinessLocation, text, true);
                break;
        }
    }

    /**
     * Checks run in screen order and stop at the first problem with a toast: name, licence number,
     * location, legal name, legal ID number, then an exact 18-character ID card format. Last comes
     * the presenter's check that images 1, 8, 9, 4 and 5 are all present. With no presenter the
     * image check is skipped and the form counts as complete.
     */
    private boolean checkEditCompleted() {
        if (("" + etName.getText()).length() == 0) {
            showToast("请输入姓名");
            return false;
        }
        if (("" + etBusinessCardNumber.getText()).length() == 0) {
            showToast("请输入营业执照号");
            return false;
        }
        if (("" + tvBusinessLocation.getText()).length() == 0) {
            showToast("请选择经营所在地");
            return false;
        }
        if (("" + etLegalName.getText()).length() == 0) {
            showToast("请输入公司法人姓名");
            return false;
        }

        if (("" + etLegalNumber.getText()).length() == 0) {
            showToast("请输入公司法人身份证号");
            return false;
        }
        if (!RegexUtils.isIDCard18Exact(etLegalNumber.getText().toString().trim())) {
            showToast("请输入公司法人正确的身份证号码");
            return false;
        }
        if (getPresenter() != null)
            return getPresenter().checkAllImageUrlAllExits(true, 1, 8, 9, 4, 5);
        return true;

    }

    /**
     * Returns the trimmed text, or an empty string while the view is not bound; the other getters
     * follow the same rule.
     */
    @Override
    public String getUserName() {
        if (etName != null)
            return etName.getText().toString().trim();
        return "";
    }

    @Override
    public String getBusinessCardNumber() {
        if (etBusinessCardNumber != null)
            return etBusinessCardNumber.getText().toString().trim();
        return "";
    }


    @Override
    public String getLegalName() {
        if (etLegalName != null)
            return etLegalName.getText().toString().trim();
        return "";
    }

    @Override
    public String getLegalNumber() {
        if (etLegalNumber != null)
            return etLegalNumber.getText().toString().trim();
        return "";
    }

    @Override
    public void showAddressPickerDialog(String title, LocalCityDataSource localCityDataSource) {
        // The presenter itself is the picker's selection listener, so the chosen province, city
        // and district go straight back to it.
        PickerViewUtil.showPickerView(getHostActivity(), getPresenter(), title,
                localCityDataSource.getProvinceList(), localCityDataSource.getCityList(),
                localCityDataSource.getDistrictList());
    }

    @Override
    public void doAuthenticationResult(boolean res, Object msg) {
        // Only success closes the activity; on failure the form stays open.
        if (res)
            getHostActivity().finish();
    }


    /**
     * A user who already has passed authentication leaves the whole activity, and the back press
     * counts as handled; otherwise the screen steps back one fragment and returns false.
     */
    private boolean back() {
        if (LoginUserHelper.checkHasAuthenticationInfoAndAuthPass()) {
            getHostActivity().finish();
            return true;
        }
        backFragment();
        return false;
    }


    @BindView(R.id.et_legal_name)
    CustomEditText etLegalName;
    @BindView(R.id.et_legal_number)
    CustomEditText etLegalNumber;

    @Override
    public void onTelLinkClick(String phone) {
        // A non-empty number opens the dialer through PhoneUtils; an empty one only shows a toast.
        if (!StringUtil.isEmpty(phone)) {
            PhoneUtils.dial(phone);
        } else {
            ToastUtils.show("电话信息不存在");
        }
    }

    @Override
    public void onMailLinkClick(String mailAddress) {
    }

    @Override
    public void onWebUrlLinkClick(String url) {
    }
}
