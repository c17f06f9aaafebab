/*
 * Shows the detail screen for one freight source, chosen by a request id passed in the intent, and
 * reacts to what the presenter pushes back through the SourceDetailContract.V callbacks. initView
 * reads the id, creates the presenter and shows a loading page. It then picks which controls are
 * visible from the logged-in user's permission, builds the lists and asks for data 300 ms later;
 * pull-to-refresh and the error page's retry call the same getData. Results arrive as separate
 * calls for addresses, remark, info rows, bid rows and the publisher check, and getDataResult
 * closes the refresh and swaps the empty view. A successful cancel or a successful TakeOrderEvent
 * on the event bus finishes the screen.
 */
package com.torroria.ddgt.module.source.source_detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.torroria.ddgt.R;
import com.torroria.ddgt.helper.LoginUserHelper;
import com.torroria.ddgt.module.aabase.BaseActivity;
import com.torroria.ddgt.module.order.take_order.TakeOrderActivity;
import com.torroria.ddgt.module.order.take_order.TakeOrderEvent;
import com.torroria.ddgt.util.ActivityUtil;
import com.lorvelin.net.event.BaseEvent;
import com.lorvelin.util.StatusBarUtil;
import com.lorvelin.util.StringUtil;
import com.lorvelin.util.ViewUtil;
import com.lorvelin.widget.recyclerview.adapter.CommonAdapter;
import com.lorvelin.widget.recyclerview.holder.BItemView;
import com.lorvelin.widget.util.DialogUtil;

import java.util.List;

