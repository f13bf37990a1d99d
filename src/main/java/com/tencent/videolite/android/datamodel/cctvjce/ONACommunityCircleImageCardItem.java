/*
 * Wraps a single CommonCommunityCard as a JCE struct with one required tag, 0. readFrom decodes it
 * using the shared cache_content prototype, and writeTo writes it back under the same tag. Each
 * member first looks up a redirector under class id 12222 and returns early if one takes the call.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class ONACommunityCircleImageCardItem extends JceStruct {
    /**
     * Shared prototype that tells the reader which struct type tag 0 holds.
     */
    public static CommonCommunityCard cache_content;
    public CommonCommunityCard content;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12222, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_content = new CommonCommunityCard();
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12222, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // Tag 0 is marked required.
        this.content = (CommonCommunityCard) jceInputStream.read(cache_content, 0, true);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12222, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // There is no null check here, so content must be set before writeTo; the no-argument
        // constructor leaves it null.
        jceOutputStream.write(this.content, 0);
    }

    public ONACommunityCircleImageCardItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12222, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.content = null;
    }

    public ONACommunityCircleImageCardItem(CommonCommunityCard content) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12222, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, content);
            return;
        }
        this.content = null;
        this.content = content;
    }
}
