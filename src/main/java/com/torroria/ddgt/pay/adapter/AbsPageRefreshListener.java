/*
 * Contract a paging adapter implements so its helper can reach the view and presenter and ask the
 * host to load a given page number.
 */
package com.torroria.ddgt.pay.adapter;

import android.support.annotation.Nullable;

import com.lorvelin.mvp.presenter.SP;
import com.lorvelin.mvp.view.SV;

public interface AbsPageRefreshListener<V extends SV, P extends SP>{

    @Nullable
    V getV();

    /**
     * P层.
     * P层只允许写和逻辑有关代码,业务逻辑应该写在P层
     * V层持有他的引用,可以方便操作UI.
     * 这样做能让MVP分工明确,各做各的事
     */
    @Nullable
    P getP();

    /**
     * 界面由使用者去实现触发,获取到数据后
     * 使用者再去调用相关接口
     */
    void loadData(int page);
}
