/*
 * Carries the fields of one capture result as plain strings, all public and all null until
 * assigned. It overrides neither equals nor hashCode, so two captures compare by identity. Only
 * pidDatatype has a setter; the other fields are written directly.
 */
package app.aeps.model;

public class CaptureResponse {

    public String pidDatatype;
    public String pidData;
    public String errCode;
    public String errInfo;
    public String fCount;
    public String fType;
    public String iCount;
    public String iType;
    public String pCount;
    public String pType;
    public String nmPoints;
    public String qScore;
    public String dpId;
    public String rdsId;
    public String rdsVer;
    public String dc;
    public String mi;
    public String mc;
    public String ci;
    public String sessionKey;
    public String hmac;
    public String reserved;
    /**
     * reserved and srno have no getter and are left out of toString.
     */
    public String srno;


    public String getHmac() {
        return hmac;
    }

    public String getPidDatatype() {
        return pidDatatype;
    }

    public String getPidData() {
        return pidData;
    }

    public String getSessionKey() {
        return sessionKey;
    }

    public void setPidDatatype(String pidDatatype) {
        this.pidDatatype = pidDatatype;
    }

    @Override
    public String toString() {
        // Prints errCode through hmac first and the two pid fields last, with labels such as dpID
        // and Piddata that differ in case from the field names; a null field prints as null.
        return "CaptureResponse{" +
                "errCode='" + errCode + '\'' +
                ", errInfo='" + errInfo + '\'' +
                ", fCount='" + fCount + '\'' +
                ", fType='" + fType + '\'' +
                ", iCount='" + iCount + '\'' +
                ", iType='" + iType + '\'' +
                ", pCount='" + pCount + '\'' +
                ", pType='" + pType + '\'' +
                ", nmPoints='" + nmPoints + '\'' +
                ", qScore='" + qScore + '\'' +
                ", dpID='" + dpId + '\'' +
                ", rdsID='" + rdsId + '\'' +
                ", rdsVer='" + rdsVer + '\'' +
                ", dc='" + dc + '\'' +
                ", mi='" + mi + '\'' +
                ", mc='" + mc + '\'' +
                ", ci='" + ci + '\'' +
                ", sessionKey='" + sessionKey + '\'' +
                ", hmac='" + hmac + '\'' +
                ", PidDatatype='" + pidDatatype + '\'' +
                ", Piddata='" + pidData + '\'' +
                '}';
    }
}
