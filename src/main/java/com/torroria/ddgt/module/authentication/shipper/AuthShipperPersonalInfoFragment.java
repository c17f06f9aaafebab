/*
 * Screen where a shipper enters personal authentication data: name, ID number, business location
 * and four images. initView creates the presenter and requests saved data, which comes back
 * through showText and showPicture by numeric type codes. Image taps select a picture by the same
 * codes. The location row asks the presenter for region data. The submit button validates the
 * form, then has the presenter copy the fields and submit. A successful submission, or a back
 * press after authentication has passed, finishes the host activity.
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

public class AuthShipperPersonalInfoFragment extends BaseAuthenticationFragment<AuthShipperPersonalInfoContract.P>
        implements AuthShipperPersonalInfoContract.V, QMUILinkTextView.OnLinkClickListener {

    @BindView(R.id.topBar)
    QMUITopBarLayout toolbar;
    @BindView(R.id.etName)
    CustomEditText etName;
    @BindView(R.id.etIdCard)
    CustomEditText etIdCard;
    @BindView(R.id.business_location)
    TextView tvBusinessLocation;
    @BindView(R.id.iv_portrait)
    ImageView ivPortrait;
    @BindView(R.id.ic_dangerous_card)
    ImageView ivDangerousCard;
    @BindView(R.id.ic_id_card_z)
    ImageView ivIdCardZ;
    @BindView(R.id.ic_id_card_f)
    ImageView ivIdCardF;
    @BindView(R.id.attention)
    QMUILinkTextView tvLink;
    @BindView(R.id.btn)
    Button btn;

    public static AuthShipperPersonalInfoFragment newInstance() {
        return new AuthShipperPersonalInfoFragment();
    }

    @Override
    protected void initToolbar(View view) {
        super.initToolbar(view);
        toolbar.setTitle("个人信息");
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        // The presenter is created with this fragment as both view and host, before the saved data
        // is requested.
        setPresenter(new AuthShipperPersonalInfoPresenter(this, this));
        getAuthenticationData();

        // Phone links in the notice text are handled by onTelLinkClick below.
        tvLink.setOnLinkClickListener(this);
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.fragment_auth_owner_personal;
    }

    @Override
    public void onDestroy() {
        // Clears the data kept statically on BaseAuthenticationPresenter, which would otherwise
        // outlive this fragment.
        BaseAuthenticationPresenter.clearAllCurrentData();
        super.onDestroy();
    }

    @Override
    protected boolean backStack() {
        // Returns true when the host activity was finished and false when only a fragment was
        // popped.
        return back();
    }

    @OnClick({R.id.business_location_parent, R.id.iv_portrait, R.id.btn, R.id.ic_dangerous_card,
            R.id.ic_id_card_z, R.id.ic_id_card_f})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn:
                // Validation must pass first; setNewAuthBean then copies the inputs into the bean
                // before doAuthentication submits it, so swapping the two calls would send stale
                // values.
                if (checkEditCompleted()) {
                    if (getPresenter() != null) {
                        getPresenter().setNewAuthBean();
                        getPresenter().doAuthentication();
                    }
                }

                break;
            case R.id.iv_portrait:
                // Picture codes are 1 portrait, 3 the ivDangerousCard image, 4 ID front and 5 ID
                // back; showPicture and checkEditCompleted use the same numbers.
                toSelect(1);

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

            case R.id.business_location_parent:
                if (getPresenter() != null) {
                    getPresenter().getCityDataSource();
                }
                break;
        }
    }


    @Override
    public void showPicture(int type, boolean isUrl, String path, Object model) {
        // Only remote URLs are loaded; a call with isUrl false or an empty path leaves the image
        // unchanged.
        if (isUrl) {
            // 是线上地址，填充进来
            if (!StringUtil.isEmpty(path)) {
                // Codes other than 1, 3, 4 and 5 are ignored.
                switch (type) {
                    case 1:


                        GlideUtil.loadImg(getHostContext(), ivPortrait, path);

                        break;

                    case 3:


                        GlideUtil.loadImg(getHostContext(), ivDangerousCard, path);

                        break;

                    case 4:

                        GlideUtil.loadImg(getHostContext(), ivIdCardZ, path);

                        break;

                    case 5:

                        GlideUtil.loadImg(getHostContext(), ivIdCardF, path);

                        break;

                }
            }

        }

    }

    @Override
    public void showText(boolean canEdit, int type, String shw) {
        // Empty text is skipped, and so is "nullnullnull", which is what joining three null
        // strings gives, for example a location built from a null province, address and district.
        if (!StringUtil.isEmpty(shw) && !"nullnullnull".equals(shw)) {
            // Only codes 10 for name, 11 for ID number and 13 for location have a field here; any
            // other code is ignored.
            switch (type) {
                case 10:
                    showTextDetail(etName, shw, true);

                    break;
                case 11:
                    showTextDetail(etIdCard, shw, true);

                    break;
                case 13:
                    showTextDetail(tvBusinessLocation, shw, true);

                    break;
            }
        }
    }

    private boolean checkEditCompleted() {
        // Checks run in order and stop at the first failure with a toast: name, ID present, ID
        // format, location, then images.
        if (("" + etName.getText()).length() == 0) {
            showToast("请输入姓名");
            return false;
        }

        if (("" + etIdCard.getText()).length() == 0) {
            showToast("请输入身份证号码");
            return false;
        }

        // After trimming, the ID must be a valid 18-character ID card number.
        if (!RegexUtils.isIDCard18Exact(etIdCard.getText().toString().trim())) {
            showToast("请输入正确的身份证号码");
            return false;
        }

        if (("" + tvBusinessLocation.getText()).length() == 0) {
            showToast("请选择经营所在地");
            return false;
        }

        if (getPresenter() != null) {

            // Asks the presenter whether every picture code the tap handlers use (1, 3, 4 and 5)
            // has an image; without a presenter, the form counts as complete.
            return getPresenter().checkAllImageUrlAllExits(true, 1, 3, 4, 5);

        }
        return true;
    }

    @Override
    public String getUserName() {
        // The fields are null after unbind, so the getters fall back to an empty string.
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
    public void showAddressPickerDialog(String titleName, LocalCityDataSource cityDataSource) {
        // The presenter is passed as the selection listener, so the chosen province, city and
        // district reach its onOptionsSelect as nested indexes.
        PickerViewUtil.showPickerView(getHostActivity(), getPresenter(), titleName, cityDataSource.getProvinceList(), cityDataSource.getCityList(),
                cityDataSource.getDistrictList());
    }

    @Override
    public void doAuthenticationResult(boolean success, Object apiResponse) {
        // On failure the screen stays open for correction.
        if (success) {
            getHostActivity().finish();
        }
    }

    private boolean back() {
        // When authentication has already passed, the whole activity closes instead of stepping
        // back one fragment.
        if (LoginUserHelper.checkHasAuthenticationInfoAndAuthPass()) {
            // 认证完成了，直接finish当前activity
            getHostActivity().finish();
            return true;
        } else {

            backFragment();
            return false;
        }
    }

    @Override
    public void onTelLinkClick(String phoneNumber) {
        // An empty number gets a toast instead of a dial attempt.
        if (!StringUtil.isEmpty(phoneNumber)) {
            PhoneUtils.dial(phoneNumber);
        } else {
            ToastUtils.show("电话信息不存在");
        }
    }

    /**
     * Mail links are ignored.
     */
    @Override
    public void onMailLinkClick(String mailAddress) {

    }

    /**
     * Web links are ignored.
     */
    @Override
    public void onWebUrlLinkClick(String url) {

    }
}
