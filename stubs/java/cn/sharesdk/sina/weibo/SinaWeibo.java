/*
 * Stand-in for ShareSDK's Sina Weibo platform (cn.sharesdk.sina.weibo): not served, talks only to
 * its vendor and Weibo. See Platform.
 */
package cn.sharesdk.sina.weibo;

import cn.sharesdk.framework.Platform;

public class SinaWeibo extends Platform {

    public static final String NAME = "SinaWeibo";

    public SinaWeibo() {
        super(NAME);
    }
}
