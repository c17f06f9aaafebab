/*
 * Shows a bottom sheet that lists payment methods and lets the user pick one. The constructor
 * inflates the layout, attaches a PayCenterPayWayPresenter, builds the adapter and requests data
 * at once; the presenter answers through getPayWayRateResult, which fills the list or shows an
 * error. A tap goes through onItemSelect, which rejects unusable rows, opens AddBankCardActivity
 * for the add-card row, or marks the row and notifies the PayWaySelectListener. Amounts, pay
 * model, toasts and loading dialogs are not held here but read from the host view of the
 * FragmentActivitySVP the dialog was created with.
 */
package com.torroria.ddgt.pay.way;

import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import cn.torroria.constants.pay.PayModel;
import cn.torroria.constants.pay.PayType;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.lorvelin.util.CheckUtil;
import com.lorvelin.util.StringUtil;
import com.lorvelin.util.ViewUtil;
import com.torroria.ddgt.R;
import com.torroria.ddgt.module.wallet.bank_card.AddBankCardActivity;
import com.torroria.ddgt.pay.base.PayBaseContract;
import com.torroria.ddgt.pay.dialog.PayCenterDialog;
import com.lorvelin.mvp.interface_.FragmentActivitySVP;
import com.lorvelin.mvp.presenter.SP;

import java.util.List;

public class PayCenterPayWayDialog extends QMUIBottomSheet implements View.OnClickListener, PayCenterPayWayContract.V {
    private Context mContext;
    private PayCenterPayWayContract.P mPImpl;
    private PayBaseContract.P mPresenter;
    private PayCenterWayAdapter mAdapter;
    /**
     * Set only when the constructing Context is a FragmentActivitySVP; each method that delegates
     * to getHostView dereferences it, so with any other Context those calls throw a
     * NullPointerException.
     */
    private FragmentActivitySVP<PayBaseContract.V, PayBaseContract.P> mFragmentActivityShip;
    private int mSelectedPosition;
    private RecyclerView mRv;
    private TextView tvPayWayTitle;
    private TextView tvPayFailedReason;
    private String mPayFailedReason;
    private PayWaySelectListener listener;
    /**
     * True means the list is reloaded on the next show(); it is cleared after each successful load
     * and set from outside through setNeedToRefreshData.
     */
    private boolean mNeedToRefreshData;

    public PayCenterPayWayDialog(Context context) {
        super(context);
        mContext = context;
        if (context instanceof FragmentActivitySVP) {
            mFragmentActivityShip = (FragmentActivitySVP<PayBaseContract.V, PayBaseContract.P>) context;
        }
        init();
    }

    private void init() {
        addContentView(R.layout.pay_fragment_pay_center_way);
        tvPayWayTitle = findViewById(R.id.tvPayWayTitle);
        tvPayFailedReason = findViewById(R.id.tvPayFailedReason);
        mRv = findViewById(R.id.rv);
        findViewById(R.id.ivClose).setOnClickListener(this);
        // The presenter must be set before initRv, because the adapter is built with
        // getPresenter() and initRv ends by calling getData, which forwards to the presenter.
        setPresenter(new PayCenterPayWayPresenter(this));
        initRv();
    }

