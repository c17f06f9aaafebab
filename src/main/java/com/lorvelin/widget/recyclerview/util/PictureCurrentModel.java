/*
 * Holds one chosen picture's Uri, path and use-original flag through chainable setters; only the
 * file path can be read back.
 */
package com.lorvelin.widget.recyclerview.util;

import android.net.Uri;

/**
 * 选择的一张图片: 其 Uri, 本地路径 (或网络地址), 是否使用原图
 */
public class PictureCurrentModel {
    private Uri uri;
    private String filePath;
    private boolean useSource;

    public PictureCurrentModel setUri(Uri uri) {
        this.uri = uri;
        return this;
    }

    public String getFilePath() {
        return filePath;
    }

    public PictureCurrentModel setFilePath(String filePath) {
        this.filePath = filePath;
        return this;
    }

    public PictureCurrentModel setUseSource(boolean useSource) {
        this.useSource = useSource;
        return this;
    }
}
