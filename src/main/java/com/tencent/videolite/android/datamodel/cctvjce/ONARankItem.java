/*
 * Holds one rank entry and converts it to and from the tagged JCE wire format. readFrom decodes
 * tags 0 to 6 into the instance fields, using the static cache_ objects as type templates, and
 * writeTo emits the same tags, skipping null optional references. Both constructors, readFrom,
 * writeTo and the static block first ask PatchRedirectCenter for a redirector; when one is
 * returned it handles the call and the local body is skipped.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class ONARankItem extends JceStruct 
{
    /**
     * Templates passed to the input stream so it knows which struct type to decode for each tag.
     * They are built once in the static block and shared by every instance, and they do not hold
     * any decoded item's data.
     */
    public static TextInfo cache_title;
    public static TextInfo cache_position;
    public static Action cache_action;
    public static Impression cache_impression;
    public static ImageInfo cache_leftImage;
    public static ImageInfo cache_rightImage;
    
    public TextInfo title;
    
    public TextInfo position;
    
    /**
     * Plain int, so it defaults to 0 and writeTo always emits it at tag 2, even when it is zero.
     */
    public int changeOrder;
    
    public Action action;
    
    public Impression impression;
    
    public ImageInfo leftImage;
    
    public ImageInfo rightImage;

    public ONARankItem()
    {
        // The second argument picks which member is being redirected: 1 here, 2 for the full
        // constructor, 3 for writeTo, 4 for readFrom and 5 for the static block.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12312, (short) 1);
        if(redirector != null)
            redirector.redirect((short) 1, this);
        else
        {
            title = null;
            position = null;
            changeOrder = 0;
            action = null;
            impression = null;
            leftImage = null;
            rightImage = null;
        }
    }

    public ONARankItem(TextInfo title, TextInfo position, int changeOrder, Action action, Impression impression, ImageInfo leftImage, ImageInfo rightImage) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12312, (short) 2);
        if(redirector != null)
            redirector.redirect((short) 2, this, title, position, Integer.valueOf(changeOrder), action, impression, leftImage, rightImage);
        else
        {
            this.title = null;
            this.position = null;
            this.changeOrder = 0;
            this.action = null;
            this.impression = null;
            this.leftImage = null;
            this.rightImage = null;
            this.title = title;
            this.position = position;
            this.changeOrder = changeOrder;
            this.action = action;
            this.impression = impression;
            this.leftImage = leftImage;
            this.rightImage = rightImage;
        }
    }

    @Override
    public void readFrom(JceInputStream jceinputstream)
    {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12312, (short) 4);
        if(redirector != null)
        {
            redirector.redirect((short) 4, this, jceinputstream);
            return;
        } else
        {
            // Tag 0 is read as required, so a stream without it fails to decode; tags 1 to 6 are
            // read as optional.
            title = (TextInfo)jceinputstream.read(cache_title, 0, true);
            position = (TextInfo)jceinputstream.read(cache_position, 1, false);
            // The current value is passed as the fallback, so when tag 2 is absent changeOrder
            // keeps what it had, which is 0 on a freshly built object.
            changeOrder = jceinputstream.read(changeOrder, 2, false);
            action = (Action)jceinputstream.read(cache_action, 3, false);
            impression = (Impression)jceinputstream.read(cache_impression, 4, false);
            leftImage = (ImageInfo)jceinputstream.read(cache_leftImage, 5, false);
            rightImage = (ImageInfo)jceinputstream.read(cache_rightImage, 6, false);
            return;
        }
    }

    @Override
    public void writeTo(JceOutputStream jceoutputstream)
    {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12312, (short) 3);
        if(redirector != null)
        {
            redirector.redirect((short) 3, this, jceoutputstream);
            return;
        }
        // Tags must match those used in readFrom. title and changeOrder are written with no null
        // check. For example, an item with only title set and changeOrder 3 writes tags 0 and 2
        // and nothing else, and a reader then sees tags 1 and 3 to 6 absent.
        jceoutputstream.write(title, 0);
        if(position != null)
            jceoutputstream.write(position, 1);
        jceoutputstream.write(changeOrder, 2);
        if(action != null)
            jceoutputstream.write(action, 3);
        if(impression != null)
            jceoutputstream.write(impression, 4);
        if(leftImage != null)
            jceoutputstream.write(leftImage, 5);
        if(rightImage != null)
            jceoutputstream.write(rightImage, 6);
    }

    static 
    {
        // Runs once when the class loads. The templates must exist before the first readFrom,
        // because that method passes them to the stream.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12312, (short) 5);
        if(redirector != null)
        {
            redirector.redirect((short) 5);
        } else
        {
            cache_title = new TextInfo();
            cache_position = new TextInfo();
            cache_action = new Action();
            cache_impression = new Impression();
            cache_leftImage = new ImageInfo();
            cache_rightImage = new ImageInfo();
        }
    }
}
