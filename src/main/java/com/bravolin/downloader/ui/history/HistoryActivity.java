/*
 * Lists the browsing history and returns the entry tapped to the screen that started it. onCreate
 * binds the layout and builds the list once from the presenter; a tap puts the URL in the
 * "RESULT_URL" extra with RESULT_OK and closes, and back closes with no result.
 */
package com.bravolin.downloader.ui.history;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.ButterKnife;

import com.bravolin.core.mvp.BaseTiActivity;
import com.bravolin.downloader.adapter.HistoryAdapter;
import com.bravolin.videodownloader.R;

import app.databinding.binding.RecyclerToolbarContentBinding;

public class HistoryActivity extends BaseTiActivity<HistoryPresenter,HistoryView> implements HistoryView {

    RecyclerToolbarContentBinding binding;


    private void setUpList() {
        binding.toolbar.setNavigationOnClickListener(view -> onBackPressed());

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        HistoryAdapter adapter = new HistoryAdapter(getP().getHistory(), item -> {
            Intent intent = new Intent();
            intent.putExtra("RESULT_URL", item.getUrl());
            setResult(Activity.RESULT_OK, intent);
            finish();
        });
        binding.recyclerView.setAdapter(adapter);

        // The empty message is only ever shown here, since the list is built once per onCreate.
        if (getP().getHistory().isEmpty()) {
            binding.emptyText.setVisibility(View.VISIBLE);
        }
        // The event label is the history size as text, e.g. "12" for twelve entries.
        trackEvent(getString(R.string.app_name), getString(R.string.screen_history), "" + getP().getHistory().size());
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must be set before setUpList, which uses its toolbar and list.
        this.binding = DataBindingUtil.setContentView(this,R.layout.activity_history);
        ButterKnife.bind(this);
        setUpList();
    }

    @Override
    public void onResume() {
        // The screen view is recorded on every resume, before the superclass handles it.
        trackScreen(getString(R.string.screen_history));
        super.onResume();
    }

    @Override
    public HistoryPresenter createPresenter() {
        return new HistoryPresenter();
    }
}
