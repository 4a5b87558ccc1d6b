/*
 * Holds one reply with six string fields and an untyped data payload, with equality, hashing and
 * printing over all seven. AepsApplication keeps the latest one through setAepsResponse and
 * returns it from getAepsResponse.
 */
package app.aeps.model;

import kotlin.jvm.internal.Intrinsics;

public final class ProcessAepsResponse {
    public String statusCode;
    public String status;
    /**
     * Declared as Object, so callers must cast what getData returns. equals, hashCode and toString
     * on this response defer to whatever runtime type data holds.
     */
    public Object data;
    public String timestamp;
    public String ipayUuid;
    public String orderid;
    public String environment;

    public Object getData() {
        return data;
    }

    public String getStatus() {
        return status;
    }

    public String getStatusCode() {
        return statusCode;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o instanceof ProcessAepsResponse) {
            ProcessAepsResponse other = (ProcessAepsResponse) o;
            return Intrinsics.areEqual(statusCode, other.statusCode)
                    && Intrinsics.areEqual(status, other.status)
                    && Intrinsics.areEqual(data, other.data)
                    && Intrinsics.areEqual(timestamp, other.timestamp)
                    && Intrinsics.areEqual(ipayUuid, other.ipayUuid)
                    && Intrinsics.areEqual(orderid, other.orderid)
                    && Intrinsics.areEqual(environment, other.environment);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        int result = statusCode != null ? statusCode.hashCode() : 0;
        result = 31 * result + (status != null ? status.hashCode() : 0);
        // data contributes its own hashCode, or 0 when null, so changing a mutable payload after
        // the response is placed in a hash-based collection changes this value.
        result = 31 * result + (data != null ? data.hashCode() : 0);
        result = 31 * result + (timestamp != null ? timestamp.hashCode() : 0);
        result = 31 * result + (ipayUuid != null ? ipayUuid.hashCode() : 0);
        result = 31 * result + (orderid != null ? orderid.hashCode() : 0);
        result = 31 * result + (environment != null ? environment.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Uses the labels statuscode and ipay_uuid rather than the field names, and prints data
        // through its own toString.
        return "ProcessAepsResponse(statuscode=" + statusCode
                + ", status=" + status
                + ", data=" + data
                + ", timestamp=" + timestamp
                + ", ipay_uuid=" + ipayUuid
                + ", orderid=" + orderid
                + ", environment=" + environment
                + ')';
    }
}
