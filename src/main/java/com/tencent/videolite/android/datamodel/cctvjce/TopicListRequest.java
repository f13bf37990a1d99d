/*
 * Asks for a page of a topic list: a data key string at JCE tag 0 and a Paging struct at tag 1,
 * both optional on write and on read. writeTo leaves a null field out of the stream. readFrom
 * passes the static cache_paging prototype so the stream knows tag 1 holds a Paging. Members go to
 * a redirector from PatchRedirectCenter under class id 12601 when one is returned.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class TopicListRequest extends JceStruct {
    public String dataKey;
    public Paging paging;

    public TopicListRequest() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12601, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        // paging starts as null, so a default request writes only tag 0.
        this.dataKey = "";
        this.paging = null;
    }

    public TopicListRequest(String dataKey, Paging paging) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12601, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, dataKey, paging);
            return;
        }
        this.dataKey = "";
        this.paging = null;
        this.dataKey = dataKey;
        this.paging = paging;
    }

    /**
     * The static block fills this only when no redirector is returned for index 5.
     */
    public static Paging cache_paging;

    @Override
    public void writeTo(JceOutputStream _os) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12601, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, _os);
            return;
        }
        if (null != this.dataKey) {
            _os.write(this.dataKey, 0);
        }
        if (null != this.paging) {
            _os.write(this.paging, 1);
        }
    }

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12601, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_paging = new Paging();
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12601, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, _is);
            return;
        }
        // Neither tag is read as required.
        this.dataKey = _is.readString(0, false);
        this.paging = (Paging) _is.read(cache_paging, 1, false);
    }
}
