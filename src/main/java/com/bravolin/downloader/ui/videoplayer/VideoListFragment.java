/*
 * Lists the files in the app folder, with an empty-state layout. Unlike the saved-videos page,
 * each refresh rereads the folder through FileUtils: on resume, on becoming visible, and when the
 * adapter reports a change.
 */
package com.bravolin.downloader.ui.videoplayer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bravolin.downloader.adapter.VideoAdapter;
import com.bravolin.videodownloader.R;

import app.databinding.binding.LinearRecyclerToolbarBinding;
import app.ui.FileUtils;

import java.io.File;
import java.util.ArrayList;

/**
 * Lists the files in the download folder.
 */
public class VideoListFragment extends Fragment {
    LinearRecyclerToolbarBinding binding;

    /**
     * The same list instance is given to the adapter and refilled in place, never reassigned.
     */
    private final ArrayList<File> files = new ArrayList<>();
    private VideoAdapter adapter;

    public static VideoListFragment newInstance() {
        return new VideoListFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_video, container, false);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new VideoAdapter(files, v -> refresh());
        binding.recyclerView.setAdapter(adapter);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    /**
     * The pager keeps this page resumed, so a tab switch reloads the folder here.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The binding check skips hints that arrive before the view exists.
        if (isVisibleToUser && binding != null) refresh();
    }

    private void refresh() {
        // Clearing first means files deleted since the last refresh drop out of the list.
        files.clear();
        files.addAll(FileUtils.listAppFiles());
        adapter.notifyDataSetChanged();
        // The empty layout follows the list just loaded.
        binding.noVideoLayout.setVisibility(files.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
