/*
 * Records a background style and top and bottom background URLs per pid in static maps, and
 * answers layout questions from them. The setters fill the maps. isPortrait treats style 1 in
 * styleByPid as portrait, and hasTopBg and hasBottomBg test for a non-empty URL; the other
 * predicates combine these. The context variants take the pid from a VideoLiveActivity and return
 * false for any other context, except contextIsPortrait, which also treats a PortraitLiveActivity
 * as portrait. Each method defers to a PatchRedirectCenter redirector when one exists.
 */
package app.live.comment.ui;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.portraitlive.PortraitLiveActivity;
import com.tencent.videolite.android.business.videolive.VideoLiveActivity;
import com.tencent.videolite.android.component.log.LogTools;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashMap;
import java.util.Map;

public class LiveBackgroundStyle {
    public static final String TAG = "LiveBackgroundStyle";
    /**
     * Maps a pid to a StyleType value; a pid that was never set reads as 0 through getStyleForPid.
     */
    public static Map<String, Integer> styleByPid;
    /**
     * Maps a pid to a top background URL; the predicates here only check whether the value is
     * empty.
     */
    public static Map<String, String> topBgUrls;
    public static Map<String, String> bottomBgUrls;

    static {
        // The three maps are created only when no redirector is returned; otherwise this code
        // leaves them null.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5891, (short) 21);
        if (redirector != null) {
            redirector.redirect((short) 21);
        } else {
            styleByPid = new HashMap<>();
            topBgUrls = new HashMap<>();
            bottomBgUrls = new HashMap<>();
        }
    }

