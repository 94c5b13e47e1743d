/*
 * Shows active downloads in a RecyclerView, each row inflated from item_progress through data
 * binding. onBindViewHolder reads the DownloadItem at the row's position and shows its video name,
 * thumbnail, progress value and status text. Rows have no click handling; the list is held as
 * passed, so progress updates appear only after the owner changes the items and notifies the
 * adapter.
 */
package com.bravolin.downloader.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bravolin.downloader.store.model.DownloadItem;
import com.bravolin.videodownloader.R;

import app.databinding.binding.ItemProgressBinding;

import java.util.ArrayList;

public class ProgressAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Shared with the caller; getItemCount reports its size.
     */
    private ArrayList<DownloadItem> downloads;

    public ProgressAdapter(ArrayList<DownloadItem> downloads) {
        this.downloads = downloads;
    }

    @Override
    public int getItemCount() {
        return downloads.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemProgressBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_progress, parent, false);
        return new ProgressViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DownloadItem download = downloads.get(position);

        // The cast holds because onCreateViewHolder only returns ProgressViewHolder.
        ProgressViewHolder progressViewHolder = (ProgressViewHolder) holder;

        ItemProgressBinding binding = progressViewHolder.binding;
        binding.title.setText(download.getVideo().getName());
        // The progress bar shows this value against its own maximum, so the item's progress must
        // use the same range.
        binding.progressBar.setProgress(download.getProgress());

        binding.status.setText(download.getStatus());

        // Thumbnail is set from the video's URI on every bind.
        binding.thumbnail.setImageURI(download.getVideo().getThumbnail());

    }

    class ProgressViewHolder extends RecyclerView.ViewHolder {

        ItemProgressBinding binding;

        public ProgressViewHolder(ItemProgressBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }


}
