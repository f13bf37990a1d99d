/*
 * Renders AI summary HTML into a clickable text view: each ▶ marker becomes an inline icon, and
 * each link becomes a span that reports its impression and, on tap, reports its click and opens
 * its target. setData drives the flow: it stores version and pageID, parses the text as HTML with
 * DigestImageGetter supplying icons, swaps URLSpans for HyperlinkSpan and ImageSpans for
 * VerticalImageSpan, then hands the result to TextViewHelper. The report methods read the stored
 * version and pageID and can be overridden, which AIMsgHyperLinkView uses to change event names
 * and parameters. Every method first checks PatchRedirectCenter under 9718, 9716 or 9717 and skips
 * its body when a redirector is returned.
 */
package com.tencent.videolite.android.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.text.style.URLSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.AppUtils;
import com.tencent.videolite.android.datamodel.cctvjce.TextInfo;

import java.util.HashMap;
import java.util.Map;

import app.ui.VerticalImageSpan;
import app.gesture.TextViewHelper;
import app.config.flags.RemoteConfig;
import app.ai.digest.markdown.PageReporter2;
import app.route2.ActionUtils;

public class AIDigestTextView extends AppCompatTextView {

    /**
     * Replaced in setData by IMG_GETTER_TAG so that Html.fromHtml turns each marker into an image
     * produced by DigestImageGetter.
     */
    public static final String EMOJI_TAG = "▶";
    public static final String IMG_GETTER_TAG = "<img src=\"image\" />";

    /**
     * Set by setData and read by reportParams; reports sent before the first non-empty setData
     * carry null for both fields.
     */
    public String version;
    public String pageID;

