package com.bravolin.core.mvp;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Holds the attached view. Actions sent to the view run on the main thread, and wait there until a
 * view is attached; after destroy they are dropped.
 */
public abstract class BasePresenter<V extends BaseView> {

    public interface ViewAction<V> {
        void call(V view);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<ViewAction<V>> pending = new ArrayList<>();
    private final CompositeSubscription subscriptions = new CompositeSubscription();
    private V view;
    private boolean destroyed;

    public void attachView(V view) {
        this.view = view;
        while (this.view != null && !pending.isEmpty()) {
            pending.remove(0).call(this.view);
        }
    }

    public void detachView() {
        view = null;
    }

    public void destroy() {
        destroyed = true;
        view = null;
        pending.clear();
        subscriptions.unsubscribe();
    }

    /**
     * May be called from any thread.
     */
    public void sendToView(ViewAction<V> action) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            deliver(action);
        } else {
            handler.post(() -> deliver(action));
        }
    }

    private void deliver(ViewAction<V> action) {
        if (destroyed) return;
        if (view == null) {
            pending.add(action);
        } else {
            action.call(view);
        }
    }

    /**
     * The subscription is unsubscribed when the presenter is destroyed.
     */
    public void manageSubscription(Subscription subscription) {
        subscriptions.add(subscription);
    }
}
