/*
 * Part of the stand-in for ActiveAndroid (com.michaelpardo:activeandroid), which no registry here
 * serves: maps a Model subclass to its table, read from @Table and @Column.
 */
package com.activeandroid;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The table of one Model subclass: its name, id column and @Column fields. Column fields may be
 * String, int/Integer or long/Long; other types are rejected when the table is first used.
 */
public final class TableInfo {

    private static final Map<Class<?>, TableInfo> INFOS = new HashMap<>();
    private static final Set<String> CREATED_TABLES = new HashSet<>();
    /** The database CREATED_TABLES refers to; another one starts with no table known. */
    private static SQLiteDatabase createdIn;

    private final Class<? extends Model> type;
    private final String tableName;
    private final String idName;
    private final Map<String, Field> columns = new HashMap<>();

    private TableInfo(Class<? extends Model> type) {
        Table table = type.getAnnotation(Table.class);
        // A Model without @Table is rejected here, whereas ActiveAndroid takes the class's simple
        // name as the table name.
        if (table == null) {
            throw new IllegalArgumentException(type.getName() + " has no @Table");
        }
        this.type = type;
        this.tableName = table.name();
        this.idName = table.id();
        for (Class<?> c = type; c != Model.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                Column column = field.getAnnotation(Column.class);
                if (column == null || Modifier.isStatic(field.getModifiers())) {
                    continue;
                }
                sqlType(field);
                field.setAccessible(true);
                columns.put(column.name(), field);
            }
        }
    }

    /**
     * Returns the table of type, creating it in the model database the first time it is used.
     */
    public static synchronized TableInfo of(Class<? extends Model> type) {
        TableInfo info = INFOS.get(type);
        if (info == null) {
            info = new TableInfo(type);
            INFOS.put(type, info);
        }
        SQLiteDatabase db = ActiveAndroid.getDatabase();
        if (db != createdIn) {
            CREATED_TABLES.clear();
            createdIn = db;
        }
        if (!CREATED_TABLES.contains(info.tableName)) {
            info.createTable(db);
            CREATED_TABLES.add(info.tableName);
        }
        return info;
    }

    public String getTableName() {
        return tableName;
    }

    public String getIdName() {
        return idName;
    }

    private void createTable(SQLiteDatabase db) {
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ")
                .append(tableName).append(" (")
                .append(idName).append(" INTEGER PRIMARY KEY AUTOINCREMENT");
        List<String> names = new ArrayList<>(columns.keySet());
        Collections.sort(names);
        for (String name : names) {
            sql.append(", ").append(name).append(' ').append(sqlType(columns.get(name)));
        }
        db.execSQL(sql.append(')').toString());
    }

    /**
     * The column values of model, without the id.
     */
    ContentValues toValues(Model model) {
        ContentValues values = new ContentValues();
        try {
            for (Map.Entry<String, Field> entry : columns.entrySet()) {
                Object value = entry.getValue().get(model);
                if (value == null) {
                    values.putNull(entry.getKey());
                } else if (value instanceof String) {
                    values.put(entry.getKey(), (String) value);
                } else if (value instanceof Integer) {
                    values.put(entry.getKey(), (Integer) value);
                } else {
                    values.put(entry.getKey(), (Long) value);
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return values;
    }

    /**
     * Builds a model of this table from the cursor's current row; columns the cursor lacks keep
     * the field's default.
     */
    public <T extends Model> T fromCursor(Cursor cursor) {
        try {
            Constructor<? extends Model> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            Model model = constructor.newInstance();
            model.setId(cursor.getLong(cursor.getColumnIndexOrThrow(idName)));
            for (Map.Entry<String, Field> entry : columns.entrySet()) {
                int index = cursor.getColumnIndex(entry.getKey());
                if (index < 0) {
                    continue;
                }
                Field field = entry.getValue();
                Class<?> fieldType = field.getType();
                if (cursor.isNull(index)) {
                    if (!fieldType.isPrimitive()) {
                        field.set(model, null);
                    }
                } else if (fieldType == String.class) {
                    field.set(model, cursor.getString(index));
                } else if (fieldType == int.class || fieldType == Integer.class) {
                    field.set(model, cursor.getInt(index));
                } else {
                    field.set(model, cursor.getLong(index));
                }
            }
            @SuppressWarnings("unchecked")
            T result = (T) model;
            return result;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot build " + type.getName(), e);
        }
    }

    /**
     * Only String and int/long fields map to a column in this stub, so any other field type throws
     * when the table is first used; ActiveAndroid itself also stores types such as boolean, double
     * and float.
     */
    private static String sqlType(Field field) {
        Class<?> t = field.getType();
        if (t == String.class) {
            return "TEXT";
        }
        if (t == int.class || t == Integer.class || t == long.class || t == Long.class) {
            return "INTEGER";
        }
        throw new IllegalArgumentException("Unsupported column type " + t.getName()
                + " of " + field.getDeclaringClass().getName() + "." + field.getName());
    }
}
