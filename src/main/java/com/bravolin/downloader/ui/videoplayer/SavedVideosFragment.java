/*
 * Shows the saved videos in a vertical list, with an empty-state layout when there are none. The
 * list is fetched from the repository once, in onCreateView, and handed to the adapter. Later
 * refreshes only redraw that same list and toggle the empty state.
 */
package com.bravolin.downloader.ui.videoplayer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bravolin.downloader.adapter.SavedVideoAdapter;
import com.bravolin.downloader.store.model.VideoInfo;
import com.bravolin.downloader.store.repository.AppRepository;
import com.bravolin.videodownloader.R;

import app.databinding.binding.ListBaseBinding;

import java.util.ArrayList;

/**
 * Lists the saved videos: the repository's own list, which the adapter and the browser edit.
 */
public class SavedVideosFragment extends Fragment {
    ListBaseBinding binding;

    private ArrayList<VideoInfo> videos;
    private SavedVideoAdapter adapter;

    public static SavedVideosFragment newInstance() {
        return new SavedVideosFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_online, container, false);
        videos = AppRepository.getInstance(getContext()).getVideos();
        binding.rvVideo.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter calls back after it changes the list, so the empty state updates at once.
        adapter = new SavedVideoAdapter(videos, v -> refresh());
        binding.rvVideo.setAdapter(adapter);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    /**
     * The pager keeps this page resumed, so a tab switch shows videos saved in the browser.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can arrive before onCreateView, while binding and adapter are still null, so
        // binding is checked first.
        if (isVisibleToUser && binding != null) refresh();
    }

    private void refresh() {
        adapter.notifyDataSetChanged();
        // Zero entries show the no-video layout; one or more hide it.
        binding.layoutNoVideo.setVisibility(videos.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
