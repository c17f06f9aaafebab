/*
 * Holds the app-scoped permission name used for JPush messages.
 */
package com.torroria.ddgt;

public final class Manifest {
    public static final class permission {
        public static final java.lang.String JPUSH_MESSAGE = "com.torroria.ddgt.permission.JPUSH_MESSAGE";
    }
}
