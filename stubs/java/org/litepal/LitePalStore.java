/*
 * Part of the LitePal stand-in (org.litepal), which no registry here serves: the SQLite work behind
 * LitePal and LitePalSupport. One table per model class (named after the class), a row id column,
 * and one column per field of the model (non-static, non-transient, of a plain type: strings,
 * numbers, booleans, chars, dates, byte arrays), found by reflection; columns missing from an older
 * table are added. Values are always passed as bound parameters.
 */
package org.litepal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import org.litepal.crud.LitePalSupport;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Backs LitePal's finders and each model's save and delete with one SQLite database, held in a
 * static helper that open replaces. Every method that reads or writes rows first calls table. For
 * each class, table creates the class's table once, adds any missing field columns and records the
 * class in READY. Field lists are found by reflection and cached per class in FIELDS. read
 * rebuilds a model through its no-argument constructor and writes the row id into LitePalSupport's
 * baseObjId.
 */
public final class LitePalStore {

    /**
     * The database name is fixed here, unlike LitePal, which takes it from the dbname set in its
     * litepal.xml.
     */
    private static final String DB_NAME = "litepal.db";
    private static final String ROW_ID = "litepal_rowid";

    private static SQLiteOpenHelper sHelper;
    private static final Set<Class<?>> READY = new HashSet<>();
    private static final Map<Class<?>, List<Field>> FIELDS = new HashMap<>();

    private LitePalStore() {
    }

    static synchronized void open(Context context) {
        if (sHelper != null) {
            sHelper.close();
        }
        READY.clear();
        // The version stays at 1 and both callbacks are empty. Schema changes come only from
        // table, which adds columns for new fields and never drops or alters existing ones.
        // LitePal instead upgrades when the version in litepal.xml is raised.
        sHelper = new SQLiteOpenHelper(context.getApplicationContext(), DB_NAME, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public static synchronized long insert(LitePalSupport model) {
        SQLiteDatabase db = table(model.getClass());
        return db.insert(quote(tableName(model.getClass())), ROW_ID, values(model));
    }

    public static synchronized boolean update(LitePalSupport model, long rowId) {
        SQLiteDatabase db = table(model.getClass());
        ContentValues values = values(model);
        if (values.size() == 0) {
            return exists(db, model.getClass(), rowId);
        }
        return db.update(quote(tableName(model.getClass())), values, quote(ROW_ID) + " = ?",
                new String[]{String.valueOf(rowId)}) > 0;
    }

    public static synchronized int delete(Class<?> modelClass, long rowId) {
        SQLiteDatabase db = table(modelClass);
        return db.delete(quote(tableName(modelClass)), quote(ROW_ID) + " = ?", new String[]{String.valueOf(rowId)});
    }

    static synchronized int deleteAll(Class<?> modelClass, String... conditions) {
        SQLiteDatabase db = table(modelClass);
        String where = conditions != null && conditions.length > 0 ? conditions[0] : null;
        String[] args = null;
        if (conditions != null && conditions.length > 1) {
            args = new String[conditions.length - 1];
            System.arraycopy(conditions, 1, args, 0, args.length);
        }
        return db.delete(quote(tableName(modelClass)), where, args);
    }

    static synchronized int count(Class<?> modelClass) {
        SQLiteDatabase db = table(modelClass);
        try (Cursor c = db.rawQuery("SELECT COUNT(*) FROM " + quote(tableName(modelClass)), null)) {
            return c.moveToFirst() ? c.getInt(0) : 0;
        }
    }

    static synchronized <T> List<T> query(Class<T> modelClass, String limit) {
        SQLiteDatabase db = table(modelClass);
        List<T> rows = new ArrayList<>();
        try (Cursor c = db.query(quote(tableName(modelClass)), null, null, null, null, null,
                quote(ROW_ID) + " ASC", limit)) {
            while (c.moveToNext()) {
                rows.add(read(modelClass, c));
            }
        }
        return rows;
    }

    private static boolean exists(SQLiteDatabase db, Class<?> modelClass, long rowId) {
        try (Cursor c = db.query(quote(tableName(modelClass)), new String[]{ROW_ID}, quote(ROW_ID) + " = ?",
                new String[]{String.valueOf(rowId)}, null, null, null)) {
            return c.moveToFirst();
        }
    }

    /** The database, with the model's table created or completed. */
    private static SQLiteDatabase table(Class<?> modelClass) {
        if (sHelper == null) {
            throw new IllegalStateException("LitePal.initialize(Context) has not been called");
        }
        SQLiteDatabase db = sHelper.getWritableDatabase();
        if (READY.contains(modelClass)) {
            return db;
        }
        String table = quote(tableName(modelClass));
        db.execSQL("CREATE TABLE IF NOT EXISTS " + table + " (" + quote(ROW_ID) + " INTEGER PRIMARY KEY AUTOINCREMENT)");
        Set<String> existing = new HashSet<>();
        try (Cursor c = db.rawQuery("PRAGMA table_info(" + table + ")", null)) {
            int name = c.getColumnIndexOrThrow("name");
            while (c.moveToNext()) {
                existing.add(c.getString(name).toLowerCase());
            }
        }
        for (Field f : fields(modelClass)) {
            if (!existing.contains(f.getName().toLowerCase())) {
                db.execSQL("ALTER TABLE " + table + " ADD COLUMN " + quote(f.getName()) + " " + sqlType(f.getType()));
            }
        }
        READY.add(modelClass);
        return db;
    }

    private static String tableName(Class<?> modelClass) {
        return modelClass.getSimpleName();
    }

    private static String quote(String identifier) {
        return "\"" + identifier.replace("\"", "\"\"") + "\"";
    }

    private static List<Field> fields(Class<?> modelClass) {
        List<Field> list = FIELDS.get(modelClass);
        if (list != null) {
            return list;
        }
        list = new ArrayList<>();
        Set<String> names = new HashSet<>();
        for (Class<?> c = modelClass; c != null && c != LitePalSupport.class && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                int mod = f.getModifiers();
                if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || f.isSynthetic()
                        || sqlType(f.getType()) == null || ROW_ID.equalsIgnoreCase(f.getName())
                        || !names.add(f.getName().toLowerCase())) {
                    continue;
                }
                f.setAccessible(true);
                list.add(f);
            }
        }
        FIELDS.put(modelClass, list);
        return list;
    }

