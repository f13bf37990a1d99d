/*
 * Carries a medal tally card as a JCE struct: a title, a subtitle, gold, silver and copper counts
 * held as strings, a list of MedalData rows, an action, an impression, two display flags, a
 * background URL and three icon URLs. writeTo encodes the fields under tags 0 to 13, and readFrom
 * decodes the same tags in the same ascending order, using the static cache_ objects as type
 * templates for nested values. Every method and the static initializer first asks
 * PatchRedirectCenter for a redirector under class id 12290 and a per-method index. When one is
 * returned, the call is handed to it and the local body is skipped.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

/**
 * Declaration order is not tag order: subtitle is declared after action yet carries tag 1, so tag
 * numbers, not field positions, decide the wire layout.
 */
public final class ONAMedalTallyItem extends JceStruct {
    public static TextInfo cache_title;
    public TextInfo title;

    public String goldNum;
    public String silverNum;
    public String copperNum;

    public static ArrayList<MedalData> cache_medalTally;
    public ArrayList<MedalData> medalTally;

    public static Action cache_action;
    public Action action;

    public String subtitle;

    public static Impression cache_impression;
    public Impression impression;
    public boolean hideSubtitle;
    
    public String bgUrl;
    
    public boolean showNewAdded;
    
    public String goldIconUrl;
    
    public String silverIconUrl;
    
    public String bronzeIconUrl;

    static {
        // Index 5 is the static initializer, and indexes 1 to 4 are the two constructors, writeTo
        // and readFrom. If a redirector answers, the cache_ templates are not assigned here.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12290, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_title = new TextInfo();
            cache_medalTally = new ArrayList<MedalData>();
            // One MedalData is added so the template list has an element from which the reader
            // learns the element type for tag 5.
            cache_medalTally.add(new MedalData());
            cache_action = new Action();
            cache_impression = new Impression();
        }
    }
    
    public ONAMedalTallyItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12290, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        title = null;
        subtitle = "";
        goldNum = "";
        silverNum = "";
        copperNum = "";
        medalTally = null;
        action = null;
        impression = null;
        hideSubtitle = false;
        bgUrl = "";
        showNewAdded = false;
        goldIconUrl = "";
        silverIconUrl = "";
        bronzeIconUrl = "";
    }

    /**
     * The defaults assigned first are all overwritten by the arguments, so a null argument stays
     * null and writeTo later leaves that tag out.
     */
    public ONAMedalTallyItem(TextInfo title, String subtitle, String goldNum, String silverNum, String copperNum, ArrayList<MedalData> medalTally, Action action, Impression impression, boolean hideSubtitle, String bgUrl, boolean showNewAdded, String goldIconUrl, String silverIconUrl, String bronzeIconUrl) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12290, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, title, subtitle, goldNum, silverNum, copperNum, medalTally, action,
                    impression, Boolean.valueOf(hideSubtitle), bgUrl, Boolean.valueOf(showNewAdded), goldIconUrl,
                    silverIconUrl, bronzeIconUrl);
            return;
        }
        this.title = null;
        this.subtitle = "";
        this.goldNum = "";
        this.silverNum = "";
        this.copperNum = "";
        this.medalTally = null;
        this.action = null;
        this.impression = null;
        this.hideSubtitle = false;
        this.bgUrl = "";
        this.showNewAdded = false;
        this.goldIconUrl = "";
        this.silverIconUrl = "";
        this.bronzeIconUrl = "";
        this.title = title;
        this.subtitle = subtitle;
        this.goldNum = goldNum;
        this.silverNum = silverNum;
        this.copperNum = copperNum;
        this.medalTally = medalTally;
        this.action = action;
        this.impression = impression;
        this.hideSubtitle = hideSubtitle;
        this.bgUrl = bgUrl;
        this.showNewAdded = showNewAdded;
        this.goldIconUrl = goldIconUrl;
        this.silverIconUrl = silverIconUrl;
        this.bronzeIconUrl = bronzeIconUrl;
    }

    public void writeTo(JceOutputStream jceoutputstream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12290, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceoutputstream);
            return;
        }
        // Object and string fields are written only when non-null, so a null field drops its tag
        // from the stream; the booleans at tags 8 and 10 are always written.
        if (title != null) {
            jceoutputstream.write(title, 0);
        }
        if (subtitle != null) {
            jceoutputstream.write(subtitle, 1);
        }
        if (goldNum != null) {
            jceoutputstream.write(goldNum, 2);
        }
        if (silverNum != null) {
            jceoutputstream.write(silverNum, 3);
        }
        if (copperNum != null) {
            jceoutputstream.write(copperNum, 4);
        }
        if (medalTally != null) {
            jceoutputstream.write(medalTally, 5);
        }
        if (action != null) {
            jceoutputstream.write(action, 6);
        }
        if (impression != null) {
            jceoutputstream.write(impression, 7);
        }
        jceoutputstream.write(hideSubtitle, 8);
        if (bgUrl != null) {
            jceoutputstream.write(bgUrl, 9);
        }
        jceoutputstream.write(showNewAdded, 10);
        if (goldIconUrl != null) {
            jceoutputstream.write(goldIconUrl, 11);
        }
        if (silverIconUrl != null) {
            jceoutputstream.write(silverIconUrl, 12);
        }
        if (bronzeIconUrl != null) {
            jceoutputstream.write(bronzeIconUrl, 13);
        }

    }

    public void readFrom(JceInputStream jcereadstream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12290, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jcereadstream);
            return;
        }
        // Each read passes false, marking its tag optional, so a stream missing any of tags 0 to
        // 13 still decodes.
        title = (TextInfo) jcereadstream.read(cache_title, 0, false);
        
        subtitle = jcereadstream.readString(1, false);
        
        goldNum = jcereadstream.readString(2, false);
        
        silverNum = jcereadstream.readString(3, false);

        copperNum = jcereadstream.readString(4, false);

        medalTally = (ArrayList<MedalData>) jcereadstream.read(cache_medalTally, 5, false);
        
        action = (Action) jcereadstream.read(cache_action, 6, false);
        
        impression = (Impression) jcereadstream.read(cache_impression, 7, false);
        
        // The current value is passed as the default, so if tag 8 is absent hideSubtitle keeps
        // what the constructor set (false after the no-argument constructor); tag 10 works the
        // same way.
        hideSubtitle = jcereadstream.read(hideSubtitle, 8, false);
        
        bgUrl = jcereadstream.readString(9, false);
        
        showNewAdded = jcereadstream.read(showNewAdded, 10, false);

        goldIconUrl = jcereadstream.readString(11, false);

        silverIconUrl = jcereadstream.readString(12, false);

        bronzeIconUrl = jcereadstream.readString(13, false);

    }
}
