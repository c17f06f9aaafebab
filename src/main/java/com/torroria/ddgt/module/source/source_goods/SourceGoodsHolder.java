/*
 * Binds one goods-source record into a card row of a RecyclerView list, and the search activity
 * uses it as the row binder for its adapter. onBindViewHolder fills the route, publisher name,
 * avatar and publisher state, then a car-type/goods/weight summary, the distance, a relative
 * creation time and a star rating. It also wires the call button to the current record's phone
 * number. The private helpers build the weight text, the price text and the star count, and
 * stampToDate converts a seconds timestamp into the text form DateUtil.getHumanTime accepts.
 */
package com.torroria.ddgt.module.source.source_goods;

import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.PhoneUtils;
import com.hjq.toast.ToastUtils;
import com.torroria.ddgt.R;
import com.torroria.ddgt.app.App;
import com.torroria.ddgt.model.goods.SourceList;
import com.torroria.ddgt.util.DateUtil;
import com.torroria.ddgt.util.GlideUtil;
import com.torroria.ddgt.util.StringUtil;
import com.torroria.ddgt.widget.RatingBar;
import com.lorvelin.mvp.presenter.SP;
import com.lorvelin.mvp.view.SV;
import com.lorvelin.widget.recyclerview.holder.BItemView;
import com.lorvelin.widget.recyclerview.holder.RViewHolder;

import java.text.SimpleDateFormat;
import java.util.Date;

public class SourceGoodsHolder extends BItemView<SourceList.Source, SV, SP> {

    public SourceGoodsHolder(SV v, SP p) {
        super(v, p);
    }

