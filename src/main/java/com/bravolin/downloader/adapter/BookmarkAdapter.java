/*
 * Shows a list of Bookmark entries in a RecyclerView, each row inflated from item_bookmark through
 * data binding. onCreateViewHolder wraps the binding in a BookmarkViewHolder, and onBindViewHolder
 * reads the entry at the row's position from the shared list, fills the title and URL, and sends a
 * row tap to the listener. The list is kept as passed, so its owner must notify the adapter after
 * changing it.
 */
package com.bravolin.downloader.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bravolin.downloader.listener.ItemClickListener;
import com.bravolin.downloader.store.model.Bookmark;
import com.bravolin.videodownloader.R;

import app.databinding.binding.BookmarkItemBaseBinding;

import java.util.ArrayList;

public class BookmarkAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Same list object the caller passed in; its size is the row count reported by getItemCount.
     */
    private ArrayList<Bookmark> bookmarks;
    private ItemClickListener<Bookmark> listener;

    public BookmarkAdapter(ArrayList<Bookmark> bookmarks, ItemClickListener<Bookmark> listener) {
        this.bookmarks = bookmarks;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BookmarkItemBaseBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_bookmark, parent, false);
        return new BookmarkViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return bookmarks.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Bookmark bookmark = bookmarks.get(position);

        // The cast holds because onCreateViewHolder only ever creates BookmarkViewHolder
        // instances.
        BookmarkViewHolder bookmarkViewHolder = (BookmarkViewHolder) holder;
        BookmarkItemBaseBinding binding = bookmarkViewHolder.binding;

        binding.title.setText(bookmark.getTitle());
        binding.url.setText(bookmark.getUrl());

        // The lambda captures this bookmark, so a tap reports the entry bound here; a later rebind
        // of the recycled row replaces the handler.
        binding.getRoot().setOnClickListener(v -> listener.onItemClick(bookmark));

    }

    class BookmarkViewHolder extends RecyclerView.ViewHolder {

        /**
         * Kept so binding can reach the title and url views without a view lookup.
         */
        BookmarkItemBaseBinding binding;

        public BookmarkViewHolder(BookmarkItemBaseBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
