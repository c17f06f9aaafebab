/*
 * Shows the oil card invite screen for the oil type passed through newInstance, loads its banner
 * and, shortly after layout, asks the presenter for invite counts. Tapping invite requires login,
 * then requests the user's invite code; a non-empty code becomes a share link in a static field
 * and opens a share sheet, while an empty one offers a dialog to call support. Other taps open the
 * invite record, the rules page or the contacts invite screen. The presenter is created only when
 * an oil type argument is present, which is why each presenter call is null-checked.
 */
package com.torroria.ddgt.module.oil_card.invite;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.sina.weibo.SinaWeibo;

import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.torroria.ddgt.R;
import com.torroria.ddgt.helper.LoginUserHelper;
import com.torroria.ddgt.module.aabase.BaseFragment;
import com.torroria.ddgt.module.oil_card.invite_account_book_friends.OilCardInviteAccountBookFriendsActivity;
import com.torroria.ddgt.module.oil_card.invite_record.OilCardInviteRecordActivity;
import com.torroria.ddgt.module.oil_card.model.OilCardTypeResult;
import com.torroria.ddgt.module.web.WebViewActivity;
import com.lorvelin.util.StatusBarUtil;
import com.lorvelin.util.StringUtil;
import com.lorvelin.widget.util.DialogUtil;

import config.APIConfig;

public class OilCardInviteFragment extends BaseFragment<OilCardInviteContract.P> implements OilCardInviteContract.V {

    /**
     * The invite code is appended directly after this prefix to form the shared link.
     */
    public static final String INVITE_URL_HEAD = APIConfig.BASE_URL + "ssd-simpapi/page/DGoodsTransportation.html?incode=";
    /**
     * Static, so it is shared by every instance; it is set only when a non-empty code arrives and
     * is read by share() for the title, content and site links.
     */
    public static String ACTIVE_INVITE_URL;

    @Override
    protected int setLayoutResId() {
        return R.layout.fragment_oil_card_invite;
    }

    @BindView(R.id.topBar)
    QMUITopBarLayout toolbar;

