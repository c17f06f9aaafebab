/*
 * Binds one car-source entry to a row of the list layout. The row shows the route ends, the
 * owner's name and portrait, a call button, a vehicle summary, the status, the distance from the
 * device, how long ago the entry was registered, and a star rating. isForViewType accepts every
 * item, so this holder renders all rows of any adapter it is given.
 */
package com.torroria.ddgt.module.source.source_car;

import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.PhoneUtils;
import com.hjq.toast.ToastUtils;
import com.torroria.ddgt.R;
import com.torroria.ddgt.app.App;
import com.torroria.ddgt.model.source.CarSourceList;
import com.torroria.ddgt.util.DateUtil;
import com.torroria.ddgt.util.GlideUtil;
import com.torroria.ddgt.util.StringUtil;
import com.torroria.ddgt.widget.RatingBar;
import com.lorvelin.mvp.presenter.SP;
import com.lorvelin.mvp.view.SV;
import com.lorvelin.widget.recyclerview.holder.BItemView;
import com.lorvelin.widget.recyclerview.holder.RViewHolder;

public class SourceCarHolder extends BItemView<CarSourceList.CarInfo, SV, SP> {
  /**
   * @param view 模块的 View 或者 Activity
   * @param presenter ViewHolder 持有的 Presenter
   */
  public SourceCarHolder(SV view, SP presenter) {
    super(view, presenter);
  }

  @Override
  public void onBindViewHolder(RViewHolder<CarSourceList.CarInfo> holder, CarSourceList.CarInfo model, int pos) {
    if (model == null) return;
    // A null province shows "全国" and a null district shows "不限". getLine() is dereferenced for
    // each of the four fields, so it must not return null here.
    holder.setText(R.id.source_start_p, model.getLine().getStartAddress() == null ? "全国" : model.getLine().getStartAddress());
    holder.setText(R.id.source_start_city, model.getLine().getStartdistrict() == null ? "不限" : model.getLine().getStartdistrict());
    holder.setText(R.id.source_end_p, model.getLine().getArriveAddress() == null ? "全国" : model.getLine().getArriveAddress());
    holder.setText(R.id.source_end_city, model.getLine().getArrivedistrict() == null ? "不限" : model.getLine().getArrivedistrict());
    // With an empty name the view is cleared, so a recycled row shows no earlier text.
    holder.setText(R.id.source_name, StringUtil.isEmpty(model.getCyzName()) ? "" : model.getCyzName());
    GlideUtil.loadPortrait(mContext, (ImageView) holder.getView(R.id.iv_portrait), model.getPhotoUrl());
    holder.setOnClickListener(R.id.call, new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The tap reads the model captured at bind time; an empty phone number shows a toast
        // instead of dialing.
        if (!StringUtil.isEmpty(model.getTel())) {
          PhoneUtils.dial(model.getTel());
        } else {
          ToastUtils.show("该司机还没有添加电话信息");
        }
      }
    });
    // e.g. car type T, getVheight 4.2 and load 10 render as "T 4.2米/10吨".
    holder.setText(R.id.tv_summary, model.getCarType() + " " + model.getVheight() + "米/" + model.getCarLoad() + "吨");
    holder.setText(R.id.tv_sign, model.getStateShow());
    double mLon = App.getInstance().getLon();
    double mLat = App.getInstance().getLat();
    // If either coordinate is exactly 0 the distance label is hidden; otherwise it shows the
    // entry's distance as returned.
    if (mLon == 0 || mLat == 0) {
      holder.setVisible(R.id.tv_distance, false);
    } else {
      holder.setVisible(R.id.tv_distance, true);
      holder.setText(R.id.tv_distance, String.format("距我%s", model.getDistance()+""));
    }
    holder.setText(R.id.tv_human_time, DateUtil.getHumanTime(model.getRegisterTime()));
    handleRatingBar(model, holder);
  }

  private void handleRatingBar(CarSourceList.CarInfo tData, RViewHolder holder) {
    RatingBar ratingBar = (RatingBar) holder.getView(R.id.rb_level);
    double starLevel = tData.getCyzScore();
   // A score of exactly 0 shows five stars; any other score is rounded up to a whole star, e.g.
   // 3.2 becomes 4 and 4.0 stays 4.
   if(tData.getCyzScore() == 0){
      ratingBar.setStar((float) 5);
    }else {
      ratingBar.setStar((float) Math.ceil(starLevel));//RatingBar只能是整数
    }
  }

  private String getFormatWeight(CarSourceList.CarInfo tData) {
    return String.format("%s方", StringUtil.double2String(Double.valueOf(tData.getCarLoad())));
  }

  /**
   * 判断是否是这个 ViewHolder 显示数据data在
   */
  @Override
  public boolean isForViewType(CarSourceList.CarInfo data, int position) {
    // Accepts every item, so no other holder can claim a row alongside this one.
    return true;
  }

  @Override
  public int setLayoutResId() {
    return R.layout.item_source_list_3_edition;
  }
}
