/*
 * Declares the mall HTTP endpoints for Retrofit, which MallService.create turns into an
 * implementation on MallConfig's api address. Most calls answer a MallResult wrapper that
 * MallService unwraps, while getHotShopSell, getShopsHotGoodsList and getProductDetail answer
 * their own result types. With the RxJava2 call adapter, each returned Observable makes its
 * request only when subscribed, and again for every subscription.
 */
package cn.torroria.mall.library.api;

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
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import java.util.List;

/** Paths relative to MallConfig's api address (APIConfig.BASE_MALL_URL). */
public interface MallApi {
    /**
     * Paths have no leading slash, so Retrofit resolves them under the base address's path; a
     * leading / would drop that path.
     */
    @GET("advert/list")
    Observable<MallResult<List<Advert>>> getAdvertList();

    /**
     * Coordinates and paging go into the query as strings; Retrofit leaves out any query parameter
     * whose value is null.
     */
    @GET("shop/hotSell")
    Observable<HomeSellResult> getHotShopSell(@Query("lng") String lng, @Query("lat") String lat,
                                              @Query("pageNo") String pageNo, @Query("pageSize") String pageSize);

    @GET("goods/hotGoods")
    Observable<ShopsHotGoods> getShopsHotGoodsList(@Query("lng") String lng, @Query("lat") String lat,
                                                   @Query("pageNo") String pageNo, @Query("pageSize") String pageSize);

    @GET("goods/types")
    Observable<MallResult<List<GoodsType>>> getGoodsTypes();

    /** sort "price": cheapest first. */
    @GET("goods/list")
    Observable<MallResult<List<ShopsHotGoods.DataBean.ListBean>>> getGoodsList(@Query("type") String type, @Query("sort") String sort);

    /**
     * Answers ProductDetailWrapperResult rather than MallResult, so its state is not checked on
     * the way in.
     */
    @GET("mallgoods/queryDetail")
    Observable<ProductDetailWrapperResult> getProductDetail(@Query("goods_id") String goodsId);

    @GET("shop/detail")
    Observable<MallResult<ShopDetail>> getShopDetail(@Query("shop_id") String shopId);

    /** users "-1": every seller's shops. */
    @GET("shop/search")
    Observable<MallResult<List<HomeSellResult.DataBean.ListBean>>> searchShops(@Query("keyword") String keyword, @Query("users") String users);

    @GET("job/list")
    Observable<MallResult<List<Job>>> getJobList();

    @GET("cart/list")
    Observable<MallResult<List<CartGoods>>> getCart(@Query("userId") String userId);

    @GET("order/list")
    Observable<MallResult<List<MallOrder>>> getOrders(@Query("userId") String userId);
    /**
     * This is a form-encoded POST: the three fields travel in the request body, with number sent
     * as its decimal text.
     */
    @FormUrlEncoded
    @POST("order/submitOilOrder")
    Observable<MallResult<SubmitOrderData>> submitOilOrder(@Field("userId") String userId, @Field("goodsId") String goodsId,
                                                           @Field("number") int number);
}
