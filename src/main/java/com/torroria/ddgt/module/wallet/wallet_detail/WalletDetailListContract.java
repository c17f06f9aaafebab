/*
 * Contract for the wallet detail list: the presenter loads one page by number, and the view
 * receives that page's rows or a failure message.
 */
package com.torroria.ddgt.module.wallet.wallet_detail;

import com.lorvelin.mvp.presenter.SP;
import com.lorvelin.mvp.view.SV;

import java.util.List;

public interface WalletDetailListContract {
    interface P extends SP {
        void getData(int page);
    }

    interface V extends SV {
        void getDataResult(boolean success, List<WalletDetailListModel.DataBean> dataList, Object message);
    }
}
