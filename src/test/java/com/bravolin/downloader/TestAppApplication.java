package com.bravolin.downloader;

import timber.log.Timber;

/**
 * Robolectric uses this instead of AppApplication in tests: each test gets a new application, and
 * the trees planted by the previous one are uprooted first.
 */
public class TestAppApplication extends AppApplication {

    @Override
    public void onCreate() {
        Timber.uprootAll();
        super.onCreate();
    }
}
