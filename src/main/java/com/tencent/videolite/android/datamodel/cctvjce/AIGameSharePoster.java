/*
 * JCE struct for one share poster: four strings, an EventCategory and two string lists, written by
 * writeTo and parsed by readFrom under tags 0 to 6 in field order. On each read, the static cache_
 * samples are passed to the stream so it knows which struct and element types to build for tags 4
 * to 6. Those samples are shared by every instance, so changing them affects every read. Every
 * member first checks PatchRedirectCenter, and if a redirector exists it receives the call and the
 * normal body is skipped.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

public final class AIGameSharePoster extends JceStruct {

    public static EventCategory cache_eventCategory;
    public static ArrayList<String> cache_aNames;
    public static ArrayList<String> cache_bNames;
    public String id;
    public String gameID;
    public String title;
    public String url;
    public EventCategory eventCategory;
    public ArrayList<String> aNames;
    public ArrayList<String> bNames;

    public AIGameSharePoster() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13105, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            // Returning here leaves every field at the Java default null, not at the empty strings
            // set below.
            return;
        }
        this.id = "";
        this.gameID = "";
        this.title = "";
        this.url = "";
        this.eventCategory = null;
        this.aNames = null;
        this.bNames = null;
    }

    public AIGameSharePoster(String id, String gameID, String title, String url, EventCategory eventCategory, ArrayList<String> aNames, ArrayList<String> bNames) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13105, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, id, gameID, title, url, eventCategory, aNames, bNames);
            return;
        }
        // Defaults are set first and then overwritten by the arguments, so a null argument stays
        // null and writeTo leaves that tag out.
        this.id = "";
        this.gameID = "";
        this.title = "";
        this.url = "";
        this.eventCategory = null;
        this.aNames = null;
        this.bNames = null;
        this.id = id;
        this.gameID = gameID;
        this.title = title;
        this.url = url;
        this.eventCategory = eventCategory;
        this.aNames = aNames;
        this.bNames = bNames;
    }


    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13105, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_eventCategory = new EventCategory();
            cache_aNames = new ArrayList();
            // The single placeholder element marks the list as holding strings; a list with no
            // element would give the stream no element type to decode into.
            cache_aNames.add("");
            cache_bNames = new ArrayList();
            cache_bNames.add("");
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13105, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, _is);
            return;
        }
        // All seven reads pass false (optional), so a tag absent from the stream does not fail the
        // read; these tag numbers must stay in step with writeTo.
        this.id = _is.readString(0, false);
        this.gameID = _is.readString(1, false);
        this.title = _is.readString(2, false);
        this.url = _is.readString(3, false);
        this.eventCategory = (EventCategory)_is.read(cache_eventCategory, 4, false);
        this.aNames = (ArrayList)_is.read(cache_aNames, 5, false);
        this.bNames = (ArrayList)_is.read(cache_bNames, 6, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13105, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, _os);
            return;
        }
        // Each field is copied to a local and written only when non-null, so null fields are left
        // out of the encoding entirely.
        String id = this.id;
        if (id != null) {
            _os.write(id, 0);
        }
        String gameID = this.gameID;
        if (gameID != null) {
            _os.write(gameID, 1);
        }
        String title = this.title;
        if (title != null) {
            _os.write(title, 2);
        }
        String url = this.url;
        if (url != null) {
            _os.write(url, 3);
        }
        EventCategory eventCategory = this.eventCategory;
        if (eventCategory != null) {
            _os.write(eventCategory, 4);
        }
        ArrayList<String> aNames = this.aNames;
        if (aNames != null) {
            _os.write(aNames, 5);
        }
        ArrayList<String> bNames = this.bNames;
        if (bNames != null) {
            _os.write(bNames, 6);
        }
    }
}
