/*
 * Gives fragments the same navigation interface as StackActivity, but forwards every add, replace,
 * show, hide and back call to the host activity when the host is a StackActivity. Screens opened
 * from a fragment therefore land in the activity's own root container. With any other host, or no
 * host before attach, those calls do nothing. The container id in the two-argument forms is
 * discarded, and the one-argument forms do nothing while mRootView is null. The key and pop hooks
 * at the end do nothing by default and are meant to be overridden.
 */
package com.lorvelin.mvp.ui;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.lorvelin.mvp.interface_.FragmentManagerV;
import com.lorvelin.mvp.manager.SFragmentManager;

/**
 * 类描述：路由Fragment
 */

public class StackFragment extends Fragment implements FragmentManagerV {

    /**
     * Not assigned anywhere in this class; the one-argument navigation methods only read its id,
     * so it has to be set before they take effect.
     */
    protected FrameLayout mRootView;
    //管理本身Fragment的栈
    private SFragmentManager mFragmentManager = null;

    /**
     * Builds a manager for the host activity on the first call. getActivity() is null before
     * attach and after detach, so call this only while the fragment is attached.
     */
    public SFragmentManager initFragmentManager() {
        if (mFragmentManager == null)
        {
            mFragmentManager = new SFragmentManager(getActivity());
        }
        return mFragmentManager;
    }
    @Override
    public void onDestroy() {
        // Release this fragment's own manager before the superclass teardown and clear it, so it
        // can be rebuilt on demand.
        if (mFragmentManager != null) {
            mFragmentManager.onDestroy();
            mFragmentManager = null;
        }
        super.onDestroy();
    }

    /**
     * 此处实现的子类Fragment跳转均交给Activity完成
     * @param to
     * @param container
     */
    @Override
    public void addFragmentNoAnimation(@NonNull Fragment to, int container) {
        // Only a StackActivity host holds the activity-level stack; a null or other host fails the
        // instanceof test and the call is silently dropped. The container argument is ignored
        // because the activity uses its own wrapper.
        if (getActivity() instanceof StackActivity) {
            //调用Activity的栈管理器
            ((StackActivity) getActivity()).addFragmentNoAnimation(to);
        }
    }

    @Override
    public void addFragmentNoAnimation(@NonNull Fragment fragment) {
        // The wrapper id only fills the two-argument signature; it never reaches the activity.
        if (mRootView == null) return;
        addFragmentNoAnimation(fragment,mRootView.getId());
    }

    @Override
    public void addFragmentNormalAnimation(@NonNull Fragment to, int container) {
        if (getActivity() instanceof StackActivity) {
            ((StackActivity) getActivity()).addFragmentNormalAnimation(to);
        }
    }

    @Override
    public void addFragmentNormalAnimation(@NonNull Fragment fragment) {
        if (mRootView == null) return;
        addFragmentNormalAnimation(fragment,mRootView.getId());
    }

    @Override
    public void addFragmentBottomAnimation(@NonNull Fragment to, int container) {
        if (getActivity() instanceof StackActivity) {
            ((StackActivity) getActivity()).addFragmentBottomAnimation(to);
        }
    }

    @Override
    public void addFragmentBottomAnimation(@NonNull Fragment fragment) {
        if (mRootView == null) return;
        addFragmentBottomAnimation(fragment,mRootView.getId());
    }

    @Override
    public void addFragmentCustomAnimation(@NonNull Fragment to, int container, int enter, int exit, int popEnter, int popExit) {
        // The four animation resource ids are passed on unchanged; only the container id is
        // dropped.
        if (getActivity() instanceof StackActivity) {
            ((StackActivity) getActivity()).addFragmentCustomAnimation(to,enter,exit,popEnter,popExit);
        }
    }

    @Override
    public void addFragmentCustomAnimation(@NonNull Fragment fragment, int enter, int exit, int popEnter, int popExit) {
        if (mRootView == null) return;
        addFragmentCustomAnimation(fragment,mRootView.getId(),enter,exit,popEnter,popExit);
    }

    @Override
    public void replaceFragmentNoAnimation(@NonNull Fragment fragment) {
        if (mRootView == null) return;
        replaceFragmentNoAnimation(fragment,mRootView.getId());
    }

    @Override
    public void replaceFragmentNoAnimation(@NonNull Fragment to, int container) {
        if (getActivity() instanceof StackActivity) {
            ((StackActivity) getActivity()).replaceFragmentNoAnimation(to);
        }
    }

    @Override
    public void replaceFragmentNormalAnimation(@NonNull Fragment fragment) {
        if (mRootView == null) return;
        replaceFragmentNormalAnimation(fragment,mRootView.getId());
    }

    @Override
    public void replaceFragmentNormalAnimation(@NonNull Fragment to, int container) {
        if (getActivity() instanceof StackActivity) {
            ((StackActivity) getActivity()).replaceFragmentNormalAnimation(to);
        }
    }

    @Override
    public void replaceFragmentCustomAnimation(@NonNull Fragment fragment, int enter, int exit, int popEnter, int popExit) {
        if (mRootView == null) return;
        replaceFragmentCustomAnimation(fragment,mRootView.getId(),enter,exit,popEnter,popExit);
    }

    @Override
    public void replaceFragmentCustomAnimation(@NonNull Fragment to, int container, int enter, int exit, int popEnter, int popExit) {
        if (getActivity() instanceof StackActivity) {
            ((StackActivity) getActivity()).replaceFragmentCustomAnimation(to,enter,exit,popEnter,popExit);
        }
    }

    @Override
    public void showAndHideFragmentNoAnimation(@NonNull Fragment show, Fragment... hide) {
        // Works on the activity's manager, not on the one initFragmentManager builds for this
        // fragment.
        if (getActivity() instanceof StackActivity) {
            ((StackActivity) getActivity()).showAndHideFragmentNoAnimation(show,hide);
        }
    }

    @Override
    public void hideFragment(Fragment... fragment) {
        if (getActivity() instanceof StackActivity) {
            ((StackActivity) getActivity()).hideFragment(fragment);
        }
    }

    @Override
    public void showFragment(@NonNull Fragment fragment) {
        if (getActivity() instanceof StackActivity) {
            ((StackActivity) getActivity()).showFragment(fragment);
        }
    }

    @Override
    public void backToFragmentByName(@NonNull String fragmentName) {
        if (getActivity() instanceof StackActivity) {
            ((StackActivity) getActivity()).backToFragmentByName(fragmentName);
        }
    }

    @Override
    public void backFragment() {
        // Going back, like every other call here, acts on the activity's stack rather than a stack
        // owned by this fragment.
        if (getActivity() instanceof StackActivity) {
            ((StackActivity) getActivity()).backFragment();
        }
    }

    /**
     * 此处为了区分自动切换式和手动根据实际情况切换请重写此方法
     * @param keyCode
     * @param event
     * @return
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns false by default, meaning the key is not handled here.
        return false;
    }

    /**
     * 此处为了区分自动切换式和手动根据实际情况切换，请重写此方法
     * @param event
     */
    public void popOnPause(View event) {

    }
    /**
     * Empty by default, like popOnPause and the Object overload below.
     */
    public void popOnResume(View event) {

    }
    public void popOnResume(Object object) {

    }
}
