/*
 * Pairs a GroupInfo with a long value named from, on JCE tags 0 and 1. Decoding reads the nested
 * group through the static cache_group template; encoding skips the group when it is null but
 * always writes from. Each method defers to a redirector when PatchRedirectCenter supplies one.
 */
package com.tencent.videolite.android.datamodel.ws;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class MsgPositionInfo extends JceStruct {
    /**
     * Static template handed to the stream when decoding tag 0; it is built once in the static
     * block.
     */
    public static GroupInfo cache_group;
    public long from;
    public GroupInfo group;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14137, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_group = new GroupInfo();
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14137, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        this.group = (GroupInfo) jceInputStream.read(cache_group, 0, false);
        // A missing tag 1 keeps the current from, which is 0 after the no-arg constructor.
        this.from = jceInputStream.read(this.from, 1, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14137, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        if (this.group != null) {
            jceOutputStream.write(this.group, 0);
        }
        jceOutputStream.write(this.from, 1);
    }

    /**
     * The group starts null, so a default instance writes only tag 1 with from set to 0.
     */
    public MsgPositionInfo() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14137, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.group = null;
        this.from = 0;
    }

    public MsgPositionInfo(GroupInfo group, long from) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14137, (short) 2);
        if (redirector != null) {
            // The arguments reach the redirector boxed in an Object array, with from wrapped as a
            // Long.
            redirector.redirect((short) 2, new Object[]{this, group, Long.valueOf(from)});
            return;
        }
        this.group = null;
        this.from = 0;
        this.group = group;
        this.from = from;
    }
}
