/*
 * Carries the answer to a tab request under JCE tags 0 to 5: an error code and message, a list of
 * ONAGameCenterTabItem tabs, a long timestamp, an Impression and a ShareItem. Unlike
 * ForwardPostResponse, every tag here is read as optional, errCode included. The static block
 * fills three class-wide templates. readFrom passes those templates to the stream to decode the
 * list and the two nested structs. As elsewhere, each member hands its call to a redirector when
 * PatchRedirectCenter returns one.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

public final class GameCenterTabResponse extends JceStruct {

    /**
     * This template list holds one blank item, and that element tells the list reader which struct
     * type to build for each decoded tab.
     */
    public static ArrayList<ONAGameCenterTabItem> cache_tabs;

    static {
        IPatchRedirector redirector =
                PatchRedirectCenter.getRedirector(
                        11988, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            // cache_impression and cache_share are assigned before their declarations further
            // down. That works only because those declarations carry no initializer. Giving them
            // one would reset the templates after this block runs.
            cache_tabs = new ArrayList<ONAGameCenterTabItem>();
            cache_tabs.add(new ONAGameCenterTabItem());
            cache_impression = new Impression();
            cache_share = new ShareItem();
        }
    }

    public static Impression cache_impression;
    public static ShareItem cache_share;
    public int errCode;
    public String errMsg;
    public ArrayList<ONAGameCenterTabItem> tabs;
    public long timestamp;
    public Impression impression;
    public ShareItem share;

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector =
                PatchRedirectCenter.getRedirector(11988, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }

        // errCode and timestamp pass their current values as fallbacks. A missing tag therefore
        // keeps them, at 0 and 0L after the no-arg constructor, rather than causing a failure.
        this.errCode = jceInputStream.read(this.errCode, 0, false);
        this.errMsg = jceInputStream.readString(1, false);
        this.tabs =
                (ArrayList<ONAGameCenterTabItem>)
                        jceInputStream.read(cache_tabs, 2, false);
        this.timestamp = jceInputStream.read(this.timestamp, 3, false);
        // The Impression and ShareItem templates let the reader build the right struct type for
        // tags 4 and 5.
        this.impression =
                (Impression) jceInputStream.read(cache_impression, 4, false);
        this.share =
                (ShareItem) jceInputStream.read(cache_share, 5, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector =
                PatchRedirectCenter.getRedirector(11988, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }

        // The two primitives are always written, and the four references only when non-null. For
        // example, a default response has errMsg "" and null tabs, impression and share, so it
        // sends tags 0, 1 and 3 only.
        jceOutputStream.write(this.errCode, 0);
        if (null != this.errMsg) {
            jceOutputStream.write(this.errMsg, 1);
        }
        if (null != this.tabs) {
            jceOutputStream.write(this.tabs, 2);
        }
        jceOutputStream.write(this.timestamp, 3);
        if (null != this.impression) {
            jceOutputStream.write(this.impression, 4);
        }
        if (null != this.share) {
            jceOutputStream.write(this.share, 5);
        }
    }

    public GameCenterTabResponse() {
        IPatchRedirector redirector =
                PatchRedirectCenter.getRedirector(11988, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }

        // The list and the nested structs default to null, the string to "" and the numbers to
        // zero.
        this.errCode = 0;
        this.errMsg = "";
        this.tabs = null;
        this.timestamp = 0L;
        this.impression = null;
        this.share = null;
    }

    public GameCenterTabResponse(
            int errCode,
            String errMsg,
            ArrayList<ONAGameCenterTabItem> tabs,
            long timestamp,
            Impression impression,
            ShareItem share) {
        IPatchRedirector redirector =
                PatchRedirectCenter.getRedirector(11988, (short) 2);
        if (redirector != null) {
            // errCode and timestamp are boxed explicitly with Integer.valueOf and Long.valueOf
            // before they are passed to the redirector.
            redirector.redirect(
                    (short) 2,
                    this,
                    Integer.valueOf(errCode),
                    errMsg,
                    tabs,
                    Long.valueOf(timestamp),
                    impression,
                    share);
            return;
        }

        this.errCode = 0;
        this.errMsg = "";
        this.tabs = null;
        this.timestamp = 0L;
        this.impression = null;
        this.share = null;
        // The arguments replace the defaults as given. tabs is the caller's own list rather than a
        // copy, so changes made to it after construction affect what writeTo sends.
        this.errCode = errCode;
        this.errMsg = errMsg;
        this.tabs = tabs;
        this.timestamp = timestamp;
        this.impression = impression;
        this.share = share;
    }
}
