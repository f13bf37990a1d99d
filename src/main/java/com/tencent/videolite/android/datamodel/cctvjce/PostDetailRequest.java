/*
 * Models the request for one post's detail as a JCE struct, with dataKey at tag 0, postId at tag 1
 * and a string-to-string expansion map at tag 2. writeTo and readFrom must agree on these tag
 * numbers, and postId is the only field read as required. Each method and the static block first
 * ask PatchRedirectCenter for a redirector under this class's number and their own index; when one
 * is returned the call is handed to it and the local body is skipped.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.HashMap;
import java.util.Map;

public final class PostDetailRequest extends JceStruct {
    /**
     * Shared prototype handed to the reader for tag 2; its single entry only tells the decoder the
     * key and value types, and the one static instance serves every readFrom call.
     */
    public static Map<String, String> cache_expansionMap;
    public Map<String, String> expansionMap;
    public String dataKey;
    public String postId;

    @Override
    public void writeTo(JceOutputStream stream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12437, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, stream);
            return;
        }
        String dataKey = this.dataKey;
        if (dataKey != null) {
            stream.write(dataKey, 0);
        }
        // Written without a null check, unlike the optional tags around it, matching the required
        // read of tag 1.
        stream.write(this.postId, 1);
        Map<String, String> expansionMap = this.expansionMap;
        if (expansionMap != null) {
            stream.write(expansionMap, 2);
        }
    }

    public PostDetailRequest() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12437, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.dataKey = "";
        this.postId = "";
        this.expansionMap = null;
    }

    public PostDetailRequest(String dataKey, String postId, Map<String, String> expansionMap) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12437, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, dataKey, postId, expansionMap);
            return;
        }
        // Defaults are set and then overwritten by the arguments, so a null argument leaves that
        // field null rather than "".
        this.dataKey = "";
        this.postId = "";
        this.expansionMap = null;
        this.dataKey = dataKey;
        this.postId = postId;
        this.expansionMap = expansionMap;
    }

    @Override
    public void readFrom(JceInputStream stream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12437, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, stream);
            return;
        }
        this.dataKey = stream.readString(0, false);
        // The true flag makes tag 1 required, so decoding fails if the stream lacks it; tags 0 and
        // 2 may be absent.
        this.postId = stream.readString(1, true);
        this.expansionMap = (Map) stream.read(cache_expansionMap, 2, false);
    }

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12437, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_expansionMap = new HashMap<>();
            cache_expansionMap.put("", "");
        }
    }
}
