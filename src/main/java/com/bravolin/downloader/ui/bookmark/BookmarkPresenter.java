/*
 * Supplies the bookmark screen with the repository's bookmark list; the constructor has the
 * application component inject the repository, and getBookmarks passes its list straight through
 * without caching.
 */
package com.bravolin.downloader.ui.bookmark;

import com.bravolin.core.mvp.BasePresenter;
import com.bravolin.downloader.AppApplication;
import com.bravolin.downloader.store.repository.AppRepository;
import com.bravolin.downloader.store.model.Bookmark;

import java.util.ArrayList;

import javax.inject.Inject;

public class BookmarkPresenter extends BasePresenter<BookmarkView> {

    @Inject
    AppRepository repository;

    public BookmarkPresenter() {
        AppApplication.getInstance().getAppComponent().inject(this);
    }

    public ArrayList<Bookmark> getBookmarks() {
        return repository.getBookmarks();
    }
}
