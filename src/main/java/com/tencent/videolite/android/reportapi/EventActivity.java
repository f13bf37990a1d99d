/*
 * Supplies report parameters for an activity. The page id comes from the runtime class's canonical
 * name. generateExtraParams creates a fresh random player_page_uuid, which getExtraParams then
 * returns. Until generateExtraParams has run, the map returned by getExtraParams is empty.
 */
package com.tencent.videolite.android.reportapi;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.HashMap;
import java.util.UUID;

import n.z.h0.a.v2.report.ReportCenter;
import n.z.h0.a.v2.report.ReportParamsProvider;

public class EventActivity extends FontLockActivity implements ReportParamsProvider {
    public HashMap<String, String> extraMap;

    @Override
    public String getPageId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10849, (short) 2);
        if (redirector != null) {
            return (String) redirector.redirect((short) 2, this);
        }

     // getClass gives the concrete subclass, so each subclass is looked up under its own name;
     // getCanonicalName returns null for anonymous or local classes.
     return ReportCenter.resolveClassPageId(EventActivity.this.getClass().getCanonicalName());
    }

    public EventActivity() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10849, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        extraMap = new HashMap<>();
    }

    @Override
    public HashMap<String, String> getExtraParams() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10849, (short) 4);
        if (redirector != null) {
            return (HashMap) redirector.redirect((short) 4, this);
        }
        return extraMap;
    }

    @Override
    public HashMap<String, String> generateExtraParams() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10849, (short) 3);
        if (redirector != null) {
            return (HashMap) redirector.redirect((short) 3, this);
        }
        // A new map holds the UUID, and its entries are copied into extraMap after clearing it.
        // Any earlier keys are dropped, and the returned map is a separate object from extraMap.
        HashMap<String, String> map = new HashMap<>();
        map.put("player_page_uuid", UUID.randomUUID().toString());
        extraMap.clear();
        extraMap.putAll(map);
        return map;
    }

    @Override
    public void onReportGenerateExtraParams() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10849, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this);
        }
    }
}
