/*
 * @JvmStatic lets Java read the code as a static getter; the value differs from the 2001 to 2004
 * codes in AepsRequests.
 */
package sdk.aeps.core.util.constants

object RequestCodes {
    @JvmStatic
    val scanFingerPrintRequestCode = 1001
}
