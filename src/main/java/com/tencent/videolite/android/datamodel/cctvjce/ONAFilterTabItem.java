/*
 * Describes a filter tab by a type string, a TextInfo name, a ui string and a start and end time,
 * serialized with JCE under tags 0 to 4, all optional on read. writeTo skips null object fields
 * and always writes the two longs, so a string that was null stays null after a write and read.
 * The static cache_name is the type template for reading the TextInfo. Each constructor and method
 * first checks PatchRedirectCenter for a redirector at its index and, if one is present, delegates
 * to it and returns.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class ONAFilterTabItem extends JceStruct {
    public static TextInfo cache_name;
    public long endTime;
    public TextInfo name;
    public long startTime;
    public String type;
    public String ui;

    public ONAFilterTabItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12259, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        // Strings start empty rather than null, so a default object writes tags 0 and 2 as empty
        // strings.
        this.type = "";
        this.name = null;
        this.ui = "";
        this.startTime = 0L;
        this.endTime = 0L;
    }

    public ONAFilterTabItem(String type, TextInfo name, String ui, long startTime, long endTime) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12259, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, type, name, ui, Long.valueOf(startTime), Long.valueOf(endTime));
            return;
        }
        this.type = "";
        this.name = null;
        this.ui = "";
        this.startTime = 0L;
        this.endTime = 0L;
        this.type = type;
        this.name = name;
        this.ui = ui;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12259, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_name = new TextInfo();
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12259, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // Every tag is optional: absent strings and an absent name come back null, and absent
        // times keep the fields' current values, e.g. 0 on a default-built object.
        this.type = jceInputStream.readString(0, false);
        this.name = (TextInfo) jceInputStream.read(cache_name, 1, false);
        this.ui = jceInputStream.readString(2, false);
        this.startTime = jceInputStream.read(this.startTime, 3, false);
        this.endTime = jceInputStream.read(this.endTime, 4, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12259, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        String type = this.type;
        if (type != null) {
            jceOutputStream.write(type, 0);
        }
        TextInfo name = this.name;
        if (name != null) {
            jceOutputStream.write(name, 1);
        }
        String ui = this.ui;
        if (ui != null) {
            jceOutputStream.write(ui, 2);
        }
        // The two long times are always written, so readFrom on this output always finds tags 3
        // and 4.
        jceOutputStream.write(this.startTime, 3);
        jceOutputStream.write(this.endTime, 4);
    }
}
