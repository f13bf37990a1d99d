/*
 * Returns device identifiers and related values (device id, SIM operator, IMSI, Android id, IMEI,
 * line number, SIM serial, model, MEID, UICC card info) from caches, asking TelephonyManager,
 * Settings or Build only when the cache has nothing. Two cache styles are used: the
 * DeviceInfoConstants slots keep whatever the first call produced, even null or "", while the
 * volatile fields and maps here are retried for as long as they stay empty. Android id and model
 * are held in KvString entries and written back through writeString. Each method first checks
 * PatchRedirectCenter and, when a redirector is returned, returns its result instead.
 */
package com.tencent.videolite.android.aop;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.telephony.UiccCardInfo;
import android.text.TextUtils;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.obmetec.typed.KvString;

public class DeviceInfoHook {
    public static final String TAG = "DeviceInfoHook";

    /**
     * Both KvString entries default to "", and an empty value means nothing has been stored yet.
     */
    public static KvString android_id;
    public static KvString MODEL;

    // 缓存设备id
    public static volatile Map<Integer, String> lastDeviceIds;
    // 缓存imei
    public static volatile String lastImei;
    /**
     * Per-slot IMEI cache keyed by slotIndex; the ConcurrentHashMap type matters for the null
     * handling in getImei(telephonyManager, slotIndex).
     */
    public static volatile Map<Integer, String> lastImeis;
    // 缓存电话号码
    public static volatile String lastLineNumber;
    // 缓存序号
    public static volatile String lastSimSerialNumber;
    // 缓存IMSI
    public static volatile String lastImsi;

    /**
     * Single-value MEID cache, refilled on each call while it is empty, as lastImei is.
     */
    public static volatile String lastMeid;

    public static volatile Map<Integer, String> lastMeids;

    /**
     * Starts as an empty ArrayList and is replaced by the list getUiccCardsInfo returns.
     */
    public static volatile List<UiccCardInfo> lastUiccCardInfos;

    static {
        // On the redirector branch the caches are not created here.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16293, (short) 15);
        if (redirector != null) {
            redirector.redirect((short) 15);
        } else {
            android_id = new KvString("android_id", "");
            MODEL = new KvString("model", "");
            lastDeviceIds = new ConcurrentHashMap<>();
            lastImei = "";
            lastImeis = new ConcurrentHashMap<>();
            lastLineNumber = "";
            lastSimSerialNumber = "";
            lastImsi = "";
            lastMeid = "";
            lastMeids = new ConcurrentHashMap<>();
            lastUiccCardInfos = new ArrayList<>();
        }
    }


