/*
 * Shows an oil card screen. It either sells an oil card or, once the user holds one, lists
 * recharge packages for it. Setup, resume, pull-to-refresh and the retry views each fire presenter
 * requests for oil types, bank cards, payment fees, the fee-display switch and the user's card
 * info. Each answer arrives through a contract callback, which stores state in fields and ends the
 * loading and refresh indicators through finishLoadData. setToolbarData reads that state to switch
 * between the card panel and the purchase panel. Tapping a package runs eligibility checks, then
 * leads either to the mall order page or to a recharge order and the payment sheet.
 */
package com.torroria.ddgt.module.oil_card.main;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.torroria.mall.library.bean.PayRate;
import cn.torroria.mall.library.bean.ProductDetailWrapperResult;
import cn.torroria.mall.library.ui.order.details.OrderStateSettings;
import cn.torroria.mall.library.ui.order.revised.pay.PayData;
import cn.torroria.mall.library.util.AuthUtil;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.PhoneUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.toast.ToastUtils;
import com.lorsalix.apollo.core.Apollo;
import com.lorsalix.apollo.core.annotations.Receive;
import com.lorsalix.apollo.core.contract.ApolloBinder;
import com.lorsalix.capa.CapaLayout;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.torroria.ddgt.R;
import com.torroria.ddgt.entity.CheckHolidayEntity;
import com.torroria.ddgt.helper.LoginHelper;
import com.torroria.ddgt.helper.LoginUserHelper;
import com.torroria.ddgt.http.RequestResultCallBack;
import com.torroria.ddgt.model.recharge.PayVisibleResult;
import com.torroria.ddgt.module.aabase.BaseActivity;
import com.torroria.ddgt.module.oil_card.adapter.OilCardMainAdapter;
import com.torroria.ddgt.module.oil_card.adapter.OilCardTopAdapter;
import com.torroria.ddgt.module.oil_card.invite.OilCardInviteFragment;
import com.torroria.ddgt.module.oil_card.model.Carrier;
import com.torroria.ddgt.module.oil_card.model.OilCardRechargeResult;
import com.torroria.ddgt.module.oil_card.model.OilCardTypeModel;
import com.torroria.ddgt.module.oil_card.model.OilCardTypeResult;
import com.torroria.ddgt.module.oil_card.model.PayTypestateResult;
import com.torroria.ddgt.module.oil_card.recharge_record.OilCardRechargeRecordListFragment;
import com.torroria.ddgt.module.web.WebViewActivity;
import com.lorvelin.util.CheckUtil;
import com.lorvelin.util.StatusBarUtil;
import com.lorvelin.widget.util.DialogUtil;

import config.APIConfig;

import java.util.List;

