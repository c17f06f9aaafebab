/*
 * Shows the amount due for one order and lets the user choose online payment or wallet payment.
 * Online payment opens a confirmation fragment and wallet payment asks for a payment password.
 * start() packs the amount and order id into the intent, and initView reads them back, creates the
 * presenter and fills a two-row list. The rows share one selection, held in each Bean's flag, and
 * the pay button reads that flag to pick the path. The wallet path ends in payByWalletResult,
 * which closes the screen on success.
 */
package com.torroria.ddgt.module.pay.select_pay_way;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.torroria.ddgt.R;
import com.torroria.ddgt.module.aabase.BaseActivity;
import com.torroria.ddgt.module.pay.sour_to_pay.SureToPayFragment;
import com.torroria.ddgt.util.ActivityUtil;
import com.torroria.ddgt.widget.InputPasswordDialog;
import com.torroria.ddgt.widget.PayPwdEditText;
import com.lorvelin.mvp.ui.MVPActivity;
import com.lorvelin.util.StatusBarUtil;
import com.lorvelin.widget.recyclerview.adapter.CommonAdapter;
import com.lorvelin.widget.recyclerview.callback.OnItemClickListener;
import com.lorvelin.widget.recyclerview.holder.RViewHolder;

import java.util.ArrayList;
import java.util.List;

public class SelectPayWayActivity extends BaseActivity<SelectPayWayContract.P>
		implements SelectPayWayContract.V {

	@BindView(R.id.topBar)
	QMUITopBarLayout toolbar;
	@BindView(R.id.money)
	TextView tvMoney;
	@BindView(R.id.rv)
	RecyclerView mRv;

	private String mOrderId;
	private double money;
	private CommonAdapter<SelectPayWayHolder.Bean> mAdapter;
	private SelectPayWayHolder mHolder;

	/**
	 * A null context is ignored. The extra keys here must match those read in initView and
	 * onRestoreInstanceState.
	 */
	public static void start(Context activity, double money, String orderId) {
		if (activity == null) return;
		activity.startActivity(
				ActivityUtil.createIntent(activity, SelectPayWayActivity.class)
                        .putExtra("MONEY", money)
                        .putExtra("ORDER_ID", orderId)
		);
	}
	@Override
	protected void initToolbar() {
		StatusBarUtil.darkMode(getHostActivity());
		StatusBarUtil.setPaddingSmart(getHostActivity(), toolbar);
		toolbar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		toolbar.setTitle("支付订单");
	}

	@SuppressLint("SetTextI18n")
	@Override
	protected void initView() {
		// 方式一： 直接从 Intent 中获取
		if (getIntent() != null) {
			// A missing amount falls back to 0, which is also the value onRestoreInstanceState
			// treats as not yet set.
			money = getIntent().getDoubleExtra("MONEY", 0);
			mOrderId = getIntent().getStringExtra("ORDER_ID");
		}

		// The presenter must exist before initRv, because the row holder is built with
		// getPresenter().
		setPresenter(new SelectPayWayPresenter(this));
		// The double is concatenated as is, so 12.5 shows as ￥12.5元 and 10 shows as ￥10.0元.
		tvMoney.setText("￥" + money + "元");

		initRv();
	}

	@Override
	public void destroyAllView() {
		if (mAdapter != null) {
			mAdapter.destroy();
			mAdapter = null;
		}
		// Once mHolder is null, a late row click skips the selection change, because the item
		// click listener checks it for null.
		mHolder = null;
		super.destroyAllView();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		if (outState != null){
			// The key matches the one read back in onRestoreInstanceState.
			outState.putDouble("MONEY", money);
		}
	}
	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		// 方式二：通过 saveInstanceState 恢复数据
		if (savedInstanceState != null && money == 0){
			money = savedInstanceState.getDouble("MONEY");
		}
	}

	@OnClick(R.id.btn)
	void onClick(View view) {
		if (mAdapter != null) {
			// Every selected row triggers its action, but changedCheckedState keeps exactly one
			// row selected, so one action runs per click.
			for (SelectPayWayHolder.Bean bean : mAdapter.getDataSource()) {
				if (bean.isSelected()) {
					// The path is chosen by comparing the row title with the literals used in
					// initRv, so a title changed there must be changed here too.
					switch (bean.getTitle()) {
						case "在线支付":
							addFragmentNormalAnimation(SureToPayFragment.newInstanceFromOrderPay(money, mOrderId));
							break;
						case "钱包支付":
							showInputPwdDialog();
							break;
					}
				}
			}
		}
	}

	private void initRv() {
		mRv.setNestedScrollingEnabled(false);
		mRv.setBackgroundColor(ContextCompat.getColor(getHostContext(), R.color.white));
		mRv.setLayoutManager(new LinearLayoutManager(getHostActivity()));
		mHolder = new SelectPayWayHolder(this, getPresenter());
		List<SelectPayWayHolder.Bean> list = new ArrayList<>();
		// Online payment starts selected, so the pay button always has a choice to act on.
		list.add(new SelectPayWayHolder.Bean(R.mipmap.ic_pay_zhong_jin, "在线支付", true));
		list.add(new SelectPayWayHolder.Bean(R.mipmap.ic_pay_wallet, "钱包支付", false));

		mAdapter = new CommonAdapter<>(getHostContext(), list, mHolder);
		mAdapter.setOnItemClickListener(new OnItemClickListener<SelectPayWayHolder.Bean, RViewHolder<SelectPayWayHolder.Bean>>() {
			@Override
			public void onItemClick(View view, RViewHolder<SelectPayWayHolder.Bean> holder, SelectPayWayHolder.Bean bean, int position) {
				if (mHolder != null) {
					// A click anywhere in a row moves the single selection to that row's position.
					mHolder.changedCheckedState(position);
				}
			}
		});
		mRv.setAdapter(mAdapter);
	}

	@Override
	public String getOrderId() {
		return mOrderId;
	}

	@Override
	public double getMoney() {
		return money;
	}

	@Override
	public void payByWalletResult(boolean result) {
		// On failure the screen stays open, so the user can try again.
		if (result) {
			finish();
		}
	}

	@Override
	protected int setLayoutResId() {
		return R.layout.activity_pay_select_pay_way;
	}

	private void showInputPwdDialog() {
		// The cast requires the host activity to be an MVPActivity.
		InputPasswordDialog dialog = new InputPasswordDialog((MVPActivity) getHostActivity());
		dialog.setMoney(money + "");
		dialog.setFinishListener(new PayPwdEditText.OnTextFinishListener() {
			@Override
			public void onFinish(String content) {
				// The entered password goes to the presenter, which reports back through
				// payByWalletResult.
				if (getPresenter() != null) {
					getPresenter().payByWallet(content);
				}
			}
		});
		dialog.show();
	}
}
