// Stand-in for the ReActiveAndroid ORM (not served by any registry): a model class's table read
// from its annotations, with the mapping between its fields and the table's columns.
package com.reactiveandroid.internal;

import android.content.ContentValues;
import android.database.Cursor;

import com.reactiveandroid.Model;
import com.reactiveandroid.annotation.Column;
import com.reactiveandroid.annotation.PrimaryKey;
import com.reactiveandroid.annotation.Table;
import com.reactiveandroid.query.Select;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TableInfo {
    private static final Map<Class<?>, TableInfo> CACHE = new HashMap<>();

    public final String name;
    public final String primaryKey;
    private final Field idField;
    private final List<Field> columns = new ArrayList<>();

    private TableInfo(Class<?> type) {
        Table table = type.getAnnotation(Table.class);
        if (table == null) {
            throw new IllegalArgumentException(type.getName() + " has no @Table");
        }
        name = table.name();
        Field id = null;
        String pk = null;
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (field.isAnnotationPresent(PrimaryKey.class)) {
                    id = field;
                    pk = field.getAnnotation(PrimaryKey.class).name();
                    field.setAccessible(true);
                } else if (field.isAnnotationPresent(Column.class)) {
                    field.setAccessible(true);
                    columns.add(field);
                }
            }
        }
        if (id == null) {
            throw new IllegalArgumentException(type.getName() + " has no @PrimaryKey");
        }
        idField = id;
        primaryKey = pk;
    }

    public static synchronized TableInfo of(Class<?> type) {
        TableInfo info = CACHE.get(type);
        if (info == null) {
            info = new TableInfo(type);
            CACHE.put(type, info);
        }
        return info;
    }

    public String createSql() {
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(name)
                .append(" (").append(primaryKey).append(" INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Field field : columns) {
            Column column = field.getAnnotation(Column.class);
            sql.append(", ").append(column.name()).append(' ').append(sqlType(field.getType()));
            if (Model.class.isAssignableFrom(field.getType())) {
                TableInfo target = of(field.getType());
                sql.append(" REFERENCES ").append(target.name).append('(').append(target.primaryKey)
                        .append(") ON DELETE ").append(column.onDelete().sql);
            }
        }
        return sql.append(')').toString();
    }

    private static String sqlType(Class<?> type) {
        if (type == String.class || type.isEnum()) {
            return "TEXT";
        }
        if (type == float.class || type == Float.class || type == double.class || type == Double.class) {
            return "REAL";
        }
        if (type == byte[].class) {
            return "BLOB";
        }
        return "INTEGER";
    }

    public Long getId(Object model) {
        try {
            return (Long) idField.get(model);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    public void setId(Object model, Long id) {
        try {
            idField.set(model, id);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    public ContentValues toValues(Object model) {
        ContentValues values = new ContentValues();
        try {
            for (Field field : columns) {
                String key = field.getAnnotation(Column.class).name();
                Object value = field.get(model);
                if (value == null) {
                    values.putNull(key);
                } else if (value instanceof Model) {
                    values.put(key, of(value.getClass()).getId(value));
                } else if (value instanceof Boolean) {
                    values.put(key, ((Boolean) value) ? 1 : 0);
                } else if (value instanceof Enum) {
                    values.put(key, ((Enum<?>) value).name());
                } else if (value instanceof byte[]) {
                    values.put(key, (byte[]) value);
                } else if (value instanceof Number) {
                    if (value instanceof Double || value instanceof Float) {
                        values.put(key, ((Number) value).doubleValue());
                    } else {
                        values.put(key, ((Number) value).longValue());
                    }
                } else {
                    values.put(key, value.toString());
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return values;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public <T> T fromCursor(Class<T> type, Cursor cursor) {
        try {
            java.lang.reflect.Constructor<T> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            T model = constructor.newInstance();
            setId(model, cursor.getLong(cursor.getColumnIndexOrThrow(primaryKey)));
            for (Field field : columns) {
                int index = cursor.getColumnIndex(field.getAnnotation(Column.class).name());
                if (index < 0 || cursor.isNull(index)) {
                    continue;
                }
                Class<?> t = field.getType();
                Object value;
                if (Model.class.isAssignableFrom(t)) {
                    TableInfo target = of(t);
                    value = Select.from((Class) t).where(target.primaryKey + "=?", cursor.getLong(index)).fetchSingle();
                } else if (t == String.class) {
                    value = cursor.getString(index);
                } else if (t == boolean.class || t == Boolean.class) {
                    value = cursor.getInt(index) != 0;
                } else if (t == int.class || t == Integer.class) {
                    value = cursor.getInt(index);
                } else if (t == long.class || t == Long.class) {
                    value = cursor.getLong(index);
                } else if (t == short.class || t == Short.class) {
                    value = cursor.getShort(index);
                } else if (t == double.class || t == Double.class) {
                    value = cursor.getDouble(index);
                } else if (t == float.class || t == Float.class) {
                    value = cursor.getFloat(index);
                } else if (t == byte[].class) {
                    value = cursor.getBlob(index);
                } else if (t.isEnum()) {
                    value = Enum.valueOf((Class) t, cursor.getString(index));
                } else {
                    throw new IllegalStateException("Unsupported column type " + t.getName());
                }
                field.set(model, value);
            }
            return model;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
