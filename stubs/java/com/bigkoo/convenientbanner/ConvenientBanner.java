// Stand-in for ConvenientBanner (com.bigkoo.convenientbanner.ConvenientBanner), which no registry here
// serves: a ViewPager of the pages the holders make for the data given, a row of indicator images, turning
// on its own every given interval, reporting the tapped page's position. Written from the app's calls.
package com.bigkoo.convenientbanner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Scroller;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class ConvenientBanner<T> extends FrameLayout {

    public enum PageIndicatorAlign {
        ALIGN_PARENT_LEFT, ALIGN_PARENT_RIGHT, CENTER_HORIZONTAL
    }

    private final Pager mPager;
    private final LinearLayout mIndicator;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private List<T> mDatas = new ArrayList<>();
    private CBViewHolderCreator mCreator;
    private int[] mIndicatorIds;
    private OnItemClickListener mOnItemClickListener;
    private long mTurningInterval;
    private boolean mTurning;

    private final Runnable mTurn = new Runnable() {
        @Override
        public void run() {
            if (!mTurning) return;
            int count = mDatas.size();
            if (count > 1) {
                mPager.setCurrentItem((mPager.getCurrentItem() + 1) % count, true);
            }
            mHandler.postDelayed(this, mTurningInterval);
        }
    };

    public ConvenientBanner(Context context) {
        this(context, null);
    }

    public ConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPager = new Pager(context);
        addView(mPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mIndicator = new LinearLayout(context);
        mIndicator.setOrientation(LinearLayout.HORIZONTAL);
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        mIndicator.setPadding(pad, pad, pad, pad);
        addView(mIndicator, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        mPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndicator(position);
            }
        });
    }

    public ConvenientBanner<T> setPages(CBViewHolderCreator holderCreator, List<T> datas) {
        mCreator = holderCreator;
        mDatas = datas == null ? new ArrayList<T>() : datas;
        mPager.setAdapter(new PageAdapter());
        buildIndicator();
        return this;
    }

    /** Two drawables: a page not shown, the page shown. */
    public ConvenientBanner<T> setPageIndicator(int[] pageIndicatorIds) {
        mIndicatorIds = pageIndicatorIds;
        buildIndicator();
        return this;
    }

    public ConvenientBanner<T> setPageIndicatorAlign(PageIndicatorAlign align) {
        LayoutParams lp = (LayoutParams) mIndicator.getLayoutParams();
        lp.gravity = Gravity.BOTTOM | (align == PageIndicatorAlign.ALIGN_PARENT_LEFT ? Gravity.LEFT
                : align == PageIndicatorAlign.ALIGN_PARENT_RIGHT ? Gravity.RIGHT : Gravity.CENTER_HORIZONTAL);
        mIndicator.setLayoutParams(lp);
        return this;
    }

    /** The time one page takes to slide in, in milliseconds. */
    public void setScrollDuration(final int duration) {
        try {
            Field field = ViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            field.set(mPager, new Scroller(getContext(), new Interpolator() {
                @Override
                public float getInterpolation(float t) {
                    t -= 1.0f;
                    return t * t * t * t * t + 1.0f;
                }
            }) {
                @Override
                public void startScroll(int startX, int startY, int dx, int dy, int ignored) {
                    super.startScroll(startX, startY, dx, dy, duration);
                }
            });
        } catch (ReflectiveOperationException e) {
            // the pager keeps its own duration
        }
    }

    /** Whether a finger may turn the pages. */
    public void setManualPageable(boolean manualPageable) {
        mPager.mPageable = manualPageable;
    }

    public ConvenientBanner<T> setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
        return this;
    }

    public ConvenientBanner<T> startTurning(long autoTurningTime) {
        mHandler.removeCallbacks(mTurn);
        mTurningInterval = autoTurningTime;
        mTurning = true;
        mHandler.postDelayed(mTurn, autoTurningTime);
        return this;
    }

    @Override
    protected void onDetachedFromWindow() {
        mTurning = false;
        mHandler.removeCallbacks(mTurn);
        super.onDetachedFromWindow();
    }

    private void buildIndicator() {
        mIndicator.removeAllViews();
        if (mIndicatorIds == null || mIndicatorIds.length < 2) return;
        for (int i = 0; i < mDatas.size(); i++) {
            ImageView dot = new ImageView(getContext());
            int pad = (int) (3 * getResources().getDisplayMetrics().density);
            dot.setPadding(pad, 0, pad, 0);
            mIndicator.addView(dot);
        }
        showIndicator(mPager.getCurrentItem());
    }

    private void showIndicator(int position) {
        if (mIndicatorIds == null || mIndicatorIds.length < 2) return;
        for (int i = 0; i < mIndicator.getChildCount(); i++) {
            ((ImageView) mIndicator.getChildAt(i)).setImageResource(mIndicatorIds[i == position ? 1 : 0]);
        }
    }

    private class PageAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mDatas.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, final int position) {
            Holder<T> holder = (Holder<T>) mCreator.createHolder();
            View view = holder.createView(getContext());
            holder.UpdateUI(getContext(), position, mDatas.get(position));
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) mOnItemClickListener.onItemClick(position);
                }
            });
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }

    /** A ViewPager that a finger can be kept from turning. */
    private static class Pager extends ViewPager {
        boolean mPageable = true;

        Pager(Context context) {
            super(context);
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            return mPageable && super.onInterceptTouchEvent(ev);
        }

        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            return mPageable && super.onTouchEvent(ev);
        }
    }
}
