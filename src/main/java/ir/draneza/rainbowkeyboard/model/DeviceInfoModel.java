/*
 * Gathers a snapshot of device and app facts in one mutable bean: identifiers, model and
 * manufacturer, a release string, screen size and density, SDK level, package name and version,
 * and a billing id. Each field is filled through its own setter and read back through its getter.
 * No method computes or checks a value. toString prints most fields for logging but skips the IMEI
 * and the billing id.
 */
package ir.draneza.rainbowkeyboard.model;

public class DeviceInfoModel {

    static final String TAG = DeviceInfoModel.class.getName();

    /**
     * The string fields are null until their setters run, so readers must handle null for any
     * value the filling code did not supply.
     */
    String deviceIMEI, deviceUUID, deviceModel, deviceManufacturer, deviceRELEASE, devicePackage, devicePackageVersion;
    /**
     * The float fields default to 0.0f, so a value that was never set reads as zero rather than
     * causing an error.
     */
    float deviceXdpi, deviceYdpi, deviceDensity;
    /**
     * The int fields default to 0, so an unset billing id or SDK level cannot be told apart from
     * one that was set to 0.
     */
    int deviceWidthPixels, deviceHeightPixels, deviceSDK, billingID;

    public int getBillingID() {
        return billingID;
    }

    public float getDeviceDensity() {
        return deviceDensity;
    }

    public int getDeviceHeightPixels() {
        return deviceHeightPixels;
    }

    public String getDeviceIMEI() {
        return deviceIMEI;
    }

    public String getDeviceManufacturer() {
        return deviceManufacturer;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public String getDevicePackage() {
        return devicePackage;
    }

    public String getDevicePackageVersion() {
        return devicePackageVersion;
    }

    public String getDeviceRELEASE() {
        return deviceRELEASE;
    }

    public int getDeviceSDK() {
        return deviceSDK;
    }

    public String getDeviceUUID() {
        return deviceUUID;
    }

    public int getDeviceWidthPixels() {
        return deviceWidthPixels;
    }

    public float getDeviceXdpi() {
        return deviceXdpi;
    }

    public float getDeviceYdpi() {
        return deviceYdpi;
    }

    public void setBillingID(int billingID) {
        this.billingID = billingID;
    }

    public void setDeviceDensity(float deviceDensity) {
        this.deviceDensity = deviceDensity;
    }

    public void setDeviceHeightPixels(int deviceHeightPixels) {
        this.deviceHeightPixels = deviceHeightPixels;
    }

    public void setDeviceIMEI(String deviceIMEI) {
        this.deviceIMEI = deviceIMEI;
    }

    public void setDeviceManufacturer(String deviceManufacturer) {
        this.deviceManufacturer = deviceManufacturer;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public void setDevicePackage(String devicePackage) {
        this.devicePackage = devicePackage;
    }

    public void setDevicePackageVersion(String devicePackageVersion) {
        this.devicePackageVersion = devicePackageVersion;
    }

    public void setDeviceRELEASE(String deviceRELEASE) {
        this.deviceRELEASE = deviceRELEASE;
    }

    public void setDeviceSDK(int deviceSDK) {
        this.deviceSDK = deviceSDK;
    }

    public void setDeviceUUID(String deviceUUID) {
        this.deviceUUID = deviceUUID;
    }

    public void setDeviceWidthPixels(int deviceWidthPixels) {
        this.deviceWidthPixels = deviceWidthPixels;
    }

    public void setDeviceXdpi(float deviceXdpi) {
        this.deviceXdpi = deviceXdpi;
    }

    public void setDeviceYdpi(float deviceYdpi) {
        this.deviceYdpi = deviceYdpi;
    }

    @Override
    public String toString() {
        // The package and version are printed without quotes, while the string fields from the
        // UUID onward are wrapped in single quotes.
        return "DeviceInfoModel{" +
                "devicePackage=" + devicePackage +
                "devicePackageVersion=" + devicePackageVersion +
                "deviceDensity=" + deviceDensity +
                ", deviceUUID='" + deviceUUID + '\'' +
                ", deviceModel='" + deviceModel + '\'' +
                ", deviceManufacturer='" + deviceManufacturer + '\'' +
                ", deviceRELEASE='" + deviceRELEASE + '\'' +
                ", deviceXdpi=" + deviceXdpi +
                ", deviceYdpi=" + deviceYdpi +
                ", deviceWidthPixels=" + deviceWidthPixels +
                ", deviceHeightPixels=" + deviceHeightPixels +
                ", deviceSDK=" + deviceSDK +
                '}';
    }
}
