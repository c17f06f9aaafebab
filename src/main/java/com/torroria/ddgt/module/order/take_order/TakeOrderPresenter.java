/*
 * Drives the take-order screen. It turns the carried weight and unit price a driver types into a
 * total freight, checks that the driver's vehicle has passed authentication, and submits the
 * order, optionally followed by an insurance order. State passes between the methods through
 * fields: checkIsAuthentication stores the premium that the weight watcher compares against, and
 * the watcher stores the weight, price and freight that doTakeOrderAction and insuranceOrder later
 * send. The watcher must have run on the current input, and the authentication check must have
 * returned, before an order is submitted, or the figures sent are stale. The insurance, order and
 * user controllers are created lazily and cached under string keys.
 */
package com.torroria.ddgt.module.order.take_order;

import android.widget.EditText;

import com.torroria.ddgt.db.AuthenticationDriverDb;
import com.torroria.ddgt.helper.LoginUserHelper;
import com.torroria.ddgt.http.RequestResultCallBack;
import com.torroria.ddgt.model.ResponseInfo;
import com.torroria.ddgt.module.authentication.AuthenticationDriverModel;
import com.torroria.ddgt.module.insurance.InsuranceDataController;
import com.torroria.ddgt.module.login_register.UserDataController;
import com.torroria.ddgt.module.order.OrderDataController;
import com.torroria.ddgt.module.source.SourceMController;
import com.torroria.ddgt.module.source.source_detail.SourceDetailModel;
import com.lorvelin.mvp.presenter.BasePImpl;
import com.lorvelin.util.RxUtil;
import com.lorvelin.util.StringUtil;

import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;

public class TakeOrderPresenter extends BasePImpl<TakeOrderContract.V> implements TakeOrderContract.P {

    /**
     * Carried weight from the weight field, clamped to the goods not yet assigned. It is 0 when
     * the field is empty or cannot be parsed.
     */
    private double mLoadWeight;
    /**
     * Price times carried weight, recomputed on each edit and shown with two decimals.
     */
    private double mAllFreight;
    /**
     * Filled only by a successful authentication check and stays 0 until then.
     */
    private double mInsuranceMoney;  //保费（元）
    private String mCurrentOrderId;  //保存自己的orderId
    /**
     * Unit price parsed from the second field, reset to 0 when that field is empty or cannot be
     * parsed. It is sent with the order as text.
     */
    private double price; //价格

    /**
     * The source controller is bound here as the main model; the insurance, order and user
     * controllers are added later, on first use.
     */
    public TakeOrderPresenter(TakeOrderContract.V v) {
        super(v);
        putBindMImpl(new SourceMController());
    }

    /**
     * Each lazy getter casts whatever is stored under its key, so a key must only ever hold one
     * controller type. The keys used here are "INS", "ORDER" and "USER".
     */
    private InsuranceDataController getInsuranceDataController() {
        if (getMImpl("INS") == null) {
            putMImpl(new InsuranceDataController(), "INS");
        }
        return (InsuranceDataController) getMImpl("INS");
    }

    private OrderDataController getOrderDataController() {
        if (getMImpl("ORDER") == null) {
            putMImpl(new OrderDataController(), "ORDER");
        }
        return (OrderDataController) getMImpl("ORDER");
    }

    private UserDataController getUserDataController() {
        if (getMImpl("USER") == null) {
            putMImpl(new UserDataController(), "USER");
        }
        return (UserDataController) getMImpl("USER");
    }

