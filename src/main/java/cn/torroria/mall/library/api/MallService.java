/*
 * Wraps the Retrofit MallApi so screens get plain data. Most methods pass their call through
 * data(), which turns a MallResult into its payload or an error; a few return the raw answer
 * unchanged. create() builds the Retrofit stack from MallConfig's api address at the moment it is
 * called. Every call is a lazy Observable, and BaseFragment.bind moves it off the main thread.
 */
package cn.torroria.mall.library.api;

import cn.torroria.mall.library.MallConfig;
import cn.torroria.mall.library.bean.Advert;
import cn.torroria.mall.library.bean.Job;
import cn.torroria.mall.library.bean.MallResult;
import cn.torroria.mall.library.bean.ProductDetailWrapperResult;
import cn.torroria.tbmall.library.bean.CartGoods;
import cn.torroria.tbmall.library.bean.GoodsType;
import cn.torroria.mall.library.bean.SubmitOrderData;
import cn.torroria.tbmall.library.bean.HomeSellResult;
import cn.torroria.tbmall.library.bean.MallOrder;
import cn.torroria.tbmall.library.bean.ShopDetail;
import cn.torroria.tbmall.library.bean.ShopsHotGoods;

import io.reactivex.Observable;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import java.util.List;

/** The mall API calls, on MallConfig's api address. */
public class MallService {

    /**
     * Any MallApi can be passed to the constructor; create() passes the Retrofit one.
     */
    private final MallApi mApi;

    public MallService(MallApi api) {
        mApi = api;
    }

    public Observable<List<Advert>> getMallAdvertList() {
        return data(mApi.getAdvertList());
    }

    /**
     * Returned without data(), so the caller gets the whole HomeSellResult and checks its outcome
     * itself.
     */
    public Observable<HomeSellResult> getHotShopSell(String lng, String lat, String pageNo, String pageSize) {
        return mApi.getHotShopSell(lng, lat, pageNo, pageSize);
    }

    public Observable<ShopsHotGoods> getShopsHotGoodsList(String lng, String lat, String pageNo, String pageSize) {
        return mApi.getShopsHotGoodsList(lng, lat, pageNo, pageSize);
    }

    /** The data of a mall answer; a refusal (state not 1) fails with its message. */
    private static <T> Observable<T> data(Observable<MallResult<T>> answer) {
        // Each answer is mapped: state 1 with non-null data passes the data on; otherwise the
        // thrown IllegalStateException becomes the Observable's error. For example, state 0 with
        // message "no stock" fails with that message, and state 1 with null data fails too,
        // carrying whatever message the answer had.
        return answer.map(result -> {
            if (result.getState() != 1 || result.getData() == null) throw new IllegalStateException(result.getMessage());
            return result.getData();
        });
    }

    public Observable<List<GoodsType>> getGoodsTypes() {
        return data(mApi.getGoodsTypes());
    }

    public Observable<List<ShopsHotGoods.DataBean.ListBean>> getGoodsList(String type, String sort) {
        return data(mApi.getGoodsList(type, sort));
    }

    /**
     * Unwrapped by nothing: the caller must check getState() on the result before using the goods
     * fields.
     */
    public Observable<ProductDetailWrapperResult> getProductDetail(String goodsId) {
        return mApi.getProductDetail(goodsId);
    }

    public Observable<ShopDetail> getShopDetail(String shopId) {
        return data(mApi.getShopDetail(shopId));
    }

    public Observable<List<HomeSellResult.DataBean.ListBean>> searchShops(String keyword, String users) {
        return data(mApi.searchShops(keyword, users));
    }

    public Observable<List<Job>> getJobList() {
        return data(mApi.getJobList());
    }

    public Observable<List<CartGoods>> getCart(String userId) {
        return data(mApi.getCart(userId));
    }

    public Observable<List<MallOrder>> getOrders(String userId) {
        return data(mApi.getOrders(userId));
    }

    /** The service on MallConfig's api address. */
    public static MallService create() {
        // Reads the api address at call time, so MallConfig.init must run first, and Retrofit
        // requires that address to end with /. Each call builds a new OkHttpClient, and Gson maps
        // the JSON bodies onto the bean classes.
        return new MallService(new Retrofit.Builder()
                .baseUrl(MallConfig.get().getBuilder().getApi())
                .client(new OkHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(MallApi.class));
    }

    /**
     * Not passed through data(): the caller receives the MallResult and reads its state and
     * message itself.
     */
    public Observable<MallResult<SubmitOrderData>> submitOilOrder(String userId, String goodsId, int number) {
        return mApi.submitOilOrder(userId, goodsId, number);
    }
}
