package com.lorvelin.mvp.module;

import com.lorvelin.util.CheckUtil;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * desc  : M 接口的帮助类
 */
public class MHelper {
    /**
     * 弱引用，通过调用{@link #putImpl(Object tag, SM impl)}防止重复
     */
    private WeakHashMap<Object, SM> implWeakMap;
    private Object mTag;

    /**
     * 绑定 Context 一个Activity中保留一个 MImpl
     */
    public void bindTag(Object tag) {
        mTag = tag;
        // Every method here except onDestroy needs bindTag first, since the map is only created
        // here. Rebinding replaces the map and drops stored M without calling destroyAllTask.
        implWeakMap = new WeakHashMap<>();
    }

    /**
     * 以 bindTag 绑定的Object 作为 key 保存一个 M 每个父对象中只保存一个(适用于一个Activity对应一个 M)
     */
    public <M extends SM> void putBindImpl(M mImpl) {
        if (mTag == null)
            throw new NullPointerException("You must bindTag(Object tag) method before putBindImpl()");
        implWeakMap.put(mTag, mImpl);
    }

    /**
     * 保存一个 M
     */
    public <M extends SM> void putImpl(Object key, M impl) {
        if (key != null) {
            implWeakMap.put(key, impl);
        } else {
            // A null key falls back to the bound tag. If neither is set, the M is silently not
            // stored.
            if (mTag != null)
                implWeakMap.put(mTag, impl);
        }
    }

    /**
     * 获取一个 M 注意当前 M 可能为null 要进行空安全检查
     */
    public <M extends SM> M getImpl(Object key) {
        // Returns null both for an empty map and for a missing key.
        if (CheckUtil.checkMapIsEmpty(implWeakMap)) {
            return null;
        }
        return (M) implWeakMap.get(key);
    }

    /**
     * 获取一个与调用bindTag()绑定的 M 注意当前 M 可能为null 要进行空安全检查(每个Activity中保留一个M的情况)
     *
     * @return 当前与bindObj绑定的 M
     */
    public <M extends SM> M getBindImpl() {
        return (M) implWeakMap.get(mTag);
    }

    /**
     * Destroy 各个Activity 中保存 M
     */
    public void onDestroy() {
        if (!CheckUtil.checkMapIsEmpty(implWeakMap)) {
            // Entries whose keys are no longer strongly referenced may already be removed by the
            // WeakHashMap, so their M are not destroyed here.
            for (Map.Entry<Object, SM> implEntry : implWeakMap.entrySet()) {
                if (implEntry != null && implEntry.getValue() != null)
                    implEntry.getValue().destroyAllTask();
            }
        }
    }
}
