/*
 * Carries a rich-text community component with an integer type, an optional action and an optional
 * impression, encoded under JCE tags 0 to 3. content and type are always written and read as
 * required; action and impression are written only when non-null and read as optional. Every
 * constructor, the static initializer and both stream methods defer to a redirector for class id
 * 12238 when one is registered.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class ONACommunityComponentTextItem extends JceStruct {
    /**
     * Template instances for the three struct tags, assigned only when the static initializer is
     * not redirected.
     */
    public static RichTextInfo cache_content;
    public static Action cache_action;
    public static Impression cache_impression;
    public RichTextInfo content;
    public int type;
    public Action action;
    public Impression impression;

    public ONACommunityComponentTextItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12238, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.content = null;
        this.type = 0;
        this.action = null;
        this.impression = null;
    }

    public ONACommunityComponentTextItem(RichTextInfo content, int type, Action action, Impression impression) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12238, (short) 2);
        if (redirector != null) {
            // type is boxed because the redirector takes its arguments as objects.
            redirector.redirect((short) 2, this, content, Integer.valueOf(type), action, impression);
            return;
        }
        // The defaults are overwritten by the arguments that follow.
        this.content = null;
        this.type = 0;
        this.action = null;
        this.impression = null;
        this.content = content;
        this.type = type;
        this.action = action;
        this.impression = impression;
    }

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12238, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_content = new RichTextInfo();
            cache_action = new Action();
            cache_impression = new Impression();
        }
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12238, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        jceOutputStream.write(this.content, 0);
        jceOutputStream.write(this.type, 1);
        // A text item with neither action nor impression writes only tags 0 and 1, the minimum
        // that readFrom requires.
        if (this.action != null) {
            jceOutputStream.write(this.action, 2);
        }
        if (this.impression != null) {
            jceOutputStream.write(this.impression, 3);
        }
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12238, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        this.content = (RichTextInfo) jceInputStream.read(cache_content, 0, true);
        // The current type value is passed as the fallback, but with the required flag set, a
        // missing tag 1 fails the decode instead of using it.
        this.type = jceInputStream.read(this.type, 1, true);
        this.action = (Action) jceInputStream.read(cache_action, 2, false);
        this.impression = (Impression) jceInputStream.read(cache_impression, 3, false);
    }
}
