/*
 * Runs a timed, repeated M-SEARCH loop and signs cast URLs for devices whose model name is exactly
 * "HiSmart". The static fields ip, isSearching, curSearchTime and maxSearchTime are shared by
 * every method. Callers set the receiver's IP with setHiSmartDeviceIp and the round count with
 * setMaxSearchTime, then call startSearchCCTVDevice. That posts searchRunnable, which re-posts
 * itself every 5100 ms until the count is used up or isSearching is cleared by stopSearch or
 * makeHiSmartUrlItemNode. While the flag is up, the IP checks match discovered devices' location
 * URLs against the stored host.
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

public class HiSmartDlnaUtils {

    public static final String TAG = "HiSmartDlnaUtils";

    /**
     * Host part of the receiver's location URL. It is matched as a substring of discovered
     * devices' URLs and stays null until a non-empty URL is given.
     */
    public static String ip;
    /**
     * True from startSearchCCTVDevice until stopSearch or makeHiSmartUrlItemNode clears it. It
     * gates the search loop, isSameIPHiSmartDevice, needInterceptErrorState and needSearch.
     */
    public static boolean isSearching;
    public static int curSearchTime;

    public static final String VENDOR_ID = "YOUR_VENDOR_ID";
    public static final String APP_SECRET = "YOUR_APP_SECRET";
    /**
     * Number of M-SEARCH rounds per search, 4 by default; a value of 0 or less makes
     * startSearchCCTVDevice do nothing.
     */
    public static int maxSearchTime = 4;

    /**
     * Returns the MD5 of secret, vendor id, current Unix seconds and URL, joined with '#'.
     */
    public static String generateSum(final String url) {
        long timeStamp = System.currentTimeMillis() / 1000;
        final String timeStr = "" + timeStamp;

        String before = APP_SECRET + "#"  + VENDOR_ID + "#" + timeStr + "#" + url;
        return HashUtils.stringMd5(before);
    }

    public static String generatePublisherData(String url) {
        if(TextUtils.isEmpty(url)) {
            return "";
        }
        String checkSum = generateSum(url);
        LogTools.logInfo2(TAG, "generatePublisherData checkSum = " + checkSum);

        long timeStamp = System.currentTimeMillis() / 1000;
        final String timeStr = "" + timeStamp;

        // The result has the form "1#<vendor>#<seconds>#<md5>"; a null or empty URL returns ""
        // before any hashing.
        return "1#" + VENDOR_ID + "#" + timeStr + "#" + checkSum;
    }

    public static boolean isHiSmartDevice(AbsDlnaDevice dlnaDevice) {
        if(dlnaDevice == null) {
            return false;
        }
        String deviceName = dlnaDevice.getModelName();
        String deviceNumber = dlnaDevice.getModelNumber();
        LogTools.logInfo2(TAG, "isHiSmartDevice deviceName = " + deviceName + ",deviceNumber = " + deviceNumber);
        // Starting at 0 means a null or non-numeric model number falls through to false instead of
        // throwing.
        float number = 0.0f;
        try {
            number = Float.parseFloat(deviceNumber);
        } catch (Exception e) {
            e.printStackTrace();
            LogTools.logInfo2(TAG, "e = " + e);
        }
        // The name must be exactly "HiSmart" and the number strictly above 1, so "1.5" passes
        // while "1.0" or "1" does not.
        if(TextUtils.equals(deviceName, "HiSmart") && number > 1.0) {
            return true;
        }
        return false;
    }

    /**
     * 把localUrl里的IP存下来，用于判断从M-search收到的响应里的IP地址是否是接收端
     */
    public static void setHiSmartDeviceIp(String localUrl) {
        LogTools.logInfo2(TAG, "setHiSmartDeviceIp localUrl = " + localUrl);
        if(!TextUtils.isEmpty(localUrl)) {
            ip = Uri.parse(localUrl).getHost();
        }
    }

    public static void startSearchCCTVDevice() {
        // 如果此时的最大搜索次数小于等于0，就不搜索了
        if(HiSmartDlnaUtils.maxSearchTime <= 0) {
            return;
        }
        // Resetting the counter and raising the flag before posting lets the first run pass its
        // isSearching check and count from one.
        curSearchTime = 0;
        isSearching = true;
        HandlerUtils.post(searchRunnable);
    }

    public static final Runnable searchRunnable = new Runnable() {
        @Override
        public void run() {
            if (!isSearching) {
                return;
            }
            // Removing pending copies first keeps a single chain queued even if
            // startSearchCCTVDevice posts again while a delayed run waits.
            HandlerUtils.removeCallbacks(HiSmartDlnaUtils.searchRunnable);
            curSearchTime++;
            // With maxSearchTime 4, searches fire at about 0, 5.1, 10.2 and 15.3 s. The fifth run
            // raises the count to 5 and ends the chain without reposting, though isSearching stays
            // true.
            if (curSearchTime <= maxSearchTime) {
                DlnaDeviceManager.getInstance().startSearch(AppContextHolder.getContext());
                HandlerUtils.postDelayed(HiSmartDlnaUtils.searchRunnable, 5100);
            }
        }
    };


    /**
     * 由最大响应时间算出要发送m-search的次数，每5秒发送一次
     */
    public static void setMaxSearchTime(int maxTime) {
        // 这里算出最大发送次数
        maxSearchTime = (int) Math.floor(maxTime/5);
        // maxTime/5 above is integer division, so 23 gives 4 and anything under 5 gives 0, which
        // makes startSearchCCTVDevice return at once.
        LogTools.logInfo2(TAG, "setMaxSearchTime maxTime = " + maxTime + "," + maxSearchTime);
    }

    /**
     * 判断搜索中是否收到了接收端的响应, 根据ip进行判断
     */
    public static boolean isSameIPHiSmartDevice(AbsDlnaDevice dlnaDevice) {
        if(dlnaDevice == null) {
            return false;
        }

        String url = dlnaDevice.getLocationUrl();
        boolean isSameIP = false;
        if(DlnaUtils.isCCTVDevice((DeviceInfo) dlnaDevice.getDevice()) && isSearching && url != null
                && ip != null && url.contains(ip)) {
            isSameIP = true;
        }

        return isSameIP;
    }

    /**
     * 判断是否收到了接收端的响应，根据ip进行判断
     */
    public static boolean isSameHiSmartDevice(AbsDlnaDevice dlnaDevice) {
        if(dlnaDevice == null) {
            return false;
        }

        String url = dlnaDevice.getLocationUrl();
        boolean isSameIP = false;
        if(DlnaUtils.isCCTVDevice((DeviceInfo) dlnaDevice.getDevice()) && url != null
                && ip != null && url.contains(ip)) {
            isSameIP = true;
        }
        return isSameIP;
    }
    public static boolean needInterceptErrorState(final AbsDlnaDevice dlnaDevice, int state) {
        // True only while searching, for a device passing isHiSmartDevice, and only when state
        // equals 8.
        return isSearching && HiSmartDlnaUtils.isHiSmartDevice(dlnaDevice)
                && state == 8;
    }

    public static boolean needSearch(final AbsDlnaDevice dlnaDevice) {
        return !isSearching && isHiSmartDevice(dlnaDevice);
    }

    public static ItemNode makeHiSmartUrlItemNode(String url, String title, CastExtraInfo extraInfo) {
        // Clearing the flag here stops the search loop at its next run, since the runnable returns
        // early when isSearching is false.
        isSearching = false;

        ItemNode node = new ItemNode();
        node.setDefaultId();

        node.setDefaultParentId();
        node.setUpnpClass("object.item.videoItem");
        node.setTitle(title == null ? "" : title);

        node.setRestricted(0);
        node.setSearchable(0);

        node.setChildCount(0);

        if (extraInfo != null) {
            if (!TextUtils.isEmpty(extraInfo.getCreator())) {
                node.setCreator(extraInfo.getCreator());
            }
            if (extraInfo.getDate() != null) {
                node.setDate(extraInfo.getDate());
            }
        }

        // Carries the signed string from generatePublisherData; an empty URL puts "" here.
        node.setPropertyValue("dc:publisher", HiSmartDlnaUtils.generatePublisherData(url));

        final String mime = "video/mp4";
        // The resource is always declared as MP4 over HTTP GET with these fixed DLNA flags,
        // whatever the URL points to.
        final String protocolInfo = "http-get:*:"
                + mime
                + ":"
                + "DLNA.ORG_OP=01;DLNA.ORG_CI=0;DLNA.ORG_FLAGS=01700000000000000000000000000000";
        final AttributeList pros = new AttributeList();

        node.setUrl(url);
        node.setResource(url, protocolInfo, pros);

        return node;
    }

    public static void stopSearch() {
        LogTools.logInfo2(TAG, "stopSearch");
        // A delayed run still queued returns on its first check, so no further search is sent.
        isSearching = false;
    }

}
