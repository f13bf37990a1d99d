/*
 * A URL span that draws its link text without an underline, in fake bold by default, and carries
 * the visible text it covers. The two-argument constructor sets needBold to true; the
 * three-argument one runs that constructor and then overwrites needBold with the given value.
 * LinkTextView.stripUnderLine creates these spans, and its touch handling reads getHyperText and
 * getURL from them.
 */
package com.tencent.videolite.android.basicapi.ui;

import android.text.TextPaint;
import android.text.style.URLSpan;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class URLSpanNoUnderline extends URLSpan {
    public boolean needBold;
    public String hyperText;

    public URLSpanNoUnderline(String hyperText, String url) {
        super(url);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11641, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, hyperText, url);
            return;
        }
        needBold = true;
        this.hyperText = hyperText;
    }

    public URLSpanNoUnderline(String hyperText, String url, boolean needBold) {
        this(hyperText, url);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11641, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, new Object[]{this, hyperText, url, Boolean.valueOf(needBold)});
            return;
        }
        this.needBold = needBold;
    }

    public String getHyperText() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11641, (short) 4);
        if (redirector != null) {
            return (String) redirector.redirect((short) 4, this);
        }
        return hyperText;
    }

    /**
     * The parent call comes first so the link colour and underline are applied, then the underline
     * is turned off. Fake bold thickens strokes at paint level, so it works without a bold font.
     */
    @Override
    public void updateDrawState(TextPaint ds) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11641, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, ds);
            return;
        }
        super.updateDrawState(ds);
        ds.setUnderlineText(false);
        ds.setFakeBoldText(needBold);
    }
}
