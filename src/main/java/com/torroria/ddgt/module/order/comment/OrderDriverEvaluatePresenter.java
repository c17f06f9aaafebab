/*
 * Turns the evaluation screen's requests into calls on an OrderDataController bound at
 * construction, then passes each response back to the view. Comment posting picks a driver or
 * owner endpoint by the logged-in user's permission, while tag fetching sends both success and
 * failure to the view. A failure shows its message as a toast and a successful comment shows a
 * fixed confirmation toast. Each callback checks that the view is still attached before calling
 * it.
 */
package com.torroria.ddgt.module.order.comment;

import com.torroria.ddgt.helper.LoginUserHelper;
import com.torroria.ddgt.http.RequestResultCallBack;
import com.torroria.ddgt.model.ResponseInfo;
import com.torroria.ddgt.model.order.CarEvaluateBody;
import com.torroria.ddgt.model.order.EvaluateLevelResult;
import com.torroria.ddgt.module.order.OrderDataController;
import com.lorvelin.mvp.presenter.BasePImpl;

public class OrderDriverEvaluatePresenter extends BasePImpl<OrderDriverEvaluateContract.V> implements OrderDriverEvaluateContract.P{

    OrderDriverEvaluatePresenter(OrderDriverEvaluateContract.V v) {
        super(v);
        // The methods below cast getBindMImpl to OrderDataController, so they rely on this
        // binding.
        putBindMImpl(new OrderDataController());
    }

    @Override
    public void doComment(CarEvaluateBody body) {
        // the comment endpoint depends on the logged-in user's permission
        switch (LoginUserHelper.getUserPermission()) {
            // Permission "3" uses the driver endpoint and "4" the owner endpoint; any other value
            // posts nothing and the view gets no result, so the screen stays open.
            case "3":
                driverOrderComment(body);
                break;
            case "4":
                ownerOrderComment(body);
                break;
        }
    }

    @Override
    public void getLevelComment(String score) {
        ((OrderDataController) getBindMImpl()).getLevelComment(score, new RequestResultCallBack<EvaluateLevelResult>() {
            @Override
            public void onResult(boolean result, EvaluateLevelResult responseInfo, Object msg) {
                // On failure the view is still told, so it does not keep the previous
                // score's data.
                if (!result) {
                    // The message is turned into a string by concatenation before it is shown.
                    showToast(msg + "");
                    if (getV() != null) {
                        getV().getLevelCommentResult(result, responseInfo, msg);
                    }
                    return;
                }
                if (getV() != null) {
                    getV().getLevelCommentResult(result, responseInfo, msg);
                }
            }
        });
    }

    private void driverOrderComment(CarEvaluateBody carEvaluateBody) {
        ((OrderDataController) getBindMImpl()).driverOrderComment(carEvaluateBody, new RequestResultCallBack<ResponseInfo>() {
            @Override
            public void onResult(boolean result, ResponseInfo responseInfo, Object msg) {
                if (!result) {
                    // Both outcomes are sent to the view after the toast; the activity closes only
                    // when result is true.
                    showToast(msg + "");
                } else
                    showToast("评论成功");
                if (getV() != null) {
                    getV().doCommentResult(result, responseInfo, msg);
                }
            }
        });
    }

    /**
     * Handles results the same way as driverOrderComment, but posts through the controller's owner
     * endpoint.
     */
    private void ownerOrderComment(CarEvaluateBody carEvaluateBody) {
        ((OrderDataController) getBindMImpl()).ownerOrderComment(carEvaluateBody, new RequestResultCallBack<ResponseInfo>() {
            @Override
            public void onResult(boolean result, ResponseInfo responseInfo, Object msg) {
                if (!result) {
                    showToast(msg + "");
                } else
                    showToast("评论成功");
                if (getV() != null) {
                    getV().doCommentResult(result, responseInfo, msg);
                }
            }
        });
    }

}
