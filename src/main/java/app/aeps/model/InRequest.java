/*
 * Bundles the thirty strings of one request: outlet, amount, aadhaarUid, bankIin, location,
 * mobile, agent and spKey, then capture fields that share names with most of CaptureResponse's,
 * plus tType. The constructor null-checks twenty-eight of them and leaves outletId and agentId
 * nullable. agentId can be filled in later with setAgentId. equals, hashCode and toString all walk
 * the fields in declaration order, so a new field stays covered only if it is added to each of
 * them and to the constructor.
 */
package app.aeps.model;

import kotlin.jvm.internal.Intrinsics;

public final class InRequest {
    /**
     * outletId and agentId are the only fields the constructor lets through as null.
     */
    public String outletId;
    /**
     * Stored exactly as passed; nothing here parses or checks it as a number.
     */
    public String amount;
    public String aadhaarUid;
    public String bankIin;
    public String latitude;
    public String longitude;
    public String mobile;
    /**
     * May start as null and be set after construction through setAgentId, which changes what
     * equals and hashCode return for this object.
     */
    public String agentId;
    public String spKey;
    /**
     * The constructor requires this and every capture field below it to be non-null, but any
     * string, including an empty one, is accepted.
     */
    public String pidDataType;
    public String pidData;
    public String ci;
    public String dc;
    public String dpId;
    public String errCode;
    public String errInfo;
    public String fCount;
    /**
     * tType sits among the capture fields but has no counterpart in CaptureResponse, so it is
     * supplied on its own.
     */
    public String tType;
    public String hmac;
    public String iCount;
    public String mc;
    public String mi;
    public String nmPoints;
    public String pCount;
    public String pType;
    public String qScore;
    public String rdsId;
    public String rdsVer;
    public String sessionKey;
    public String srno;

    /**
     * Some parameter names differ from the field names (aadhaar_uid to aadhaarUid, bankiin to
     * bankIin, sp_key to spKey). The assignments map each argument by position, so swapping two
     * string arguments at a call site goes unnoticed.
     */
    public InRequest(String outletId, String amount, String aadhaar_uid, String bankiin, String latitude, String longitude, String mobile, String agentId, String sp_key, String pidDataType, String pidData, String ci, String dc, String dpId, String errCode, String errInfo, String fCount, String tType, String hmac, String iCount, String mc, String mi, String nmPoints, String pCount, String pType, String qScore, String rdsId, String rdsVer, String sessionKey, String srno) {
        // Every check runs before any field is written, so a null in any checked argument fails
        // the constructor with that parameter's name and leaves no half-filled object. Empty
        // strings pass.
        Intrinsics.checkNotNullParameter(amount, "amount");
        Intrinsics.checkNotNullParameter(aadhaar_uid, "aadhaar_uid");
        Intrinsics.checkNotNullParameter(bankiin, "bankiin");
        Intrinsics.checkNotNullParameter(latitude, "latitude");
        Intrinsics.checkNotNullParameter(longitude, "longitude");
        Intrinsics.checkNotNullParameter(mobile, "mobile");
        Intrinsics.checkNotNullParameter(sp_key, "sp_key");
        Intrinsics.checkNotNullParameter(pidDataType, "pidDataType");
        Intrinsics.checkNotNullParameter(pidData, "pidData");
        Intrinsics.checkNotNullParameter(ci, "ci");
        Intrinsics.checkNotNullParameter(dc, "dc");
        Intrinsics.checkNotNullParameter(dpId, "dpId");
        Intrinsics.checkNotNullParameter(errCode, "errCode");
        Intrinsics.checkNotNullParameter(errInfo, "errInfo");
        Intrinsics.checkNotNullParameter(fCount, "fCount");
        Intrinsics.checkNotNullParameter(tType, "tType");
        Intrinsics.checkNotNullParameter(hmac, "hmac");
        Intrinsics.checkNotNullParameter(iCount, "iCount");
        Intrinsics.checkNotNullParameter(mc, "mc");
        Intrinsics.checkNotNullParameter(mi, "mi");
        Intrinsics.checkNotNullParameter(nmPoints, "nmPoints");
        Intrinsics.checkNotNullParameter(pCount, "pCount");
        Intrinsics.checkNotNullParameter(pType, "pType");
        Intrinsics.checkNotNullParameter(qScore, "qScore");
        Intrinsics.checkNotNullParameter(rdsId, "rdsId");
        Intrinsics.checkNotNullParameter(rdsVer, "rdsVer");
        Intrinsics.checkNotNullParameter(sessionKey, "sessionKey");
        Intrinsics.checkNotNullParameter(srno, "srno");
        // Plain reference copies; the object keeps the caller's strings and does no trimming or
        // formatting.
        this.outletId = outletId;
        this.amount = amount;
        this.aadhaarUid = aadhaar_uid;
        this.bankIin = bankiin;
        this.latitude = latitude;
        this.longitude = longitude;
        this.mobile = mobile;
        this.agentId = agentId;
        this.spKey = sp_key;
        this.pidDataType = pidDataType;
        this.pidData = pidData;
        this.ci = ci;
        this.dc = dc;
        this.dpId = dpId;
        this.errCode = errCode;
        this.errInfo = errInfo;
        this.fCount = fCount;
        this.tType = tType;
        this.hmac = hmac;
        this.iCount = iCount;
        this.mc = mc;
        this.mi = mi;
        this.nmPoints = nmPoints;
        this.pCount = pCount;
        this.pType = pType;
        this.qScore = qScore;
        this.rdsId = rdsId;
        this.rdsVer = rdsVer;
        this.sessionKey = sessionKey;
        this.srno = srno;
    }

