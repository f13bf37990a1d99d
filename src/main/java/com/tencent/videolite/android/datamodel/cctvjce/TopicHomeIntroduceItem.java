/*
 * Holds a topic introduction: a title, a text body and an optional rich-text block, carried as JCE
 * tags 0 to 2. Title and content are written every time and read as required. richInfo at tag 2 is
 * optional and is not written when null. Every member first checks PatchRedirectCenter under class
 * id 12596 and hands the call to a returned redirector instead of running its own body.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class TopicHomeIntroduceItem extends JceStruct {
    public String title;
    public String content;
    public RichTextInfo richInfo;

    public TopicHomeIntroduceItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12596, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.title = "";
        this.content = "";
        this.richInfo = null;
    }

    public TopicHomeIntroduceItem(String title, String content, RichTextInfo richInfo) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12596, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, title, content, richInfo);
            return;
        }
        // The defaults are replaced straight away by the arguments, so a null title or content is
        // kept as given.
        this.title = "";
        this.content = "";
        this.richInfo = null;
        this.title = title;
        this.content = content;
        this.richInfo = richInfo;
    }

    /**
     * Shared prototype that readFrom passes to the stream as the type sample for tag 2.
     */
    public static RichTextInfo cache_richInfo;

    @Override
    public void writeTo(JceOutputStream _os) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12596, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, _os);
            return;
        }
        // Tags 0 and 1 are written every time, to match the required reads in readFrom.
        _os.write(this.title, 0);
        _os.write(this.content, 1);
        if (null != this.richInfo) {
            _os.write(this.richInfo, 2);
        }
    }

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12596, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_richInfo = new RichTextInfo();
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12596, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, _is);
            return;
        }
        this.title = _is.readString(0, true);
        this.content = _is.readString(1, true);
        // Only tag 2 may be missing from the stream; the first two reads are required.
        this.richInfo = (RichTextInfo) _is.read(cache_richInfo, 2, false);
    }
}
