/*
 * Entry screen for authentication. A user whose authentication has passed goes straight to the
 * matching info fragment, chosen by user permission and owner type. Anyone else sees the list of
 * authentication types, and a tap stores the choice in the static selectedType before opening the
 * matching form fragment. Other code reads that choice through the static getters, and it is reset
 * to 0 when this activity is destroyed.
 */
package com.torroria.ddgt.module.authentication;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.torroria.ddgt.R;
import com.torroria.ddgt.entity.NormalListBean;
import com.torroria.ddgt.helper.LoginUserHelper;
import com.torroria.ddgt.module.aabase.BaseActivity;
import com.torroria.ddgt.module.authentication.driver.AuthDriverPersonalInfoFragment;
import com.torroria.ddgt.module.authentication.shipper.AuthShipperCompanyInfoFragment;
import com.torroria.ddgt.module.authentication.shipper.AuthShipperPersonalInfoFragment;
import com.torroria.ddgt.util.ActivityUtil;
import com.lorvelin.util.StatusBarUtil;
import com.lorvelin.widget.recyclerview.adapter.CommonAdapter;
import com.lorvelin.widget.recyclerview.callback.OnItemClickListener;
import com.lorvelin.widget.recyclerview.decoration.DefaultItemDecoration;
import com.lorvelin.widget.recyclerview.holder.BItemView;
import com.lorvelin.widget.recyclerview.holder.RViewHolder;

/**
 * 认证Activity. 所有选项都将在此界面跳转
 */

public class AuthenticationMainActivity extends BaseActivity {
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.topBar)
    QMUITopBarLayout toolbar;

    //认证选择按钮的表示
    private static final int DRIVER_MAIN = 1;
    private static final int DRIVER_SUB = 2;
    private static final int GOODS_OWNER_PERSONAL = 3;
    private static final int GOODS_OWNER_COMPANY = 4;
    //0 表示尚未选择
    public static int selectedType;

    //认证类型选择
    private CommonAdapter<NormalListBean> mAdapter;
    /**
     * Kept as a field only so onDestroy can drop it.
     */
    private BItemView mHolder;

    /**
     * 启动此Activity
     */
    public static void start(Context context) {
        // A null context starts nothing.
        if (context == null) {
            return;
        }
        ActivityUtil.startActivity(context, AuthenticationMainActivity.class);
    }


    @Override
    protected int setLayoutResId() {
        return R.layout.activity_authentication_main;
    }

    @Override
    protected void initToolbar() {
        StatusBarUtil.darkMode(getHostActivity());
        StatusBarUtil.setPaddingSmart(getHostActivity(), toolbar);

        toolbar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishes the whole activity, not just the top fragment.
                finish();
            }
        });
        toolbar.setTitle("认证类型");
    }

    @Override
    protected void initView() {
        //已认证通过则直接显示认证信息，否则显示认证类型列表
        if (LoginUserHelper.checkHasAuthenticationInfoAndAuthPass()) {

            // Permission "3" shows the driver info and "4" the shipper info; any other value adds
            // no fragment, and the type list is not set up either.
            switch (LoginUserHelper.getUserPermission()) {
                case "3":
                    addFragmentNoAnimation(AuthDriverPersonalInfoFragment.newInstance());
                    break;
                case "4":

                    // Owner type 0 opens the company page and 1 the personal page; a null owner
                    // info or any other type adds nothing.
                    if (LoginUserHelper.getOwnerInfo() != null) {
                        switch (LoginUserHelper.getOwnerInfo().getType()) {
                            case 0:
                                addFragmentNoAnimation(AuthShipperCompanyInfoFragment.newInstance());
                                break;
                            case 1:
                                addFragmentNoAnimation(AuthShipperPersonalInfoFragment.newInstance());
                                break;
                        }
                    }

                    break;
            }

        } else {
            initRv();
        }


    }

    @Override
    protected void onDestroy() {
        // selectedType is static, so without the reset below a later visit would inherit the last
        // choice.
        if (mAdapter != null) {
            mAdapter.destroy();
            mAdapter = null;
        }
        mHolder = null;
        selectedType = 0;
        super.onDestroy();
    }

    /**
     * 初始化列表
     */
    private void initRv() {
        mRv.setLayoutManager(new LinearLayoutManager(getHostActivity()));
        // Divider arguments: white colour, full screen width and 17 dp converted to pixels.
        mRv.addItemDecoration(new DefaultItemDecoration(ContextCompat
                .getColor(getHostContext(), R.color.white), ScreenUtils.getScreenWidth(), SizeUtils
                .dp2px(
                        17), true, false));

        // Null view and presenter are enough because the holder only binds item data.
        mHolder = new AuthTypeListHolder(null, null);
        mAdapter = new CommonAdapter<>(getHostActivity(), NormalListBean.createAuthenticationTypeListData(), mHolder);
        mAdapter.setOnItemClickListener(new OnItemClickListener<NormalListBean, RViewHolder<NormalListBean>>() {
            @Override
            public void onItemClick(View view, RViewHolder<NormalListBean> holder, NormalListBean item, int position) {

                // Rows are matched by their displayed text, so these labels must equal the texts
                // from NormalListBean.createAuthenticationTypeListData(); "车队认证" or any unmatched
                // text does nothing.
                switch (item.getText()) {

                    case "主驾认证":
                        // Main and sub driver open the same driver page; only selectedType tells
                        // them apart.
                        selectedType = DRIVER_MAIN;
                        addFragmentNormalAnimation(AuthDriverPersonalInfoFragment.newInstance());
                        break;
                    case "副驾认证":
                        selectedType = DRIVER_SUB;
                        addFragmentNormalAnimation(AuthDriverPersonalInfoFragment.newInstance());
                        break;
                    case "个人货主":
                        // Each case sets selectedType before adding its fragment, so the fragment
                        // can read the choice as soon as it is created.
                        selectedType = GOODS_OWNER_PERSONAL;
                        addFragmentNormalAnimation(AuthShipperPersonalInfoFragment.newInstance());
                        break;
                    case "企业货主":
                        selectedType = GOODS_OWNER_COMPANY;
                        addFragmentNormalAnimation(AuthShipperCompanyInfoFragment.newInstance());
                        break;
                    case "车队认证":
                        break;
                }

            }
        });
        mRv.setAdapter(mAdapter);
    }

    /**
     * 获取选择类型，主，副，个人，企业，默认为主
     */
    public static int getSelectType() {
        // Folds the choice into 1 or 0: main driver and personal owner give 1, sub driver and
        // company owner give 0, and no choice also gives 1. For example, after tapping "副驾认证"
        // selectedType is 2 and this returns 0.
        switch (selectedType) {
            case DRIVER_MAIN:
                return 1;
            case DRIVER_SUB:
                return 0;
            case GOODS_OWNER_PERSONAL:
                return 1;
            case GOODS_OWNER_COMPANY:
                return 0;
            default:
                return 1;
        }
    }

    /**
     * True until a row is tapped and again after onDestroy; also true when the screen opened
     * straight into an info fragment, since that path never sets it.
     */
    public static boolean isSelectNone() {
        return selectedType == 0;
    }

    public static boolean isSelectDriverMain() {
        return selectedType == DRIVER_MAIN;
    }

    public static boolean isSelectDriverSub() {
        return selectedType == DRIVER_SUB;
    }

    public static boolean isSelectOwnerPersonal() {
        return selectedType == GOODS_OWNER_PERSONAL;
    }

    public static boolean isSelectOwnerCompany() {
        return selectedType == GOODS_OWNER_COMPANY;
    }

}
