/*
 * Stand-in for ActiveAndroid's Application class (com.michaelpardo:activeandroid), which no
 * registry here serves.
 */
package com.activeandroid.app;

import com.activeandroid.ActiveAndroid;

/**
 * The application class an app names in its manifest so the model database is ready before any
 * screen saves a Model.
 */
public class Application extends android.app.Application {

    @Override
    public void onCreate() {
        super.onCreate();
        ActiveAndroid.initialize(this);
    }
}
