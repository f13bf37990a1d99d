/*
 * Shows a search-correction hint as one RecyclerView row, with the search key inside the hint
 * drawn as a tappable, coloured span. The constructor compiles a pattern for six-digit hex
 * colours. bindView sets the hint text, takes bold, italic and colour cues from the raw hint
 * markup, and wraps the last occurrence of the search key in a ClickableSpan that forwards taps to
 * the item's click listener. Each member defers to a PatchRedirectCenter redirector when one is
 * registered for its index.
 */
package com.tencent.videolite.android.business.framework.model.item;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper;
import com.tencent.videolite.android.datamodel.cctvjce.ONASearchCorrectionItem;

import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.feed.model.SimpleItem;

public class SearchCorrectionItem extends SimpleItem<ONASearchCorrectionItem> {
    public static final String TAG = "SearchCorrectionItem";
    /**
     * Matches a '#' followed by exactly six hex digits; bindView uses its first match in the raw
     * tip text as the span colour.
     */
    public Pattern pattern;

    public SearchCorrectionItem(ONASearchCorrectionItem item) {
        super(item);
        // Hot-patch hook: when a redirector is registered it takes over this member.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2933, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, item);
            // When construction is redirected, this return leaves pattern null.
            return;
        }
        this.pattern = Pattern.compile("#[0-9a-fA-F]{6}");
    }

    @Override
    public int getViewType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2933, (short) 6);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 6, this);
        }
        // Fixed view-type constant for this row kind unless a redirector overrides it.
        return 42;
    }

    @Override
    public int getLayoutId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2933, (short) 2);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 2, this);
        }
        return R.layout.item_search_correction;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View view) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2933, (short) 4);
        if (redirector != null) {
            return (RecyclerView.ViewHolder) redirector.redirect((short) 4, this, view);
        }
        return new TextViewHolder(view);
    }

    @Override
    public void bindView(RecyclerView.ViewHolder viewHolder, int position, List list) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2933, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, new Object[]{this, viewHolder, Integer.valueOf(position), list});
            return;
        }
        TextViewHolder textViewHolder = (TextViewHolder) viewHolder;
        ONAViewHelper.bindTextInfo(textViewHolder.text1, ((ONASearchCorrectionItem) this.mModel).firstTip.tipInfo);
        final String searchKey = ((ONASearchCorrectionItem) this.mModel).firstTip.searchKey;
        // The span position is searched in the text that text1 now displays, while the bold,
        // italic and colour checks below read the raw tipInfo.text markup.
        final String text = textViewHolder.text1.getText().toString();
        // The flags only test whether the tags appear anywhere in the raw text, not whether they
        // enclose the search key.
        final boolean isBold = ((ONASearchCorrectionItem) this.mModel).firstTip.tipInfo.text.contains("<b>");
        final boolean isItalic = ((ONASearchCorrectionItem) this.mModel).firstTip.tipInfo.text.contains("<i_upload>");
        // Default span colour, kept when the markup has no match or the lookup fails.
        String color = "#D7000F";
        try {
            // For raw text containing "color=#3366FF", find() matches at "#3366FF" and substring
            // returns exactly those seven characters. If pattern is null because the constructor
            // was redirected, the exception is swallowed and the default colour stays.
            Matcher matcher = this.pattern.matcher(((ONASearchCorrectionItem) this.mModel).firstTip.tipInfo.text);
            if (matcher.find()) {
                color = ((ONASearchCorrectionItem) this.mModel).firstTip.tipInfo.text.substring(matcher.start(), matcher.end());
            }
        } catch (Exception ignored) {
        }
        final String finalColor = color;
        // Only the last occurrence is styled: for the text "Search instead for cat" and the key
        // "cat", lastIndexOf gives 19 and the span covers indexes 19 to 22. If the key is absent,
        // the text is left unstyled and not clickable.
        int lastIndexOf = text.lastIndexOf(searchKey);
        if (lastIndexOf >= 0) {
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(text);
            spannableStringBuilder.setSpan(new ClickableSpan() {
                {
                    IPatchRedirector spanRedirector = PatchRedirectCenter.getRedirector(2931, (short) 1);
                    if (spanRedirector != null) {
                        spanRedirector.redirect((short) 1, this, SearchCorrectionItem.this, finalColor,
                                Boolean.valueOf(isBold), Boolean.valueOf(isItalic));
                    }
                }

                @Override
                public void onClick(View view) {
                    IPatchRedirector spanRedirector = PatchRedirectCenter.getRedirector(2931, (short) 2);
                    if (spanRedirector != null) {
                        spanRedirector.redirect((short) 2, this, view);
                        return;
                    }
                    // Taps on the span go to the listener that getOnItemClickListener returns;
                    // bindAction registers no targets, so this span is the row's only click path.
                    SearchCorrectionItem.this.getOnItemClickListener().onClick(view);
                }

                @Override
                public void updateDrawState(@NonNull TextPaint textPaint) {
                    IPatchRedirector spanRedirector = PatchRedirectCenter.getRedirector(2931, (short) 3);
                    if (spanRedirector != null) {
                        spanRedirector.redirect((short) 3, this, textPaint);
                        return;
                    }
                    try {
                        // Color.parseColor throws on a malformed string; the fallback -65536 is
                        // opaque red.
                        textPaint.setColor(Color.parseColor(finalColor));
                    } catch (Exception e) {
                        textPaint.setColor(-65536);
                    }
                    // Removes the underline that ClickableSpan draws by default, so the key looks
                    // like coloured text rather than a link.
                    textPaint.setUnderlineText(false);
                    // The style constants are 1 bold, 2 italic and 3 bold italic; when both flags
                    // are set, the last call derives bold italic from the typeface already changed
                    // by the two calls before it.
                    if (isBold) {
                        textPaint.setTypeface(Typeface.create(textPaint.getTypeface(), 1));
                    }
                    if (isItalic) {
                        textPaint.setTypeface(Typeface.create(textPaint.getTypeface(), 2));
                    }
                    if (isBold && isItalic) {
                        textPaint.setTypeface(Typeface.create(textPaint.getTypeface(), 3));
                    }
                }
            }, lastIndexOf, searchKey.length() + lastIndexOf, 33);
            textViewHolder.text1.setText(spannableStringBuilder);
            // LinkMovementMethod sends touch events to ClickableSpans; without it onClick would
            // never fire.
            textViewHolder.text1.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    @Override
    public void bindAction(HashMap<Integer, Object> hashMap) {
        // Apart from the redirector, this adds nothing to the map, so no view id is bound to an
        // action.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2933, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this, hashMap);
        }
    }

    @Override
    public Object getImpression() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2933, (short) 3);
        if (redirector != null) {
            return redirector.redirect((short) 3, this);
        }
        return ((ONASearchCorrectionItem) this.mModel).impression;
    }

    /**
     * Holds the single hint TextView that bindView both fills and makes clickable.
     */
    public static class TextViewHolder extends RecyclerView.ViewHolder {
        public TextView text1;

        public TextViewHolder(@NonNull View view) {
            super(view);
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2932, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this, view);
                return;
            }
            this.text1 = view.findViewById(R.id.text1);
        }
    }
}
