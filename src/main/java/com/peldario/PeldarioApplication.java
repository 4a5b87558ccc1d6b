/*
 * Runs once per process before any activity, so the AEPS module's context is set before
 * AepsTransaction reads preferences through it.
 */
package com.peldario;

import android.app.Application;

import app.aeps.AepsApplication;

/**
 * The app's Application: hands its context to the AEPS module before any screen opens.
 */
public class PeldarioApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        AepsApplication.Companion.init(this);
    }
}
