/*
 * Builds the mall home screen: a banner of adverts, a three-column grid of hot goods, a list of
 * hot shops, and a set of entry buttons that open web pages, dialogs or activities. afterCreate
 * binds the views, starts the service requests in loadData, and then sets up both lists. The
 * request callbacks fill adapters that are created along with the fragment. The stored location
 * and the page counters are shared by loadData, fetch and the change button, so fetch can only run
 * after loadData has read the location. On each resume or unhide, the top menu is switched to
 * match the logged-in user's permission.
 */
package com.torroria.ddgt.module.main.mall;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import cn.torroria.mall.library.bean.Advert;
import cn.torroria.mall.library.ui.base.BaseFragment;
import cn.torroria.mall.library.ui.job.JobListDialogFragment;
import cn.torroria.mall.library.ui.order.details.OrderStateSettings;
import cn.torroria.mall.library.ui.product.ProductListDialogFragment;
import cn.torroria.mall.library.ui.product.ProductWrapperDialogFragment;
import cn.torroria.mall.library.util.AuthUtil;
import cn.torroria.mall.library.util.ImageUtil;
import cn.torroria.mall.library.view.WebViewDialogFragment;
import cn.torroria.tbmall.library.activity.TbSearchActivity;
import cn.torroria.tbmall.library.activity.TbShopsMallMainActivity;
import cn.torroria.tbmall.library.bean.HomeSellResult;
import cn.torroria.tbmall.library.bean.MallLocation;
import cn.torroria.tbmall.library.bean.ShopsHotGoods;
import cn.torroria.tbmall.library.ui.CartFragment;
import cn.torroria.tbmall.library.ui.GoodsTypeFragment;
import cn.torroria.tbmall.library.ui.MineFragment;
import cn.torroria.tbmall.library.view.CustomDialog;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.torroria.ddgt.R;
import com.torroria.ddgt.helper.LoginUserHelper;
import com.torroria.ddgt.module.web.WebViewActivity;
import com.lorvelin.util.ViewUtil;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.lang.reflect.Method;
import java.util.List;

/**
 * The fragment itself is the click listener for every entry button registered in bindView; onClick
 * dispatches those taps by view id.
 */
public class MallMainFragment extends BaseFragment implements View.OnClickListener {
    public static final String TAG = "MallMainFragment";
    /**
     * Intent extra key under which the tapped shop's id is passed to the shop activity, as a
     * string.
     */
    public static final String SHOPID = "shop_id";
    ConvenientBanner mCarouselView;//轮播图
    RecyclerView mHotGoodsRecyclerView;//热卖商品列表
    RecyclerView mHotMerchantsRecyclerView;//热卖商家列表
    ImageView img_msg;

    /**
     * fetch fills this adapter and replaces its whole list on each response. It is created with
     * the fragment, so data can arrive before initRecyclerView attaches it to its view.
     */
    HotAdapter mHotGoodsAdapter = new HotAdapter();//热卖商品适配器
    private SellAdapter mHotMerchantsAdapter = new SellAdapter();//热卖商家适配器
    /**
     * Paging state for the hot goods grid, kept as strings because they go straight into the
     * requests. pageSize starts at 10, but fetch sends 3 whenever pageNo is "1", and the change
     * button always sets it to 3. Only the hot shop request in loadData uses the 10.
     */
    String pageNo = "1";
    String pageSize = "10";
    /**
     * Copied from each hot goods response; it tells the change button to wrap back to page 1.
     */
    boolean isLastPage = false;
    private LinearLayout ll_tb_mall_ji, ll_coil_center, lv_shops_all_serch;
    private TextView tv_shops_change;//换一换
    /**
     * Read once in loadData and reused by every later fetch call.
     */
    private MallLocation location;
    /**
     * Two alternative menu blocks; changeMenuByUser shows one and hides the other.
     */
    private View parentMenuForGoodsOwner, parentMenuForDriver;

    public static MallMainFragment newInstance() {
        return new MallMainFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mall_main;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // Views must be bound first, because loadData's callbacks and initRecyclerView both use
        // the fields set here.
        bindView();
        loadData();
        initRecyclerView();
    }

