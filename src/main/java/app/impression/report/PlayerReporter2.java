/*
 * Sends impression and click reports for one PlayerContext through PlayerReportHelper, adding two
 * kinds of de-duplication on the impression side. reportOnceWithParams remembers keys in
 * reportedOnce, so each key goes out once for the life of this object.
 * reportViewImpressionWithParams remembers views in exposedViews, so each view goes out once
 * whatever its key. Plain impression and click calls, and getCommonReportMap, pass straight to
 * PlayerReportHelper, and the one-argument forms pass null params.
 */
package app.impression.report;

import android.view.View;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.utils.PlayerReportHelper;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public class PlayerReporter2 {


    public PlayerContext playerContext;
    public Set<String> reportedOnce;
    /**
     * Weak keys let a view be collected once nothing else refers to it, which drops its entry.
     * View keeps Object equality, so entries match by identity.
     */
    public WeakHashMap<View, Object> exposedViews;
    /**
     * Stored only as the value in exposedViews, where just the presence of a key is checked.
     */
    public Object lock;

    public PlayerReporter2(PlayerContext playerContext) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3839, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, playerContext);
            return;
        }
        lock = new Object();
        this.playerContext = playerContext;
        reportedOnce = new HashSet<>();
        exposedViews = new WeakHashMap<>();
    }


    /**
     * 单次上报
     */
    public void reportOnce(String key) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3839, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, key);
            return;
        }
        reportOnceWithParams(key, null);
    }

    public void reportOnceWithParams(String key, Map<String, Object> params) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3839, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, key, params);
            return;
        }
        if (reportedOnce.contains(key)) {
            return;
        }
        reportImpressionWithParams(key, params);
        // The key is recorded after the report call, so if that call throws, the key stays
        // unrecorded and a later call tries again. A null key is remembered like any other.
        reportedOnce.add(key);
    }

    /**
     * 曝光上报
     */
    public void reportViewImpression(View view, String key) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3839, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, view, key);
            return;
        }
        reportViewImpressionWithParams(view, key, null);
    }

    public void reportViewImpressionWithParams(View view, String key, Map<String, Object> params) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3839, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, view, key, params);
            return;
        }
        // A null view reports nothing and records nothing.
        if (view == null) {
            return;
        }
        // Checked by view alone: the same view with a different key is skipped too.
        if (exposedViews.containsKey(view)) {
            return;
        }
        reportImpressionWithParams(key, params);
        exposedViews.put(view, lock);
    }

    public void reportImpression(String key) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3839, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this, key);
            return;
        }
        reportImpressionWithParams(key, null);
    }

    public void reportImpressionWithParams(String key, Map<String, Object> params) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3839, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this, key, params);
            return;
        }
        // Every impression path ends here; repeated direct calls report each time.
        PlayerReportHelper.reportImp(key, playerContext, params);
    }

    public void reportClick(String key) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3839, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this, key);
            return;
        }
        reportClickWithParams(key, null);
    }

    public void reportClickWithParams(String key, Map<String, Object> params) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3839, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, this, key, params);
            return;
        }
        PlayerReportHelper.reportClick(key, playerContext, params);
    }


    public Map<String, Object> getCommonReportMap() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3839, (short) 10);
        if (redirector != null) {
            return (Map) redirector.redirect((short) 10, this);
        }
        // Builds the common map from an empty first argument and this reporter's playerContext.
        return PlayerReportHelper.getPlayerCommonReportMap("", playerContext);
    }
}