    public AIDigestTextView(Context context) {
        super(context);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9718, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, context);
        }
    }

    public AIDigestTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9718, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, context, attrs);
        }
    }

    public AIDigestTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9718, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, new Object[]{this, context, attrs, Integer.valueOf(defStyleAttr)});
        }
    }

    public void setData(TextInfo tagInfo, String version, String pageId) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9718, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, tagInfo, version, pageId);
            return;
        }
        // Null or empty input returns before version and pageID change, so the view keeps its
        // previous text and report values.
        if (tagInfo == null || TextUtils.isEmpty(tagInfo.text)) {
            return;
        }

        // These are assigned before addClickActionSpan because that method reports impressions at
        // once, and those reports read both fields.
        this.version = version;
        this.pageID = pageId;

        // Without LinkMovementMethod the TextView does not pass taps to ClickableSpan, so
        // HyperlinkSpan.onClick would never fire.
        setMovementMethod(LinkMovementMethod.getInstance());

        // This rewrites the caller's TextInfo; after one call the markers are gone from
        // tagInfo.text, so a repeated call with the same object parses the already converted HTML.
        tagInfo.text = tagInfo.text.replaceAll(EMOJI_TAG, IMG_GETTER_TAG);
        // Below API 24 the flagless fromHtml overload is used, and from API 24 on
        // FROM_HTML_MODE_LEGACY is passed; no tag handler is given, so unknown tags get no custom
        // handling.
        Spanned spanned = Build.VERSION.SDK_INT < Build.VERSION_CODES.N
                ? Html.fromHtml(tagInfo.text, new DigestImageGetter(), null)
                : Html.fromHtml(tagInfo.text, Html.FROM_HTML_MODE_LEGACY, new DigestImageGetter(), null);

        // A mutable copy is needed because spans are removed and added below; spanned itself is
        // used only for its length.
        SpannableStringBuilder ima = new SpannableStringBuilder(spanned);
        addClickActionSpan(ima, spanned);

        // ai对话框的emoji icon的size与TextView字体size的倍数关系
        final float HOLDER_TEXT_SIZE_RATIO = 1.5f;
        // 原始的emoji Image太大了，所以重新计算显示的大小
        final int holderRealWidth = (int) (AppUtils.dip2px(16) * HOLDER_TEXT_SIZE_RATIO);

        // Runs after the link pass; both passes edit ima, so link spans and icon spans sit side by
        // side over their own ranges.
        replaceOriginalImageSpan(ima, spanned);

        TextViewHelper.setTextWithSpan(this, ima, holderRealWidth);
    }

    /**
     * 给超链接添加上可点击的action
     */
    private void addClickActionSpan(SpannableStringBuilder ima, Spanned spanned) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9718, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this, ima, spanned);
            return;
        }
        // Positions come from ima, and plainText is a snapshot taken before any change; removing
        // and adding spans leaves the characters as they are, so the positions stay valid for
        // substring.
        URLSpan[] urlSpanArray = ima.getSpans(0, spanned.length(), URLSpan.class);
        String plainText = ima.toString();
        for (URLSpan urlSpan : urlSpanArray) {
            int start = ima.getSpanStart(urlSpan);
            int end = ima.getSpanEnd(urlSpan);
            ima.removeSpan(urlSpan);
            String hLinkText = plainText.substring(start, Math.min(end + 1, plainText.length()));
            String hLinkUrl = urlSpan.getURL();
            // Sends one impression per link each time setData runs, even when the same text is set
            // again.
            reportHyperlinkShow(hLinkText, hLinkUrl);
            // The HyperlinkSpan takes over the exact range of the removed URLSpan, so the link
            // text stays tappable but uses this class's colour and click handling.
            ima.setSpan(new HyperlinkSpan(hLinkText, hLinkUrl), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    /**
     * 上报点击超链接
     */
    public void reportHyperlinkClick(String text, String url) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9718, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this, text, url);
            return;
        }
        PageReporter2.reportClickWithParams("AI_summary_Hyperlink", pageID, reportParams(text, url));
    }

    /**
     * 上报超链接展示
     */
    public void reportHyperlinkShow(String text, String url) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9718, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this, text, url);
            return;
        }
        PageReporter2.reportImpressionWithParams("AI_summary_Hyperlink", pageID, reportParams(text, url));
    }

    /**
     * Built fresh on each call and shared by the show and click reports, so both events carry the
     * same version, text, item_type and item_id values.
     */
    public Map<String, Object> reportParams(String text, String url) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9718, (short) 9);
        if (redirector != null) {
            return (Map<String, Object>) redirector.redirect((short) 9, this, text, url);
        }
        Map<String, Object> map = new HashMap<>();
        map.put("version", version);
        map.put("text", text);
        map.put("item_type", "appurl");
        map.put("item_id", url);
        return map;
    }

    /**
     * AI总结超链接的点击回调
     */
    public class HyperlinkSpan extends ClickableSpan {
        public String text;
        public String url;

        public HyperlinkSpan(String text, String url) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9716, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this, AIDigestTextView.this, text, url);
                return;
            }
            this.text = text;
            this.url = url;
        }

        @Override
        public void onClick(@NonNull View widget) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9716, (short) 2);
            if (redirector != null) {
                redirector.redirect((short) 2, this, widget);
                return;
            }
            // The click is reported before the jump, so the event is sent even if navigation then
            // fails.
            reportHyperlinkClick(text, url);
            jump2TargetActivity(url);
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9716, (short) 3);
            if (redirector != null) {
                redirector.redirect((short) 3, this, ds);
                return;
            }
            // The super call applies the paint's link colour and underline, and both are then
            // overridden here.
            super.updateDrawState(ds);
            try {
                // A malformed remote value makes Color.parseColor throw, and the catch falls back
                // to the same blue used as the config default.
                ds.setColor(Color.parseColor(getHighLightTvColor()));
            } catch (Exception e) {
                ds.setColor(Color.parseColor("#3983DC"));
            }
            ds.setUnderlineText(false);
        }
    }

    private String getHighLightTvColor() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9718, (short) 10);
        if (redirector != null) {
            return (String) redirector.redirect((short) 10, this);
        }
        // Reads ai_summary_text_colour from the ai_config group with "#3983DC" as the default; the
        // result may still be an invalid colour string, which updateDrawState catches.
        return RemoteConfig.getStringOr("ai_config", "ai_summary_text_colour", "#3983DC");
    }

    /**
     * 跳转到指定页面
     */
    private void jump2TargetActivity(String hlUrl) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9718, (short) 11);
        if (redirector != null) {
            redirector.redirect((short) 11, this, hlUrl);
            return;
        }
        // Only http(s) links and links starting with "zalnetia" are handled. Any other URL is
        // ignored without notice.
        if (hlUrl.startsWith("http://") || hlUrl.startsWith("https://")) {
            ActionUtils.dispatchAction(getContext(), ActionUtils.buildH5InteractAction(hlUrl));
        } else if (hlUrl.startsWith("zalnetia")) {
            // startActivity can throw, for example ActivityNotFoundException when no installed app
            // handles the link; the exception is only printed and the tap does nothing.
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(hlUrl));
                getContext().startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public class DigestImageGetter implements Html.ImageGetter {

        public DigestImageGetter() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9717, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this, AIDigestTextView.this);
            }
        }

        @Override
        public Drawable getDrawable(String s) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9717, (short) 2);
            if (redirector != null) {
                return (Drawable) redirector.redirect((short) 2, this, s);
            }
            // The src value is ignored, so every img tag, not only those made from ▶ markers, gets
            // the same holder icon.
            Drawable digestHolder = getResources().getDrawable(R.drawable.ai_digest_play_icon_holder_aiqa);
            // Bounds must be set or the ImageSpan has nothing to measure; the intrinsic size is
            // used here, while the display width for TextViewHelper is computed separately in
            // setData.
            digestHolder.setBounds(0, 0, digestHolder.getIntrinsicWidth(), digestHolder.getIntrinsicHeight());
            return digestHolder;
        }
    }

    private void replaceOriginalImageSpan(SpannableStringBuilder ima, Spanned spanned) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9718, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, ima, spanned);
            return;
        }
        // Searching up to the original text length covers all of ima, since no characters were
        // added.
        ImageSpan[] originalImageSpan = ima.getSpans(0, spanned.length(), ImageSpan.class);
        if (originalImageSpan == null) {
            return;
        }
        for (ImageSpan span : originalImageSpan) {
            // The range is read before the swap; the new span is set on the same range and the old
            // one is removed afterwards, so the icon keeps its drawable but is drawn by
            // VerticalImageSpan instead.
            int start = ima.getSpanStart(span);
            int end = ima.getSpanEnd(span);
            Drawable drawable = span.getDrawable();
            VerticalImageSpan verticalImageSpan = new VerticalImageSpan(drawable);
            ima.setSpan(verticalImageSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ima.removeSpan(span);
        }
    }
}
