/*
 * Stand-in for JMessage's BasicCallback (cn.jpush.im.api): the IM SDK is not served and only talks
 * to its vendor's servers. See JMessageClient.
 */
package cn.jpush.im.api;

public abstract class BasicCallback {
    public abstract void gotResult(int responseCode, String responseMessage);
}
