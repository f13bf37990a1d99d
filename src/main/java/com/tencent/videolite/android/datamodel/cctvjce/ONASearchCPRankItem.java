/*
 * Holds an actor ranking entry: an ActorItem at JCE tag 0, plus optional position text, left and
 * right images, an impression and an action at tags 1 to 5. readFrom decodes each tag through its
 * matching static template and requires only tag 0. writeTo emits tag 0 unconditionally and the
 * others only when non-null. Both constructors, readFrom, writeTo and the static block first look
 * for a patch redirector and run their own body only when none is returned.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class ONASearchCPRankItem extends JceStruct 
{
    /**
     * Per-class templates given to the input stream, one for each struct-typed tag. They are
     * created in the static block and hold no decoded data.
     */
    public static ActorItem cache_actorItem;
    public static TextInfo cache_position;
    public static ImageInfo cache_leftImage;
    public static ImageInfo cache_rightImage;
    public static Impression cache_impression;
    public static Action cache_action;
    
    public ActorItem actorItem;
    
    public TextInfo position;
    
    public ImageInfo leftImage;
    
    public ImageInfo rightImage;
    
    public Impression impression;
    
    public Action action;

    /**
     * All six fields start as null, so a default object encodes only tag 0.
     */
    public ONASearchCPRankItem()
    {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12317, (short) 1);
        if(redirector != null)
        {
            redirector.redirect((short) 1, this);
        } else
        {
            actorItem = null;
            position = null;
            leftImage = null;
            rightImage = null;
            impression = null;
            action = null;
        }
    }

    public ONASearchCPRankItem(ActorItem actorItem, TextInfo position, ImageInfo leftImage, ImageInfo rightImage, Impression impression, Action action) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12317, (short) 2);
        if(redirector != null)
            redirector.redirect((short) 2, this, actorItem, position, leftImage, rightImage, impression, action);
        else
        {
            this.actorItem = null;
            this.position = null;
            this.leftImage = null;
            this.rightImage = null;
            this.impression = null;
            this.action = null;
            this.actorItem = actorItem;
            this.position = position;
            this.leftImage = leftImage;
            this.rightImage = rightImage;
            this.impression = impression;
            this.action = action;
        }
    }

    @Override
    public void readFrom(JceInputStream jceinputstream)
    {
        // Hook index 4 is for readFrom and 3 is for writeTo, the same numbering used by the other
        // structs here.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12317, (short) 4);
        if(redirector != null)
        {
            redirector.redirect((short) 4, this, jceinputstream);
            return;
        } else
        {
            // Only actorItem is required; a stream missing tag 0 fails to decode, while tags 1 to
            // 5 may be absent.
            actorItem = (ActorItem)jceinputstream.read(cache_actorItem, 0, true);
            position = (TextInfo)jceinputstream.read(cache_position, 1, false);
            leftImage = (ImageInfo)jceinputstream.read(cache_leftImage, 2, false);
            rightImage = (ImageInfo)jceinputstream.read(cache_rightImage, 3, false);
            impression = (Impression)jceinputstream.read(cache_impression, 4, false);
            action = (Action)jceinputstream.read(cache_action, 5, false);
            return;
        }
    }

    @Override
    public void writeTo(JceOutputStream jceoutputstream)
    {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12317, (short) 3);
        if(redirector != null)
        {
            redirector.redirect((short) 3, this, jceoutputstream);
            return;
        }
        // For example, an item with only actorItem and action set writes tags 0 and 5, and a
        // reader sees tags 1 to 4 as absent.
        jceoutputstream.write(actorItem, 0);
        if(position != null)
            jceoutputstream.write(position, 1);
        if(leftImage != null)
            jceoutputstream.write(leftImage, 2);
        if(rightImage != null)
            jceoutputstream.write(rightImage, 3);
        if(impression != null)
            jceoutputstream.write(impression, 4);
        if(action != null)
            jceoutputstream.write(action, 5);
    }

    static 
    {
        // Runs once when the class loads. readFrom depends on these templates, so they must be in
        // place before the first decode.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12317, (short) 5);
        if(redirector != null)
        {
            redirector.redirect((short) 5);
        } else
        {
            cache_actorItem = new ActorItem();
            cache_position = new TextInfo();
            cache_leftImage = new ImageInfo();
            cache_rightImage = new ImageInfo();
            cache_impression = new Impression();
            cache_action = new Action();
        }
    }
}
