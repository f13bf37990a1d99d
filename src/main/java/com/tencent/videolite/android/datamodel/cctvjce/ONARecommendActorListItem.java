/*
 * Carries a list of FollowActorItem entries and an optional Impression, and encodes them in JCE
 * form with the list at tag 0 and the impression at tag 1. Its constructors, readFrom, writeTo and
 * static block go through the same patch-redirect check as the other structs, and a returned
 * redirector replaces the local body.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

public final class ONARecommendActorListItem extends JceStruct 
{
    /**
     * Holds one sample FollowActorItem so the stream can tell the element type when it decodes the
     * list at tag 0.
     */
    public static ArrayList<FollowActorItem> cache_actorList;
    public static Impression cache_impression;
    
    public ArrayList<FollowActorItem> actorList;
    
    public Impression impression;

    public ONARecommendActorListItem()
    {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12313, (short) 1);
        if(redirector != null)
            redirector.redirect((short) 1, this);
        else
        {
            actorList = null;
            impression = null;
        }
    }

    public ONARecommendActorListItem(ArrayList<FollowActorItem> actorList, Impression impression)
    {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12313, (short) 2);
        if(redirector != null)
            redirector.redirect((short) 2, this, actorList, impression);
        else
        {
            this.actorList = null;
            this.impression = null;
            this.actorList = actorList;
            this.impression = impression;
        }
    }

    @Override
    public void readFrom(JceInputStream jceinputstream)
    {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12313, (short) 4);
        if(redirector != null)
        {
            redirector.redirect((short) 4, this, jceinputstream);
            return;
        } else
        {
            // The list is required and the impression is optional. The raw ArrayList cast depends
            // on the template's element type matching the decoded elements.
            actorList = (ArrayList)jceinputstream.read(cache_actorList, 0, true);
            impression = (Impression)jceinputstream.read(cache_impression, 1, false);
            return;
        }
    }

    @Override
    public void writeTo(JceOutputStream jceoutputstream)
    {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12313, (short) 3);
        if(redirector != null)
        {
            redirector.redirect((short) 3, this, jceoutputstream);
            return;
        }
        // actorList is always written at tag 0, which matches the required read. impression is
        // written only when it is non-null, so in that case a reader sees tag 1 as absent.
        jceoutputstream.write(actorList, 0);
        if(impression != null)
            jceoutputstream.write(impression, 1);
    }

    static 
    {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12313, (short) 5);
        if(redirector != null)
        {
            redirector.redirect((short) 5);
        } else
        {
            // The single element added here is a type sample for decoding, not real data.
            cache_actorList = new ArrayList<>();
            FollowActorItem followactoritem = new FollowActorItem();
            cache_actorList.add(followactoritem);
            cache_impression = new Impression();
        }
    }
}
