/*
 * Holds one DLNA renderer as the app tracks it, either wrapped around a live cybergarage Device or
 * rebuilt from stored fields such as udn, ssid, selection times, media type, name and location
 * URL. The Device constructor and setDevice derive the udn through makeUdn and fill the wildcard
 * name list through makeInternalDeviceName. Getters such as getLocationUrl and
 * getDeviceFriendlyName prefer the live Device and fall back to the stored fields. Selection
 * history is a comma-separated string of millisecond timestamps: setSelected prunes it and appends
 * to it, and getLastSelectTime and getSelectTimeRecently read it. Every method first asks
 * PatchRedirectCenter for a redirector under class id 10748 and its own index, and when one is
 * returned, hands the whole call to it.
 */
package com.tencent.qqlive.module.dlna;

import android.content.Context;
import android.text.TextUtils;
import android.text.format.DateUtils;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.datamodel.model.AbsDlnaDevice;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Arrays;
import java.util.Objects;

import app.config.flags.AppContextHolder;
import app.ui.util.NumberParser;

import org.cybergarage.upnp.Device;

public class DeviceInfo implements Serializable
{

    /**
     * For isSkyWorthDevice, this text must appear inside the model name and also as one exact
     * comma-separated tag; when both hold, getDeviceFriendlyName puts SKY_WORTH_RENAME and a dash
     * in front of the device name.
     */
    public static final String SKY_WORTH_KEY = "High Display";
    public static final String SKY_WORTH_RENAME = "高清投屏";

    /**
     * Has source retention only, so it marks int parameters and returns for tooling and has no
     * runtime effect; the intended values are the MEDIA_TYPE_* constants below.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface MediaType
    {
    }

    /**
     * 协议未知
     */
    public static final int MEDIA_TYPE_UNKNOWN = 0;

    /**
     * 协议为hls
     */
    public static final int MEDIA_TYPE_HLS = 1;

    /**
     * 协议为mp4
     */
    public static final int MEDIA_TYPE_MP4 = 2;

    /**
     * Identity of the device, taken from makeUdn when built from a Device; setDevice accepts a new
     * Device only when its derived udn equals this value.
     */
    public String udn;


