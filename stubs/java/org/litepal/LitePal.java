/*
 * Stand-in for LitePal (org.litepal), which no registry here serves. Written from the app's calls
 * (LitePal.initialize at start, deleteAll on logout) and what its row classes need to store and read
 * themselves back: rows are kept in SQLite, one table per model class (see LitePalStore).
 */
package org.litepal;

import android.content.Context;

import java.util.List;

public class LitePal {

    private LitePal() {
    }

    public static void initialize(Context context) {
        LitePalStore.open(context);
    }

    /**
     * Deletes the rows of the model's table; with conditions, only those matching
     * conditions[0] (a WHERE clause with ? placeholders) bound to the rest as arguments.
     */
    public static int deleteAll(Class<?> modelClass, String... conditions) {
        return LitePalStore.deleteAll(modelClass, conditions);
    }

    /** The earliest saved row of the model, or null. */
    public static <T> T findFirst(Class<T> modelClass) {
        List<T> rows = LitePalStore.query(modelClass, "1");
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** All saved rows of the model, in the order they were saved. */
    public static <T> List<T> findAll(Class<T> modelClass) {
        return LitePalStore.query(modelClass, null);
    }

    public static int count(Class<?> modelClass) {
        return LitePalStore.count(modelClass);
    }
}
