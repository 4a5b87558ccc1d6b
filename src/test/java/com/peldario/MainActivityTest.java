/*
 * Checks that the main screen shows only the logcat lines of its own process, each coloured by its
 * level, and that the lines can arrive after the screen is up. The test puts the lines in a named
 * pipe at the path in the LOGCAT_BUFFER environment variable. A second thread writes them only
 * after a latch is released, and the test then polls the view until text appears.
 */
package com.peldario;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowProcess;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void showsThisProcessesLinesInTheirLevelsColoursOnceLogcatAnswers() throws Exception {
        // Fixes the pid that Process.myPid() reports. Lines with 4242 in the pid column then count
        // as this process's, and those with 5151 as foreign.
        ShadowProcess.setPid(4242);
        String[] levels = {"V", "D", "I", "W", "E"};
        StringBuilder buffer = new StringBuilder();
        for (String level : levels) {
            // Each level gets one own line and one foreign line, in logcat's columns of date,
            // time, pid, tid, level and tag.
            buffer.append("12-15 10:11:12.131  4242  4250 ").append(level).append(" Tag: line ").append(level).append('\n');
            buffer.append("12-15 10:11:12.131  5151  5160 ").append(level).append(" Other: foreign ").append(level).append('\n');
        }
        // The log buffer is a pipe that gives nothing until the screen is up, as a slow logcat would.
        File log = new File(System.getenv("LOGCAT_BUFFER"));
        Files.deleteIfExists(log.toPath());
        // mkfifo turns the path into a named pipe, so opening it blocks until both a reader and a
        // writer are present. Exit status 0 is required, so the test needs a system that has
        // mkfifo.
        assertEquals(0, new ProcessBuilder("mkfifo", log.getPath()).start().waitFor());
        CountDownLatch screenUp = new CountDownLatch(1);
        Thread logcat = new Thread(() -> {
            try {
                // Waits at most five seconds for the screen before writing. Writing to the pipe
                // blocks until something opens it for reading.
                screenUp.await(5, TimeUnit.SECONDS);
                Files.writeString(log.toPath(), buffer);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        logcat.start();
        try {
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            TextView view = activity.findViewById(R.id.logcat);
            // The writer has not been released yet, so an empty view here proves that setup
            // returned without waiting for log data.
            assertEquals("", view.getText().toString());
            screenUp.countDown();
            TestSupport.await(() -> view.getText().length() > 0);

            Spanned shown = (Spanned) view.getText();
            String text = shown.toString();
            assertFalse(text.contains("foreign"));
            // Listed in the same V, D, I, W, E order as levels, so each colour is matched to its
            // level by index.
            int[] colours = {R.color.defaultVerboseColor, R.color.defaultDebugColor, R.color.defaultInfoColor,
                    R.color.defaultWarningColor, R.color.defaultErrorColor};
            for (int i = 0; i < levels.length; i++) {
                int at = text.indexOf("Tag: line " + levels[i]);
                // Takes the spans covering the first character of each own line. spans[0] must
                // carry that level's colour resource, so the first span found there decides the
                // result.
                ForegroundColorSpan[] spans = shown.getSpans(at, at + 1, ForegroundColorSpan.class);
                assertEquals(levels[i], activity.getResources().getColor(colours[i]), spans[0].getForegroundColor());
            }
        } finally {
            // Released again in finally so the writer does not sit out its five-second wait when
            // setup or an assertion fails. A countDown on a latch already at zero does nothing.
            screenUp.countDown();
            logcat.join();
            Files.delete(log.toPath());
        }
    }
}
