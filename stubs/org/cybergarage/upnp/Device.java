// Stand-in for the CyberGarage UPnP library's device (a forked, partly obfuscated build): a renderer found on the LAN and its description.
package org.cybergarage.upnp;

import org.cybergarage.upnp.std.av.controller.MediaController;

import java.util.HashMap;
import java.util.Map;

public class Device {
    /** Extra description values of a device, by name. */
    public static class Properties {
        private final Map<String, String> values = new HashMap<>();

        public String getString(String name) {
            return values.get(name);
        }

        public void put(String name, String value) {
            values.put(name, value);
        }
    }

    private final String udn;
    private final String friendlyName;
    private final String manufacturer;
    private final String modelName;
    private final String modelNumber;
    private final String deviceId;
    private final String locationUrl;
    private final String tags;
    private final Properties properties = new Properties();
    private final long expiresAt;
    private final MediaController controller;

    public Device(String udn, String friendlyName, String manufacturer, String modelName, String modelNumber,
            String deviceId, String locationUrl, String tags, long leaseMillis, MediaController controller) {
        this.udn = udn;
        this.friendlyName = friendlyName;
        this.manufacturer = manufacturer;
        this.modelName = modelName;
        this.modelNumber = modelNumber;
        this.deviceId = deviceId;
        this.locationUrl = locationUrl;
        this.tags = tags;
        this.expiresAt = System.currentTimeMillis() + leaseMillis;
        this.controller = controller;
    }

    /** The control point that found the device. */
    public MediaController getController() {
        return controller;
    }

    public String getUdn() {
        return udn;
    }

    public String getFriendlyName() {
        return friendlyName;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public String getModelName() {
        return modelName;
    }

    public String getModelNumber() {
        return modelNumber;
    }

    /** The UPnP description's modelDescription element, when the device gave one. */
    public String getModelDescription() {
        return properties.getString("modelDescription");
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getLocationUrl() {
        return locationUrl;
    }

    public String getTags() {
        return tags;
    }

    public Properties getProperties() {
        return properties;
    }

    /** The device's friendly name (obfuscated name E). */
    public String E() {
        return friendlyName;
    }

    /** Whether the device's announcement lease ran out (obfuscated name N0). */
    public boolean N0() {
        return System.currentTimeMillis() > expiresAt;
    }
}
