/*
 * Runs a JDK HttpServer on a free loopback port before each test and points the downloader.server
 * system property at it. The property's earlier value is restored afterwards. Answers are looked
 * up by page address in the answers map, so each test sets the map before it looks anything up.
 * Lookups call doInBackground directly, so they run synchronously on the test thread.
 */
package com.bravolin.downloader.data.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.bravolin.downloader.store.model.VideoInfo;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * The video info answer of the server as VideoInfoTask reads it; a local server gives each page's
 * answer, or status 500 for an unknown page.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoInfoTaskTest {

    private final Map<String, String> answers = new HashMap<>();
    private HttpServer server;
    private String savedBase;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system choose a free port, and the real port is read back when the
        // property is set; a backlog of 0 takes the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/info", ex -> {
            // Skips the first four characters of the raw query and URL-decodes the rest, so the
            // map key is the page address as the task sent it.
            String answer = answers.get(URLDecoder.decode(ex.getRequestURI().getRawQuery().substring(4), StandardCharsets.UTF_8));
            byte[] body = answer == null ? new byte[0] : answer.getBytes(StandardCharsets.UTF_8);
            // A length of -1 tells the server there is no body, so an unknown page answers 500
            // with nothing in it.
            ex.sendResponseHeaders(answer == null ? 500 : 200, body.length == 0 ? -1 : body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        server.start();
        // Saved here so tearDown can restore the property or clear it, and later tests see no
        // leftover server address.
        savedBase = System.getProperty("downloader.server");
        System.setProperty("downloader.server", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    @After
    public void tearDown() {
        server.stop(0);
        if (savedBase == null) System.clearProperty("downloader.server");
        else System.setProperty("downloader.server", savedBase);
    }

    private VideoInfo lookUp(String page) {
        // Calling doInBackground directly skips AsyncTask scheduling and returns the parsed info,
        // or null, straight to the test.
        return new VideoInfoTask(RuntimeEnvironment.getApplication(), null).doInBackground(page);
    }

    @Test
    public void infoIsReadWithOptionalThumbnailAndDuration() {
        answers.put("http://site/a", "{\"info\": {\"url\": \"http://site/a.mp4\", \"title\": \"My: clip?\", \"ext\": \"mp4\", \"duration\": 65}}");
        answers.put("http://site/b", "{\"info\": {\"url\": \"http://site/b.webm\", \"title\": \"B/c\", \"ext\": \"webm\", \"thumbnail\": \"http://site/b.png\"}}");

        VideoInfo a = lookUp("http://site/a");
        // The colon and question mark are dropped from the title "My: clip?", and the ext value is
        // appended after a dot.
        assertEquals("My clip.mp4", a.getName());
        assertEquals("http://site/a.mp4", a.getUrl());
        // An answer without a thumbnail gives an empty string, and one without a duration gives 0,
        // as b shows below.
        assertEquals("", a.getThumbnail());
        assertEquals(65, a.getDuration());

        VideoInfo b = lookUp("http://site/b");
        // The slash in "B/c" is removed, just as the colon was for the first page.
        assertEquals("Bc.webm", b.getName());
        assertEquals("http://site/b.png", b.getThumbnail());
        assertEquals(0, b.getDuration());
    }

    @Test
    public void serverErrorOrAnswerWithoutUrlGivesNoInfo() {
        answers.put("http://site/c", "{\"info\": {\"title\": \"C\", \"ext\": \"mp4\"}}");
        // The unknown page gets status 500, and page c answers without a url field; both give
        // null.
        assertNull(lookUp("http://site/unknown"));
        assertNull(lookUp("http://site/c"));
        // a server setting without a scheme
        System.setProperty("downloader.server", "127.0.0.1/");
        assertNull(lookUp("http://site/c"));
    }
}
