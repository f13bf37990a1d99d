/*
 * Carries one chat message as a JCE struct on tags 0 to 4: text, timestamp, type code, a head
 * ActorItem and an optional hyperlink text. readFrom and writeTo walk the tags in the same order,
 * and both constructors only assign fields. Each member first checks PatchRedirectCenter under
 * class id 12217 with its own method index and skips its body when a redirector exists.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class ONAChatMessageItem extends JceStruct {
    /**
     * Static prototypes handed to the reader so it knows which struct type to build for tags 0, 3
     * and 4; every instance shares them.
     */
    public static TextInfo cache_message;
    public static ActorItem cache_head;
    public static TextInfo cache_hyperlink;
    public TextInfo message;
    public long timestamp;
    public int type;
    public ActorItem head;
    public TextInfo hyperlink;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12217, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_message = new TextInfo();
            cache_head = new ActorItem();
            cache_hyperlink = new TextInfo();
        }
    }

    /**
     * Only tag 0 (message) is required. For the primitive tags 1 and 2, the current field value is
     * passed in as the fallback when the tag is missing, so a freshly built object keeps 0.
     */
    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12217, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        this.message = (TextInfo) jceInputStream.read(cache_message, 0, true);
        this.timestamp = jceInputStream.read(this.timestamp, 1, false);
        this.type = jceInputStream.read(this.type, 2, false);
        this.head = (ActorItem) jceInputStream.read(cache_head, 3, false);
        this.hyperlink = (TextInfo) jceInputStream.read(cache_hyperlink, 4, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12217, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // message is written with no null check, so it must be set before writeTo; timestamp and
        // type are primitives and always go out, even when 0.
        jceOutputStream.write(this.message, 0);
        jceOutputStream.write(this.timestamp, 1);
        jceOutputStream.write(this.type, 2);
        // head and hyperlink are skipped when null, matching their optional tags in readFrom.
        ActorItem head = this.head;
        if (head != null) {
            jceOutputStream.write(head, 3);
        }
        TextInfo hyperlink = this.hyperlink;
        if (hyperlink != null) {
            jceOutputStream.write(hyperlink, 4);
        }
    }

    public ONAChatMessageItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12217, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.message = null;
        this.timestamp = 0L;
        this.type = 0;
        this.head = null;
        this.hyperlink = null;
    }

    /**
     * Arguments are stored as given, with no validation; a null head or hyperlink simply leaves
     * that tag out when the object is written.
     */
    public ONAChatMessageItem(TextInfo message, long timestamp, int type, ActorItem head, TextInfo hyperlink) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12217, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, message, Long.valueOf(timestamp), Integer.valueOf(type), head,
                    hyperlink);
            return;
        }
        this.message = null;
        this.timestamp = 0L;
        this.type = 0;
        this.head = null;
        this.hyperlink = null;
        this.message = message;
        this.timestamp = timestamp;
        this.type = type;
        this.head = head;
        this.hyperlink = hyperlink;
    }
}
