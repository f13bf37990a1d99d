/*
 * Asks for one page of a topic's home feed. It is sent as JCE tags 0 to 4: a topic id, a scene,
 * two paging context strings and a string-to-string map. topicId is written every time and read as
 * required. The other fields are optional and are left out of the stream when null. Each member
 * checks PatchRedirectCenter under class id 12598 and hands the call to a returned redirector
 * instead of running its body.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.HashMap;
import java.util.Map;

public final class TopicHomePageRequest extends JceStruct {
    public String topicId;
    public String scene;
    public String refreshContext;
    public String pageContext;
    public Map<String, String> businessContextMap;

    /**
     * Strings default to empty and the map to null, so a default request writes tags 0 to 3 and
     * leaves out tag 4.
     */
    public TopicHomePageRequest() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12598, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.topicId = "";
        this.scene = "";
        this.refreshContext = "";
        this.pageContext = "";
        this.businessContextMap = null;
    }

    public TopicHomePageRequest(String topicId, String scene, String refreshContext, String pageContext, Map<String, String> businessContextMap) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12598, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, topicId, scene, refreshContext, pageContext, businessContextMap);
            return;
        }
        this.topicId = "";
        this.scene = "";
        this.refreshContext = "";
        this.pageContext = "";
        this.businessContextMap = null;
        this.topicId = topicId;
        this.scene = scene;
        this.refreshContext = refreshContext;
        this.pageContext = pageContext;
        this.businessContextMap = businessContextMap;
    }

    /**
     * Shared sample map for readFrom: its one entry shows the stream that tag 4 holds String keys
     * and String values.
     */
    public static Map<String, String> cache_businessContextMap;

    @Override
    public void writeTo(JceOutputStream _os) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12598, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, _os);
            return;
        }
        _os.write(this.topicId, 0);
        if (null != this.scene) {
            _os.write(this.scene, 1);
        }
        if (null != this.refreshContext) {
            _os.write(this.refreshContext, 2);
        }
        if (null != this.pageContext) {
            _os.write(this.pageContext, 3);
        }
        // A null map is left out rather than written as empty, so the receiver sees tag 4 as
        // absent.
        if (null != this.businessContextMap) {
            _os.write(this.businessContextMap, 4);
        }
    }

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12598, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            // The HashMap gets a single String pair only so the prototype has an entry the stream
            // can take key and value types from.
            cache_businessContextMap = new HashMap<>();
            String key = "";
            String value = "";
            cache_businessContextMap.put(key, value);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12598, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, _is);
            return;
        }
        this.topicId = _is.readString(0, true);
        this.scene = _is.readString(1, false);
        this.refreshContext = _is.readString(2, false);
        this.pageContext = _is.readString(3, false);
        // The stream returns Object, so the map is cast back to its generic type without a runtime
        // check.
        this.businessContextMap = (Map<String, String>) _is.read(cache_businessContextMap, 4, false);
    }
}
