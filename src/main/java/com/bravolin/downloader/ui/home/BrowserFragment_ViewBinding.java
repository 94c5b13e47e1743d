/*
 * Connects seven views in a BrowserFragment's layout to the fragment's click methods and later
 * detaches them. The constructor looks up each view by id, keeps it in a field and sets a
 * debouncing listener that calls the matching method; unbind clears the listeners and references,
 * and may be called only once.
 */
package com.bravolin.downloader.ui.home;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravolin.videodownloader.R;

public class BrowserFragment_ViewBinding implements Unbinder {
    /**
     * Non-null only while bound; unbind uses it to detect a second call.
     */
    private BrowserFragment fragment;

    private View facebookButton;
    private View twitterButton;
    private View instagramButton;
    private View dailymotionButton;
    private View vimeoButton;
    private View closeRefreshButton;
    /**
     * Each view is kept in a field only so unbind can remove its listener.
     */
    private View fabButton;

    public BrowserFragment_ViewBinding(BrowserFragment target, View source) {
        fragment = target;

        View view;
        // findRequiredView throws when the id is absent from source; the quoted text names the
        // bound method in that error.
        view = Utils.findRequiredView(source, R.id.btn_facebook, "method 'clickFacebook'");
        facebookButton = view;
        // DebouncingOnClickListener drops a click that arrives before the previous one has been
        // handled, so a quick double tap calls the target method once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickFacebook();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_twitter, "method 'clickTwitter'");
        twitterButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickTwitter();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_instagram, "method 'clickInstagram'");
        instagramButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickInstagram();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_dailymotion, "method 'clickDailymotion'");
        dailymotionButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickDailymotion();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_vimeo, "method 'clickVimeo'");
        vimeoButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickVimeo();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_close_refresh, "method 'clickCloseOrRefresh'");
        closeRefreshButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickCloseOrRefresh();
            }
        });
        view = Utils.findRequiredView(source, R.id.fab, "method 'downloadVideo'");
        fabButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.downloadVideo();
            }
        });
    }

    @Override
    public void unbind() {
        BrowserFragment target = fragment;
        if (target == null) {
            // A second unbind fails fast instead of dereferencing the already cleared view fields.
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing fragment first marks the binding as released before the views are detached.
        fragment = null;

        // Removing each listener drops the views' hold on the fragment through the anonymous
        // listeners, then the field is cleared.
        facebookButton.setOnClickListener(null);
        facebookButton = null;
        twitterButton.setOnClickListener(null);
        twitterButton = null;
        instagramButton.setOnClickListener(null);
        instagramButton = null;
        dailymotionButton.setOnClickListener(null);
        dailymotionButton = null;
        vimeoButton.setOnClickListener(null);
        vimeoButton = null;
        closeRefreshButton.setOnClickListener(null);
        closeRefreshButton = null;
        fabButton.setOnClickListener(null);
        fabButton = null;
    }
}
