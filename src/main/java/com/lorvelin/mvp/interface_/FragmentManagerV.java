/*
 * Contract for managing a fragment stack: adding or replacing a fragment with no, standard, bottom
 * or caller-supplied animations, each into a given container or without one, plus showing, hiding
 * and going back either one step or to a named fragment.
 */
package com.lorvelin.mvp.interface_;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

/**
 * desc  : Fragment 栈管理接口 (添加/替换/显示/隐藏/返回)
 */
public interface FragmentManagerV {
    void addFragmentNoAnimation(@NonNull Fragment to, int container);

    void addFragmentNoAnimation(@NonNull Fragment fragment);

    void addFragmentNormalAnimation(@NonNull Fragment to, int container);

    void addFragmentNormalAnimation(@NonNull Fragment fragment);

    void addFragmentBottomAnimation(@NonNull Fragment to, int container);

    void addFragmentBottomAnimation(@NonNull Fragment fragment);

    void addFragmentCustomAnimation(@NonNull Fragment to, int container, int enter, int exit, int popEnter, int popExit);

    void addFragmentCustomAnimation(@NonNull Fragment fragment, int enter, int exit, int popEnter, int popExit);

    void replaceFragmentNoAnimation(@NonNull Fragment fragment);

    void replaceFragmentNoAnimation(@NonNull Fragment to, int container);

    void replaceFragmentNormalAnimation(@NonNull Fragment fragment);

    void replaceFragmentNormalAnimation(@NonNull Fragment to, int container);

    void replaceFragmentCustomAnimation(@NonNull Fragment fragment, int enter, int exit, int popEnter, int popExit);

    void replaceFragmentCustomAnimation(@NonNull Fragment to, int container, int enter, int exit, int popEnter, int popExit);

    /**
     * show must not be null; hide takes any number of fragments, including none.
     */
    void showAndHideFragmentNoAnimation(@NonNull Fragment show, Fragment... hide);

    void hideFragment(Fragment... fragment);

    void showFragment(@NonNull Fragment fragment);

    void backToFragmentByName(@NonNull String fragmentName);

    void backFragment();
}
