/*
 * Feeds a ViewPager with pages whose count and titles come from the data list. The fragments come
 * either from a list passed to the constructor or from a subclass override of getItemForChild.
 */
package com.torroria.ddgt.widget;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.lorvelin.util.CheckUtil;

import java.util.List;

public class BaseVPAdapter<T> extends FragmentStatePagerAdapter {
    private List<T> mData;
    private List<Fragment> mFragments;

    /**
     * 直接添加Fragment
     */
    public BaseVPAdapter(FragmentManager fm, List<T> data, List<Fragment> fragments) {
        super(fm);
        this.mData = data;
        this.mFragments = fragments;
    }

    /**
     * 子类重写 getItemForChild() 方法返回 fragment
     */
    public BaseVPAdapter(FragmentManager fm, List<T> data) {
        super(fm);
        this.mData = data;
    }

    @Override
    public Fragment getItem(int position) {
        // A supplied fragment list takes precedence; getItemForChild is consulted only when
        // CheckUtil reports that list empty.
        if (!CheckUtil.checkListIsEmpty(mFragments)) {
            return mFragments.get(position);
        } else {
            return getItemForChild(position);
        }
    }

    @Override
    public int getCount() {
        // Page count follows mData, not mFragments, so a supplied fragment list must hold at least
        // as many entries as the data or getItem indexes past its end.
        return mData == null ? 0 : mData.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Title is the element's toString(); with null data the empty string is used.
        return (mData != null ? mData.get(position) : "").toString();
    }

    /**
     * Swaps the list without notifying, so the pager keeps its old count until
     * notifyDataSetChanged runs; setDataAndNotify does both.
     */
    public void setData(List<T> data) {
        mData = data;
    }

    public void setDataAndNotify(List<T> data) {
        mData = data;
        notifyDataSetChanged();
    }

    public void destroy() {
        if (mFragments != null) mFragments = null;
        // After this getCount returns 0.
        if (mData != null) mData = null;
    }

    @SuppressWarnings("WeakerAccess")
    protected Fragment getItemForChild(int position) {
        return null;
    }
}
