/*
 * Parses the RD service's XML replies with the JDK DOM parser through one helper, root, which
 * returns the document element only when its tag matches the expected one. readDeviceInfo is
 * shared by parseDeviceInfo and parseCaptureResponse, so a capture reply yields the same device
 * fields as a device info reply. Each call builds its own DocumentBuilder, so the parser keeps no
 * state between calls.
 */
package app.aeps.sdk.util.xml

import app.aeps.model.CaptureResponse
import app.aeps.model.DeviceInfo
import org.w3c.dom.Element
import javax.xml.parsers.DocumentBuilderFactory

/**
 * Reads the RD service's answers. An absent attribute reads as "", and XML that is missing,
 * broken or of another kind gives null.
 */
class XmlParser {
    /**
     * xml!! turns null into a NullPointerException, and a parse failure throws SAXException. Both
     * are caught, so null, blank or malformed input and a wrong root tag all return null.
     */
    private fun root(xml: String?, name: String): Element? = try {
        DocumentBuilderFactory.newInstance().newDocumentBuilder()
            .parse(xml!!.trim().byteInputStream()).documentElement.takeIf { it.tagName == name }
    } catch (e: Exception) {
        null
    }

    /**
     * Takes the first descendant with that tag at any depth, not only a direct child; item(0)
     * gives null when there is none, and the cast to Element? keeps that null.
     */
    private fun Element.child(name: String) = getElementsByTagName(name).item(0) as Element?

    /** Returns the RD service's status, such as READY. */
    fun parseRdServiceInfo(xml: String?): String? = root(xml, "RDService")?.getAttribute("status")

    fun parseDeviceInfo(xml: String?): DeviceInfo? = root(xml, "DeviceInfo")?.let { readDeviceInfo(it) }

    /**
     * getAttribute returns "" for a missing attribute, so every field is set to a string, never
     * null.
     */
    private fun readDeviceInfo(element: Element) = DeviceInfo().apply {
        dpId = element.getAttribute("dpId")
        rdsId = element.getAttribute("rdsId")
        rdsVer = element.getAttribute("rdsVer")
        dc = element.getAttribute("dc")
        mi = element.getAttribute("mi")
        mc = element.getAttribute("mc")
        ci = element.getAttribute("ci")
    }

    fun parseCaptureResponse(xml: String?): CaptureResponse? {
        val pidData = root(xml, "PidData") ?: return null
        val response = CaptureResponse()
        val resp = pidData.child("Resp")
        // resp is null when PidData has no Resp element; orEmpty then leaves each of these fields
        // as "".
        response.errCode = resp?.getAttribute("errCode").orEmpty()
        response.errInfo = resp?.getAttribute("errInfo").orEmpty()
        response.fCount = resp?.getAttribute("fCount").orEmpty()
        response.fType = resp?.getAttribute("fType").orEmpty()
        response.iCount = resp?.getAttribute("iCount").orEmpty()
        response.iType = resp?.getAttribute("iType").orEmpty()
        response.pCount = resp?.getAttribute("pCount").orEmpty()
        response.pType = resp?.getAttribute("pType").orEmpty()
        response.nmPoints = resp?.getAttribute("nmPoints").orEmpty()
        response.qScore = resp?.getAttribute("qScore").orEmpty()
        val device = pidData.child("DeviceInfo")
        // Without a DeviceInfo element a blank DeviceInfo is used, and orEmpty below turns any
        // null field into "".
        val info = device?.let { readDeviceInfo(it) } ?: DeviceInfo()
        response.dpId = info.dpId.orEmpty()
        response.rdsId = info.rdsId.orEmpty()
        response.rdsVer = info.rdsVer.orEmpty()
        response.dc = info.dc.orEmpty()
        response.mi = info.mi.orEmpty()
        response.mc = info.mc.orEmpty()
        // srno stays "" unless a Param named srno exists. If several exist, the last one wins,
        // because the loop overwrites.
        response.srno = ""
        // getElementsByTagName searches the whole tree, so Param elements nested anywhere under
        // PidData count.
        val params = pidData.getElementsByTagName("Param")
        for (i in 0 until params.length) {
            val param = params.item(i) as Element
            if (param.getAttribute("name") == "srno") response.srno = param.getAttribute("value")
        }
        val skey = pidData.child("Skey")
        // The session key is the Skey element's text, and ci here comes from the Skey element
        // rather than from DeviceInfo.
        response.sessionKey = skey?.textContent.orEmpty()
        response.ci = skey?.getAttribute("ci").orEmpty()
        response.hmac = pidData.child("Hmac")?.textContent.orEmpty()
        val data = pidData.child("Data")
        response.pidData = data?.textContent.orEmpty()
        response.pidDatatype = data?.getAttribute("type").orEmpty()
        return response
    }
}
