/*
 * Wraps the activity's support FragmentManager and mirrors in mStack the fragments it pushed onto
 * the back stack, using their class name as the entry name. Before an add covers the top of that
 * stack, the top StackFragment gets popOnPause; on the first push this is the fragment then
 * showing, which is kept as mBase. After goBack or backToFragment, resumeTop hands popOnResume to
 * the new top, or to mBase once the stack is empty. All transactions commit with state loss
 * allowed, and onDestroy drops the activity so later calls do nothing.
 */
package com.lorvelin.mvp.manager;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;

import com.lorvelin.mvp.R;
import com.lorvelin.mvp.ui.StackFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * desc  : Fragment 栈管理
 * 添加到返回栈的 Fragment 叠在容器里; 被盖住的 StackFragment 收到 popOnPause(它的View),
 * 返回时重新露出的 StackFragment 收到 popOnResume(它的View)
 */
public class SFragmentManager {
    /**
     * onDestroy sets this to null; getFragmentManager then returns null and every public operation
     * returns early.
     */
    private FragmentActivity mActivity;
    /**
     * 本管理器加入返回栈的 Fragment, 栈顶在最后
     */
    private final List<Fragment> mStack = new ArrayList<>();
    /**
     * 第一个入栈时露着的 Fragment (Activity 自己加入的), 栈清空后重新露出
     */
    private Fragment mBase;

    public SFragmentManager(FragmentActivity activity) {
        mActivity = activity;
    }

    private FragmentManager getFragmentManager() {
        return mActivity != null ? mActivity.getSupportFragmentManager() : null;
    }

    public void addFragmentNoAnimation(Fragment to, int container, boolean addToBackStack) {
        // Zero animation resources mean no animation for that step.
        add(to, container, addToBackStack, 0, 0, 0, 0);
    }

    public void addFragmentNormalAnimation(Fragment to, int container, boolean addToBackStack) {
        add(to, container, addToBackStack, R.anim.mvp_slide_in_right, R.anim.mvp_slide_out_left,
                R.anim.mvp_slide_in_left, R.anim.mvp_slide_out_right);
    }

    public void addFragmentBottomAnimation(Fragment to, int container, boolean addToBackStack) {
        // Only the entering fragment slides up and the popped one slides down; the covered
        // fragment has no exit or pop-enter animation.
        add(to, container, addToBackStack, R.anim.mvp_slide_in_bottom, 0, 0, R.anim.mvp_slide_out_bottom);
    }

    public void addFragmentCustomAnimation(Fragment to, int container, boolean addToBackStack,
                                           int enter, int exit, int popEnter, int popExit) {
        add(to, container, addToBackStack, enter, exit, popEnter, popExit);
    }

    public void replaceFragmentNoAnimation(Fragment to, int container, boolean addToBackStack) {
        replace(to, container, addToBackStack, 0, 0, 0, 0);
    }

    public void replaceFragmentNormalAnimation(Fragment to, int container, boolean addToBackStack) {
        replace(to, container, addToBackStack, R.anim.mvp_slide_in_right, R.anim.mvp_slide_out_left,
                R.anim.mvp_slide_in_left, R.anim.mvp_slide_out_right);
    }

    public void replaceFragmentCustomAnimation(Fragment to, int container, boolean addToBackStack,
                                               int enter, int exit, int popEnter, int popExit) {
        replace(to, container, addToBackStack, enter, exit, popEnter, popExit);
    }

    public void showAndHideFragmentNoAnimation(Fragment show, Fragment... hide) {
        FragmentManager fm = getFragmentManager();
        if (fm == null || show == null) {
            return;
        }
        FragmentTransaction ft = fm.beginTransaction().show(show);
        if (hide != null) {
            for (Fragment fragment : hide) {
                // Skipping show itself keeps one transaction from both showing and hiding the same
                // fragment.
                if (fragment != null && fragment != show) {
                    ft.hide(fragment);
                }
            }
        }
        ft.commitAllowingStateLoss();
    }

    public void hideFragment(boolean addToBackStack, Fragment... fragments) {
        FragmentManager fm = getFragmentManager();
        if (fm == null || fragments == null) {
            return;
        }
        FragmentTransaction ft = fm.beginTransaction();
        for (Fragment fragment : fragments) {
            if (fragment != null) {
                ft.hide(fragment);
            }
        }
        if (addToBackStack) {
            // A null entry name keeps this entry out of mStack; goBack relies on that to pop it
            // without touching mStack.
            ft.addToBackStack(null);
        }
        ft.commitAllowingStateLoss();
    }

    public void showFragment(Fragment fragment, boolean addToBackStack) {
        FragmentManager fm = getFragmentManager();
        if (fm == null || fragment == null) {
            return;
        }
        FragmentTransaction ft = fm.beginTransaction().show(fragment);
        if (addToBackStack) {
            ft.addToBackStack(null);
        }
        ft.commitAllowingStateLoss();
    }

