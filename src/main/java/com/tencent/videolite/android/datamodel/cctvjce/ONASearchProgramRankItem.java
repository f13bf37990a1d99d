/*
 * Carries one ranked entry: a required poster plus optional tags, position text and left and right
 * images, exchanged as JCE tags 0 to 4. readFrom requires only tag 0. writeTo emits the poster
 * unconditionally and each of the other four fields only when it is non-null, so null fields show
 * up as absent tags. Every member first asks PatchRedirectCenter for a redirector under id 12341
 * and defers to it when one exists.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

public final class ONASearchProgramRankItem extends JceStruct {

    public static DecorPoster cache_poster;
    /**
     * Holds one empty string, giving the list reader an element to take the String element type
     * from.
     */
    public static ArrayList<String> cache_tags;
    public static TextInfo cache_position;
    public static ImageInfo cache_leftImage;
    public static ImageInfo cache_rightImage;

    public DecorPoster poster;

    public ArrayList<String> tags;

    public TextInfo position;

    public ImageInfo leftImage;

    public ImageInfo rightImage;

    public ONASearchProgramRankItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12341, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }

        this.poster = null;
        this.tags = null;
        this.position = null;
        this.leftImage = null;
        this.rightImage = null;
    }

    /**
     * Resets the fields to null, then stores the five arguments as given.
     */
    public ONASearchProgramRankItem(DecorPoster poster, ArrayList<String> tags, TextInfo position, ImageInfo leftImage, ImageInfo rightImage) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12341, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, poster, tags, position, leftImage, rightImage);
            return;
        }

        this.poster = null;
        this.tags = null;
        this.position = null;
        this.leftImage = null;
        this.rightImage = null;
        this.poster = poster;

        this.tags = tags;

        this.position = position;

        this.leftImage = leftImage;

        this.rightImage = rightImage;
    }

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12341, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_poster = new DecorPoster();
            cache_tags = new ArrayList<String>();
            cache_tags.add("");
            cache_position = new TextInfo();
            cache_leftImage = new ImageInfo();
            cache_rightImage = new ImageInfo();
        }
    }

    public void readFrom(com.qq.taf.jce.JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12341, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // Only poster is required: a stream missing tag 0 fails to decode, while tags 1 to 4 may
        // be absent.
        this.poster = (DecorPoster) jceInputStream.read(cache_poster, 0, true);

        // The result of the read is assigned, so it replaces the previous tags reference rather
        // than adding to that list.
        this.tags = (ArrayList<String>) jceInputStream.read(cache_tags, 1, false);

        this.position = (TextInfo) jceInputStream.read(cache_position, 2, false);

        this.leftImage = (ImageInfo) jceInputStream.read(cache_leftImage, 3, false);

        this.rightImage = (ImageInfo) jceInputStream.read(cache_rightImage, 4, false);
    }

    public void writeTo(com.qq.taf.jce.JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12341, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }

        jceOutputStream.write(this.poster, 0);

        // Each optional field is skipped when null. For example, an item with only poster and
        // position set writes tags 0 and 2 and nothing else.
        if (null != this.tags) {
            jceOutputStream.write(this.tags, 1);
        }

        if (null != this.position) {
            jceOutputStream.write(this.position, 2);
        }

        if (null != this.leftImage) {
            jceOutputStream.write(this.leftImage, 3);
        }

        if (null != this.rightImage) {
            jceOutputStream.write(this.rightImage, 4);
        }
    }
}
