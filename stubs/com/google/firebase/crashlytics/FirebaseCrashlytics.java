package com.google.firebase.crashlytics;

import android.util.Log;

/**
 * Stand-in for Firebase Crashlytics, which no registry here serves: it writes what the app
 * reports to the device log instead of sending it to Firebase.
 */
public class FirebaseCrashlytics {
    public static final String TAG = "Crashlytics";
    public static FirebaseCrashlytics instance;

    /**
     * Needs no initialized FirebaseApp here, unlike the library, whose getInstance throws
     * IllegalStateException when the default app is missing.
     */
    public static synchronized FirebaseCrashlytics getInstance() {
        if (instance == null) {
            instance = new FirebaseCrashlytics();
        }
        return instance;
    }

    public void log(String message) {
        Log.i(TAG, message);
    }

    public void recordException(Throwable throwable) {
        Log.e(TAG, "Non-fatal exception", throwable);
    }
}
