/*
 * Sets up process-wide state in onCreate: a static handle to itself, the injection component built
 * on an AppModule of this application, Fresco's image pipeline, five Timber trees, and finally
 * StartupHelper.
 */
package com.bravolin.downloader;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.util.Log;

import com.bravolin.downloader.di.AppComponent;
import com.bravolin.downloader.di.AppModule;
import com.bravolin.downloader.di.DaggerAppComponent;
import com.facebook.drawee.backends.pipeline.Fresco;

import app.logging.CrashReportTree;
import app.logging.FileLogTree;
import app.logging.FirebaseLogTree;
import app.logging.LogcatTree;
import app.logging.PlainLogTree;
import app.ui.StartupHelper;

import timber.log.Timber;

/**
 * Builds the component the presenters inject from, and sets up images and logging.
 */
public class AppApplication extends Application {

    /**
     * Null until onCreate has run.
     */
    private static AppApplication instance;

    private AppComponent appComponent;

    public static AppApplication getInstance() {
        return instance;
    }

    public AppComponent getAppComponent() {
        return appComponent;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Built before any tree is planted, so Timber calls made while building it reach no tree.
        appComponent = DaggerAppComponent.builder().appModule(new AppModule(this)).build();
        Fresco.initialize(this);

        // a debuggable build sends everything to logcat
        boolean debuggable = (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        // LogcatTree gets VERBOSE or DEBUG as its priority by the flag above; FirebaseLogTree is
        // given INFO.
        Timber.plant(new LogcatTree(debuggable ? Log.VERBOSE : Log.DEBUG),
                new PlainLogTree(),
                new FileLogTree(this),
                new FirebaseLogTree(Log.INFO),
                new CrashReportTree());

        // Runs after the trees are planted, so its Timber calls are logged.
        StartupHelper.init(this);
    }
}
