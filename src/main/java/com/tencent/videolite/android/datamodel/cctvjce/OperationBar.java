/*
 * Holds a title, a url, an int status, an Action and an Impression as a JCE struct under tags 0 to
 * 4, all read as optional. The static block creates one blank Action and one blank Impression,
 * which readFrom passes as type templates for the nested structs. The constructors, codec methods
 * and static block each hand control to a redirector from PatchRedirectCenter under class id 12409
 * when one is returned, skipping their own body.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class OperationBar extends JceStruct {

    /**
     * These are shared templates, one per nested struct type, used only as the first argument to
     * jceInputStream.read.
     */
    public static Action     cache_action;
    public static Impression cache_impression;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12409, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_action = new Action();
            cache_impression = new Impression();
        }
    }

    public String     title;
    public String     url;
    public int        status;
    public Action     action;
    public Impression impression;

    public OperationBar() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12409, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        title = "";
        url = "";
        status = 0;
        action = null;
        impression = null;
    }

    public OperationBar(String title, String url, int status, Action action, Impression impression) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12409, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, title, url, Integer.valueOf(status), action, impression);
            return;
        }
        // Fields are reset and then overwritten by the arguments, so a null action or impression
        // stays null and writeTo omits it.
        this.title = "";
        this.url = "";
        this.status = 0;
        this.action = null;
        this.impression = null;
        this.title = title;
        this.url = url;
        this.status = status;
        this.action = action;
        this.impression = impression;
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12409, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        title = jceInputStream.readString(0, false);
        url = jceInputStream.readString(1, false);
        // status keeps its current value when tag 2 is absent, which is 0 after the no-arg
        // constructor.
        status = jceInputStream.read(status, 2, false);
        action = (Action) jceInputStream.read(cache_action, 3, false);
        impression = (Impression) jceInputStream.read(cache_impression, 4, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12409, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        if (title != null) {
            jceOutputStream.write(title, 0);
        }
        if (url != null) {
            jceOutputStream.write(url, 1);
        }
        // status is a primitive and is always written. The four reference fields are written only
        // when non-null.
        jceOutputStream.write(status, 2);
        if (action != null) {
            jceOutputStream.write(action, 3);
        }
        if (impression != null) {
            jceOutputStream.write(impression, 4);
        }
    }

}
