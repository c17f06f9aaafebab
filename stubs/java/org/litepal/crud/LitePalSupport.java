/*
 * Stand-in for LitePal's model base class (org.litepal.crud.LitePalSupport), which no registry here
 * serves. A model extending it is saved as one row of its own table (see org.litepal.LitePalStore).
 */
package org.litepal.crud;

import org.litepal.LitePalStore;

public class LitePalSupport {

    /** Row id in the model's table; 0 while unsaved. Transient so Gson neither sends nor reads it. */
    transient long baseObjId;

    public long getBaseObjId() {
        return baseObjId;
    }

    public boolean isSaved() {
        return baseObjId > 0;
    }

    /** Inserts the row, or rewrites it when already saved. */
    public boolean save() {
        if (isSaved() && LitePalStore.update(this, baseObjId)) {
            return true;
        }
        long id = LitePalStore.insert(this);
        if (id > 0) {
            baseObjId = id;
            return true;
        }
        return false;
    }

    /** Deletes the saved row; returns the number of rows deleted. */
    public int delete() {
        if (!isSaved()) {
            return 0;
        }
        int count = LitePalStore.delete(getClass(), baseObjId);
        baseObjId = 0;
        return count;
    }
}