    @Override
    public void onBindViewHolder(RViewHolder<SourceList.Source> holder, SourceList.Source source, int position) {
        // A null record returns before anything is set, so a recycled row keeps whatever the
        // previous item bound into it.
        if (source == null) {
            return;
        }
        // Both branches set a foreground, so a recycled card never keeps the read overlay from an
        // earlier item.
        if (source.isRead()) {
            // semi-transparent white overlay marks items already read
            ((CardView) holder.itemView).setForeground(new ColorDrawable(0x80FFFFFF));
        } else {
            ((CardView) holder.itemView).setForeground(new ColorDrawable(0x00000000));
        }
        holder.setText(R.id.source_start_p, source.getStartAddress());
        holder.setText(R.id.source_start_city, source.getStartDistrict());
        holder.setText(R.id.source_end_p, source.getArriveAddress());
        holder.setText(R.id.source_end_city, source.getArriveDistrict());
        // An empty or null name writes "", which clears text left behind by a recycled row.
        if (!StringUtil.isEmpty(source.getFbzName())) {
            holder.setText(R.id.source_name, source.getFbzName());
        } else {
            holder.setText(R.id.source_name, "");
        }
        GlideUtil.loadPortrait(mContext, (ImageView) holder.getView(R.id.iv_portrait), source.getAvatarUrl());

        // The listener is replaced on every bind and captures this record, so a recycled row dials
        // the current item's number rather than an old one.
        holder.setOnClickListener(R.id.call, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty phone number shows a toast instead of passing the number to
                // PhoneUtils.dial.
                if (!StringUtil.isEmpty(source.getTel())) {
                    PhoneUtils.dial(source.getTel());
                } else {
                    ToastUtils.show("该货主还没有添加电话信息");
                }
            }
        });

        // no car length given with max length 20 means "any car type": omit the car type
        double carLengthMax = source.getCarLengthMax();
        double carLength = source.getCarLength();
        // For example, car length 0 with max 20 gives "goods 12吨" with no car type. Every other
        // combination joins car type, goods name and weight with slashes, such as
        // "type/goods/12吨".
        if (carLength == 0 && carLengthMax == 20) {
            holder.setText(R.id.tv_summary, source.getGoodsRealName() + " " + getFormatWeight(source));
        } else if (carLengthMax == 0) {
            holder.setText(R.id.tv_summary, source.getCarType() + "/" + source.getGoodsRealName() + "/" + getFormatWeight(source));
        } else if (carLengthMax == carLength) {
            holder.setText(R.id.tv_summary, source.getCarType() + "/" + source.getGoodsRealName() + "/" + getFormatWeight(source));
        } else {
            holder.setText(R.id.tv_summary, source.getCarType() + "/" + source.getGoodsRealName() + "/" + getFormatWeight(source));
        }
        holder.setText(R.id.tv_sign, source.getPublisherState());

        double lon = App.getInstance().getLon();
        double lat = App.getInstance().getLat();
        // A coordinate of exactly 0 counts as no location fix, and the distance view is then
        // hidden.
        if (lon != 0 && lat != 0) {
            holder.setVisible(R.id.tv_distance, true);
            // The raw double goes through String.valueOf with no unit appended, so 12.5 shows as
            // "12.5".
            holder.setText(R.id.tv_distance, String.format("%s", String.valueOf(source.getDistance())));
        } else {
            holder.setVisible(R.id.tv_distance, false);
        }

        // A date containing '-' is passed to getHumanTime as it is; anything else is treated as
        // epoch seconds and converted first. getCreateDate must not be null here.
        if (source.getCreateDate().contains("-")){
            holder.setText(R.id.tv_human_time, DateUtil.getHumanTime(source.getCreateDate()));
        } else {
            holder.setText(R.id.tv_human_time, DateUtil.getHumanTime(stampToDate(source.getCreateDate())));
        }

        handleRatingBar(source, holder);
    }

    @Override
    public int setLayoutResId() {
        return R.layout.item_source_list_3_edition;
    }

    /**
     * Parses s as seconds since the epoch and multiplies by 1000 for Date, formatting in the
     * device's default time zone. For example, "60" becomes 60000 ms, one minute after the epoch.
     * Text that is not a number throws NumberFormatException.
     */
    public static String stampToDate(String s) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long lt = new Long(s);
        Date date = new Date(lt * 1000);
        return simpleDateFormat.format(date);
    }

    @Override
    public boolean isForViewType(SourceList.Source viewType, int position) {
        // Accepts every item, so this binder handles all rows of its adapter.
        return true;
    }

    private void handleRatingBar(SourceList.Source source, RViewHolder<SourceList.Source> holder) {
        RatingBar ratingBar = holder.getView(R.id.rb_level);
        double fbzScore = source.getFbzScore();
        // A score of 0 counts as unrated and shows the full 5 stars. Any other score is rounded
        // up, so 3.2 shows 4 stars.
        if (source.getFbzScore() == 0) {
            ratingBar.setStar(5);
        } else {
            ratingBar.setStar((float) Math.ceil(fbzScore));
        }
    }

    private String getFormatWeight(SourceList.Source source) {
        // reqType 0 means weight in tons (吨); any other value means cubic meters (方). The number
        // is formatted by StringUtil.double2String before the unit is added.
        if (source.getReqType() == 0) {
            return String.format("%s吨", StringUtil.double2String(source.getWeight()));
        } else {
            return String.format("%s方", StringUtil.double2String(source.getWeight()));
        }
    }

    /**
     * A fixed price gets the 元 suffix, and a negotiable price shows 面议. A unit price gets per-ton
     * or per-cubic-meter units chosen by reqType, the same rule getFormatWeight uses. An unknown
     * price type returns "".
     */
    private String getFormatPrice(SourceList.Source source) {
        String price = "";
        switch (source.getPriceType()) {
            case SourceList.PRICE_TYPE_FIXED_PRICE:
                price = String.format("%s元", String.valueOf(StringUtil.double2String(source.getPrice())));
                break;
            case SourceList.PRICE_TYPE_DISCUSS_PERSONALLY:
                price = "面议";
                break;
            case SourceList.PRICE_TYPE_UNIT_PRICE:
                String lastStr = "";
                if (source.getReqType() == 0) {
                    lastStr = "元/吨";
                } else {
                    lastStr = "元/方";
                }
                price = String.format("%s%s", StringUtil.double2String(source.getPrice()), lastStr);
                break;
            default:
                break;
        }
        return price;
    }
}
