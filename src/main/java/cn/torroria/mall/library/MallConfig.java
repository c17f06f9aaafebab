/*
 * Holds the mall library's settings as one process-wide instance that the host replaces by calling
 * init with a filled Builder. The rest of the library reads the settings through
 * get().getBuilder(). A default instance with an empty Builder exists from class load, so get() is
 * never null, but getApi(), getLoader() and getAuth() return null until init runs.
 */
package cn.torroria.mall.library;

import cn.torroria.mall.library.contract.AuthProvider;
import cn.torroria.mall.library.contract.ImageLoader;

/**
 * The mall's settings, given by the host app with {@link #init(Builder)}: the mall API address, the
 * user's app type and authentication state, colours, the picture loader and the host's AuthProvider.
 */
public class MallConfig {

    /**
     * This instance is created at class load so get() works before init; every Builder field is
     * null or 0 here.
     */
    private static MallConfig sConfig = new MallConfig(new Builder());

    /**
     * The Builder is kept by reference, not copied, so calling its setters after init changes the
     * live settings.
     */
    private final Builder mBuilder;
    private int mMsgCount;

    private MallConfig(Builder builder) {
        mBuilder = builder;
    }

    public static void init(Builder builder) {
        // The count is copied across so re-initialising does not reset it: with a count of 3,
        // init(b) leaves getMsgCount() at 3.
        int count = sConfig.mMsgCount;
        sConfig = new MallConfig(builder);
        sConfig.mMsgCount = count;
    }

    public static MallConfig get() {
        return sConfig;
    }

    public Builder getBuilder() {
        return mBuilder;
    }

    /** The host's unread IM message count. */
    public void notifyChangeMsgCount(int count) {
        // Only stores the value; nothing here notifies a screen, so readers see the new count on
        // their next getMsgCount() call.
        mMsgCount = count;
    }

    public int getMsgCount() {
        return mMsgCount;
    }

    public static class Builder {
        String api;
        String apiOSS;
        String baseNoUrl;
        int appType;
        int identificationState;
        int toolbarTextColor;
        int toolbarBgColor;
        ImageLoader loader;
        AuthProvider auth;

        public Builder api(String api) {
            this.api = api;
            return this;
        }

        public Builder apiOSS(String apiOSS) {
            this.apiOSS = apiOSS;
            return this;
        }

        public Builder BaseNoUrl(String baseNoUrl) {
            this.baseNoUrl = baseNoUrl;
            return this;
        }

        public Builder appType(int appType) {
            this.appType = appType;
            return this;
        }

        public Builder identificationState(int identificationState) {
            this.identificationState = identificationState;
            return this;
        }

        public Builder toolbarTextColor(int color) {
            this.toolbarTextColor = color;
            return this;
        }

        public Builder toolbarBgColor(int color) {
            this.toolbarBgColor = color;
            return this;
        }

        public Builder loader(ImageLoader loader) {
            this.loader = loader;
            return this;
        }

        public Builder auth(AuthProvider auth) {
            this.auth = auth;
            return this;
        }

        public String getApi() {
            return api;
        }

        public ImageLoader getLoader() {
            return loader;
        }

        public AuthProvider getAuth() {
            return auth;
        }
    }
}
