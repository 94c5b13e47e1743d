/*
 * Builds MainActivity on Robolectric's shadow DownloadManager and finds its ProgressFragment. A
 * posted VideoInfo is turned into a recorded request. Each test then moves that download through
 * its states by changing the shadow request, and polls until the fragment's list, the row views
 * and the stored "downloads" preference in "app_data" catch up.
 */
package com.bravolin.downloader.progress;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bravolin.downloader.TestServer;
import com.bravolin.downloader.store.model.VideoInfo;
import com.bravolin.downloader.ui.home.MainActivity;
import com.bravolin.videodownloader.R;
import com.facebook.drawee.view.SimpleDraweeView;

import app.ui.FileUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDownloadManager;

import java.io.File;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * A posted video is downloaded through the DownloadManager, shown with its progress while it
 * runs, and dropped from the list when it ends.
 */
@RunWith(RobolectricTestRunner.class)
public class ProgressFragmentDownloadTest {

    private ActivityController<MainActivity> controller;
    private ProgressFragment progress;
    private DownloadManager dm;

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Keeps the last ProgressFragment found; if there is none, progress stays null and every
        // test fails on first use.
        for (Object f : controller.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof ProgressFragment) progress = (ProgressFragment) f;
        }
        dm = (DownloadManager) controller.get().getSystemService(Context.DOWNLOAD_SERVICE);
    }

    @After
    public void tearDown() {
        controller.destroy();
    }

    /**
     * Polls up to 50 times, about five seconds in all. The sleep gives background threads time to
     * run, and idleFor runs main-looper work, including delayed posts. The final assertTrue fails
     * the test if the condition never held.
     */
    private static void waitFor(BooleanSupplier done) throws Exception {
        for (int i = 0; i < 50 && !done.getAsBoolean(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue(done.getAsBoolean());
    }

    private ShadowDownloadManager.ShadowRequest request(int row) {
        // Maps a list row to its download through the id the presenter recorded, then to the
        // shadow request the manager kept for that id.
        return shadowOf(shadowOf(dm).getRequest(progress.getPresenter().getDownloads().get(row).getDownloadId()));
    }

    private int rows() {
        return progress.binding.rvProgress.getAdapter().getItemCount();
    }

    private String stored() {
        return controller.get().getSharedPreferences("app_data", Context.MODE_PRIVATE).getString("downloads", null);
    }

    @Test
    public void downloadShowsProgressAndEndsDone() throws Exception {
        assertEquals(View.VISIBLE, progress.binding.layoutNoVideo.getVisibility());
        VideoInfo info = new VideoInfo("Clip.mp4", "http://127.0.0.1:1/clip.mp4", "http://127.0.0.1:1/clip.png", 42);
        EventBus.getDefault().post(info);
        // Delivers the EventBus event and runs the fragment's main-thread work, so the request and
        // the row exist before the checks.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, shadowOf(dm).getRequestCount());
        ShadowDownloadManager.ShadowRequest request = request(0);
        assertEquals(new File(FileUtils.getAppDirectory(), "Clip.mp4").getPath(), request.getDestination().getPath());
        assertEquals(View.GONE, progress.binding.layoutNoVideo.getVisibility());
        assertTrue(stored().contains("Clip.mp4"));
        // Sizes past 2 GiB: 768 MiB of 3 GiB.
        request.setTotalSize(3L << 30);
        // 768 << 20 is 805306368 bytes and 3 << 30 is 3221225472 bytes; the total is above
        // Integer.MAX_VALUE, so the long arithmetic is needed.
        request.setBytesSoFar(768L << 20);
        request.setStatus(DownloadManager.STATUS_RUNNING);
        View row = progress.binding.rvProgress.getChildAt(0);
        TextView status = row.findViewById(R.id.status);
        // Dividing both sizes by 2^20 gives the expected text: 768 of 3072.
        waitFor(() -> "768 MB/3072 MB".equals(status.getText().toString()));
        // 768 / 3072 is a quarter, so the bar reads 25.
        assertEquals(25, ((ProgressBar) row.findViewById(R.id.progress_bar)).getProgress());
        assertEquals("Clip.mp4", ((TextView) row.findViewById(R.id.title)).getText().toString());
        assertNotNull(((SimpleDraweeView) row.findViewById(R.id.thumbnail)).getController());

        request.setStatus(DownloadManager.STATUS_SUCCESSFUL);
        // A successful status drops the row, marks the info downloaded and empties the stored list
        // to "[]".
        waitFor(() -> rows() == 0);
        assertTrue(info.isDownloaded());
        assertEquals("[]", stored());
        assertEquals(View.VISIBLE, progress.binding.layoutNoVideo.getVisibility());

        // Posting the same, now downloaded, info again adds no second request; the count stays at
        // 1.
        EventBus.getDefault().post(info);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, shadowOf(dm).getRequestCount());
    }

    @Test
    public void failedOrVanishedDownloadsAreDropped() throws Exception {
        VideoInfo failed = new VideoInfo("A.mp4", "http://127.0.0.1:1/a.mp4", "", 0);
        VideoInfo vanished = new VideoInfo("B.mp4", "http://127.0.0.1:1/b.mp4", "", 0);
        EventBus.getDefault().post(failed);
        EventBus.getDefault().post(vanished);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, rows());

        // Row 0 fails, and row 1's download is removed from the manager so it can no longer be
        // found; both rows must go.
        request(0).setStatus(DownloadManager.STATUS_FAILED);
        dm.remove(progress.getPresenter().getDownloads().get(1).getDownloadId());
        waitFor(() -> rows() == 0);
        // Neither a failed nor a vanished download counts as downloaded.
        assertFalse(failed.isDownloaded() || vanished.isDownloaded());
        assertEquals("[]", stored());
        assertEquals(View.VISIBLE, progress.binding.layoutNoVideo.getVisibility());
    }
}
