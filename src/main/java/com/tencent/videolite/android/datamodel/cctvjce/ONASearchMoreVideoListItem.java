/*
 * Holds a paged list of video entries, each a ButtonInfo, with a count and an optional show-more
 * text, encoded with JCE tags 0 to 3. videoList and paging are required on read and always
 * written. showCount is optional to read but written on every call as a primitive. showMoreText is
 * written only when non-null. Static prototypes give the decoder the list element type and the
 * struct types, and each method hands its work to a patch redirector when one is registered.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

public final class ONASearchMoreVideoListItem extends JceStruct {

    public static ArrayList<ButtonInfo> cache_videoList;
    public static Paging cache_paging;
    public static TextInfo cache_showMoreText;
    public ArrayList<ButtonInfo> videoList;
    public Paging paging;
    /**
     * Primitive count defaulting to 0. It is written at tag 2 every time, so readers get 0 rather
     * than an absent tag when it is unset.
     */
    public int showCount;
    public TextInfo showMoreText;

    public ONASearchMoreVideoListItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12336, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.videoList = null;
        this.paging = null;
        this.showCount = 0;
        this.showMoreText = null;
    }

    /**
     * Resets fields to the no-arg defaults, then stores each argument; the list is kept by
     * reference, not copied.
     */
    public ONASearchMoreVideoListItem(ArrayList<ButtonInfo> videoList, Paging paging, int showCount, TextInfo showMoreText) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12336, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, videoList, paging, Integer.valueOf(showCount), showMoreText);
            return;
        }
        this.videoList = null;
        this.paging = null;
        this.showCount = 0;
        this.showMoreText = null;
        this.videoList = videoList;
        this.paging = paging;
        this.showCount = showCount;
        this.showMoreText = showMoreText;
    }

    @Override
    public void readFrom(JceInputStream stream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12336, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, stream);
            return;
        }
        this.videoList = (ArrayList) stream.read(cache_videoList, 0, true);
        this.paging = (Paging) stream.read(cache_paging, 1, true);
        // When tag 2 is missing, the current showCount is kept as the default, which is 0 on a new
        // instance.
        this.showCount = stream.read(this.showCount, 2, false);
        this.showMoreText = (TextInfo) stream.read(cache_showMoreText, 3, false);
    }

    @Override
    public void writeTo(JceOutputStream stream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12336, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, stream);
            return;
        }
        // videoList and paging are written without null checks, and readFrom requires both, so
        // they must be set before writing.
        stream.write(this.videoList, 0);
        stream.write(this.paging, 1);
        stream.write(this.showCount, 2);
        if (this.showMoreText != null) {
            stream.write(this.showMoreText, 3);
        }
    }

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12336, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_videoList = new ArrayList<>();
            // One ButtonInfo sample lets the decoder know the list element type.
            cache_videoList.add(new ButtonInfo());
            cache_paging = new Paging();
            cache_showMoreText = new TextInfo();
        }
    }
}
