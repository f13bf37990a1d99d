/*
 * Carries seven values (shareId, count, action, isShow, firstValue, formatMap, showStyle) and
 * moves them to and from a JCE tagged stream. writeTo emits each field under tags 0 to 6 and
 * readFrom reads them back by the same tags, so the two methods must keep tag numbers and types in
 * step. The static cache fields are built once by the static initializer and passed to the reader
 * as type templates for the nested Action and the map. Every constructor and stream method first
 * asks PatchRedirectCenter for a redirector under 12506 and a member index; when one is returned,
 * the call goes to it and the body here is skipped.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.HashMap;
import java.util.Map;

public final class ShareIconInfo extends JceStruct {

    /**
     * Shared by all instances and used only as the type template for tag 2; it is set only when no
     * redirector handles the static initializer.
     */
    public static Action cache_action;

    /**
     * Type template for tag 5, whose single entry tells the reader the key type String and the
     * value type NumberFormat.
     */
    public static Map<String, NumberFormat> cache_formatMap;

    public String shareId;

    public int count;

    public Action action;

    public boolean isShow;

    public String firstValue;

    public Map<String, NumberFormat> formatMap;

    public int showStyle;

    public ShareIconInfo() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12506, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.shareId = "";
        this.count = 0;
        this.action = null;
        this.isShow = false;
        this.firstValue = "";
        this.formatMap = null;
        this.showStyle = 0;
    }

    /**
     * Fields are reset to the no-arg defaults and then overwritten, so a null argument stays null;
     * writeTo then leaves out tag 2, 4 or 5 for a null action, firstValue or formatMap.
     */
    public ShareIconInfo(String shareId, int count, Action action, boolean isShow, String firstValue, Map<String, NumberFormat> formatMap, int showStyle) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12506, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, shareId, Integer.valueOf(count), action, Boolean.valueOf(isShow), firstValue, formatMap, Integer.valueOf(showStyle));
            return;
        }
        this.shareId = "";
        this.count = 0;
        this.action = null;
        this.isShow = false;
        this.firstValue = "";
        this.formatMap = null;
        this.showStyle = 0;
        this.shareId = shareId;
        this.count = count;
        this.action = action;
        this.isShow = isShow;
        this.firstValue = firstValue;
        this.formatMap = formatMap;
        this.showStyle = showStyle;
    }

    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12506, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // Tags 0 and 1 are required, so a stream without them makes the read fail. The later tags
        // are optional, and each primitive read passes the current field value in as the default
        // kept when its tag is absent.
        this.shareId = jceInputStream.readString(0, true);
        this.count = jceInputStream.read(this.count, 1, true);
        this.action = (Action) jceInputStream.read(cache_action, 2, false);
        this.isShow = jceInputStream.read(this.isShow, 3, false);
        this.firstValue = jceInputStream.readString(4, false);
        this.formatMap = (Map) jceInputStream.read(cache_formatMap, 5, false);
        this.showStyle = jceInputStream.read(this.showStyle, 6, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12506, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // shareId has no null check, matching its required read, so it must be non-null before
        // writeTo.
        jceOutputStream.write(this.shareId, 0);
        jceOutputStream.write(this.count, 1);
        // Object fields are written only when non-null, while the primitives are always written; a
        // default instance therefore emits tags 0, 1, 3, 4 and 6, since firstValue is "" rather
        // than null.
        if (this.action != null) {
            jceOutputStream.write(this.action, 2);
        }
        jceOutputStream.write(this.isShow, 3);
        if (this.firstValue != null) {
            jceOutputStream.write(this.firstValue, 4);
        }
        if (this.formatMap != null) {
            jceOutputStream.write(this.formatMap, 5);
        }
        jceOutputStream.write(this.showStyle, 6);
    }

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12506, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_action = new Action();
            cache_formatMap = new HashMap<>();
            cache_formatMap.put("", new NumberFormat());
        }
    }
}
