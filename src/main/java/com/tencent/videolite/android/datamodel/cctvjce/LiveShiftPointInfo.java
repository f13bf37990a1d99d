/*
 * Holds a time-shift segment of a live stream as a JCE struct that, unlike LiveShiftInfo, carries
 * a list of ShiftPointData and a boolean shiftFlag. Its shared fields keep LiveShiftInfo's tags (0
 * to 3, 5, 6), and tag 4 is not used here, so points sits at 7 and shiftFlag at 8. readFrom and
 * writeTo must keep these tags in step. Each method and the static initializer defer to a
 * PatchRedirectCenter redirector under 12111 when one exists.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

public final class LiveShiftPointInfo extends JceStruct {
    public static LiveStreamInfo cache_streamInfo;
    /**
     * One-element list whose ShiftPointData entry gives the stream the element type when it
     * decodes tag 7.
     */
    public static ArrayList<ShiftPointData> cache_points;
    public long startTime;
    public long endTime;
    public long duration;
    public LiveStreamInfo streamInfo;
    public String multiCameraKey;
    public String title;
    public ArrayList<ShiftPointData> points;
    public boolean shiftFlag;

    public LiveShiftPointInfo() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12111, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.startTime = 0L;
        this.endTime = 0L;
        this.duration = 0L;
        this.streamInfo = null;
        this.multiCameraKey = "";
        this.title = "";
        // points starts null rather than empty, so a fresh instance writes no tag 7.
        this.points = null;
        this.shiftFlag = false;
    }

    public LiveShiftPointInfo(long startTime, long endTime, long duration, LiveStreamInfo streamInfo, String multiCameraKey, String title, ArrayList<ShiftPointData> points, boolean shiftFlag) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12111, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, Long.valueOf(startTime), Long.valueOf(endTime), Long.valueOf(duration),
                    streamInfo, multiCameraKey, title, points, Boolean.valueOf(shiftFlag));
            return;
        }
        this.startTime = 0L;
        this.endTime = 0L;
        this.duration = 0L;
        this.streamInfo = null;
        this.multiCameraKey = "";
        this.title = "";
        this.points = null;
        this.shiftFlag = false;
        this.startTime = startTime;
        this.endTime = endTime;
        this.duration = duration;
        this.streamInfo = streamInfo;
        this.multiCameraKey = multiCameraKey;
        this.title = title;
        // The list reference itself is stored, so later changes the caller makes to that list show
        // through this object.
        this.points = points;
        this.shiftFlag = shiftFlag;
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12111, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        this.startTime = jceInputStream.read(this.startTime, 0, false);
        this.endTime = jceInputStream.read(this.endTime, 1, false);
        this.duration = jceInputStream.read(this.duration, 2, false);
        this.streamInfo = (LiveStreamInfo) jceInputStream.read(cache_streamInfo, 3, false);
        // Reading jumps from tag 3 to tag 5; this type does not read any tag 4 value from the
        // stream.
        this.multiCameraKey = jceInputStream.readString(5, false);
        this.title = jceInputStream.readString(6, false);
        // The raw cast turns the decoded list into the typed field; the element type comes from
        // the prototype in cache_points.
        this.points = (ArrayList) jceInputStream.read(cache_points, 7, false);
        // shiftFlag keeps its current value when tag 8 is absent, which is false on a fresh
        // instance.
        this.shiftFlag = jceInputStream.read(this.shiftFlag, 8, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12111, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        jceOutputStream.write(this.startTime, 0);
        jceOutputStream.write(this.endTime, 1);
        jceOutputStream.write(this.duration, 2);
        LiveStreamInfo liveStreamInfo = this.streamInfo;
        if (liveStreamInfo != null) {
            jceOutputStream.write(liveStreamInfo, 3);
        }
        String multiCameraKey = this.multiCameraKey;
        if (multiCameraKey != null) {
            jceOutputStream.write(multiCameraKey, 5);
        }
        String title = this.title;
        if (title != null) {
            jceOutputStream.write(title, 6);
        }
        // points is written only when non-null; an empty list is still written.
        ArrayList<ShiftPointData> points = this.points;
        if (points != null) {
            jceOutputStream.write(points, 7);
        }
        // shiftFlag is always written, so false is sent explicitly rather than being omitted.
        jceOutputStream.write(this.shiftFlag, 8);
    }

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12111, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_streamInfo = new LiveStreamInfo();
            // The added element is what gives the prototype list its element type for decoding.
            cache_points = new ArrayList();
            cache_points.add(new ShiftPointData());
        }
    }
}
