/*
 * Picks one of four controller list calls from the logged-in user's permission and the fromMe
 * flag, then hands the comments to the view. Permission "3" uses the driver endpoints and "4" the
 * owner endpoints. Any other value sends no request and never calls the view. Each callback shows
 * a toast on failure and forwards the result; a null response is forwarded as a failure with a
 * null list.
 */
package com.torroria.ddgt.module.comment;

import com.torroria.ddgt.helper.LoginUserHelper;
import com.torroria.ddgt.http.RequestResultCallBack;
import com.lorvelin.mvp.presenter.BasePImpl;

public class CommentListPresenter extends BasePImpl<CommentListContract.V> implements CommentListContract.P {
    public CommentListPresenter(CommentListContract.V v) {
        super(v);
        // The private loaders cast getBindMImpl() to CommentDataController, so this binding must
        // be in place before getData runs.
        putBindMImpl(new CommentDataController());
    }

    @Override
    public void getData(boolean fromMe) {
        if (getBindMImpl() != null) {
            String permission = LoginUserHelper.getUserPermission();
            // Example: permission "4" with fromMe false goes to getListToOwner, which calls
            // ownerGetCommentListToMe.
            switch (permission) {
                case "3":
                    // fromMe true loads the comments this user wrote; false loads the comments
                    // written about them.
                    if (fromMe) {
                        getListFromDriver();
                    } else {
                        getListToDriver();
                    }
                    break;
                case "4":
                    if (fromMe) {
                        getListFromOwner();
                    } else {
                        getListToOwner();
                    }
                    break;
            }
        }
    }

    /**
     * Loads the comments written about a driver.
     */
    private void getListToDriver() {
        ((CommentDataController) getBindMImpl()).driverGetCommentListToMe(new RequestResultCallBack<CommentListModel>() {

            @Override
            public void onResult(boolean result, CommentListModel data, Object msg) {
                if (!result) {
                    // msg is concatenated with "", so a null message shows the text "null".
                    showToast(msg + "");
                }
                if (getV() != null) {
                    // When data is present, its list is passed even if it is null. When data is
                    // missing, the result is forced to false whatever the controller reported.
                    if (data != null) {
                        getV().getDataResult(result, data.getComments(), msg);
                    } else {
                        getV().getDataResult(false, null, msg);
                    }
                }
            }
        });
    }

    /**
     * Loads the comments a driver wrote; the callback handling matches getListToDriver.
     */
    private void getListFromDriver() {
        ((CommentDataController) getBindMImpl()).driverGetCommentListFromMe(new RequestResultCallBack<CommentListModel>() {

            @Override
            public void onResult(boolean result, CommentListModel data, Object msg) {
                if (!result) {
                    showToast(msg + "");
                }
                if (getV() != null) {
                    if (data != null) {
                        getV().getDataResult(result, data.getComments(), msg);
                    } else {
                        getV().getDataResult(false, null, msg);
                    }
                }
            }
        });
    }

    /**
     * Loads the comments written about an owner.
     */
    private void getListToOwner() {
        ((CommentDataController) getBindMImpl()).ownerGetCommentListToMe(new RequestResultCallBack<CommentListModel>() {

            @Override
            public void onResult(boolean result, CommentListModel data, Object msg) {
                if (!result) {
                    showToast(msg + "");
                }
                if (getV() != null) {
                    if (data != null) {
                        getV().getDataResult(result, data.getComments(), msg);
                    } else {
                        getV().getDataResult(false, null, msg);
                    }
                }
            }
        });
    }

    /**
     * Loads the comments an owner wrote.
     */
    private void getListFromOwner() {
        ((CommentDataController) getBindMImpl()).ownerGetCommentListFromMe(new RequestResultCallBack<CommentListModel>() {

            @Override
            public void onResult(boolean result, CommentListModel data, Object msg) {
                if (!result) {
                    showToast(msg + "");
                }
                if (getV() != null) {
                    if (data != null) {
                        getV().getDataResult(result, data.getComments(), msg);
                    } else {
                        getV().getDataResult(false, null, msg);
                    }
                }
            }
        });
    }
}
