/*
 * Wraps a single TextInfo under JCE tag 0 for a search-text component; every constructor, the
 * static initializer and both stream methods defer to a redirector for class id 12235 when one is
 * registered.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class ONACommunityComponentSearchTextItem extends JceStruct {
    /**
     * Template passed to read for tag 0, created in the static initializer unless index 5 is
     * redirected.
     */
    public static TextInfo cache_text;
    public TextInfo text;

    public ONACommunityComponentSearchTextItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12235, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.text = null;
    }

    public ONACommunityComponentSearchTextItem(TextInfo text) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12235, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, text);
            return;
        }
        // The null default is immediately replaced by the argument.
        this.text = null;
        this.text = text;
    }

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12235, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_text = new TextInfo();
        }
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12235, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // text is written without a null check and read back as required, so every record this
        // class decodes must contain tag 0.
        jceOutputStream.write(this.text, 0);
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12235, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        this.text = (TextInfo) jceInputStream.read(cache_text, 0, true);
    }
}