    public DeviceInfoHook() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16293, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }


    @SuppressLint("MissingPermission")
    public static String getDeviceId(TelephonyManager telephonyManager) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16293, (short) 4);
        if (redirector != null) {
            return (String) redirector.redirect((short) 4, telephonyManager);
        }
        // The first call stores the getDeviceId() result, or "" if it throws. From then on that
        // stored value is returned even when it is null or "", so the system is asked only while
        // the slot is unfilled.
        if (!DeviceInfoConstants.DeviceIdDeviceInfo.isHasSaveLastData()) {
            try {
                DeviceInfoConstants.DeviceIdDeviceInfo.saveLastData(telephonyManager.getDeviceId());
            } catch (Exception e) {
                DeviceInfoConstants.DeviceIdDeviceInfo.saveLastData("");
            }
        }
        return DeviceInfoConstants.DeviceIdDeviceInfo.getLastData();
    }


    public static String getSimOperator(TelephonyManager telephonyManager) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16293, (short) 11);
        if (redirector != null) {
            return (String) redirector.redirect((short) 11, telephonyManager);
        }

        // A thrown exception saves nothing here, so the slot stays unfilled and the next call
        // tries again. Until then the result is the slot's initial lastData, which is null.
        if (!DeviceInfoConstants.SimOperatorDeviceInfo.isHasSaveLastData()) {
            try {
                DeviceInfoConstants.SimOperatorDeviceInfo.saveLastData(telephonyManager.getSimOperator());
            } catch (Exception e) {
            }
        }
        return DeviceInfoConstants.SimOperatorDeviceInfo.getLastData();
    }

    @SuppressLint("MissingPermission")
    public static String getSubscriberId(TelephonyManager telephonyManager) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16293, (short) 10);
        if (redirector != null) {
            return (String) redirector.redirect((short) 10, telephonyManager);
        }
        if (!DeviceInfoConstants.IMSIDeviceInfo.isHasSaveLastData()) {
            try {
                DeviceInfoConstants.IMSIDeviceInfo.saveLastData(telephonyManager.getSubscriberId());
            } catch (Exception e) {
                // On failure "" is cached; the early return yields the same value as the final
                // return.
                DeviceInfoConstants.IMSIDeviceInfo.saveLastData("");
                return DeviceInfoConstants.IMSIDeviceInfo.getLastData();
            }
        }
        return DeviceInfoConstants.IMSIDeviceInfo.getLastData();
    }

    public static String getString(ContentResolver resolver, String name) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16293, (short) 3);
        if (redirector != null) {
            return (String) redirector.redirect((short) 3, resolver, name);
        }


        // Only the Android id is cached; every other name goes straight to Settings.Secure on
        // every call.
        if (Settings.System.ANDROID_ID.equals(name)) {
            if (!TextUtils.isEmpty((String) android_id.getValue())) {
                return (String) android_id.getValue();
            }
            // If the lookup throws, "" is written and returned. Because the check above uses
            // TextUtils.isEmpty, an empty or null result does not count as cached, and the next
            // call asks Settings again.
            String result = "";
            try {
                result = Settings.Secure.getString(resolver, name);
            } catch (Exception e) {
                e.printStackTrace();
            }
            android_id.writeString(result);
            return result;
        } else {
            return Settings.Secure.getString(resolver, name);
        }
    }

    @SuppressLint({"MissingPermission", "NewApi"})
    public static String getImei(TelephonyManager telephonyManager) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16293, (short) 6);
        if (redirector != null) {
            return (String) redirector.redirect((short) 6, telephonyManager);
        }
        // 得到值就缓存，没得到值就不缓存。
        if (TextUtils.isEmpty(lastImei)) {
            try {
                // A null or "" result, or an exception, leaves lastImei empty, so each later call
                // queries again until a non-empty IMEI arrives.
                lastImei = telephonyManager.getImei();
            } catch (Exception ignored) {

            }
        }
        return lastImei;
    }

    @SuppressLint("MissingPermission")
    public static String getLine1Number(TelephonyManager telephonyManager) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16293, (short) 8);
        if (redirector != null) {
            return (String) redirector.redirect((short) 8, telephonyManager);
        }
        // 得到值就缓存，没得到值就不缓存。
        if (TextUtils.isEmpty(lastLineNumber)) {
            try {
                // Same retry rule as getImei: an empty result or an exception means the next call
                // queries again.
                lastLineNumber = telephonyManager.getLine1Number();
            } catch (Exception ignored) {

            }
        }
        return lastLineNumber;
    }

    @SuppressLint("MissingPermission")
    public static String getSimSerialNumber(TelephonyManager telephonyManager) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16293, (short) 9);
        if (redirector != null) {
            return (String) redirector.redirect((short) 9, telephonyManager);
        }
        // 得到值就缓存，没得到值就不缓存。
        if (TextUtils.isEmpty(lastSimSerialNumber)) {
            try {
                lastSimSerialNumber = telephonyManager.getSimSerialNumber();
            } catch (Exception ignored) {

            }
        }
        return lastSimSerialNumber;
    }

    /**
     * synchronized makes the check and the writeString run as one step across threads. Build.MODEL
     * is copied into the KvString entry the first time; if Build.MODEL is empty, it is read and
     * written again on every call.
     */
    public static synchronized String getModel() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16293, (short) 2);
        if (redirector != null) {
            return (String) redirector.redirect((short) 2);
        }
        if (TextUtils.isEmpty((String) MODEL.getValue())) {
            String model = Build.MODEL;
            MODEL.writeString(model);
            return model;
        }
        return (String) MODEL.getValue();
    }

    @SuppressLint({"MissingPermission", "NewApi"})
    public static String getMeid(TelephonyManager telephonyManager) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16293, (short) 12);
        if (redirector != null) {
            return (String) redirector.redirect((short) 12, telephonyManager);
        }
        // 得到值就缓存，没得到值就不缓存。
        if (TextUtils.isEmpty(lastMeid)) {
            try {
                lastMeid = telephonyManager.getMeid();
            } catch (Exception ignored) {

            }
        }
        return lastMeid;
    }

    @SuppressLint({"MissingPermission", "NewApi"})
    public static String getMeid(TelephonyManager telephonyManager, int slotIndex) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16293, (short) 13);
        if (redirector != null) {
            return (String) redirector.redirect((short) 13, telephonyManager, slotIndex);
        }
        // 得到值就缓存，没得到值就不缓存。
        if (Utils.isEmpty(lastMeids)) {
            try {
                // ConcurrentHashMap.put throws NullPointerException for a null value. That
                // exception is caught, so a null MEID leaves the map empty and the get below
                // returns null.
                lastMeids.put(slotIndex, telephonyManager.getMeid(slotIndex));
            } catch (Exception ignored) {

            }
        }
        return lastMeids.get(slotIndex);
    }

    @SuppressLint({"MissingPermission", "NewApi"})
    public static List<UiccCardInfo> getUiccCardsInfo(TelephonyManager telephonyManager) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16293, (short) 14);
        if (redirector != null) {
            return (List<UiccCardInfo>) redirector.redirect((short) 14, telephonyManager);
        }
        // 得到值缓存，没得到值就不缓存。
        if (Utils.isEmpty(lastUiccCardInfos)) {
            // Unlike the other readers, this call is not wrapped in try, so an exception from
            // getUiccCardsInfo reaches the caller.
            lastUiccCardInfos = telephonyManager.getUiccCardsInfo();
        }
        return lastUiccCardInfos;
    }


    @SuppressLint({"MissingPermission", "NewApi"})
    public static String getDeviceId(TelephonyManager telephonyManager, int slotIndex) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16293, (short) 5);
        if (redirector != null) {
            return (String) redirector.redirect((short) 5, telephonyManager, slotIndex);
        }
        // 得到值就缓存，没得到值就不缓存。
        if (Utils.isEmpty(lastDeviceIds)) {
            try {
                // A null device id makes put throw NullPointerException, which is caught; the map
                // stays empty and null is returned.
                lastDeviceIds.put(slotIndex, telephonyManager.getDeviceId(slotIndex));
            } catch (Exception ignored) {

            }
        }
        return lastDeviceIds.get(slotIndex);
    }

    @SuppressLint({"MissingPermission", "NewApi"})
    public static String getImei(TelephonyManager telephonyManager, int slotIndex) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16293, (short) 7);
        if (redirector != null) {
            return (String) redirector.redirect((short) 7, telephonyManager, slotIndex);
        }
        // 得到值就缓存，没得到值就不缓存。
        if (Utils.isEmpty(lastImeis)) {
            try {
                // As with MEID, a null IMEI is not stored because ConcurrentHashMap rejects nulls,
                // so the map stays empty and the method returns null.
                lastImeis.put(slotIndex, telephonyManager.getImei(slotIndex));
            } catch (Exception ignored) {

            }
        }
        return lastImeis.get(slotIndex);
    }
}
