/*
 * Pairs two ints, index and identifier, and serializes them under JCE tags 0 and 1. Both tags are
 * optional on read and always written. Each constructor and method first asks PatchRedirectCenter
 * for a redirector under class id 12654 and its index, delegating and returning when one exists.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class VideoSortItem extends JceStruct
{
    public int index;
    public int identifier;

    public VideoSortItem()
    {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12654, (short) 1);
        if (redirector != null)
        {
            redirector.redirect((short) 1, this);
            return;
        }
        index = 0;
        identifier = 0;
    }

    public VideoSortItem(int index, int identifier)
    {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12654, (short) 2);
        if (redirector != null)
        {
            // Here the arguments are handed over as an explicit Object array, with both ints
            // boxed.
            redirector.redirect((short) 2, new Object[]{this, Integer.valueOf(index), Integer.valueOf(identifier)});
            return;
        }
        this.index = 0;
        this.identifier = 0;
        this.index = index;
        this.identifier = identifier;
    }

    @Override
    public void readFrom(JceInputStream jceinputstream)
    {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12654, (short) 4);
        if (redirector != null)
        {
            redirector.redirect((short) 4, this, jceinputstream);
            return;
        }
        // Each read falls back to the field's current value, so a missing tag keeps what the
        // instance held. For example, input carrying only tag 1 with value 7 leaves a fresh
        // instance at index 0, identifier 7.
        index = jceinputstream.read(index, 0, false);
        identifier = jceinputstream.read(identifier, 1, false);
    }

    @Override
    public void writeTo(JceOutputStream jceoutputstream)
    {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12654, (short) 3);
        if (redirector != null)
        {
            redirector.redirect((short) 3, this, jceoutputstream);
            return;
        }
        // Both ints are written even when zero, so the output always carries tags 0 and 1.
        jceoutputstream.write(index, 0);
        jceoutputstream.write(identifier, 1);
    }
}
