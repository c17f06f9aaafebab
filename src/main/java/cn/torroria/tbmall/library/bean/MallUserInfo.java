/*
 * Holds the user's view fields and is built only through its Builder, which chains setters and
 * passes itself to the private constructor.
 */
package cn.torroria.tbmall.library.bean;

/** The host user as the mall shows it. */
public class MallUserInfo {
    private final String name;
    private final int appType;
    private final String photoUrl;

    /**
     * Copies the builder's values, so changing the Builder later does not touch a built object.
     */
    private MallUserInfo(Builder b) {
        name = b.name;
        appType = b.appType;
        photoUrl = b.photoUrl;
    }

    public String getName() {
        return name;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    /**
     * Fields left unset keep their defaults: null for name and photoUrl, 0 for appType.
     */
    public static class Builder {
        String name;
        int appType;
        String photoUrl;

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public Builder appType(int appType) {
            this.appType = appType;
            return this;
        }

        public Builder photoUrl(String photoUrl) {
            this.photoUrl = photoUrl;
            return this;
        }

        public MallUserInfo build() {
            return new MallUserInfo(this);
        }
    }
}
