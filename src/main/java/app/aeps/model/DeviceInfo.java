/*
 * Holds seven device strings with identity equality; ci is readable through getCi but is the one
 * field toString leaves out.
 */
package app.aeps.model;

public class DeviceInfo {
    public String dpId;
    public String rdsId;
    public String rdsVer;
    public String dc;
    public String mi;
    public String mc;
    public String ci;

    public String getCi() {
        return ci;
    }

    @Override
    public String toString() {
        return "DeviceInfo{" +
                "dpId='" + dpId + '\'' +
                ", rdsId='" + rdsId + '\'' +
                ", rdsVer='" + rdsVer + '\'' +
                ", dc='" + dc + '\'' +
                ", mi='" + mi + '\'' +
                ", mc='" + mc + '\'' +
                '}';
    }
}
