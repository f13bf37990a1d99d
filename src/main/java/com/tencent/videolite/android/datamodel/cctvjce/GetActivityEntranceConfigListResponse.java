/*
 * Wraps the reply to the activity-entrance config list request under JCE tags 0 to 2: an error
 * code, an optional message and a list of GetActivityEntranceConfigItem entries. readFrom requires
 * tags 0 and 2 and reads the list through the shared one-element template cache_configList.
 * writeTo skips msg when it is null and always writes errCode and configList. Constructors and
 * codec methods defer to a redirector from PatchRedirectCenter under key 12005 when one exists.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

public final class GetActivityEntranceConfigListResponse extends JceStruct {
    public static ArrayList<GetActivityEntranceConfigItem> cache_configList;
    public int errCode;
    public String msg;
    public ArrayList<GetActivityEntranceConfigItem> configList;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12005, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            // The single blank item tells the stream that tag 2 holds a list of
            // GetActivityEntranceConfigItem. Building it runs that class's constructor, including
            // its own redirector check.
            cache_configList = new ArrayList();
            GetActivityEntranceConfigItem item = new GetActivityEntranceConfigItem();
            cache_configList.add(item);
        }
    }

    public GetActivityEntranceConfigListResponse() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12005, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        // A default instance has no list, and msg starts empty rather than null, so writeTo still
        // emits tag 1 for it.
        this.errCode = 0;
        this.msg = "";
        this.configList = null;
    }

    public GetActivityEntranceConfigListResponse(int errCode, String msg, ArrayList<GetActivityEntranceConfigItem> configList) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12005, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, new Object[]{this, Integer.valueOf(errCode), msg, configList});
            return;
        }
        this.errCode = 0;
        this.msg = "";
        this.configList = null;
        // The arguments replace the defaults as given; for example, a null msg is stored and later
        // left out of writeTo.
        this.errCode = errCode;
        this.msg = msg;
        this.configList = configList;
    }

    public void readFrom(JceInputStream _os) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12005, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, _os);
            return;
        }
        this.errCode = _os.read(this.errCode, 0, true);
        // msg is optional, so an absent tag 1 leaves it null and writeTo then omits it, which
        // keeps a decoded reply's tags the same on re-encoding.
        this.msg = _os.readString(1, false);
        this.configList = (ArrayList) _os.read(cache_configList, 2, true);
    }

    public void writeTo(JceOutputStream _os) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12005, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, _os);
            return;
        }
        _os.write(this.errCode, 0);
        if (this.msg != null) {
            _os.write(this.msg, 1);
        }

        // configList is written without a null check, unlike msg just above.
        _os.write(this.configList, 2);
    }
}
