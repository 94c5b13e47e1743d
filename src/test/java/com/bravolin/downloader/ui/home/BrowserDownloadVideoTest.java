/*
 * Each test starts the shared test server, builds MainActivity and finds its BrowserFragment. It
 * then loads a page and clicks the floating button. The video lookup does not finish on the main
 * thread, so waitForDialog polls ShadowDialog's latest dialog until one is showing that holds the
 * expected view id. Helpers click a dialog view and idle the looper so its handlers finish before
 * the next check.
 */
package com.bravolin.downloader.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bravolin.downloader.TestServer;
import com.bravolin.downloader.store.repository.AppRepository;
import com.bravolin.downloader.ui.videoplayer.VideoPlayerActivity;
import com.bravolin.videodownloader.R;
import com.facebook.drawee.view.SimpleDraweeView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * The download button of the browser finds the page's video and offers preview, save and
 * download, or explains why it cannot.
 */
@RunWith(RobolectricTestRunner.class)
public class BrowserDownloadVideoTest {

    private ActivityController<MainActivity> controller;
    private BrowserFragment browser;

    /**
     * Tests call TestServer.start first, so the app already points at the local server when the
     * activity is built.
     */
    private void start() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        for (Object f : controller.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof BrowserFragment) browser = (BrowserFragment) f;
        }
    }

    @After
    public void tearDown() {
        // Unregisters the progress page from EventBus, which outlives the test.
        controller.destroy();
    }

    private void clickFab() {
        // The button takes one click a frame.
        shadowOf(Looper.getMainLooper()).idle();
        browser.getView().findViewById(R.id.fab).performClick();
    }

    private Dialog clickFabAndWait(int id) throws Exception {
        clickFab();
        return waitForDialog(id);
    }

    /**
     * Polls up to 50 times, about five seconds. It needs both a showing dialog and the given id,
     * so a dialog still open from an earlier step, such as the progress dialog, is not taken by
     * mistake. It throws AssertionError naming the id if none appears.
     */
    private static Dialog waitForDialog(int id) throws Exception {
        for (int i = 0; i < 50; i++) {
            Dialog d = ShadowDialog.getLatestDialog();
            if (d.isShowing() && d.findViewById(id) != null) return d;
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        throw new AssertionError("no dialog with " + id);
    }

    /**
     * Idling after the click runs whatever the handler posted, such as a started activity or a
     * dismissal.
     */
    private static void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void videoPageOffersPreviewSaveAndDownload() throws Exception {
        String base = TestServer.start();
        start();
        browser.loadUrl(base + "pages/video.html");

        clickFab();
        // Right after the click the latest dialog is the progress dialog; it must be hidden once
        // the options dialog shows.
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        Dialog options = waitForDialog(R.id.tv_preview);
        assertFalse(progress.isShowing());
        click(options, R.id.tv_preview);
        // Preview starts VideoPlayerActivity with the video address, resolved against the page,
        // and the name as extras.
        Intent player = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(VideoPlayerActivity.class.getName(), player.getComponent().getClassName());
        assertEquals(base + "pages/sample.mp4", player.getStringExtra("video_path"));
        assertEquals("Sample Video.mp4", player.getStringExtra("video_name"));
        click(options, R.id.tv_cancel);
        assertFalse(options.isShowing());

        click(clickFabAndWait(R.id.tv_save), R.id.tv_save);
        Dialog save = ShadowDialog.getLatestDialog();
        assertEquals("Sample Video.mp4", text(save, R.id.tv_name));
        // A duration of 42 seconds is shown as minutes and seconds, "00:42".
        assertEquals("00:42", text(save, R.id.tv_time));
        assertNotNull(((SimpleDraweeView) save.findViewById(R.id.iv_thumbnail)).getController());
        // The banner layout must hold exactly one child view.
        assertEquals(1, ((ViewGroup) save.findViewById(R.id.layout_banner)).getChildCount());
        click(save, R.id.tv_ok);
        assertFalse(save.isShowing());
        // Confirming the save stores the video first in the repository's video list.
        assertEquals("Sample Video.mp4", AppRepository.getInstance(controller.get()).getVideos().get(0).getName());

        click(clickFabAndWait(R.id.tv_download), R.id.tv_download);
        Dialog download = ShadowDialog.getLatestDialog();
        assertEquals("Sample Video.mp4", text(download, R.id.tv_name));
        click(download, R.id.tv_ok);
        assertFalse(download.isShowing());
        DownloadManager dm = (DownloadManager) controller.get().getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(1, shadowOf(dm).getRequestCount());
        // Ends the download's polling thread.
        dm.remove(AppRepository.getInstance(controller.get()).getDownloads().get(0).getDownloadId());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void noPageYoutubeAndPagesWithoutVideoAreExplained() throws Exception {
        String base = TestServer.start();
        start();
        // With no page loaded, the button opens a help dialog; its text is found by walking the
        // whole decor view.
        clickFab();
        assertTrue(hasText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "How to download"));

        browser.loadUrl("https://m.youtube.com/watch?v=abc");
        Dialog youtube = clickFabAndWait(R.id.tv_title);
        assertEquals("Youtube is not supported", text(youtube, R.id.tv_title));
        TextView content = youtube.findViewById(R.id.tv_content);
        shadowOf(Looper.getMainLooper()).idle();
        // The content view is as tall as its text layout, so no line is cut off.
        assertEquals("every line shows", content.getLayout().getHeight(), content.getHeight());

        browser.loadUrl(base + "pages/novideo.html");
        // The YouTube dialog also has tv_title, so it is dismissed first; otherwise waitForDialog
        // would return it at once.
        ShadowDialog.getLatestDialog().dismiss();
        assertEquals("This site is not supported", text(clickFabAndWait(R.id.tv_title), R.id.tv_title));
    }

    /**
     * Depth-first search that stops at the first TextView whose text equals the string exactly.
     */
    private static boolean hasText(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasText(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
