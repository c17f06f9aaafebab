/*
 * Pairs a view that receives one page of product quotes, with a success flag and a message, and a
 * presenter that requests pages by number.
 */
package com.torroria.ddgt.module.source.industry_information.product;

import com.torroria.ddgt.model.source.industry_information.ProductResult;
import com.lorvelin.mvp.presenter.SP;
import com.lorvelin.mvp.view.SV;

public interface ProductContract {
    interface V extends SV {
        void getProductListResult(boolean isOk, ProductResult data, Object message);
    }

    interface P extends SP {
        void getProductList(int page);
    }
}
