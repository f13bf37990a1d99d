/*
 * Wraps the reply carrying start-up picture configurations under JCE tags 0 to 2: an error code, a
 * message and a list of GetAppStartUpPictureConfigItem entries. All three tags are required on
 * read and written without null checks, so the layout is fixed. The list is decoded through the
 * one-element template cache_configs. Constructors and codec methods defer to a redirector from
 * PatchRedirectCenter under key 12008 when one exists.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

public final class GetAppStartUpPictureConfigResponse extends JceStruct {
    public static ArrayList<GetAppStartUpPictureConfigItem> cache_configs;
    public int errCode;
    public String msg;
    public ArrayList<GetAppStartUpPictureConfigItem> configs;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12008, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            // One blank item is enough for the stream to learn the element type of tag 2. Building
            // it runs the item's own constructor and its redirector check.
            cache_configs = new ArrayList();
            GetAppStartUpPictureConfigItem item = new GetAppStartUpPictureConfigItem();
            cache_configs.add(item);
        }
    }

    public GetAppStartUpPictureConfigResponse() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12008, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        // configs starts null, and msg starts empty so that writeTo, which has no null check for
        // it, has a string on a default instance.
        this.errCode = 0;
        this.msg = "";
        this.configs = null;
    }

    public GetAppStartUpPictureConfigResponse(int errCode, String msg, ArrayList<GetAppStartUpPictureConfigItem> configs) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12008, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, new Object[]{this, Integer.valueOf(errCode), msg, configs});
            return;
        }
        this.errCode = 0;
        this.msg = "";
        this.configs = null;
        // The arguments replace the defaults as given, with no copy of the configs list.
        this.errCode = errCode;
        this.msg = msg;
        this.configs = configs;
    }

    public void readFrom(JceInputStream _os) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12008, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, _os);
            return;
        }
        this.errCode = _os.read(this.errCode, 0, true);
        // Unlike the activity-entrance response, msg is required here, so a reply without tag 1
        // raises a decode error.
        this.msg = _os.readString(1, true);
        this.configs = (ArrayList) _os.read(cache_configs, 2, true);
    }

    public void writeTo(JceOutputStream _os) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12008, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, _os);
            return;
        }
        _os.write(this.errCode, 0);
        _os.write(this.msg, 1);
        _os.write(this.configs, 2);
    }
}
