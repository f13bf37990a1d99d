/*
 * Decides whether a discovered DLNA renderer belongs to a set of vendor models that need an
 * extended item description, builds that description for a video URL, and drives a repeated device
 * search. The search state lives in static fields. startSearchCCTVDevice sets isSearching and
 * posts searchRunnable, and setDeviceIp records a host that isSameIPDevice matches against.
 * makeUrlItemNode or stopSearch clears the flag, so the next scheduled run ends the loop. The
 * vendor checks combine into needModifyItemNode, which gates needSearch and
 * needInterceptErrorState.
 */
package com.tencent.qqlive.module.dlna;

import android.net.Uri;
import android.text.TextUtils;

import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.datamodel.model.AbsDlnaDevice;

import app.config.flags.AppContextHolder;
import app.ui.util.HashUtils;

import org.cybergarage.xml.AttributeList;

import org.cybergarage.upnp.std.av.server.object.item.ItemNode;

public class CCTVDlnaUtils {
    public static final String TAG = "CCTVDlnaUtils";
    public static final String VENDOR_ID = "YOUR_VENDOR_ID";
    public static final String APP_SECRET = "YOUR_APP_SECRET";
    public static final String HUAWEI_KEY = "a75d";
    /**
     * Counts searchRunnable runs since the last startSearchCCTVDevice, which resets it to 0.
     */
    public static int curSearchTime;
    /**
     * Sets how many search rounds each start allows; at 0 or less, startSearchCCTVDevice does
     * nothing.
     */
    public static int maxSearchTime = 4;
    /**
     * Read by searchRunnable, needSearch, needInterceptErrorState and isSameIPDevice; cleared by
     * stopSearch and makeUrlItemNode.
     */
    public static boolean isSearching;
    /**
     * Holds the host from the last non-empty location URL given to setDeviceIp.
     */
    public static String ip;
    // Repeats the device search every 5.1 seconds until maxSearchTime attempts are used or the search stops.
    public static final Runnable searchRunnable = new Runnable() {
        public void run() {
            if (!isSearching) {
                return;
            }
            // Dropping any pending copy first leaves one scheduled run. With maxSearchTime 4, runs
            // one to four each search and reschedule; the fifth raises the count to 5 and stops,
            // while isSearching stays true.
            HandlerUtils.removeCallbacks(searchRunnable);
            ++curSearchTime;
            if (curSearchTime <= maxSearchTime) {
                DlnaDeviceManager.getInstance().startSearch(AppContextHolder.getContext());
                HandlerUtils.postDelayed(searchRunnable, 5100L);
            }
        }
    };

    public static boolean isHiSmartDevice(AbsDlnaDevice device) {
        if (device == null) {
            return false;
        } else {
            String modelName = device.getModelName();
            String modelNumber = device.getModelNumber();
            LogTools.logInfo2("CCTVDlnaUtils", "isHiSmartDevice deviceName = " + modelName + ",deviceNumber = " + modelNumber);

            float modelVersion;
            // A null or non-numeric model number throws here and counts as 0, so it fails the
            // version test.
            try {
                modelVersion = Float.parseFloat(modelNumber);
            } catch (Exception e) {
                modelVersion = 0.0F;
                e.printStackTrace();
                LogTools.logInfo2("CCTVDlnaUtils", "e = " + e);
            }

            // For example HiSmart with model number 1.5 passes, while 1 does not.
            return TextUtils.equals(modelName, "HiSmart") && modelVersion > 1.0F;
        }
    }

    public static boolean isMiDevice(AbsDlnaDevice device) {
        if (device == null) {
            return false;
        } else {
            String manufacture = device.getManufacture();
            String modelNumber = device.getModelNumber();
            LogTools.logInfo2("CCTVDlnaUtils", "isMiDevice manufacture = " + manufacture + ",deviceNumber = " + modelNumber);

            float modelVersion;
            try {
                modelVersion = Float.parseFloat(modelNumber);
            } catch (Exception e) {
                modelVersion = 0.0F;
                e.printStackTrace();
                LogTools.logInfo2("CCTVDlnaUtils", "e = " + e);
            }

            // The manufacturer must be exactly Xiaomi and the model number above 33314, so 33315
            // passes.
            return TextUtils.equals(manufacture, "Xiaomi") && modelVersion > 33314.0F;
        }
    }

    public static boolean isHuaWeiDevice(AbsDlnaDevice device) {
        if (device == null) {
            return false;
        } else {
            String manufacture = device.getManufacture();
            String castService = device.getCastService();
            // Without a cast service list the device is rejected before its manufacturer is
            // checked.
            if (TextUtils.isEmpty(castService)) {
                return false;
            } else {
                String[] services = castService.split(",");
                boolean hasHuaweiKey = false;

                // Each comma-separated token must equal the HUAWEI_KEY value exactly; tokens are
                // not trimmed, so one with spaces around it does not match.
                for (int index = 0; index < services.length; ++index) {
                    if ("a75d".equals(services[index])) {
                        hasHuaweiKey = true;
                        break;
                    }
                }

                LogTools.logInfo2("CCTVDlnaUtils", "isHuaWeiDevice manufacture = " + manufacture);
                return TextUtils.equals(manufacture, "HuaweiVision") && hasHuaweiKey;
            }
        }
    }

