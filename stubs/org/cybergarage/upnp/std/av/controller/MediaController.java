// Stand-in for the CyberGarage UPnP media controller (forked, obfuscated x.c.e.p.a.a.a_2): no SSDP search is sent, so it finds no devices, and control of a device fails.
package org.cybergarage.upnp.std.av.controller;

import org.cybergarage.upnp.Device;
import org.cybergarage.upnp.DeviceList;
import org.cybergarage.upnp.device.DeviceChangeListener;
import org.cybergarage.upnp.std.av.server.object.item.ClientItemNode;
import org.cybergarage.upnp.std.av.server.object.item.ItemNode;

import com.tencent.qqlive.module.dlna.ListenAudioPositionInfo;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class MediaController {
    /** Result code of a transport call that reached no renderer. */
    public static final int RESULT_FAILED = -1;

    /** Position answer of a renderer: position (a) and track duration (b), as H:MM:SS. */
    public static class a_3 {
        String position;
        String duration;

        public String a() {
            return position;
        }

        public String b() {
            return duration;
        }
    }

    /** Transport status answer of a renderer: status (b) and speed (c). */
    public static class c_2 {
        public String b;
        public String c;
    }

    /** Renderer kinds that take a vendor form of the transport call. */
    public enum DeviceType {
        HUAWEI, SKYWORTH
    }

    private final DeviceList devices = new DeviceList();
    private final List<DeviceChangeListener> listeners = new CopyOnWriteArrayList<>();
    private boolean searching;

    /** Vendor form of setting the media to play: reaches no renderer here. */
    public static int setHighAVTransportURI(Device device, ItemNode item, List<ClientItemNode> extraItems, DeviceType type) {
        return RESULT_FAILED;
    }

    /** Reads a renderer's listen-along position into position: null when the renderer does not answer. */
    public static ListenAudioPositionInfo getPositionInfo(Device device, a_3 position) {
        return null;
    }

    /** Adds a device listener (obfuscated name s). */
    public void s(DeviceChangeListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /** Removes a device listener (obfuscated name d0). */
    public void d0(DeviceChangeListener listener) {
        listeners.remove(listener);
    }

    /** Starts the control point (obfuscated name Z). */
    public void Z() {
        searching = true;
    }

    /** Stops the control point (obfuscated name B0). */
    public void B0() {
        searching = false;
    }

    /** Forgets the devices found so far, telling the listeners (obfuscated name y0). */
    public void y0() {
        Device[] gone;
        synchronized (devices) {
            gone = devices.toArray(new Device[0]);
            devices.clear();
        }
        for (Device device : gone) {
            for (DeviceChangeListener listener : listeners) {
                listener.deviceRemoved(device);
            }
        }
    }

    /** Searches for all devices (obfuscated name l0): no multicast search is sent in this build, so none answers. */
    public void l0() {
        searching = true;
    }

    /** Searches for devices of one service type (obfuscated name m0): none answers in this build. */
    public void m0(String searchTarget) {
        searching = true;
    }

    /** The devices found (obfuscated name f1). */
    public DeviceList f1() {
        DeviceList copy = new DeviceList();
        synchronized (devices) {
            copy.addAll(devices);
        }
        return copy;
    }

    /** Drops the device at a location (obfuscated name r). */
    public void r(String locationUrl) {
        Device removed = null;
        synchronized (devices) {
            for (Device device : devices) {
                if (locationUrl != null && locationUrl.equals(device.getLocationUrl())) {
                    removed = device;
                    break;
                }
            }
            if (removed != null) {
                devices.remove(removed);
            }
        }
        if (removed != null) {
            for (DeviceChangeListener listener : listeners) {
                listener.deviceRemoved(removed);
            }
        }
    }

    private boolean known(Device device) {
        synchronized (devices) {
            return device != null && devices.contains(device);
        }
    }

    public boolean connectDevice(Device device) {
        return known(device);
    }

    /** Sets the media to play (obfuscated name o1): 0 when done, else a failure code. */
    public int o1(Device device, ItemNode item, List<ClientItemNode> extraItems) {
        return RESULT_FAILED;
    }

    /** Plays (obfuscated name l1). */
    public int l1(Device device) {
        return RESULT_FAILED;
    }

    public boolean pause(Device device) {
        return false;
    }

    /** Stops (obfuscated name s1). */
    public boolean s1(Device device) {
        return false;
    }

    /** Seeks to an H:MM:SS position (obfuscated name m1). */
    public boolean m1(Device device, String position) {
        return false;
    }

    /** Sets the volume (obfuscated name r1). */
    public boolean r1(Device device, int volume) {
        return false;
    }

    /** The volume (obfuscated name h1); null when the renderer does not answer. */
    public String h1(Device device) {
        return null;
    }

    /** The volume range (obfuscated name j1); null when the renderer does not answer. */
    public String j1(Device device) {
        return null;
    }

    /** The transport state (obfuscated name g1); null when the renderer does not answer. */
    public String g1(Device device, c_2 status) {
        return null;
    }

    /** Reads position and duration (obfuscated name d1); false when the renderer does not answer. */
    public boolean d1(Device device, a_3 position) {
        return false;
    }

    /** The media duration (obfuscated name Z0); null when the renderer does not answer. */
    public String Z0(Device device) {
        return null;
    }
}
