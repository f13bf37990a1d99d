/*
 * Holds one server-sent event as five public string fields, filled in by its constructor and
 * marked Serializable so the event can be passed around as one object.
 */
package com.tencent.videolite.android.component.network.sse;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.io.Serializable;

public class SseEventBean implements Serializable {

    public String Created;
    public String Content;
    public String ContentType;
    public String ErrCode;
    public String ErrMsg;

    /**
     * Copies each argument into the field of the same name, without parsing or null checks.
     */
    public SseEventBean(String Created, String Content, String ContentType, String ErrCode, String ErrMsg) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10506, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, Created, Content, ContentType, ErrCode, ErrMsg);
            // Returning here skips the assignments below, so the fields keep their default null
            // values.
            return;
        }
        this.Created = Created;
        this.Content = Content;
        this.ContentType = ContentType;
        this.ErrCode = ErrCode;
        this.ErrMsg = ErrMsg;
    }
}
