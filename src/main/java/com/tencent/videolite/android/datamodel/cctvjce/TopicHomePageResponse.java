/*
 * Replies to the topic home page request. It carries an error code and message, paging state, a
 * list of TemplateItem entries, a string map and the topic header, as JCE tags 0 to 5. errCode is
 * the only field that is written every time and read as required; the other fields are optional
 * and are left out when null. The static block builds one sample per object field so readFrom can
 * tell the stream what type each tag holds. Every member first checks PatchRedirectCenter under
 * class id 12599 and defers to a returned redirector.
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

public final class TopicHomePageResponse extends JceStruct {
    public int errCode;
    public String errMsg;
    public Paging paging;
    public ArrayList<TemplateItem> data;
    public Map<String, String> businessContextMap;
    public TopicHomeInfoItem topicInfo;

    /**
     * Defaults are errCode 0, an empty errMsg and null for every object field, so a fresh response
     * writes only tags 0 and 1.
     */
    public TopicHomePageResponse() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12599, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.errCode = 0;
        this.errMsg = "";
        this.paging = null;
        this.data = null;
        this.businessContextMap = null;
        this.topicInfo = null;
    }

    public TopicHomePageResponse(int errCode, String errMsg, Paging paging, ArrayList<TemplateItem> data, Map<String, String> businessContextMap, TopicHomeInfoItem topicInfo) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12599, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, Integer.valueOf(errCode), errMsg, paging, data, businessContextMap,
                    topicInfo);
            return;
        }
        this.errCode = 0;
        this.errMsg = "";
        this.paging = null;
        this.data = null;
        this.businessContextMap = null;
        this.topicInfo = null;
        this.errCode = errCode;
        this.errMsg = errMsg;
        this.paging = paging;
        this.data = data;
        this.businessContextMap = businessContextMap;
        this.topicInfo = topicInfo;
    }

    /**
     * The four cache_ fields are static samples shared by every instance, and only readFrom uses
     * them.
     */
    public static Paging cache_paging;

    public static ArrayList<TemplateItem> cache_data;

    public static Map<String, String> cache_businessContextMap;

    public static TopicHomeInfoItem cache_topicInfo;

    @Override
    public void writeTo(JceOutputStream _os) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12599, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, _os);
            return;
        }
        _os.write(this.errCode, 0);
        if (null != this.errMsg) {
            _os.write(this.errMsg, 1);
        }
        if (null != this.paging) {
            _os.write(this.paging, 2);
        }
        if (null != this.data) {
            _os.write(this.data, 3);
        }
        if (null != this.businessContextMap) {
            _os.write(this.businessContextMap, 4);
        }
        if (null != this.topicInfo) {
            _os.write(this.topicInfo, 5);
        }
    }

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12599, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_paging = new Paging();
            // The list gets one TemplateItem so the stream can see the element type for tag 3. The
            // map below gets one String pair for the same reason at tag 4.
            cache_data = new ArrayList<>();
            TemplateItem item = new TemplateItem();
            cache_data.add(item);
            cache_businessContextMap = new HashMap<>();
            String key = "";
            String value = "";
            cache_businessContextMap.put(key, value);
            cache_topicInfo = new TopicHomeInfoItem();
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12599, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, _is);
            return;
        }
        // The current errCode is passed in as the fallback, but tag 0 is read with the required
        // flag set, so a stream without it does not fall back to that value.
        this.errCode = _is.read(this.errCode, 0, true);
        this.errMsg = _is.readString(1, false);
        this.paging = (Paging) _is.read(cache_paging, 2, false);
        // The list and map come back as Object and are cast to their generic types without a
        // runtime check.
        this.data = (ArrayList<TemplateItem>) _is.read(cache_data, 3, false);
        this.businessContextMap = (Map<String, String>) _is.read(cache_businessContextMap, 4, false);
        this.topicInfo = (TopicHomeInfoItem) _is.read(cache_topicInfo, 5, false);
    }
}
