/*
 * Binds one message to a list row, coloring the from-who, content and time views by read state and
 * filling in their text. ChangeItemReadState marks a row as read in the shared adapter data and
 * redraws the list. The two colors are read once when the holder is created, and destroy drops
 * them.
 */
package com.torroria.ddgt.module.message_center;

import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import com.torroria.ddgt.R;
import com.lorvelin.mvp.presenter.SP;
import com.lorvelin.mvp.view.SV;
import com.lorvelin.widget.recyclerview.holder.BItemView;
import com.lorvelin.widget.recyclerview.holder.RViewHolder;

public class MessageCenterListHolder extends BItemView<MessageListModel.MessageListBean, SV, SP> {
    /**
     * Index 0 holds the unread color and index 1 the read color, matching the state values handled
     * in onBindViewHolder.
     */
    private int[] mColorInt = new int[] { ContextCompat.getColor(getContext(), R.color.text_content_color), ContextCompat.getColor(getContext(), R.color.text_brief_color) };

    MessageCenterListHolder(SV sv, SP sp) {
        super(sv, sp);
    }

    @Override
    public void onBindViewHolder(RViewHolder<MessageListModel.MessageListBean> holder, MessageListModel.MessageListBean model, int position) {
        if (model == null) return;
        TextView fromWho = holder.getView(R.id.from_who);
        TextView content = holder.getView(R.id.content);
        TextView time = holder.getView(R.id.time);
        // A state other than 0 or 1 sets no color, so a recycled row keeps whatever color it last
        // had.
        switch (model.getState()) {// 0代表未读，1代表已经阅读
            case 0:
                fromWho.setTextColor(mColorInt[0]);
                content.setTextColor(mColorInt[0]);
                time.setTextColor(mColorInt[0]);
                break;
            case 1:
                fromWho.setTextColor(mColorInt[1]);
                content.setTextColor(mColorInt[1]);
                time.setTextColor(mColorInt[1]);
                break;
        }
        fromWho.setText(model.getFromWho());
        content.setText(model.getContent());
        time.setText(model.getSendTime());
    }

    /**
     * Every model uses this one row layout.
     */
    public boolean isForViewType(MessageListModel.MessageListBean model, int position) {
        return true;
    }

    public int setLayoutResId() {
        return R.layout.item_message_center_list;
    }

    /**
     * Sets the bean at position to state 1 and redraws all rows. A position at or beyond the data
     * size does nothing.
     */
    void ChangeItemReadState(int position) {
        if (sAdapter != null && position < sAdapter.getDataSource().size()) {
            MessageListModel.MessageListBean messageListBean = (MessageListModel.MessageListBean) sAdapter.getDataSource().get(position);
            messageListBean.setState(1);
            sAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void destroy() {
        mColorInt = null;
        super.destroy();
    }
}
