/*
 * Shows one message's content and send time from a parcelable argument. An action button opens
 * either a source detail screen or a driver order detail screen, depending on the message's
 * operate type. The fragment must be created through newInstance so the "MODEL" argument exists;
 * without it, initView leaves the fragment at once.
 */
package com.torroria.ddgt.module.message_center;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.torroria.ddgt.R;
import com.torroria.ddgt.module.aabase.BaseFragment;
import com.torroria.ddgt.module.order.driver.OrderDriverDetailActivity;
import com.torroria.ddgt.module.source.source_detail.SourceDetailActivity;
import com.lorvelin.util.StatusBarUtil;
import com.lorvelin.util.ViewUtil;

public class MessageDetailsFragment extends BaseFragment {
    @BindView(R.id.topBar)
    QMUITopBarLayout toolbar;
    @BindView(R.id.content)
    TextView tvContent;
    @BindView(R.id.time)
    TextView tvTime;
    @BindView(R.id.btn)
    Button btn;
    private MessageListModel.MessageListBean model;

    public MessageDetailsFragment() {

    }

    public static MessageDetailsFragment newInstance(MessageListModel.MessageListBean messageListBean) {
        MessageDetailsFragment messageDetailsFragment = new MessageDetailsFragment();
        Bundle bundle = new Bundle();
        // This key must match the one read in initView.
        bundle.putParcelable("MODEL", messageListBean);
        messageDetailsFragment.setArguments(bundle);
        return messageDetailsFragment;
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.fragment_message_details;
    }

    @Override
    protected void initToolbar(View view) {
        StatusBarUtil.darkMode(getHostActivity());
        StatusBarUtil.setPaddingSmart(getHostActivity(), toolbar);

        toolbar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backFragment();
            }
        });

        toolbar.setTitle("消息中心");
    }

    @Override
    protected void initView(View view) {
        if (getArguments() != null) {
            model = getArguments().getParcelable("MODEL");
        }
        // With no model, the fragment goes back and skips setViewData, which needs a non-null
        // model.
        if (model == null) {
            backFragment();
            return;
        }
        setViewData();
    }

    private void setViewData() {
        tvContent.setText(model.getContent());
        tvTime.setText(model.getSendTime());
        if (model.getMessage() != null) {
            // The button first shows whenever an operate type is set. The parse below then hides
            // it unless the type is 1 or 2.
            ViewUtil.setVisibility(btn, model.getMessage().getOperateType() != null);
            try {
                // The type is parsed from its text form: "2" keeps the button shown and "5" hides
                // it. Text that is not an integer, such as "1.0", throws, is caught, and leaves
                // the visibility set above.
                Integer operateType = Integer.parseInt(model.getMessage().getOperateType() + "");
                if (operateType == 1 || operateType == 2) {
                } else {
                    ViewUtil.setVisibility(btn, false);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @OnClick({ R.id.btn })
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn:
                // Both null checks return before parsing, since a null type would otherwise become
                // the text "null".
                if (model.getMessage() == null) return;
                if (model.getMessage().getOperateType() == null) return;
                try {
                    // The type is parsed as a double here, so "1" or "1.0" opens
                    // SourceDetailActivity and "2" or "2.0" opens OrderDriverDetailActivity. Any
                    // other value does nothing.
                    Double operateType = Double.parseDouble(model.getMessage().getOperateType() + "");
                    if (operateType == 1) {
                        SourceDetailActivity.start(getHostContext(), model.getMessage().getOrderId());
                    } else if (operateType == 2) {
                        OrderDriverDetailActivity.start(getHostContext(), model.getMessage().getOrderId());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }
}
