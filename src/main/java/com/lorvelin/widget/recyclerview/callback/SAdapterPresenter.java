package com.lorvelin.widget.recyclerview.callback;

import com.lorvelin.mvp.presenter.SP;
import com.lorvelin.mvp.view.SV;

/**
 * <pre>
 * @ClassName SAdapterPresenter
 * @Description adapter presenter接口
 * </pre>
 */
public interface SAdapterPresenter<V extends SV> extends SP {

}
