/*
 * A view item for one search hot word: one TextView holds the word and a second holds an optional
 * tip, both inflated from a layout in initView. bindData keeps the SearchHotWord and fills both
 * texts. applyTextColor then reads that stored word, so the word's own color only takes effect
 * once bindData has run. The remaining setters forward text styling to the inner views. Every
 * constructor and method first asks PatchRedirectCenter for a redirector under class id 4993 and
 * its own index. When one is returned the local body is skipped, so in that case the constructors
 * leave both TextViews null.
 */
package com.tencent.videolite.android.business.framework.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.ColorUtils;
import com.tencent.videolite.android.datamodel.cctvjce.SearchHotWord;
import com.tencent.videolite.android.datamodel.cctvjce.TextInfo;

/***
 *<pre>
 *说明:搜索热词TipsView
 *</pre>
 */
public class SearchHotWordsTextView extends LinearLayout {

    public TextView hotWordView;
    public TextView tipsView;
    /**
     * Last word accepted by bindData. It is null until then, and it is not replaced when bindData
     * gets a null word or a word without text.
     */
    public SearchHotWord hotWord;

    public SearchHotWordsTextView(Context context) {
        super(context);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4993, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, context);
            return;
        }
        initView(context);
    }

    public SearchHotWordsTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4993, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, context, attrs);
            return;
        }
        initView(context);
    }

    public SearchHotWordsTextView(
            Context context,
            @Nullable AttributeSet attrs,
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4993, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, new Object[]{this, context, attrs, Integer.valueOf(defStyleAttr)});
            return;
        }
        initView(context);
    }

    private void initView(Context context) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4993, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, (Object) this, (Object) context);
            return;
        }
        // attachToRoot is true, so the layout's views become children of this view and
        // findViewById below finds them.
        LayoutInflater.from(context).inflate(R.layout.search_hot_word_tips_item, this, true);
        hotWordView = (TextView) findViewById(R.id.search_tv);
        tipsView = (TextView) findViewById(R.id.search_tips);
        // tipsView gets no such check, so the methods below that touch it assume the layout
        // provides search_tips.
        if (hotWordView != null) {
            hotWordView.setSingleLine(true);
            hotWordView.setClickable(false);
        }
    }

    public void applyTextColor(int color) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4993, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, (Object) this, color);
        } else {
            // When no word is bound or the word has no color string, both views fall back to the
            // given color. Otherwise only the word view gets the word's color, and tipsView keeps
            // whatever color it had.
            if (hotWord == null || hotWord.text == null || TextUtils.isEmpty(hotWord.text.textColor)) {
                hotWordView.setTextColor(color);
                tipsView.setTextColor(color);
                return;
            }
            hotWordView.setTextColor(ColorUtils.parseColor(hotWord.text.textColor));
        }
    }

    public void bindData(SearchHotWord searchHotWord) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4993, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, (Object) this, (Object) searchHotWord);
            return;
        }
        // A null word, or a word with null text, is ignored entirely, and the previous hotWord and
        // texts stay in place.
        if (searchHotWord != null) {
            TextInfo text = searchHotWord.text;
            if (text != null) {
                hotWord = searchHotWord;
                if (hotWordView != null) {
                    hotWordView.setText(text.text);
                    hotWordView.setSingleLine(true);
                }
                // The tip defaults to an empty string, so a word without tipsText clears any tip
                // left by an earlier bind.
                String tipString = "";
                if (searchHotWord.tipsText != null && !TextUtils.isEmpty(searchHotWord.tipsText.text)) {
                    tipString = searchHotWord.tipsText.text;
                }
                tipsView.setText(tipString);
            }
        }
    }

    public ColorStateList getTextColors() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4993, (short) 10);
        if (redirector != null) {
            return (ColorStateList) redirector.redirect((short) 10, (Object) this);
        }
        if (hotWordView != null) {
            return hotWordView.getTextColors();
        }
        // Null when the layout had no search_tv or the constructor was redirected before initView.
        return null;
    }

    public void setEllipsize(TextUtils.TruncateAt where) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4993, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, (Object) this, (Object) where);
        } else if (hotWordView != null) {
            hotWordView.setEllipsize(where);
        }
    }

    public void setSingleLine(boolean singleLine) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4993, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, (Object) this, Boolean.valueOf(singleLine));
        } else if (hotWordView != null) {
            hotWordView.setSingleLine(singleLine);
        }
    }

    /**
     * Applies one color to both views. Unlike applyTextColor, it ignores the bound word's own
     * color.
     */
    public void setTextColor(int historyColor) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4993, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, (Object) this, historyColor);
        } else if (hotWordView != null) {
            hotWordView.setTextColor(historyColor);
            tipsView.setTextColor(historyColor);
        }
    }

    /**
     * Same as the int version but with per-state colors, such as the ColorStateList returned by
     * getTextColors.
     */
    public void setTextColor(ColorStateList historyColor) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4993, (short) 11);
        if (redirector != null) {
            redirector.redirect((short) 11, (Object) this, (Object) historyColor);
        } else if (hotWordView != null) {
            hotWordView.setTextColor(historyColor);
            tipsView.setTextColor(historyColor);
        }
    }
}