    @Override
    protected void initToolbar(View topBar) {
        StatusBarUtil.darkMode(getHostActivity());
        StatusBarUtil.setPaddingSmart(getHostActivity(), toolbar);
        toolbar.setTitle("邀请资格");
        toolbar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backFragment();
            }
        });
    }

    /**
     * initData reads the "OIL_CARD_INFO" key back without checking for a missing bundle, so the
     * fragment is meant to be created through this method.
     */
    public static OilCardInviteFragment newInstance(OilCardTypeResult.OilTypeEntity model) {

        Bundle args = new Bundle();
        args.putParcelable("OIL_CARD_INFO", model);
        OilCardInviteFragment fragment = new OilCardInviteFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.btn_invite_account_book)
    TextView btnInviteAccountBook;
    @BindView(R.id.invite_qualification_count)
    TextView tvQualificationCount;
    @BindView(R.id.recharged_count)
    TextView tvRechargeCount;
    @BindView(R.id.invite_all_count)
    TextView tvAllCount;
    @BindView(R.id.iv_oil_card_invite)
    ImageView ivOilCardInvite;

    private OilCardTypeResult.OilTypeEntity model;

    @Override
    protected void initView(View contentView) {
        // Order matters: initData must fill model before initView, which returns early and creates
        // no presenter when model is null.
        initData();
        initView();

        if (toolbar != null) {
            // Counts are requested 200 ms after setup; without a presenter getData does nothing.
            toolbar.postDelayed(new Runnable() {
                @Override
                public void run() {
                    getData();
                }
            }, 200);
        }

        // The contacts invite label is replaced by an underlined, primary-coloured span whose size
        // of 15 is given in dp, as the second argument selects.
        btnInviteAccountBook.setText(
                new SpanUtils()
                        .appendLine("邀请通讯录好友")
                        .setForegroundColor(ContextCompat.getColor(getActivity(), R.color.torroria_primary_color))
                        .setFontSize(15, true)
                        .setUnderline()
                        .create()
        );
    }

    private void initView() {
        if (model == null) {
            return;
        }
        // This is the only place the presenter is set, and it runs only after the model check.
        setPresenter(new OilCardInvitePresenter(this));

        String imgUrl = model.getBannerImg();

        // Only URLs beginning with "http" reach Glide; otherwise the image view keeps what the
        // layout gives it.
        if (imgUrl != null && imgUrl.startsWith("http")) {
            RequestOptions options = new RequestOptions();
            Glide.with(this).load(imgUrl).apply(options).into(ivOilCardInvite);
        }
    }

    private void initData() {
        Bundle arguments = getArguments();
        model = arguments.getParcelable("OIL_CARD_INFO");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @OnClick({R.id.btn_invite_now, R.id.btn_invite_face_to_face, R.id.oil_card_invite_record,
            R.id.rule, R.id.btn_invite_account_book, R.id.oil_card_top_iv_parent})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_invite_now:
                // If the login check fails the tap ends here, so the invite code is requested only
                // for a user who passes it.
                if (!LoginUserHelper.isLoginAndToLoginPage(getHostActivity())) {
                    return;
                }

                // The answer arrives later through getMyInviteCodeResult.
                if (null != getPresenter())
                    getPresenter().getMyInviteCode();
                break;
            case R.id.btn_invite_face_to_face:
                break;
            case R.id.oil_card_invite_record:
                OilCardInviteRecordActivity.start(getActivity());
                break;
            // No break, so the rules link and the top banner share one branch and both open the
            // activity rules web page.
            case R.id.rule:

            case R.id.oil_card_top_iv_parent:
                WebViewActivity.start(getActivity(), APIConfig.BASE_URL + "ssd-simpapi/page/dangerousActivity.html", "油卡拉新活动规则", true);

                break;
            case R.id.btn_invite_account_book:
                OilCardInviteAccountBookFriendsActivity.start(getActivity());
                break;
        }
    }

    private void getData() {
        if (null != getPresenter())
            getPresenter().getOilCardInvitedPeopleCount();
    }

    @Override
    public void getOilCardInvitedPeopleCountResult(boolean success, OilCardInvitePeopleCountModel result) {
        // Only the presence of the result is checked, not the success flag; each count is
        // converted to text before display.
        if (result != null) {
            tvQualificationCount.setText("" + result.getUnpay());
            tvRechargeCount.setText("" + result.getPay());
            tvAllCount.setText("" + result.getAllCount());
        }
    }

    @Override
    public void getMyInviteCodeResult(boolean success, String inviteCode, Object failReason) {
        // Failures are not handled here; the presenter has already shown a toast with the reason.
        if (success) {
            if (!StringUtil.isEmpty(inviteCode)) {
                // For a code such as ABC, the link becomes INVITE_URL_HEAD followed by ABC.
                ACTIVE_INVITE_URL = INVITE_URL_HEAD + inviteCode;
                share();
            } else {
                // 没邀请码的话，提醒用户联系客服获取
                DialogUtil.showDialogTitle(getHostActivity(), "您没有邀请码，是否联系客服123-456-78900？", "取消", "呼叫", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        // Index 1 is the second action, the call button, so only that choice
                        // dials; cancelling just closes the dialog.
                        if (index == 1) {
                            PhoneUtils.dial("12345678900");
                        }
                    }
                });
            }
        }
    }

    private void share() {
        // Returns when the fragment is no longer attached, since the share sheet needs an activity
        // to show on.
        if (getActivity() == null) {
            return;
        }
        OnekeyShare oks = new OnekeyShare();
        // 隐藏新浪微博，关闭sso授权
        oks.addHiddenPlatform(SinaWeibo.NAME);
        oks.disableSSOWhenAuthorize();
        oks.setTitle("危化品运送");
        // The same invite link serves as title link, content link and site link.
        oks.setTitleUrl(ACTIVE_INVITE_URL);
        oks.setText("示例物流中石油、中石化车队卡，享受8.8折的优惠，活动正在进行中，点击领取优惠资格");
        oks.setImageUrl("https://assets.example/WHB/Albums/wxp_wxshare.png");
        oks.setUrl(ACTIVE_INVITE_URL);
        oks.setSite("示例物流中石油、中石化车队卡，享受8.8折的优惠，活动正在进行中，点击领取优惠资格");
        oks.setSiteUrl(ACTIVE_INVITE_URL);
        // 启动分享GUI
        oks.show(getActivity());
    }
}
