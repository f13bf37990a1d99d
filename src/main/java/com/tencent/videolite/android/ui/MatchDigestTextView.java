/*
 * Shows an AI-generated match digest whose HTML text can carry links and play-symbol icons, and
 * reports link impressions and clicks. setData stores the report context and the fallback action,
 * turns the text into spans, and swaps each URLSpan for a DigestLinkSpan. The touch listener
 * installed by every constructor maps a short tap to a character offset. It then either fires the
 * DigestLinkSpan there or dispatches the view's own action. Link colour comes from remote config,
 * and each link's report carries digestVersion and sourceId.
 */
package com.tencent.videolite.android.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.text.Html;
import android.text.Layout;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.videolite.android.datamodel.cctvjce.Action;
import com.tencent.videolite.android.datamodel.cctvjce.TextInfo;

import java.util.HashMap;
import java.util.Map;

import app.config.flags.RemoteConfig;
import app.ai.digest.markdown.PageReporter2;
import app.route2.ActionUtils;

public class MatchDigestTextView extends TextView {

    /**
     * Every occurrence in the digest text is swapped for imagePlaceholderTag before HTML parsing,
     * so it renders as the drawable from PlaceholderImageGetter.
     */
    public static final String playSymbol = "▶";
    public static final String imagePlaceholderTag = "<img src=\"image\" />";

    /**
     * Report context and tap fallback, set only by setData; before the first non-empty setData
     * they stay null.
     */
    public String digestVersion;
    public String sourceId;
    public Action action;

    public MatchDigestTextView(Context context) {
        super(context);
        initTouchListener();
    }

