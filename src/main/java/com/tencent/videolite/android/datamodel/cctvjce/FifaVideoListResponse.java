/*
 * Holds a tabbed video-list reply as JCE tags: errCode at tag 0, errMsg at 1, the NavTabInfo tab
 * list at 2, the VideoData list at 3 and Paging at 4. readFrom needs only tag 0 and takes its
 * element types from the cache_ templates that the static block builds once per class. writeTo
 * always writes errCode and skips any other field that is null. Each method first hands control to
 * a PatchRedirectCenter redirector when one is returned, and in that case skips its own body.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

public final class FifaVideoListResponse extends JceStruct {

    /**
     * These templates are shared by all instances; the static block gives each list template one
     * sample element, and the stream uses that sample's type when it builds the decoded list.
     */
    public static ArrayList<NavTabInfo> cache_tabList;
    public static ArrayList<VideoData> cache_videoList;
    public static Paging cache_paging;

    public int errCode;
    public String errMsg;
    public ArrayList<NavTabInfo> tabList;
    public ArrayList<VideoData> videoList;
    public Paging paging;

    /**
     * A fresh reply has errCode 0, an empty errMsg and null lists and paging, so writing it emits
     * tags 0 and 1 only.
     */
    public FifaVideoListResponse() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11968, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.errCode = 0;
        this.errMsg = "";
        this.tabList = null;
        this.videoList = null;
        this.paging = null;
    }

    public FifaVideoListResponse(int errCode, String errMsg, ArrayList<NavTabInfo> tabList, ArrayList<VideoData> videoList, Paging paging) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11968, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, Integer.valueOf(errCode), errMsg, tabList, videoList, paging);
            return;
        }
        // The defaults are set first and then overwritten by the arguments, so any null argument
        // is kept as null.
        this.errCode = 0;
        this.errMsg = "";
        this.tabList = null;
        this.videoList = null;
        this.paging = null;
        this.errCode = errCode;
        this.errMsg = errMsg;
        this.tabList = tabList;
        this.videoList = videoList;
        this.paging = paging;
    }

    @Override
    public void readFrom(JceInputStream _is) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11968, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, _is);
            return;
        }
        // errCode is the one required tag; when errMsg, tabList, videoList or paging is absent,
        // that field becomes null.
        this.errCode = _is.read(this.errCode, 0, true);
        this.errMsg = _is.readString(1, false);
        this.tabList = (ArrayList) _is.read(cache_tabList, 2, false);
        this.videoList = (ArrayList) _is.read(cache_videoList, 3, false);
        this.paging = (Paging) _is.read(cache_paging, 4, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11968, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, _os);
            return;
        }
        // Only errCode is written without a check; each other field is read into a local and
        // written only when non-null, which keeps its tag absent otherwise.
        _os.write(this.errCode, 0);
        String errMsg = this.errMsg;
        if (errMsg != null) {
            _os.write(errMsg, 1);
        }
        ArrayList<NavTabInfo> tabList = this.tabList;
        if (tabList != null) {
            _os.write(tabList, 2);
        }
        ArrayList<VideoData> videoList = this.videoList;
        if (videoList != null) {
            _os.write(videoList, 3);
        }
        Paging paging = this.paging;
        if (paging != null) {
            _os.write(paging, 4);
        }
    }

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11968, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            // Each list template receives exactly one element, a NavTabInfo or a VideoData; this
            // block is skipped when a redirector answers.
            cache_tabList = new ArrayList<>();
            cache_tabList.add(new NavTabInfo());
            cache_videoList = new ArrayList<>();
            cache_videoList.add(new VideoData());
            cache_paging = new Paging();
        }
    }
}
