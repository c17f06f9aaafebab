package com.lorsalix.apollo.core.entity;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

/**
 * The schedulers the generated subscriptions run on: IO to subscribe, MAIN to deliver.
 */
public class SchedulerProvider {
    public enum Tag {
        IO, MAIN
    }

    private final Scheduler mMainScheduler;

    public SchedulerProvider(Scheduler mainScheduler) {
        mMainScheduler = mainScheduler;
    }

    public Scheduler get(Tag tag) {
        return tag == Tag.MAIN ? mMainScheduler : Schedulers.io();
    }
}