    public MatchDigestTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initTouchListener();
    }

    public MatchDigestTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initTouchListener();
    }

    public void setData(TextInfo textInfo, String digestVersion, String sourceId, Action action) {
        // Null or empty text leaves the fields, text and movement method from any earlier call
        // unchanged.
        if (textInfo == null || TextUtils.isEmpty(textInfo.text)) {
            return;
        }

        this.digestVersion = digestVersion;
        this.sourceId = sourceId;
        this.action = action;
        setMovementMethod(LinkMovementMethod.getInstance());
        // A fully transparent highlight keeps a tapped link from showing a coloured selection
        // background.
        setHighlightColor(0x00000000);

        // This writes back into the caller's TextInfo, so the same object holds the tag form after
        // this call.
        textInfo.text = textInfo.text.replaceAll(playSymbol, imagePlaceholderTag);
        Spanned spanned;
        // Html.fromHtml with a mode flag exists only from API 24; older devices use the
        // two-argument-plus-getter overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            spanned = Html.fromHtml(textInfo.text, Html.FROM_HTML_MODE_LEGACY, new PlaceholderImageGetter(), null);
        } else {
            spanned = Html.fromHtml(textInfo.text, new PlaceholderImageGetter(), null);
        }
        // A mutable copy is needed so the URL spans can be removed and replaced in place.
        SpannableStringBuilder msp = new SpannableStringBuilder(spanned);
        wrapUrlSpans(msp, spanned);
        setText(msp);
    }

    /**
     * Each URLSpan produced by fromHtml is removed and a DigestLinkSpan is set over the same range
     * with the same URL. An impression is reported for each link here, at bind time, not when it
     * scrolls into view.
     */
    private void wrapUrlSpans(SpannableStringBuilder wrapper, Spanned origin) {
        URLSpan[] urlSpans = wrapper.getSpans(0, origin.length(), URLSpan.class);
        String text = wrapper.toString();
        for (URLSpan urlSpan : urlSpans) {
            int start = wrapper.getSpanStart(urlSpan);
            int end = wrapper.getSpanEnd(urlSpan);
            wrapper.removeSpan(urlSpan);
            String titleText = text.substring(start, Math.min(end + 1, text.length()));
            String url = urlSpan.getURL();

            reportLinkShow(titleText, url);

            wrapper.setSpan(new DigestLinkSpan(titleText, url), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    /**
     * Web URLs open as an H5 action and "zalnetia" URLs go through a VIEW intent. Any other URL
     * is ignored. A failed launch is only printed.
     */
    private void handleUrl(String url) {
        if (url.startsWith("http://") || url.startsWith("https://")) {
            ActionUtils.dispatchAction(getContext(), ActionUtils.buildH5InteractAction(url));
        } else if (url.startsWith("zalnetia")) {
            try {
                getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private String getHighLightTvColor() {
        String config = RemoteConfig.getStringOr("ai_config", "ai_summary_text_colour", "#3983DC");
        return config;
    }

    /**
     * Click and impression reports share the "AI_summary_Hyperlink" event name and the parameters
     * from buildReportParams, keyed by sourceId.
     */
    public void reportLinkClick(String titleText, String url) {
        PageReporter2.reportClickWithParams("AI_summary_Hyperlink", sourceId, buildReportParams(titleText, url));
    }

    public void reportLinkShow(String titleText, String url) {
        PageReporter2.reportImpressionWithParams("AI_summary_Hyperlink", sourceId, buildReportParams(titleText, url));
    }

    public Map<String, Object> buildReportParams(String titleText, String url) {
        Map<String, Object> params = new HashMap<>();
        params.put("version", digestVersion);
        params.put("text", titleText);
        params.put("item_type", "appurl");
        params.put("item_id", url);
        return params;
    }

    /**
     * Ignores the src attribute, so every img tag in the digest gets the same play-icon drawable
     * at its intrinsic size; bounds must be set or the image span draws with zero size.
     */
    public class PlaceholderImageGetter implements Html.ImageGetter {
        @Override
        public Drawable getDrawable(String source) {
            Drawable d = getResources().getDrawable(R.drawable.ai_digest_play_icon_holder);
            d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            return d;
        }
    }

    /**
     * Holds the link's title text and URL, so a click can report it and then route it through
     * handleUrl.
     */
    public class DigestLinkSpan extends ClickableSpan {

        public String text;
        public String url;

        public DigestLinkSpan(String text, String url) {
            this.text = text;
            this.url = url;
        }

        @Override
        public void onClick(@NonNull View widget) {
            reportLinkClick(text, url);
            dispatchUrl(MatchDigestTextView.this, url);
        }


        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            super.updateDrawState(ds);
            try {
                // A malformed colour string from remote config makes parseColor throw, and the
                // catch falls back to the built-in default.
                ds.setColor(Color.parseColor(highlightColorOf(MatchDigestTextView.this)));
            } catch (Exception e) {
                ds.setColor(Color.parseColor("#3983DC"));
            }
            ds.setUnderlineText(false);
        }
    }

    /**
     * Replaces normal click handling. On ACTION_UP no more than 300 ms after ACTION_DOWN, the
     * touch point is shifted by padding and scroll into layout coordinates and resolved to a line
     * and then a character offset. A DigestLinkSpan at that offset gets the click; otherwise the
     * view-level action is dispatched. Returning true consumes the event, so the view's own touch
     * handling does not run for it.
     */
    private void initTouchListener() {
        setOnTouchListener(new OnTouchListener() {
            // Kept inside the anonymous listener, so each view has its own down-time between DOWN
            // and UP.
            public long lastTouchTime = 0L;

            @Override
            public boolean onTouch(View view, MotionEvent event) {

                int action = event.getAction();
                if (action == MotionEvent.ACTION_DOWN) {
                    lastTouchTime = System.currentTimeMillis();
                }

                TextView tv = (TextView) view;
                CharSequence text = tv.getText();
                if (action == MotionEvent.ACTION_UP) {
                    // a long press is not treated as a click
                    if ((System.currentTimeMillis() - lastTouchTime) > 300) {
                        return false;
                    }
                    int x = (int) event.getX();
                    int y = (int) event.getY();
                    x -= tv.getTotalPaddingLeft();
                    y -= tv.getTotalPaddingTop();

                    x += tv.getScrollX();
                    y += tv.getScrollY();

                    Layout layout = tv.getLayout();
                    int line = layout.getLineForVertical(y);
                    int off = layout.getOffsetForHorizontal(line, x);
                    // A zero-length query at off returns spans covering that character. If several
                    // overlap, only the first is clicked.
                    DigestLinkSpan[] links = ((SpannableString) text).getSpans(off, off, DigestLinkSpan.class);
                    if (links.length != 0) {
                        links[0].onClick(tv);
                    } else {
                        ActionUtils.dispatchAction(getContext(), getAction(MatchDigestTextView.this));
                    }
                }
                return true;
            }
        });
    }

    public static Action getAction(MatchDigestTextView digestTextView) {
        return digestTextView.action;
    }

    public static void dispatchUrl(MatchDigestTextView digestTextView, String url) {
        digestTextView.handleUrl(url);
    }

    public static String highlightColorOf(MatchDigestTextView matchDigestTextView) {
        return matchDigestTextView.getHighLightTvColor();
    }

}
