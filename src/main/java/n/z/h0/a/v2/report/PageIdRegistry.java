/*
 * Maps page class canonical names to page ids in a static map, which ReportCenter consults when a
 * page does not supply its own id. The map is created empty unless a patch redirector takes over
 * static setup, and nothing here adds entries.
 */
package n.z.h0.a.v2.report;

import android.text.TextUtils;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.HashMap;

public class PageIdRegistry {
    // Maps a page class's canonical name to its page id.
    public static HashMap<String, String> pageIdMap;

    static {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(10858, (short) 3);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 3);
        } else {
            pageIdMap = new HashMap<>();
        }
    }

    public PageIdRegistry() {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(10858, (short) 1);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 1, this);
        }
    }

    /**
     * A null or empty name returns null without touching the map; an unregistered name also
     * returns null.
     */
    public static String lookupPageId(String className) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(10858, (short) 2);
        if (patchRedirector != null) {
            return (String) patchRedirector.redirect((short) 2, className);
        }
        return TextUtils.isEmpty(className) ? null : pageIdMap.get(className);
    }
}
