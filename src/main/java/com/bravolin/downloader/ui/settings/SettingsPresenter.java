/*
 * Passes the settings screen's requests to clear or restore a list of bookmarks straight to the
 * repository.
 */
package com.bravolin.downloader.ui.settings;

import com.bravolin.core.mvp.BasePresenter;
import com.bravolin.downloader.AppApplication;
import com.bravolin.downloader.store.model.Bookmark;
import com.bravolin.downloader.store.repository.AppRepository;

import java.util.ArrayList;

import javax.inject.Inject;

public class SettingsPresenter extends BasePresenter<SettingsView> {

    /**
     * Filled by the constructor's inject call, or set directly through SettingsPresenterInjector;
     * package-private for that reason.
     */
    @Inject
    AppRepository dataManager;

    public SettingsPresenter() {
        AppApplication.getInstance().getAppComponent().inject(this);
    }

    public void clearItems(ArrayList<Bookmark> bookmarks) {
        dataManager.clearItems(bookmarks);
    }

    public void restoreItems(ArrayList<Bookmark> bookmarks) {
        dataManager.restoreItems(bookmarks);
    }
}
