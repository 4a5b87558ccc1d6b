/*
 * Checks the GPS provider and reports the answer at once, before any settings screen opens.
 */
package app.aeps.sdk.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.provider.Settings

/**
 * Tells whether GPS is on; when it is off, opens the location settings, whose result comes back
 * under locationSettingsRequestCode.
 */
class GpsChecker(private val context: Context) {
    /**
     * onResult receives false even when the settings screen then opens, so the caller has to wait
     * for the result under locationSettingsRequestCode and check again.
     */
    fun check(onResult: (Boolean) -> Unit) {
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val enabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        onResult(enabled)
        if (!enabled) {
            // The cast requires the context to be an Activity; any other Context throws
            // ClassCastException.
            @Suppress("DEPRECATION")
            (context as Activity).startActivityForResult(
                Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), AepsRequests.locationSettingsRequestCode
            )
        }
    }
}
