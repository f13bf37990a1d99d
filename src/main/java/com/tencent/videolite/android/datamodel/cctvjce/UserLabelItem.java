/*
 * Describes a label image by url, width and height, with an optional nested Action and Impression,
 * serialized as JCE tags 0 to 4, all optional on read. The static cache_action and
 * cache_impression instances are built once when the class loads. readFrom hands them to the
 * stream as templates for decoding the nested structs; writeTo does not use them. The nested
 * fields start null and are skipped on write while null.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class UserLabelItem extends JceStruct {
    /**
     * Shared by every instance and every readFrom call. They are assigned in the static block only
     * when no redirector takes over.
     */
    public static Action cache_action;
    public static Impression cache_impression;
    public String url;
    public int width;
    public int height;
    public Action action;
    public Impression impression;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12619, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_action = new Action();
            cache_impression = new Impression();
        }
    }

    public UserLabelItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12619, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.url = "";
        this.width = 0;
        this.height = 0;
        this.action = null;
        this.impression = null;
    }

    /**
     * Action and Impression are stored by reference, not copied, so later changes made by the
     * caller show through this item.
     */
    public UserLabelItem(String url, int width, int height, Action action, Impression impression) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12619, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, url, Integer.valueOf(width), Integer.valueOf(height), action,
                    impression);
            return;
        }
        this.url = "";
        this.width = 0;
        this.height = 0;
        this.action = null;
        this.impression = null;
        this.url = url;
        this.width = width;
        this.height = height;
        this.action = action;
        this.impression = impression;
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12619, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // Every tag is optional. A missing width or height keeps its current value because that
        // value is passed as the read default.
        this.url = jceInputStream.readString(0, false);
        this.width = jceInputStream.read(this.width, 1, false);
        this.height = jceInputStream.read(this.height, 2, false);
        // The cached Action tells the stream which struct type to decode tag 3 into, and the
        // result is cast back to Action.
        this.action = (Action) jceInputStream.read(cache_action, 3, false);
        this.impression = (Impression) jceInputStream.read(cache_impression, 4, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12619, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // url, action and impression are omitted when null. width and height are always written,
        // zero included.
        if (this.url != null) {
            jceOutputStream.write(this.url, 0);
        }
        jceOutputStream.write(this.width, 1);
        jceOutputStream.write(this.height, 2);
        if (this.action != null) {
            jceOutputStream.write(this.action, 3);
        }
        if (this.impression != null) {
            jceOutputStream.write(this.impression, 4);
        }
    }
}
