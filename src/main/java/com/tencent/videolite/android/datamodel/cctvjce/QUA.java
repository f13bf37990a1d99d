/*
 * Serializes the client description as a JCE struct of tags 0 to 21 in declaration order. readFrom
 * requires only versionName (0) and versionCode (1); every other tag is optional. writeTo always
 * emits tags 0 and 1 and every int field, and leaves out any string or nested struct that is null.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Client description sent in each request head: app version, platform, screen, network, device
 * ids, channel and location.
 */
public final class QUA extends JceStruct {
    /**
     * These shared instances are passed to readFrom to tell the stream which struct type to decode
     * at tags 15 and 20.
     */
    public static ExtentData cache_extentData = new ExtentData();
    public static Coordinates cache_coordinates = new Coordinates();

    public String versionName = "";
    public int versionCode;
    public String platformVersion = "";
    public int platform;
    public int markerId;
    public String clientKey = "";
    public int screenWidth;
    public int screenHeight;
    public int densityDpi;
    public int networkMode;
    public String imei = "";
    public String qimei = "";
    public String imsi = "";
    public String channelId = "";
    public String alveRex = "";
    /**
     * Null by default, unlike the strings, so a new QUA omits tags 15 and 20 until extentData and
     * coordinates are set.
     */
    public ExtentData extentData;
    public String deviceId = "";
    public String deviceModel = "";
    public int deviceType;
    public String mac = "";
    public Coordinates coordinates;
    public int areaMode;

    @Override
    public void readFrom(JceInputStream _is) {
        // Tags 0 and 1 are read as required, so the stream must contain them.
        this.versionName = _is.readString(0, true);
        this.versionCode = _is.read(this.versionCode, 1, true);
        this.platformVersion = _is.readString(2, false);
        // For optional ints the current value is the fallback, so an absent tag keeps the field's
        // value.
        this.platform = _is.read(this.platform, 3, false);
        this.markerId = _is.read(this.markerId, 4, false);
        this.clientKey = _is.readString(5, false);
        this.screenWidth = _is.read(this.screenWidth, 6, false);
        this.screenHeight = _is.read(this.screenHeight, 7, false);
        this.densityDpi = _is.read(this.densityDpi, 8, false);
        this.networkMode = _is.read(this.networkMode, 9, false);
        this.imei = _is.readString(10, false);
        this.qimei = _is.readString(11, false);
        this.imsi = _is.readString(12, false);
        this.channelId = _is.readString(13, false);
        this.alveRex = _is.readString(14, false);
        this.extentData = (ExtentData) _is.read(cache_extentData, 15, false);
        this.deviceId = _is.readString(16, false);
        this.deviceModel = _is.readString(17, false);
        this.deviceType = _is.read(this.deviceType, 18, false);
        this.mac = _is.readString(19, false);
        this.coordinates = (Coordinates) _is.read(cache_coordinates, 20, false);
        this.areaMode = _is.read(this.areaMode, 21, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Tag 0 is required on read, so a null versionName is written as an empty string instead
        // of being skipped.
        _os.write(this.versionName == null ? "" : this.versionName, 0);
        _os.write(this.versionCode, 1);
        writeString(_os, this.platformVersion, 2);
        _os.write(this.platform, 3);
        _os.write(this.markerId, 4);
        writeString(_os, this.clientKey, 5);
        _os.write(this.screenWidth, 6);
        _os.write(this.screenHeight, 7);
        _os.write(this.densityDpi, 8);
        _os.write(this.networkMode, 9);
        writeString(_os, this.imei, 10);
        writeString(_os, this.qimei, 11);
        writeString(_os, this.imsi, 12);
        writeString(_os, this.channelId, 13);
        writeString(_os, this.alveRex, 14);
        if (this.extentData != null) {
            _os.write(this.extentData, 15);
        }
        writeString(_os, this.deviceId, 16);
        writeString(_os, this.deviceModel, 17);
        _os.write(this.deviceType, 18);
        writeString(_os, this.mac, 19);
        if (this.coordinates != null) {
            _os.write(this.coordinates, 20);
        }
        _os.write(this.areaMode, 21);
    }

    /**
     * Skips null strings, leaving their optional tags out of the stream.
     */
    private static void writeString(JceOutputStream _os, String value, int tag) {
        if (value != null) {
            _os.write(value, tag);
        }
    }
}
