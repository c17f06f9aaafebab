/*
 * Stand-in for ShareSDK's PlatformDb (cn.sharesdk.framework): the authorised account of a platform.
 * Since no authorisation happens in the stand-in (see Platform), it stays empty.
 */
package cn.sharesdk.framework;

public class PlatformDb {

    private String mUserId;
    private String mUserName;
    private String mUserIcon;
    private String mUserGender;

    public String getUserId() {
        return mUserId;
    }

    public String getUserName() {
        return mUserName;
    }

    public String getUserIcon() {
        return mUserIcon;
    }

    public String getUserGender() {
        return mUserGender;
    }

    void clear() {
        mUserId = null;
        mUserName = null;
        mUserIcon = null;
        mUserGender = null;
    }
}
