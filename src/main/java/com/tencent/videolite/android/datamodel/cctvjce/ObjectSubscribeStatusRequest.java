/*
 * Request body with one optional string id under JCE tag 0. The constructors, readFrom and writeTo
 * each first check PatchRedirectCenter and defer to a returned redirector.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

/**
 * 结构体:查询订阅状态的请求
 */
public final class ObjectSubscribeStatusRequest extends JceStruct {
    public String id;

    @Override
    public void readFrom(JceInputStream _is) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13810, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, _is);
            return;
        }
        this.id = _is.readString(0, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13810, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, _os);
            return;
        }
        // A null id is left out of the stream, so the reader sees tag 0 as absent rather than as
        // an empty string.
        if (null != this.id) {
            _os.write(this.id, 0);
        }
    }

    public ObjectSubscribeStatusRequest() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13810, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.id = "";
    }

    public ObjectSubscribeStatusRequest(String id) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13810, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, id);
            return;
        }
        // The empty-string default is set first and then overwritten, so a null argument leaves id
        // null.
        this.id = "";
        this.id = id;
    }
}
