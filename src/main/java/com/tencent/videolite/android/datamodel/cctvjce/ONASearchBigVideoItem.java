/*
 * Pairs a SearchBigVideoPosterItem at JCE tag 0 with an optional ONATVBigVideoItem at tag 1, and
 * encodes or decodes them. The poster item is required on read and always written; the big-video
 * item is written only when non-null. Each constructor, readFrom, writeTo and the static block
 * defer to a patch redirector when one is returned.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class ONASearchBigVideoItem extends JceStruct 
{
    /**
     * Templates that tell the stream which nested struct type to decode at tags 0 and 1.
     */
    public static SearchBigVideoPosterItem cache_posterItem;
    public static ONATVBigVideoItem cache_bigVideoItem;
    
    public SearchBigVideoPosterItem posterItem;
    
    public ONATVBigVideoItem bigVideoItem;

    public ONASearchBigVideoItem()
    {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12316, (short) 1);
        if(redirector != null)
            redirector.redirect((short) 1, this);
        else
        {
            posterItem = null;
            bigVideoItem = null;
        }
    }

    public ONASearchBigVideoItem(SearchBigVideoPosterItem posterItem, ONATVBigVideoItem bigVideoItem)
    {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12316, (short) 2);
        if(redirector != null)
            redirector.redirect((short) 2, this, posterItem, bigVideoItem);
        else
        {
            this.posterItem = null;
            this.bigVideoItem = null;
            this.posterItem = posterItem;
            this.bigVideoItem = bigVideoItem;
        }
    }

    @Override
    public void readFrom(JceInputStream jceinputstream)
    {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12316, (short) 4);
        if(redirector != null)
        {
            redirector.redirect((short) 4, this, jceinputstream);
            return;
        } else
        {
            // posterItem is required and bigVideoItem is optional, so a stream that lacks tag 1
            // still decodes.
            posterItem = (SearchBigVideoPosterItem)jceinputstream.read(cache_posterItem, 0, true);
            bigVideoItem = (ONATVBigVideoItem)jceinputstream.read(cache_bigVideoItem, 1, false);
            return;
        }
    }

    @Override
    public void writeTo(JceOutputStream jceoutputstream)
    {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12316, (short) 3);
        if(redirector != null)
        {
            redirector.redirect((short) 3, this, jceoutputstream);
            return;
        }
        // posterItem is written at tag 0 with no null check, matching its required read. Tag 1 is
        // written only when bigVideoItem is non-null.
        jceoutputstream.write(posterItem, 0);
        if(bigVideoItem != null)
            jceoutputstream.write(bigVideoItem, 1);
    }

    static 
    {
        // When no redirector is returned, creating these templates initializes both nested
        // classes.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12316, (short) 5);
        if(redirector != null)
        {
            redirector.redirect((short) 5);
        } else
        {
            cache_posterItem = new SearchBigVideoPosterItem();
            cache_bigVideoItem = new ONATVBigVideoItem();
        }
    }
}
