/*
 * Carries a search video list response and converts it to and from Jce tags 0 to 6. It holds an
 * error code and message, paging data, a list of video entries, a UI type, a title and a
 * string-to-string map. Only errCode at tag 0 is required on read, and every other tag is read
 * with the false flag. writeTo always writes the two ints and writes each reference field only
 * when non-null. Each member first asks PatchRedirectCenter for a redirector under class id 12497
 * and runs it instead of the body when one is returned.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class SearchVideoListResponse extends JceStruct {
    public int errCode;
    public String errMsg;
    public Paging paging;
    public ArrayList<SearchVideoData> videoList;
    public int uiType;
    public String title;
    public Map<String, String> businessContextMap;

    public SearchVideoListResponse() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12497, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.errCode = 0;
        this.errMsg = "";
        this.paging = null;
        this.videoList = null;
        this.uiType = 0;
        this.title = "";
        this.businessContextMap = null;
    }

    /**
     * Both ints are boxed with Integer.valueOf for the redirect call. Otherwise every field takes
     * the argument as given, with lists and maps kept by reference.
     */
    public SearchVideoListResponse(int errCode, String errMsg, Paging paging, ArrayList<SearchVideoData> videoList, int uiType, String title, Map<String, String> businessContextMap) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12497, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, Integer.valueOf(errCode), errMsg, paging, videoList, Integer.valueOf(uiType), title, businessContextMap);
            return;
        }
        this.errCode = 0;
        this.errMsg = "";
        this.paging = null;
        this.videoList = null;
        this.uiType = 0;
        this.title = "";
        this.businessContextMap = null;
        this.errCode = errCode;
        this.errMsg = errMsg;
        this.paging = paging;
        this.videoList = videoList;
        this.uiType = uiType;
        this.title = title;
        this.businessContextMap = businessContextMap;
    }

    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12497, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        this.errCode = jceInputStream.read(this.errCode, 0, true);
        this.errMsg = jceInputStream.readString(1, false);
        this.paging = (Paging) jceInputStream.read(cache_paging, 2, false);
        this.videoList = (ArrayList) jceInputStream.read(cache_videoList, 3, false);
        // Passing the current uiType tells the stream to read an int. For this optional tag it is
        // also the value kept when tag 4 is missing, which is zero for a freshly built response.
        this.uiType = jceInputStream.read(this.uiType, 4, false);
        this.title = jceInputStream.readString(5, false);
        this.businessContextMap = (Map) jceInputStream.read(cache_businessContextMap, 6, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12497, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        jceOutputStream.write(this.errCode, 0);
        if (this.errMsg != null) {
            jceOutputStream.write(this.errMsg, 1);
        }
        if (this.paging != null) {
            jceOutputStream.write(this.paging, 2);
        }
        if (this.videoList != null) {
            jceOutputStream.write(this.videoList, 3);
        }
        // uiType has no presence check because it is an int, so tag 4 is written even when it
        // holds zero. For example, a default response writes tags 0, 1, 4 and 5, since errMsg and
        // title start as empty strings and the other three start null.
        jceOutputStream.write(this.uiType, 4);
        if (this.title != null) {
            jceOutputStream.write(this.title, 5);
        }
        if (this.businessContextMap != null) {
            jceOutputStream.write(this.businessContextMap, 6);
        }
    }

    public static Paging cache_paging;
    public static ArrayList<SearchVideoData> cache_videoList;
    public static Map<String, String> cache_businessContextMap;

    // Template instances the Jce reader uses to know the field types.
    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12497, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_paging = new Paging();
            cache_videoList = new ArrayList();
            cache_videoList.add(new SearchVideoData());
            cache_businessContextMap = new HashMap();
            cache_businessContextMap.put("", "");
        }
    }
}
