/*
 * Defines both sides of the source detail screen. V is what the presenter calls to read the
 * request id and push rows, texts and result flags into the view. P is what the activity and the
 * bid row holder call to load, cancel, choose a bid and read the loaded model.
 */
package com.torroria.ddgt.module.source.source_detail;

import com.lorvelin.mvp.presenter.SP;
import com.lorvelin.mvp.view.SV;

import java.util.List;

public interface SourceDetailContract
{

  interface V extends SV
  {
    String getReqId();

    void setRecyclerAdapterData(List<SourceDetailListHolder.Bean> list);

    void setBidRecyclerAdapterData(List<SourceDetailOwnerModel.BidListBean> list);

    void setRemarkText(String text);

    void setStartAddress(String city, String district);

    void setArriveAddress(String city, String district);

    /**
     * The activity adds its cancel button only when this id matches the logged-in user's id.
     */
    void checkIsPublisher(String userId);

    void getDataResult(boolean isSuccess, Object data);

    void cancelSourceResult(boolean isSuccess);

    void chooseHimToCarriageResult(boolean isSuccess);
  }

  interface P extends SP
  {
    void getData();

    void cancelSource();

    /**
     * The activity needs a non-null model here before it opens the take-order screen.
     */
    SourceDetailModel getModel();

    /**
     * Receives the bid item's id from the bid row's confirm dialog.
     */
    void chooseHimToCarriage(String id);
  }

}
