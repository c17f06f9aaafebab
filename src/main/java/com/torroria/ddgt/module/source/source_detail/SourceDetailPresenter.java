/*
 * Loads and shows the detail of one goods source, choosing the request by the logged-in user's
 * permission value: one path loads the driver view and one loads the owner view, each through the
 * SourceMController bound in the constructor. Each load callback stores the reply in its own
 * field, reports the outcome to the view, then turns the reply into label/value rows, remark,
 * addresses and, for the owner, a bid list. The owner's cancel action reads the stored owner
 * reply, so it only proceeds after an owner load has succeeded. Choosing a driver reloads the
 * owner detail when it succeeds.
 */
package com.torroria.ddgt.module.source.source_detail;

import android.graphics.Color;

import com.torroria.ddgt.helper.LoginUserHelper;
import com.torroria.ddgt.http.RequestResultCallBack;
import com.torroria.ddgt.model.ResponseInfo;
import com.torroria.ddgt.module.source.SourceMController;
import com.lorvelin.mvp.presenter.BasePImpl;
import com.lorvelin.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class SourceDetailPresenter extends BasePImpl<SourceDetailContract.V> implements SourceDetailContract.P {

    /**
     * Holds the last successful driver-path reply; stays null on the owner path and is cleared in
     * destroy.
     */
    private SourceDetailModel model;

    /**
     * Holds the last successful owner-path reply; cancelSource reads the source id from it.
     */
    private SourceDetailOwnerModel ownerModel;

    SourceDetailPresenter(SourceDetailContract.V v) {
        super(v);
        // Registers the controller that every request method later casts getBindMImpl() back to.
        putBindMImpl(new SourceMController());
    }

    @Override
    public void getData() {
        // Does nothing once the controller or view is gone.
        if (getBindMImpl() == null || getV() == null) {
            return;
        }
        String permissionStr = LoginUserHelper.getUserPermission();
        // Only the two permission values below start a request; any other value loads nothing.
        switch (permissionStr) {
            case "3": // driver
                driverGetData();
                break;
            case "4": // cargo owner
                ownerGetData();
                break;
        }

    }

    private void driverGetData() {
        ((SourceMController) getBindMImpl())
                .getGoodsSourceDetail(getV().getReqId(), new RequestResultCallBack<SourceDetailModel>() {
                    @Override
                    public void onResult(boolean status, SourceDetailModel o, Object reqCode) {
                        // Hides any loading dialog the caller may have shown, before the view
                        // check, so it is dismissed even if the view is gone.
                        hideLoadingDialog();
                        if (getV() == null) {
                            return;
                        }
                        if (!status) {
                            showToast("" + reqCode);
                            getV().getDataResult(false, reqCode);
                            return;
                        }
                        // The view is told of success before the rows are built.
                        model = o;
                        getV().getDataResult(true, reqCode);
                        createDriverDetailData(o);
                    }
                });

    }

    /**
     * Also used to refresh the detail after a driver is chosen.
     */
    private void ownerGetData() {

        ((SourceMController) getBindMImpl())
                .ownerGetGoodsSourceDetail(getV().getReqId(), new RequestResultCallBack<SourceDetailOwnerModel>() {
                    @Override
                    public void onResult(boolean status, SourceDetailOwnerModel o, Object reqCode) {
                        hideLoadingDialog();
                        if (getV() == null) {
                            return;
                        }
                        if (!status) {
                            showToast("" + reqCode);
                            getV().getDataResult(false, reqCode);
                            return;
                        }
                        // Kept for cancelSource, which returns early until this is set.
                        ownerModel = o;
                        getV().getDataResult(true, reqCode);
                        createOwnerDetailData(o);
                    }
                });

    }

    /**
     * The weight row shows weight minus finished weight, then the unit text; with weight 30 and
     * finished 12 the subtraction runs first and gives 18, to which the unit is appended.
     */
    private void createDriverDetailData(SourceDetailModel model) {
        List<SourceDetailListHolder.Bean> data = new ArrayList<>();
        data.add(new SourceDetailListHolder.Bean("\u8d27\u4e3b\u540d\u79f0", model.getFbzName()));
        data.add(new SourceDetailListHolder.Bean("\u8d27\u7269\u7c7b\u578b", model.getGoodsName()));
        // The goods name row is added only when the nested request exists, and a null name becomes
        // empty text; without the nested request the weight and freight rows fall back to a fixed
        // unit literal.
        if(model.getReq()!=null)
            data.add(new SourceDetailListHolder.Bean("\u8d27\u7269\u540d\u79f0",model.getReq().getGoodsRealName()!=null?model.getReq().getGoodsRealName():""));
        // remaining weight
        data.add(new SourceDetailListHolder.Bean("\u8d27\u7269\u91cd\u91cf", model.getWeight() - model.getFinishWeight()
                + (model.getReq() != null ? model.getReq().getReqTypeStr() : "\u5428")));
        data.add(new SourceDetailListHolder.Bean("\u8f66\u8f86\u8981\u6c42", model.getCarType()));
        data.add(new SourceDetailListHolder.Bean("\u88c5\u8d27\u65f6\u95f4", model.getDeliverTime()));
        data.add(new SourceDetailListHolder.Bean("\u88c5\u8d27\u8054\u7cfb\u4eba", model.getDeliverPhone()));
        data.add(new SourceDetailListHolder.Bean("\u5378\u8d27\u8054\u7cfb\u4eba", model.getArrivePhone()));
        data.add(new SourceDetailListHolder.Bean("\u8fd0\u8d39", model.getPrice() + "\u5143/"
                + (model.getReq() != null ? model.getReq().getReqTypeStr() : "\u5428")));
        getV().setRecyclerAdapterData(data);
        // A null remark is shown as an empty text rather than passing null to the view.
        getV().setRemarkText(model.getRemark() != null ? model.getRemark() + "" : "");

        getV().setStartAddress(model.getStartAddress(), model.getStartDistrict());
        getV().setArriveAddress(model.getArriveAddress(), model.getArriveDistrict());
    }

    /**
     * Builds the same rows as the driver path, read from the nested request object, plus a leading
     * source-number row and a red freight value.
     */
    private void createOwnerDetailData(SourceDetailOwnerModel model) {
        SourceDetailOwnerModel.ReqBeanX req = model.getReq();
        List<SourceDetailListHolder.Bean> dataList = new ArrayList<>();
        dataList.add(new SourceDetailListHolder.Bean("\u8d27\u6e90\u53f7", req.getId()));
        dataList.add(new SourceDetailListHolder.Bean("\u8d27\u4e3b\u540d\u79f0", req.getFbzName()));
        dataList.add(new SourceDetailListHolder.Bean("\u8d27\u7269\u7c7b\u578b", req.getGoodsName()));
        if(req.getReq()!=null)
            dataList.add(new SourceDetailListHolder.Bean("\u8d27\u7269\u540d\u79f0", req.getReq().getGoodsRealName()!=null?req.getReq().getGoodsRealName():""));
        // remaining weight
        dataList.add(new SourceDetailListHolder.Bean("\u8d27\u7269\u91cd\u91cf", req.getWeight() - req.getFinishWeight()
                + (req.getReq() != null ? req.getReq().getReqTypeStr() : "\u5428")));
        dataList.add(new SourceDetailListHolder.Bean("\u8f66\u8f86\u8981\u6c42", req.getCarType()));
        dataList.add(new SourceDetailListHolder.Bean("\u88c5\u8d27\u65f6\u95f4", req.getDeliverTime()));
        dataList.add(new SourceDetailListHolder.Bean("\u88c5\u8d27\u8054\u7cfb\u4eba", req.getDeliverPhone()));
        dataList.add(new SourceDetailListHolder.Bean("\u5378\u8d27\u8054\u7cfb\u4eba", req.getArrivePhone()));
        // The extra colour argument sets this row's value to red.
        dataList.add(new SourceDetailListHolder.Bean("\u8fd0\u8d39", req.getPrice() + "\u5143/"
                + (req.getReq() != null ? req.getReq().getReqTypeStr() : "\u5428"), Color.parseColor("#ff3333")));
        getV().setRecyclerAdapterData(dataList);
        getV().setRemarkText(req.getRemark() != null ? req.getRemark() + "" : "");

        getV().setStartAddress(req.getStartAddress(), req.getStartDistrict());
        getV().setArriveAddress(req.getArriveAddress(), req.getArriveDistrict());

        // Passes the publisher id so the view can compare it with the current user.
        getV().checkIsPublisher(req.getFbzId());

        // bids with a non-zero order state
        List<SourceDetailOwnerModel.BidListBean> validBidList = new ArrayList<>();
        // Keeps only bids whose order state is not 0: states 0, 2, 0 leave just the state-2 bid.
        if (model.getBidList().size() > 0) {
            for (SourceDetailOwnerModel.BidListBean bean : model.getBidList()) {
                if (bean.getOrderState() != 0 ) {
                    validBidList.add(bean);
                }
            }
        }

        // show the filtered bids if any, otherwise the full list
        if (validBidList.size() > 0) {
            // If every bid has state 0, as in 0, 0, the full list is shown instead, so the list is
            // never emptied by the filter.
            getV().setBidRecyclerAdapterData(validBidList);
        } else {
            getV().setBidRecyclerAdapterData(model.getBidList());
        }

    }

    /**
     * Returns only the driver-path reply; it is null on the owner path, before a driver load
     * succeeds, and after destroy.
     */
    @Override
    public SourceDetailModel getModel() {
        return model;
    }

    @Override
    public void cancelSource() {
        // Needs a loaded owner reply with a non-empty source id; otherwise no request is sent and
        // the view gets no result.
        if (ownerModel == null || ownerModel.getReq() == null || StringUtil.isEmpty
                (ownerModel.getReq().getId())) {
            return;
        }
        showLoadingDialog();
        ((SourceMController) getBindMImpl())
                .ownerCancelGoodsSource(ownerModel.getReq().getId(), new RequestResultCallBack<ResponseInfo>() {
                    @Override
                    public void onResult(boolean status, ResponseInfo o, Object notify) {
                        // The toast shows the callback's notify value on failure and a fixed text
                        // on success.
                        hideLoadingDialog();
                        if (!status) {
                            showToast("" + notify);
                        } else {
                            showToast("\u53d6\u6d88\u6210\u529f");
                        }
                        // The view hears the outcome only if it still exists.
                        if (getV() != null) {
                            getV().cancelSourceResult(status);
                        }
                    }
                });
    }

    @Override
    public void chooseHimToCarriage(String driverId) {
        // An empty driver id sends nothing and the view gets no result.
        if (StringUtil.isEmpty(driverId)) {
            return;
        }
        showLoadingDialog();
        ((SourceMController) getBindMImpl())
                .ownerChooseDriverToCarriage(driverId, new RequestResultCallBack<ResponseInfo>() {
                    @Override
                    public void onResult(boolean status, ResponseInfo o, Object notify) {
                        hideLoadingDialog();
                        if (!status) {
                            showToast("" + notify);
                        } else {
                            showToast("\u9009\u4ed6\u627f\u8fd0\u6210\u529f");
                            // The dialog is shown again for the reload; ownerGetData's callback
                            // hides it.
                            showLoadingDialog();
                            ownerGetData();
                        }
                        // The view receives the result while the reload started above is still
                        // pending.
                        if (getV() != null) {
                            getV().chooseHimToCarriageResult(status);
                        }
                    }
                });
    }

    @Override
    public void destroy() {
        // Drops the driver reply before the base class tears down the presenter.
        model = null;
        super.destroy();
    }


}
