/*
 * Lists the saved bookmarks and returns the one tapped to the screen that started it. onCreate
 * binds the layout and builds the list once from the presenter; a tap puts the URL in the
 * "RESULT_URL" extra with RESULT_OK and closes, and back closes with no result.
 */
package com.bravolin.downloader.ui.bookmark;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.ButterKnife;

import com.bravolin.core.mvp.BaseTiActivity;
import com.bravolin.downloader.adapter.BookmarkAdapter;
import com.bravolin.videodownloader.R;

import app.databinding.binding.RecyclerToolbarBinding;

public class BookmarkActivity extends BaseTiActivity<BookmarkPresenter, BookmarkView> implements BookmarkView {

    RecyclerToolbarBinding binding;

    private void setUpList() {

        binding.toolbar.setNavigationOnClickListener(view -> onBackPressed());

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        BookmarkAdapter adapter = new BookmarkAdapter(getP().getBookmarks(), bookmark -> {
            Intent intent = new Intent();
            intent.putExtra("RESULT_URL", bookmark.getUrl());
            setResult(Activity.RESULT_OK, intent);
            finish();
        });
        binding.recyclerView.setAdapter(adapter);

        // The empty message is only ever shown here, since the list is built once per onCreate.
        if (getP().getBookmarks().isEmpty()) {
            binding.emptyText.setVisibility(View.VISIBLE);
        }
        // The event label is the bookmark count as text, e.g. "3" for three bookmarks.
        trackEvent(getString(R.string.app_name), getString(R.string.screen_bookmark), "" + getP().getBookmarks().size());
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must be set before setUpList, which uses its toolbar and list.
        this.binding = DataBindingUtil.setContentView(this, R.layout.activity_bookmark);
        ButterKnife.bind(this);
        setUpList();
    }

    @Override
    public void onResume() {
        // The screen view is recorded on every resume, before the superclass handles it.
        trackScreen(getString(R.string.screen_bookmark));
        super.onResume();
    }

    @Override
    public BookmarkPresenter createPresenter() {
        return new BookmarkPresenter();
    }
}
