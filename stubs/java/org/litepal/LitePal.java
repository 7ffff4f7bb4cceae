// Stand-in for LitePal (not served here): stores LitePalSupport models in the app's SQLite database.
package org.litepal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.Looper;

import org.litepal.crud.LitePalSupport;
import org.litepal.crud.callback.FindMultiCallback;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * One table per model class, named after its simple name and created on first use, with an
 * autoincrement {@code id} and a column per field of type String, int, long, double, float or boolean
 * (static and transient fields are left out). Values always go to SQLite as parameters.
 */
public class LitePal {
    private static final String DB_NAME = "litepal.db";
    private static Context appContext;
    private static SQLiteDatabase database;
    private static final Set<Class<?>> createdTables = new HashSet<>();

    /** Must run (usually in the Application) before any other call; the database is (re)opened on next use. */
    public static synchronized void initialize(Context context) {
        appContext = context.getApplicationContext();
        if (database != null) {
            database.close();
            database = null;
        }
    }

    /**
     * Deletes the rows of a model's table. The first condition, if any, is a WHERE clause with '?'
     * placeholders and the rest are its arguments. Returns the number of rows deleted.
     */
    public static synchronized int deleteAll(Class<?> modelClass, String... conditions) {
        String where = conditions.length > 0 ? conditions[0] : null;
        String[] args = conditions.length > 1 ? Arrays.copyOfRange(conditions, 1, conditions.length) : null;
        return db(modelClass).delete(tableName(modelClass), where, args);
    }

    /** Reads every row of a model's table in id order. */
    public static synchronized <T> List<T> findAll(Class<T> modelClass) {
        List<T> result = new ArrayList<>();
        List<Field> fields = columns(modelClass);
        try (Cursor cursor = db(modelClass).query(tableName(modelClass), null, null, null, null, null, "id")) {
            Constructor<T> constructor = modelClass.getDeclaredConstructor();
            constructor.setAccessible(true);
            while (cursor.moveToNext()) {
                T model = constructor.newInstance();
                for (Field field : fields) {
                    int index = cursor.getColumnIndexOrThrow(field.getName().toLowerCase());
                    field.set(model, cursor.isNull(index) ? defaultValue(field.getType()) : read(cursor, index, field.getType()));
                }
                setId((LitePalSupport) model, cursor.getLong(cursor.getColumnIndexOrThrow("id")));
                result.add(model);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot build " + modelClass.getName(), e);
        }
        return result;
    }

    /**
     * Reads every row of a model's table; the rows reach the callback given to {@link FindExecutor#listen}
     * on the main thread, after the current main-thread work.
     */
    public static <T> FindExecutor<T> findAllAsync(Class<T> modelClass) {
        return new FindExecutor<>(modelClass);
    }

    /** Inserts the model's row, or updates it when the model was saved before. Used by save(). */
    public static synchronized boolean save(LitePalSupport model) {
        Class<?> modelClass = model.getClass();
        ContentValues values = new ContentValues();
        try {
            for (Field field : columns(modelClass)) {
                Object value = field.get(model);
                String column = field.getName().toLowerCase();
                if (value == null) {
                    values.putNull(column);
                } else if (value instanceof Boolean) {
                    values.put(column, (Boolean) value ? 1 : 0);
                } else if (value instanceof Double || value instanceof Float) {
                    values.put(column, ((Number) value).doubleValue());
                } else if (value instanceof Number) {
                    values.put(column, ((Number) value).longValue());
                } else {
                    values.put(column, value.toString());
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        SQLiteDatabase db = db(modelClass);
        if (model.getBaseObjId() > 0) {
            return db.update(tableName(modelClass), values, "id = ?", new String[]{String.valueOf(model.getBaseObjId())}) > 0;
        }
        long id = db.insert(tableName(modelClass), null, values);
        if (id == -1) {
            return false;
        }
        setId(model, id);
        return true;
    }

    /** An asynchronous query waiting for its callback. */
    public static class FindExecutor<T> {
        private final Class<T> modelClass;

        FindExecutor(Class<T> modelClass) {
            this.modelClass = modelClass;
        }

        /** Runs the query and hands its rows to the callback on the main thread. */
        public void listen(FindMultiCallback<T> callback) {
            List<T> rows = findAll(modelClass);
            new Handler(Looper.getMainLooper()).post(() -> callback.onFinish(rows));
        }
    }

    private static void setId(LitePalSupport model, long id) {
        try {
            Field field = LitePalSupport.class.getDeclaredField("baseObjId");
            field.setAccessible(true);
            field.setLong(model, id);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String tableName(Class<?> modelClass) {
        return modelClass.getSimpleName().toLowerCase();
    }

    private static List<Field> columns(Class<?> modelClass) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = modelClass; c != null && c != LitePalSupport.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (!Modifier.isStatic(modifiers) && !Modifier.isTransient(modifiers) && sqlType(field.getType()) != null) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }

    private static String sqlType(Class<?> type) {
        if (type == String.class) {
            return "text";
        } else if (type == int.class || type == Integer.class || type == long.class || type == Long.class
                || type == boolean.class || type == Boolean.class) {
            return "integer";
        } else if (type == double.class || type == Double.class || type == float.class || type == Float.class) {
            return "real";
        }
        return null;
    }

    private static Object read(Cursor cursor, int index, Class<?> type) {
        if (type == String.class) {
            return cursor.getString(index);
        } else if (type == int.class || type == Integer.class) {
            return cursor.getInt(index);
        } else if (type == long.class || type == Long.class) {
            return cursor.getLong(index);
        } else if (type == boolean.class || type == Boolean.class) {
            return cursor.getInt(index) != 0;
        } else if (type == double.class || type == Double.class) {
            return cursor.getDouble(index);
        }
        return cursor.getFloat(index);
    }

    private static Object defaultValue(Class<?> type) {
        if (!type.isPrimitive()) {
            return null;
        } else if (type == boolean.class) {
            return false;
        } else if (type == int.class) {
            return 0;
        } else if (type == long.class) {
            return 0L;
        } else if (type == double.class) {
            return 0d;
        }
        return 0f;
    }

    private static SQLiteDatabase db(Class<?> modelClass) {
        if (appContext == null) {
            throw new IllegalStateException("LitePal.initialize(Context) has not been called");
        }
        if (database == null || !database.isOpen()) {
            database = appContext.openOrCreateDatabase(DB_NAME, Context.MODE_PRIVATE, null);
            createdTables.clear();
        }
        if (createdTables.add(modelClass)) {
            StringBuilder sql = new StringBuilder("create table if not exists ").append(tableName(modelClass))
                    .append(" (id integer primary key autoincrement");
            for (Field field : columns(modelClass)) {
                sql.append(", ").append(field.getName().toLowerCase()).append(' ').append(sqlType(field.getType()));
            }
            database.execSQL(sql.append(')').toString());
        }
        return database;
    }
}
