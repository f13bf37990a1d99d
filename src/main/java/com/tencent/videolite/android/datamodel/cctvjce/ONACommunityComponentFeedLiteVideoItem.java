/*
 * Wraps one ONATVBigVideoItem as a required JCE field at tag 0. writeTo emits it, and readFrom
 * decodes it using the static cache_bigVideoItem as the type template. Each constructor, both
 * stream methods and the static initializer first ask PatchRedirectCenter for a redirector under
 * id 12228 with their own index (1 and 2 for the constructors, 3 for write, 4 for read, 5 for
 * static setup). If one exists, they delegate to it and return.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class ONACommunityComponentFeedLiteVideoItem extends JceStruct {
    public static ONATVBigVideoItem cache_bigVideoItem;
    public ONATVBigVideoItem bigVideoItem;

    public ONACommunityComponentFeedLiteVideoItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12228, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.bigVideoItem = null;
    }

    public ONACommunityComponentFeedLiteVideoItem(ONATVBigVideoItem bigVideoItem) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12228, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, bigVideoItem);
            return;
        }
        this.bigVideoItem = null;
        this.bigVideoItem = bigVideoItem;
    }

    public void readFrom(JceInputStream stream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12228, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, stream);
            return;
        }
        // Required tag: a stream missing tag 0 fails instead of yielding null.
        this.bigVideoItem = (ONATVBigVideoItem) stream.read(cache_bigVideoItem, 0, true);
    }

    public void writeTo(JceOutputStream stream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12228, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, stream);
            return;
        }
        // Written with no null check, so bigVideoItem must be set first. The default constructor
        // leaves it null.
        stream.write(this.bigVideoItem, 0);
    }

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12228, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_bigVideoItem = new ONATVBigVideoItem();
        }
    }
}
