/*
 * Holds a range given by a start index and length, together with a color, a one-line flag, an
 * optional nested Action, an icon URL, a type and an id, and serializes it as JCE tags 0 to 7.
 * Every member first checks PatchRedirectCenter for a redirector. If one is present, the member
 * delegates to it and returns without running its own body.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class TextAttributeInfo extends JceStruct {

    /**
     * An empty Action passed to readFrom as the prototype for decoding tag 4. It is created once
     * in the static block and shared by all instances.
     */
    public static Action cache_action;
    public int startIndex;
    public int length;
    public String textColor;
    public boolean displayOnOneLine;
    public Action action;
    public String iconUrl;
    public int type;
    public String id;

    public TextAttributeInfo() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12584, (short) 1);
        if(redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        startIndex = 0;
        length = 0;
        textColor = "";
        displayOnOneLine = false;
        action = null;
        iconUrl = "";
        type = 0;
        id = "";
    }

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12584, (short) 5);
        if(redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_action = new Action();
        }
    }
    /**
     * Every field is reset to its default before being assigned, so the end state is exactly the
     * arguments; null strings or a null action are stored as given.
     */
    public TextAttributeInfo(int startIndex, int length, String textColor, boolean displayOnOneLine, Action action, String iconUrl, int type, String id) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12584, (short) 2);
        if(redirector != null) {
            redirector.redirect((short) 2, this, Integer.valueOf(startIndex), Integer.valueOf(length), textColor, Boolean.valueOf(displayOnOneLine), action, iconUrl, Integer.valueOf(type), id);
            return;
        }
        this.startIndex = 0;
        this.length = 0;
        this.textColor = "";
        this.displayOnOneLine = false;
        this.action = null;
        this.iconUrl = "";
        this.type = 0;
        this.id = "";
        this.startIndex = startIndex;
        this.length = length;
        this.textColor = textColor;
        this.displayOnOneLine = displayOnOneLine;
        this.action = action;
        this.iconUrl = iconUrl;
        this.type = type;
        this.id = id;
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12584, (short) 3);
        if(redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // startIndex, length, textColor, displayOnOneLine and type are always written. action,
        // iconUrl and id are written only when non-null, so a reader must treat tags 4, 5 and 7 as
        // optional.
        jceOutputStream.write(this.startIndex, 0);
        jceOutputStream.write(this.length, 1);
        jceOutputStream.write(this.textColor, 2);
        jceOutputStream.write(this.displayOnOneLine, 3);
        if(this.action != null) {
            jceOutputStream.write(this.action, 4);
        }
        if(this.iconUrl != null) {
            jceOutputStream.write(this.iconUrl, 5);
        }
        jceOutputStream.write(this.type, 6);
        if(this.id != null) {
            jceOutputStream.write(this.id, 7);
        }
    }

    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12584, (short) 4);
        if(redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // Only tags 0, 1 and 2 are required. Primitive reads pass the current field value as the
        // fallback for a missing tag, so after the default constructor a missing tag 3 leaves
        // displayOnOneLine false and a missing tag 6 leaves type 0.
        this.startIndex = jceInputStream.read(this.startIndex, 0, true);
        this.length = jceInputStream.read(this.length, 1, true);
        this.textColor = jceInputStream.readString(2, true);
        this.displayOnOneLine = jceInputStream.read(this.displayOnOneLine, 3, false);
        // The cast is needed because reading with a JceStruct prototype returns the general
        // JceStruct type.
        this.action = (Action)jceInputStream.read(cache_action, 4, false);
        this.iconUrl = jceInputStream.readString(5, false);
        this.type = jceInputStream.read(this.type, 6, false);
        this.id = jceInputStream.readString(7, false);
    }
}
