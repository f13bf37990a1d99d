/*
 * Holds one vote option (a name text, optionID, a color string, a vote count and a voted flag),
 * tagged 0 to 4 for JCE encoding. Every tag is optional on read, and writeTo leaves out whichever
 * of the three reference fields is null. The single static cache gives the stream the struct type
 * for the option name.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class CommunityVoteItem extends JceStruct {
    public static TextInfo cache_optionName;

    public TextInfo optionName;

    public String optionID;

    public String color;

    public int votetotal;

    public boolean voted;

    static {
        // A hotfix patch may take over any member through its redirector.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11918, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_optionName = new TextInfo();
        }
    }

    public CommunityVoteItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11918, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        // voted starts as true, not false. Because readFrom uses the current value as the
        // fallback, an item built this way and decoded from a stream without tag 4 still reports
        // voted as true.
        this.optionName = null;
        this.optionID = "";
        this.color = "";
        this.votetotal = 0;
        this.voted = true;
    }

    public CommunityVoteItem(TextInfo optionName, String optionID, String color, int votetotal, boolean voted) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11918, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, optionName, optionID, color, Integer.valueOf(votetotal),
                    Boolean.valueOf(voted));
            return;
        }
        // The defaults are replaced at once by the arguments, so a false voted or a null string
        // passed in is kept as given.
        this.optionName = null;
        this.optionID = "";
        this.color = "";
        this.votetotal = 0;
        this.voted = true;
        this.optionName = optionName;
        this.optionID = optionID;
        this.color = color;
        this.votetotal = votetotal;
        this.voted = voted;
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11918, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // Nothing is required here, so a stream lacking any of tags 0 to 4 still decodes. On a
        // fresh instance an absent tag 3 leaves votetotal at 0 and an absent tag 4 leaves voted at
        // true.
        this.optionName = (TextInfo) jceInputStream.read(cache_optionName, 0, false);
        this.optionID = jceInputStream.readString(1, false);
        this.color = jceInputStream.readString(2, false);
        this.votetotal = jceInputStream.read(this.votetotal, 3, false);
        this.voted = jceInputStream.read(this.voted, 4, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11918, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // A null optionName, optionID or color is omitted, so a reader sees that tag as absent.
        // votetotal and voted are always emitted.
        TextInfo optionName = this.optionName;
        if (optionName != null) {
            jceOutputStream.write(optionName, 0);
        }
        String optionID = this.optionID;
        if (optionID != null) {
            jceOutputStream.write(optionID, 1);
        }
        String color = this.color;
        if (color != null) {
            jceOutputStream.write(color, 2);
        }
        jceOutputStream.write(this.votetotal, 3);
        jceOutputStream.write(this.voted, 4);
    }
}
