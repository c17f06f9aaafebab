/*
 * Stand-in for ShareSDK's WeChat platform (cn.sharesdk.wechat.friends): not served, talks only to
 * its vendor and the WeChat app. See Platform.
 */
package cn.sharesdk.wechat.friends;

import cn.sharesdk.framework.Platform;

public class Wechat extends Platform {

    public static final String NAME = "Wechat";

    public Wechat() {
        super(NAME);
    }
}