    /**
     * Registers this fragment as the click listener for each entry button and stores the views the
     * other methods need.
     */
    private void bindView() {
        bindView(R.id.ll_industry_news).setOnClickListener(this);
        bindView(R.id.ll_tank_factory_daqo).setOnClickListener(this);
        bindView(R.id.tv_goods_type).setOnClickListener(this);
        bindView(R.id.tv_car_to_go).setOnClickListener(this);
        bindView(R.id.ll_tb_mall_buy_car).setOnClickListener(this);
        bindView(R.id.ll_tb_mall_today_petrochemical).setOnClickListener(this);
        bindView(R.id.ll_tb_mall_today_petrochemical_for_driver).setOnClickListener(this);
        bindView(R.id.ll_professional_recruitment).setOnClickListener(this);
        bindView(R.id.tv_shops_change).setOnClickListener(this);
        //司机招聘
        bindView(R.id.ll_driver_recruit).setOnClickListener(this);
        //轮播图
        mCarouselView = (ConvenientBanner) bindView(R.id.top_banner);
        mHotGoodsRecyclerView = (RecyclerView) bindView(R.id.rc_tb_hot_goods);
        img_msg = (ImageView) bindView(R.id.img_msg);
        mHotMerchantsRecyclerView = (RecyclerView) bindView(R.id.rc_tb_hot_shops);
        //引导中所有店铺
        lv_shops_all_serch = (LinearLayout) bindView(R.id.lv_shops_all_serch);
        //换一换
        tv_shops_change = (TextView) bindView(R.id.tv_shops_change);
        parentMenuForGoodsOwner = bindView(R.id.parentMenuForGoodsOwner);
        parentMenuForDriver = bindView(R.id.parentMenuForDriver);

        // The message icon opens its own popup menu instead of going through onClick.
        img_msg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopupWindows(v);
            }
        });

    }

    /**
     * Shows the mine/message popup anchored at the tapped view.
     */
    private void showPopupWindows(View anchor) {

        PopupMenu popupMenu = new PopupMenu(getActivity(), anchor);
        popupMenu.inflate(R.menu.menu_parent_fragment);
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {//此处为监听器方法
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Both menu items need a logged-in user. Without one, the login page is shown and
                // the tap goes no further.
                if (!AuthUtil.getAuthProvider().isLogin()) {
                    AuthUtil.getAuthProvider().showLoginPage();
                    return false;
                }
                if (item.getItemId() == R.id.action_mine) {
                    MineFragment.newInstance().show(getFragmentManager(), null);
                } else if (item.getItemId() == R.id.action_message) {
                    OrderStateSettings.get().with(getActivity()).showChatList();
                }

                // Returning false reports the click as not consumed to PopupMenu in every branch.
                return false;
            }
        });
        // Force the popup menu to show item icons via the internal MenuBuilder
        try {
            // Any failure here, such as the class or method not existing on a given platform
            // build, is only printed. The menu still opens, just without icons.
            Class<?> menuBuilderClass = Class.forName("com.android.internal.view.menu.MenuBuilder");
            Method m = menuBuilderClass.getDeclaredMethod("setOptionalIconsVisible", boolean.class);
            m.setAccessible(true);
            m.invoke(popupMenu.getMenu(), true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        popupMenu.show();

    }

    @SuppressLint("CheckResult")
    private void initRecyclerView() {
        //商品列表
        mHotGoodsRecyclerView.setNestedScrollingEnabled(false);
        // Every fetch call ends up requesting 3 goods, so each page fills exactly one row of this
        // three-column grid.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3);
        mHotGoodsRecyclerView.setLayoutManager(layoutManager);

        mHotGoodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Guards against a position with no item and against a fragment that is no longer
                // attached to an activity.
                if (mHotGoodsAdapter.getItem(position) == null) return;
                if (getActivity() == null) return;

                ShopsHotGoods.DataBean.ListBean hotGoods = mHotGoodsAdapter.getItem(position);
                nav2ProductDetailPage(String.valueOf(hotGoods.getId()));
            }
        });


        mHotGoodsRecyclerView.setAdapter(mHotGoodsAdapter);


        // As with the goods grid, nested scrolling is switched off for this list.
        mHotMerchantsRecyclerView.setNestedScrollingEnabled(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        mHotMerchantsRecyclerView.setLayoutManager(linearLayoutManager);

        mHotMerchantsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (mHotMerchantsAdapter.getItem(position) == null) return;
                if (getActivity() == null) return;

                HomeSellResult.DataBean.ListBean hotGoods = (HomeSellResult.DataBean.ListBean) adapter.getItem(position);
                Intent intent = new Intent(getActivity(), TbShopsMallMainActivity.class);
                // The shop id is turned into a string by concatenation and sent under SHOPID.
                intent.putExtra(SHOPID, "" + hotGoods.getId());

                getActivity().startActivity(intent);
            }
        });


        mHotMerchantsRecyclerView.setAdapter(mHotMerchantsAdapter);

        //引导中所有店铺
        lv_shops_all_serch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), TbSearchActivity.class);
                intent.putExtra("users", "-1");
                getActivity().startActivity(intent);
            }
        });
    }

    @SuppressLint("CheckResult")
    private void loadData() {
        // The adverts feed the banner. On error this request, like the hot shop and hot goods
        // requests, only prints to standard output, and that section gets no data.
        bind(getMallService().getMallAdvertList()).subscribe(new Consumer<List<Advert>>() {
            @Override
            public void accept(@NonNull List<Advert> adverts) throws Exception {
                handleCarousel(adverts);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                System.out.print(throwable);
            }
        });
        // The location must be read before fetch is called below, because fetch uses it as well.
        location = AuthUtil.getAuthProvider().getLoaction();

        // A missing longitude or latitude is sent as "0". The request uses the field values at
        // this point, page "1" and size "10", and handleSell appends the results.
        bind(getMallService().getHotShopSell(location.getLng() == null ? "0" : location.getLng(), location.getLat() == null ? "0" : location.getLat(), pageNo, pageSize)).subscribe((homeSellResult) -> handleSell(homeSellResult), throwable -> System.out.print(throwable));

        fetch(pageNo, pageSize);
    }

    @SuppressLint("CheckResult")
    private void fetch(String pageNo, String pageSize) {
        // On page "1" the size is forced to "3" whatever is passed, so the first call from
        // loadData asks for 3 goods, not 10. The response replaces the grid contents and updates
        // isLastPage, which the change button reads on its next tap.
        bind(getMallService().getShopsHotGoodsList(location.getLng() == null ? "0" : location.getLng(), location.getLat() == null ? "0" : location.getLat(), pageNo, "1".equals(pageNo) ? "3" : pageSize)).subscribe(new Consumer<ShopsHotGoods>() {
            @Override
            public void accept(ShopsHotGoods mHotGoods) throws Exception {
                isLastPage = mHotGoods.getData().isIsLastPage();
                mHotGoodsAdapter.setNewData(mHotGoods.getData().getList());
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                System.out.print(throwable);
            }
        });
    }

    private void nav2JobListPage() {
        JobListDialogFragment.newInstance().show(getFragmentManager(), JobListDialogFragment.TAG);
    }

    private void nav2ProductListPage() {
        ProductListDialogFragment.newInstance("common_type").show(getFragmentManager(), ProductListDialogFragment.TAG);
    }

    public void nav2ProductDetailPage(String productId) {
        ProductWrapperDialogFragment.newInstance(productId).show(getFragmentManager(), ProductWrapperDialogFragment.TAG);
    }

    /**
     * Banner page holder: createView makes one stretched ImageView, and UpdateUI loads the advert
     * image for each bound position into that same view.
     */
    public class ImageHolderView implements com.bigkoo.convenientbanner.holder.Holder<Advert> {

        private ImageView imageView;

        @Override
        public View createView(Context context) {
            imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            return imageView;
        }

        @Override
        public void UpdateUI(Context context, int position, Advert data) {
            ImageUtil.load(imageView, data.getImageUrl());
        }
    }

    /**
     * Sets the adverts as banner pages with custom indicator drawables. The click listener keeps a
     * reference to advertList, so a banner position indexes straight into it.
     */
    private void handleCarousel(final List<Advert> advertList) {

        mCarouselView.setPages(new CBViewHolderCreator<ImageHolderView>() {
            @Override
            public ImageHolderView createHolder() {
                return new ImageHolderView();
            }
        }, advertList)
                //设置自定义的指示器
                .setPageIndicator(new int[]{R.drawable.torroria_ic_page_indicator, R.drawable.torroria_ic_page_indicator_focused})
                //设置指示器的方向
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
        // Page changes animate over 1200 ms, and manual paging is enabled alongside the automatic
        // turning started in onResume.
        mCarouselView.setScrollDuration(1200);
        mCarouselView.setManualPageable(true);


        mCarouselView.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                String webUrl = advertList.get(position).getWebUrl();
                // Only http or https URLs open; an advert with a null or other URL does nothing
                // when tapped.
                if (URLUtil.isNetworkUrl(webUrl)) {
                    WebViewDialogFragment.newInstance(webUrl, "详情").show(getChildFragmentManager(), null);
                }


            }
        });
    }

    /**
     * A response is used only if its state is 1 and its list is non-empty. Its items are appended
     * rather than replacing the current ones, so the list grows if this runs again.
     */
    private void handleSell(HomeSellResult homeSellResult) {
        if (homeSellResult.getState() == 1) {
            List<HomeSellResult.DataBean.ListBean> list = homeSellResult.getData().getList();
            if (list != null && list.size() > 0)
                mHotMerchantsAdapter.addData(list);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Auto-turning restarts on each resume, at one page every 5000 ms.
        mCarouselView.startTurning(5 * 1000);
        // The menu is re-evaluated here and in onHiddenChanged, so it follows changes in the
        // logged-in user's permission.
        changeMenuByUser();
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        // Dispatches taps by view id; any id not listed here does nothing.
        if (viewId == R.id.ll_tb_mall_buy_car) {
//卡车比价采购
            ARouter.getInstance().build("/mall/truk/truk_list_path").navigation();
        } else if (viewId == R.id.ll_tb_mall_today_petrochemical) {
//今日石化
            WebViewActivity.start(getActivity(), "http://oil.usd-cny.com/");
        } else if (viewId == R.id.ll_tb_mall_today_petrochemical_for_driver) {
//今日石化
            WebViewActivity.start(getActivity(), "http://oil.usd-cny.com/");
        } else if (viewId == R.id.tv_goods_type) {
            GoodsTypeFragment.newInstance().show(getActivity().getSupportFragmentManager(), null);
        } else if (viewId == R.id.tv_car_to_go) {
//购物车
            if (AuthUtil.getAuthProvider().isLogin()) {
                // The cart needs a login; without one, only the login page opens.
                CartFragment.newInstance().show(getActivity().getSupportFragmentManager(), null);
            } else {
                AuthUtil.getAuthProvider().showLoginPage();
            }
        } else if (viewId == R.id.ll_tank_factory_daqo) {
            // no action
        } else if (viewId == R.id.ll_industry_news) {
//行业资讯
            WebViewActivity.start(getActivity(), "http://www.sinopecgroup.com/group/");
        } else if (viewId == R.id.ll_driver_recruit) {
            // Driver recruitment and professional recruitment open the same job list dialog.
            JobListDialogFragment.newInstance().show(getActivity().getSupportFragmentManager(), null);
        } else if (viewId == R.id.ll_professional_recruitment) {
//专职招聘
            JobListDialogFragment.newInstance().show(getActivity().getSupportFragmentManager(), null);
        } else if (viewId == R.id.tv_shops_change) {
            // Each tap steps the hot goods page forward and wraps to page 1 after the last page.
            // For example, from page "2" with isLastPage false, the next request is page "3" with
            // size "3". If that response reports the last page, the tap after it goes back to page
            // "1".
            if (isLastPage) {
                pageNo = "1";
                pageSize = "3";
            } else {
                pageNo = String.valueOf(Integer.valueOf(pageNo) + 1);
                pageSize = "3";
            }
            fetch(pageNo, pageSize);
        }
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The menu is refreshed only when the fragment becomes visible; hiding it changes nothing.
        if (!hidden) {
            changeMenuByUser();
        }
    }

    /**
     * Shows a CustomDialog whose yes button, labelled 确定, only dismisses it.
     */
    private void showDialog() {
        final CustomDialog customDialog = new CustomDialog(getActivity());
        customDialog.show();
        customDialog.setDim();
        customDialog.setYesOnclickListener("确定", new CustomDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                customDialog.dismiss();
            }
        });

    }

    private void changeMenuByUser() {
        // permission "4" shows the goods-owner menu, everyone else gets the driver menu
        if ("4".equals(LoginUserHelper.getUserPermission())) {
            ViewUtil.setVisibility(parentMenuForDriver, false);
            ViewUtil.setVisibility(parentMenuForGoodsOwner, true);
        } else {
            ViewUtil.setVisibility(parentMenuForDriver, true);
            ViewUtil.setVisibility(parentMenuForGoodsOwner, false);
        }
    }
}
