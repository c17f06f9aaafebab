package cn.torroria.mall.library.api;

import cn.torroria.mall.library.MallConfig;
import cn.torroria.mall.library.bean.Advert;
import cn.torroria.mall.library.bean.MallResult;
import cn.torroria.mall.library.bean.SubmitOrderData;
import cn.torroria.tbmall.library.bean.HomeSellResult;
import cn.torroria.tbmall.library.bean.ShopsHotGoods;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import java.util.List;

/** The mall API calls, on MallConfig's api address. */
public class MallService {

    private final MallApi mApi;

    public MallService(MallApi api) {
        mApi = api;
    }

    public Observable<List<Advert>> getMallAdvertList() {
        return mApi.getAdvertList().map(new Function<MallResult<List<Advert>>, List<Advert>>() {
            @Override
            public List<Advert> apply(MallResult<List<Advert>> result) throws Exception {
                if (result.getState() != 1 || result.getData() == null) {
                    throw new IllegalStateException(result.getMessage());
                }
                return result.getData();
            }
        });
    }

    public Observable<HomeSellResult> getHotShopSell(String lng, String lat, String pageNo, String pageSize) {
        return mApi.getHotShopSell(lng, lat, pageNo, pageSize);
    }

    public Observable<ShopsHotGoods> getShopsHotGoodsList(String lng, String lat, String pageNo, String pageSize) {
        return mApi.getShopsHotGoodsList(lng, lat, pageNo, pageSize);
    }

    /** The service on MallConfig's api address. */
    public static MallService create() {
        return new MallService(new Retrofit.Builder()
                .baseUrl(MallConfig.get().getBuilder().getApi())
                .client(new OkHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(MallApi.class));
    }

    public Observable<MallResult<SubmitOrderData>> submitOilOrder(String userId, String goodsId, int number) {
        return mApi.submitOilOrder(userId, goodsId, number);
    }
}
