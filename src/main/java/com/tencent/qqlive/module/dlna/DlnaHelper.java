/*
 * Keeps a process-wide cache of DLNA renderers keyed by UDN. It merges fresh discovery results
 * into that cache, works out which remembered devices on the current Wi-Fi are now missing, and
 * persists changes through a lazily created database helper. All database work is posted to one
 * lazily started handler thread named "DLNA", so cache loading and updates run one at a time in
 * posting order. The media controller, the handler thread and the database helper are each created
 * once on first use and then shared by every caller.
 */
package com.tencent.qqlive.module.dlna;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.tencent.roc.weaver.base.Scope;
import com.tencent.videolite.android.aop.ThreadHooker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import com.tencent.aop.weaver.base.annotations.HookPoint;
import com.tencent.aop.weaver.base.annotations.HookTarget;
import com.tencent.aop.weaver.base.annotations.HookWhitelist;

import org.cybergarage.upnp.Device;
import org.cybergarage.upnp.DeviceList;

import org.cybergarage.upnp.std.av.controller.MediaController;

public class DlnaHelper {
    /**
     * Volatile so that the double-checked locking in getMediaController sees a controller built by
     * another thread.
     */
    public static volatile MediaController mediaController = null;

    /**
     * In-memory map from UDN to device record, filled from storage by loadCacheDevice and by
     * mergeDevices, and read by getWiFiDevices, selectDevice and getDeviceInfo.
     */
    public static HashMap<String, DeviceInfo> allCacheDevices = new HashMap<String, DeviceInfo>();
    public static volatile HandlerThread handlerThread = null;
    /**
     * Created on the first post against the worker thread's looper and reused after that.
     */
    public static Handler threadHandler = null;
    public static volatile DBHelper dbHelper = null;
    /**
     * Set once the stored devices have been read, so later calls to loadCacheDevice skip the load.
     */
    public static volatile boolean hasLoadCache = false;

    /**
     * A device counts as online when the given list holds an entry with the same udn and a
     * non-null Device. Every cached device for this SSID without such an entry is flagged offline
     * on the cached object itself and returned. Example: the cache holds A and B for one SSID and
     * the list holds only A with a device, so B is marked offline and returned alone. A null list
     * makes every cached device for the SSID offline.
     */
    public static ArrayList<DeviceInfo> getOffLineDeviceList(CopyOnWriteArrayList<DeviceInfo> allDeviceList, String SSID) {
        ArrayList<DeviceInfo> offLineList = new ArrayList<>();
        Map<String, DeviceInfo> onLineDevice = new HashMap<>();
        if (allDeviceList != null) {
            for (DeviceInfo deviceInfo : allDeviceList) {
                if (deviceInfo != null && deviceInfo.getDevice() != null) {
                    onLineDevice.put(deviceInfo.udn, deviceInfo);
                }
            }
        }
        Map<String, DeviceInfo> currentDevices = getWiFiDevices(SSID);
        for (Map.Entry<String, DeviceInfo> entry : currentDevices.entrySet()) {
            if (entry != null) {
                DeviceInfo deviceInfo = entry.getValue();
                if (onLineDevice.get(deviceInfo.udn) == null) {
                    deviceInfo.setOffLine(true);
                    offLineList.add(deviceInfo);
                }
            }
        }
        return offLineList;
    }

    /**
     * Copies out the cached entries whose stored SSID equals the given one while holding the class
     * lock. Entries with no SSID never match, and a null SSID yields an empty map.
     */
    public static synchronized Map<String, DeviceInfo> getWiFiDevices(String SSID) {
        Map<String, DeviceInfo> currentDevices = new HashMap<>();
        for (Map.Entry<String, DeviceInfo> entry : allCacheDevices.entrySet()) {
            String udn = entry.getKey();
            DeviceInfo info = entry.getValue();
            if (info.getSSID() != null && info.getSSID().equals(SSID)) {
                currentDevices.put(udn, info);
            }
        }
        return currentDevices;
    }

    /**
     * Sets the selected flag on the passed record and also on the cached object with the same UDN
     * when that is a different object, so both copies agree. Only the passed record is then
     * written to storage on the worker thread.
     */
    public static synchronized void selectDevice(final DeviceInfo selectedDevice, boolean isSelected, final Context context) {
        selectedDevice.setSelected(isSelected);
        final DeviceInfo cacheDevice = allCacheDevices.get(selectedDevice.getUdn());
        if (cacheDevice != null && selectedDevice != cacheDevice) {
            cacheDevice.setSelected(isSelected);
        }
        final List<DeviceInfo> devices = new ArrayList<>(1);
        devices.add(selectedDevice);
        postWorkRunnable(new Runnable() {
            @Override
            public void run() {
                DlnaHelper.getDBHelper(context).update(devices);
            }
        });
    }

    /**
     * Each Device is matched to its cached record by the UDN made from it. A new record is created
     * and cached when none exists; otherwise the cached record gets the new Device and current
     * SSID and is marked online again. Records are deduplicated by UDN, so two Devices giving the
     * same UDN produce one entry, and the list is persisted asynchronously as well as returned.
     */
    public static synchronized List<DeviceInfo> mergeDevices(DeviceList devices, final Context context) {
        final List<DeviceInfo> devicesList = new ArrayList<>();
        // A null or empty list returns an empty result and writes nothing.
        if (devices == null || devices.size() == 0) {
            return devicesList;
        }
        // Read once, so every device in this batch is tagged with the same network.
        String SSID = NetworkUtil.getWifiSsid(context);
        int size = devices.size();
        for (int i = 0; i < size; ++i) {
            Device device = devices.getDevice(i);
            String udn = DeviceInfo.makeUdn(device);
            DeviceInfo cacheDevice = allCacheDevices.get(udn);
            if (cacheDevice == null) {
                cacheDevice = new DeviceInfo(device, SSID);
                allCacheDevices.put(udn, cacheDevice);
            } else {
                cacheDevice.setDevice(device);
                cacheDevice.setSSID(SSID);
                cacheDevice.setOffLine(false);
            }
            addDevice(devicesList, cacheDevice);
        }
        if (devicesList.size() > 0) {
            postWorkRunnable(new Runnable() {
                @Override
                public void run() {
                    DlnaHelper.getDBHelper(context).update(devicesList);
                }
            });
        }
        return devicesList;
    }

