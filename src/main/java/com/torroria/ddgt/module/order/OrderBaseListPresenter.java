/*
 * Loads order list pages for the order list fragment, choosing one of four requests by the
 * logged-in user's permission and the view's tab position. Requests go through the bound
 * OrderDataController. Each callback shows a toast on failure and passes the list, or null, back
 * through getDataResult.
 */
package com.torroria.ddgt.module.order;

import com.torroria.ddgt.helper.LoginUserHelper;
import com.torroria.ddgt.http.RequestResultCallBack;
import com.torroria.ddgt.model.order.OrderList;
import com.torroria.ddgt.model.order.OrderShipperResult;
import com.lorvelin.mvp.presenter.BasePImpl;

public class OrderBaseListPresenter extends BasePImpl<OrderBaseListContract.V> implements OrderBaseListContract.P {

    public OrderBaseListPresenter(OrderBaseListContract.V v) {
        super(v);
        // getBindMImpl returns this controller later, so the casts in the request methods depend
        // on it being registered here.
        putBindMImpl(new OrderDataController());
    }

    @Override
    public void getData(int page) {
        // With no attached view there is no position to read, so no request is made.
        if (getV() == null) {
            return;
        }
        // Permission "3" selects the driver requests and "4" the owner requests, and position 0
        // means all orders while 1 means executing orders. Any other permission or position sends
        // nothing, so getDataResult is never called for that page.
        switch (LoginUserHelper.getUserPermission()) {
            case "3":
                switch (getV().getPosition()) {
                    case 0:
                        getDriverAllOrderList(page);
                        break;
                    case 1:
                        getDriverExecuteOrderList(page);
                        break;
                }
                break;
            case "4":
                switch (getV().getPosition()) {
                    case 0:
                        getOwnerAllOrderList(page);
                        break;
                    case 1:
                        getOwnerExecuteOrderList(page);
                        break;
                }
                break;
        }
    }

    private void getDriverAllOrderList(int page) {
        ((OrderDataController) getBindMImpl()).driverGetAllOrderList(page, new RequestResultCallBack<OrderList>() {
            @Override
            public void onResult(boolean success, OrderList data, Object obj) {
                // A failure still reaches the view after the toast, so the list can show its error
                // state.
                if (!success) {
                    showToast(obj + "");
                }
                if (getV() != null) {
                    // Driver results supply their rows through getBids, and a null body gives a
                    // null list.
                    getV().getDataResult(success, data != null ? data.getBids() : null, obj);
                }
            }
        });
    }

    private void getDriverExecuteOrderList(int page) {
        ((OrderDataController) getBindMImpl()).driverGetExecuteOrderList(page, new RequestResultCallBack<OrderList>() {
            @Override
            public void onResult(boolean success, OrderList data, Object obj) {
                if (!success) {
                    showToast(obj + "");
                }
                if (getV() != null) {
                    getV().getDataResult(success, data != null ? data.getBids() : null, obj);
                }
            }
        });
    }

    private void getOwnerAllOrderList(int page) {
        ((OrderDataController) getBindMImpl()).ownerGetAllOrderList(page, new RequestResultCallBack<OrderShipperResult>() {
            @Override
            public void onResult(boolean success, OrderShipperResult data, Object obj) {
                if (!success) {
                    showToast(obj + "");
                }
                if (getV() != null) {
                    // Owner results supply their rows through getShipperInfo instead, matching the
                    // BidsBean items the holder and click handler expect.
                    getV().getDataResult(success, data != null ? data.getShipperInfo() : null, obj);
                }
            }
        });
    }

    private void getOwnerExecuteOrderList(int page) {
        ((OrderDataController) getBindMImpl()).ownerGetExecuteOrderList(page, new RequestResultCallBack<OrderShipperResult>() {
            @Override
            public void onResult(boolean success, OrderShipperResult data, Object obj) {
                if (!success) {
                    showToast(obj + "");
                }
                if (getV() != null) {
                    getV().getDataResult(success, data != null ? data.getShipperInfo() : null, obj);
                }
            }
        });
    }
}
