/*
 * Holds one set of configuration values (a title, image and page URLs, time windows, flags and a
 * countdown) and converts them to and from the JCE tagged binary form. Each of the fifteen fields
 * has a fixed tag from 0 to 14. readFrom and writeTo walk the fields in the same tag order, so
 * both methods must change together when a field is added or renumbered. Both constructors and
 * both stream methods first ask PatchRedirectCenter for a redirector under class id 12059 and a
 * per-method slot. When one is returned, it receives the call and the local body does not run.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

/**
 * Redirector slots used with id 12059 are 1 for the no-argument constructor, 2 for the full
 * constructor, 3 for writeTo and 4 for readFrom.
 */
public final class InteractInfo extends JceStruct {
    /**
     * Tag 0 is the only tag that readFrom marks as required, and writeTo emits it without the null
     * check the optional strings get.
     */
    public String id;

    /**
     * 开屏配置的标题
     */
    public String title;

    /**
     * 大图开屏的大图
     */
    public String openImg;

    /**
     * 大图开屏收起图
     */
    public String foldImg;

    /**
     * 有效期开始时间
     */
    public long startTime;

    /**
     * 有效期结束时间
     */
    public long endTime;

    /**
     * 热点配置的H5页面
     */
    public String interactUrl;

    /**
     * 1> 展示热点交互位 2> 不展示热点交互位
     */
    public int interactFlag;

    /**
     * 开屏倒计时（秒）
     */
    public long countDownTime;

    /**
     * 热点的开始时间
     */
    public long interactStartTime;

    /**
     * 热点的结束时间
     */
    public long interactEndTime;

    /**
     * 弹屏标志位 1展示弹屏 2不展示弹屏
     */
    public int popScreenFlag;

    /**
     * 弹屏的时间点 -1 代表立即触发
     */
    public long popScreenTime;

    /**
     * 弹屏资源的URL
     */
    public String popScreenImg;

    /**
     * 弹屏配置的H5页面
     */
    public String popScreenUrl;

    /**
     * Every string starts as an empty string and every number as zero, so a fresh instance written
     * out sends "" for each optional string rather than leaving its tag out.
     */
    public InteractInfo() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12059, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }

        this.id = "";
        this.title = "";
        this.openImg = "";
        this.foldImg = "";
        this.startTime = 0L;
        this.endTime = 0L;
        this.interactUrl = "";
        this.interactFlag = 0;
        this.countDownTime = 0L;
        this.interactStartTime = 0L;
        this.interactEndTime = 0L;
        this.popScreenFlag = 0;
        this.popScreenTime = 0L;
        this.popScreenImg = "";
        this.popScreenUrl = "";
    }

    /**
     * On the redirect path the primitive arguments are boxed with Long.valueOf and Integer.valueOf
     * so they can travel as Objects. Otherwise each argument is stored as passed, null included: a
     * null optional string is later skipped by writeTo, while a null id is still handed to
     * stream.write for tag 0.
     */
    public InteractInfo(String id, String title, String openImg, String foldImg, long startTime, long endTime, String interactUrl, int interactFlag, long countDownTime, long interactStartTime, long interactEndTime, int popScreenFlag, long popScreenTime, String popScreenImg, String popScreenUrl) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12059, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, id, title, openImg, foldImg, Long.valueOf(startTime), Long.valueOf(endTime), interactUrl, Integer.valueOf(interactFlag), Long.valueOf(countDownTime), Long.valueOf(interactStartTime), Long.valueOf(interactEndTime), Integer.valueOf(popScreenFlag), Long.valueOf(popScreenTime), popScreenImg, popScreenUrl);
            return;
        }

        this.id = "";
        this.title = "";
        this.openImg = "";
        this.foldImg = "";
        this.startTime = 0L;
        this.endTime = 0L;
        this.interactUrl = "";
        this.interactFlag = 0;
        this.countDownTime = 0L;
        this.interactStartTime = 0L;
        this.interactEndTime = 0L;
        this.popScreenFlag = 0;
        this.popScreenTime = 0L;
        this.popScreenImg = "";
        this.popScreenUrl = "";
        this.id = id;
        this.title = title;
        this.openImg = openImg;
        this.foldImg = foldImg;
        this.startTime = startTime;
        this.endTime = endTime;
        this.interactUrl = interactUrl;
        this.interactFlag = interactFlag;
        this.countDownTime = countDownTime;
        this.interactStartTime = interactStartTime;
        this.interactEndTime = interactEndTime;
        this.popScreenFlag = popScreenFlag;
        this.popScreenTime = popScreenTime;
        this.popScreenImg = popScreenImg;
        this.popScreenUrl = popScreenUrl;
    }

    @Override
    public void readFrom(JceInputStream stream) {
        // Slot 4 is readFrom; a non-null redirector handles the stream itself and leaves the
        // fields below untouched.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12059, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, stream);
            return;
        }

        // The true flag makes tag 0 mandatory; every other tag below is read with the flag false.
        this.id = stream.readString(0, true);
        // readString takes no default argument, so each optional string field is overwritten by
        // whatever readString yields, even when its tag is absent.
        this.title = stream.readString(1, false);
        this.openImg = stream.readString(2, false);
        this.foldImg = stream.readString(3, false);
        // For numeric fields the current value is passed as the fallback. An absent tag therefore
        // keeps what the field already held: 0 on a fresh instance, or the earlier value when the
        // same instance is read twice.
        this.startTime = stream.read(this.startTime, 4, false);
        this.endTime = stream.read(this.endTime, 5, false);
        this.interactUrl = stream.readString(6, false);
        this.interactFlag = stream.read(this.interactFlag, 7, false);
        this.countDownTime = stream.read(this.countDownTime, 8, false);
        this.interactStartTime = stream.read(this.interactStartTime, 9, false);
        this.interactEndTime = stream.read(this.interactEndTime, 10, false);
        this.popScreenFlag = stream.read(this.popScreenFlag, 11, false);
        this.popScreenTime = stream.read(this.popScreenTime, 12, false);
        this.popScreenImg = stream.readString(13, false);
        this.popScreenUrl = stream.readString(14, false);
    }

    @Override
    public void writeTo(JceOutputStream stream) {
        // Slot 3 is writeTo; a redirector that takes it writes the stream itself.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12059, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, stream);
            return;
        }

        // id goes out first as tag 0. Each optional string below is copied into the local value
        // and written only when non-null, so a null field leaves its tag out of the output.
        stream.write(this.id, 0);
        String value = this.title;
        if (value != null) {
            stream.write(value, 1);
        }

        value = this.openImg;
        if (value != null) {
            stream.write(value, 2);
        }

        value = this.foldImg;
        if (value != null) {
            stream.write(value, 3);
        }

        // Numeric fields are always written, zeros included, since primitives cannot be null.
        stream.write(this.startTime, 4);
        stream.write(this.endTime, 5);
        value = this.interactUrl;
        if (value != null) {
            stream.write(value, 6);
        }

        // interactFlag and popScreenFlag are written like the long fields, with no condition on
        // their value.
        stream.write(this.interactFlag, 7);
        stream.write(this.countDownTime, 8);
        stream.write(this.interactStartTime, 9);
        stream.write(this.interactEndTime, 10);
        stream.write(this.popScreenFlag, 11);
        stream.write(this.popScreenTime, 12);
        value = this.popScreenImg;
        if (value != null) {
            stream.write(value, 13);
        }

        value = this.popScreenUrl;
        if (value != null) {
            stream.write(value, 14);
        }
    }
}
