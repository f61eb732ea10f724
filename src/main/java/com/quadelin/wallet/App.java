/*
 * The Application. It records itself in instance during onCreate and builds its AppCore lazily the
 * first time the core is asked for. Companion.getCore reads through instance, so it works only
 * after onCreate has run.
 */
package com.quadelin.wallet;

import android.app.Application;

/**
 * The application. Its core is built once, on first use, and read as App.instance.getCore() or
 * App.Companion.getCore().
 */
public class App extends Application {
    public static App instance;

    public static final Companion Companion = new Companion();

    private AppCore core;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    /**
     * synchronized makes sure concurrent first calls build only one AppCore.
     */
    public synchronized AppCore getCore() {
        if (core == null) {
            core = new AppCore(this);
        }
        return core;
    }

    public static final class Companion {
        private Companion() {
        }

        public AppCore getCore() {
            // Throws NullPointerException if called before onCreate has set instance.
            return instance.getCore();
        }
    }
}
