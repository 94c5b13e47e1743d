/*
 * Robolectric tests of the two video list pages in the main activity: files in the app directory,
 * and saved video links stored in prefs. Files or saved entries are written before fragment()
 * builds the activity and returns the page, and tearDown destroys that activity. Rows are reached
 * through RecyclerView view holders after idling. pick opens a row's popup menu and clicks an
 * item, and rename fills the dialog's text field and confirms. Results are checked on disk, in
 * started intents, and in the "videos" JSON in prefs.
 */
package com.bravolin.downloader.ui.videoplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.bravolin.downloader.TestServer;
import com.bravolin.downloader.adapter.SavedVideoAdapter;
import com.bravolin.downloader.adapter.VideoAdapter;
import com.bravolin.downloader.store.model.VideoInfo;
import com.bravolin.downloader.store.repository.AppRepository;
import com.bravolin.downloader.ui.home.MainActivity;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.databinding.binding.ItemVideoBinding;
import app.databinding.binding.ItemVideoSavedBinding;
import app.ui.FileUtils;

@RunWith(RobolectricTestRunner.class)
public class VideoListFragmentsTest {

    /**
     * Set by fragment() and taken down in tearDown.
     */
    private ActivityController<MainActivity> controller;

    @After
    public void tearDown() {
        // ProgressFragment stays on the EventBus until destroyed.
        if (controller != null) controller.pause().stop().destroy();
    }

    @Test
    public void downloadedVideosListShareRenamePlayAndDelete() throws Exception {
        // 2048 bytes is shown as "2 KB", since 2048 / 1024 = 2.
        File clip = file("clip.mp4", 2048);
        VideoListFragment f = fragment(VideoListFragment.class);
        assertEquals("clip.mp4", fileRow(f, 0).title.getText().toString());
        assertEquals("2 KB", fileRow(f, 0).size.getText().toString());
        // With one file listed, the empty-state layout is hidden.
        assertEquals(View.GONE, f.binding.noVideoLayout.getVisibility());

        pick(fileRow(f, 0).moreButton, "Share");
        Intent share = next().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Uri.fromFile(clip), share.getParcelableExtra(Intent.EXTRA_STREAM));

        pick(fileRow(f, 0).moreButton, "Rename");
        // The dialog shows the name without its extension; typing "movie" keeps .mp4, so the file
        // becomes movie.mp4 and clip.mp4 is gone.
        rename("clip", "movie");
        File movie = new File(FileUtils.getAppDirectory(), "movie.mp4");
        assertTrue(movie.exists() && !clip.exists());
        assertEquals("movie.mp4", fileRow(f, 0).title.getText().toString());

        // Clicking the row plays the file by its path.
        fileRow(f, 0).getRoot().performClick();
        assertPlayer(movie.getPath());

