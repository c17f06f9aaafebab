// Stand-in for Matisse (com.zhihu.matisse.internal.entity.CaptureStrategy), which no registry here serves;
// written from the app's calls: where a taken photo would be stored and the FileProvider authority for it.
package com.zhihu.matisse.internal.entity;

public class CaptureStrategy {

    public final boolean isPublic;
    public final String authority;

    public CaptureStrategy(boolean isPublic, String authority) {
        this.isPublic = isPublic;
        this.authority = authority;
    }
}
