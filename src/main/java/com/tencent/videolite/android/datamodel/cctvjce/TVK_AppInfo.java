/*
 * Holds nineteen Jce fields: a long at tag 0, a string at tag 1 and seventeen ints at tags 2 to
 * 18. On read only tags 0 and 1 are required; each int field keeps its current value when its tag
 * is missing. writeTo writes all nineteen tags unconditionally in tag order, matching readFrom.
 * Each member first asks PatchRedirectCenter for a redirector and, when one is returned, hands it
 * the call and skips its own body.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class TVK_AppInfo extends JceStruct {
    /**
     * Declared long, so the reads and writes at tag 0 go through the long overloads; changing the
     * type changes which overload both methods call.
     */
    public long platform;
    public String appVersion;
    public int incVersion;
    public int downloadVersion;
    public int deviceLevel;
    public int hevcLevel;
    public int spMP4;
    public int spHLS;
    public int spClip;
    public int spDefn;
    public int spHTTPs;
    public int spDRM;
    public int spAudio;
    public int spWM;
    public int spP2P;
    public int spDirect;
    public int spVideo;
    public int spPic;
    public int spSrt;

    public TVK_AppInfo() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12544, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        // Every int starts at 0 and appVersion starts empty, so a default instance encodes all
        // nineteen tags and writeTo gets a non-null string at tag 1.
        this.platform = 0;
        this.appVersion = "";
        this.incVersion = 0;
        this.downloadVersion = 0;
        this.deviceLevel = 0;
        this.hevcLevel = 0;
        this.spMP4 = 0;
        this.spHLS = 0;
        this.spClip = 0;
        this.spDefn = 0;
        this.spHTTPs = 0;
        this.spDRM = 0;
        this.spAudio = 0;
        this.spWM = 0;
        this.spP2P = 0;
        this.spDirect = 0;
        this.spVideo = 0;
        this.spPic = 0;
        this.spSrt = 0;
    }

    public TVK_AppInfo(long platform, String appVersion, int incVersion, int downloadVersion, int deviceLevel, int hevcLevel, int spMP4, int spHLS, int spClip, int spDefn, int spHTTPs, int spDRM, int spAudio, int spWM, int spP2P, int spDirect, int spVideo, int spPic, int spSrt) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12544, (short) 2);
        if (redirector != null) {
            // The primitives are boxed in parameter order, so a redirector receives this followed
            // by the nineteen values in declaration order.
            redirector.redirect((short) 2, this, Long.valueOf(platform), appVersion, Integer.valueOf(incVersion),
                    Integer.valueOf(downloadVersion), Integer.valueOf(deviceLevel), Integer.valueOf(hevcLevel),
                    Integer.valueOf(spMP4), Integer.valueOf(spHLS), Integer.valueOf(spClip), Integer.valueOf(spDefn),
                    Integer.valueOf(spHTTPs), Integer.valueOf(spDRM), Integer.valueOf(spAudio), Integer.valueOf(spWM),
                    Integer.valueOf(spP2P), Integer.valueOf(spDirect), Integer.valueOf(spVideo), Integer.valueOf(spPic),
                    Integer.valueOf(spSrt));
            return;
        }
        // The defaults are set first and then every argument overwrites them, so the result
        // matches the arguments exactly, including a null appVersion.
        this.platform = 0;
        this.appVersion = "";
        this.incVersion = 0;
        this.downloadVersion = 0;
        this.deviceLevel = 0;
        this.hevcLevel = 0;
        this.spMP4 = 0;
        this.spHLS = 0;
        this.spClip = 0;
        this.spDefn = 0;
        this.spHTTPs = 0;
        this.spDRM = 0;
        this.spAudio = 0;
        this.spWM = 0;
        this.spP2P = 0;
        this.spDirect = 0;
        this.spVideo = 0;
        this.spPic = 0;
        this.spSrt = 0;
        this.platform = platform;
        this.appVersion = appVersion;
        this.incVersion = incVersion;
        this.downloadVersion = downloadVersion;
        this.deviceLevel = deviceLevel;
        this.hevcLevel = hevcLevel;
        this.spMP4 = spMP4;
        this.spHLS = spHLS;
        this.spClip = spClip;
        this.spDefn = spDefn;
        this.spHTTPs = spHTTPs;
        this.spDRM = spDRM;
        this.spAudio = spAudio;
        this.spWM = spWM;
        this.spP2P = spP2P;
        this.spDirect = spDirect;
        this.spVideo = spVideo;
        this.spPic = spPic;
        this.spSrt = spSrt;
    }

    @Override
    public void readFrom(JceInputStream stream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12544, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, stream);
            return;
        }
        // Tags 0 and 1 are required and decoding fails without them; for tags 2 to 18 the current
        // value is the fallback, so if spSrt already holds 1 and tag 18 is absent, it stays 1.
        this.platform = stream.read(this.platform, 0, true);
        // No current value is passed for the string, so appVersion comes only from the stream.
        this.appVersion = stream.readString(1, true);
        this.incVersion = stream.read(this.incVersion, 2, false);
        this.downloadVersion = stream.read(this.downloadVersion, 3, false);
        this.deviceLevel = stream.read(this.deviceLevel, 4, false);
        this.hevcLevel = stream.read(this.hevcLevel, 5, false);
        this.spMP4 = stream.read(this.spMP4, 6, false);
        this.spHLS = stream.read(this.spHLS, 7, false);
        this.spClip = stream.read(this.spClip, 8, false);
        this.spDefn = stream.read(this.spDefn, 9, false);
        this.spHTTPs = stream.read(this.spHTTPs, 10, false);
        this.spDRM = stream.read(this.spDRM, 11, false);
        this.spAudio = stream.read(this.spAudio, 12, false);
        this.spWM = stream.read(this.spWM, 13, false);
        this.spP2P = stream.read(this.spP2P, 14, false);
        this.spDirect = stream.read(this.spDirect, 15, false);
        this.spVideo = stream.read(this.spVideo, 16, false);
        this.spPic = stream.read(this.spPic, 17, false);
        this.spSrt = stream.read(this.spSrt, 18, false);
    }

    @Override
    public void writeTo(JceOutputStream stream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12544, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, stream);
            return;
        }
        // Every tag is written, zeros included, with no null check on appVersion; the order and
        // numbers must match readFrom for the two to round-trip.
        stream.write(this.platform, 0);
        stream.write(this.appVersion, 1);
        stream.write(this.incVersion, 2);
        stream.write(this.downloadVersion, 3);
        stream.write(this.deviceLevel, 4);
        stream.write(this.hevcLevel, 5);
        stream.write(this.spMP4, 6);
        stream.write(this.spHLS, 7);
        stream.write(this.spClip, 8);
        stream.write(this.spDefn, 9);
        stream.write(this.spHTTPs, 10);
        stream.write(this.spDRM, 11);
        stream.write(this.spAudio, 12);
        stream.write(this.spWM, 13);
        stream.write(this.spP2P, 14);
        stream.write(this.spDirect, 15);
        stream.write(this.spVideo, 16);
        stream.write(this.spPic, 17);
        stream.write(this.spSrt, 18);
    }
}
