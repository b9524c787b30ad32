/*
 * Stand-in for ActiveAndroid's From query part (com.michaelpardo:activeandroid), which no registry
 * here serves: part of the small working replacement over Android's SQLite.
 */
package com.activeandroid.query;

import android.database.Cursor;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.Model;
import com.activeandroid.TableInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of one table that match every where clause, in orderBy order. Values always go in as
 * '?' arguments, never into the clause text.
 */
public final class From {

    private final Class<? extends Model> type;
    private final StringBuilder where = new StringBuilder();
    private final List<String> arguments = new ArrayList<>();
    private String orderBy;

    From(Class<? extends Model> type) {
        this.type = type;
    }

    /**
     * Adds a condition with one '?' per argument, e.g. where("awb_num = ?", awb); several calls
     * are joined with AND.
     */
    public From where(String clause, Object... args) {
        if (where.length() > 0) {
            where.append(" AND ");
        }
        where.append('(').append(clause).append(')');
        for (Object arg : args) {
            arguments.add(String.valueOf(arg));
        }
        return this;
    }

    /**
     * Sorts by the given column list, e.g. "primary_id ASC".
     */
    public From orderBy(String orderBy) {
        this.orderBy = orderBy;
        return this;
    }

    /**
     * Runs the query and returns every matching row as a model; an empty list when none match.
     */
    public <T extends Model> List<T> execute() {
        return run(null);
    }

    /**
     * Runs the query and returns the first matching row, or null when none match.
     */
    public <T extends Model> T executeSingle() {
        List<T> rows = run("1");
        return rows.isEmpty() ? null : rows.get(0);
    }

    private <T extends Model> List<T> run(String limit) {
        TableInfo info = TableInfo.of(type);
        StringBuilder sql = new StringBuilder("SELECT * FROM ").append(info.getTableName());
        if (where.length() > 0) {
            sql.append(" WHERE ").append(where);
        }
        if (orderBy != null) {
            sql.append(" ORDER BY ").append(orderBy);
        }
        if (limit != null) {
            sql.append(" LIMIT ").append(limit);
        }
        List<T> rows = new ArrayList<>();
        try (Cursor cursor = ActiveAndroid.getDatabase()
                .rawQuery(sql.toString(), arguments.toArray(new String[0]))) {
            while (cursor.moveToNext()) {
                rows.add(info.<T>fromCursor(cursor));
            }
        }
        return rows;
    }
}
