/*
 * Groups a main DecorPoster, an ONARichTitleItem title, a data key, a list of DecorPoster videos,
 * an optional circle poster and two colour strings, and encodes them with JCE tags 0 to 6. Tags 0
 * to 3 are required on read and written with no null check; tags 4 to 6 are optional and written
 * only when non-null. The nested title is decoded through ONARichTitleItem's own readFrom, so that
 * struct's required tags apply inside tag 1 too. Every member goes through the patch-redirect
 * check first.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

public final class ONASearchBigPosterItem extends JceStruct 
{

    public static DecorPoster cache_poster;
    /**
     * Building this template loads and initializes ONARichTitleItem, which creates that class's
     * own templates.
     */
    public static ONARichTitleItem cache_title;
    /**
     * A one-element list whose DecorPoster serves as the element-type sample when decoding tag 3.
     */
    public static ArrayList<DecorPoster> cache_videoList;
    public static DecorPoster cache_circlePoster;
    
    public DecorPoster poster;
    
    public ONARichTitleItem title;
    
    public String datakey;
    
    public ArrayList<DecorPoster> videoList;
    
    public DecorPoster circlePoster;
    
    public String beginColor;
    
    public String endColor;

    public ONASearchBigPosterItem()
    {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12315, (short) 1);
        if(redirector != null)
        {
            redirector.redirect((short) 1, this);
        } else
        {
            poster = null;
            title = null;
            // datakey and both colours start as empty strings, while the struct and list fields
            // start as null.
            datakey = "";
            videoList = null;
            circlePoster = null;
            beginColor = "";
            endColor = "";
        }
    }

    public ONASearchBigPosterItem(DecorPoster poster, ONARichTitleItem title, String datakey, ArrayList<DecorPoster> videoList, DecorPoster circlePoster, String beginColor, String endColor) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12315, (short) 2);
        if(redirector != null)
            redirector.redirect((short) 2, this, poster, title, datakey, videoList, circlePoster, beginColor, endColor);
        else
        {
            this.poster = null;
            this.title = null;
            this.datakey = "";
            this.videoList = null;
            this.circlePoster = null;
            this.beginColor = "";
            this.endColor = "";
            this.poster = poster;
            this.title = title;
            this.datakey = datakey;
            this.videoList = videoList;
            this.circlePoster = circlePoster;
            this.beginColor = beginColor;
            this.endColor = endColor;
        }
    }

    @Override
    public void readFrom(JceInputStream jceinputstream)
    {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12315, (short) 4);
        if(redirector != null)
        {
            redirector.redirect((short) 4, this, jceinputstream);
            return;
        } else
        {
            poster = (DecorPoster)jceinputstream.read(cache_poster, 0, true);
            title = (ONARichTitleItem)jceinputstream.read(cache_title, 1, true);
            // datakey at tag 2 and videoList at tag 3 are required as well, so an encoded item
            // must carry all of tags 0 to 3.
            datakey = jceinputstream.readString(2, true);
            videoList = (ArrayList)jceinputstream.read(cache_videoList, 3, true);
            circlePoster = (DecorPoster)jceinputstream.read(cache_circlePoster, 4, false);
            beginColor = jceinputstream.readString(5, false);
            endColor = jceinputstream.readString(6, false);
            return;
        }
    }

    @Override
    public void writeTo(JceOutputStream jceoutputstream)
    {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12315, (short) 3);
        if(redirector != null)
        {
            redirector.redirect((short) 3, this, jceoutputstream);
            return;
        }
        // The order and tags mirror readFrom. The first four fields are written with no null
        // check, matching their required reads.
        jceoutputstream.write(poster, 0);
        jceoutputstream.write(title, 1);
        jceoutputstream.write(datakey, 2);
        jceoutputstream.write(videoList, 3);
        if(circlePoster != null)
            jceoutputstream.write(circlePoster, 4);
        if(beginColor != null)
            jceoutputstream.write(beginColor, 5);
        if(endColor != null)
            jceoutputstream.write(endColor, 6);
    }

    static 
    {
        // Class-level hook with index 5. When no redirector is returned, the templates are built
        // once here and shared by all instances.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12315, (short) 5);
        if(redirector != null)
        {
            redirector.redirect((short) 5);
        } else
        {
            cache_poster = new DecorPoster();
            cache_title = new ONARichTitleItem();
            cache_videoList = new ArrayList<>();
            DecorPoster decorposter = new DecorPoster();
            cache_videoList.add(decorposter);
            cache_circlePoster = new DecorPoster();
        }
    }

}
