/*
 * Loads the shipper's order detail through OrderDataController and caches it in mOrderInfo. The
 * confirm and send-receipt-code actions take their ids from that cache, so getOrderInfo must have
 * succeeded first. Each request shows the loading dialog and hides it in its callback. After a
 * successful confirm or send, the dialog is left up and getOrderInfo reloads the order, and that
 * reload's callback hides it. The wallet controller is created only on first use.
 */
package com.torroria.ddgt.module.order.shipper;

import com.torroria.ddgt.http.RequestResultCallBack;
import com.torroria.ddgt.model.ResponseInfo;
import com.torroria.ddgt.model.order.OrderShipperInfoResult;
import com.torroria.ddgt.module.order.OrderDataController;
import com.torroria.ddgt.module.wallet.WalletDataController;
import com.torroria.ddgt.module.wallet.WalletInfoModel;
import com.lorvelin.mvp.presenter.BasePImpl;

public class OrderShipperDetailPresenter extends BasePImpl<OrderShipperDetailContract.V> implements OrderShipperDetailContract.P {
    /**
     * Set only by a successful getOrderInfo and cleared in destroy; it is the source of the bid
     * and order ids for the follow-up actions.
     */
    private OrderShipperInfoResult.BidDetailBean mOrderInfo;

    public OrderShipperDetailPresenter(OrderShipperDetailContract.V v) {
        super(v);
        // Registered as the bound controller, which every getBindMImpl cast below expects to be an
        // OrderDataController.
        putBindMImpl(new OrderDataController());
    }

    /**
     * Created on the first call under key "W"; later calls reuse that instance.
     */
    private WalletDataController getWalletDataController() {
        if (getMImpl("W") == null) {
            putMImpl(new WalletDataController(), "W");
        }
        return (WalletDataController) getMImpl("W");
    }

    @Override
    public void getOrderInfo() {
        // With no view attached there is no bid id to read, so nothing starts and no dialog is
        // shown.
        if (getV() != null) {
            showLoadingDialog();
            OrderDataController mImpl = (OrderDataController) getBindMImpl();
            mImpl.getOrderShipperInfo(getV().getBidId(), new RequestResultCallBack<OrderShipperInfoResult>() {
                @Override
                public void onResult(boolean success, OrderShipperInfoResult result, Object msg) {
                    hideLoadingDialog();
                    // The view can detach while the request is in flight, so it is checked again
                    // before use.
                    if (getV() != null) {
                        if (success) {
                            // Cached before the view is notified, so a call to getOrderData inside
                            // orderInfoResult already sees the new detail; a failed load keeps the
                            // previous value.
                            mOrderInfo = result.getBidDetail();
                            getV().orderInfoResult(true, result.getBidDetail(), msg);
                        } else {
                            getV().orderInfoResult(false, null, msg);
                        }
                    }
                }
            });
        }
    }

    @Override
    public void ownerConfirm() {
        showLoadingDialog();
        OrderDataController orderDataController = (OrderDataController) getBindMImpl();
        // Reads the bid id from the cached detail, so it needs a prior successful getOrderInfo.
        orderDataController.ownerConfirm(mOrderInfo.getBidId(), new RequestResultCallBack<ResponseInfo>() {
            @Override
            public void onResult(boolean success, ResponseInfo result, Object msg) {
                // On success the dialog stays up: getOrderInfo shows it again, and its own
                // callback hides it.
                if (success) {
                    showToast("确认收货成功");
                    getOrderInfo();
                } else {
                    hideLoadingDialog();
                    showToast(msg + "");
                }
                if (getV() != null) {
                    // The view always gets a null result, only the success flag and msg; on
                    // success this runs after the reload has started but before it finishes.
                    getV().onConfirmResult(success, null, msg);
                }
            }
        });
    }

    @Override
    public void ownerSendReceiptCodeMessage() {
        if (getV() != null) {
            showLoadingDialog();
            ((OrderDataController) getBindMImpl()).ownerSendReceiptCodeMessage(mOrderInfo.getBidId(), mOrderInfo.getId(), new RequestResultCallBack<ResponseInfo>() {
                @Override
                public void onResult(boolean success, ResponseInfo result, Object msg) {
                    if (success) {
                        showToast("发送成功");
                        getOrderInfo();
                    } else {
                        hideLoadingDialog();
                        showToast(msg + "");
                    }
                    if (getV() != null) {
                        getV().sendReceiptCodeResult(success, msg);
                    }
                }
            });
        }
    }

    @Override
    public void checkHasBindCardForWalletPay() {
        showLoadingDialog();
        getWalletDataController().getWalletInfo(new RequestResultCallBack<WalletInfoModel>() {

            @Override
            public void onResult(boolean success, WalletInfoModel walletInfoModel, Object msg) {
                hideLoadingDialog();
                if (getV() != null) {
                    if (success) {
                        // Only a wallet state of 1 counts as a bound card; a null model or any
                        // other state still reports success with hasBindCard false.
                        if (walletInfoModel != null && walletInfoModel.getWalletState() == 1) {
                            getV().checkHasBindCardForWalletPayResult(true, true);
                        } else {
                            getV().checkHasBindCardForWalletPayResult(true, false);
                        }
                    } else {
                        // A failed request reports false for both flags, so the view has to check
                        // the first flag to tell a failure from an unbound card.
                        getV().checkHasBindCardForWalletPayResult(false, false);
                    }
                }
            }
        });
    }

    @Override
    public OrderShipperInfoResult.BidDetailBean getOrderData() {
        return mOrderInfo;
    }

    @Override
    public void destroy() {
        // Drops the cached order before the base class does its own cleanup.
        mOrderInfo = null;
        super.destroy();
    }

}