    /**
     * Subscribes to both fields through RxUtil. The first function computes the state and returns
     * a code, and the second updates the view from that code. The codes are 0 for a clamped
     * weight, 1 for valid input, 2 for an empty weight field and 3 for a freight below the premium
     * when insurance is selected.
     */
    @Override
    public void watcherEditText(final EditText etLoadWeight, final EditText etFreightUnit) {
        if (etLoadWeight == null || getV() == null) {
            return;
        }
        // Read once here, so changing the insurance choice later does not affect the check until
        // this method is called again.
        final boolean isSelectAddInsurance = getV().isSelectAddInsurance();
        getNet().addSubscribe(RxUtil.check2EditTextCompleted(
                new BiFunction<CharSequence, CharSequence, Integer>() {
                    @Override
                    public Integer apply(CharSequence weightText, CharSequence priceText) {
                        // Both totals are reset first so that an empty weight field reports a
                        // freight of 0.
                        mAllFreight = 0;
                        mLoadWeight = 0;
                        if (weightText.length() > 0) {
                            try {
                                mLoadWeight = Double.parseDouble(weightText.toString());
                            } catch (NumberFormatException e) {
                                mLoadWeight = 0;
                            }
                            // Remaining weight is the total minus the weight already finished; for
                            // example, a weight of 10 with 4 finished leaves 6.
                            double allWeight = getV().getModel().getWeight() - getV().getModel().getFinishWeight();

                            price = 0;
                            if (priceText.length() > 0) {
                                try {
                                    price = Double.parseDouble(priceText.toString());
                                } catch (NumberFormatException e) {
                                    price = 0;
                                }
                            }

                            // Example: with 6 remaining, a user types 8 at price 50. The weight
                            // becomes 6, the freight 300, the code is 0, and the field is
                            // rewritten to "6.0".
                            if (mLoadWeight > allWeight) {
                                mLoadWeight = allWeight;
                                showToast("输入的承运量不能超过货物重量");
                                mAllFreight = mLoadWeight * price;
                                return 0;
                            } else {
                                mAllFreight = price * mLoadWeight;
                                // Example: with a premium of 5, a weight of 0.05 at price 50 gives
                                // a freight of 2.5. That is below 5, so code 3 disables the
                                // button.
                                if (isSelectAddInsurance && mAllFreight < mInsuranceMoney) {
                                    return 3;
                                }
                            }
                            return 1;
                        }
                        return 2;
                    }
                },
                new Consumer<Integer>() {
                    @Override
                    public void accept(Integer code) {
                        // Runs for every code, so the total shown always matches mAllFreight.
                        getV().setAllFreightText("￥" + String.format("%.2f", mAllFreight));
                        if (code == 0) {
                            etLoadWeight.setText("" + mLoadWeight);
                        } else if (code == 2 && !"".equals("" + etLoadWeight.getText())) {
                            etLoadWeight.setText("");
                        } else if (code == 3) {
                            getV().setBtnEnable(false, "总运费小于保费，不能接单");
                            // Returns early so that the disabled state and its message are not
                            // replaced by the enable call below.
                            return;
                        }
                        getV().setBtnEnable(true, "确认接单");
                    }
                }, etLoadWeight, etFreightUnit));
    }


    /**
     * Asks the user controller for driver info. A licence with state 3 counts as passed and fills
     * in the plate, the load and the premium. Every other outcome leaves a message, or null, which
     * is always passed to showAuthenticationNoPass, including when the request fails.
     */
    @Override
    public void checkIsAuthentication() {
        showLoadingDialog();
        if (getV() == null) {
            return;
        }

        getUserDataController().driverGetUserInfo(new RequestResultCallBack<AuthenticationDriverModel>() {
            @Override
            public void onResult(boolean result, AuthenticationDriverModel data, Object errorMessage) {
                hideLoadingDialog();
                String errorMsg = null;
                if (result) {
                    if (data != null && data.getData() != null) {
                        if (!StringUtil.isEmpty(data.getData().getLicense())) {
                            if (data.getData().getState() == 3) {
                                getV().hidBlurMaskView();

                                getV().setPlateNumber(data.getData().getLicense());
                                getV().setDriverCarWeight(data.getData().getCarLoad() + "");
                                mInsuranceMoney = data.getData().getInsuranceMoney();
                                getV().setInsuranceMoney("保费：" + mInsuranceMoney + "元");
                                // Shows the premium multiplied by 100.0 as the amount to pay; for
                                // example, 5 becomes "￥500.0".
                                getV().setInsurancePay("￥" + data.getData().getInsuranceMoney() * 100.0);
                            } else {
                                errorMsg = "认证未通过，暂时不能接单！是否前往进行认证？";
                            }
                        } else {
                            // With no licence, the master-driver flag picks the message: one for
                            // 1, one for 0 and one for any other value. A null flag leaves the
                            // message null.
                            if (data.getData().getMasterDriver() != null) {
                                if (data.getData().getMasterDriver() == 1) {
                                    errorMsg = "你的车辆认证还未通过，是否前往进行认证？";
                                } else if (data.getData().getMasterDriver() == 0) {
                                    errorMsg = "您的账号还未绑定车辆，请绑定后再来接单!";
                                } else {
                                    errorMsg = "你的主驾绑定的车辆认证还未通过，是否前往进行认证？";
                                }
                            }
                        }
                    }
                } else {
                    showToast("获取数据失败");
                }
                getV().showAuthenticationNoPass(errorMsg);
            }
        });
    }