        // Delete needs no extra confirmation: the file is gone, the list is empty and the
        // empty-state shows.
        pick(fileRow(f, 0).moreButton, "Delete");
        assertFalse(movie.exists());
        assertEquals(0, f.binding.recyclerView.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, f.binding.noVideoLayout.getVisibility());
    }

    @Test
    public void renameRefusesABlankOrTakenNameAndDeleteOfAMissingFileDropsTheRow() throws Exception {
        // The four files include a name with a space, one with no extension and one with an
        // apostrophe.
        File a = file("a clip.mp4", 10);
        File b = file("b.mp4", 20);
        file("notes", 5);
        file("Tom's trip.mp4", 5);
        VideoListFragment f = fragment(VideoListFragment.class);
        pick(fileRow(f, "notes").moreButton, "Rename");
        // For a name with no extension the field shows the whole name, and the new name also has
        // none.
        rename("notes", "memo");
        assertTrue(new File(FileUtils.getAppDirectory(), "memo").exists());
        pick(fileRow(f, "Tom's trip.mp4").moreButton, "Rename");
        // The apostrophe name is shown without .mp4 and renamed to trip.mp4.
        rename("Tom's trip", "trip");
        assertTrue(new File(FileUtils.getAppDirectory(), "trip.mp4").exists());
        pick(fileRow(f, a.getName()).moreButton, "Rename");
        // A name of only spaces is refused with a toast.
        rename("a clip", "   ");
        assertEquals("Invalid file name", ShadowToast.getTextOfLatestToast());
        pick(fileRow(f, a.getName()).moreButton, "Rename");
        // "b" would become b.mp4, which already exists, so it is refused: a stays and b keeps its
        // 20 bytes.
        rename("a clip", "b");
        assertEquals("A file with this name already exists", ShadowToast.getTextOfLatestToast());
        assertTrue(a.exists());
        assertEquals(20, b.length());

        // The file is removed outside the app first; deleting its row still drops it, so the 4
        // rows (b, memo, trip.mp4 and a) become 3.
        assertTrue(a.delete());
        pick(fileRow(f, a.getName()).moreButton, "Delete");
        assertEquals(3, f.binding.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void savedVideosListShareDownloadRenameRefusingABlankNamePlayAndDeletePersist() throws Exception {
        String url = TestServer.start() + "media/sample.mp4";
        AppRepository repository = AppRepository.getInstance(RuntimeEnvironment.getApplication());
        repository.saveVideos(new ArrayList<>(Arrays.asList(
                new VideoInfo("Sample Video.mp4", url, "", 3725), new VideoInfo("Other", url + "?2", "", 0))));
        SavedVideosFragment f = fragment(SavedVideosFragment.class);
        assertEquals("Sample Video.mp4", savedRow(f, 0).title.getText().toString());
        assertEquals("1:02:05", savedRow(f, 0).duration.getText().toString());
        assertEquals(View.GONE, savedRow(f, 1).duration.getVisibility());
        assertEquals(View.GONE, f.binding.layoutNoVideo.getVisibility());

        pick(savedRow(f, 0).moreButton, "Share");
        Intent share = next().getParcelableExtra(Intent.EXTRA_INTENT);
        // A saved entry shares its URL as text, not a file.
        assertEquals(url, share.getStringExtra(Intent.EXTRA_TEXT));

        pick(savedRow(f, 0).moreButton, "Download");
        DownloadManager dm = (DownloadManager) controller.get().getSystemService(Context.DOWNLOAD_SERVICE);
        // One download request is made, and its id is recorded in the repository's downloads; the
        // request URI is the saved URL.
        assertEquals(1, shadowOf(dm).getRequestCount());
        DownloadManager.Request request = shadowOf(dm).getRequest(repository.getDownloads().get(0).getDownloadId());
        assertEquals(Uri.parse(url), shadowOf(request).getUri());
        // Ends the progress page's polling thread.
        shadowOf(request).setStatus(DownloadManager.STATUS_FAILED);

        pick(savedRow(f, 0).moreButton, "Rename");
        // A single space is refused the same way as an empty name.
        rename("Sample Video", " ");
        assertEquals("Invalid file name", ShadowToast.getTextOfLatestToast());
        pick(savedRow(f, 0).moreButton, "Rename");
        rename("Sample Video", "Trip");
        // "Trip" gets .mp4 back as Trip.mp4, both on screen and in prefs; "Other" had no
        // extension, so it becomes plain "Memo".
        assertEquals("Trip.mp4", savedRow(f, 0).title.getText().toString());
        assertEquals("Trip.mp4", stored()[0].getName());
        pick(savedRow(f, 1).moreButton, "Rename");
        rename("Other", "Memo");
        assertEquals("Memo", stored()[1].getName());

        savedRow(f, 0).getRoot().performClick();
        // Clicking a saved row plays its URL rather than a file path.
        assertPlayer(url);

        pick(savedRow(f, 0).moreButton, "Delete");
        // Deleting at index 0 twice works because the second entry moves up after the first
        // delete, so both are removed from the list and from prefs.
        pick(savedRow(f, 0).moreButton, "Delete");
        assertEquals(View.VISIBLE, f.binding.layoutNoVideo.getVisibility());
        assertEquals(0, stored().length);
    }

    private static File file(String name, int size) throws Exception {
        File dir = FileUtils.getAppDirectory();
        // The app directory may not exist yet in a fresh test run, so it is created first.
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Only the length matters, so the file is written as that many zero bytes.
            out.write(new byte[size]);
        }
        return file;
    }

    private <T extends Fragment> T fragment(Class<T> type) throws Exception {
        TestServer.start();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        for (Fragment f : controller.get().getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError(type.getName());
    }

    private Intent next() {
        return shadowOf(controller.get()).getNextStartedActivity();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    private ItemVideoBinding fileRow(VideoListFragment f, int i) {
        idle();
        // Idling first lets the list re-lay out after a change, so the holder at that position is
        // bound to current data.
        return ((VideoAdapter.VideoViewHolder) f.binding.recyclerView.findViewHolderForAdapterPosition(i)).binding;
    }

    private ItemVideoBinding fileRow(VideoListFragment f, String name) {
        // No upper bound: the loop relies on a row with that title being laid out.
        for (int i = 0; ; i++) {
            if (name.equals(fileRow(f, i).title.getText().toString())) return fileRow(f, i);
        }
    }

    private ItemVideoSavedBinding savedRow(SavedVideosFragment f, int i) {
        idle();
        return ((SavedVideoAdapter.SavedVideoViewHolder) f.binding.rvVideo.findViewHolderForAdapterPosition(i)).binding;
    }

    /** Opens the row's popup menu and picks the item with the title. */
    private void pick(View more, String title) {
        more.performClick();
        // The popup opens as its own window; the newest one is last in the window manager's list,
        // and its ListView holds the menu items.
        List<View> views = ((ShadowWindowManagerImpl) Shadow.extract(controller.get().getWindowManager())).getViews();
        ListView list = find(views.get(views.size() - 1), ListView.class);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (title.equals(((MenuItem) list.getAdapter().getItem(i)).getTitle().toString())) {
                // Every item whose title matches is clicked, by position.
                list.performItemClick(null, i, i);
            }
        }
        idle();
    }

    private static <T extends View> T find(View view, Class<T> type) {
        // Depth-first search that returns the first view of the type, or null.
        if (type.isInstance(view)) return type.cast(view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }

    private static void rename(String shown, String typed) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        EditText name = find(dialog.getWindow().getDecorView(), EditText.class);
        // Checks the prefilled name before replacing it with the typed text.
        assertEquals(shown, name.getText().toString());
        name.setText(typed);
        // The positive button confirms, and idling then runs the rename's posted effects.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    private void assertPlayer(String path) {
        Intent play = next();
        assertEquals(VideoPlayerActivity.class.getName(), play.getComponent().getClassName());
        // The player intent carries the path or URL under "video_path".
        assertEquals(path, play.getStringExtra("video_path"));
    }

    /** The saved list as a restarted app reads it: the stored prefs text. */
    private static VideoInfo[] stored() {
        // The "videos" key holds the saved list as a JSON array.
        String json = RuntimeEnvironment.getApplication().getSharedPreferences("app_data", Context.MODE_PRIVATE)
                .getString("videos", null);
        return new Gson().fromJson(json, VideoInfo[].class);
    }
}
