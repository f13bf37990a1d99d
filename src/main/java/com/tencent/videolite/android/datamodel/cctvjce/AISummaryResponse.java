/*
 * Response holding an AI summary as TextInfo, an optional ActorItem header, an optional Action, a
 * version string, an error code and an error message, carried under Jce tags 0 to 5. summary and
 * errCode are read as required and written without a null check, while the other four fields are
 * optional. Three static prototypes give the reader the struct types for tags 0, 1 and 2. Each
 * constructor and stream method first checks PatchRedirectCenter and hands off to the redirector
 * if one exists.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class AISummaryResponse extends JceStruct {
    public static ActorItem cache_header=null;
    public static TextInfo cache_summary=null;
    public static Action cache_action=null;
    public Action action=null;
    public TextInfo summary=null;
    public ActorItem header=null;
    public String version=null;
    public int errCode=0;
    public String errMsg=null;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11783, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_summary = new TextInfo();
            cache_header = new ActorItem();
            cache_action = new Action();
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11783, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // Tags 0 and 4 carry the required flag, so a stream lacking either the summary or the
        // error code fails to decode. Tags 1, 2, 3 and 5 may be absent.
        this.summary = (TextInfo) jceInputStream.read(cache_summary, 0, true);
        this.header = (ActorItem) jceInputStream.read(cache_header, 1, false);
        this.action = (Action) jceInputStream.read(cache_action, 2, false);
        this.version = jceInputStream.readString(3, false);
        this.errCode = jceInputStream.read(this.errCode, 4, true);
        this.errMsg = jceInputStream.readString(5, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11783, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // Fields go out in ascending tag order, 0 to 5, which is the order readFrom expects.
        jceOutputStream.write(this.summary, 0);
        ActorItem actorItem = this.header;
        if (actorItem != null) {
            jceOutputStream.write(actorItem, 1);
        }
        Action action = this.action;
        if (action != null) {
            jceOutputStream.write(action, 2);
        }
        String version = this.version;
        if (version != null) {
            jceOutputStream.write(version, 3);
        }
        jceOutputStream.write(this.errCode, 4);
        String errMsg = this.errMsg;
        if (errMsg != null) {
            jceOutputStream.write(errMsg, 5);
        }
    }

    public AISummaryResponse() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11783, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        // Object fields start null and strings start empty, so header and action stay out of the
        // stream until they are assigned.
        this.summary = null;
        this.header = null;
        this.action = null;
        this.version = "";
        this.errCode = 0;
        this.errMsg = "";
    }

    public AISummaryResponse(TextInfo summary, ActorItem header, Action action, String version, int errCode, String errMsg) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11783, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, summary, header, action, version, Integer.valueOf(errCode), errMsg);
            return;
        }
        this.summary = null;
        this.header = null;
        this.action = null;
        this.version = "";
        this.errCode = 0;
        this.errMsg = "";
        this.summary = summary;
        this.header = header;
        this.action = action;
        this.version = version;
        this.errCode = errCode;
        this.errMsg = errMsg;
    }
}
