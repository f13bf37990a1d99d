/*
 * Groups live-stream entries and match-related links for a video detail page and serializes them
 * as a JCE struct with four optional tags. liveInfos is a list of VideoDetailsLiveInfo on tag 0,
 * decoded with the shared cache_liveInfos template. The three strings sit on tags 1 to 3. Each
 * method and constructor first checks PatchRedirectCenter and lets a returned redirector take over
 * the call.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

public final class VideoDetailMatchInfo extends JceStruct {

    /**
     * One-element sample list built in the static block. readFrom passes it to the decoder so that
     * tag 0 elements are read as VideoDetailsLiveInfo, and each of those requires its own tags 0
     * and 1.
     */
    public static ArrayList<VideoDetailsLiveInfo> cache_liveInfos;
    public ArrayList<VideoDetailsLiveInfo> liveInfos;
    public String matchDataUrl;
    public String matchScheduleUrl;
    public String tabId;

    static {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(12635, (short) 5);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 5);
        } else {
            cache_liveInfos = new ArrayList<>();
            cache_liveInfos.add(new VideoDetailsLiveInfo());
        }
    }

    /**
     * Every tag is read as optional, so this struct decodes even from an input that has none of
     * its four tags.
     */
    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(12635, (short) 4);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 4, (Object) this, (Object) jceInputStream);
            return;
        }
        this.liveInfos = (ArrayList) jceInputStream.read(cache_liveInfos, 0, false);
        this.matchDataUrl = jceInputStream.readString(1, false);
        this.matchScheduleUrl = jceInputStream.readString(2, false);
        this.tabId = jceInputStream.readString(3, false);
    }

    /**
     * Each field is written only when non-null. A default-constructed instance has liveInfos null,
     * so it writes tags 1 to 3 as empty strings but no tag 0.
     */
    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(12635, (short) 3);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 3, (Object) this, (Object) jceOutputStream);
            return;
        }
        ArrayList<VideoDetailsLiveInfo> liveInfos = this.liveInfos;
        if (liveInfos != null) {
            jceOutputStream.write(liveInfos, 0);
        }
        String matchDataUrl = this.matchDataUrl;
        if (matchDataUrl != null) {
            jceOutputStream.write(matchDataUrl, 1);
        }
        String matchScheduleUrl = this.matchScheduleUrl;
        if (matchScheduleUrl != null) {
            jceOutputStream.write(matchScheduleUrl, 2);
        }
        String tabId = this.tabId;
        if (tabId != null) {
            jceOutputStream.write(tabId, 3);
        }
    }

    public VideoDetailMatchInfo() {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(12635, (short) 1);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 1, (Object) this);
            return;
        }
        this.liveInfos = null;
        this.matchDataUrl = "";
        this.matchScheduleUrl = "";
        this.tabId = "";
    }

    /**
     * The arguments replace the defaults right away, so passing null for a string drops its tag on
     * write rather than sending an empty string.
     */
    public VideoDetailMatchInfo(ArrayList<VideoDetailsLiveInfo> liveInfos, String matchDataUrl, String matchScheduleUrl, String tabId) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(12635, (short) 2);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 2, this, new Object[] {liveInfos, matchDataUrl, matchScheduleUrl, tabId});
            return;
        }
        this.liveInfos = null;
        this.matchDataUrl = "";
        this.matchScheduleUrl = "";
        this.tabId = "";
        this.liveInfos = liveInfos;
        this.matchDataUrl = matchDataUrl;
        this.matchScheduleUrl = matchScheduleUrl;
        this.tabId = tabId;
    }
}
