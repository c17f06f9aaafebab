/*
 * Deprecated list screen of car-source entries. When the adapter pages, it calls getDataFromNet,
 * which forwards the page number to SourceCarPresenter. The presenter's answer arrives in
 * getDataResult, which either appends the rows or puts the adapter into its network-error state.
 * Tapping a row opens the detail screen for that entry's cyzId.
 */
package com.torroria.ddgt.module.source.source_car;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.torroria.ddgt.model.source.CarSourceList;
import com.torroria.ddgt.module.source.SourceBaseFragment;
import com.torroria.ddgt.module.source.source_car_detail.SourceCarDetailActivity;
import com.lorvelin.widget.recyclerview.adapter.CommonAdapter;
import com.lorvelin.widget.recyclerview.callback.OnItemClickListener;

import java.util.List;

@Deprecated
public class SourceCarFragment extends SourceBaseFragment<SourceCarsContract.P>
    implements SourceCarsContract.V {
  @Override
  protected void initToolbar(View rootView) {
    super.initToolbar(rootView);
  }

  public static SourceCarFragment newInstance() {
    return new SourceCarFragment();
  }

  @Override
  protected void initView(View rootView) {
    super.initView(rootView);
    // The presenter is created only here, after the base view setup; until then getDataFromNet
    // sends no request.
    setPresenter(new SourceCarPresenter(this));
  }

  @Override
  public void initAdapter() {
    mHolder = new SourceCarHolder(this, getPresenter());
    mAdapter =
        new CommonAdapter(getHostContext(), mHolder) {
          @Override
          public void loadData(int pager) {
            super.loadData(pager);
            // Paging loads pass false, so fetching another page never shows the loading dialog.
            getDataFromNet(pager, false);
          }
        };
    mAdapter.setOnItemClickListener(
        new OnItemClickListener() {
          @Override
          public void onItemClick(
              View v, RecyclerView.ViewHolder holder, final Object item, int position) {
            // Null items are ignored; any other item is cast to CarInfo, so the adapter must hold
            // only CarInfo rows.
            if (item == null) return;
            CarSourceList.CarInfo carInfo = (CarSourceList.CarInfo) item;
            SourceCarDetailActivity.start(getHostActivity(),carInfo.getCyzId());
          }
        });
  }

  @Override
  public void getDataFromNet(int pager, boolean showLoading) {
    super.getDataFromNet(pager, showLoading);
    if (getPresenter() != null) {
      if (showLoading) {
        // The dialog appears only when the caller asks for it; getDataResult hides it on both
        // success and failure.
        showLoadingDialog("加载中");
      }
      getPresenter().getData(pager);
    }
  }

  @Override
  public void getDataResult(boolean success, List<CarSourceList.CarInfo> data, Object error) {
    hideLoadingDialog();
    if (success) {
      addAdapterData(data);
    } else {
      // The error object is turned into text by string concatenation before the adapter shows it.
      if (mAdapter != null) mAdapter.onNetWorkError(null, error + "");
    }
  }

  @Override
  public String getSort() {
    return "";
  }
}
