package com.bravolin.downloader;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.Field;

import timber.log.Timber;

/**
 * Robolectric uses this instead of AppApplication in tests: each test gets a new application, and
 * what the previous one left in static state (planted trees, screens still on the default event
 * bus) is cleared first.
 */
public class TestAppApplication extends AppApplication {

    @Override
    public void onCreate() {
        Timber.uprootAll();
        try {
            Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }
}
