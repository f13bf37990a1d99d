/*
 * Wraps a single ONATVLiveStreamInfoWithPanel and serializes it as JCE tag 0, which readFrom reads
 * as a required field. The no-argument constructor leaves the field null, so it needs to be set
 * through the second constructor or by assignment before writeTo. Every entry point hands its call
 * to a PatchRedirectCenter redirector under class id 13622 when one exists.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class ONACommunityComponentFeedLiteLiveItem extends JceStruct {
    /**
     * Type template for tag 0. The static block creates it and readFrom passes it to the stream.
     */
    public static ONATVLiveStreamInfoWithPanel cache_liveStreamInfo;
    public ONATVLiveStreamInfoWithPanel liveStreamInfo;

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13622, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
        } else {
            // The required flag is true, so the stream treats input without tag 0 as a decode
            // error instead of returning a default.
            this.liveStreamInfo = (ONATVLiveStreamInfoWithPanel) jceInputStream.read(cache_liveStreamInfo, 0, true);
        }
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13622, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
        } else {
            // Tag 0 is written with no null check, in line with it being required when read back.
            jceOutputStream.write(this.liveStreamInfo, 0);
        }
    }

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13622, (short) 5);
        if (redirector == null) {
            cache_liveStreamInfo = new ONATVLiveStreamInfoWithPanel();
        } else {
            redirector.redirect((short) 5);
        }
    }

    public ONACommunityComponentFeedLiteLiveItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13622, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.liveStreamInfo = null;
    }

    /**
     * The field is cleared and then set from the argument, so the object holds whatever was
     * passed, null included.
     */
    public ONACommunityComponentFeedLiteLiveItem(ONATVLiveStreamInfoWithPanel liveStreamInfo) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13622, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, liveStreamInfo);
            return;
        }
        this.liveStreamInfo = null;
        this.liveStreamInfo = liveStreamInfo;
    }
}
