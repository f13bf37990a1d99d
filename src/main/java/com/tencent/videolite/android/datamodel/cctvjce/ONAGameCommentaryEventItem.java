/*
 * Holds one commentary event for a game and encodes it as JCE tags 0 to 3. The event holds its
 * text, a timestamp, an optional title and the tab it belongs to. content and timestamp are
 * required on read and written unconditionally. title is optional and skipped when null. Each call
 * goes to a PatchRedirectCenter redirector under class id 13660 when one is returned.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class ONAGameCommentaryEventItem extends JceStruct {
    public static int cache_belongTab;
    public String content;

    public long timestamp;

    public String title;

    public int belongTab;

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13660, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // Tags 0 and 1 are read with required set to true, so input missing either of them fails
        // to decode instead of keeping the defaults.
        this.content = jceInputStream.readString(0, true);
        this.timestamp = jceInputStream.read(this.timestamp, 1, true);
        this.title = jceInputStream.readString(2, false);
        // belongTab falls back to its current value when tag 3 is absent; after construction that
        // value is 0.
        this.belongTab = jceInputStream.read(this.belongTab, 3, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13660, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // content is written with no null check, in line with tag 0 being required on read.
        jceOutputStream.write(this.content, 0);
        jceOutputStream.write(this.timestamp, 1);
        String titleText = this.title;
        if (titleText != null) {
            jceOutputStream.write(titleText, 2);
        }
        jceOutputStream.write(this.belongTab, 3);
    }

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13660, (short) 5);
        if (redirector == null) {
            cache_belongTab = 0;
        } else {
            redirector.redirect((short) 5);
        }
    }

    public ONAGameCommentaryEventItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13660, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.content = "";
        this.timestamp = 0;
        this.title = "";
        this.belongTab = 0;
    }

    public ONAGameCommentaryEventItem(String content, long timestamp, String title, int belongTab) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13660, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, content, Long.valueOf(timestamp), title, Integer.valueOf(belongTab));
            return;
        }
        // The fields are reset to their defaults and then overwritten, so the object ends up
        // holding the arguments as given.
        this.content = "";
        this.timestamp = 0;
        this.title = "";
        this.belongTab = 0;
        this.content = content;
        this.timestamp = timestamp;
        this.title = title;
        this.belongTab = belongTab;
    }
}
