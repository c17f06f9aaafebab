/*
 * Checks that RxUtil.createObservable runs its source exactly once per subscription, with the
 * RxJava schedulers redirected so the work finishes on the test thread.
 */
package com.lorvelin.util;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The observable that the location lookup subscribes to runs its work once per subscription. */
@RunWith(RobolectricTestRunner.class)
public class RxUtilTest {

    @After
    public void tearDown() {
        // Undoes the scheduler hook so that other tests get the real schedulers.
        RxJavaPlugins.reset();
    }

    @Test
    public void anObservableRunsItsSourceOnlyWhenSubscribed() {
        // Trampoline runs io-scheduled work immediately on the calling thread.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        AtomicInteger runs = new AtomicInteger();
        RxUtil.createObservable(e -> {
            runs.incrementAndGet();
            e.onNext(1);
        }).subscribe();
        // Runs anything posted to the main looper before the count is checked.
        shadowOf(getMainLooper()).idle();
        assertEquals(1, runs.get());
    }
}
