package com.lorvelin.mvp.interface_;

import com.lorvelin.mvp.presenter.SP;
import com.lorvelin.mvp.view.SV;

/**
 * desc  : Fragment 与宿主 Activity 通信的接口, 由 Activity 实现
 */
public interface FragmentActivitySVP<V extends SV, P extends SP> {
    V getHostView();

    P getHostPresenter();
}