    /**
     * The only setter. Because equals and hashCode read agentId, calling it on an instance already
     * held as a key in a hash-based set or map leaves that instance under its old hash.
     */
    public void setAgentId(String agentId) {
        this.agentId = agentId;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o instanceof InRequest) {
            InRequest other = (InRequest) o;
            // Compares all thirty fields with null-safe equality and stops at the first mismatch;
            // two requests built from identical arguments are equal even when both have a null
            // outletId.
            return Intrinsics.areEqual(outletId, other.outletId)
                    && Intrinsics.areEqual(amount, other.amount)
                    && Intrinsics.areEqual(aadhaarUid, other.aadhaarUid)
                    && Intrinsics.areEqual(bankIin, other.bankIin)
                    && Intrinsics.areEqual(latitude, other.latitude)
                    && Intrinsics.areEqual(longitude, other.longitude)
                    && Intrinsics.areEqual(mobile, other.mobile)
                    && Intrinsics.areEqual(agentId, other.agentId)
                    && Intrinsics.areEqual(spKey, other.spKey)
                    && Intrinsics.areEqual(pidDataType, other.pidDataType)
                    && Intrinsics.areEqual(pidData, other.pidData)
                    && Intrinsics.areEqual(ci, other.ci)
                    && Intrinsics.areEqual(dc, other.dc)
                    && Intrinsics.areEqual(dpId, other.dpId)
                    && Intrinsics.areEqual(errCode, other.errCode)
                    && Intrinsics.areEqual(errInfo, other.errInfo)
                    && Intrinsics.areEqual(fCount, other.fCount)
                    && Intrinsics.areEqual(tType, other.tType)
                    && Intrinsics.areEqual(hmac, other.hmac)
                    && Intrinsics.areEqual(iCount, other.iCount)
                    && Intrinsics.areEqual(mc, other.mc)
                    && Intrinsics.areEqual(mi, other.mi)
                    && Intrinsics.areEqual(nmPoints, other.nmPoints)
                    && Intrinsics.areEqual(pCount, other.pCount)
                    && Intrinsics.areEqual(pType, other.pType)
                    && Intrinsics.areEqual(qScore, other.qScore)
                    && Intrinsics.areEqual(rdsId, other.rdsId)
                    && Intrinsics.areEqual(rdsVer, other.rdsVer)
                    && Intrinsics.areEqual(sessionKey, other.sessionKey)
                    && Intrinsics.areEqual(srno, other.srno);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // The same 31-based fold runs over all thirty fields, with null as 0, and int overflow
        // wraps silently. If only srno is non-null, every earlier step stays 0 and the result is
        // srno.hashCode(); for srno "1" that is 49.
        int result = outletId != null ? outletId.hashCode() : 0;
        result = 31 * result + (amount != null ? amount.hashCode() : 0);
        result = 31 * result + (aadhaarUid != null ? aadhaarUid.hashCode() : 0);
        result = 31 * result + (bankIin != null ? bankIin.hashCode() : 0);
        result = 31 * result + (latitude != null ? latitude.hashCode() : 0);
        result = 31 * result + (longitude != null ? longitude.hashCode() : 0);
        result = 31 * result + (mobile != null ? mobile.hashCode() : 0);
        result = 31 * result + (agentId != null ? agentId.hashCode() : 0);
        result = 31 * result + (spKey != null ? spKey.hashCode() : 0);
        result = 31 * result + (pidDataType != null ? pidDataType.hashCode() : 0);
        result = 31 * result + (pidData != null ? pidData.hashCode() : 0);
        result = 31 * result + (ci != null ? ci.hashCode() : 0);
        result = 31 * result + (dc != null ? dc.hashCode() : 0);
        result = 31 * result + (dpId != null ? dpId.hashCode() : 0);
        result = 31 * result + (errCode != null ? errCode.hashCode() : 0);
        result = 31 * result + (errInfo != null ? errInfo.hashCode() : 0);
        result = 31 * result + (fCount != null ? fCount.hashCode() : 0);
        result = 31 * result + (tType != null ? tType.hashCode() : 0);
        result = 31 * result + (hmac != null ? hmac.hashCode() : 0);
        result = 31 * result + (iCount != null ? iCount.hashCode() : 0);
        result = 31 * result + (mc != null ? mc.hashCode() : 0);
        result = 31 * result + (mi != null ? mi.hashCode() : 0);
        result = 31 * result + (nmPoints != null ? nmPoints.hashCode() : 0);
        result = 31 * result + (pCount != null ? pCount.hashCode() : 0);
        result = 31 * result + (pType != null ? pType.hashCode() : 0);
        result = 31 * result + (qScore != null ? qScore.hashCode() : 0);
        result = 31 * result + (rdsId != null ? rdsId.hashCode() : 0);
        result = 31 * result + (rdsVer != null ? rdsVer.hashCode() : 0);
        result = 31 * result + (sessionKey != null ? sessionKey.hashCode() : 0);
        result = 31 * result + (srno != null ? srno.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Labels reuse the constructor's parameter names (outlet_id, aadhaar_uid, bankiin,
        // agent_id, sp_key) for those fields and the field names for the rest. Every field is
        // printed, nulls as null.
        return "InRequest(outlet_id=" + outletId
                + ", amount=" + amount
                + ", aadhaar_uid=" + aadhaarUid
                + ", bankiin=" + bankIin
                + ", latitude=" + latitude
                + ", longitude=" + longitude
                + ", mobile=" + mobile
                + ", agent_id=" + agentId
                + ", sp_key=" + spKey
                + ", pidDataType=" + pidDataType
                + ", pidData=" + pidData
                + ", ci=" + ci
                + ", dc=" + dc
                + ", dpId=" + dpId
                + ", errCode=" + errCode
                + ", errInfo=" + errInfo
                + ", fCount=" + fCount
                + ", tType=" + tType
                + ", hmac=" + hmac
                + ", iCount=" + iCount
                + ", mc=" + mc
                + ", mi=" + mi
                + ", nmPoints=" + nmPoints
                + ", pCount=" + pCount
                + ", pType=" + pType
                + ", qScore=" + qScore
                + ", rdsId=" + rdsId
                + ", rdsVer=" + rdsVer
                + ", sessionKey=" + sessionKey
                + ", srno=" + srno
                + ')';
    }
}
