/*
 * Holds a response made of an error code and message, a content id with its poster and title, a ui
 * type, decor, selection-video and resolution lists, and a paging object, and moves it to and from
 * the JCE tagged binary format. Each method first asks PatchRedirectCenter for a redirector under
 * class id 11861 and the method's own index. When one is returned, the call is handed to it and
 * the local body is skipped. readFrom and writeTo share tags 0 to 9 and treat every tag as
 * optional, so a field added or renumbered in one must be changed in the other. The static
 * templates are shared by all instances and are only read by readFrom.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

public final class CacheVideoListResponse extends JceStruct {

    /**
     * Each template list holds one default element so the JCE reader knows which element type to
     * decode for tags 6, 7 and 9; cache_paging plays the same role for tag 8. They are static, so
     * changing them affects every later readFrom.
     */
    public static ArrayList<Decor> cache_cidDecorList;
    public static ArrayList<CacheSelectionVideoInfo> cache_videoList;
    public static Paging cache_paging;
    public static ArrayList<ResolutionInfo> cache_resolutionInfoList;

    static {
        // Index 5 stands for class initialisation; when a redirector is returned, the templates
        // are not built here and stay null.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11861, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_cidDecorList = new ArrayList<>();
            Decor decor = new Decor();
            cache_cidDecorList.add(decor);
            cache_videoList = new ArrayList<>();
            CacheSelectionVideoInfo videoInfo = new CacheSelectionVideoInfo();
            cache_videoList.add(videoInfo);
            cache_paging = new Paging();
            cache_resolutionInfoList = new ArrayList<>();
            ResolutionInfo resolutionInfo = new ResolutionInfo();
            cache_resolutionInfoList.add(resolutionInfo);
        }
    }

    public int errCode;
    public String errMsg;
    public String cid;

    public String cidPoster;

    public String cidTitle;

    public int uiType;

    public ArrayList<Decor> cidDecorList;

    public ArrayList<CacheSelectionVideoInfo> videoList;

    public Paging paging;

    public ArrayList<ResolutionInfo> resolutionInfoList;

    /**
     * Strings start empty and the lists and paging start null; writeTo omits the null ones, which
     * readFrom accepts because all tags are optional.
     */
    public CacheVideoListResponse() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11861, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.errCode = 0;
        this.errMsg = "";
        this.cid = "";
        this.cidPoster = "";
        this.cidTitle = "";
        this.uiType = 0;
        this.cidDecorList = null;
        this.videoList = null;
        this.paging = null;
        this.resolutionInfoList = null;
    }

    /**
     * The defaults set first are overwritten at once, so the given references are stored as they
     * are, null included, with no copying or checks.
     */
    public CacheVideoListResponse(int errCode, String errMsg, String cid, String cidPoster, String cidTitle, int uiType, ArrayList<Decor> cidDecorList, ArrayList<CacheSelectionVideoInfo> videoList, Paging paging, ArrayList<ResolutionInfo> resolutionInfoList) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11861, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, Integer.valueOf(errCode), errMsg, cid, cidPoster, cidTitle,
                    Integer.valueOf(uiType), cidDecorList, videoList, paging, resolutionInfoList);
            return;
        }
        this.errCode = 0;
        this.errMsg = "";
        this.cid = "";
        this.cidPoster = "";
        this.cidTitle = "";
        this.uiType = 0;
        this.cidDecorList = null;
        this.videoList = null;
        this.paging = null;
        this.resolutionInfoList = null;
        this.errCode = errCode;
        this.errMsg = errMsg;
        this.cid = cid;
        this.cidPoster = cidPoster;
        this.cidTitle = cidTitle;
        this.uiType = uiType;
        this.cidDecorList = cidDecorList;
        this.videoList = videoList;
        this.paging = paging;
        this.resolutionInfoList = resolutionInfoList;
    }

    @Override
    public void readFrom(JceInputStream stream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11861, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, stream);
            return;
        }
        // The current value is passed as the default, so an absent tag leaves the field unchanged;
        // for example, a new object reading a stream without tag 0 keeps errCode at 0.
        this.errCode = stream.read(this.errCode, 0, false);
        // readString takes no current value, so these fields get whatever the stream returns for a
        // missing tag rather than keeping their empty default.
        this.errMsg = stream.readString(1, false);
        this.cid = stream.readString(2, false);
        this.cidPoster = stream.readString(3, false);
        this.cidTitle = stream.readString(4, false);
        this.uiType = stream.read(this.uiType, 5, false);
        // The template only supplies the element type; the generic Object result is cast back to
        // the list type.
        this.cidDecorList = (ArrayList) stream.read(cache_cidDecorList, 6, false);
        this.videoList = (ArrayList) stream.read(cache_videoList, 7, false);
        this.paging = (Paging) stream.read(cache_paging, 8, false);
        this.resolutionInfoList = (ArrayList) stream.read(cache_resolutionInfoList, 9, false);
    }

    @Override
    public void writeTo(JceOutputStream stream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11861, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, stream);
            return;
        }
        // The two ints are always written. Strings, lists and paging are written only when
        // non-null, so a null field becomes an absent tag.
        stream.write(this.errCode, 0);
        if (this.errMsg != null) {
            stream.write(this.errMsg, 1);
        }

        if (this.cid != null) {
            stream.write(this.cid, 2);
        }

        if (this.cidPoster != null) {
            stream.write(this.cidPoster, 3);
        }

        if (this.cidTitle != null) {
            stream.write(this.cidTitle, 4);
        }

        stream.write(this.uiType, 5);
        if (this.cidDecorList != null) {
            stream.write(this.cidDecorList, 6);
        }

        if (this.videoList != null) {
            stream.write(this.videoList, 7);
        }

        if (this.paging != null) {
            stream.write(this.paging, 8);
        }

        if (this.resolutionInfoList != null) {
            stream.write(this.resolutionInfoList, 9);
        }
    }
}