    /**
     * Reads a user-chosen name from the "DLNA_Device_Rename" preferences, keyed by udn, and
     * returns "" when nothing is stored; AppContextHolder must already hold a context when this is
     * called.
     */
    public static String getRenameDeviceName(String udn) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10748, (short) 25);
        if (redirector != null) {
            return (String) redirector.redirect((short) 25, udn);
        }
        return AppContextHolder.getContext().getSharedPreferences("DLNA_Device_Rename", Context.MODE_PRIVATE)
                .getString(udn, "");
    }

    /**
     * A null info gives "" rather than null, the same empty default as the udn overload.
     */
    public static String getRenameDeviceName(AbsDlnaDevice info, Context context) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10748, (short) 24);
        if (redirector != null) {
            return (String) redirector.redirect((short) 24, info, context);
        }
        if (info == null) {
            return "";
        }
        return info.getDeviceRename(context);
    }

    /**
     * 内部标识名，形如 型号名_型号编号_设备ID（大写），
     * 其中部分字段可用*代替，用于匹配一类设备
     */
    public String[] internalDeviceNames;

    /**
     * Null for instances restored from stored fields; isOffLine() reports true while this is null.
     */
    public Device device;

    /**
     * Stored and returned as given; equals compares it, so two records of one udn with different
     * ssid values are not equal.
     */
    public String ssid;

    /**
     * 用于保存最后选中的时间
     */
    public long selectedTime;

    /**
     * 当前播放视频的协议
     */
    public int mediaType;

    /**
     * Only returned by getDeviceFriendlyName when no live Device is attached.
     */
    public String friendlyName;

    /**
     * Cached copy; getLocationUrl uses the live Device's URL instead whenever one is attached.
     */
    public String locationUrl;

    /**
     * 记录最近一周被选中的时间，这个字段不需要精确的时间，使用字符串进行存储，形式为1633508057345,1633200740040
     */
    public String selectedTimeList;

    /**
     * Manual flag changed by setOffLine; isOffLine() also reports true whenever device is null,
     * whatever this holds.
     */
    public boolean isOffLine = false;


    /**
     * Builds seven upper-cased patterns of the form model_number_id: the full triple, three with
     * one field replaced by *, and three with two fields replaced. For example, model "ab", number
     * "x1" and id "d9" give "AB_X1_D9", "AB_X1_*", "AB_*_D9", "*_X1_D9", "AB_*_*", "*_*_D9" and
     * "*_X1_*"; "*_*_*" is never produced. A null getter result is concatenated as "null" and so
     * becomes "NULL".
     */
    private void makeInternalDeviceName()
    {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10748, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this);
            return;
        }
        if (device != null) {
            // A new array is made on each call; equals compares these arrays element by element.
            this.internalDeviceNames = new String[7];
            this.internalDeviceNames[0] = device.getModelName() + "_" + device.getModelNumber() + "_" + device.getDeviceId();
            this.internalDeviceNames[1] = device.getModelName() + "_" + device.getModelNumber() + "_*";
            this.internalDeviceNames[2] = device.getModelName() + "_*_" + device.getDeviceId();
            this.internalDeviceNames[3] = "*_" + device.getModelNumber() + "_" + device.getDeviceId();
            this.internalDeviceNames[4] = device.getModelName() + "_*_*";
            this.internalDeviceNames[5] = "*_*_" + device.getDeviceId();
            this.internalDeviceNames[6] = "*_" + device.getModelNumber() + "_*";

            for (int i = 0; i < internalDeviceNames.length; ++i) {
                internalDeviceNames[i] = internalDeviceNames[i].toUpperCase();
            }
        }
    }

    /**
     * Leaves device, ssid, locationUrl and internalDeviceNames null, so the instance reports
     * offline until setDevice attaches a Device with a matching udn.
     */
    public DeviceInfo(String udn, String friendlyName)
    {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10748, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, udn, friendlyName);
            return;
        }
        this.isOffLine = false;
        this.udn = udn;
        this.friendlyName = friendlyName;
    }

    /**
     * device must be non-null, since its getters are called straight away.
     */
    public DeviceInfo(Device device, String ssid)
    {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10748, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, device, ssid);
            return;
        }
        this.isOffLine = false;
        this.device = device;
        this.ssid = ssid;
        this.friendlyName = device.getFriendlyName();
        this.udn =  makeUdn(device);
        // Must run after this.device is assigned, because it reads that field.
        makeInternalDeviceName();
        this.locationUrl = device.getLocationUrl();
    }

    /**
     * Restores a stored record without a Device, so internalDeviceNames stays null and isOffLine()
     * is true until setDevice is called.
     */
    public DeviceInfo(String udn, String ssid, long selectTime, int mediaType, String friendlyName, String locationUrl, String selectedTimeList)
    {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10748, (short) 9);
        if (redirector != null) {
            // The primitive arguments are boxed because redirect takes objects.
            redirector.redirect((short) 9, this, udn, ssid, Long.valueOf(selectTime), Integer.valueOf(mediaType),
                    friendlyName, locationUrl, selectedTimeList);
            return;
        }
        this.isOffLine = false;
        this.udn = udn;
        this.ssid = ssid;
        this.selectedTime = selectTime;
        this.mediaType = mediaType;
        this.friendlyName = friendlyName;
        this.locationUrl = locationUrl;
        this.selectedTimeList = selectedTimeList;
    }

    public Device getDevice()
    {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10748, (short) 20);
        if (redirector != null) {
            return (Device) redirector.redirect((short) 20, this);
        }
        return device;
    }

    /**
     * A record restored from storage counts as offline even if isOffLine is false, because it has
     * no Device yet.
     */
    public boolean isOffLine() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10748, (short) 18);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 18, this);
        }
        if (device == null || isOffLine) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 判断设备型号名和标签是否都带有High Display标识
     */
    public boolean isSkyWorthDevice() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10748, (short) 23);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 23, this);
        }
        if (this.device == null) {
            return false;
        }

        String modelName = this.device.getModelName();
        String tags = this.device.getTags();
        if (TextUtils.isEmpty(modelName) || TextUtils.isEmpty(tags)) {
            return false;
        }

        boolean find = false;
        // Tags are split on "," without trimming, and each piece is compared with equals, so a tag
        // written as " High Display" with a leading space does not match.
        String[] split = tags.split(",");
        for (String s : split) {
            if (SKY_WORTH_KEY.equals(s)) {
                find = true;
                break;
            }
        }

        // The model name needs only to contain the key; for example, model "X High Display 2" with
        // tags "a,High Display" returns true, but the same model with tags "a,b" returns false.
        return modelName.contains(SKY_WORTH_KEY) && find;
    }

    /**
     * When a live Device is attached, its current name wins and the stored friendlyName is
     * ignored; the stored name is used only when device is null.
     */
    public String getDeviceFriendlyName()
    {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10748, (short) 22);
        if (redirector != null) {
            return (String) redirector.redirect((short) 22, this);
        }
        String deviceFriendlyName = "";
        if (null != this.device) {
            if (isSkyWorthDevice()) {
                deviceFriendlyName = SKY_WORTH_RENAME + "-" + this.device.getFriendlyName();
            } else {
                deviceFriendlyName = this.device.getFriendlyName();
            }
            return deviceFriendlyName;
        }

        return this.friendlyName;
    }

    /**
     * Ignores null, and ignores any Device whose makeUdn differs from this.udn, so an instance can
     * never be rebound to another device. Passing the same instance returns early and skips the
     * rebuild. On a match, the internal names are rebuilt, and locationUrl is replaced only by a
     * non-empty URL, so the last known URL survives.
     */
    public void setDevice(Device device)
    {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10748, (short) 21);
        if (redirector != null) {
            redirector.redirect((short) 21, this, device);
            return;
        }
        if (device == null) {
            return;
        }
        if(makeUdn(device).equals(this.udn)) {
            if (this.device == device) {
                return;
            }
            this.device = device;
            makeInternalDeviceName();
            String url = this.device.getLocationUrl();
            if (!TextUtils.isEmpty(url)) {
                this.locationUrl = url;
            }
        }
    }

    /**
     * Null until a Device has been attached by the Device constructor or by setDevice.
     */
    public String[] getInternalDeviceNames()
    {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10748, (short) 7);
        if (redirector != null) {
            return (String[]) redirector.redirect((short) 7, this);
        }
        return internalDeviceNames;
    }

    public String getSSID()
    {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10748, (short) 3);
        if (redirector != null) {
            return (String) redirector.redirect((short) 3, this);
        }
        return ssid;
    }

    public String getUdn()
    {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10748, (short) 5);
        if (redirector != null) {
            return (String) redirector.redirect((short) 5, this);
        }
        return udn;
    }

    public void setSSID(String ssid)
    {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10748, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, ssid);
            return;
        }
        this.ssid = ssid;
    }

    /**
     * Selecting sets selectedTime to the current time and appends that time to selectedTimeList,
     * after first dropping entries older than seven days. Deselecting only zeroes selectedTime and
     * leaves the history as it is. For example, a list "1000,5000" whose entries are both within
     * the week, selected at 9000, becomes "1000,5000,9000".
     */
    public void setSelected(boolean isSelected) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10748, (short) 10);
        if (redirector != null) {
            redirector.redirect((short) 10, this, isSelected);
            return;
        }
        //选中和非选中都需要设置selectedTime
        if (isSelected) {
            selectedTime = System.currentTimeMillis();
            if (!TextUtils.isEmpty(selectedTimeList)) {
                String newData = "" + selectedTime;
                // Pruning runs before the append, so the new timestamp is always kept.
                selectedTimeList = removeOldData(selectedTimeList);
                selectedTimeList = selectedTimeList + "," + newData;
            } else {
                selectedTimeList = "" + selectedTime;
            }
        } else {
            if (this.selectedTime != 0)  {
                selectedTime = 0;
            }
        }
    }

    public long getSelectedTime()
    {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10748, (short) 13);
        if (redirector != null) {
            return (Long) redirector.redirect((short) 13, this);
        }
        return selectedTime;
    }

    /**
     * Changes only selectedTime; selectedTimeList is not touched, so getLastSelectTime and
     * getSelectTimeRecently do not see this value.
     */
    public void setSelectedTime(long selectedTime) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10748, (short) 12);
        if (redirector != null) {
            redirector.redirect((short) 12, this, selectedTime);
            return;
        }
        this.selectedTime = selectedTime;
    }

    public String getSelectedTimeList()
    {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10748, (short) 14);
        if (redirector != null) {
            return (String) redirector.redirect((short) 14, this);
        }
        return selectedTimeList;
    }

    /**
     * Returns the last entry of the list, which setSelected always makes the most recent
     * selection; an empty or null list gives 0.
     */
    public long getLastSelectTime() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10748, (short) 27);
        if (redirector != null) {
            return (Long) redirector.redirect((short) 27, this);
        }
        if (!TextUtils.isEmpty(selectedTimeList)) {
            String[] split = selectedTimeList.split(",");
            return NumberParser.parseLongOrZero(split[split.length - 1]);
        }
        return 0;
    }

    /**
     * 获取一周内被选中的次数
     */
    public int getSelectTimeRecently() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10748, (short) 26);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 26, this);
        }
        //当前时间（本地）与一周前的时间（本地）做对比，比较时间戳的大小
        long currentTime = System.currentTimeMillis();
        // DAY_IN_MILLIS is 86,400,000, so the cutoff is now minus 604,800,000 ms. The comparison
        // below is inclusive, so an entry exactly seven days old still counts.
        long oneWeekBefore = currentTime - 7 * DateUtils.DAY_IN_MILLIS;

        if (!TextUtils.isEmpty(selectedTimeList)) {
            String[] split = selectedTimeList.split(",");
            int count = 0;
            // For example, with now at 700,000,000 the cutoff is 95,200,000; entries
            // "90000000,100000000,650000000" give a count of 2.
            for (String time : split) {
                    long l = NumberParser.parseLongOrZero(time);
                    if (l >= oneWeekBefore) {
                        count++;
                    }
            }
            return count;
        }

        return 0;
    }

    /**
     * 删除一周前的数据
     */
    private String removeOldData(String data) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10748, (short) 11);
        if (redirector != null) {
            return (String) redirector.redirect((short) 11, this, data);
        }
        long currentTime = System.currentTimeMillis();

        // Checked only after the clock is read; the null passes straight through without being
        // split.
        if (data == null) {
            return null;
        }
        //保留一周内的数据，删除掉一周外的数据
        long oneWeekBefore = currentTime - 7 * DateUtils.DAY_IN_MILLIS;
        StringBuilder sb = new StringBuilder();
        String[] split = data.split(",");
        for (int i = 0; i < split.length; i++) {
            String time = split[i];
            long l = NumberParser.parseLongOrZero(time);
            if (l >= oneWeekBefore) {
                sb.append(time);
                // The comma is decided by the entry's position in the input, not by whether a
                // later entry is kept.
                if (i != split.length - 1) {
                    sb.append(",");
                }
            }
        }

        return sb.toString();
    }

    /**
     * A live Device's URL is preferred over the cached locationUrl, even when it is null or empty.
     */
    public String getLocationUrl() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10748, (short) 15);
        if (redirector != null) {
            return (String) redirector.redirect((short) 15, this);
        }
        if (device != null) {
            return device.getLocationUrl();
        } else {
            return locationUrl;
        }
    }

    public @MediaType
    int getMediaType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10748, (short) 19);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 19, this);
        }
        return this.mediaType;
    }

    /**
     * Stores any int without checking it against the MEDIA_TYPE_* constants; the guard only skips
     * writing an equal value.
     */
    public void setMediaType(@MediaType int mediaType) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10748, (short) 16);
        if (redirector != null) {
            redirector.redirect((short) 16, this, mediaType);
            return;
        }
        if (this.mediaType != mediaType) {
            this.mediaType = mediaType;
        }
    }

    public void setOffLine(boolean offLine) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10748, (short) 17);
        if (redirector != null) {
            redirector.redirect((short) 17, this, offLine);
            return;
        }
        this.isOffLine = offLine;
    }

    /**
     * Reads the "castService" entry from the live Device's properties; returns null when no Device
     * is attached.
     */
    public String getCastService() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10748, (short) 28);
        if (redirector != null) {
            return (String) redirector.redirect((short) 28, this);
        }
        if (null != this.device) {
            return this.device.getProperties().getString("castService");
        }
        return null;
    }

    /**
     * device must be non-null. When the device's UDN is null or empty, the fallback joins
     * modelName and deviceId with no separator, so "ModelX" and "123" give "ModelX123".
     */
    public static String makeUdn(Device device) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10748, (short) 8);
        if (redirector != null) {
            return (String) redirector.redirect((short) 8, device);
        }
        if (!TextUtils.isEmpty(device.getUdn())) {
            return device.getUdn();
        }
        return device.getModelName() + device.getDeviceId();
    }

    /**
     * Equality covers ssid, udn, friendlyName, locationUrl and internalDeviceNames only. It
     * ignores device, selectedTime, mediaType, selectedTimeList and isOffLine, so two records of
     * one device with different selection history are equal.
     */
    @Override
    public boolean equals(Object o) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10748, (short) 29);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 29, this, o);
        }
        if (this == o) {
            return true;
        }

        // Uses an exact class match, so an instance of a subclass is never equal to a DeviceInfo.
        if (o == null || DeviceInfo.class != o.getClass()) {
            return false;
        }

        DeviceInfo that = (DeviceInfo) o;

        if(!(Objects.equals(this.ssid, that.ssid)
                && Objects.equals(this.udn, that.udn)
                && Objects.equals(this.friendlyName, that.friendlyName)
                && Objects.equals(this.locationUrl, that.locationUrl)
                && Arrays.equals(this.internalDeviceNames, that.internalDeviceNames)
        )) {
            return false;
        }
        return true;
    }
}
