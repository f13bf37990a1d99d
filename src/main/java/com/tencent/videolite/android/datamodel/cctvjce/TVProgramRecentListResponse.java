/*
 * Holds a reply made of an error code, an error message, a map from string keys to lists of
 * TVProgramInfo, and an interval in seconds, serialised over JCE tags 0 to 3. The static
 * initialiser builds the map sample that readFrom gives to the stream reader. Every method and the
 * static initialiser first defer to PatchRedirectCenter when it returns a redirector.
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

public final class TVProgramRecentListResponse extends JceStruct {

    /**
     * Type sample for readFrom: one entry whose empty key maps to a one-element list holding a
     * default TVProgramInfo. This lets the reader decode the map keys as strings and the values as
     * program lists.
     */
    public static Map<String, ArrayList<TVProgramInfo>> cache_programInfos;
    public int errCode;
    public String errMsg;
    public Map<String, ArrayList<TVProgramInfo>> programInfos;
    public long intervalSec;

    /**
     * programInfos starts null, so a default response writes tags 0, 1 and 3 but not tag 2.
     */
    public TVProgramRecentListResponse() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13975, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        } else {
            this.errCode = 0;
            this.errMsg = "";
            this.programInfos = null;
            this.intervalSec = 0L;
        }
    }

    public TVProgramRecentListResponse(int errCode, String errMsg, Map<String, ArrayList<TVProgramInfo>> programInfos, long intervalSec) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13975, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, Integer.valueOf(errCode), errMsg, programInfos,
                    Long.valueOf(intervalSec));
        } else {
            this.errCode = 0;
            this.errMsg = "";
            this.programInfos = null;
            this.intervalSec = 0L;
            this.errCode = errCode;
            this.errMsg = errMsg;
            this.programInfos = programInfos;
            this.intervalSec = intervalSec;
        }
    }

    public void readFrom(JceInputStream _is) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13975, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, _is);
        } else {
            // errCode is the only tag this struct reads as required, so the reader rejects a
            // stream that lacks tag 0 instead of falling back; tags 1 to 3 are optional.
            this.errCode = _is.read(this.errCode, 0, true);
            this.errMsg = _is.readString(1, false);
            this.programInfos = (Map) _is.read(cache_programInfos, 2, false);
            this.intervalSec = _is.read(this.intervalSec, 3, false);
        }
    }

    public void writeTo(JceOutputStream _os) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13975, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, _os);
        } else {
            // errCode and intervalSec are primitives and are always written; errMsg and
            // programInfos go out only when they are non-null.
            _os.write(this.errCode, 0);
            if (this.errMsg != null) {
                _os.write(this.errMsg, 1);
            }

            if (this.programInfos != null) {
                _os.write(this.programInfos, 2);
            }

            _os.write(this.intervalSec, 3);
        }
    }

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13975, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_programInfos = new HashMap();
            ArrayList list = new ArrayList();
            list.add(new TVProgramInfo());
            cache_programInfos.put("", list);
        }
    }
}
