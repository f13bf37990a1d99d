/*
 * Holds one team's display data as a JCE struct and converts it to and from the tagged JCE binary
 * form. readFrom decodes tags 0 to 7 into the public fields, and writeTo encodes them back under
 * the same tags. Only tags 0 (icon) and 1 (name) are required when reading; tags 2 to 7 are
 * optional and are written only when their field is non-null. The static cache_ fields are shared
 * sample objects passed to the stream so it knows which type to build for each struct or list tag.
 * Each constructor and both codec methods first ask PatchRedirectCenter for a redirector; when one
 * is returned, they hand the call to it and skip their own body.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

public final class GameTeamInfo extends JceStruct {
    public static Action cache_action;
    public static ArrayList<String> cache_icons;
    public static ArrayList<TextInfo> cache_names;
    public static TextInfo cache_name;
    public static TextInfo cache_score;
    public static TextInfo cache_score1;
    public static TextInfo cache_score2;
    public String icon;
    public TextInfo name;
    public TextInfo score;
    public Action action;
    public TextInfo score1;
    public TextInfo score2;
    public ArrayList<String> icons;
    public ArrayList<TextInfo> names;

    static {
        // With a redirector present, the static block delegates and the cache templates are not
        // built here.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12002, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_name = new TextInfo();
            cache_score = new TextInfo();
            cache_action = new Action();
            cache_score1 = new TextInfo();
            cache_score2 = new TextInfo();
            // Each list template holds one sample element, because the stream takes the element
            // type from the list's first entry: an empty string for icons and a blank TextInfo for
            // names.
            cache_icons = new ArrayList();
            cache_icons.add("");
            cache_names = new ArrayList();
            TextInfo info = new TextInfo();
            cache_names.add(info);
        }
    }

    public GameTeamInfo() {
        // Within key 12002 the slot numbers differ per member: 1 and 2 for the constructors, 3 for
        // writeTo, 4 for readFrom and 5 for the static block, the same scheme every struct in this
        // package follows.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12002, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        // Every field except icon starts null, so writeTo on a fresh instance emits only tags 0
        // and 1.
        this.icon = "";
        this.name = null;
        this.score = null;
        this.action = null;
        this.score1 = null;
        this.score2 = null;
        this.icons = null;
        this.names = null;
    }

    public GameTeamInfo(String icon, TextInfo name, TextInfo score, Action action, TextInfo score1, TextInfo score2, ArrayList<String> icons, ArrayList<TextInfo> names) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12002, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, icon, name, score, action, score1, score2, icons, names);
            return;
        }
        // The defaults are set and then replaced by the arguments, so nulls are stored as given;
        // for example, passing null for score leaves tag 2 out of the next writeTo.
        this.icon = "";
        this.name = null;
        this.score = null;
        this.action = null;
        this.score1 = null;
        this.score2 = null;
        this.icons = null;
        this.names = null;
        this.icon = icon;
        this.name = name;
        this.score = score;
        this.action = action;
        this.score1 = score1;
        this.score2 = score2;
        this.icons = icons;
        this.names = names;
    }

    public void readFrom(JceInputStream _os) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12002, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, _os);
            return;
        }
        // A stream missing tag 0 or tag 1 makes the read raise a decode error, while absent
        // optional tags 2 to 7 come back null and overwrite any earlier value.
        this.icon = _os.readString(0, true);
        this.name = (TextInfo) _os.read(cache_name, 1, true);
        this.score = (TextInfo) _os.read(cache_score, 2, false);
        this.action = (Action) _os.read(cache_action, 3, false);
        this.score1 = (TextInfo) _os.read(cache_score1, 4, false);
        this.score2 = (TextInfo) _os.read(cache_score2, 5, false);
        this.icons = (ArrayList) _os.read(cache_icons, 6, false);
        this.names = (ArrayList) _os.read(cache_names, 7, false);
    }

    public void writeTo(JceOutputStream _os) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12002, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, _os);
            return;
        }
        // name is written without a null check, in line with its required status on read, while
        // tags 2 to 7 are skipped when null so a reader sees them as absent.
        _os.write(this.icon, 0);
        _os.write(this.name, 1);
        if (this.score != null) {
            _os.write(this.score, 2);
        }

        if (this.action != null) {
            _os.write(this.action, 3);
        }

        if (this.score1 != null) {
            _os.write(this.score1, 4);
        }

        if (this.score2 != null) {
            _os.write(this.score2, 5);
        }

        if (this.icons != null) {
            _os.write(this.icons, 6);
        }

        if (this.names != null) {
            _os.write(this.names, 7);
        }

    }
}
