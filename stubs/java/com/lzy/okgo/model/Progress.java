/*
 * Stand-in for OkGo's Progress (com.lzy.okgo.model), which no registry here serves; see OkGo.
 */
package com.lzy.okgo.model;

public class Progress {
    /** Part done, 0..1. */
    public float fraction;
    public long currentSize;
    /** Size announced by the server, or -1 when it sent none. */
    public long totalSize;
    public String filePath;
    public String fileName;
}
