/*
 * Collects feedback text and submits it through FeedbackPresenter, with the logged-in user's phone
 * as the contact and their user id. The button click, wired by the view binding, calls
 * sendFeedback, which skips empty text. A successful result shows a toast and closes the screen;
 * any other result shows the message as a toast.
 */
package com.torroria.ddgt.module.setting;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.torroria.ddgt.R;
import com.torroria.ddgt.helper.LoginUserHelper;
import com.torroria.ddgt.model.setting.FeedbackBody;
import com.torroria.ddgt.module.aabase.BaseActivity;
import com.torroria.ddgt.util.ActivityUtil;
import com.lorvelin.util.StatusBarUtil;
import com.lorvelin.widget.CustomEditText;

public class FeedbackActivity extends BaseActivity<FeedbackContract.P> implements FeedbackContract.V {

    @BindView(R.id.btn)
    QMUIRoundButton mBtn;
    @BindView(R.id.topBar)
    QMUITopBarLayout toolbar;
    @BindView(R.id.et_feedback)
    CustomEditText mFeedBackEt;

    public static void start(Context activity) {
        if (activity == null) {
            return;
        }
        ActivityUtil.startActivity(activity, FeedbackActivity.class);
    }

    @Override
    protected void initToolbar() {
        StatusBarUtil.darkMode(getHostActivity()); // 暗色主题 Dark mode
        StatusBarUtil.setPaddingSmart(getHostActivity(), toolbar);
        toolbar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        toolbar.setTitle("意见反馈");
    }

    @Override
    protected void initView() {
        setPresenter(new FeedbackPresenter(this));
    }

    @OnClick({R.id.btn})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn:
                sendFeedback();
                break;
            default:
                break;
        }
    }

    private void sendFeedback() {
        // Concatenating with an empty string converts the Editable to a String and never yields
        // null.
        String content = "" + mFeedBackEt.getText();
        // Empty input does nothing: no request is sent and no message is shown.
        if (content.length() > 0) {
            FeedbackBody body = new FeedbackBody();
            body.setContent(content);
            body.setContact(LoginUserHelper.getUserPhone());
            body.setUserId(LoginUserHelper.getUserId());
            // getPresenter is set in initView, so this depends on initView having run before the
            // button is clicked.
            getPresenter().feedback(body);
        }
    }

    @Override
    public void onFeedBackResult(boolean success, Object message) {
        // The failure branch calls toString on message, so a failure result needs a non-null
        // message.
        if (success) {
            Toast.makeText(this, "意见反馈成功", Toast.LENGTH_SHORT).show();
            finish();
        } else {
            showToast(message.toString());
        }
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_feedback;
    }
}
