/*
 * Stand-in for ActiveAndroid's Update query (com.michaelpardo:activeandroid), which no registry
 * here serves: part of the small working replacement over Android's SQLite.
 */
package com.activeandroid.query;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.Model;
import com.activeandroid.TableInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Changes columns of the matching rows: new Update(Type.class).set("a = ?", v).where("b = ?",
 * w).execute(). Values always go in as '?' arguments, never into the clause text.
 */
public final class Update {

    private final Class<? extends Model> type;
    private String set;
    private final List<Object> setArguments = new ArrayList<>();
    private final StringBuilder where = new StringBuilder();
    private final List<Object> whereArguments = new ArrayList<>();

    public Update(Class<? extends Model> type) {
        this.type = type;
    }

    /**
     * The assignments, with one '?' per argument, e.g. set("a = ?, b = ?", 1, 2L).
     */
    public Update set(String set, Object... args) {
        this.set = set;
        setArguments.clear();
        setArguments.addAll(Arrays.asList(args));
        return this;
    }

    /**
     * Adds a condition with one '?' per argument; several calls are joined with AND. Without any,
     * every row is updated.
     */
    public Update where(String clause, Object... args) {
        if (where.length() > 0) {
            where.append(" AND ");
        }
        where.append('(').append(clause).append(')');
        whereArguments.addAll(Arrays.asList(args));
        return this;
    }

    /**
     * Runs the update; set must have been called.
     */
    public void execute() {
        TableInfo info = TableInfo.of(type);
        StringBuilder sql = new StringBuilder("UPDATE ").append(info.getTableName())
                .append(" SET ").append(set);
        if (where.length() > 0) {
            sql.append(" WHERE ").append(where);
        }
        List<Object> arguments = new ArrayList<>(setArguments);
        arguments.addAll(whereArguments);
        ActiveAndroid.getDatabase().execSQL(sql.toString(), arguments.toArray());
    }
}
