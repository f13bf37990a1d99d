/*
 * Tracks DLNA devices on the local Wi-Fi and publishes one list of online and cached offline
 * devices to registered listeners. startSearch stores the application context, loads cached
 * devices, hooks network changes and schedules a search 300 ms later. search installs a
 * device-change listener on the media controller and runs up to five rounds, TIME_INTERVAL apart,
 * through searchAtTimes. Device callbacks and the fourth round rebuild deviceList in
 * handleDeviceListChange, and notifyListChange delivers the result on the main-looper handler.
 * That handler is shared: network changes and stopSearch clear every pending round with it.
 */
package com.tencent.qqlive.module.dlna;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.videolite.android.component.log.LogTools;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.cybergarage.upnp.Device;
import org.cybergarage.upnp.device.DeviceChangeListener;

public class DlnaDeviceManager {
    public static final String TAG = "CyberGarage_DlnaDeviceManager";
    /**
     * Milliseconds between search rounds, and also the pause after the needDelete step before
     * round 0 runs.
     */
    public static final int TIME_INTERVAL = 1000;
    /**
     * Online devices, sorted, followed by the offline devices for the current SSID;
     * handleDeviceListChange rebuilds it and a network change clears it.
     */
    public List<DeviceInfo> deviceList;
    public ListenerMgr<DeviceListChangeListener> listChangeListenerMgr;
    /**
     * True between startSearch and stopSearch; search(Context) uses it to choose between a plain
     * search and a full start, and stopSearch calls B0 only while it is true.
     */
    public boolean hasStart;
    public DeviceChangeListener deviceChangeListener;
    public NetworkObserver.NetworkChangeListener networkChangeListener;
    /**
     * Bound to the main looper, so delayed rounds and listener notifications run on the UI thread;
     * removeCallbacksAndMessages(null) drops all of them at once.
     */
    public Handler handler;
    /**
     * Set only in startSearch, so it is still null if getOnLineDeviceList or
     * handleDeviceListChange runs before a search has started.
     */
    public Context appContext;
    //上一次是否能找到设备
    public boolean lastHasDevice;
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built instance.
     */
    public static volatile DlnaDeviceManager instance;

    public DlnaDeviceManager() {
        deviceChangeListener = null;
        lastHasDevice = false;
        deviceList = new ArrayList<>();
        handler = new Handler(Looper.getMainLooper());
        hasStart = false;
    }

    public static DlnaDeviceManager getInstance() {
        if (instance == null) {
            synchronized (DlnaDeviceManager.class) {
                if (instance == null) {
                    instance = new DlnaDeviceManager();
                }
            }
        }
        return instance;
    }

    /**
     * Returns a new list, so callers can hold or change it without touching deviceList.
     */
    public ArrayList<DeviceInfo> getDeviceList() {
        ArrayList<DeviceInfo> result = new ArrayList<>();
        result.addAll(deviceList);
        return result;
    }

    public ArrayList<DeviceInfo> getOnLineDeviceList() {
        ArrayList<DeviceInfo> onlineList = new ArrayList<>();
        // When not on Wi-Fi the result is empty even if deviceList still has entries.
        if (!NetworkUtil.isWifi(appContext)) {
            return onlineList;
        }
        ArrayList<DeviceInfo> deviceList = getDeviceList();
        for (int i = 0; i < deviceList.size(); i++) {
            DeviceInfo deviceInfo = deviceList.get(i);
            if (deviceInfo != null && !deviceInfo.isOffLine()) {
                onlineList.add(deviceInfo);
            }
        }
        return onlineList;
    }

    /**
     * Unlike getOnLineDeviceList there is no Wi-Fi check, so cached offline entries are returned
     * on any network.
     */
    public ArrayList<DeviceInfo> getOffLineDevice() {
        ArrayList<DeviceInfo> deviceList = getDeviceList();
        ArrayList<DeviceInfo> onlineList = new ArrayList<>();
        for (int i = 0; i < deviceList.size(); i++) {
            DeviceInfo deviceInfo = deviceList.get(i);
            if (deviceInfo.isOffLine()) {
                onlineList.add(deviceInfo);
            }
        }
        return onlineList;
    }

