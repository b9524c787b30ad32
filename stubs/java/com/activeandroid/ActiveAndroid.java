/*
 * Stand-in for ActiveAndroid's entry class (com.michaelpardo:activeandroid), which no registry
 * here serves: a small working replacement that keeps one SQLite database for all Model tables.
 */
package com.activeandroid;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Holds the app's model database. initialize must run (from the Application's onCreate) before
 * any Model is saved or queried.
 */
public final class ActiveAndroid {

    private static final String DATABASE_NAME = "Application.db";

    private static Context appContext;
    private static SQLiteOpenHelper helper;

    private ActiveAndroid() {
    }

    /**
     * Opens the model database of the context's application; a later call for the same
     * application keeps it, one for another application (as each Robolectric test has) closes it
     * and opens that application's. Tables are created when a model type is first used.
     */
    public static synchronized void initialize(Context context) {
        Context application = context.getApplicationContext();
        if (helper != null && appContext == application) {
            return;
        }
        if (helper != null) {
            helper.close();
        }
        appContext = application;
        // Version is fixed at 1 and onUpgrade does nothing. ActiveAndroid reads the database name
        // and version from the manifest.
        helper = new SQLiteOpenHelper(application, DATABASE_NAME, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    /**
     * The model database; throws IllegalStateException when initialize has not run.
     */
    public static synchronized SQLiteDatabase getDatabase() {
        if (helper == null) {
            throw new IllegalStateException("ActiveAndroid.initialize(Context) has not been called");
        }
        return helper.getWritableDatabase();
    }
}
