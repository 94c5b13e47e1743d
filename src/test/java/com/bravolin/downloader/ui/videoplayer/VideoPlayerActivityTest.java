/*
 * Starts the player with a path and a name in its intent, then checks the toolbar title, the path
 * given to the VideoView, that playback was started, and that a media controller is attached.
 */
package com.bravolin.downloader.ui.videoplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.VideoView;

import androidx.appcompat.widget.Toolbar;

import com.bravolin.videodownloader.R;

import app.ui.FileUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;

/**
 * The player plays the given video with controls, titled with its name.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoPlayerActivityTest {

    @Test
    public void playsThePathWithControlsUnderItsName() {
        // The file is never created; only the path string is passed in and compared.
        String path = new File(FileUtils.getAppDirectory(), "Clip.mp4").getPath();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoPlayerActivity.class)
                .putExtra("video_path", path).putExtra("video_name", "Clip.mp4");
        VideoPlayerActivity player = Robolectric.buildActivity(VideoPlayerActivity.class, intent).setup().get();

        assertEquals("Clip.mp4", ((Toolbar) player.findViewById(R.id.toolbar)).getTitle().toString());
        VideoView video = player.findViewById(R.id.video_view);
        assertEquals(path, shadowOf(video).getVideoPath());
        // START is the state the shadow records once start() has been called on the VideoView.
        assertEquals(ShadowVideoView.START, shadowOf(video).getCurrentVideoState());
        // mMediaController is VideoView's private field, read by reflection; a non-null value
        // means a controller was attached.
        assertNotNull(ReflectionHelpers.getField(video, "mMediaController"));
    }
}