    public void startSearch(Context context) {
        hasStart = true;
        // The application context is stored rather than the caller's context, so the manager does
        // not keep an Activity alive.
        DlnaHelper.loadCacheDevice(appContext = context.getApplicationContext());
        // The network listener is made once per start; stopSearch nulls it, so the next
        // startSearch registers a new one.
        if (networkChangeListener == null) {
            networkChangeListener = new NetworkObserver.NetworkChangeListener() {
                @Override
                public void onChanged(Context context) {
                    DlnaLog.i(TAG, "network changed");
                    // Pending rounds from the old network are cancelled before the list is
                    // emptied; listeners hear the new Wi-Fi state, and a fresh needDelete search
                    // follows 300 ms later.
                    handler.removeCallbacksAndMessages(null);
                    deviceList.clear();
                    notifyListChange(NetworkUtil.isWifi(context));
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            DlnaDeviceManager.this.search(context, true);
                        }
                    }, 300);
                }
            };
            NetworkObserver.getInstance().startObserve(context);
            NetworkObserver.getInstance().register(networkChangeListener);
        }
        // A repeat startSearch schedules another search; search itself returns early when not on
        // Wi-Fi.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                DlnaDeviceManager.this.search(context, true);
            }
        }, 300);
    }

    public void stopSearch() {
        DlnaLog.i(TAG, "stopSearch");
        if (hasStart) {
            DlnaHelper.getMediaController().B0();
        }
        hasStart = false;
        if (networkChangeListener != null) {
            NetworkObserver.getInstance().unregister(networkChangeListener);
            networkChangeListener = null;
        }
        if (deviceChangeListener != null) {
            DlnaHelper.getMediaController().d0(deviceChangeListener);
            deviceChangeListener = null;
        }
        // Drops pending search rounds and any notifyListChange posts that have not run yet.
        handler.removeCallbacksAndMessages(null);
    }

    public void registerListChangeListener(DeviceListChangeListener listChangeListener) {
        // Created lazily; notifyListChange does nothing while it is null.
        if (listChangeListenerMgr == null) {
            listChangeListenerMgr = new ListenerMgr<>();
        }
        listChangeListenerMgr.register(listChangeListener);
    }

    public void unregisterListChangeListener(DeviceListChangeListener listChangeListener) {
        if (listChangeListenerMgr != null) {
            listChangeListenerMgr.unregister(listChangeListener);
        }
    }

    // 已开始过搜索时直接搜索，否则先完成初始化再搜索
    public void search(Context context) {
        if (hasStart) {
            search(context, false);
        } else {
            startSearch(context);
        }
    }

    /**
     * 搜索
     *
     * @param context    Context
     */
    final void search(Context context, boolean needDelete) {
        if (!NetworkUtil.isWifi(context)) {
            DlnaLog.i(TAG, "search is not wifi");
            return;
        }
        NetworkUtil.openMulticastLock(context);
        // The device-change listener is installed on the first search, not in startSearch.
        checkInstallDeviceChangeListener();
        if (needDelete) {
            DlnaHelper.getMediaController().Z();
            DlnaHelper.postWorkRunnable(new Runnable() {
                @Override
                public void run() {
                    DlnaHelper.getMediaController().y0();
                }
            });
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    DlnaDeviceManager.this.searchAtTimes(0);
                }
            }, TIME_INTERVAL);
        } else {
            searchAtTimes(0);
        }
    }

    /**
     * 最多发送5轮搜索请求，第3、4轮时若上一次没有找到设备，额外发送AVTransport搜索
     *
     * @param times 当前是第几轮搜索，从0开始
     */
    private void searchAtTimes(int times) {
        // The chain ends here: rounds 0 to 4 start at 0, 1000, 2000, 3000 and 4000 ms, and the
        // call for round 5 returns.
        if (times >= 5) {
            return;
        }
        DlnaLog.i(TAG, "search dlna devices at " + times + " times");
        // Rebuilding the list at round 3 updates lastHasDevice from the first three rounds before
        // rounds 3 and 4 decide on the extra AVTransport requests.
        if (times == 3) {
            handleDeviceListChange();
        }
        DlnaHelper.postWorkRunnable(new Runnable() {
            @Override
            public void run() {
                DlnaHelper.getMediaController().l0();
            }
        });
        if (times == 3) {
            if (!lastHasDevice) {
                DlnaHelper.postWorkRunnable(new Runnable() {
                    @Override
                    public void run() {
                        DlnaHelper.getMediaController().m0("urn:schemas-upnp-org:service:AVTransport:1");
                    }
                });
            }
        } else if (times == 4) {
            if (!lastHasDevice) {
                DlnaHelper.postWorkRunnable(new Runnable() {
                    @Override
                    public void run() {
                        DlnaHelper.getMediaController().m0("urn:schemas-upnp-org:service:AVTransport:1");
                    }
                });
            }
        }
        final int finalTimes = times + 1;
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                DlnaDeviceManager.this.searchAtTimes(finalTimes);
            }
        }, TIME_INTERVAL);
    }

    /**
     * Synchronized because it runs both from controller callbacks and from handler rounds.
     * lastHasDevice counts only merged online devices, since it is set before offline entries are
     * appended, so a network with only cached devices still counts as empty.
     */
    public synchronized void handleDeviceListChange() {
        LogTools.logInfo2(TAG, "handleDeviceListChange deviceList clear and addAll");
        deviceList.clear();
        deviceList.addAll(DlnaHelper.mergeDevices(DlnaHelper.getMediaController().f1(), appContext));
        DlnaPolicyManager.sortDeviceList(deviceList, "onLineDeviceList", false);
        lastHasDevice = deviceList.size() > 0;

        if (NetworkUtil.isWifi(appContext)) {
            // 获取当前Wi-Fi网络内的离线设备列表
            CopyOnWriteArrayList<DeviceInfo> currentLanDeviceInfoList = new CopyOnWriteArrayList<>(deviceList);
            ArrayList<DeviceInfo> offLineDeviceList = DlnaHelper.getOffLineDeviceList(currentLanDeviceInfoList,
                    NetworkUtil.getWifiSsid(appContext));
            // 离线设备排序
            DlnaPolicyManager.sortDeviceList(offLineDeviceList, null, true);
            deviceList.addAll(offLineDeviceList);

            for (DeviceInfo deviceInfo : offLineDeviceList) {
                String locationUrl = deviceInfo.getLocationUrl();
                DlnaLog.i(TAG, "device offline:" + deviceInfo.getDeviceFriendlyName() + " location :" + locationUrl);
                // The location URL of each offline device is passed to the controller's r call.
                DlnaHelper.getMediaController().r(locationUrl);
            }
        }
        // False tells listeners this update did not come from a Wi-Fi change.
        notifyListChange(false);
    }

    private void checkInstallDeviceChangeListener() {
        // Installed once; stopSearch detaches it with d0 and clears the field so a later search
        // installs a new one.
        if (deviceChangeListener == null) {
            deviceChangeListener = new DeviceChangeListener() {
                @Override
                public void deviceAdded(Device device) {
                    if (device != null) {
                        LogTools.logInfo2(TAG, "deviceAdded " + device.E());
                    }
                    handleDeviceListChange();
                }

                @Override
                public void deviceRemoved(Device device) {
                    if (device != null) {
                        LogTools.logInfo2(TAG, "deviceRemoved " + device.E());
                        // An expired device starts a new round chain from 0, alongside any chain
                        // already scheduled on the handler.
                        if (device.N0()) {
                            LogTools.logInfo2(TAG, "deviceRemoved isExpired" + device.E());
                            searchAtTimes(0);
                        }
                    }
                    // The list is rebuilt even when the callback gives a null device.
                    handleDeviceListChange();
                }
            };
            DlnaHelper.getMediaController().s(deviceChangeListener);
        }
    }

    final void notifyListChange(final boolean isWifiConnected) {
        LogTools.logVerbose2(TAG, "投屏闪动 是否是WiFi连接引起的更新 " + isWifiConnected);
        // Posted so listeners always run on the main thread, whichever thread called
        // notifyListChange.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listChangeListenerMgr != null) {
                    listChangeListenerMgr.startNotify(new ListenerMgr.INotifyCallback<DeviceListChangeListener>() {

                        @Override
                        public void onNotify(DeviceListChangeListener listener) {
                            listener.onListChange(isWifiConnected);
                        }
                    });
                }
            }
        });
    }
}