public class SourceDetailActivity
    extends BaseActivity<SourceDetailContract.P>
    implements SourceDetailContract.V,View.OnClickListener,OnRefreshListener
{

  @BindView(R.id.topBar)
  QMUITopBarLayout toolbar;

  @BindView(R.id.rv)
  RecyclerView mRv;

  @BindView(R.id.start_city)
  TextView tvStartCity;

  @BindView(R.id.start_district)
  TextView tvStartDistrict;

  @BindView(R.id.arrive_city)
  TextView tvArriveCity;

  @BindView(R.id.arrive_district)
  TextView tvArriveDistrict;

  @BindView(R.id.remark)
  TextView tvRemark;

  @BindView(R.id.btn)
  Button btn;

  @BindView(R.id.rv_bid_parent)
  View mRvBidParent;

  @BindView(R.id.rv_bid)
  RecyclerView mRvBid;
  @BindView(R.id.refreshLayout)
  SmartRefreshLayout mRefreshLayout;


  private CommonAdapter<SourceDetailListHolder.Bean> mAdapter;
  private BItemView mHolder;

  private BItemView mHolderBid;
  private CommonAdapter<SourceDetailOwnerModel.BidListBean> mAdapterBid;

  private Button toolBarRightBtn;

  private String mReqId;

  /**
   * Does nothing for a null context; the id travels under the "REQ_ID" extra, which initView and
   * the saved-state methods read back.
   */
  public static void start(Context context, String reqId) {
    if (null == context) {
      return;
    }
    Intent intent = ActivityUtil.createIntent(context, SourceDetailActivity.class);
    intent.putExtra("REQ_ID", reqId);
    context.startActivity(intent);
  }


  @Override
  protected void initToolbar() {
    StatusBarUtil.darkMode(getHostActivity());
    StatusBarUtil.setPaddingSmart(getHostActivity(), toolbar);
    toolbar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View v) {
        finish();
      }
    });
    toolbar.setTitle("货源详情");
  }

  @Override
  protected int setLayoutResId() {
    return R.layout.activity_source_detail;
  }

  @Override
  protected void initView() {
    // mReqId must be set before the delayed load, because the presenter reads it through getReqId.
    if (null != this.getIntent()) {
      mReqId = this.getIntent().getStringExtra("REQ_ID");
    }
    setPresenter(new SourceDetailPresenter(this));
    // The content_container stays covered until getDataResult either hides this view or replaces
    // it with the network-error page.
    emptyViewAttachAndShowLoading(R.id.content_container);
    // Permission "4" hides the take-order button and shows the bid list, and "3" does the reverse;
    // any other value leaves the layout's default visibility. initRv tests the same "4" to decide
    // whether the bid adapter exists, so the two checks must stay in step.
    switch (LoginUserHelper.getUserPermission()) {
      case "4":
        ViewUtil.setVisibility(btn, false);
        ViewUtil.setVisibility(mRvBidParent, true);
        break;
      case "3":
        ViewUtil.setVisibility(btn, true);
        ViewUtil.setVisibility(mRvBidParent, false);
        break;
    }
    initRef();
    initRv();
    // The first load is posted through the toolbar 300 ms later rather than run inline, and
    // getData still checks that a presenter exists.
    if (null != toolbar) {
      toolbar.postDelayed(new Runnable()
      {
        @Override
        public void run() {
          getData();
        }
      }, 300);
    }
  }


  private void initRef() {
    mRefreshLayout.setOnRefreshListener(this);
    mRefreshLayout.setEnableLoadMore(false);
  }

  /**
   * Adds the right-hand toolbar button at most once; the null check on toolBarRightBtn stops
   * repeated refreshes from adding another. It appears only when userId is non-empty and equals
   * the logged-in user's id, and its clicks reach onClick under topbar_right_id_1.
   */
  @Override
  public void checkIsPublisher(String userId) {
    if (null == toolBarRightBtn
            && !StringUtil.isEmpty(userId) && userId.equals(LoginUserHelper.getUserId())) {
      toolBarRightBtn = toolbar.addRightTextButton("取消货源", R.id.topbar_right_id_1);
      toolBarRightBtn.setOnClickListener(this);
    }
  }

  /**
   * Returning true subscribes this screen to events, which is what lets subscribeEvent see
   * TakeOrderEvent.
   */
  @Override
  public boolean useEventBus() {
    return true;
  }

  /**
   * Releases both adapters and drops the holders and the request id before the base class tears
   * down. The list setters below check their adapter for null, so a late presenter callback after
   * this leaves the lists alone.
   */
  @Override
  public void destroyAllView() {
    if (null != mAdapter) {
      mAdapter.destroy();
      mAdapter = null;
    }
    if (null != mAdapterBid) {
      mAdapterBid.destroy();
      mAdapterBid = null;
    }
    mReqId = null;
    mHolder = null;
    mHolderBid = null;
    super.destroyAllView();
  }

  /**
   * Restores the request id when the activity is recreated, so a reload still knows which source
   * to fetch.
   */
  @Override
  protected void onRestoreInstanceState(Bundle savedInstanceState) {
    super.onRestoreInstanceState(savedInstanceState);
    if (null != savedInstanceState) {
      mReqId = savedInstanceState.getString("REQ_ID");
    }
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    if (null != outState) {
      outState.putString("REQ_ID", mReqId);
    }
  }

  /**
   * Only a successful TakeOrderEvent closes this screen; a failed one leaves it open.
   */
  @Override
  public void subscribeEvent(BaseEvent event) {
    super.subscribeEvent(event);
    if (event instanceof TakeOrderEvent) {
      if (((TakeOrderEvent) event).isSuccess()) {
        finish();
      }
    }
  }

  private void initRv() {

    // Nested scrolling is turned off so this list does not take part in nested scrolling inside
    // the refresh layout.
    mRv.setNestedScrollingEnabled(false);
    RecyclerView.LayoutManager layout1 = new LinearLayoutManager(getHostActivity());
    mRv.setLayoutManager(layout1);
    // The info-row holder gets no view or presenter because it only renders Bean rows.
    mHolder = new SourceDetailListHolder(null, null);
    mAdapter = new CommonAdapter<>(getHostActivity(), mHolder);
    mAdapter.setAllowShowEmptyView(false);//rv 不显示缺省页的设置
    mAdapter.setAllowShowLoadingView(false);//rv 不显示加载页的设置
    mAdapter.setAllowShowNetWorkErrorView(false);//rv 不显示错误页的设置
    mRv.setAdapter(mAdapter);
    // The bid adapter exists only for permission "4". For other users mAdapterBid stays null, and
    // setBidRecyclerAdapterData ignores whatever it is given.
    if ("4".equals(LoginUserHelper.getUserPermission())) {
      initBidRv();
    }
  }

  private void initBidRv() {
    mRvBid.setNestedScrollingEnabled(false);
    RecyclerView.LayoutManager layout1 = new LinearLayoutManager(getHostActivity());
    mRvBid.setLayoutManager(layout1);
    // Unlike the info holder, this one gets the activity and presenter, because its confirm dialog
    // calls chooseHimToCarriage on the presenter.
    mHolderBid = new SourceDetailBidListHolder(this, getPresenter());
    mAdapterBid = new CommonAdapter<>(getHostActivity(), mHolderBid);
    // The bid list keeps its own empty view and shows this fixed text when there are no bids.
    mAdapterBid.getEmptyWrapper().setEmptyText("暂无竞标司机");
    mRvBid.setAdapter(mAdapterBid);
  }

  private void getData() {
    if (null != getPresenter()) {
      getPresenter().getData();
    }
  }

  @Override
  public String getReqId() {
    return mReqId;
  }

  /**
   * Stops the pull-to-refresh spinner in both cases. On success the empty view is hidden and
   * detached. On failure a network-error page appears, and tapping it shows loading again and
   * repeats getData.
   */
  @Override
  public void getDataResult(boolean isSuccess, Object data) {
    mRefreshLayout.finishRefresh();
    if (isSuccess) {
      getEmptyView().hideAndDetach();
    } else {
      getEmptyView().showNetWorkErrorView(new View.OnClickListener()
      {
        @Override
        public void onClick(View v) {
          getEmptyView().showLoading(true);
          getData();
        }
      });
    }
  }

  @Override
  public void setRecyclerAdapterData(List<SourceDetailListHolder.Bean> list) {
    if (null != mAdapter) {
      mAdapter.setData(list);
    }
  }

  @Override
  public void chooseHimToCarriageResult(boolean isSuccess) {

  }

  /**
   * Calls pageReset before addDataNotifyDataSetChanged, whereas the info list uses setData. Data
   * is ignored when the bid adapter was never created.
   */
  @Override
  public void setBidRecyclerAdapterData(List<SourceDetailOwnerModel.BidListBean> list) {
    if (null != mAdapterBid) {
      mAdapterBid.pageReset();
      mAdapterBid.addDataNotifyDataSetChanged(list);
    }
  }

  /**
   * A null or empty text leaves whatever is already shown, so a later result without a remark does
   * not blank the field.
   */
  @Override
  public void setRemarkText(String text) {
    if (null != tvRemark && !StringUtil.isEmpty(text)) {
      tvRemark.setText(text);
    }
  }

  /**
   * City and district are checked on their own: an empty city keeps the old city while a non-empty
   * district still updates. setArriveAddress follows the same rule.
   */
  @Override
  public void setStartAddress(String city, String district) {
    if (null != tvStartCity && !StringUtil.isEmpty(city)) {
      tvStartCity.setText(city);
    }
    if (null != tvStartDistrict && !StringUtil.isEmpty(district)) {
      tvStartDistrict.setText(district);
    }
  }

  @Override
  public void setArriveAddress(String city, String district) {
    if (null != tvArriveCity && !StringUtil.isEmpty(city)) {
      tvArriveCity.setText(city);
    }
    if (null != tvArriveDistrict && !StringUtil.isEmpty(district)) {
      tvArriveDistrict.setText(district);
    }
  }

  @Override
  public void cancelSourceResult(boolean isSuccess) {
    if (isSuccess) {
      finish();
    }
  }

  /**
   * One handler serves both the bound take-order button and the toolbar button added in
   * checkIsPublisher, told apart by view id.
   */
  @OnClick(R.id.btn)
  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.topbar_right_id_1:
        DialogUtil.showDialogRedTextTitle(getHostActivity(), "该货源已经发布，是否确定取消？", "再想想", "取消货源", new QMUIDialogAction.ActionListener()
        {
          @Override
          public void onClick(QMUIDialog dialog, int index) {
            // Only index 1, the second dialog action, asks the presenter to cancel; any other
            // index does nothing here, and cancelSourceResult finishes the screen on success.
            if (index == 1) {
              if (null != getPresenter()) {
                getPresenter().cancelSource();
              }
            }
          }
        });
        break;
      case R.id.btn:
        // Nothing happens until the presenter holds a loaded model. An unauthenticated driver gets
        // a toast instead of the take-order screen.
        if (null != getPresenter() && null != getPresenter().getModel()) {
          if (LoginUserHelper.isAuthentication()) {
            TakeOrderActivity.start(getHostContext(), getPresenter().getModel());
          }else {
            showToast("您还未认证司机，请认证后接单");
          }
        }
        break;
    }
  }

  /**
   * A refresh reloads everything through the same path as the first load; load-more is switched
   * off in initRef.
   */
  @Override
  public void onRefresh(RefreshLayout refreshLayout) {
    getData();
  }
}
