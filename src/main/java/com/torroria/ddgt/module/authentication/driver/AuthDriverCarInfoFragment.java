/*
 * Driver car-information form where the user picks a car type, enters body length, width, height
 * and load, picks a plate number on PlateNumberInputDialogFragment, and uploads two certificate
 * photos before submitting. Taps on the bound views all go through onClick, which validates the
 * form before asking the presenter to authenticate. showPicture and showText fill views according
 * to a numeric type, and a successful doAuthenticationResult closes the host activity. The plate
 * number comes back over the event bus, and the getters give the presenter trimmed text, or an
 * empty string once the views are unbound.
 */
package com.torroria.ddgt.module.authentication.driver;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torroria.ddgt.R;
import com.torroria.ddgt.event.AuthSelectPlateNumberEvent;
import com.torroria.ddgt.module.authentication.CarTypeModel;
import com.torroria.ddgt.module.authentication.base.BaseAuthenticationFragment;
import com.torroria.ddgt.module.authentication.bind_car.PlateNumberInputDialogFragment;
import com.torroria.ddgt.util.GlideUtil;
import com.lorvelin.net.event.BaseEvent;
import com.lorvelin.util.StringUtil;
import com.lorvelin.widget.CustomEditText;

import java.util.List;

public class AuthDriverCarInfoFragment extends BaseAuthenticationFragment<AuthDriverCarInfoContract.P> implements AuthDriverCarInfoContract.V {
    @BindView(R.id.ivVehicleCard)
    ImageView ivVehicleCard;
    @BindView(R.id.icTransportCard)
    ImageView ivTransportCard;
    @BindView(R.id.tvCarType)
    TextView tvCarType;
    @BindView(R.id.tvCarNumber)
    TextView tvCarNumber;
    @BindView(R.id.etCarLength)
    CustomEditText etCarLength;
    @BindView(R.id.etCarWidth)
    CustomEditText etCarWidth;
    @BindView(R.id.etCarHeight)
    CustomEditText etCarHeight;
    @BindView(R.id.etCarHeavy)
    CustomEditText etCarHeavy;

    public static AuthDriverCarInfoFragment newInstance() {
        return new AuthDriverCarInfoFragment();
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.fragment_auth_driver_car;
    }

    /**
     * Must stay true, because the chosen plate number arrives only as an
     * AuthSelectPlateNumberEvent through subscribeEvent.
     */
    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    protected void initToolbar(View view) {
        super.initToolbar(view);
        toolbar.setTitle("车辆信息");
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        // The presenter gets this fragment as its view. onClick and checkEditCompleted still check
        // getPresenter() for null.
        setPresenter(new AuthDriverCarInfoPresenter(this, this));
    }

