/*
 * Wraps a list of string ids that is sent as tag 0 of a JCE request. Each method, and the static
 * initialiser, first hands off to PatchRedirectCenter when it returns a redirector.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

public final class TVProgramRecentListRequest extends JceStruct {

    /**
     * Shared sample passed to the stream reader in readFrom; its single empty-string element tells
     * the reader that the list holds strings.
     */
    public static ArrayList<String> cache_tvpids;
    public ArrayList<String> tvpids;

    public TVProgramRecentListRequest() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13974, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        } else {
            // Unlike the string fields in the other structs, the list defaults to null, so writeTo
            // omits tag 0 for a default request.
            this.tvpids = null;
        }
    }

    public TVProgramRecentListRequest(ArrayList<String> tvpids) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13974, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, tvpids);
        } else {
            this.tvpids = null;
            // The list reference is kept, not copied, so later changes the caller makes to the
            // list show up in what writeTo sends.
            this.tvpids = tvpids;
        }
    }

    public void readFrom(JceInputStream _is) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13974, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, _is);
        } else {
            this.tvpids = (ArrayList) _is.read(cache_tvpids, 0, false);
        }
    }

    public void writeTo(JceOutputStream _os) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13974, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, _os);
        } else {
            if (this.tvpids != null) {
                _os.write(this.tvpids, 0);
            }

        }
    }

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13974, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_tvpids = new ArrayList();
            cache_tvpids.add("");
        }
    }
}
