/*
 * Checks, under Robolectric, how Timber output is split across the planted trees: Logcat,
 * System.out, the log file and the FirebaseCrash tag, each with its own level range. Two helpers
 * read back what the trees wrote: fileLog reads the app's log file, and crashService reads the
 * entries under the FirebaseCrash tag. The tests also pin LogFormatter's labels and the trimming
 * of stack traces on reported errors.
 */
package app.logging;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.util.Log;

import com.bravolin.downloader.ui.home.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import timber.log.Timber;

@RunWith(RobolectricTestRunner.class)
public class LoggingTest {

    /** The live log file, thread names left out: "date LEVEL tag: message" lines. */
    private static String fileLog() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        String log = new String(Files.readAllBytes(FileLogTree.getLogFile(app).toPath()), UTF_8);
        // The regex drops any bracketed group that has a space on each side, so "INFO [main] Tag:
        // msg" becomes "INFO Tag: msg".
        return log.replaceAll(" \\[[^\\]]*\\] ", " ");
    }

    /** The crash-report stand-in's lines: log lines as they are, reports as their messages. */
    private static List<String> crashService(boolean reports) {
        List<String> out = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FirebaseCrash")) {
            // With reports true, only entries that carry a throwable are kept, and their messages
            // are returned; with false, only the plain lines are kept.
            if (reports == (item.throwable != null)) {
                out.add(reports ? item.throwable.getMessage() : item.msg);
            }
        }
        return out;
    }

    @Test
    public void screenViewsEventsAndErrorsReachTheirLogs() throws Exception {
        List<Class<?>> planted = new ArrayList<>();
        for (Timber.Tree tree : Timber.forest()) {
            planted.add(tree.getClass());
        }
        // The order of planting is asserted too, not just which trees exist.
        assertEquals(Arrays.asList(LogcatTree.class, PlainLogTree.class, FileLogTree.class,
                FirebaseLogTree.class, CrashReportTree.class), planted);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.trackEvent("Video", "Download", "clip");
        Timber.e(new IllegalStateException("boom"));

        String log = fileLog();
        // trackScreen writes the screen name at INFO under the BaseTiActivity tag.
        assertTrue(log, log.contains("INFO BaseTiActivity: screen Home"));
        assertTrue(log, log.contains("event Video / Download / clip"));
        assertTrue(crashService(true).contains("boom"));
    }

    @Test
    public void eachTreeKeepsItsLevel() throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // System.out is swapped for a buffer only around the six calls, and it is restored in
        // finally even if one of them throws.
        System.setOut(new PrintStream(printed, true));
        try {
            Timber.v("v-msg");
            Timber.d("d-msg");
            Timber.i("i-msg");
            Timber.tag("Net").w("w-msg");
            Timber.e("e-msg");
            Timber.wtf("a-msg");
        } finally {
            System.setOut(out);
        }
        assertEquals("[WARN] [Net] w-msg", ShadowLog.getLogsForTag("Net").get(0).msg);
        // The console gets ERROR but not WARN, so its threshold lies above WARN.
        assertTrue(printed.toString(), printed.toString().contains("[ERROR] e-msg") && !printed.toString().contains("w-msg"));
        assertEquals(Arrays.asList("[INFO] i-msg", "[WARN] [Net] w-msg", "[ERROR] e-msg", "[ASSERT] a-msg"),
                crashService(false));
        // Only ERROR and ASSERT become reports; INFO and WARN are sent only as lines.
        assertEquals(Arrays.asList("[ERROR] e-msg", "[ASSERT] a-msg"), crashService(true));
        String log = fileLog();
        for (String kept : new String[]{"DEBUG LoggingTest: d-msg", "INFO LoggingTest: i-msg",
                "WARN Net: w-msg", "ERROR LoggingTest: e-msg"}) {
            assertTrue(log, log.contains(kept));
        }
        // The file keeps DEBUG through ERROR: VERBOSE falls below its range and ASSERT above it.
        assertFalse(log, log.contains("v-msg") || log.contains("a-msg"));
    }

    @Test
    public void formatterLabels() {
        assertEquals("[WARN] [Net] slow", LogFormatter.format(Log.WARN, "Net", "slow"));
        assertEquals("[WARN] slow", LogFormatter.format(Log.WARN, null, "slow"));
        String[] labels = {"VERBOSE", "DEBUG", "INFO", "WARN", "ERROR", "ASSERT"};
        for (int i = 0; i < labels.length; i++) {
            // Log.VERBOSE is 2 and Log.ASSERT is 7, so the loop covers each standard priority in
            // order; 9 lies outside them.
            assertEquals("[" + labels[i] + "] ", LogFormatter.priorityLabel(Log.VERBOSE + i));
        }
        assertEquals("[UNKNOWN(9)] ", LogFormatter.priorityLabel(9));
    }

    @Test
    public void reportedStackStartsAtTheCallerOfTheLogger() {
        Timber.e("trace-msg");
        Throwable reported = null;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FirebaseCrash")) {
            if (item.throwable != null) reported = item.throwable;
        }
        assertTrue(reported instanceof TrimmedStackException);
        StackTraceElement top = reported.getStackTrace()[0];
        assertEquals(LoggingTest.class.getName() + ".reportedStackStartsAtTheCallerOfTheLogger",
                top.getClassName() + "." + top.getMethodName());
        // Built outside any logger call, the exception keeps no frames at all.
        assertEquals(0, new TrimmedStackException("no logger").getStackTrace().length);
    }
}