    public static boolean isSkyWorthDevice(AbsDlnaDevice device) {
        return device == null ? false : device.isSkyWorthDevice();
    }

    public static boolean needModifyItemNode(AbsDlnaDevice device) {
        // Any single vendor check passing is enough, and the checks stop at the first true.
        return isHiSmartDevice(device) || isMiDevice(device) || isHuaWeiDevice(device) || isSkyWorthDevice(device);
    }

    public static boolean needInterceptErrorState(AbsDlnaDevice device, int state) {
        // True only during a search, for a qualifying device, and when state equals 8.
        return isSearching && needModifyItemNode(device) && state == 8;
    }

    public static boolean needSearch(AbsDlnaDevice device) {
        return !isSearching && needModifyItemNode(device);
    }

    public static boolean isSameIPDevice(AbsDlnaDevice device) {
        if (device == null) {
            return false;
        } else {
            String locationUrl = device.getLocationUrl();
            boolean sameIp = false;
            // All three must hold: DlnaUtils.isCCTVDevice accepts the wrapped device, a search is
            // running, and the location URL contains the stored host as a plain substring.
            if (DlnaUtils.isCCTVDevice((DeviceInfo) device.getDevice())) {
                if (isSearching) {
                    if (locationUrl != null) {
                        if (ip != null) {
                            sameIp = locationUrl.contains(ip);
                        }
                    }
                }
            }

            return sameIp;
        }
    }

    public static String generatePublisherData(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        } else {
            String checkSum = generateSum(url);
            LogTools.logInfo2("CCTVDlnaUtils", "generatePublisherData checkSum = " + checkSum);
            // The result has the form 1#VENDOR_ID#seconds#checksum, with seconds since the epoch.
            String timestamp = "" + System.currentTimeMillis() / 1000L;
            return "1#" + VENDOR_ID + "#" + timestamp + "#" + checkSum;
        }
    }

    public static ItemNode makeUrlItemNode(AbsDlnaDevice device, String url, String title, com.tencent.qqlive.module.dlna.CastExtraInfo info) {
        // Clearing the flag first ends the search loop at its next run, and it keeps
        // needInterceptErrorState and isSameIPDevice false until a new search starts.
        isSearching = false;
        ItemNode itemNode = new ItemNode();
        itemNode.initId();
        itemNode.initParentId();
        itemNode.setUpnpClass("object.item.videoItem");
        String itemTitle = title;
        if (title == null) {
            itemTitle = "";
        }

        itemNode.setTitle(itemTitle);
        itemNode.setRestricted(0);
        itemNode.setWriteStatus(0);
        itemNode.setChildCount(0);
        if (info != null) {
            if (!TextUtils.isEmpty(info.getCreator())) {
                itemNode.setCreator(info.getCreator());
            }

            if (info.getDate() != null) {
                itemNode.setDate(info.getDate());
            }
        }

        // Huawei devices get neither extra property, Mi devices get the publisher data plus the Mi
        // ability flag, and all others get the publisher data only.
        if (!isHuaWeiDevice(device)) {
            itemNode.setProperty("dc:publisher", generatePublisherData(url));
            if (isMiDevice(device)) {
                itemNode.setProperty("upnp:zalnetia-mi-ability", "1");
            }
        }

        // The resource is always advertised as video/mp4 with fixed DLNA flags, whatever the URL
        // serves.
        String protocolInfo = "http-get:*:" + "video/mp4" + ":DLNA.ORG_OP=01;DLNA.ORG_CI=0;DLNA.ORG_FLAGS=01700000000000000000000000000000";
        AttributeList attributes = new AttributeList();
        itemNode.setUrl(url);
        itemNode.addResource(url, protocolInfo, attributes);
        return itemNode;
    }

    public static void startSearchCCTVDevice() {
        if (maxSearchTime <= 0) {
            return;
        }

        curSearchTime = 0;
        isSearching = true;
        // The first run is posted at once; calling again while a search runs resets the count and
        // gives a fresh set of rounds.
        HandlerUtils.post(searchRunnable);
    }

    public static void stopSearch() {
        LogTools.logInfo2("CCTVDlnaUtils", "stopSearch");
        // This only clears the flag, so a scheduled searchRunnable still fires once and returns
        // without searching.
        isSearching = false;
    }

    public static void setDeviceIp(String locationUrl) {
        LogTools.logInfo2("CCTVDlnaUtils", "setDeviceIp localUrl = " + locationUrl);
        if (!TextUtils.isEmpty(locationUrl)) {
            ip = Uri.parse(locationUrl).getHost();
        }

    }

    public static void setMaxSearchTime(int maxTime) {
        // Integer division truncates before floor applies, so 23 gives 4, 4 gives 0, and -7 gives
        // -1.
        maxSearchTime = (int) Math.floor((double)(maxTime / 5));
        LogTools.logInfo2("CCTVDlnaUtils", "setMaxSearchTime maxTime = " + maxTime + "," + maxSearchTime);
    }

    public static String generateSum(String data) {
        String timestamp = "" + System.currentTimeMillis() / 1000L;
        // The hash input includes the current second, so the result for the same data changes each
        // second.
        return HashUtils.stringMd5(APP_SECRET + "#" + VENDOR_ID + "#" + timestamp + "#" + data);
    }
}
