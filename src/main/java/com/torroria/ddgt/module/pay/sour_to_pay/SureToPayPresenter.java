/*
 * Loads the user's bound bank cards through the wallet data controller, keeps that list and the
 * selected card, and reports both to the confirm-payment view. Each load ends by appending a
 * new-card entry to the list. The view treats that entry as the last picker option and counts it
 * in its card-number checks.
 */
package com.torroria.ddgt.module.pay.sour_to_pay;

import com.torroria.ddgt.http.RequestResultCallBack;
import com.torroria.ddgt.module.pay.PayBasePresenter;
import com.torroria.ddgt.module.wallet.WalletDataController;
import com.lorvelin.util.CheckUtil;

import java.util.ArrayList;
import java.util.List;

public class SureToPayPresenter extends PayBasePresenter<SureToPayContract.V>
    implements SureToPayContract.P {
  /**
   * Null until the first load finishes and again after destroy. Once loaded, its last element is
   * the new-card entry.
   */
  private List<BindBankCardModel.CpcnBankMessageBean> mBindBankCardList;

  /**
   * Set to the first card on the first non-empty load and kept across reloads; only a non-null
   * setSelectModel replaces it.
   */
  private BindBankCardModel.CpcnBankMessageBean mSelectBankModel;

  SureToPayPresenter(SureToPayContract.V v) {
    super(v);
  }

  @Override
  public void getData() {
    // Without a bound data source, nothing loads and the view gets no callback.
    if (this.getBindMImpl() != null) {
      showLoadingDialog();
      ((WalletDataController) this.getBindMImpl())
          .getBindBankCardFromZhongJin(
              new RequestResultCallBack<BindBankCardModel>() {
                @Override
                public void onResult(boolean isSuccess, BindBankCardModel t, Object anyObj) {
                  hideLoadingDialog();
                  if (!isSuccess) {
                    showToast("" + anyObj);
                    // The kept list already ends with the placeholder, which is appended again below.
                    if (!CheckUtil.checkListIsEmpty(mBindBankCardList)) {
                      mBindBankCardList.remove(mBindBankCardList.size() - 1);
                    }
                  } else {
                    // A successful load replaces the list, so the old new-card entry is dropped
                    // with it.
                    mBindBankCardList = t.getCpcnBankMessage();
                  }

                  if (mBindBankCardList == null) {
                    mBindBankCardList = new ArrayList<>();
                  }
                  // Example: two cards returned with nothing selected yet picks the first card and
                  // labels it. A later reload keeps the earlier choice.
                  if (!CheckUtil.checkListIsEmpty(mBindBankCardList) && mSelectBankModel == null) {
                    mSelectBankModel = mBindBankCardList.get(0);
                    if (getV() != null) {
                      getV()
                          .setSelectBankCardText(
                              mSelectBankModel.getBankName()
                                  + mSelectBankModel.getAccountNumberLast4Number());
                    }
                  }
                  // 列表末尾追加“使用新的银行卡”选项
                  BindBankCardModel.CpcnBankMessageBean addNewBankCardEntity =
                      new BindBankCardModel.CpcnBankMessageBean();
                  addNewBankCardEntity.setBankName("使用新的银行卡");
                  mBindBankCardList.add(addNewBankCardEntity);
                  if (getV() != null) {
                    // The view receives the list with the appended entry, so two cards arrive as
                    // three entries.
                    getV().getBindBankCardListResult(isSuccess, mBindBankCardList, anyObj);
                  }
                }
              });
    }
  }

  @Override
  public List<BindBankCardModel.CpcnBankMessageBean> getBindBankCardList() {
    return mBindBankCardList;
  }

  @Override
  public String[] getBindBankCardArray() {
    // The names include the appended new-card entry; the result is null before the first load.
    if (mBindBankCardList != null) {
      String[] strings = new String[mBindBankCardList.size()];
      for (int i = 0; i < mBindBankCardList.size(); i++) {
        strings[i] = mBindBankCardList.get(i).getBankName();
      }
      return strings;
    }
    return null;
  }

  @Override
  public void setSelectModel(BindBankCardModel.CpcnBankMessageBean model) {
    if (model != null) {
      mSelectBankModel = model;
    }
  }

  @Override
  public BindBankCardModel.CpcnBankMessageBean getSelectModel() {
    return mSelectBankModel;
  }

  @Override
  public void destroy() {
    // Only the list is cleared; the selected card is left as it is.
    mBindBankCardList = null;
    super.destroy();
  }
}
