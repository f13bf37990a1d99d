/*
 * Bundles an icon URL, left and right TextInfo labels, an Action and an Impression, and encodes
 * them as JCE tags 0 to 4. All five tags are required on read and written without null checks, so
 * unlike the live-list structs nothing here is optional on the wire. The static block creates the
 * struct templates that readFrom passes to the stream. Every method, both constructors and the
 * static block first defer to a PatchRedirectCenter redirector when one is returned.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class SearchActionItem extends JceStruct {

    public static TextInfo cache_leftTitle;
    public static TextInfo cache_rightTile;
    public static Action cache_action;
    public static Impression cache_impression;
    public String iconUrl;
    public TextInfo leftTitle;
    public TextInfo rightTile;
    public Action action;
    public Impression impression;

    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12471, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // Every tag is read as required, so a stream missing any of tags 0 to 4 makes decoding
        // fail instead of leaving a field null.
        this.iconUrl = jceInputStream.readString(0, true);
        this.leftTitle = (TextInfo) jceInputStream.read((JceStruct) cache_leftTitle, 1, true);
        this.rightTile = (TextInfo) jceInputStream.read((JceStruct) cache_rightTile, 2, true);
        this.action = (Action) jceInputStream.read((JceStruct) cache_action, 3, true);
        this.impression = (Impression) jceInputStream.read((JceStruct) cache_impression, 4, true);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12471, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // No field is null-checked before writing, matching the required reads. A
        // default-constructed item still has null leftTitle, rightTile, action and impression at
        // this point unless they were set first.
        jceOutputStream.write(this.iconUrl, 0);
        jceOutputStream.write((JceStruct) this.leftTitle, 1);
        jceOutputStream.write((JceStruct) this.rightTile, 2);
        jceOutputStream.write((JceStruct) this.action, 3);
        jceOutputStream.write((JceStruct) this.impression, 4);
    }

    public SearchActionItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12471, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        // Only iconUrl gets a non-null default; the four struct fields stay null until they are
        // assigned directly or through the argument constructor.
        this.iconUrl = "";
        this.leftTitle = null;
        this.rightTile = null;
        this.action = null;
        this.impression = null;
    }

    public SearchActionItem(String iconUrl, TextInfo leftTitle, TextInfo rightTile, Action action, Impression impression) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12471, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, iconUrl, leftTitle, rightTile, action, impression);
            return;
        }
        // Each default is overwritten by its argument in turn, so whatever is passed, including
        // null, is what writeTo later emits.
        this.iconUrl = "";
        this.leftTitle = null;
        this.rightTile = null;
        this.action = null;
        this.impression = null;
        this.iconUrl = iconUrl;
        this.leftTitle = leftTitle;
        this.rightTile = rightTile;
        this.action = action;
        this.impression = impression;
    }

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12471, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            // These templates only tell JceInputStream which type to build for tags 1 to 4; all
            // instances share them.
            cache_leftTitle = new TextInfo();
            cache_rightTile = new TextInfo();
            cache_action = new Action();
            cache_impression = new Impression();
        }
    }
}
