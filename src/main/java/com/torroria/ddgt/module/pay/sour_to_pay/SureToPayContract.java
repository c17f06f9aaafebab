/*
 * Declares the presenter and view pair for the confirm-payment screen. The presenter loads and
 * holds the bound bank card list and the selected card. The view receives the load result and the
 * card label text.
 */
package com.torroria.ddgt.module.pay.sour_to_pay;

import com.torroria.ddgt.module.pay.PayBaseContract;

import java.util.List;

public interface SureToPayContract {
  interface P extends PayBaseContract.P {

    void getData();

    List<BindBankCardModel.CpcnBankMessageBean> getBindBankCardList();

    String[] getBindBankCardArray();

    void setSelectModel(BindBankCardModel.CpcnBankMessageBean model);

    BindBankCardModel.CpcnBankMessageBean getSelectModel();
  }

  interface V extends PayBaseContract.V {

    void getBindBankCardListResult(
        boolean ok, List<BindBankCardModel.CpcnBankMessageBean> t, Object any);

    void setSelectBankCardText(String text);
  }
}
