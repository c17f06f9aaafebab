package com.lorvelin.mvp.module;

import com.lorvelin.mvp.presenter.SP;
import com.lorvelin.net.Net;

/**
 * desc  : Model接口
 *      Model层 {@link SM} - M
 */
public interface SM<P extends SP> {
    /**
     * 获取Net,如其为null则初始化
     */
    Net getNet();

    /**
     * 销毁所有任务
     */
    void destroyAllTask();
}