    private static String sqlType(Class<?> t) {
        if (t == String.class || t == char.class || t == Character.class) return "TEXT";
        if (t == int.class || t == Integer.class || t == long.class || t == Long.class
                || t == short.class || t == Short.class || t == byte.class || t == Byte.class
                || t == boolean.class || t == Boolean.class || t == Date.class) return "INTEGER";
        if (t == double.class || t == Double.class || t == float.class || t == Float.class) return "REAL";
        if (t == byte[].class) return "BLOB";
        return null;
    }

    private static ContentValues values(LitePalSupport model) {
        ContentValues values = new ContentValues();
        for (Field f : fields(model.getClass())) {
            Object v;
            try {
                v = f.get(model);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
            String key = f.getName();
            if (v == null) values.putNull(key);
            else if (v instanceof String) values.put(key, (String) v);
            else if (v instanceof Character) values.put(key, v.toString());
            else if (v instanceof Integer) values.put(key, (Integer) v);
            else if (v instanceof Long) values.put(key, (Long) v);
            else if (v instanceof Short) values.put(key, (Short) v);
            else if (v instanceof Byte) values.put(key, (Byte) v);
            else if (v instanceof Boolean) values.put(key, (Boolean) v ? 1 : 0);
            else if (v instanceof Date) values.put(key, ((Date) v).getTime());
            else if (v instanceof Double) values.put(key, (Double) v);
            else if (v instanceof Float) values.put(key, (Float) v);
            else if (v instanceof byte[]) values.put(key, (byte[]) v);
        }
        return values;
    }

    private static <T> T read(Class<T> modelClass, Cursor c) {
        T model;
        try {
            Constructor<T> ctor = modelClass.getDeclaredConstructor();
            ctor.setAccessible(true);
            model = ctor.newInstance();
            for (Field f : fields(modelClass)) {
                int i = c.getColumnIndex(f.getName());
                if (i < 0 || c.isNull(i)) {
                    continue;
                }
                f.set(model, column(f.getType(), c, i));
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot read " + modelClass.getName() + " back", e);
        }
        setRowId((LitePalSupport) model, c.getLong(c.getColumnIndexOrThrow(ROW_ID)));
        return model;
    }

    private static Object column(Class<?> t, Cursor c, int i) {
        if (t == String.class) return c.getString(i);
        if (t == char.class || t == Character.class) {
            String s = c.getString(i);
            return s.isEmpty() ? '\0' : s.charAt(0);
        }
        if (t == int.class || t == Integer.class) return c.getInt(i);
        if (t == long.class || t == Long.class) return c.getLong(i);
        if (t == short.class || t == Short.class) return c.getShort(i);
        if (t == byte.class || t == Byte.class) return (byte) c.getInt(i);
        if (t == boolean.class || t == Boolean.class) return c.getInt(i) != 0;
        if (t == Date.class) return new Date(c.getLong(i));
        if (t == double.class || t == Double.class) return c.getDouble(i);
        if (t == float.class || t == Float.class) return c.getFloat(i);
        return c.getBlob(i);
    }

    private static void setRowId(LitePalSupport model, long rowId) {
        try {
            Field f = LitePalSupport.class.getDeclaredField("baseObjId");
            f.setAccessible(true);
            f.setLong(model, rowId);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
