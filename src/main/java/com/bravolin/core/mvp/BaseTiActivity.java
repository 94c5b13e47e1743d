/*
 * Gives an activity one presenter for its whole life: onCreate builds it through createPresenter
 * and attaches the activity as its view, and onDestroy detaches and destroys it.
 */
package com.bravolin.core.mvp;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import timber.log.Timber;

/**
 * An activity that creates its presenter in onCreate and is its view until onDestroy.
 */
public abstract class BaseTiActivity<P extends BasePresenter<V>, V extends BaseView> extends AppCompatActivity {

    private P presenter;

    public abstract P createPresenter();

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = createPresenter();
        // The unchecked cast needs the subclass to implement V; actions queued on the new
        // presenter run during this call.
        presenter.attachView((V) this);
    }

    @Override
    protected void onDestroy() {
        presenter.detachView();
        // Destroying drops queued actions and unsubscribes managed subscriptions; getPresenter
        // still returns this presenter afterwards.
        presenter.destroy();
        super.onDestroy();
    }

    public P getPresenter() {
        return presenter;
    }

    /**
     * Returns the same presenter as getPresenter.
     */
    public P getP() {
        return presenter;
    }

    /**
     * Only writes an info line through Timber.
     */
    public void trackEvent(String category, String action, String label) {
        Timber.i("event %s / %s / %s", category, action, label);
    }

    public void trackScreen(String name) {
        Timber.i("screen %s", name);
    }
}