    /**
     * 返回到名为 fragmentName (类名或简单类名) 的 Fragment, 其上的都出栈
     */
    public void backToFragment(String fragmentName) {
        FragmentManager fm = getFragmentManager();
        if (fm == null || fragmentName == null) {
            return;
        }
        for (int i = mStack.size() - 1; i >= 0; i--) {
            Fragment fragment = mStack.get(i);
            // Searching from the top finds the nearest match, so with stack [A, B, A, C] and name
            // A, only C is popped.
            if (fragmentName.equals(fragment.getClass().getName())
                    || fragmentName.equals(fragment.getClass().getSimpleName())) {
                // Flag 0 keeps the named entry itself and pops only the entries above its most
                // recent occurrence.
                fm.popBackStack(fragment.getClass().getName(), 0);
                while (mStack.size() > i + 1) {
                    mStack.remove(mStack.size() - 1);
                }
                resumeTop();
                return;
            }
        }
    }

    /**
     * 栈顶 Fragment 出栈; 返回栈已空时结束 Activity
     */
    public void goBack() {
        FragmentManager fm = getFragmentManager();
        if (fm == null) {
            return;
        }
        if (fm.getBackStackEntryCount() > 0) {
            // Only entries pushed through commit carry a name; the null-named entries from
            // hideFragment and showFragment have no counterpart in mStack.
            String name = fm.getBackStackEntryAt(fm.getBackStackEntryCount() - 1).getName();
            fm.popBackStack();
            if (name != null && !mStack.isEmpty()) {
                mStack.remove(mStack.size() - 1);
            }
            resumeTop();
        } else if (mActivity != null) {
            mActivity.finish();
        }
    }

    /**
     * 返回键: 先交给栈顶的 StackFragment, 再弹出返回栈; 都不处理时返回 false
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return false;
        }
        Fragment top = getTop();
        // A StackFragment that returns true from onKeyDown leaves the back stack untouched.
        if (top instanceof StackFragment && ((StackFragment) top).onKeyDown(keyCode, event)) {
            return true;
        }
        FragmentManager fm = getFragmentManager();
        if (fm != null && fm.getBackStackEntryCount() > 0) {
            goBack();
            return true;
        }
        // Returns false for other keys and for an empty back stack, leaving the key to the caller.
        return false;
    }

    public void onDestroy() {
        mStack.clear();
        mBase = null;
        mActivity = null;
    }

    private void add(Fragment to, int container, boolean addToBackStack, int enter, int exit, int popEnter, int popExit) {
        FragmentManager fm = getFragmentManager();
        if (fm == null || to == null) {
            return;
        }
        // When mStack is empty, the currently shown fragment is paused only if this add goes onto
        // the back stack. When mStack is not empty, its top is paused either way.
        Fragment top = mStack.isEmpty() ? (addToBackStack ? shown() : null) : getTop();
        if (top instanceof StackFragment) {
            ((StackFragment) top).popOnPause(top.getView());
        }
        FragmentTransaction ft = fm.beginTransaction();
        ft.setCustomAnimations(enter, exit, popEnter, popExit);
        ft.add(container, to, to.getClass().getName());
        commit(ft, to, addToBackStack);
    }

    private void replace(Fragment to, int container, boolean addToBackStack, int enter, int exit, int popEnter, int popExit) {
        FragmentManager fm = getFragmentManager();
        if (fm == null || to == null) {
            return;
        }
        FragmentTransaction ft = fm.beginTransaction();
        ft.setCustomAnimations(enter, exit, popEnter, popExit);
        ft.replace(container, to, to.getClass().getName());
        // Unlike add, replace calls no popOnPause on the current top.
        commit(ft, to, addToBackStack);
    }

    private void commit(FragmentTransaction ft, Fragment to, boolean addToBackStack) {
        if (addToBackStack) {
            if (mStack.isEmpty()) {
                // shown() runs before this transaction is committed, so it finds the fragment
                // visible before this push, and that fragment becomes mBase.
                mBase = shown();
            }
            // The class name as entry name is what backToFragment pops to and what marks the entry
            // as tracked in goBack.
            ft.addToBackStack(to.getClass().getName());
            mStack.add(to);
        }
        ft.commitAllowingStateLoss();
    }

    private Fragment getTop() {
        return mStack.isEmpty() ? null : mStack.get(mStack.size() - 1);
    }

    private Fragment shown() {
        // Walking the list backwards returns the last listed fragment that is added and not
        // hidden, or null if there is none.
        List<Fragment> fragments = getFragmentManager().getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment fragment = fragments.get(i);
            if (fragment != null && fragment.isAdded() && !fragment.isHidden()) {
                return fragment;
            }
        }
        return null;
    }

    private void resumeTop() {
        // Once the stack is empty, the fragment that was showing before the first push is the one
        // revealed again.
        Fragment top = mStack.isEmpty() ? mBase : getTop();
        if (top instanceof StackFragment) {
            ((StackFragment) top).popOnResume(top.getView());
        }
    }
}
