// Stand-in for LitePal (org.litepal), which no registry here serves: the small part of its API that the
// app calls, over Android's SQLite. A model's table is named after its class and holds its plain fields;
// a model's list of models is kept by a <parent>_id column in the child's table; ids are never reused.
package org.litepal;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import org.litepal.crud.LitePalSupport;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class LitePal {
    @SuppressLint("StaticFieldLeak")
    private static Context context;
    private static SQLiteOpenHelper helper;
    private static final Set<String> tables = new HashSet<>();

    public static synchronized void initialize(Context ctx) {
        context = ctx.getApplicationContext();
        if (helper != null) helper.close();
        helper = null;
        tables.clear();
    }

    public static synchronized SQLiteDatabase getDatabase() {
        if (helper == null) {
            // The database is always named litepal.db at version 1, and its onCreate and onUpgrade
            // do nothing; LitePal instead takes the name, version and model list from litepal.xml
            // and builds its tables when the database is created or upgraded.
            helper = new SQLiteOpenHelper(context, "litepal.db", null, 1) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                }
            };
        }
        return helper.getWritableDatabase();
    }

    public static FluentQuery where(String... conditions) {
        return new FluentQuery().where(conditions);
    }

    public static FluentQuery order(String column) {
        return new FluentQuery().order(column);
    }

    public static <T> T findLast(Class<T> modelClass) {
        List<T> list = order("id desc").limit(1).find(modelClass);
        return list.isEmpty() ? null : list.get(0);
    }

    public static int delete(Class<?> modelClass, long id) {
        return deleteAll(modelClass, "id=?", String.valueOf(id));
    }

    public static int deleteAll(Class<?> modelClass, String... conditions) {
        SQLiteDatabase db = table(modelClass);
        String where = conditions.length > 0 ? conditions[0] : null;
        String[] args = args(conditions);
        for (Class<?> child : children(modelClass)) {
            String link = tableName(modelClass) + "_id";
            if (hasColumn(db, child, link)) {
                db.delete(tableName(child), link + " in (select id from " + tableName(modelClass)
                        + (where == null ? "" : " where " + where) + ")", args);
            }
        }
        return db.delete(tableName(modelClass), where, args);
    }

    public static void saveAll(Collection<? extends LitePalSupport> models) {
        for (LitePalSupport model : models) {
            model.save();
        }
    }

    /** A query under construction: LitePal.where(..) or LitePal.order(..), then find(..). */
    public static class FluentQuery {
        private String where;
        private String[] whereArgs;
        private String order;
        private String limit;

        public FluentQuery where(String... conditions) {
            where = conditions.length > 0 ? conditions[0] : null;
            whereArgs = args(conditions);
            return this;
        }

        public FluentQuery order(String column) {
            order = column;
            return this;
        }

        public FluentQuery limit(int value) {
            limit = String.valueOf(value);
            return this;
        }

        public <T> List<T> find(Class<T> modelClass) {
            List<T> result = new ArrayList<>();
            SQLiteDatabase db = table(modelClass);
            try (Cursor cursor = db.query(tableName(modelClass), null, where, whereArgs, null, null,
                    order == null ? "id" : order, limit)) {
                while (cursor.moveToNext()) {
                    result.add(read(modelClass, cursor));
                }
            } catch (SQLiteException e) {
                // a condition on a link column that no save has made yet: nothing is linked
                if (!String.valueOf(e.getMessage()).contains("no such column")) throw e;
            }
            return result;
        }
    }

    // ---- used by LitePalSupport ----

    public static long insertOrUpdate(LitePalSupport model, long id) {
        SQLiteDatabase db = table(model.getClass());
        ContentValues values = values(model);
        if (id > 0) {
            db.update(tableName(model.getClass()), values, "id=?", new String[]{String.valueOf(id)});
        } else {
            id = db.insertOrThrow(tableName(model.getClass()), null, values);
        }
        link(db, model, id);
        return id;
    }

    public static List<Long> ids(Class<?> modelClass, String... conditions) {
        List<Long> ids = new ArrayList<>();
        try (Cursor cursor = table(modelClass).query(tableName(modelClass), new String[]{"id"},
                conditions.length > 0 ? conditions[0] : null, args(conditions), null, null, "id")) {
            while (cursor.moveToNext()) ids.add(cursor.getLong(0));
        }
        return ids;
    }

    public static void setId(Object model, long id) {
        try {
            Field field = findField(model.getClass(), "id");
            if (field == null) return;
            field.setAccessible(true);
            if (field.getType() == long.class || field.getType() == Long.class) field.set(model, id);
            else field.set(model, (int) id);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- internals ----

    private static String[] args(String[] conditions) {
        if (conditions.length < 2) return null;
        String[] args = new String[conditions.length - 1];
        System.arraycopy(conditions, 1, args, 0, args.length);
        return args;
    }

    private static String tableName(Class<?> c) {
        return c.getSimpleName().toLowerCase();
    }

    private static List<Field> columns(Class<?> c) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> k = c; k != null && k != LitePalSupport.class && k != Object.class; k = k.getSuperclass()) {
            for (Field f : k.getDeclaredFields()) {
                int m = f.getModifiers();
                if (Modifier.isStatic(m) || Modifier.isTransient(m) || f.getName().equals("id")) continue;
                if (sqlType(f.getType()) != null) fields.add(f);
            }
        }
        return fields;
    }

    private static Field findField(Class<?> c, String name) {
        for (Class<?> k = c; k != null && k != Object.class; k = k.getSuperclass()) {
            try {
                return k.getDeclaredField(name);
            } catch (NoSuchFieldException ignored) {
            }
        }
        return null;
    }

    /**
     * Fields of any other type, such as Date or byte[], get no column here and are neither saved
     * nor read, while LitePal stores them.
     */
    private static String sqlType(Class<?> t) {
        if (t == String.class) return "TEXT";
        if (t == int.class || t == Integer.class || t == long.class || t == Long.class
                || t == boolean.class || t == Boolean.class || t == short.class) return "INTEGER";
        if (t == float.class || t == Float.class || t == double.class || t == Double.class) return "REAL";
        return null;
    }

    /** The model classes that a class keeps in its List fields. */
    private static List<Class<?>> children(Class<?> c) {
        List<Class<?>> result = new ArrayList<>();
        for (Field f : listFields(c)) {
            result.add(elementType(f));
        }
        return result;
    }

    /** The model class of a List field that listFields found. */
    private static Class<?> elementType(Field listField) {
        return (Class<?>) ((ParameterizedType) listField.getGenericType()).getActualTypeArguments()[0];
    }

    private static List<Field> listFields(Class<?> c) {
        List<Field> result = new ArrayList<>();
        for (Class<?> k = c; k != null && k != LitePalSupport.class && k != Object.class; k = k.getSuperclass()) {
            for (Field f : k.getDeclaredFields()) {
                Type g = f.getGenericType();
                if (!Modifier.isStatic(f.getModifiers()) && List.class.isAssignableFrom(f.getType())
                        && g instanceof ParameterizedType) {
                    Type arg = ((ParameterizedType) g).getActualTypeArguments()[0];
                    if (arg instanceof Class && LitePalSupport.class.isAssignableFrom((Class<?>) arg)) {
                        result.add(f);
                    }
                }
            }
        }
        return result;
    }

    /**
     * This stub makes each model's table the first time that class is used, and adds any missing
     * column then; LitePal builds its tables from the mapping in litepal.xml and changes them only
     * when that version rises.
     */
    private static synchronized SQLiteDatabase table(Class<?> c) {
        SQLiteDatabase db = getDatabase();
        if (tables.add(tableName(c))) {
            StringBuilder sql = new StringBuilder("create table if not exists ").append(tableName(c))
                    .append(" (id integer primary key autoincrement");
            for (Field f : columns(c)) {
                sql.append(", ").append(f.getName()).append(' ').append(sqlType(f.getType()));
            }
            db.execSQL(sql.append(')').toString());
            for (Field f : columns(c)) {
                addColumn(db, c, f.getName(), sqlType(f.getType()));
            }
        }
        return db;
    }

    private static boolean hasColumn(SQLiteDatabase db, Class<?> c, String column) {
        table(c);
        try (Cursor cursor = db.rawQuery("pragma table_info(" + tableName(c) + ")", null)) {
            while (cursor.moveToNext()) {
                if (cursor.getString(cursor.getColumnIndexOrThrow("name")).equalsIgnoreCase(column)) return true;
            }
        }
        return false;
    }

    private static void addColumn(SQLiteDatabase db, Class<?> c, String column, String type) {
        if (!hasColumn(db, c, column)) {
            db.execSQL("alter table " + tableName(c) + " add column " + column + " " + type);
        }
    }

    private static ContentValues values(Object model) {
        ContentValues values = new ContentValues();
        try {
            for (Field f : columns(model.getClass())) {
                f.setAccessible(true);
                Object v = f.get(model);
                if (v == null) values.putNull(f.getName());
                else if (v instanceof Boolean) values.put(f.getName(), (Boolean) v ? 1 : 0);
                else if (v instanceof Number && sqlType(f.getType()).equals("REAL")) values.put(f.getName(), ((Number) v).doubleValue());
                else if (v instanceof Number) values.put(f.getName(), ((Number) v).longValue());
                else values.put(f.getName(), v.toString());
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return values;
    }

    /** Writes <parent>_id into each saved model of the parent's lists, as LitePal's one-to-many does. */
    private static void link(SQLiteDatabase db, Object parent, long parentId) {
        try {
            for (Field f : listFields(parent.getClass())) {
                f.setAccessible(true);
                List<?> list = (List<?>) f.get(parent);
                if (list == null) continue;
                Class<?> child = elementType(f);
                String link = tableName(parent.getClass()) + "_id";
                addColumn(db, child, link, "INTEGER");
                for (Object item : list) {
                    long childId = ((LitePalSupport) item).getBaseObjId();
                    if (childId <= 0) continue;
                    ContentValues values = new ContentValues();
                    values.put(link, parentId);
                    db.update(tableName(child), values, "id=?", new String[]{String.valueOf(childId)});
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static <T> T read(Class<T> c, Cursor cursor) {
        try {
            T model = c.getDeclaredConstructor().newInstance();
            long id = cursor.getLong(cursor.getColumnIndexOrThrow("id"));
            ((LitePalSupport) model).assignBaseObjId(id);
            setId(model, id);
            for (Field f : columns(c)) {
                int i = cursor.getColumnIndex(f.getName());
                if (i < 0 || cursor.isNull(i)) continue;
                f.setAccessible(true);
                Class<?> t = f.getType();
                if (t == String.class) f.set(model, cursor.getString(i));
                else if (t == int.class || t == Integer.class) f.set(model, cursor.getInt(i));
                else if (t == long.class || t == Long.class) f.set(model, cursor.getLong(i));
                else if (t == short.class) f.set(model, cursor.getShort(i));
                else if (t == boolean.class || t == Boolean.class) f.set(model, cursor.getInt(i) != 0);
                else if (t == float.class || t == Float.class) f.set(model, cursor.getFloat(i));
                else f.set(model, cursor.getDouble(i));
            }
            return model;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
