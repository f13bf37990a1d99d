/*
 * Defines the content type strings used by templates, maps each to a tab id string, and gives
 * null-tolerant equality checks for four of them. Each static method first consults a patch
 * redirector under its own index and returns that result when one is present.
 */
package app.ui.template.content;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class ContentType {
    public static final String CID_TYPE = "cid";
    public static final String OBJECT_TYPE = "object";
    public static final String ALL_TYPE = "all";
    public static final String LIVE_TYPE = "live";
    public static final String NEWSPAPER_TYPE = "newspaper";

    public ContentType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4953, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    public static String toTabId(String type) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4953, (short) 6);
        if (redirector != null) {
            return (String) redirector.redirect((short) 6, type);
        }
        // 65535 marks no match. The switch only picks an index, and the if chain below turns that
        // index into the tab id.
        char c = 65535;
        // Switching on a String calls its hashCode, so a null type throws NullPointerException
        // here, unlike the is-checks, which return false. Matching is exact and case-sensitive.
        switch (type) {
            case "object":
                c = 1;
                break;
            case "all":
                c = 3;
                break;
            case "cid":
                c = 2;
                break;
            case "live":
                c = 0;
                break;
            case "newspaper":
                c = 4;
                break;
            default:
                break;
        }
        // Example: "all" sets index 3 and returns page_cp_video, while "cid" sets 2 and returns
        // catalogs_page_personal.
        if (c == 0) {
            return "page_cp_live";
        }
        if (c == 1) {
            return "object_tab";
        }
        if (c == 2) {
            return "catalogs_page_personal";
        }
        if (c == 3) {
            return "page_cp_video";
        }
        // Any unmatched type, such as "Live" or "video", falls through to the empty string; only
        // newspaper reaches the last return.
        if (c != 4) {
            return "";
        }
        return "page_cp_article";
    }

    public static boolean isCid(String type) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4953, (short) 3);
        if (redirector != null) {
            return ((Boolean) redirector.redirect((short) 3, type)).booleanValue();
        }
        // The null test comes first so that null returns false instead of throwing; the three
        // checks below follow the same pattern.
        return type != null && type.equals("cid");
    }

    public static boolean isLive(String type) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4953, (short) 5);
        if (redirector != null) {
            return ((Boolean) redirector.redirect((short) 5, type)).booleanValue();
        }
        return type != null && type.equals("live");
    }

    public static boolean isObject(String type) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4953, (short) 4);
        if (redirector != null) {
            return ((Boolean) redirector.redirect((short) 4, type)).booleanValue();
        }
        return type != null && type.equals("object");
    }

    public static boolean isAll(String type) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4953, (short) 2);
        if (redirector != null) {
            return ((Boolean) redirector.redirect((short) 2, type)).booleanValue();
        }
        return type != null && type.equals("all");
    }
}
