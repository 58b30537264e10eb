// Stand-in for com.baidu.location.LocationClientOption of the Baidu location SDK (not served):
// the settings LocationService passes to the client.
package com.baidu.location;

public class LocationClientOption {
    private int scanSpan;
    private boolean needAddress;

    public void setCoorType(String coorType) {
    }

    public int getScanSpan() {
        return scanSpan;
    }

    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }

    public boolean isNeedAddress() {
        return needAddress;
    }

    public void setIsNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
    }

    public void setOpenGps(boolean openGps) {
    }
}
