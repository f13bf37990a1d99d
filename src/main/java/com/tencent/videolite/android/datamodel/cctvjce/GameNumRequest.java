/*
 * Carries a request of two string lists, matchIDs and sportsIDs, plus refreshContext and
 * pageContext strings, encoded under JCE tags 0 to 3. All four fields are references; each is
 * written only when non-null and read as optional. The static cache lists each hold one empty
 * string so the stream knows the element type when decoding the two lists. Every method, including
 * the static initializer, first checks PatchRedirectCenter under key 11999 and delegates when a
 * redirector is returned.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

public final class GameNumRequest extends JceStruct {

    /**
     * Its only entry, an empty string, marks String as the element type for reading tag 0.
     * cache_sportsIDs plays the same part for tag 3.
     */
    public static ArrayList<String> cache_matchIDs;

    public static ArrayList<String> cache_sportsIDs;

    public ArrayList<String> matchIDs;

    public String refreshContext;

    public String pageContext;

    public ArrayList<String> sportsIDs;

    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11999, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // The casts to raw ArrayList are unchecked. The lists come from the stream, typed by the
        // cache templates.
        this.matchIDs = (ArrayList) jceInputStream.read(cache_matchIDs, 0, false);
        this.refreshContext = jceInputStream.readString(1, false);
        this.pageContext = jceInputStream.readString(2, false);
        this.sportsIDs = (ArrayList) jceInputStream.read(cache_sportsIDs, 3, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11999, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // No field here is primitive, so an instance with every field null writes nothing at all.
        // With the no-arg constructor only tags 1 and 2 go out, each carrying an empty string,
        // since both lists start null.
        ArrayList<String> matchIDs = this.matchIDs;
        if (matchIDs != null) {
            jceOutputStream.write(matchIDs, 0);
        }
        String refreshContext = this.refreshContext;
        if (refreshContext != null) {
            jceOutputStream.write(refreshContext, 1);
        }
        String pageContext = this.pageContext;
        if (pageContext != null) {
            jceOutputStream.write(pageContext, 2);
        }
        ArrayList<String> sportsIDs = this.sportsIDs;
        if (sportsIDs != null) {
            jceOutputStream.write(sportsIDs, 3);
        }
    }

    static {
        // When this call is redirected, the caches are not built and stay null.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11999, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_matchIDs = new ArrayList<>();
            cache_matchIDs.add("");
            cache_sportsIDs = new ArrayList<>();
            cache_sportsIDs.add("");
        }
    }

    public GameNumRequest() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11999, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.matchIDs = null;
        this.refreshContext = "";
        this.pageContext = "";
        this.sportsIDs = null;
    }

    /**
     * Lists are stored by reference, so changes the caller makes to them before writeTo show up in
     * what it emits.
     */
    public GameNumRequest(ArrayList<String> matchIDs, String refreshContext, String pageContext, ArrayList<String> sportsIDs) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11999, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, matchIDs, refreshContext, pageContext, sportsIDs);
            return;
        }
        this.matchIDs = matchIDs;
        this.refreshContext = refreshContext;
        this.pageContext = pageContext;
        this.sportsIDs = sportsIDs;
    }
}
