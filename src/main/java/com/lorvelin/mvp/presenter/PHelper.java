package com.lorvelin.mvp.presenter;

import com.lorvelin.util.CheckUtil;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * desc  : P 接口的帮助类
 *
 */
public class PHelper<P extends SP> {
    /**
     * 弱引用，通过调用{@link #putImpl(Object tag, SP impl)}防止重复
     */
    private WeakHashMap<Object, P> implWeakMap;
    private Object mTag;

    /**
     * 绑定 Context 一个Activity中保留一个 P
     */
    public void bindTag(Object tag) {
        mTag = tag;
        // As in MHelper, every method except onDestroy needs bindTag first. Rebinding discards
        // stored P without destroying them.
        implWeakMap = new WeakHashMap<>();
    }

    /**
     * 以 bindTag 绑定的Object 作为 key 保存一个 P 每个父对象中只保存一个(适用于一个Activity对应一个 P)
     */
    public void putBindImpl(P mImpl) {
        if (mTag == null)
            throw new NullPointerException("The " + this.getClass().getName() + "mTag is null");
        implWeakMap.put(mTag, mImpl);
    }

    /**
     * 保存一个 P
     */
    public void putImpl(Object key, P impl) {
        if (key != null)
            implWeakMap.put(key, impl);
        else {
            // A null key falls back to the bound tag. With no tag the P is not stored.
            if (mTag != null)
                implWeakMap.put(mTag, impl);
        }
    }

    /**
     * 获取一个 P 注意当前 P 可能为null 要进行空安全检查
     *
     * @throws NullPointerException implWeakMap is null
     */
    public P getImpl(Object key) {
        // Unlike MHelper.getImpl, an empty map throws here instead of returning null. A missing
        // key in a non-empty map still returns null.
        if (CheckUtil.checkMapIsEmpty(implWeakMap))
            throw new NullPointerException("The " + this.getClass().getName() + "implWeakMap is null");

        return implWeakMap.get(key);
    }

    /**
     * 获取一个与调用bindTag()绑定的 P 注意当前 P 可能为null 要进行空安全检查(每个Activity中保留一个P的情况)
     *
     * @return 当前与bindObj绑定的 P
     */
    public P getBindImpl() {
        return implWeakMap.get(mTag);
    }

    /**
     * Destroy 各个Activity 中保存 P
     */
    public void onDestroy() {
        if (!CheckUtil.checkMapIsEmpty(implWeakMap)) {
            for (Map.Entry<Object, P> implEntry : implWeakMap.entrySet()) {
                // Only P whose keys are still strongly referenced are reached and destroyed.
                if (implEntry != null && implEntry.getValue() != null)
                    implEntry.getValue().destroy();
            }
        }
    }
}
