/*
 * Carries a video play report made of an optional action and an optional impression, and converts
 * it to and from the JCE wire format under tags 0 and 1. Each constructor and each of readFrom and
 * writeTo first asks PatchRedirectCenter for a redirector keyed by class id 12651 and a per-method
 * index. When one is returned, the call is handed to it and the local body is skipped. The static
 * cache instances are shared class-wide and serve as type templates when readFrom decodes the
 * nested structs.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class VideoPlayReportInfo extends JceStruct
{
    public static Action cache_action;
    public static Impression cache_impression;

    public Action action;
    public Impression impression;

    /**
     * Runs once at class load. When a redirector claims index 5, this block does not create the
     * caches.
     */
    static
    {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12651, (short) 5);
        if (redirector != null)
        {
            redirector.redirect((short) 5);
        }
        else
        {
            cache_action = new Action();
            cache_impression = new Impression();
        }
    }

    public VideoPlayReportInfo()
    {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12651, (short) 1);
        if (redirector != null)
        {
            redirector.redirect((short) 1, this);
            return;
        }
        action = null;
        impression = null;
    }

    public VideoPlayReportInfo(Action action, Impression impression)
    {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12651, (short) 2);
        if (redirector != null)
        {
            redirector.redirect((short) 2, this, action, impression);
            return;
        }
        this.action = null;
        this.impression = null;
        this.action = action;
        this.impression = impression;
    }

    @Override
    public void readFrom(JceInputStream jceinputstream)
    {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12651, (short) 4);
        if (redirector != null)
        {
            redirector.redirect((short) 4, this, jceinputstream);
            return;
        }
        // Both tags are read as optional. The cache objects are passed only to tell the stream
        // which struct type to build for each tag.
        action = (Action)jceinputstream.read(cache_action, 0, false);
        impression = (Impression)jceinputstream.read(cache_impression, 1, false);
    }

    @Override
    public void writeTo(JceOutputStream jceoutputstream)
    {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12651, (short) 3);
        if (redirector != null)
        {
            redirector.redirect((short) 3, this, jceoutputstream);
            return;
        }
        // Null members are left out of the output, which the optional reads at tags 0 and 1 allow.
        if (action != null)
        {
            jceoutputstream.write(action, 0);
        }
        if (impression != null)
        {
            jceoutputstream.write(impression, 1);
        }
    }
}
