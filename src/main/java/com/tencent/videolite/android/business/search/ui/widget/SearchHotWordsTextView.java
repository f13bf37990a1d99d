/*
 * Shows one hot search word as a single-line, non-clickable title plus a tip line, both inflated
 * from this view's own layout. bindData stores the word and fills both texts. applyTextColor later
 * reads the stored word so that a colour carried by the word itself can override the colour passed
 * in. The remaining setters forward directly to the inner text views, and each skips its work when
 * the title view is absent.
 */
package com.tencent.videolite.android.business.search.ui.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

import com.tencent.qqlive.utils.ColorUtils;
import com.tencent.videolite.android.business.search.R;
import com.tencent.videolite.android.datamodel.cctvjce.SearchHotWord;

/**
 * 热词控件
 */
public class SearchHotWordsTextView extends LinearLayout {

    public TextView titleView;
    public TextView tipsView;

    /**
     * The last word accepted by bindData. It stays null until a word with non-null text is bound.
     */
    public SearchHotWord hotWord;

    public SearchHotWordsTextView(Context context) {
        super(context);
        initView(context);
    }

    public SearchHotWordsTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SearchHotWordsTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.search_hot_word_tips_item, this, true);

        titleView = findViewById(R.id.search_tv);
        tipsView = findViewById(R.id.search_tips);
        if (null != titleView) {
            titleView.setSingleLine(true);
            titleView.setClickable(false);
        }
    }

    /**
     * A bound word with a non-empty textColor takes precedence: its parsed colour goes to the
     * title only and the method returns, so the tips view keeps its current colour. Otherwise both
     * views take the given colour.
     */
    public void applyTextColor(int color) {
        if (null != hotWord) {
            if (null != hotWord.text && !TextUtils.isEmpty(hotWord.text.textColor)) {
                titleView.setTextColor(ColorUtils.parseColor(hotWord.text.textColor));
                return;
            }
        }
        titleView.setTextColor(color);
        tipsView.setTextColor(color);
    }

    public void bindData(SearchHotWord hotWord) {
        // A null word, or a word whose text is null, is ignored, so the previously bound word and
        // texts remain.
        if (null == hotWord || null == hotWord.text) {
            return;
        }
        this.hotWord = hotWord;
        if (null != titleView) {
            titleView.setText(hotWord.text.text);
            titleView.setSingleLine(true);
        }
        // Missing or empty tip text becomes an empty string, so a reused view replaces any earlier
        // tip instead of keeping it.
        String tips = hotWord.tipsText != null && !TextUtils.isEmpty(hotWord.tipsText.text) ?
                hotWord.tipsText.text : "";
        tipsView.setText(tips);
    }

    public ColorStateList getTextColors() {
        // Returns the title's colours, or null when the layout provided no title view.
        return null != titleView ? titleView.getTextColors() : null;
    }

    public void setEllipsize(TextUtils.TruncateAt ellipsize) {
        if (null != titleView) {
            titleView.setEllipsize(ellipsize);
        }
    }

    public void setSingleLine(boolean singleLine) {
        if (null != titleView) {
            titleView.setSingleLine(singleLine);
        }
    }

    public void setTextColor(@ColorInt int color) {
        if (null != titleView) {
            titleView.setTextColor(color);
            tipsView.setTextColor(color);
        }
    }

    public void setTextColor(ColorStateList colors) {
        if (null != titleView) {
            titleView.setTextColor(colors);
            tipsView.setTextColor(colors);
        }
    }
}
