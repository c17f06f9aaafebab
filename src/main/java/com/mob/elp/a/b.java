/*
 * Dispatches push messages arriving from the MCL channel and tracks the foreground activity so
 * that popups have a window to attach to. messageReceived drops repeats by workId, using expiry
 * times kept in b_3, and hands type 1 and type 2 messages to worker tasks on the shared pool h.
 * Static helpers take the dispatcher as an argument; one prepares image downloads for a message
 * and the other shows it as a popup. onResumed and onPaused keep a_4 pointing at the resumed
 * activity, and when none is resumed or a dialog is already up, popup messages are parked in c.
 * Listeners registered in d are notified through the UI handler.
 */
package com.mob.elp.a;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.mob.MobSDK;
import com.mob.elp.MobELP;
import com.mob.elp.PushMessage;
import com.mob.elp.d.f;
import com.mob.elp.d.g;
import com.mob.mcl.MCLSDK;
import com.mob.tools.utils.ActivityTracker;
import com.mob.tools.utils.ResHelper;
import com.mob.tools.utils.UIHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class b implements MCLSDK.ELPMessageListener, ActivityTracker.Tracker {

    /**
     * The Constant executor.
     */
    public static final ExecutorService h = Executors.newCachedThreadPool();
    /**
     * Lazily created singleton; volatile so the double-checked locking in b() publishes a fully
     * constructed instance to other threads.
     */
    private static volatile b g;
    /**
     * Popup messages waiting for an activity, keyed by workId from the popup path and by class
     * name from a(String, PushMessage).
     */
    HashMap<String, PushMessage> c;
    /**
     * Listeners keyed by class name; only one listener per name is kept, and a later registration
     * replaces the earlier one.
     */
    HashMap<String, MobELP.PushMessageListener> d;
    HashMap<String, PushMessage> e_3;
    public String f;
    /**
     * The activity most recently resumed, or null after that activity pauses; the popup path needs
     * it to show anything.
     */
    private Activity a_4;
    /**
     * Stores the per-workId times that messageReceived reads and writes for its expiry filter.
     */
    private g b_3 = new g(MobSDK.getContext());

    private b() {
        c = new HashMap<String, PushMessage>();
        d = new HashMap<String, MobELP.PushMessageListener>();
        e_3 = new HashMap<String, PushMessage>();
    }

    /**
     * @see com.mob.mcl.MCLSDK.ELPMessageListener#messageReceived(android.os.Bundle)
     */
    @Override
    public boolean messageReceived(Bundle msgBundle) {
        if (msgBundle == null) {
            return false;
        }

        try {
            int msgType = msgBundle.getInt("msgType");
            int expire = msgBundle.getInt("expire");
            final String workId = msgBundle.getString("workId");

            // 如果设置了 workId，则先根据 workId 过滤消息
            synchronized (b.class) {
                // Filtering applies only when both an expiry and a workId are given. The class
                // lock makes the check and the update of the stored time one step, so two copies
                // arriving together cannot both pass.
                if (expire != 0 && !TextUtils.isEmpty(workId)) {
                    long overdueTime = b_3.b(workId);
                    // A stored time that has not yet been reached means this workId was already
                    // accepted within its window, so the message is reported as handled (true) and
                    // dropped.
                    if (System.currentTimeMillis() <= overdueTime) {
                        // 需要过滤掉的消息
                        return true;
                    } else {
                        // Starts a new window, with expire in seconds: 30 gives now + 30000 ms.
                        // Multiplying by 1000L forces long arithmetic, so large expire values do
                        // not overflow int.
                        overdueTime = System.currentTimeMillis() + expire * 1000L;
                        b_3.a(workId, overdueTime);
                    }
                }
            }

            // Only types 1 and 2 are dispatched, each on the pool so the caller's thread is not
            // blocked; any other type is accepted and ignored.
            if (msgType == 1) {
                h.execute(new c(this, msgBundle, workId));
            }
            else if (msgType == 2) {
                h.execute(new a(this, msgBundle, workId));
            }

        } catch (Throwable e) {
            // Errors are reported rather than rethrown, and the method still returns false.
            com.mob.elp.d.e.a().a(e);
        }
        return false;
    }

    /**
     * @see com.mob.tools.utils.ActivityTracker.Tracker#onPaused(android.app.Activity)
     */
    @Override
    public void onPaused(Activity activity) {
        // Clears the field only if the pausing activity is the current one, so a late pause of an
        // older activity does not wipe a newer resumed one.
        if (a_4 == activity) {
            a_4 = null;
        }
    }

    /**
     * @see com.mob.tools.utils.ActivityTracker.Tracker#onResumed(android.app.Activity)
     */
    @Override
    public void onResumed(Activity activity) {
        a_4 = activity;
        // Runs the same background task as a() on every resume.
        h.execute(new b$b(this));

        try {
            // Delivers at most one entry from e_3 per resume. The key is removed and the loop
            // breaks before the iterator advances again, which avoids a
            // ConcurrentModificationException from the removal.
            if (e_3 != null && e_3.size() > 0) {
                Iterator<String> iterator = e_3.keySet().iterator();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    PushMessage msg = e_3.get(key);
                    e_3.remove(key);
                    a(msg);
                    break;
                }
            }
        } catch (Throwable e) {
            com.mob.elp.d.e.a().a(e);
        }

    }

    /**
     * @see com.mob.tools.utils.ActivityTracker.Tracker#onCreated(android.app.Activity, android.os.Bundle)
     */
    @Override
    public void onCreated(Activity activity, Bundle bundle) {
    }

    /**
     * @see com.mob.tools.utils.ActivityTracker.Tracker#onDestroyed(android.app.Activity)
     */
    @Override
    public void onDestroyed(Activity activity) {
    }

    /**
     * @see com.mob.tools.utils.ActivityTracker.Tracker#onSaveInstanceState(android.app.Activity, android.os.Bundle)
     */
    @Override
    public void onSaveInstanceState(Activity activity, Bundle bundle) {
    }

    /**
     * @see com.mob.tools.utils.ActivityTracker.Tracker#onStarted(android.app.Activity)
     */
    @Override
    public void onStarted(Activity activity) {
    }

    /**
     * @see com.mob.tools.utils.ActivityTracker.Tracker#onStopped(android.app.Activity)
     */
    @Override
    public void onStopped(Activity activity) {
    }

    /**
     * Gets the single instance.
     *
     * @return the single instance
     */
    public static b b() {
        // The unlocked read skips the lock once the instance exists; the second check inside the
        // lock stops two threads from both constructing one.
        if (g == null) {
            synchronized (b.class) {
                if (g == null) {
                    g = new b();
                }
            }
        }
        return g;
    }

    /**
     * Register listener.
     *
     * @param className the class name
     * @param listener  the listener, or null to remove it
     */
    public void a(String className, MobELP.PushMessageListener listener) {
        // An empty or null name is ignored; a null listener unregisters that name.
        if (TextUtils.isEmpty(className)) {
            return;
        }
        if (listener == null) {
            d.remove(className);
        } else {
            d.put(className, listener);
        }
    }

    /**
     * Removes the work record.
     *
     * @param workId the work id
     */
    public void a(String workId) {
        if (b_3 != null) {
            b_3.a(workId);
        }
    }

    /**
     * Adds the pending message.
     *
     * @param className   the class name
     * @param pushMessage the push message
     */
    public void a(String className, PushMessage pushMessage) {
        // Replaces any message already stored under this class name.
        c.put(className, pushMessage);
    }

    /**
     * Notify listeners.
     *
     * @param message the message
     */
    private void a(final PushMessage message) {
        // Each non-null listener gets its own UI handler message, so the callbacks run on the UI
        // thread rather than the caller's; null entries are skipped.
        Iterator<String> iterator = d.keySet().iterator();
        while (iterator.hasNext()) {
            final MobELP.PushMessageListener listener = d.get(iterator.next());
            if (listener != null) {
                UIHandler.sendEmptyMessage(0, new Handler.Callback() {
                    @Override
                    public boolean handleMessage(Message msg) {
                        listener.messageReceived(message);
                        return false;
                    }
                });
            }
        }
    }

    /**
     * Show unfold images.
     *
     * @param instance the dispatcher
     * @param context  the context
     * @param message  the message
     * @param workId   the work id
     */
    static void a(final b instance, final Context context, final PushMessage message, final String workId) {
        try {
            f loader = new f();
            ArrayList<String> urls = new ArrayList<String>();
            // Picks the image URLs and the size limit for the loader from showType. For type 1, a
            // 1080 px screen at density 3 gives (1080 - 162) / 4 = 229 px wide and 180 px high.
            // Unknown types pass an empty list with a 1 by 1 limit.
            int screenW = ResHelper.getScreenWidth(context);
            int maxW;
            int maxH;
            if (message.unfold.showType == 1) {
                urls.addAll(message.unfold.images);
                maxW = (screenW - ResHelper.dipToPx(context, 54)) / 4;
                maxH = ResHelper.dipToPx(context, 60);
            } else if (message.unfold.showType == 2) {
                urls.add(message.unfold.image);
                maxH = ResHelper.dipToPx(context, 90);
                maxW = screenW - ResHelper.dipToPx(context, 42);
            } else if (message.unfold.showType == 3) {
                urls.add(message.unfold.image);
                maxW = maxH = ResHelper.dipToPx(context, 60);
            } else if (message.unfold.showType == 4) {
                urls.add(message.unfold.image);
                maxH = ResHelper.dipToPx(context, 100);
                maxW = screenW - ResHelper.dipToPx(context, 12);
            } else {
                maxH = maxW = 1;
            }

            loader.a(urls, maxW, maxH, new d(instance, message, workId));
        } catch (Throwable e) {
            // On any failure the error is reported and b_3.a is called for this message's workId,
            // the same call that a(String) makes.
            com.mob.elp.d.e.a().a(e);

            if (instance.b_3 != null) {
                instance.b_3.a(workId);
            }
        }
    }

    /**
     * Show popup.
     *
     * @param instance the dispatcher
     * @param message  the message
     * @param workId   the work id
     */
    static void a(b instance, PushMessage message, String workId) {
        try {
            Dialog dialog = com.mob.elp.b.a.b().a();
            // The message is parked in c under its workId when no activity is resumed or a dialog
            // from com.mob.elp.b.a is already showing; otherwise it is shown over the current
            // activity.
            if (instance.a_4 == null || (dialog != null && dialog.isShowing())) {
                instance.c.put(workId, message);
            } else {
                com.mob.elp.b.a.b().a(instance.a_4, message, workId);
            }
        } catch (Throwable e) {
            com.mob.elp.d.e.a().a(e);
        }
    }

    /**
     * Schedules the b$b task on the shared pool and returns without waiting for it.
     */
    public void a() {
        h.execute(new b$b(this));
    }

}
