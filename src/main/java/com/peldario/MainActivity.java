/*
 * Displays this process's own logcat lines in one TextView, each wrapped in an HTML font tag whose
 * color depends on the line's log level. onCreate loads the five level colors before calling
 * readLogcat, because the background thread reads those fields while building the markup. The
 * thread gathers every matching line into one StringBuilder and sets the text once, on the UI
 * thread, after the dump ends. Any exception is sent to the crash reporter instead.
 */
package com.peldario;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.BufferedReader;
import java.io.InputStreamReader;

public class MainActivity extends AppCompatActivity {
    /**
     * The color fields hold ARGB ints from resources; readLogcat turns them into hex for the
     * markup.
     */
    public int debugColor;
    public int errorColor;
    public int infoColor;
    public TextView logcatView;
    public int verboseColor;
    public int warningColor;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_main);
        this.logcatView = findViewById(R.id.logcat);
        this.verboseColor = getResources().getColor(R.color.defaultVerboseColor);
        this.debugColor = getResources().getColor(R.color.defaultDebugColor);
        this.errorColor = getResources().getColor(R.color.defaultErrorColor);
        this.infoColor = getResources().getColor(R.color.defaultInfoColor);
        this.warningColor = getResources().getColor(R.color.defaultWarningColor);
        getResources().getColor(R.color.defaultConsoleColor);
        readLogcat();
    }

    // Shows this process's logcat lines, colored by log level. The log is read off the main thread.
    public final void readLogcat() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    String pid = Integer.toString(android.os.Process.myPid());
                    // "-d" dumps the current buffer and exits, so readLine eventually returns
                    // null. The "threadtime" format puts the pid in the third column and a
                    // one-letter level in the fifth.
                    Process process = Runtime.getRuntime().exec(new String[]{"logcat", "-d", "-v", "threadtime"});
                    BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(process.getInputStream()));
                    StringBuilder sb = new StringBuilder();
                    while (true) {
                        String line = bufferedReader.readLine();
                        if (line == null) {
                            bufferedReader.close();
                            process.destroy();
                            // The finished text is applied on the UI thread, since views may not
                            // be touched from this worker thread.
                            runOnUiThread(() -> MainActivity.this.logcatView.setText(Html.fromHtml(sb.toString())));
                            return;
                        }
                        // Splitting on runs of spaces keeps the columns aligned; a buffer header
                        // such as "--------- beginning of main" gives only four columns and is
                        // dropped by the length check.
                        String[] columns = line.split(" +");
                        if (columns.length > 4 && columns[2].equals(pid)) {
                            int color = MainActivity.this.verboseColor;
                            String level = columns[4];
                            // V, F and any other level keep the verbose color.
                            if (level.equals("I")) {
                                color = MainActivity.this.infoColor;
                            } else if (level.equals("E")) {
                                color = MainActivity.this.errorColor;
                            } else if (level.equals("D")) {
                                color = MainActivity.this.debugColor;
                            } else if (level.equals("W")) {
                                color = MainActivity.this.warningColor;
                            }
                            // toHexString of an opaque red 0xFFFF0000 gives ffff0000, uppercased
                            // FFFF0000, and substring(2) drops the alpha to leave FF0000.
                            // htmlEncode escapes the line so its angle brackets and ampersands
                            // print as text, and the double break leaves a blank line between
                            // entries.
                            sb.append("<font color=\"#" + Integer.toHexString(color).toUpperCase().substring(2) + "\">" + TextUtils.htmlEncode(line) + "</font><br><br>");
                        }
                    }
                } catch (Exception e) {
                    // On failure nothing is shown; the tag Logcat and the exception are recorded.
                    FirebaseCrashlytics.getInstance().log("Logcat");
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            }
        }).start();
    }
}