    /**
     * Sends the weight, freight, request type, request id and price as strings; for example, a
     * weight of 6 becomes "6.0". With insurance selected, the loading dialog stays open and the
     * insurance callback reports the result instead. A failed order with insurance selected
     * therefore closes the dialog and shows the error but does not call doTakeOrderResult.
     */
    @Override
    public void doTakeOrderAction(final boolean selectInsurance) {
        showLoadingDialog();
        getOrderDataController().driverTakeOrder(mLoadWeight + "", mAllFreight + "", getV().getModel().getReqType() + "", getV().getModel().getReq().getId(),
                price+"", new RequestResultCallBack<TakeOrderResponseModel>() {
                    @Override
                    public void onResult(boolean result, TakeOrderResponseModel data, Object errorMessage) {
                        if (!selectInsurance) {
                            hideLoadingDialog();
                        }
                        if (result) {
                            // The returned order id is kept and passed on so that the insurance
                            // order refers to this order.
                            mCurrentOrderId = data.getOrderId();
                            insuranceOrder(selectInsurance, mCurrentOrderId);

                            if (!selectInsurance) {
                                showToast("接单成功");
                            }
                        } else {
                            hideLoadingDialog();
                            showToast(errorMessage + "");
                        }
                        if (!selectInsurance && getV() != null) {
                            getV().doTakeOrderResult(result);
                        }
                    }
                });
    }

    /**
     * 保险
     *
     * @param insure 是否购买保险
     */
    private void insuranceOrder(boolean insure, String orderId) {
        // Does nothing when insurance is not chosen. Otherwise it builds the request from the
        // source detail, the stored driver record and the phone number typed on screen. Values
        // joined with "" become the text "null" when their source is null; the exception is the id
        // passed to setBid directly.
        if (insure) {
            TakeOrderRequestBody requestBody = new TakeOrderRequestBody();
            SourceDetailModel model = getV().getModel();
            SourceDetailModel.ReqBean req = model.getReq();
            requestBody.setBid(req.getId());
            requestBody.setCarType(req.getCarType());
            requestBody.setConsignorDate(req.getDeliverTime() + "");
            requestBody.setConveyanceNo(req.getId() + "");
            requestBody.setDeadweightTon(mLoadWeight + "");
            requestBody.setDestinationCity(req.getArriveProvince() + "");
            requestBody.setDestinationCounty(req.getArriveProvince() + "");
            requestBody.setDestinationProvince(req.getArriveProvince() + "");
            requestBody.setProvince(req.getStartProvince() + "");
            requestBody.setStartProvince(req.getStartProvince() + "");
            requestBody.setStartPortProvince(req.getStartProvince() + "");
            requestBody.setStartCity(req.getStartAddress() + "");
            requestBody.setStartPortCity(req.getStartAddress() + "");
            requestBody.setTerminiCity(req.getArriveProvince() + "");
            requestBody.setTerminiProvince(req.getArriveProvince() + "");
            requestBody.setFbzId(model.getFbzId() + "");
            requestBody.setId(orderId + "");
            // When no driver record is stored, the plate and name fields stay null.
            AuthenticationDriverDb driverData = LoginUserHelper.getDriverInfo();
            if (driverData != null) {
                requestBody.setLicensePlate(driverData.getLicense() + "");
                requestBody.setVehicleLicenceCode(driverData.getLicense() + "");
                requestBody.setLinkManName(driverData.getName() + "");
                requestBody.setTolinkManName(driverData.getName() + "");
                requestBody.setName(driverData.getName() + "");
                requestBody.setToname(driverData.getName() + "");
            }
            requestBody.setMileage(model.getDistance() + "");
            requestBody.setMobileTelephone(getV().getInputInsurancePhoneNumber() + "");
            requestBody.setOfficeTelephone(getV().getInputInsurancePhoneNumber() + "");
            requestBody.setToofficeTelephone(getV().getInputInsurancePhoneNumber() + "");

            // The order is reported as taken whether or not the insurance call succeeds; only the
            // toast differs. This callback also closes the dialog that doTakeOrderAction left
            // open.
            getInsuranceDataController().insuranceOrder(requestBody, new RequestResultCallBack<ResponseInfo>() {
                @Override
                public void onResult(boolean result, ResponseInfo data, Object errorMessage) {
                    hideLoadingDialog();
                    if (!result) {
                        showToast("接单成功，保险购买失败");
                    } else {
                        showToast("接单成功，保险购买成功");
                    }
                    if (getV() != null) {
                        getV().doTakeOrderResult(true);
                    }
                }
            });
        }
    }

    @Override
    public void destroy() {
        mLoadWeight = 0;
        mAllFreight = 0;
        mCurrentOrderId = null;
        super.destroy();
    }
}
