/*
 * Gives a fragment one presenter from onCreate to onDestroy, and keeps its host activity from
 * onAttach. The presenter outlives each onCreateView/onDestroyView pair, so it stays attached
 * while the fragment's views are rebuilt.
 */
package com.bravolin.core.mvp;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import timber.log.Timber;

/**
 * A fragment that creates its presenter in onCreate and is its view until onDestroy.
 */
public abstract class BaseTiFragment<P extends BasePresenter<V>, V extends BaseView> extends Fragment {

    /**
     * The host activity, set in onAttach.
     */
    protected AppCompatActivity activity;

    private P presenter;

    public abstract P providePresenter();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException unless the host is an AppCompatActivity.
        activity = (AppCompatActivity) context;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before onCreateView, so subclasses can use getPresenter while building views.
        presenter = providePresenter();
        presenter.attachView((V) this);
    }

    @Override
    public void onDestroy() {
        presenter.detachView();
        // Queued view actions are dropped and managed subscriptions unsubscribed here.
        presenter.destroy();
        super.onDestroy();
    }

    public P getPresenter() {
        return presenter;
    }

    public void trackEvent(String category, String action, String label) {
        Timber.i("event %s / %s / %s", category, action, label);
    }
}
