/*
 * Checks that SuggestionTask fetches a suggestion address from the local test server and hands the
 * decoded entries to its listener. It also checks that an error answer, a page that is not
 * suggestion data, and text that is not a URL each give a null result and leave the listener's
 * list empty.
 */
package com.bravolin.downloader.data.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.bravolin.downloader.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.ui.UrlUtils;

@RunWith(RobolectricTestRunner.class)
public class SuggestionTaskTest {

    private final List<String> got = new ArrayList<>();

    /**
     * Waits up to ten seconds for the background result, then idles the main looper so a callback
     * posted to the main thread has already filled got before the test reads it.
     */
    private List<String> run(String url) throws Exception {
        List<String> result = new SuggestionTask(got::addAll).execute(url).get(10, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        return result;
    }

    @Test
    public void suggestionsAreTheFirstEntriesDecoded() throws Exception {
        TestServer.start();
        run(UrlUtils.suggestionUrl("cats"));
        assertEquals(Arrays.asList("cats", "funny cats", "cats & dogs"), got);
    }

    @Test
    public void serverErrorsAndBadDataDeliverNothing() throws Exception {
        String base = TestServer.start();
        assertNull(run(base + "info?url=none"));
        assertNull(run(base + "pages/video.html"));
        assertNull(run("no url"));
        assertTrue(got.isEmpty());
    }
}
