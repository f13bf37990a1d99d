/*
 * Holds the data of one tab as a JCE struct: a required tabName at tag 0, then tabType, a select
 * flag, a url, a nested Impression at tag 4 and three more strings at tags 5 to 7. readFrom fails
 * when tag 0 is missing, and all other tags are optional. The Impression prototype is built in the
 * static initializer and used only by readFrom. Like the sibling structs, every method checks
 * PatchRedirectCenter under 12114 first.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class LiveTabInfo extends JceStruct {
    /**
     * Prototype that tells the stream which struct type to build for tag 4; it stays null if the
     * static initializer was redirected.
     */
    public static Impression cache_impression;
    public String tabName;
    public int tabType;
    public boolean select;
    public String url;
    public Impression impression;
    public String circleId;
    public String backgroundUrl;
    public String topicId;

    public LiveTabInfo() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12114, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        // tabName starts empty rather than null, so writeTo on a fresh instance still emits the
        // required tag 0.
        this.tabName = "";
        this.tabType = 0;
        this.select = false;
        this.url = "";
        // impression starts null, so tag 4 is omitted until one is set.
        this.impression = null;
        this.circleId = "";
        this.backgroundUrl = "";
        this.topicId = "";
    }

    public LiveTabInfo(String tabName, int tabType, boolean select, String url, Impression impression, String circleId, String backgroundUrl, String topicId) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12114, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, tabName, Integer.valueOf(tabType), Boolean.valueOf(select), url,
                    impression, circleId, backgroundUrl, topicId);
            return;
        }
        this.tabName = "";
        this.tabType = 0;
        this.select = false;
        this.url = "";
        this.impression = null;
        this.circleId = "";
        this.backgroundUrl = "";
        this.topicId = "";
        this.tabName = tabName;
        this.tabType = tabType;
        this.select = select;
        this.url = url;
        this.impression = impression;
        this.circleId = circleId;
        this.backgroundUrl = backgroundUrl;
        this.topicId = topicId;
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12114, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // Setting required to true on tag 0 makes the read fail when tabName is absent.
        this.tabName = jceInputStream.readString(0, true);
        this.tabType = jceInputStream.read(this.tabType, 1, false);
        // select keeps its current value when tag 2 is absent, which is false on a fresh instance.
        this.select = jceInputStream.read(this.select, 2, false);
        this.url = jceInputStream.readString(3, false);
        this.impression = (Impression) jceInputStream.read(cache_impression, 4, false);
        this.circleId = jceInputStream.readString(5, false);
        this.backgroundUrl = jceInputStream.readString(6, false);
        this.topicId = jceInputStream.readString(7, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12114, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // tabName, tabType and select are always written; tabName has no null check, unlike the
        // strings at tags 3, 5, 6 and 7.
        jceOutputStream.write(this.tabName, 0);
        jceOutputStream.write(this.tabType, 1);
        jceOutputStream.write(this.select, 2);
        String url = this.url;
        if (url != null) {
            jceOutputStream.write(url, 3);
        }
        // impression is written as a nested struct only when it is non-null.
        Impression impression = this.impression;
        if (impression != null) {
            jceOutputStream.write(impression, 4);
        }
        String circleId = this.circleId;
        if (circleId != null) {
            jceOutputStream.write(circleId, 5);
        }
        String backgroundUrl = this.backgroundUrl;
        if (backgroundUrl != null) {
            jceOutputStream.write(backgroundUrl, 6);
        }
        String topicId = this.topicId;
        if (topicId != null) {
            jceOutputStream.write(topicId, 7);
        }
    }

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12114, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            // Created once per class load unless redirected.
            cache_impression = new Impression();
        }
    }
}
