/*
 * Returns post details keyed by post identifier, together with an error code, a message and an
 * integer interval, encoded as JCE tags 0 to 3. Decoding a map needs a sample entry. The static
 * block therefore builds cache_postMap with one empty-string key mapped to a blank PostInfo.
 * readFrom passes it to the reader as a type template. Each method first asks PatchRedirectCenter
 * for a redirector and hands off to it when one exists.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.HashMap;
import java.util.Map;

public final class SnapshotPostInfoResponse extends JceStruct {
    /**
     * Template shared by every instance. Its key and value types guide map decoding, not its
     * contents.
     */
    public static Map<String, PostInfo> cache_postMap;
    public int errCode;
    public String errMsg;
    public int interval;
    public Map<String, PostInfo> postMap;

    public SnapshotPostInfoResponse() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12524, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.errCode = 0;
        this.errMsg = "";
        this.interval = 0;
        this.postMap = null;
    }

    public SnapshotPostInfoResponse(int errCode, String errMsg, int interval, Map<String, PostInfo> postMap) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12524, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, Integer.valueOf(errCode), errMsg, Integer.valueOf(interval), postMap);
            return;
        }
        this.errCode = 0;
        this.errMsg = "";
        this.interval = 0;
        this.postMap = null;
        this.errCode = errCode;
        this.errMsg = errMsg;
        this.interval = interval;
        this.postMap = postMap;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12524, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // errCode and interval are always written. errMsg and postMap are left out when null,
        // which matches their optional reads.
        jceOutputStream.write(this.errCode, 0);
        if (this.errMsg != null) {
            jceOutputStream.write(this.errMsg, 1);
        }
        jceOutputStream.write(this.interval, 2);
        if (this.postMap != null) {
            jceOutputStream.write(this.postMap, 3);
        }
    }

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12524, (short) 5);
        // When a redirector is returned here, the template map is not built by this block.
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_postMap = new HashMap<>();
            cache_postMap.put("", new PostInfo());
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12524, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        this.errCode = jceInputStream.read(this.errCode, 0, true);
        this.errMsg = jceInputStream.readString(1, false);
        // A missing interval keeps its current value, 0 after the default constructor. A missing
        // map does not make the reader throw, because both reads pass required false.
        this.interval = jceInputStream.read(this.interval, 2, false);
        this.postMap = (Map) jceInputStream.read(cache_postMap, 3, false);
    }
}
