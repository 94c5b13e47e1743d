/*
 * Supplies the history screen with the repository's history, held as Bookmark items; the
 * constructor has the application component inject the repository, and getHistory passes its list
 * straight through uncached.
 */
package com.bravolin.downloader.ui.history;

import com.bravolin.core.mvp.BasePresenter;
import com.bravolin.downloader.AppApplication;
import com.bravolin.downloader.store.repository.AppRepository;
import com.bravolin.downloader.store.model.Bookmark;

import java.util.ArrayList;

import javax.inject.Inject;

public class HistoryPresenter extends BasePresenter<HistoryView> {
    @Inject
    AppRepository repository;

    public HistoryPresenter() {
        AppApplication.getInstance().getAppComponent().inject(this);
    }

    public ArrayList<Bookmark> getHistory() {
        return repository.getHistory();
    }
}
