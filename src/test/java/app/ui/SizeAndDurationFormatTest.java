/*
 * Pins the text formats for video durations and file sizes.
 */
package app.ui;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class SizeAndDurationFormatTest {

    @Test
    public void durationsShowHoursOnlyWhenThereAreAny() {
        // 3725000 ms is 3725 s, which is 1 h 2 min 5 s. 3599999 ms drops its leftover 999 ms and
        // shows 59:59.
        assertEquals("1:02:05", DurationFormatter.formatDuration(3725000));
        assertEquals("01:05", DurationFormatter.formatDuration(65000));
        assertEquals("59:59", DurationFormatter.formatDuration(3599999));
        assertEquals("00:00", DurationFormatter.formatDuration(0));
        assertEquals("12:00:00", DurationFormatter.formatDuration(12 * 3600000));
    }

    @Test
    public void sizesStepUpAboveEachLimit() {
        assertEquals("0 B", FileUtils.formatSize(0));
        // Exactly 1024 stays in the lower unit, 1536 shows as 1.5 KB, and 2048.333 MB shows with
        // two decimals.
        assertEquals("1024 B", FileUtils.formatSize(1024));
        assertEquals("1.5 KB", FileUtils.formatSize(1536));
        assertEquals("1024 KB", FileUtils.formatSize(1024 * 1024));
        assertEquals("1.5 MB", FileUtils.formatSize(1.5 * 1024 * 1024));
        assertEquals("2048.33 MB", FileUtils.formatSize(2048.333 * 1024 * 1024));
    }
}
