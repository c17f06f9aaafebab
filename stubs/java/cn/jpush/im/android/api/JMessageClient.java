/*
 * Stand-in for JMessage's JMessageClient (cn.jpush.im.android.api): the IM SDK is not served and only
 * talks to its vendor's servers, so the service is not rebuilt. Accounts are kept in memory for the
 * process (register, then log in with the same password); there are no messages. Answers come on the
 * main thread. Text messages between accounts are kept in memory too (a plain chat). 898001 is the "account exists" code the app's caller checks.
 */
package cn.jpush.im.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cn.jpush.im.api.BasicCallback;

public class JMessageClient {

    public static final int CODE_OK = 0;
    public static final int CODE_USER_EXISTS = 898001;
    public static final int CODE_BAD_ARGUMENT = -1;
    public static final int CODE_LOGIN_FAILED = -2;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final Map<String, String> ACCOUNTS = new HashMap<>();
    /** Messages per pair of accounts, each as "sender: text". */
    private static final Map<String, List<String>> MESSAGES = new HashMap<>();
    private static String sMyName;

    private JMessageClient() {
    }

    public static void init(Context context) {
    }

    public static void register(String userName, String password, BasicCallback callback) {
        int code;
        String message;
        synchronized (ACCOUNTS) {
            if (isEmpty(userName) || isEmpty(password)) {
                code = CODE_BAD_ARGUMENT;
                message = "user name or password is empty";
            } else if (ACCOUNTS.containsKey(userName)) {
                code = CODE_USER_EXISTS;
                message = "user exist";
            } else {
                ACCOUNTS.put(userName, password);
                code = CODE_OK;
                message = "Success";
            }
        }
        answer(callback, code, message);
    }

    public static void login(String userName, String password, BasicCallback callback) {
        int code;
        String message;
        synchronized (ACCOUNTS) {
            String stored = userName == null ? null : ACCOUNTS.get(userName);
            if (stored != null && stored.equals(password)) {
                sMyName = userName;
                code = CODE_OK;
                message = "Success";
            } else {
                code = CODE_LOGIN_FAILED;
                message = "user name or password is wrong";
            }
        }
        answer(callback, code, message);
    }

    public static void logout() {
        sMyName = null;
    }

    /** Sends a text to another account from the logged-in one. */
    public static void sendSingleTextMessage(String userName, String text, BasicCallback callback) {
        int code;
        String message;
        synchronized (ACCOUNTS) {
            if (sMyName == null) {
                code = CODE_LOGIN_FAILED;
                message = "not logged in";
            } else if (isEmpty(userName) || isEmpty(text)) {
                code = CODE_BAD_ARGUMENT;
                message = "target or text is empty";
            } else {
                conversation(sMyName, userName).add(sMyName + ": " + text);
                code = CODE_OK;
                message = "Success";
            }
        }
        answer(callback, code, message);
    }

    /** The texts between the logged-in account and another, oldest first ("sender: text"). */
    public static List<String> getSingleMessages(String userName) {
        synchronized (ACCOUNTS) {
            if (sMyName == null) return new ArrayList<>();
            return new ArrayList<>(conversation(sMyName, userName));
        }
    }

    private static List<String> conversation(String a, String b) {
        String key = a.compareTo(b) < 0 ? a + "\n" + b : b + "\n" + a;
        List<String> list = MESSAGES.get(key);
        if (list == null) {
            list = new ArrayList<>();
            MESSAGES.put(key, list);
        }
        return list;
    }

    public static int getAllUnReadMsgCount() {
        return 0;
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    private static void answer(final BasicCallback callback, final int code, final String message) {
        if (callback == null) {
            return;
        }
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                callback.gotResult(code, message);
            }
        });
    }
}