    /**
     * Appends only when no entry with an equal UDN is already present; the scan is linear in the
     * list size.
     */
    public static void addDevice(List<DeviceInfo> list, DeviceInfo deviceInfo) {
        boolean isAdd = false;
        for (int j = 0; j < list.size(); j++) {
            DeviceInfo listInfo = list.get(j);
            if (listInfo.getUdn().equals(deviceInfo.getUdn())) {
                isAdd = true;
                break;
            }
        }
        if (!isAdd) {
            list.add(deviceInfo);
        }
    }

    public static DeviceInfo getDeviceInfo(String udn) {
        return allCacheDevices.get(udn);
    }

    /**
     * Starts the worker thread if needed. HandlerThread.getLooper waits until the thread has
     * prepared its looper, so the returned looper is ready for a Handler.
     */
    public static Looper getThreadLooper() {
        initHandlerThread();
        return handlerThread.getLooper();
    }

    @HookTarget(value = "android.os.HandlerThread", scope = Scope.ALL_SELF)
    @HookPoint("start")
    @HookWhitelist({"com.tencent.rfix.loader+", "com.tencent.tinker.loader+", "com.tencent.mobileqq.qfix+", "com.tencent.mobileqq.commonutils+", "com.tencent.videolite.android.aop.ThreadHooker"})
    public static void startHandlerThread(HandlerThread t) {
        // ThreadHooker is offered the thread first, and only when it returns false is the thread
        // started here through startThread.
        if (!ThreadHooker.startHandlerThread(t)) {
            startThread(t);
        }
    }

    @HookTarget(value = "java.lang.Thread", scope = Scope.ALL_SELF)
    @HookPoint("start")
    @HookWhitelist({"com.tencent.rfix.loader+", "com.tencent.tinker.loader+", "com.tencent.mobileqq.qfix+", "com.tencent.mobileqq.commonutils+", "com.tencent.videolite.android.aop.ThreadHooker"})
    public static void startThread(HandlerThread t) {
        // Falls back to a direct start when ThreadHooker.startThread returns false.
        if (!ThreadHooker.startThread(t)) {
            t.start();
        }
    }

    /**
     * Double-checked locking on the class. The volatile field lets the inner check see a thread
     * created by another caller, so one "DLNA" thread is created.
     */
    public static void initHandlerThread() {
        if (handlerThread == null) {
            synchronized (DlnaHelper.class) {
                if (handlerThread == null) {
                    handlerThread = new HandlerThread("DLNA");
                    startHandlerThread(handlerThread);
                }
            }
        }
    }

    /**
     * The first caller's Context builds the helper; contexts passed by later calls are ignored.
     */
    public static DBHelper getDBHelper(Context context) {
        if (dbHelper == null) {
            synchronized (DlnaHelper.class) {
                if (dbHelper == null) {
                    dbHelper = new DBHelper(context);
                }
            }
        }
        return dbHelper;
    }

    /**
     * Builds the controller once under the class lock and, in the same step, sets the library's
     * debug and log switches, so that setup also happens only on first use.
     */
    public static MediaController getMediaController() {
        if (mediaController == null) {
            synchronized (DlnaHelper.class) {
                if (mediaController == null) {
                    mediaController = new MediaController();
                    org.cybergarage.util.Debug.d(true);
                    org.cybergarage.util.Log.f();
                    // forward the library's log output to DlnaLog
                    org.cybergarage.util.Log.d.g(new org.cybergarage.util.Log.a_2() {
                        @Override
                        public void warning(String msg) {
                            DlnaLog.e("DlnaCyberGarage", msg);
                        }

                        @Override
                        public void message(String msg) {
                            DlnaLog.i("DlnaCyberGarage", msg);
                        }
                    });
                }
            }
        }
        return mediaController;
    }


    /**
     * Tasks run in posting order on the single worker thread, which keeps database writes and the
     * cache load sequential.
     */
    public static void postWorkRunnable(Runnable newTask) {
        if (threadHandler == null) {
            threadHandler = new Handler(getThreadLooper());
        }
        threadHandler.post(newTask);
    }

    /**
     * Same as the one-argument form, but the task runs after the given delay in milliseconds.
     */
    public static void postWorkRunnable(Runnable newTask, long delayed) {
        if (threadHandler == null) {
            threadHandler = new Handler(getThreadLooper());
        }
        threadHandler.postDelayed(newTask, delayed);
    }

    /**
     * The outer check avoids posting once loading is done. The inner check drops repeat tasks
     * queued before the flag was set, because they run after the first task on the same thread.
     */
    public static void loadCacheDevice(final Context context) {
        if (hasLoadCache) {
            return;
        }
        postWorkRunnable(new Runnable() {
            @Override
            public void run() {
                if (hasLoadCache) {
                    return;
                }
                // Set before reading, so a load that throws part way is not retried.
                hasLoadCache = true;
                DBHelper helper = getDBHelper(context);
                List<DeviceInfo> list = helper.loadAll();
                for (DeviceInfo deviceInfo : list) {
                    // Stored records replace any in-memory record that has the same udn field.
                    allCacheDevices.put(deviceInfo.udn, deviceInfo);
                }
            }
        });
    }
}
