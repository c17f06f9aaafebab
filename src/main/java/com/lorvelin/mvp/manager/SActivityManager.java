/*
 * Process-wide singleton holding a list of weak references to activities. getActivityStackSize
 * drops the entries whose activity has been collected and counts the rest.
 */
package com.lorvelin.mvp.manager;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * desc  : Activity 栈管理 (单例)
 */
public class SActivityManager {
    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance to
     * every thread.
     */
    private static volatile SActivityManager sInstance;

    private final List<WeakReference<Activity>> mActivityStack = new ArrayList<>();

    private SActivityManager() {
    }

    public static SActivityManager getInstance() {
        if (sInstance == null) {
            synchronized (SActivityManager.class) {
                if (sInstance == null) {
                    sInstance = new SActivityManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * 栈中仍存活的 Activity 数
     */
    public synchronized int getActivityStackSize() {
        Iterator<WeakReference<Activity>> it = mActivityStack.iterator();
        while (it.hasNext()) {
            // A cleared reference means the activity was collected; with three entries and one
            // cleared, the method returns 2.
            if (it.next().get() == null) {
                it.remove();
            }
        }
        return mActivityStack.size();
    }
}
