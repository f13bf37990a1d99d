/*
 * Holds a response made of an error code, an error message, a Paging object and a list of
 * VideoData, and converts it to and from the JCE tagged binary format at tags 0 to 3. writeTo
 * emits the tags in order and readFrom reads them back by tag number. Only the error code is
 * required when reading. The static cache_ objects are shared prototypes that tell the reader
 * which types to build for the struct tag and the list tag. Every constructor and method first
 * asks PatchRedirectCenter for a redirector, and if one is returned it hands the call over and
 * skips its own body.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

public final class DetailVideoListResponse extends JceStruct {
    public static Paging cache_paging;
    public static ArrayList<VideoData> cache_videoList;
    public int errCode;
    public String errMsg;
    public Paging paging;
    public ArrayList<VideoData> videoList;

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11940, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // Tag 0 is read as required. The remaining three tags are optional, so a stream can omit
        // them.
        this.errCode = jceInputStream.read(this.errCode, 0, true);
        this.errMsg = jceInputStream.readString(1, false);
        // cache_paging only tells the reader to decode tag 2 as a Paging struct; the decoded value
        // is what lands in paging.
        this.paging = (Paging) jceInputStream.read(cache_paging, 2, false);
        // The one-element cache_videoList prototype tells the reader that the list at tag 3 holds
        // VideoData entries.
        this.videoList = (ArrayList) jceInputStream.read(cache_videoList, 3, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11940, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        jceOutputStream.write(this.errCode, 0);
        String errMsg = this.errMsg;
        // A null field is left out of the stream instead of being written, which matches tags 1 to
        // 3 being optional on read.
        if (errMsg != null) {
            jceOutputStream.write(errMsg, 1);
        }
        Paging paging = this.paging;
        if (paging != null) {
            jceOutputStream.write(paging, 2);
        }
        ArrayList<VideoData> videoList = this.videoList;
        if (videoList != null) {
            jceOutputStream.write(videoList, 3);
        }
    }

    public DetailVideoListResponse() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11940, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.errCode = 0;
        // These defaults give a blank response that readFrom can then fill.
        this.errMsg = "";
        this.paging = null;
        this.videoList = null;
    }

    public DetailVideoListResponse(int errCode, String errMsg, Paging paging, ArrayList<VideoData> videoList) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11940, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, Integer.valueOf(errCode), errMsg, paging, videoList);
            return;
        }
        this.errCode = 0;
        this.errMsg = "";
        this.paging = null;
        this.videoList = null;
        // The defaults above are overwritten at once, so a null argument stays null and writeTo
        // then skips that tag.
        this.errCode = errCode;
        this.errMsg = errMsg;
        this.paging = paging;
        this.videoList = videoList;
    }

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11940, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            // Built once when the class loads, so readFrom has a prototype to pass for tags 2 and
            // 3.
            cache_paging = new Paging();
            cache_videoList = new ArrayList<>();
            cache_videoList.add(new VideoData());
        }
    }
}