    private void initRv() {
        mAdapter = new PayCenterWayAdapter(getContext(), this, getPresenter());
        mRv.setLayoutManager(new LinearLayoutManager(getContext()));
        mRv.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                PayCenterWayAdapter.Bean item = mAdapter.getItem(position);
                onItemSelect(item, position);
            }
        });
        // Loads once during construction, so data is requested before the sheet is first shown.
        getData();
    }

    @Override
    public void getData() {
        // Old rows are cleared so the loading state is not drawn over a stale list; getPresenter()
        // is null-checked because destroyAllView clears it.
        if (!CheckUtil.checkListIsEmpty(mAdapter.getData())) {
            mAdapter.getData().clear();
        }
        mAdapter.showLoading();
        if (getPresenter() != null) {
            getPresenter().getData();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ivClose) {
            dismiss();
        }
    }

    /**
     * A tap is handled in one of three ways: an ineffective row only shows its message as a toast
     * (for example pocket money built with too little balance), the add-new-card row starts
     * AddBankCardActivity and closes the sheet, and any other row becomes the single selection and
     * is passed to the listener.
     */
    @Override
    public void onItemSelect(PayCenterWayAdapter.Bean bean, int position) {
        if (bean == null) {
            return;
        }
        if (!bean.isEffective()) {
            showToast(bean.getEffectiveNotMessage() + " 请选择其它支付方式 ");
            return;
        }
        if (bean.isAddNewBankCardItem()) {
            mContext.startActivity(new Intent(mContext, AddBankCardActivity.class));
            dismiss();
            return;
        }
        mAdapter.resetSelectByPosition(position);
        mSelectedPosition = position;
        if (listener != null) {
            listener.onPayWaySelect(bean, position);
        }
        // Closes the sheet only when the listener is a PayCenterDialog; with any other listener
        // the sheet stays open after the selection.
        if (listener instanceof PayCenterDialog) {
            dismiss();
        }
    }

    @Override
    public void getPayWayRateResult(boolean success, final List<PayCenterWayAdapter.Bean> data, Object o) {
        Log.e("支付方式", "---------------" + data.size());
        if (success) {
            // A successful load satisfies any pending refresh, so the next show() will not reload.
            mNeedToRefreshData = false;
            mAdapter.setNewData(data);
        } else {
            mAdapter.showError("数据获取失败");
        }
    }

    @Override
    public void getDataResult(boolean success, Object data) {
        if (!success) {
            mAdapter.showError("数据获取失败");
        }
    }

    /**
     * Like the getters below, this forwards to the host view and needs mFragmentActivityShip to be
     * non-null, which no longer holds after destroyAllView.
     */
    @Override
    public PayModel getPayModel() {
        return mFragmentActivityShip.getHostView().getPayModel();
    }

    @Override
    public double getMoney() {
        return mFragmentActivityShip.getHostView().getMoney();
    }

    @Deprecated
    @Override
    public PayType getPayType() {
        return mFragmentActivityShip.getHostView().getPayType();
    }

    @Override
    public String getMoneyString() {
        return mFragmentActivityShip.getHostView().getMoneyString();
    }

    @Override
    public String getPayTypeStr() {
        return mFragmentActivityShip.getHostView().getPayTypeStr();
    }

    @Override
    public String getOrderId() {
        return mFragmentActivityShip.getHostView().getOrderId();
    }

    @Override
    public boolean showCost() {
        return mFragmentActivityShip.getHostView().showCost();
    }

    @Override
    public int getCostCurrentCount() {
        return mFragmentActivityShip.getHostView().getCostCurrentCount();
    }

    @Override
    public int getCostBiggerCount() {
        return mFragmentActivityShip.getHostView().getCostBiggerCount();
    }

    @Override
    public boolean isSupportPocketMoneyPay() {
        return mFragmentActivityShip.getHostView().isSupportPocketMoneyPay();
    }

    @Override
    public boolean isSupportBankCardPay() {
        return mFragmentActivityShip.getHostView().isSupportBankCardPay();
    }

    @Override
    public boolean isSupportWeChatPay() {
        return mFragmentActivityShip.getHostView().isSupportWeChatPay();
    }

    @Override
    public boolean isSupportAliPay() {
        return mFragmentActivityShip.getHostView().isSupportAliPay();
    }

    @Override
    public void setPresenter(SP presenter) {
        // Casts to the concrete presenter, so passing any other SP type throws a
        // ClassCastException.
        mPImpl = (PayCenterPayWayPresenter) presenter;
    }

    @Override
    public PayCenterPayWayContract.P getPresenter() {
        return mPImpl;
    }

    @Override
    public Context getHostContext() {
        return getContext();
    }

    @Deprecated
    @Override
    public AppCompatActivity getHostActivity() {
        return mFragmentActivityShip.getHostView().getHostActivity();
    }

    @Override
    public void showLoadingDialog() {
        showLoadingDialog(null);
    }

    @Override
    public void showLoadingDialog(String message) {
        mFragmentActivityShip.getHostView().showLoadingDialog(message);
    }

    @Override
    public void hideLoadingDialog() {
        mFragmentActivityShip.getHostView().hideLoadingDialog();
    }

    @Override
    public void showToast(String message) {
        mFragmentActivityShip.getHostView().showToast(message);
    }

    /**
     * Releases the presenter and adapter and drops view references; after this, a show() with a
     * pending refresh or any call that delegates to the host would hit a null field.
     */
    @Override
    public void destroyAllView() {
        mFragmentActivityShip = null;
        tvPayWayTitle = null;
        mRv = null;
        if (mPresenter != null) {
            mPresenter.destroy();
            mPresenter = null;
        }
        if (mPImpl != null) {
            mPImpl.destroy();
            mPImpl = null;
        }
        if (mAdapter != null) {
            mAdapter.destroy();
            mAdapter = null;
        }
    }

    @Override
    public void show() {
        // Shows the sheet first and then reloads if a refresh was requested, so the loading state
        // appears inside the open sheet.
        super.show();
        if (mNeedToRefreshData) {
            getData();
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * Receives the chosen row and its adapter position after onItemSelect has accepted it.
     */
    public interface PayWaySelectListener {
        void onPayWaySelect(PayCenterWayAdapter.Bean payWay, int position);
    }

    public void setNeedToRefreshData(boolean needToRefreshData) {
        mNeedToRefreshData = needToRefreshData;
    }

    /**
     * Shows the reason when it is non-empty and hides the view otherwise; does nothing if the text
     * view was not found.
     */
    public void setPayFailedReason(String reason) {
        if (tvPayFailedReason != null) {
            if (!StringUtil.isEmpty(reason)) {
                ViewUtil.setVisibility(tvPayFailedReason, true);
                tvPayFailedReason.setText(reason);
            } else {
                ViewUtil.setVisibility(tvPayFailedReason, false);
            }
        }
    }

    public PayCenterPayWayDialog.PayWaySelectListener getListener() {
        return listener;
    }

    public void setPayWaySelectListener(PayCenterPayWayDialog.PayWaySelectListener listener) {
        this.listener = listener;
    }
}
