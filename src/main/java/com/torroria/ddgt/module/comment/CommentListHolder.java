/*
 * Binds one CommentsBean into an item_comment_list row: avatar, name, content, time, star rating
 * and a route label. isForViewType always returns true, so this one holder type serves every item
 * in the list.
 */
package com.torroria.ddgt.module.comment;

import android.widget.ImageView;

import com.torroria.ddgt.R;
import com.torroria.ddgt.util.GlideUtil;
import com.torroria.ddgt.widget.RatingBar;
import com.lorvelin.mvp.presenter.SP;
import com.lorvelin.mvp.view.SV;
import com.lorvelin.widget.recyclerview.holder.BItemView;
import com.lorvelin.widget.recyclerview.holder.RViewHolder;

import java.text.SimpleDateFormat;
import java.util.Date;

public class CommentListHolder extends BItemView<CommentListModel.CommentsBean, SV, SP> {
    public CommentListHolder(SV v, SP p) {
        super(v, p);
    }

    @Override
    public boolean isForViewType(CommentListModel.CommentsBean item, int position) {
        return true;
    }

    @Override
    public int setLayoutResId() {
        return R.layout.item_comment_list;
    }

    @Override
    public void onBindViewHolder(RViewHolder<CommentListModel.CommentsBean> holder, CommentListModel.CommentsBean item, int position) {
        if (item == null) {
            return;
        }
        GlideUtil.loadPortrait(getContext(), (ImageView) holder.getView(R.id.iv), item.getCommentArrive());
        // getCommentName turns null into "", so both a null and an empty name show "匿名评价". The
        // content line below works the same way with "暂无评价".
        holder.setText(R.id.name, "".equals(item.getCommentName()) ? "匿名评价" : item.getCommentName());
        holder.setText(R.id.content, "".equals(item.getCommentContent()) ? "暂无评价" : item.getCommentContent());
        String commentTime = item.getCommentTime();
        // A time containing "-" is shown as it is. Any other string is passed to Long.parseLong as
        // epoch milliseconds; for example, "1000" becomes a Date one second after the epoch,
        // formatted in the device time zone.
        if (commentTime.contains("-")) {
            holder.setText(R.id.time, commentTime);
        } else {
            holder.setText(R.id.time, getDateToString(Long.parseLong(commentTime), "yyyy-MM-dd HH:mm:ss"));
        }
        RatingBar ratingBar = holder.getView(R.id.rating_bar);
        // The score is rounded up before display, so 3.2 shows 4 stars and 4.0 shows 4.
        ratingBar.setStar((float) Math.ceil(item.getCommentScore()));
        // Shown as "start-arrive goods". String concatenation prints a null field as "null".
        holder.setText(R.id.label, item.getCommentStart() + "-" + item.getCommentArrive() + " " + item.getCommentGoodsName());
    }

    /**
     * Creates a new SimpleDateFormat on each call, using the default locale and time zone.
     */
    public String getDateToString(long time, String pattern) {
        Date d = new Date(time);
        SimpleDateFormat sf = new SimpleDateFormat(pattern);
        return sf.format(d);
    }
}
