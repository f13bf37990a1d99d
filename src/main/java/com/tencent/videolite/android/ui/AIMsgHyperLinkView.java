/*
 * Variant of AIDigestTextView for AI message text that keeps the parent's parsing, link handling
 * and navigation and changes only the reporting. Its overrides send impressions and clicks under
 * "AI_text_Hyperlink" instead of "AI_summary_Hyperlink" and leave version out of the shared
 * parameters, so the version passed to setData is stored but never reported. Each method checks
 * PatchRedirectCenter under 9719 first.
 */
package com.tencent.videolite.android.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.HashMap;
import java.util.Map;

import app.ai.digest.markdown.PageReporter2;

public class AIMsgHyperLinkView extends AIDigestTextView {
    public AIMsgHyperLinkView(Context context) {
        // The parent constructor runs first with its own redirector check under 9718; the check
        // below under 9719 covers only this class.
        super(context);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9719, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, context);
        }
    }

    public AIMsgHyperLinkView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9719, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, context, attrs);
        }
    }

    public AIMsgHyperLinkView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9719, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, new Object[]{this, context, attrs, Integer.valueOf(defStyleAttr)});
        }
    }

    /**
     * 上报点击超链接
     */
    @Override
    public void reportHyperlinkClick(String text, String url) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9719, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, text, url);
            return;
        }
        // Reached through HyperlinkSpan.onClick in the parent, which calls this override on a tap.
        PageReporter2.reportClickWithParams("AI_text_Hyperlink", pageID, reportParams(text, url));
    }

    /**
     * 上报超链接展示
     */
    @Override
    public void reportHyperlinkShow(String text, String url) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9719, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, text, url);
            return;
        }
        // The parent's addClickActionSpan calls this override, so impressions made during setData
        // already go out under this event name with the stored pageID.
        PageReporter2.reportImpressionWithParams("AI_text_Hyperlink", pageID, reportParams(text, url));
    }

    /**
     * 超链接展示/点击共有参数
     */
    @Override
    public Map<String, Object> reportParams(String text, String url) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9719, (short) 6);
        if (redirector != null) {
            return (Map<String, Object>) redirector.redirect((short) 6, this, text, url);
        }
        // Same keys as the parent except version; item_type is fixed to "appurl" and item_id holds
        // the raw link URL.
        Map<String, Object> map = new HashMap<>();
        map.put("text", text);
        map.put("item_type", "appurl");
        map.put("item_id", url);
        return map;
    }
}
