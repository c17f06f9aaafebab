/*
 * Null-tolerant wrappers around the default EventBus. The isRegistered checks mean a second
 * register never reaches EventBus, which rejects duplicate subscribers, and unregistering an
 * unknown subscriber is skipped.
 */
package com.lorvelin.util;

import org.greenrobot.eventbus.EventBus;

/**
 * EventBus 工具类 (默认总线)
 */
public class EventBusUtil {
    public static void register(Object subscriber) {
        if (subscriber != null && !EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        if (subscriber != null && EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    public static void post(Object event) {
        if (event != null) {
            EventBus.getDefault().post(event);
        }
    }
}
