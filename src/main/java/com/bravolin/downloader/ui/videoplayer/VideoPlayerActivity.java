/*
 * Opens a player for one video named by intent extras, with standard playback controls and a
 * toolbar whose back button closes it.
 */
package com.bravolin.downloader.ui.videoplayer;

import android.os.Bundle;
import android.widget.MediaController;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.bravolin.videodownloader.R;

import app.databinding.binding.VideoPlayerBinding;

/**
 * Plays the file path or URL given as "video_path", titled with "video_name".
 */
public class VideoPlayerActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        VideoPlayerBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_video_player);
        binding.toolbar.setTitle(getIntent().getStringExtra("video_name"));
        binding.toolbar.setNavigationOnClickListener(v -> finish());

        MediaController controller = new MediaController(this);
        // Anchoring to the video view places the controls over it.
        controller.setAnchorView(binding.videoView);
        binding.videoView.setMediaController(controller);
        binding.videoView.setVideoPath(getIntent().getStringExtra("video_path"));
        // VideoView starts playback once the media is prepared, so start can follow setVideoPath
        // directly.
        binding.videoView.start();
    }
}
