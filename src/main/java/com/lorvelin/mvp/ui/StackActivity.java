/*
 * Hosts one fragment stack per activity. A layout set by resource id is wrapped in a FrameLayout,
 * and that wrapper's id becomes the default fragment container. Every navigation call from the
 * shared interface is forwarded to an SFragmentManager bound to this activity and created on first
 * use. Two-argument forms take an explicit container id, while one-argument forms fill in the
 * wrapper's id and do nothing until a layout has been set by resource id. The manager also sees
 * key presses first and is released when the activity is destroyed.
 */
package com.lorvelin.mvp.ui;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.lorvelin.mvp.R;
import com.lorvelin.mvp.interface_.FragmentManagerV;
import com.lorvelin.mvp.manager.SActivityManager;
import com.lorvelin.mvp.manager.SFragmentManager;

/**
 * 类描述：路由Activity
 */

public class StackActivity extends AppCompatActivity implements FragmentManagerV {

    /**
     * Replaced by a fresh FrameLayout on each setContentView(int) call and left unchanged by
     * setContentView(View), so it stays null if only the View form is used.
     */
    protected FrameLayout mRootView;

    /**
     * Null until first use and again after onDestroy, so read it through initFragmentManager
     * rather than directly.
     */
    protected SFragmentManager mFragmentManager = null;

    @Override
    protected void onDestroy() {
        // Release the manager before the superclass teardown and drop the reference, so any later
        // call through initFragmentManager builds a new one.
        if (mFragmentManager != null) {
            mFragmentManager.onDestroy();
            mFragmentManager = null;
        }
        super.onDestroy();
    }

    /**
     * Builds the manager on the first call and returns that same instance until onDestroy clears
     * it; every navigation method below goes through here.
     */
    public SFragmentManager initFragmentManager() {
        if (mFragmentManager == null)
        {
            mFragmentManager = new SFragmentManager(this);
        }
        return mFragmentManager;
    }

    @Override
    public void setContentView(int layoutResID) {
        //将activity的xml布局到FrameLayout
        View view = LayoutInflater.from(this).inflate(layoutResID,
                mRootView, false);
        // The wrapper is built after inflation, so the layout's own root becomes a child of this
        // container instead of being the content view itself.
        mRootView = new FrameLayout(this);
        // This fixed id is what the one-argument add and replace methods pass as their container.
        mRootView.setId(R.id.ActivityContainerId);
        mRootView.addView(view);
        // Goes through the View overload below, which hands the wrapper straight to the
        // superclass.
        setContentView(mRootView);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
    }

    /**
     * The count comes from the shared SActivityManager singleton, not from this activity's
     * fragment stack.
     */
    public int getActivityStackSize() {
       return SActivityManager.getInstance().getActivityStackSize();
    }

    @Override
    public void addFragmentNoAnimation(@NonNull Fragment to, int container) {
        // Each two-argument form passes true as the manager's third argument; the same pattern
        // repeats for every add, replace, show and hide call.
        initFragmentManager().addFragmentNoAnimation(to,container,true);
    }

    @Override
    public void addFragmentNoAnimation(@NonNull Fragment fragment) {
        // Without a wrapper there is no default container, so the call is dropped silently; every
        // one-argument form has this same guard.
        if (mRootView == null) return;
        addFragmentNoAnimation(fragment,mRootView.getId());
    }

    @Override
    public void addFragmentNormalAnimation(@NonNull Fragment to, int container) {
        initFragmentManager().addFragmentNormalAnimation(to,container,true);
    }

    @Override
    public void addFragmentNormalAnimation(@NonNull Fragment fragment) {
        if (mRootView == null) return;
        addFragmentNormalAnimation(fragment,mRootView.getId());
    }

    @Override
    public void addFragmentBottomAnimation(@NonNull Fragment to, int container) {
        initFragmentManager().addFragmentBottomAnimation(to,container,true);
    }

    @Override
    public void addFragmentBottomAnimation(@NonNull Fragment fragment) {
        if (mRootView == null) return;
        addFragmentBottomAnimation(fragment,mRootView.getId());
    }

    @Override
    public void addFragmentCustomAnimation(@NonNull Fragment to, int container, int enter, int exit, int popEnter, int popExit) {
        initFragmentManager().addFragmentCustomAnimation(to,container,true,enter,exit,popEnter,popExit);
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
        initFragmentManager().replaceFragmentNoAnimation(to,container,true);
    }

    @Override
    public void replaceFragmentNormalAnimation(@NonNull Fragment fragment) {
        if (mRootView == null) return;
        replaceFragmentNormalAnimation(fragment,mRootView.getId());
    }

    @Override
    public void replaceFragmentNormalAnimation(@NonNull Fragment to, int container) {
        initFragmentManager().replaceFragmentNormalAnimation(to,container,true);
    }

    @Override
    public void replaceFragmentCustomAnimation(@NonNull Fragment fragment, int enter, int exit, int popEnter, int popExit) {
        if (mRootView == null) return;
        replaceFragmentCustomAnimation(fragment,mRootView.getId(),enter,exit,popEnter,popExit);
    }

    @Override
    public void replaceFragmentCustomAnimation(@NonNull Fragment to, int container, int enter, int exit, int popEnter, int popExit) {
        initFragmentManager().replaceFragmentCustomAnimation(to,container,true,enter,exit,popEnter,popExit);
    }

    @Override
    public void showAndHideFragmentNoAnimation(@NonNull Fragment show, Fragment... hide) {
        initFragmentManager().showAndHideFragmentNoAnimation(show,hide);
    }

    @Override
    public void hideFragment(Fragment... fragment) {
        initFragmentManager().hideFragment(true,fragment);
    }

    @Override
    public void showFragment(@NonNull Fragment fragment) {
        initFragmentManager().showFragment(fragment,true);
    }

    @Override
    public void backToFragmentByName(@NonNull String fragmentName) {
        initFragmentManager().backToFragment(fragmentName);
    }

    @Override
    public void backFragment() {
        initFragmentManager().goBack();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The fragment manager gets the key first; when it returns true the event counts as
        // consumed and the activity's default handling is skipped.
        if (initFragmentManager().onKeyDown(keyCode,event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


}