    @OnClick({R.id.btn, R.id.carTypeLL, R.id.ivVehicleCard, R.id.icTransportCard, R.id.llCarNumber, R.id.llCarLength, R.id.llHeavy})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn:
                // Validation shows a toast for the first empty field and stops, so only a complete
                // form with both photos reaches doAuthentication.
                if (!checkEditCompleted()) {
                    return;
                }
                if(getPresenter()!=null)getPresenter().doAuthentication();
                break;
            case R.id.carTypeLL:
                if(getPresenter()!=null)getPresenter().getCarTypeData();
                break;
            case R.id.ivVehicleCard:
                // Types 6 and 7 are the same ones that showPicture maps back to the vehicle card
                // and transport card views and that checkEditCompleted passes to the image check.
                toSelect(6);
                break;
            case R.id.icTransportCard:
                toSelect(7);
                break;
            case R.id.llCarNumber:
                // Opens the plate keypad over this fragment with fade animations, and its result
                // returns later through subscribeEvent.
                PlateNumberInputDialogFragment fragment = PlateNumberInputDialogFragment.newInstance();
                addFragmentCustomAnimation(fragment
                        , R.anim.capa_fade_in
                        , R.anim.capa_fade_out
                        , R.anim.capa_fade_in
                        , R.anim.capa_fade_out);
                break;
            default:
                break;
        }
    }

    @Override
    public void subscribeEvent(BaseEvent event) {
        super.subscribeEvent(event);
        // Other events go only to the superclass. An empty plate is ignored, so the field keeps
        // its earlier value.
        if (event != null && event instanceof AuthSelectPlateNumberEvent) {
            if (!StringUtil.isEmpty(event.getData())) {
                showTextDetail(tvCarNumber, event.getData(), true);
            }
        }
    }

    @Override
    public void showPicture(int type, boolean isSuccess, String url, Object errorObj) {
        // Failed uploads and empty URLs leave the image views unchanged, and types other than 6
        // and 7 are ignored.
        if (isSuccess) {
            if (!StringUtil.isEmpty(url)) {
                switch (type) {
                    case 6:
                        GlideUtil.loadImg(getHostContext(), ivVehicleCard, url);
                        break;
                    case 7:
                        GlideUtil.loadImg(getHostContext(), ivTransportCard, url);
                        break;
                }
            }
        }


    }

    @Override
    public void showText(boolean isSuccess, int type, String text) {
        // The type selects the field to fill: 14 car type, 15 length, 16 width, 17 height, 18
        // load, 19 plate number. Empty text and any other type change nothing.
        if (!StringUtil.isEmpty(text)) {
            switch (type) {
                case 14:
                    showTextDetail(tvCarType, text, true);
                    break;
                case 15:
                    showTextDetail(etCarLength, text, true);
                    break;
                case 16:
                    showTextDetail(etCarWidth, text, true);
                    break;
                case 17:
                    showTextDetail(etCarHeight, text, true);
                    break;
                case 18:
                    showTextDetail(etCarHeavy, text, true);
                    break;
                case 19:
                    showTextDetail(tvCarNumber, text, true);
                    break;
            }

        }
    }

    @Override
    public void doAuthenticationResult(boolean isSuccess, Object errorObj) {
        if(isSuccess){
            // Success closes the whole host activity. On failure the form stays as it is, and
            // errorObj is not used here.
            getHostActivity().finish();
        }
    }

    @Override
    public void getCarTypeResult(boolean isSuccess, List<CarTypeModel.DataBean> list, Object errorObj) {

    }

    @Override
    public String getCarType() {
        // The null check covers calls after unbind has cleared the views, in which case the
        // presenter gets an empty string.
        return tvCarType != null ? tvCarType.getText().toString().trim():"";
    }

    @Override
    public String getCarLength() {
        return etCarLength != null ? etCarLength.getText().toString().trim():"";
    }

    @Override
    public String getCarWidth() {
        return etCarWidth != null ? etCarWidth.getText().toString().trim():"";
    }

    @Override
    public String getCarHeight() {
        return etCarHeight != null ? etCarHeight.getText().toString().trim():"";
    }

    @Override
    public String getCarLoad() {
        return etCarHeavy != null ? etCarHeavy.getText().toString().trim():"";
    }

    @Override
    public String getCarPlateNumber() {
        return tvCarNumber != null ? tvCarNumber.getText().toString().trim():"";
    }

    /**
     * Checks the fields in screen order and stops at the first empty one, so at most one toast
     * shows. These reads do not null-check the views, so they assume the form is bound.
     */
    private boolean checkEditCompleted() {
        String carTypeStr = "" + tvCarType.getText();
        if (carTypeStr.length() == 0) {
            showToast("请选择车型");
            return false;
        }
        String carLengthStr = "" + etCarLength.getText();
        if (carLengthStr.length() == 0) {
            showToast("请输入车厢长度");
            return false;
        }
        String carWidthStr = "" + etCarWidth.getText();
        if (carWidthStr.length() == 0) {
            showToast("请输入车厢宽度");
            return false;
        }
        String carHeightStr = "" + etCarHeight.getText();
        if (carHeightStr.length() == 0) {
            showToast("请输入车厢高度");
            return false;
        }
        String carHeavyStr = "" + etCarHeavy.getText();
        if (carHeavyStr.length() == 0) {
            showToast("请输入车辆载重");
            return false;
        }
        String carPlateNumberStr = "" + tvCarNumber.getText();
        if (carPlateNumberStr.length() == 0) {
            showToast("请选择车牌号");
            return false;
        }
        // Once all text fields pass, the result comes from the presenter's check on images 6 and
        // 7. Without a presenter the form counts as incomplete.
        if(getPresenter()!=null){
            // 6: vehicle card image, 7: road transport card image
            return getPresenter().checkAllImageUrlAllExits(true, 6, 7);
        }
        return false;
    }
}
