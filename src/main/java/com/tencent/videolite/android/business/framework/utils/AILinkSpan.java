/*
 * Markdown link span that adds analytics to Markwon's LinkSpan: creating one records an
 * impression, and clicking one records a click. Both events use the same event key and page key,
 * with a parameter map holding the version, a fixed item type and the link as item id. Each method
 * first asks PatchRedirectCenter for a redirector under id 4335 and its own index; when one exists
 * it receives the call and the local body is skipped.
 */
package com.tencent.videolite.android.business.framework.utils;

import android.view.View;

import androidx.annotation.NonNull;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import io.noties.markwon.LinkResolver;
import io.noties.markwon.core.MarkwonTheme;
import io.noties.markwon.core.spans.LinkSpan;

import java.util.HashMap;
import java.util.Map;

import app.ai.digest.markdown.PageReporter2;

public class AILinkSpan extends LinkSpan {
    public String link;
    public String version;

    public AILinkSpan(@NonNull MarkwonTheme theme, @NonNull String link, @NonNull LinkResolver resolver, String version) {
        super(theme, link, resolver);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4335, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, theme, link, resolver, version);
            return;
        }
        // Fields are set before the impression report. A redirected constructor returns before
        // this point, so link and version stay at their default null unless the redirector sets
        // them.
        this.link = link;
        this.version = version;
        reportHyperlinkShow(version, link);
    }

    @Override
    public void onClick(View widget) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4335, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, widget);
        } else {
            // Default link handling through the resolver runs first, then the click is reported
            // with the values stored at construction.
            super.onClick(widget);
            reportHyperlinkClick(version, link);
        }
    }

    public void reportHyperlinkShow(String version, String link) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4335, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, version, link);
            return;
        }
        PageReporter2.reportImpressionWithParams("AI_summary_Hyperlink", "page_AI_chat", reportParams(version, link));
    }

    public void reportHyperlinkClick(String version, String link) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4335, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, version, link);
            return;
        }
        PageReporter2.reportClickWithParams("AI_summary_Hyperlink", "page_AI_chat", reportParams(version, link));
    }


    public Map<String, Object> reportParams(String version, String link) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4335, (short) 5);
        if (redirector != null) {
            return (Map<String, Object>) redirector.redirect((short) 5, this, version, link);
        }
        // A new HashMap is built on every call, so one report's map is never shared with
        // another's.
        Map<String, Object> params = new HashMap<>();
        params.put("version", version);
        params.put("item_type", "appurl");
        params.put("item_id", link);
        return params;
    }
}
