/*
 * Keeps MVP views in a WeakHashMap keyed by tag, with one tag bound as the default, so views can
 * be looked up later and torn down together through destroyAllView.
 */
package com.lorvelin.mvp.view;

import com.lorvelin.util.CheckUtil;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * 类描述：MVP View层辅助类，用来管理View处理特殊业务
 */

public class VHelper<V extends SV> {

    private Object mTag;

    /**
     * Weak keys let an entry vanish once nothing else references its tag.
     */
    private WeakHashMap<Object,V> implWeakMap;


    public void bindTag(Object tag) {
        mTag = tag;
        // Binding a tag starts a new map, so views stored under earlier tags are dropped.
        implWeakMap = new WeakHashMap<>();
    }

    public void putBindImpl(V impl) {
        if (mTag == null) {
            throw new NullPointerException("The "+getClass().getName()+"mTag is null");
        }
        implWeakMap.put(mTag,impl);
    }

    public void putImpl(Object tag,V impl){
        if (tag == null) {
            // A null tag falls back to the bound tag; when no tag is bound, the view is not
            // stored.
            if(mTag!= null){
                implWeakMap.put(mTag,impl);
            }
        }else {
            implWeakMap.put(tag,impl);
        }
    }

    public V getImpl(Object tag) {
        if (CheckUtil.checkMapIsEmpty(implWeakMap)) {
            throw new NullPointerException("The "+getClass().getName()+"implWeakMap is null");
        }
        return implWeakMap.get(tag);
    }

    public V getBindImpl(){
        return implWeakMap.get(mTag);
    }

    /**
     * Calls destroyAllView on each stored view but leaves the map entries in place.
     */
    public void onDestroy() {
        if (!CheckUtil.checkMapIsEmpty(implWeakMap)) {
            for (Map.Entry<Object,V> entry:implWeakMap.entrySet()) {
                if (entry != null && entry.getValue() != null) {
                    entry.getValue().destroyAllView();
                }
            }
        }
    }
}
