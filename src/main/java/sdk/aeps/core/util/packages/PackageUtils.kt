/*
 * Asks PackageManager for the package's info with no flags and maps NameNotFoundException to
 * false; any other exception is not caught.
 */
package sdk.aeps.core.util.packages

import android.content.Context
import android.content.pm.PackageManager

object PackageUtils {
    @JvmStatic
    fun isPackageInstalled(context: Context, packageName: String): Boolean = try {
        context.packageManager.getPackageInfo(packageName, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }
}
