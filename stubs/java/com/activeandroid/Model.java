/*
 * Stand-in for ActiveAndroid's Model base class (com.michaelpardo:activeandroid), which no
 * registry here serves: a small working replacement that stores a subclass's @Column fields in
 * its @Table over Android's SQLite.
 */
package com.activeandroid;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

/**
 * A row of the subclass's @Table. Subclasses need a no-argument constructor, so query results can
 * be built, and ActiveAndroid.initialize must have run before save.
 */
public abstract class Model {

    private Long id;

    public Model() {
    }

    final void setId(Long id) {
        this.id = id;
    }

    /**
     * Inserts the model as a new row the first time, and updates its row afterwards. A failed
     * insert leaves the id null.
     */
    public final void save() {
        TableInfo info = TableInfo.of(getClass());
        SQLiteDatabase db = ActiveAndroid.getDatabase();
        ContentValues values = info.toValues(this);
        if (id == null) {
            long newId = db.insert(info.getTableName(), null, values);
            // ActiveAndroid's save returns this id. Here save returns nothing.
            id = newId == -1 ? null : newId;
        } else {
            db.update(info.getTableName(), values, info.getIdName() + " = ?",
                    new String[]{String.valueOf(id)});
        }
    }
}
