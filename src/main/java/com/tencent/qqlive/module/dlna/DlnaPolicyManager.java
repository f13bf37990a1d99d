/*
 * Decides which media type each DLNA renderer should receive and orders discovered device lists
 * for display and auto-selection. A lazily built singleton fills its defaults from a built-in name
 * list, then loads per-device overrides from the JSON text in DlnaConfig, with every key
 * uppercased. getDeviceSupportMediaType looks a device up in the JSON first and the defaults
 * second, and getMediaType falls back to the device's own type when both give 0. sortDeviceList's
 * comparator uses getMediaType and selection times, and getPreferSelectedDevice sorts a list and
 * takes its head. Each method first asks PatchRedirectCenter for a redirector and, when one is
 * returned, hands the call to it and skips its own body.
 */
package com.tencent.qqlive.module.dlna;

import android.content.Context;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.log.LogTools;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import org.cybergarage.upnp.Device;

public class DlnaPolicyManager {

    /**
     * Built-in device names that map to media type 2; they are uppercased into defaultDevices and
     * matched as literal keys, so a "*" is never treated as a wildcard.
     */
    public static final String[] KNOWN_MP4_DEVICES;
    public static final String TAG = "DlnaPolicyManager";
    /**
     * Volatile so the double-checked locking in getInstance never hands out a half-built instance
     * to another thread.
     */
    public static volatile DlnaPolicyManager instance;
    /**
     * Uppercased device name to media type; filled only by initDefaultDevices and consulted only
     * when the JSON has no entry for any of the device's names.
     */
    public Map<String, Integer> defaultDevices;
    /**
     * Overrides parsed from DlnaConfig with keys uppercased; stays null when no config text is
     * given or it fails to parse.
     */
    public JSONObject dlnaJson;

    static {
        // When a redirector is present the array stays null, so initDefaultDevices would fail on
        // it if reached without its own redirector.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10827, (short) 12);
        if (redirector != null) {
            redirector.redirect((short) 12);
            KNOWN_MP4_DEVICES = null;
        } else {
            KNOWN_MP4_DEVICES = new String[]{"mikan_tv_*_*", "TCL Media Render_*_TCL", "*_MINT1.7.0.1_Sony Corporation", "*_*_Hisense", "*_*_SkyworthSRI", "*_*_Skyworth"};
        }
    }

