/*
 * Wraps a single DecorPoster, carried as JCE tag 0. The poster is written every time and read as
 * required, so the tag must be present in both directions. Its members go through a redirector
 * from PatchRedirectCenter under class id 12597 when one is returned.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class TopicHomeLoopBoardItem extends JceStruct {
    public DecorPoster poster;

    public TopicHomeLoopBoardItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12597, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.poster = null;
    }

    public TopicHomeLoopBoardItem(DecorPoster poster) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12597, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, poster);
            return;
        }
        this.poster = null;
        this.poster = poster;
    }

    /**
     * Prototype shared by all instances; readFrom passes it to the stream so the stream knows to
     * decode a DecorPoster.
     */
    public static DecorPoster cache_poster;

    @Override
    public void writeTo(JceOutputStream _os) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12597, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, _os);
            return;
        }
        // Tag 0 is the only field and is written on every call; readFrom reads it as required.
        _os.write(this.poster, 0);
    }

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12597, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_poster = new DecorPoster();
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12597, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, _is);
            return;
        }
        this.poster = (DecorPoster) _is.read(cache_poster, 0, true);
    }
}
