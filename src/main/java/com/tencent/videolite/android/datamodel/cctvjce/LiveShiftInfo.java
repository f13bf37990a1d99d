/*
 * Holds one time-shift segment of a live stream as a JCE struct with three long time values, a
 * nested LiveStreamInfo, int flags and strings on fixed tags 0 to 10. writeTo emits the fields in
 * tag order and readFrom reads them back by the same tags, so a tag must match on both sides for
 * data to round-trip. Every constructor, readFrom, writeTo and the static initializer first asks
 * PatchRedirectCenter for a redirector under 12110; when one is returned, the call is handed over
 * and the body is skipped.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class LiveShiftInfo extends JceStruct {
    /**
     * Shared prototype passed to readFrom so the stream knows which struct type to build for tag
     * 3; only the static initializer sets it, and it stays null when that initializer is
     * redirected.
     */
    public static LiveStreamInfo cache_streamInfo;
    public long startTime;
    public long endTime;
    public long duration;
    public LiveStreamInfo streamInfo;
    public int copyright;
    public String multiCameraKey;
    public String title;
    public int picScreenFlag;
    public int videoScreenFlag;
    public int timeShiftReviewFlag;
    public String chid;

    public LiveShiftInfo() {
        // Each method asks for a redirector under its own index, 1 here; a non-null result
        // replaces the whole body, so none of the defaults below are set on that path.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12110, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        // Strings start empty and streamInfo starts null, so writeTo on a fresh instance writes
        // tags 5, 6 and 10 as empty strings but omits tag 3.
        this.startTime = 0L;
        this.endTime = 0L;
        this.duration = 0L;
        this.streamInfo = null;
        this.copyright = 0;
        this.multiCameraKey = "";
        this.title = "";
        this.picScreenFlag = 0;
        this.videoScreenFlag = 0;
        this.timeShiftReviewFlag = 0;
        this.chid = "";
    }

    /**
     * Arguments are stored as given, with no checks; a null streamInfo, multiCameraKey, title or
     * chid is kept and later left out by writeTo.
     */
    public LiveShiftInfo(long startTime, long endTime, long duration, LiveStreamInfo streamInfo, int copyright, String multiCameraKey, String title, int picScreenFlag, int videoScreenFlag, int timeShiftReviewFlag, String chid) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12110, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, Long.valueOf(startTime), Long.valueOf(endTime), Long.valueOf(duration),
                    streamInfo, Integer.valueOf(copyright), multiCameraKey, title, Integer.valueOf(picScreenFlag),
                    Integer.valueOf(videoScreenFlag), Integer.valueOf(timeShiftReviewFlag), chid);
            return;
        }
        // The defaults are set first and then overwritten by every argument, so the final state
        // depends only on the arguments.
        this.startTime = 0L;
        this.endTime = 0L;
        this.duration = 0L;
        this.streamInfo = null;
        this.copyright = 0;
        this.multiCameraKey = "";
        this.title = "";
        this.picScreenFlag = 0;
        this.videoScreenFlag = 0;
        this.timeShiftReviewFlag = 0;
        this.chid = "";
        this.startTime = startTime;
        this.endTime = endTime;
        this.duration = duration;
        this.streamInfo = streamInfo;
        this.copyright = copyright;
        this.multiCameraKey = multiCameraKey;
        this.title = title;
        this.picScreenFlag = picScreenFlag;
        this.videoScreenFlag = videoScreenFlag;
        this.timeShiftReviewFlag = timeShiftReviewFlag;
        this.chid = chid;
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12110, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // Each numeric read passes the field's current value as the fallback, so a tag missing
        // from the stream leaves that field unchanged; no tag here is marked required.
        this.startTime = jceInputStream.read(this.startTime, 0, false);
        this.endTime = jceInputStream.read(this.endTime, 1, false);
        this.duration = jceInputStream.read(this.duration, 2, false);
        this.streamInfo = (LiveStreamInfo) jceInputStream.read(cache_streamInfo, 3, false);
        this.copyright = jceInputStream.read(this.copyright, 4, false);
        // String reads take no fallback value, so the field is replaced by what the stream returns
        // for tag 5 even when the tag is absent.
        this.multiCameraKey = jceInputStream.readString(5, false);
        this.title = jceInputStream.readString(6, false);
        this.picScreenFlag = jceInputStream.read(this.picScreenFlag, 7, false);
        this.videoScreenFlag = jceInputStream.read(this.videoScreenFlag, 8, false);
        this.timeShiftReviewFlag = jceInputStream.read(this.timeShiftReviewFlag, 9, false);
        this.chid = jceInputStream.readString(10, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12110, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // Numeric fields are always written, zero included, so tags 0, 1, 2, 4 and 7 to 9 are
        // always present in the output.
        jceOutputStream.write(this.startTime, 0);
        jceOutputStream.write(this.endTime, 1);
        jceOutputStream.write(this.duration, 2);
        // Reference fields are copied to a local and written only when non-null; a skipped tag
        // reads back as absent on the other side.
        LiveStreamInfo liveStreamInfo = this.streamInfo;
        if (liveStreamInfo != null) {
            jceOutputStream.write(liveStreamInfo, 3);
        }
        jceOutputStream.write(this.copyright, 4);
        String multiCameraKey = this.multiCameraKey;
        if (multiCameraKey != null) {
            jceOutputStream.write(multiCameraKey, 5);
        }
        String title = this.title;
        if (title != null) {
            jceOutputStream.write(title, 6);
        }
        jceOutputStream.write(this.picScreenFlag, 7);
        jceOutputStream.write(this.videoScreenFlag, 8);
        jceOutputStream.write(this.timeShiftReviewFlag, 9);
        String chid = this.chid;
        if (chid != null) {
            jceOutputStream.write(chid, 10);
        }
    }

    static {
        // Builds the tag 3 prototype once per class load, unless a redirector takes over.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12110, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_streamInfo = new LiveStreamInfo();
        }
    }
}