    /**
     * With SOURCE retention the annotation exists only at compile time; at runtime a style is a
     * plain int, and the checks below compare it with the literal 1 that STYLE_PORTRAIT names.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface StyleType {
        int STYLE_DEFAULT = 0;
        int STYLE_PORTRAIT = 1;
    }

    public LiveBackgroundStyle() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5891, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    public static void setBackgroundStyle(String pid, int backgroundStyle) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5891, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, pid, backgroundStyle);
            return;
        }
        // A later call for the same pid overwrites the earlier style.
        styleByPid.put(pid, backgroundStyle);
        LogTools.logInfo2(TAG, "setBackgroundStyle pid = " + pid + ",style = " + backgroundStyle);
    }

    public static void setTopBgUrl(String pid, String url) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5891, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, pid, url);
            return;
        }
        topBgUrls.put(pid, url);
        LogTools.logInfo2(TAG, "setTopBgUrl pid = " + pid + ",url = " + url);
    }

    public static void setBottomBgUrl(String pid, String url) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5891, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, pid, url);
            return;
        }
        bottomBgUrls.put(pid, url);
        LogTools.logInfo2(TAG, "setBottomBgUrl pid = " + pid + ",url = " + url);
    }

    public static int getStyle(Context context, String pid) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5891, (short) 4);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 4, context, pid);
        }
        // A PortraitLiveActivity yields 1 without any lookup, so a style stored for that pid is
        // ignored there.
        if (context instanceof PortraitLiveActivity) {
            return 1;
        }
        return getStyleForPid(pid);
    }

    public static int getStyleForPid(String pid) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5891, (short) 3);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 3, pid);
        }
        // A missing pid gives 0: after setBackgroundStyle("a", 1), "a" gives 1 and "b" gives 0.
        if (styleByPid.get(pid) == null) {
            return 0;
        }
        return styleByPid.get(pid).intValue();
    }

    public static boolean contextHasNormalBottomBg(Context context) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5891, (short) 13);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 13, context);
        }
        if (context instanceof VideoLiveActivity) {
            return hasNormalBottomBg(((VideoLiveActivity) context).getPid());
        }
        return false;
    }

    public static boolean hasNormalBottomBg(String pid) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5891, (short) 14);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 14, pid);
        }
        boolean z = false;
        // An empty or null pid returns false before any map is read.
        if (TextUtils.isEmpty(pid)) {
            return false;
        }
        // A pid with style 0 and a bottom URL gives true here; with style 1, the same pid instead
        // satisfies hasPortraitBottomBg.
        if (!isPortrait(pid) && hasBottomBg(pid)) {
            z = true;
        }
        return z;
    }

    public static boolean contextUsesBottomBg(Context context) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5891, (short) 12);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 12, context);
        }
        if (context instanceof VideoLiveActivity) {
            return useBottomBg(((VideoLiveActivity) context).getPid());
        }
        return false;
    }

    /**
     * Unlike hasNormalBottomBg and hasPortraitBottomBg, this ignores the style: any pid with a
     * non-empty bottom URL gives true, portrait or not.
     */
    public static boolean useBottomBg(String pid) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5891, (short) 11);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 11, pid);
        }
        return hasBottomBg(pid);
    }

    public static boolean contextHasPortraitBottomBg(Context context) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5891, (short) 16);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 16, context);
        }
        if (context instanceof VideoLiveActivity) {
            return hasPortraitBottomBg(((VideoLiveActivity) context).getPid());
        }
        return false;
    }

    public static boolean hasPortraitBottomBg(String pid) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5891, (short) 15);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 15, pid);
        }
        boolean z = false;
        if (TextUtils.isEmpty(pid)) {
            return false;
        }
        if (isPortrait(pid) && hasBottomBg(pid)) {
            z = true;
        }
        return z;
    }

    public static boolean contextIsPortraitWithoutBottomBg(Context context) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5891, (short) 17);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 17, context);
        }
        if (context instanceof VideoLiveActivity) {
            return isPortraitWithoutBottomBg(((VideoLiveActivity) context).getPid());
        }
        return false;
    }

    public static boolean isPortraitWithoutBottomBg(String pid) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5891, (short) 18);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 18, pid);
        }
        boolean z = false;
        if (TextUtils.isEmpty(pid)) {
            return false;
        }
        // True only for a portrait pid with no bottom URL; together with hasPortraitBottomBg, this
        // splits portrait pids into two cases that cannot overlap.
        if (isPortrait(pid) && !hasBottomBg(pid)) {
            z = true;
        }
        return z;
    }

    public static boolean hasNormalTopBg(String pid) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5891, (short) 9);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 9, pid);
        }
        // Needs a style other than 1 and a non-empty top URL; for any pid with a top URL, exactly
        // one of this and hasPortraitTopBg is true.
        return !isPortrait(pid) && hasTopBg(pid);
    }

    public static boolean hasPortraitTopBg(String pid) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5891, (short) 10);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 10, pid);
        }
        return isPortrait(pid) && hasTopBg(pid);
    }

    public static boolean contextIsPortrait(Context context) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5891, (short) 20);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 20, context);
        }
        // A VideoLiveActivity is checked first, so the style of its pid decides; a
        // PortraitLiveActivity is always portrait.
        if (context instanceof VideoLiveActivity) {
            return isPortrait(((VideoLiveActivity) context).getPid());
        }
        if (context instanceof PortraitLiveActivity) {
            return true;
        }
        return false;
    }

    public static boolean isPortrait(String pid) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5891, (short) 19);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 19, pid);
        }
        boolean z = false;
        if (TextUtils.isEmpty(pid)) {
            return false;
        }
        // Only the exact value 1 counts as portrait; any other stored value, such as 0 or 2, is
        // treated like no entry.
        if (styleByPid.get(pid) != null && styleByPid.get(pid).intValue() == 1) {
            z = true;
        }
        return z;
    }

    public static boolean hasTopBg(String pid) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5891, (short) 7);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 7, pid);
        }
        // TextUtils.isEmpty treats null and "" alike, so an unset pid and an empty URL both give
        // false.
        return !TextUtils.isEmpty(topBgUrls.get(pid));
    }

    public static boolean hasBottomBg(String pid) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5891, (short) 8);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 8, pid);
        }
        return !TextUtils.isEmpty(bottomBgUrls.get(pid));
    }
}