    public static DlnaPolicyManager getInstance() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10827, (short) 1);
        if (redirector != null) {
            return (DlnaPolicyManager) redirector.redirect((short) 1);
        }
        // The unsynchronized check keeps later calls lock-free; the second check inside the lock
        // stops two threads from both constructing.
        if (instance == null) {
            synchronized (DlnaPolicyManager.class) {
                if (instance == null) {
                    instance = new DlnaPolicyManager();
                }
            }
        }
        return instance;
    }

    public static int getMediaType(DeviceInfo deviceInfo) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10827, (short) 4);
        if (redirector != null) {
            return ((Integer) redirector.redirect((short) 4, deviceInfo)).intValue();
        }
        // A policy result of 0 means "no opinion": for example, a device whose names match nothing
        // keeps deviceInfo.getMediaType().
        int deviceSupportMediaType = getInstance().getDeviceSupportMediaType(deviceInfo);
        return deviceSupportMediaType == 0 ? deviceInfo.getMediaType() : deviceSupportMediaType;
    }

    private void initDefaultDevices() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10827, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this);
            return;
        }
        // Keys are uppercased here, so lookups succeed only when the device's internal names are
        // uppercase too.
        for (String str : KNOWN_MP4_DEVICES) {
            this.defaultDevices.put(str.toUpperCase(), 2);
        }
    }

    /**
     * Sorts the caller's list in place. Static synchronization serializes all sorts, and locking
     * the list itself guards against other code that locks the same list.
     */
    public static synchronized void sortDeviceList(List<DeviceInfo> list, String str, final boolean sortBySelectTime) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10827, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, new Object[]{list, str, Boolean.valueOf(sortBySelectTime)});
            return;
        }
        if (list != null && list.size() > 0) {
            synchronized (list) {
                // Logs the order before and after sorting, but only when str is
                // "onLineDeviceList".
                uploadDeviceListLog(list, str, false);
                Collections.sort(list, new Comparator() {

                    {
                        IPatchRedirector initRedirector = PatchRedirectCenter.getRedirector(10826, (short) 1);
                        if (initRedirector != null) {
                            initRedirector.redirect((short) 1, this, sortBySelectTime);
                        }
                    }

                    @Override
                    public int compare(Object obj, Object obj2) {
                        IPatchRedirector compareRedirector = PatchRedirectCenter.getRedirector(10826, (short) 3);
                        if (compareRedirector != null) {
                            return ((Integer) compareRedirector.redirect((short) 3, this, obj, obj2)).intValue();
                        }
                        return compare((DeviceInfo) obj, (DeviceInfo) obj2);
                    }

                    public int compare(DeviceInfo deviceInfo, DeviceInfo deviceInfo2) {
                        IPatchRedirector compareRedirector = PatchRedirectCenter.getRedirector(10826, (short) 2);
                        if (compareRedirector != null) {
                            return ((Integer) compareRedirector.redirect((short) 2, this, deviceInfo, deviceInfo2)).intValue();
                        }
                        // Nulls sort last: compare(null, x) is 1 and compare(x, null) is -1.
                        if (deviceInfo == null) {
                            return deviceInfo2 != null ? 1 : 0;
                        }
                        if (deviceInfo2 == null) {
                            return -1;
                        }
                        Device device = deviceInfo.getDevice();
                        Device device2 = deviceInfo2.getDevice();
                        // Entries with a Device come before entries without one.
                        if (device != null) {
                            if (device2 == null) {
                                return -1;
                            }
                        } else if (device2 != null) {
                            return 1;
                        }
                        long selectedTime = deviceInfo.getSelectedTime();
                        long selectedTime2 = deviceInfo2.getSelectedTime();
                        // Media type decides unless selection times are requested and at least one
                        // is nonzero, for example times 500 and 0 put the 500 entry first.
                        if (!sortBySelectTime || (selectedTime == 0 && selectedTime2 == 0)) {
                            int mediaType = DlnaPolicyManager.getMediaType(deviceInfo);
                            int mediaType2 = DlnaPolicyManager.getMediaType(deviceInfo2);
                            // For types 0, 1 and 2 the order is 1, then 0, then 2, and equal types
                            // compare as 0.
                            if (mediaType == 1) {
                                return mediaType2 == 1 ? 0 : -1;
                            }
                            if (mediaType == 0) {
                                if (mediaType2 == 1) {
                                    return 1;
                                }
                                if (mediaType2 == 2) {
                                    return -1;
                                }
                                return 0;
                            } else if (mediaType2 == 2) {
                                return 0;
                            } else {
                                return 1;
                            }
                        } else if (selectedTime > selectedTime2) {
                            return -1;
                        } else {
                            return selectedTime < selectedTime2 ? 1 : 0;
                        }
                    }
                });
                // Because sorting holds both locks, this second log shows the order exactly as
                // Collections.sort left it.
                uploadDeviceListLog(list, str, true);
            }
        }
    }

    public static void uploadDeviceListLog(List<DeviceInfo> list, String str, boolean afterSort) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10827, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, new Object[]{list, str, Boolean.valueOf(afterSort)});
        } else if (str != null && str.equals("onLineDeviceList")) {
            if (afterSort) {
                LogTools.logVerbose2(TAG, "sortDeviceList: after sort +++++++++++++++++++++++++++++++++++++++++++");
            } else {
                LogTools.logVerbose2(TAG, "sortDeviceList: before sort ------------------------------------------");
            }
            // Iterates over a copy, so the log loop reads a snapshot of the list rather than the
            // list itself.
            ArrayList arrayList = new ArrayList(list);
            for (int i = 0; i < arrayList.size(); i++) {
                DeviceInfo deviceInfo = (DeviceInfo) arrayList.get(i);
                if (deviceInfo != null) {
                    LogTools.logVerbose2(TAG, "sortDeviceList: " + deviceInfo.getDeviceFriendlyName());
                    LogTools.logVerbose2(TAG, "sortDeviceList: getSelectedTime " + deviceInfo.getSelectedTime());
                    LogTools.logVerbose2(TAG, "sortDeviceList: type " + getMediaType(deviceInfo));
                }
            }
        }
    }

    /**
     * Returns 0 when the device has no internal names. A JSON hit wins even when its value is 0 or
     * not an int (optInt gives 0), and the defaults are then skipped.
     */
    public int getDeviceSupportMediaType(DeviceInfo deviceInfo) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10827, (short) 10);
        if (redirector != null) {
            return ((Integer) redirector.redirect((short) 10, this, deviceInfo)).intValue();
        }
        String[] internalDeviceNames = deviceInfo.getInternalDeviceNames();
        if (internalDeviceNames != null) {
            int supportMediaType = 0;
            boolean foundInJson = false;
            if (this.dlnaJson != null) {
                int length = internalDeviceNames.length;
                int i = 0;
                // The first name present as a JSON key decides, for example names ["A","B"] with
                // JSON {"B":1} yield 1.
                while (true) {
                    if (i >= length) {
                        break;
                    }
                    String str = internalDeviceNames[i];
                    if (this.dlnaJson.has(str)) {
                        supportMediaType = this.dlnaJson.optInt(str, 0);
                        foundInJson = true;
                        break;
                    }
                    i++;
                }
            }
            // Only reached when the JSON had none of the names; the first name found in
            // defaultDevices returns immediately.
            if (!foundInJson) {
                int length2 = internalDeviceNames.length;
                int i2 = 0;
                while (true) {
                    if (i2 >= length2) {
                        break;
                    }
                    Integer num = this.defaultDevices.get(internalDeviceNames[i2]);
                    if (num != null) {
                        return num.intValue();
                    }
                    i2++;
                }
            }
            return supportMediaType;
        }
        return 0;
    }

    /**
     * Returns null for a null or empty list. Otherwise the list is reordered as a side effect, and
     * the most recently selected device (or best media type when none is selected) comes back.
     */
    public DeviceInfo getPreferSelectedDevice(List<DeviceInfo> list) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10827, (short) 7);
        if (redirector != null) {
            return (DeviceInfo) redirector.redirect((short) 7, this, list);
        }
        if (list == null || list.size() <= 0) {
            return null;
        }
        // A null tag means the sort writes no log lines.
        sortDeviceList(list, null, true);
        return list.get(0);
    }

    /**
     * Collects Wi-Fi devices for the given key that have ever been selected (time above 0), in the
     * map's iteration order, unsorted. It relies on getWiFiDevices returning a non-null map.
     */
    public synchronized List<DeviceInfo> getSelectedDeviceList(String str) {
        ArrayList arrayList;
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10827, (short) 8);
        if (redirector != null) {
            return (List) redirector.redirect((short) 8, this, str);
        }
        arrayList = new ArrayList();
        Map<String, DeviceInfo> wiFiDevices = DlnaHelper.getWiFiDevices(str);
        if (wiFiDevices.size() > 0) {
            for (DeviceInfo deviceInfo : wiFiDevices.values()) {
                if (deviceInfo.getSelectedTime() > 0) {
                    arrayList.add(deviceInfo);
                }
            }
        }
        return arrayList;
    }

    /**
     * Updates the selection through DlnaHelper, then tells DlnaDeviceManager so that listeners see
     * the list change.
     */
    public void selectDevice(DeviceInfo deviceInfo, boolean select, Context context) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10827, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, new Object[]{this, deviceInfo, Boolean.valueOf(select), context});
            return;
        }
        DlnaHelper.selectDevice(deviceInfo, select, context);
        DlnaDeviceManager.getInstance().handleDeviceListChange();
    }

    /**
     * Defaults are filled before the JSON is read, so defaultDevices is ready even when parsing
     * fails.
     */
    public DlnaPolicyManager() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10827, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this);
            return;
        }
        this.defaultDevices = new HashMap();
        initDefaultDevices();
        String supportHlsDevices = DlnaConfig.getSupportHlsDevices();
        if (supportHlsDevices != null) {
            try {
                this.dlnaJson = new JSONObject(supportHlsDevices);
                // names() is a snapshot array, so removing and re-adding keys inside the loop does
                // not disturb the iteration; when two keys differ only by case, the one handled
                // last wins.
                JSONArray names = this.dlnaJson.names();
                if (names != null) {
                    for (int length = names.length() - 1; length >= 0; length--) {
                        String string = names.getString(length);
                        Object remove = this.dlnaJson.remove(string);
                        if (remove != null) {
                            this.dlnaJson.put(string.toUpperCase(), remove);
                        }
                    }
                }
            } catch (Exception unused) {
            }
        }
        // Logs both the parsed object and the raw text, so a failed parse shows up as jsonObj=null
        // beside the text.
        DlnaLog.i(TAG, String.format("jsonObj=%s dlnaJsonText=%s", this.dlnaJson, supportHlsDevices));
    }
}
