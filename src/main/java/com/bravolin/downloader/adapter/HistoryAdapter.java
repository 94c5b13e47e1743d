/*
 * Shows history entries, stored as Bookmark objects, in a RecyclerView whose rows are inflated
 * from item_history through data binding. onCreateViewHolder wraps each binding in a
 * HistoryViewHolder, and onBindViewHolder takes the entry at the row's position from the shared
 * list, shows its title and URL, and passes a row tap to the listener. The list is held as given,
 * so the caller must notify the adapter after any change to it.
 */
package com.bravolin.downloader.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bravolin.downloader.listener.ItemClickListener;
import com.bravolin.downloader.store.model.Bookmark;
import com.bravolin.videodownloader.R;

import app.databinding.binding.HistoryItemBaseBinding;

import java.util.ArrayList;

public class HistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Caller-owned list of history entries; getItemCount returns its size.
     */
    private ArrayList<Bookmark> histories;
    private ItemClickListener<Bookmark> listener;

    public HistoryAdapter(ArrayList<Bookmark> histories, ItemClickListener<Bookmark> listener) {
        this.histories = histories;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        HistoryItemBaseBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_history, parent, false);
        return new HistoryViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return histories.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Bookmark bookmark = histories.get(position);

        // Safe cast only because onCreateViewHolder builds nothing but HistoryViewHolder.
        HistoryViewHolder historyViewHolder = (HistoryViewHolder) holder;
        HistoryItemBaseBinding binding = historyViewHolder.binding;

        binding.title.setText(bookmark.getTitle());
        binding.url.setText(bookmark.getUrl());

        // Each bind installs a fresh handler capturing this entry, so recycled rows report the
        // item currently shown.
        binding.getRoot().setOnClickListener(v -> listener.onItemClick(bookmark));

    }

    class HistoryViewHolder extends RecyclerView.ViewHolder {

        /**
         * Holds the inflated binding so onBindViewHolder can reach the title and url views
         * directly.
         */
        HistoryItemBaseBinding binding;

        public HistoryViewHolder(HistoryItemBaseBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
