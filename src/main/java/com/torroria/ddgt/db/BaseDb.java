package com.torroria.ddgt.db;

import org.litepal.LitePal;
import org.litepal.crud.LitePalSupport;

/**
 * A LitePal row of which the app keeps a single copy: the signed-in user's data.
 */
public abstract class BaseDb<T extends BaseDb<T>> extends LitePalSupport {

    /**
     * The stored row, or null when none is stored.
     */
    @SuppressWarnings("unchecked")
    public T getModelFirst() {
        return LitePal.findFirst((Class<T>) getClass());
    }

    /**
     * Stores this row in place of the one stored before.
     */
    public boolean saveUnique() {
        LitePal.deleteAll(getClass());
        return save();
    }
}
