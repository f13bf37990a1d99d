/*
 * Holds a search card with a required poster and an optional program list, an optional
 * all-programs button and an optional decor URL, and converts it to and from the JCE tagged binary
 * format under tags 0 to 3. The static caches are built once when the class loads, and readFrom
 * uses them as type samples while decoding. writeTo emits the same tag numbers that readFrom
 * expects. Every constructor and method first asks PatchRedirectCenter for a redirector under its
 * own slot; when one is returned, it receives the call and the method's own body is skipped.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

public final class ONASearchTVChannelItem extends JceStruct {

    /**
     * These static fields are type samples that tell the decoder what to build for each tag; they
     * are not the instance's default values.
     */
    public static PosterInfo cache_poster;
    public static ArrayList<SearchTVProgramItem> cache_programList;
    public static ButtonInfo cache_allProgram;
    public PosterInfo poster;
    public ArrayList<SearchTVProgramItem> programList;
    public ButtonInfo allProgram;
    public String channelDecorUrl;

    public ONASearchTVChannelItem() {
        // When a redirector exists for slot 1, it receives this object and none of the defaults
        // below are applied.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12343, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.poster = null;
        this.programList = null;
        this.allProgram = null;
        // Unlike the object fields, which start null, channelDecorUrl starts as an empty string.
        this.channelDecorUrl = "";
    }

    public ONASearchTVChannelItem(PosterInfo poster, ArrayList<SearchTVProgramItem> programList, ButtonInfo allProgram, String channelDecorUrl) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12343, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, poster, programList, allProgram, channelDecorUrl);
            return;
        }
        this.poster = poster;
        this.programList = programList;
        this.allProgram = allProgram;
        this.channelDecorUrl = channelDecorUrl;
    }

    public void readFrom(JceInputStream stream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12343, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, stream);
            return;
        }
        // Tag 0 is required, so a stream without it fails to decode. Tags 1 to 3 are optional, and
        // an absent one comes back null.
        this.poster = (PosterInfo)stream.read(cache_poster, 0, true);
        this.programList = (ArrayList)stream.read(cache_programList, 1, false);
        this.allProgram = (ButtonInfo)stream.read(cache_allProgram, 2, false);
        this.channelDecorUrl = stream.readString(3, false);
    }

    public void writeTo(JceOutputStream stream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12343, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, stream);
            return;
        }
        stream.write(this.poster, 0);
        // Optional fields are written only when non-null. A null field therefore leaves its tag
        // out of the stream, and a later readFrom yields null again.
        if(null != this.programList) {
            stream.write(this.programList, 1);
        }

        if(null != this.allProgram) {
            stream.write(this.allProgram, 2);
        }

        if(null != this.channelDecorUrl) {
            stream.write(this.channelDecorUrl, 3);
        }

    }

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12343, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_poster = new PosterInfo();
            // The single sample element gives the decoder the element type of the list.
            cache_programList = new ArrayList();
            SearchTVProgramItem item = new SearchTVProgramItem();
            cache_programList.add(item);
            cache_allProgram = new ButtonInfo();
        }
    }
}
