package cn.torroria.mall.library.api;

import cn.torroria.mall.library.bean.Advert;
import cn.torroria.mall.library.bean.MallResult;
import cn.torroria.mall.library.bean.SubmitOrderData;
import cn.torroria.tbmall.library.bean.HomeSellResult;
import cn.torroria.tbmall.library.bean.ShopsHotGoods;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import java.util.List;

/** Paths relative to MallConfig's api address (APIConfig.BASE_MALL_URL). */
public interface MallApi {
    @GET("advert/list")
    Observable<MallResult<List<Advert>>> getAdvertList();

    @GET("shop/hotSell")
    Observable<HomeSellResult> getHotShopSell(@Query("lng") String lng, @Query("lat") String lat,
                                              @Query("pageNo") String pageNo, @Query("pageSize") String pageSize);

    @GET("goods/hotGoods")
    Observable<ShopsHotGoods> getShopsHotGoodsList(@Query("lng") String lng, @Query("lat") String lat,
                                                   @Query("pageNo") String pageNo, @Query("pageSize") String pageSize);

    @FormUrlEncoded
    @POST("order/submitOilOrder")
    Observable<MallResult<SubmitOrderData>> submitOilOrder(@Field("userId") String userId, @Field("goodsId") String goodsId,
                                                           @Field("number") int number);
}
