/*
 * Mutable holder of device details for a login request: five version strings (Android, baseband,
 * build, kernel, model), the IMEI and IMSI strings, and the screen height and width as ints. Each
 * field has one getter and one setter that store and return the value unchanged, with no checks,
 * so nothing here rejects null, empty or negative input.
 */
package org.fenberex.drivelive.data.request.settings;

public class DkReqLogin {

    private String androidVer;
    private String baseBandVer;
    private String buildVer;
    private String imei;
    private String imsi;
    private String kernelVer;
    /**
     * If never set, both screen sizes stay 0 and every string field stays null, so callers cannot
     * tell an unset size from a real 0.
     */
    private int lcdHeight;
    private int lcdWidth;
    private String modelVer;

    public String getAndroidVer() {
        return androidVer;
    }

    public String getBaseBandVer() {
        return baseBandVer;
    }

    public String getBuildVer() {
        return buildVer;
    }

    public String getImei() {
        return imei;
    }

    public String getImsi() {
        return imsi;
    }

    public String getKernelVer() {
        return kernelVer;
    }

    public int getLcdHeight() {
        return lcdHeight;
    }

    public int getLcdWidth() {
        return lcdWidth;
    }

    public String getModelVer() {
        return modelVer;
    }

    public void setAndroidVer(String androidVer) {
        this.androidVer = androidVer;
    }

    public void setBaseBandVer(String baseBandVer) {
        this.baseBandVer = baseBandVer;
    }

    public void setBuildVer(String buildVer) {
        this.buildVer = buildVer;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setImsi(String imsi) {
        this.imsi = imsi;
    }

    public void setKernelVer(String kernelVer) {
        this.kernelVer = kernelVer;
    }

    public void setLcdHeight(int lcdHeight) {
        this.lcdHeight = lcdHeight;
    }

    public void setLcdWidth(int lcdWidth) {
        this.lcdWidth = lcdWidth;
    }

    public void setModelVer(String modelVer) {
        this.modelVer = modelVer;
    }
}
