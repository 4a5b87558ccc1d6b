/*
 * Holds the capture options as strings and splices them into one PidOptions element, with format
 * and pidVer fixed. Fields default to "", which gives empty attributes.
 */
package app.aeps.sdk.util.xml

/**
 * The capture options sent to the RD service as PidOptions XML.
 */
class CaptureRequestForm {
    var fCount = ""
    var fType = ""
    var iCount = ""
    var posh = ""
    var timeout = ""
    var otp = ""
    var env = ""

    /**
     * Each field goes in exactly as set, so fCount "1" yields fCount="1".
     */
    fun formCaptureRequestXML() =
        "<PidOptions ver=\"1.0\"><Opts fCount=\"$fCount\" fType=\"$fType\" iCount=\"$iCount\" format=\"0\" " +
            "pidVer=\"2.0\" timeout=\"$timeout\" otp=\"$otp\" env=\"$env\" posh=\"$posh\" /></PidOptions>"
}
