/*
 * Fetches product pages for the list view through the industry information model and passes each
 * outcome back to the view unchanged.
 */
package com.torroria.ddgt.module.source.industry_information.product;

import com.torroria.ddgt.http.RequestResultCallBack;
import com.torroria.ddgt.model.source.industry_information.ProductResult;
import com.torroria.ddgt.module.source.industry_information.IndustryInformationMController;
import com.lorvelin.mvp.presenter.BasePImpl;

public class ProductPresenter extends BasePImpl<ProductContract.V> implements ProductContract.P {
    /**
     * This page size is sent with every request, so callers supply only the page number.
     */
    private int pageSize = 20;

    public ProductPresenter(ProductContract.V v) {
        super(v);

        // The model registered here is the one getBindMImpl returns, and getProductList casts it,
        // so a model of another type would fail that cast.
        putBindMImpl(new IndustryInformationMController());
    }

    @Override
    public void getProductList(int pageIndex) {
        ((IndustryInformationMController) getBindMImpl()).getProductList(pageIndex, pageSize, new
                RequestResultCallBack<ProductResult>() {
                    @Override
                    public void onResult(boolean success, ProductResult data, Object msg) {
                        // The view may be gone when the reply arrives, so it is checked before the
                        // result is forwarded.
                        if (getV() != null) {
                            getV().getProductListResult(success, data, msg);
                        }
                    }
                });
    }
}
