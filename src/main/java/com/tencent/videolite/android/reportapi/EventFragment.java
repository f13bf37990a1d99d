/*
 * Gives a fragment the same report parameters as EventActivity, but resolves its page id through
 * PageIdRegistry instead of ReportCenter. extraMap holds the player_page_uuid written by the
 * latest generateExtraParams call, and getPlayerPageUUID reads that entry back.
 */
package com.tencent.videolite.android.reportapi;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.lifecycle.fragment.LifeCycleFragment;

import java.util.HashMap;
import java.util.UUID;

import n.z.h0.a.v2.report.PageIdRegistry;
import n.z.h0.a.v2.report.ReportParamsProvider;

public class EventFragment extends LifeCycleFragment implements ReportParamsProvider {
    public HashMap<String, String> extraMap;

    @Override
    public String getPageId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10850, (short) 2);
        if (redirector != null) {
            return (String) redirector.redirect((short) 2, this);
        }
        return PageIdRegistry.lookupPageId(EventFragment.this.getClass().getCanonicalName());
    }

    public EventFragment() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10850, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        extraMap = new HashMap<>();
    }

    @Override
    public HashMap<String, String> getExtraParams() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10850, (short) 4);
        if (redirector != null) {
            return (HashMap) redirector.redirect((short) 4, this);
        }
        // Returns the live map rather than a copy, so changes made by the caller show up in later
        // calls and in getPlayerPageUUID.
        return extraMap;
    }

    @Override
    public HashMap<String, String> generateExtraParams() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10850, (short) 3);
        if (redirector != null) {
            return (HashMap) redirector.redirect((short) 3, this);
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("player_page_uuid", UUID.randomUUID().toString());
        extraMap.clear();
        extraMap.putAll(map);
        // Each call replaces the UUID. For example, two calls leave only the second UUID in
        // extraMap, while the map returned by the first call still holds the first one.
        return map;
    }

    public String getPlayerPageUUID() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10850, (short) 5);
        if (redirector != null) {
            return (String) redirector.redirect((short) 5, this);
        }
        // Returns null until generateExtraParams has run.
        return extraMap.get("player_page_uuid");
    }

    @Override
    public void onReportGenerateExtraParams() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10850, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this);
        }
    }

    /**
     * Has no local body; it acts only when a redirector is returned.
     */
    public void onActiveRefresh() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10850, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this);
        }
    }
}
