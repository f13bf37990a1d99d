/*
 * Carries one hot search word as display text, impression data, an action, a tips text, a numeric
 * type and an icon URL, and converts it to and from the JCE tagged binary format. readFrom and
 * writeTo use the same tag numbers in the same ascending order, so a tag changed on one side
 * breaks the round trip. The static cache_ objects are shared templates for decoding the struct
 * fields. Each constructor, each method and the static block first check PatchRedirectCenter and
 * skip their own body when a redirector is returned.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

/**
 * One hot search word. Every tag from 0 to 5 is optional on both read and write, so any field may
 * come back unset.
 */
public final class SearchHotWord extends JceStruct {
    /**
     * Shared by every instance and passed to readFrom as the templates for tags 0 to 3; the two
     * TextInfo templates are separate, one per tag.
     */
    public static TextInfo cache_text;
    public static Impression cache_impression;
    public static Action cache_action;
    public static TextInfo cache_tipsText;
    public TextInfo text;
    public Impression impression;
    public Action action;
    public TextInfo tipsText;
    public int type;
    /**
     * iconUrl gets its empty default from this initializer, not from the constructors, and neither
     * constructor takes it as an argument.
     */
    public String iconUrl = "";

    public SearchHotWord() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12473, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.text = null;
        this.impression = null;
        this.action = null;
        this.tipsText = null;
        this.type = 0;
    }

    public SearchHotWord(TextInfo text, Impression impression, Action action, TextInfo tipsText, int type) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12473, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, text, impression, action, tipsText, Integer.valueOf(type));
            return;
        }
        // Same defaults as the no-argument constructor, then replaced by the arguments; iconUrl
        // keeps its initializer value.
        this.text = null;
        this.impression = null;
        this.action = null;
        this.tipsText = null;
        this.type = 0;
        this.text = text;
        this.impression = impression;
        this.action = action;
        this.tipsText = tipsText;
        this.type = type;
    }

    static {
        // A redirected index 5 skips creating the four templates.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12473, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_text = new TextInfo();
            cache_impression = new Impression();
            cache_action = new Action();
            cache_tipsText = new TextInfo();
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12473, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // An absent struct tag yields null, replacing any value set before the read.
        this.text = (TextInfo) jceInputStream.read(cache_text, 0, false);
        this.impression = (Impression) jceInputStream.read(cache_impression, 1, false);
        this.action = (Action) jceInputStream.read(cache_action, 2, false);
        this.tipsText = (TextInfo) jceInputStream.read(cache_tipsText, 3, false);
        // type keeps its current value when tag 4 is absent, because that value is passed in as
        // the default.
        this.type = jceInputStream.read(this.type, 4, false);
        // An absent tag 5 sets iconUrl to null, not back to the empty string.
        this.iconUrl = jceInputStream.readString(5, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12473, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // Each null object field is omitted, so reading the output back gives null for it again.
        if (this.text != null) {
            jceOutputStream.write(this.text, 0);
        }
        if (this.impression != null) {
            jceOutputStream.write(this.impression, 1);
        }
        if (this.action != null) {
            jceOutputStream.write(this.action, 2);
        }
        if (this.tipsText != null) {
            jceOutputStream.write(this.tipsText, 3);
        }
        // type is always written, so a read of this output never falls back to the default for tag
        // 4.
        jceOutputStream.write(this.type, 4);
        if (this.iconUrl != null) {
            jceOutputStream.write(this.iconUrl, 5);
        }
    }
}