public class OilCardMainActivity extends BaseActivity<OilCardMainContract.P> implements OnRefreshListener, OilCardMainContract.V {
    @BindView(R.id.iv_oil_card_bg)
    ImageView ivOilCardBg;
    @BindView(R.id.iv_banner)
    ImageView ivBanner;
    @BindView(R.id.topBar)
    QMUITopBarLayout toolbar;
    @BindView(R.id.oil_card_top_root)
    View rootTop;
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.rv_oil_top)
    RecyclerView mRvOilTop;
    @BindView(R.id.oil_card_iv)
    ImageView oilCardIv;
    @BindView(R.id.oil_card_metal)
    ImageView oilCardMetal;
    @BindView(R.id.oil_card_name)
    TextView oilCardName;
    @BindView(R.id.oil_card_label)
    TextView oilCardLabel;
    @BindView(R.id.oil_card_discount)
    TextView oilCardDiscount;
    @BindView(R.id.oil_card_number)
    TextView oilCardNumber;
    @BindView(R.id.tvType)
    TextView tvType;
    @BindView(R.id.tv_)
    TextView tv;
    @BindView(R.id.btn_recommend)
    TextView btnRecommend;
    @BindView(R.id.oil_card_top_iv_parent)
    View mTopBg;
    @BindView(R.id.state_layout)
    CapaLayout capaLayout;
    @BindView(R.id.rule)
    ImageView rule;
    @BindView(R.id.ll_oil_type)
    LinearLayout llOilType;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.tv_card_name)
    TextView tvCardName;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    /**
     * Last oil type answer. setToolbarData reads it for the lowest discount shown on the recommend
     * button.
     */
    private OilCardTypeResult mOilCardTypeResult;
    private OilCardMainAdapter mAdapter;
    /**
     * Card info from getOilCardInfoResult; it stays null until a successful answer. Its bind and
     * send checks decide which panel is shown, which list is loaded and which branch a package tap
     * takes.
     */
    private Carrier.OilInfoBean mOilInfo;
    /**
     * Holds the authentication-related info from the same card info answer. A state of 2 blocks
     * package purchases in the item click handler.
     */
    private Carrier.CyzInfoBean mCycInfo;
    private OilCardTopAdapter mTopAdapter;
    /**
     * Name of the selected oil type, sent with every list request and forwarded to the order page.
     * It starts at the same literal that getOilTypeResult pre-checks. Card info or a tap on the
     * type grid replaces it.
     */
    private String oilType = "中石化";
    /**
     * Payment fee settings, filled by getPayCostResult and getPayTypestateResult. Before being
     * handed to the payment sheet, it also gets the recharge count and bank binding flag.
     */
    private PayRate mPayRate;
    private ApolloBinder mBinder;
    /**
     * Set at each package tap from the presenter's last bank card list: true when that list is
     * non-empty. It is passed on to PayRate when the recharge order comes back.
     */
    private boolean isBinding;
    /**
     * Count from the last recharge list answer. With a bound card, a count of 3 or less lets a
     * recharge skip the add-bank-card prompt.
     */
    private int count;
    /**
     * Price strings saved by goToOrderPage, because the goods detail answer arrives asynchronously
     * and carries them on to the order page.
     */
    private String recharge_money;
    private String obtain_money;
    private Dialog mLoadingDialog;
    /**
     * Selected type entity. A grid tap sets it, and setToolbarData sets it by matching names
     * against oilType. The recommend button and the card panel images depend on it.
     */
    private OilCardTypeResult.OilTypeEntity mEntity;
    /**
     * Retry handler for the error and empty views. It repeats the full initial load, including
     * card info, after switching the state layout back to loading.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        // isDestroyed needs API 17, which this annotation declares for the check below.
        @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
        @Override
        public void onClick(View v) {
            // A tap can arrive while the activity is closing; skipping the requests there avoids
            // callbacks into a torn-down screen.
            if (isDestroyed() || isFinishing()) {
                return;
            }
            if (capaLayout != null) {
                capaLayout.toLoad();
            }
            getOilType();
            loadBankData();
            getPayCost();
            getPayTypestate();
            getUserInfo();
        }
    };

    /**
     * A null context is ignored. FLAG_ACTIVITY_NEW_TASK lets callers start the screen from a
     * context that is not an activity.
     */
    public static void start(Context activity) {
        if (activity == null) {
            return;
        }

        Intent intent = new Intent(activity, OilCardMainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_oil_card_of_main;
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
        // First service button, shown before card info arrives. Without a bound or sent card, it
        // offers the hotline dialog, where action index 1 dials. Otherwise it opens the recharge
        // record list for the card's oil id.
        View rightImageButton = toolbar.addRightImageButton(R.mipmap.oil_card_service, R.layout.layout_right);
        rightImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOilInfo == null || mOilInfo.checkHasNotBindAndNotSendOilCard()) {

                    DialogUtil.showDialogTitle(getHostActivity(), "联系客服", "客户热线：100-000-00000", "取消", "呼叫", 1, new QMUIDialogAction.ActionListener() {
                        @Override
                        public void onClick(QMUIDialog dialog, int index) {
                            dialog.dismiss();
                            if (index == 1) {
                                PhoneUtils.dial("10000000000");
                            }
                        }
                    });
                    return;
                }
                addFragmentNormalAnimation(OilCardRechargeRecordListFragment.newInstance(mOilInfo.getOilId() + ""));
            }
        });
    }

    @Override
    protected void initView() {
        // Binds the @Receive methods below to the event bus; onDestroy unbinds the returned
        // binder.
        mBinder = Apollo.bind(this);
        setPresenter(new OilCardMainPresenter(this));

        initRv();

        mPayRate = new PayRate();
        // The state layout shows loading until the first callback reaches finishLoadData.
        capaLayout.toLoad();

        mRefreshLayout.setOnRefreshListener(this);
        capaLayout.getErrorView().setOnClickListener(onClickListener);
        capaLayout.getEmptyView().setOnClickListener(onClickListener);


        // Card info is not requested here. onResume's getUserInfo covers it, so it is not sent
        // twice on start.
        getOilType();
        loadBankData();
        getPayCost();
        getPayTypestate();


    }


    @Override
    protected void onResume() {
        super.onResume();
        getUserInfo();

        loadBankData();
        getPayCost();
        getPayTypestate();

    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    protected void onDestroy() {
        // Unbinds first so no bus event reaches the receivers once fields are cleared. The view
        // listeners are dropped next, and only when all three views exist.
        mBinder.unbind();
        if (capaLayout != null && capaLayout.getErrorView() != null && capaLayout.getEmptyView() != null) {
            capaLayout.getErrorView().setOnClickListener(null);
            capaLayout.getEmptyView().setOnClickListener(null);
        }
        mLoadingDialog = null;
        onClickListener = null;
        mAdapter = null;
        mTopAdapter = null;
        mOilInfo = null;
        mCycInfo = null;
        mPayRate = null;
        recharge_money = null;
        obtain_money = null;
        mOilCardTypeResult = null;
        mEntity = null;


        super.onDestroy();
    }

    @OnClick({R.id.oil_card_top_iv_parent, R.id.btn_recommend, R.id.rule})
    void onClick(View view) {
        switch (view.getId()) {
            // A recommend tap does nothing when the user is not logged in or no type entity is
            // selected yet. Otherwise it opens the invite page for that entity.
            case R.id.btn_recommend: {
                if (!LoginHelper.isLogin(this)) {
                    break;
                }
                if (mEntity == null) {
                    break;
                }
                addFragmentNormalAnimation(OilCardInviteFragment.newInstance(mEntity));
                break;

            }
            // The rule icon and the top purchase image both open the same agreement page, built
            // from the configured base URL.
            case R.id.rule:
            case R.id.oil_card_top_iv_parent:
                WebViewActivity.start(this, APIConfig.BASE_URL + "ssd-simpapi/page/purchaseAgreement.html", "活动规则", true);
                break;
            default:
                break;
        }
    }

    /**
     * Rebuilds the top area from mOilInfo, the type list and oilType. With a card that is bound or
     * being sent, the type selector is hidden and the card panel is filled. Otherwise the purchase
     * banner is shown, and the type selector appears only when types are loaded.
     */
    @SuppressLint("SetTextI18n")
    public void setToolbarData() {
        if (mOilCardTypeResult != null) {

            // The lowest value is multiplied by 10.0 for a discount figure, so it always prints
            // with a decimal point. A lowest of 0.5 shows 5.0.
            btnRecommend.setText("推荐有奖励（最低可享" + mOilCardTypeResult.getLowest() * 10.0 + "折）");
        }

        if (mOilInfo != null && !mOilInfo.checkHasNotBindAndNotSendOilCard()) {
            tvType.setText("充值套餐");
            toolbar.setTitle("我的油卡");

            llOilType.setVisibility(View.GONE);

            mTopBg.setVisibility(View.GONE);
            rootTop.setVisibility(View.VISIBLE);
            tv.setVisibility(View.VISIBLE);
            // Clears the service button added in initToolbar so the record button replaces it
            // rather than sitting beside it.
            toolbar.removeAllRightViews();

            View viewRecord = toolbar.addRightTextButton("充值记录", R.layout.layout_right_text);
            viewRecord.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // mOilInfo is checked again at tap time because later card info answers can
                    // replace it after this listener is attached.
                    if (mOilInfo == null || mOilInfo.checkHasNotBindAndNotSendOilCard()) {

                        DialogUtil.showDialogTitle(getHostActivity(), "联系客服", "客户热线：100-000-00000", "取消", "呼叫", 1, new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                dialog.dismiss();
                                if (index == 1) {
                                    PhoneUtils.dial("10000000000");
                                }
                            }
                        });
                        return;
                    }
                    addFragmentNormalAnimation(OilCardRechargeRecordListFragment.newInstance(mOilInfo.getOilId() + ""));
                }
            });
            // The real discount is turned into text by concatenation, so 9.5 is shown as "9.5"
            // inside the label below.
            String discount = "" + mOilInfo.getDiscountReal();
            oilType = mOilInfo.getOilTypeDes();
            if (mTopAdapter.getData() != null && mTopAdapter.getData().size() > 0) {
                // Picks the entity whose name equals the card's type. The loop does not stop
                // early, so with duplicate names the last match wins.
                for (OilCardTypeResult.OilTypeEntity oilEntity : mTopAdapter.getData()) {
                    String oilEntityName = oilEntity.getName();
                    if (oilEntityName != null && oilEntityName.equals(oilType)) {
                        mEntity = oilEntity;
                    }
                }


                // When no loaded type matches the card's type, the background, card image, name
                // and colors keep their previous values.
                if (mEntity != null) {
                String backgroundImg = mEntity.getBackgroundImg() == null ? "" : mEntity.getBackgroundImg();
                tvCardName.setText(mEntity.getName());

                // Only values starting with "http" are loaded. Empty or relative image strings
                // leave the views unchanged.
                if (backgroundImg != null && backgroundImg.startsWith("http")) {


                    RequestOptions requestOptions = new RequestOptions().fitCenter();

                    Glide.with(this)
                            .load(backgroundImg)
                            .apply(requestOptions)
                            .into(ivOilCardBg);
                }
                String oilImg = mEntity.getOilImg();
                if (oilImg != null && oilImg.startsWith("http")) {


                    RequestOptions requestOptions = new RequestOptions().fitCenter();

                    Glide.with(this)
                            .load(oilImg)
                            .apply(requestOptions)
                            .into(oilCardIv);
                }
                // One specific type name gets white text for the card panel, and every other type
                // gets the standard text color.
                if (mEntity.getName().equals("中石油")) {
                    showTextColor(true);
                } else {

                    showTextColor(false);
                }
                }

            }
            // These texts are filled even when type data is missing, since they come from mOilInfo
            // alone.
            oilCardName.setText("示例车队卡");
            oilCardLabel.setText(mOilInfo.getOilDes());
            oilCardDiscount.setText("享受充值" + discount + "折优惠");
            oilCardNumber.setText(mOilInfo.getOilIdDes());

        } else {
            tvType.setText("充值套餐");
            toolbar.setTitle("加入示例车队卡");
            tv.setVisibility(View.GONE);
            rootTop.setVisibility(View.GONE);
            mTopBg.setVisibility(View.VISIBLE);
            // The type grid is shown only once the type list is loaded; an empty adapter hides it.
            if (mTopAdapter.getData() != null && mTopAdapter.getData().size() > 0) {
                llOilType.setVisibility(View.VISIBLE);
            } else {
                llOilType.setVisibility(View.GONE);
            }
            // The right views are rebuilt here as well, so a switch from the card panel back to
            // purchase mode brings back the service button.
            toolbar.removeAllRightViews();
            View rightImageButton = toolbar.addRightImageButton(R.mipmap.oil_card_service, R.layout.layout_right);
            rightImageButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOilInfo == null || mOilInfo.checkHasNotBindAndNotSendOilCard()) {

                        DialogUtil.showDialogTitle(getHostActivity(), "联系客服", "客户热线：100-000-00000", "取消", "呼叫", 1, new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                dialog.dismiss();
                                if (index == 1) {
                                    PhoneUtils.dial("10000000000");
                                }
                            }
                        });
                        return;
                    }
                    addFragmentNormalAnimation(OilCardRechargeRecordListFragment.newInstance(mOilInfo.getOilId() + ""));
                }
            });


            if (mTopAdapter.getData() != null && mTopAdapter.getData().size() > 0) {
                for (OilCardTypeResult.OilTypeEntity oilEntity : mTopAdapter.getData()) {
                    String oilEntityName = oilEntity.getName();
                    if (oilEntityName != null && oilEntityName.equals(oilType)) {
                        mEntity = oilEntity;
                    }
                }

                // Loads the list for the matched type. Because mOilInfo is not bound in this
                // branch, this asks for the purchase list.
                getOilCardListData();
                // A missing entity or banner gives an empty string, which fails the "http" test
                // and leaves the banner alone.
                String buyCardBannerImg = mEntity == null || mEntity.getBuyCardBannerImg() == null ? "" : mEntity.getBuyCardBannerImg();

                if (buyCardBannerImg != null && buyCardBannerImg.startsWith("http")) {


                    RequestOptions requestOptions = new RequestOptions().fitCenter();

                    Glide.with(this)
                            .load(buyCardBannerImg)
                            .apply(requestOptions)
                            .into(ivBanner);
                }
            }
        }

    }

    /**
     * Only the card name, panel name and card number change color; the label and discount texts
     * keep their layout colors.
     */
    private void showTextColor(boolean isWhite) {
        if (isWhite) {
            tvCardName.setTextColor(ContextCompat.getColor(this, R.color.white));
            oilCardName.setTextColor(ContextCompat.getColor(this, R.color.white));
            oilCardNumber.setTextColor(ContextCompat.getColor(this, R.color.white));
        } else {

            tvCardName.setTextColor(ContextCompat.getColor(this, R.color.text_color_three));
            oilCardName.setTextColor(ContextCompat.getColor(this, R.color.text_color_three));
            oilCardNumber.setTextColor(ContextCompat.getColor(this, R.color.text_color_three));
        }
    }

    /**
     * Both grids use two columns and have nested scrolling turned off so they scroll with the
     * surrounding content.
     */
    private void initRv() {
        mRvOilTop.setNestedScrollingEnabled(false);
        mRvOilTop.setLayoutManager(new GridLayoutManager(this, 2));
        mTopAdapter = new OilCardTopAdapter(R.layout.item_oil_select);
        mTopAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Single selection: all checks are cleared before the tapped type is checked.
                // notifyDataSetChanged then redraws every cell.
                mTopAdapter.clearSelect();
                ((OilCardTypeResult.OilTypeEntity) mTopAdapter.getData().get(position)).setCheck(true);
                oilType = ((OilCardTypeResult.OilTypeEntity) mTopAdapter.getData().get(position)).getName();
                mTopAdapter.notifyDataSetChanged();

                mEntity = ((OilCardTypeResult.OilTypeEntity) mTopAdapter.getData().get(position));

                // Reloads the package list for the new type. A bound card gets the recharge list,
                // and otherwise the purchase list.
                getOilCardListData();
            }
        });
        mRvOilTop.setAdapter(mTopAdapter);

        mRv.setNestedScrollingEnabled(false);
        mRv.setLayoutManager(new GridLayoutManager(this, 2));
        mAdapter = new OilCardMainAdapter(R.layout.item_oil_card_main_list, false);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tap checks run in order: login, then authentication, then a state of 2 in the
                // authentication info, then a card being sent. Only when all pass is the package
                // passed on.
                if (!LoginHelper.isLogin(getHostActivity())) {

                } else if (!LoginUserHelper.isAuthentication()) {
                    showToast("只有认证的用户才能购买油卡！");
                } else if (mCycInfo != null && 2 == mCycInfo.getState()) {
                    ToastUtils.show("认证中暂不能进行充值油卡，请认证通过后再试");
                    return;
                } else if (mOilInfo != null && mOilInfo.checkHasSendOilCard()) {
                    ToastUtils.show("正在发卡中，充值请稍后...");
                } else {
                    if (mAdapter != null) {
                        // Passes id, discount price and old price as strings, in that order, to
                        // the goodsId, recharge_money and obtain_money parameters. A package with
                        // id 7, discount price 95.0 and old price 100 passes "7", "95.0" and
                        // "100".
                        checkUserHasBuyOilCard(mAdapter.getItem(position).getId() + "", mAdapter.getItem(position).getDiscount_price() + "", mAdapter.getItem(position).getOld_price() + "");
                        return;
                    }
                }
            }
        });
        mRv.setAdapter(mAdapter);
    }

    private void getOilType() {
        if (getPresenter() != null) {
            getPresenter().getOilType();
        }
    }


    /**
     * Logged-in users get fresh card info, and its callback redraws the panel and loads the list.
     * Otherwise the panel is redrawn right away with whatever card info is stored, and the list is
     * loaded directly.
     */
    private void getUserInfo() {
        if (LoginUserHelper.isLogin()) {
            if (getPresenter() != null) {
                getPresenter().getOilCardInfo();
            }
        } else {
            setToolbarData();
            getOilCardListData();
        }

    }

    private void getOilCardListData() {
        // A bound card loads the recharge list, page 1 with 20 items, filtered by user id and mall
        // permission. All other cases load the purchase list, page 1 with 10 items. Each request
        // has its own callback below.
        if (mOilInfo != null && mOilInfo.checkHasBindOilCard()) {

            if (getPresenter() != null) {
                getPresenter().getOilCardListData(1, 20, oilType, LoginUserHelper.getUserId(), LoginUserHelper.getMallPermission());
            }
        } else {
            if (getPresenter() != null) {
                getPresenter().getOilCardType(1, 10, oilType);
            }
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        getOilType();
        getUserInfo();

        loadBankData();
        getPayCost();
        getPayTypestate();
    }

    /**
     * Index 0 is the continue-to-pay action. The other action opens the auth provider's
     * add-bank-card flow.
     */
    private void showPayDialog(String money, final String goodsId, String oilId) {
        DialogUtil.showDialogRedTextNoTitle(getHostActivity(), money, "继续支付", "立即绑卡", new QMUIDialogAction.ActionListener() {
            @Override

            public void onClick(QMUIDialog dialog, int index) {
                if (index == 0) {
                    goToPayPage(goodsId, oilId);
                } else {
                    AuthUtil.getAuthProvider().addBankCard(OilCardMainActivity.this);
                }
            }
        });
    }

    /**
     * No bound card: confirm, then open the card order page. Bound card with count of 3 or less,
     * or isBinding set (a bank card in the last loadBankData result): recharge after the work-day
     * check. Otherwise the user is steered to add a bank card first. count comes from the last
     * recharge list result.
     */
    private void checkUserHasBuyOilCard(String goodsId, String recharge_money, String obtain_money) {
        // isBinding is read at tap time, so it reflects the last loadBankData answer and not the
        // one that arrives later.
        isBinding = getPresenter() != null && !CheckUtil.checkListIsEmpty(getPresenter().getBindBankCardList());
        if (mOilInfo == null || !mOilInfo.checkHasBindOilCard()) {

            // The confirm message comes from the type adapter's selected entry. Only action index
            // 1 continues to the order page.
            DialogUtil.showDialogTitle(getHostActivity(), mTopAdapter.getSelectOilTypedDialogReminderMsg(), "取消", "确定", new QMUIDialogAction.ActionListener() {
                @Override
                public void onClick(QMUIDialog dialog, int index) {
                    if (index == 1) {
                        goToOrderPage(goodsId, recharge_money, obtain_money);
                    }
                }
            });
        } else if (count <= 3 || isBinding) {

            checkWorkDayAndWorkTime(goodsId);

        } else {
            showPayDialog("您暂未绑定银行卡,建议添加银行卡后充值。", goodsId, mOilInfo.getOilId());
        }
    }

    /**
     * If the holiday check fails, the order goes through without a prompt. On a non-work day, a
     * work-day time outside work hours brings a different prompt. In both prompt cases the user
     * must confirm with action index 1 before the order is created.
     */
    private void checkWorkDayAndWorkTime(final String goodsId) {
        if (getPresenter() == null) {
            return;
        }
        getPresenter().checkIsWorkDay(new RequestResultCallBack<CheckHolidayEntity>() {
            @Override
            public void onResult(boolean isSuccess, final CheckHolidayEntity data, Object extra) {
                if (isSuccess) {
                    if (!data.isWorkDay()) {
                        DialogUtil.showDialogTitle(getHostActivity(), "周末、节假日充值，油卡金额到账时间为节后第一个工作日，是否继续充值？", "取消", "确定", new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                if (index == 1) {
                                    doGoToPayPage(goodsId);
                                }
                            }
                        });
                    } else {
                        if (getPresenter().checkIsWorkTime()) {
                            doGoToPayPage(goodsId);
                        } else {
                            DialogUtil.showDialogTitle(getHostActivity(), "非工作时间段充值，将于次日到账，是否继续充值？", "取消", "确定", new QMUIDialogAction.ActionListener() {
                                @Override
                                public void onClick(QMUIDialog dialog, int index) {
                                    if (index == 1) {
                                        doGoToPayPage(goodsId);
                                    }
                                }
                            });
                        }
                    }
                } else {
                    doGoToPayPage(goodsId);
                }
            }
        });

    }

    private void doGoToPayPage(String goodsId) {
        // Uses the oil id of the bound card reached in checkUserHasBuyOilCard.
        goToPayPage(goodsId, mOilInfo.getOilId());
    }

    private void goToOrderPage(String goodsId, String recharge_money, String obtain_money) {

        // Saved before the null check so the goods detail callback can read them. A null goodsId
        // stops the flow before any request.
        this.recharge_money = recharge_money;
        this.obtain_money = obtain_money;

        if (goodsId == null) {
            return;
        }

        if (getPresenter() != null) {
            getPresenter().getGoodsDetail(goodsId);
        }

    }

    private void goToPayPage(String goodsId, String oilNumber) {
        if (getPresenter() != null) {
            getPresenter().getOilCardRechargeOrderNumber(goodsId + "", oilNumber);
        }
    }

    /**
     * Runs when the bus posts the named payment event and only shows the loading dialog.
     */
    @Receive("third_party_payment_payment_order_succeed")
    @SuppressLint("CheckResult")
    public void bankCardPaySucceed() {
        showLoadingDialog();
    }

    private void loadBankData() {

        if (getPresenter() != null) {
            getPresenter().loadBankData();
        }
    }

    @Receive("RECHARGE_SUCCESS")
    public void rechargeSuccess() {
        loadBankData();
    }

    private void getPayCost() {
        if (getPresenter() != null) {
            getPresenter().getPayCost();
        }
    }

    private void getPayTypestate() {
        if (getPresenter() != null) {
            getPresenter().getPayTypestate();
        }
    }

    @Override
    public void getPayCostResult(boolean isSuccess, PayVisibleResult result) {
        // Only state "0" is used. Each entry whose name contains the Alipay label sets the Alipay
        // fee, and each one containing the WeChat label sets the WeChat fee. An entry containing
        // both sets both.
        if (result != null && "0".equals(result.getState())) {
            List<PayVisibleResult.DataBean> data = result.getData();
            if (data != null) {
                for (PayVisibleResult.DataBean payVisibleResult : data) {
                    if (mPayRate != null) {
                        if (payVisibleResult.getName().contains("支付宝")) {
                            mPayRate.setmAliPayCost(payVisibleResult.getCost());
                        }
                        if (payVisibleResult.getName().contains("微信")) {
                            mPayRate.setmWechatCost(payVisibleResult.getCost());
                        }
                    }
                }
            }
        }
        // Called for failed answers too, so a fee failure still ends refresh and loading.
        finishLoadData(true, false);
    }

    @Override
    public void getOilTypeResult(boolean isSuccess, OilCardTypeResult data) {
        if (data != null && mTopAdapter != null) {
            mOilCardTypeResult = data;
            // The answer is stored even when its state is not "0", but then the grid and panel are
            // left as they were.
            if ("0".equals(mOilCardTypeResult.getState())) {
                List<OilCardTypeResult.OilTypeEntity> oilTypeList = data.getOilType();
                if (oilTypeList != null && oilTypeList.size() > 0) {
                    for (OilCardTypeResult.OilTypeEntity oilTypeEntity : oilTypeList) {
                        // Pre-checks the default type by name, so it is selected in the grid and
                        // used as oilType. If that name is absent, nothing is checked and oilType
                        // keeps its earlier value.
                        if ("中石化".equals(oilTypeEntity.getName())) {
                            oilTypeEntity.setCheck(true);
                            oilType = oilTypeEntity.getName();
                        }
                    }
                    mTopAdapter.setNewData(oilTypeList);
                    setToolbarData();
                } else {
                    setToolbarData();
                }
            }
        }
        finishLoadData(true, false);
    }

    @Override
    public void getPayTypestateResult(boolean isSuccess, PayTypestateResult data) {
        // A value of "1" turns fee display on, and any other value turns it off.
        if ("1".equals(data.getValue())) {
            if (mPayRate != null) {
                mPayRate.setShowCost(true);
            }
        } else {
            if (mPayRate != null) {
                mPayRate.setShowCost(false);
            }
        }
        finishLoadData(true, false);
    }

    @Override
    public void getOilCardListDataResult(boolean isSuccess, OilCardTypeModel data) {
        boolean isEmpty = false;

        if (data != null) {

            // count is taken before the state check, so even an answer with a non-"0" state
            // updates the bank card threshold used in checkUserHasBuyOilCard.
            count = data.getCount();

            if ("0".equals(data.getState())) {
                if (mAdapter != null) {

                    mAdapter.setNewData(data.getData());
                }
                // A null or empty package list switches the state layout to the empty view, whose
                // tap runs the full reload.
                if (data.getData() == null || data.getData().size() == 0) {
                    isEmpty = true;
                } else {
                    isEmpty = false;
                }

                finishLoadData(true, isEmpty);
                return;
            }
        }
        finishLoadData(true, false);
    }

    @Override
    public void getOilCardTypeResult(boolean isSuccess, OilCardTypeModel data) {
        boolean isEmpty = false;
        // A purchase list answered after the card info must not replace a bound card's recharge list.
        if (mOilInfo != null && mOilInfo.checkHasBindOilCard()) {
            return;
        }

        if (data != null) {

            if ("0".equals(data.getState())) {
                if (mAdapter != null) {
                    mAdapter.setNewData(data.getData());
                }
                if (data.getData() == null || data.getData().size() == 0) {
                    isEmpty = true;
                } else {
                    isEmpty = false;
                }

                finishLoadData(true, isEmpty);
                return;
            }

        }
        finishLoadData(true, false);
    }

    @Override
    public void getOilCardInfoResult(boolean isSuccess, Carrier data) {
        boolean isUserHadBuyOilCard = false;
        // Card info counts as success only with state "1", while the other callbacks test "0". A
        // failed answer keeps the previous mOilInfo and just ends loading.
        if (data != null && "1".equals(data.getState())) {
            mOilInfo = data.getOilInfo();
            mCycInfo = data.getCyzInfo();

            if (mAdapter != null) {

                // The adapter is told whether the user holds a card that is bound or being sent,
                // which changes how package items are shown.
                if (mOilInfo != null && !mOilInfo.checkHasNotBindAndNotSendOilCard()) {
                    isUserHadBuyOilCard = true;
                } else {
                    isUserHadBuyOilCard = false;
                }

                mAdapter.setHadBuyOilCard(isUserHadBuyOilCard);
            }

            if (mOilInfo != null && !mOilInfo.checkHasNotBindAndNotSendOilCard()) {
                oilType = mOilInfo.getOilTypeDes();
            }

            // The list is loaded before the panel is redrawn. setToolbarData can request the
            // purchase list once more when no card is bound.
            getOilCardListData();
            setToolbarData();
        } else {
            finishLoadData(true, false);
        }
    }

    @Override
    public void getGoodsDetailResult(boolean isSuccess, ProductDetailWrapperResult data) {

        // Goods detail succeeds only with the integer state 1. On failure the order page is not
        // opened and no indicator is changed.
        if (data == null || 1 != data.getState()) {
            return;
        }

        // Opens the mall's oil order page for one unit. The shop id, the saved price strings and
        // the current oilType are added as extras.
        ARouter.getInstance().build("/mall/order/oil/submit_oil_order")
                .withParcelable("arg_product", data)
                .withInt("arg_number", 1)
                .withString("shop_id", data.getShopId())
                .withString("recharge_money", recharge_money)
                .withString("obtain_money", obtain_money)
                .withString("Oil_TYPE", oilType)
                .navigation();
    }

    @Override
    public void oilCardRechargeOrderNumberResult(boolean isSuccess, OilCardRechargeResult data) {
        // Without a valid order, loading ends and no payment starts.
        if (data == null || 1 != data.getState() || data.getData() == null) {
            finishLoadData(true, false);

            return;
        }
        final String money = data.getData().getPayMoney();

        // The pay money string is parsed to a double, so "88.50" becomes 88.5. The order number
        // and the fixed origin type go into the same PayData.
        PayData payData = new PayData.Builder().originType(438).orderId(data.getData().getOrderNo()).payMoney(Double.parseDouble(money)).build();

        if (mPayRate == null) {
            return;
        }
        // Copies the current recharge count and binding flag into PayRate so the payment sheet
        // gets the values behind the last tap's decision.
        mPayRate.setSize(count);

        mPayRate.setBinding(isBinding);
        OrderStateSettings.get().with(this).payWay(payData, true, mPayRate);

    }

    @Override
    public void onError() {

    }

    /**
     * Each shown caller passes isSuccess as true, so these calls end on content or empty. The
     * refresh spinner closes after a 100 ms delay.
     */
    private void finishLoadData(boolean isSuccess, boolean isEmpty) {


        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh(100);
        }
        if (capaLayout != null) {
            if (isSuccess) {
                if (isEmpty) {
                    capaLayout.toEmpty();
                } else {
                    capaLayout.toContent();
                }
            } else {
                capaLayout.toError();
            }
        }
    }

    @Receive("wechat_pay_success")
    @SuppressLint("CheckResult")
    public void wechatPaySucceed() {
    }
}
