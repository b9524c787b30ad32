/*
 * Stand-in for ActiveAndroid's Select query (com.michaelpardo:activeandroid), which no registry
 * here serves: part of the small working replacement over Android's SQLite.
 */
package com.activeandroid.query;

import com.activeandroid.Model;

/**
 * Starts a query for whole rows: new Select().from(Type.class).where(...).execute().
 */
public final class Select {

    public Select() {
    }

    /**
     * Queries the table of type.
     */
    public From from(Class<? extends Model> type) {
        return new From(type);
    }
}
