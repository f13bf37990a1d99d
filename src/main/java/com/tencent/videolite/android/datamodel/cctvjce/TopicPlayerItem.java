/*
 * Holds one topic player entry and converts it to and from a JCE tagged stream: writeTo emits
 * fields under tags 0 to 5, and readFrom reads the same tags back, decoding nested structs from
 * the static cache templates. Every method and the static initializer first asks
 * PatchRedirectCenter for a redirector under class id 12603; if one exists, the whole call goes to
 * it instead of running the body.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class TopicPlayerItem extends JceStruct {

    /**
     * Template instances used only as type prototypes when readFrom decodes tags 0, 2 and 3. They
     * are created once in the static block.
     */
    public static TextInfo cache_content;
    public static Action cache_action;
    public static Impression cache_impression;
    public TextInfo content;
    public String url;
    public Action action;
    public Impression impression;
    public String id;
    public int type;

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Index 4 is readFrom's slot in this class. A non-null redirector replaces the entire
        // decode, so none of the reads below run.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12603, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // All six tags are read as optional, in the same ascending order writeTo uses. An absent
        // int tag leaves type at the value passed in, which is 0 after the no-arg constructor.
        this.content = (TextInfo) jceInputStream.read(cache_content, 0, false);
        this.url = jceInputStream.readString(1, false);
        this.action = (Action) jceInputStream.read(cache_action, 2, false);
        this.impression = (Impression) jceInputStream.read(cache_impression, 3, false);
        this.id = jceInputStream.readString(4, false);
        this.type = jceInputStream.read(this.type, 5, false);
    }


    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12603, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // Null object fields are skipped, so a null content or url leaves tag 0 or 1 out of the
        // stream. type is written unconditionally because an int cannot be null.
        TextInfo textInfo = this.content;

        if (textInfo != null) {
            jceOutputStream.write(textInfo, 0);
        }

        String url = this.url;

        if (url != null) {
            jceOutputStream.write(url, 1);
        }

        Action action = this.action;

        if (action != null) {
            jceOutputStream.write(action, 2);
        }

        Impression impression = this.impression;

        if (impression != null) {
            jceOutputStream.write(impression, 3);
        }

        String id = this.id;

        if (id != null) {
            jceOutputStream.write(id, 4);
        }

        jceOutputStream.write(this.type, 5);
    }


    static {
        // Index 5 is the static initializer. When it is redirected, the three templates are not
        // created in this block.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12603, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_content = new TextInfo();
            cache_action = new Action();
            cache_impression = new Impression();
        }
    }


    public TopicPlayerItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12603, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        // Object fields start null and strings start empty, so a freshly built item writes only
        // tags 1, 4 and 5.
        this.content = null;
        this.url = "";
        this.action = null;
        this.impression = null;
        this.id = "";
        this.type = 0;
    }


    public TopicPlayerItem(TextInfo textInfo, String url, Action action, Impression impression, String id, int type) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12603, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, textInfo, url, action, impression, id, Integer.valueOf(type));
            return;
        }
        // The defaults are overwritten at once by the arguments, which are stored as given. For
        // example, passing url as null leaves url null, and writeTo then omits tag 1.
        this.content = null;
        this.url = "";
        this.action = null;
        this.impression = null;
        this.id = "";
        this.type = 0;
        this.content = textInfo;
        this.url = url;
        this.action = action;
        this.impression = impression;
        this.id = id;
        this.type = type;
    }
}
