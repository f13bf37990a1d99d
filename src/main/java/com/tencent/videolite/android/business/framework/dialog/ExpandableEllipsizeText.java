/*
 * Shows text that is hand-wrapped and, when longer than the line limit, cut to end in "..." while
 * it is drawn, then aligned one way for a single line and another for several. Outside text
 * changes and setMaxLines only store the text in fullText and set isDirty; the next onDraw runs
 * resetText, which measures with StaticLayouts from createWorkingLayout. resetText calls
 * resetSolidLines first to insert newlines, then resetMaxShowLines to truncate, writes the result
 * back with setText and notifies ellipsizeListeners when the ellipsized state flips.
 * programmaticChange keeps that write from being taken for new user text. Every method first asks
 * PatchRedirectCenter for a redirector and, when one is returned, hands it the call and skips its
 * own body.
 */
package com.tencent.videolite.android.business.framework.dialog;

import android.content.Context;
import android.graphics.Canvas;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.AndroidUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;

import java.util.ArrayList;
import java.util.List;

public class ExpandableEllipsizeText extends TXTextView {
    public static final String ELLIPSIS = "...";
    public boolean isEllipsized;
    /**
     * Set when the text or the line limit changes; cleared by resetText, so layout work runs only
     * on the first draw after a change.
     */
    public boolean isDirty;
    /**
     * Text being processed: the last text set from outside, later overwritten with the wrapped and
     * truncated result.
     */
    public String fullText;
    /**
     * True only while resetText calls setText, so onTextChanged leaves fullText and isDirty alone.
     */
    public boolean programmaticChange;
    public float lineSpacingMultiplier = 1.0f;
    public float lineAdditionalVerticalPadding = 0.0f;

    public List<EllipsizeListener> ellipsizeListeners = new ArrayList<>();
    public static final String TAG = "ExpandableEllipsizeText";
    /**
     * Copy of the line limit, read by getMaxLines before Jelly Bean; the default means no limit.
     */
    public int mMaxLine = Integer.MAX_VALUE;
    public int mOneLineHGravity = Gravity.LEFT;
    public boolean mIsOneLineCenterVertical = true;


    public boolean forceCenterGravitiy = false;

    public interface EllipsizeListener {
        void onEllipsizeChanged(boolean ellipsized);
    }

    public ExpandableEllipsizeText(Context context) {
        super(context);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2289, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, context);
            return;
        }
        init(context, null);
    }

    public ExpandableEllipsizeText(Context context, AttributeSet attrs) {
        super(context, attrs);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2289, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, context, attrs);
            return;
        }
        init(context, attrs);
    }

    public ExpandableEllipsizeText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2289, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, context, attrs, Integer.valueOf(defStyle));
            return;
        }
        init(context, null);
    }

    /**
     * Seeds the one-line horizontal gravity from the gravity the superclass constructor already
     * applied.
     */
    private void init(Context context, AttributeSet attrs) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2289, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, context, attrs);
            return;
        }
        mOneLineHGravity = getGravity();
    }


    /**
     * Measures text off-screen with the view's paint and line spacing. If the view is narrower
     * than its horizontal padding, for example before layout with non-zero padding, the screen
     * width minus padding is used instead.
     */
    private Layout createWorkingLayout(String workingText) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2289, (short) 18);
        if (redirector != null) {
            return (Layout) redirector.redirect((short) 18, this, workingText);
        }
        int workWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        if (workWidth < 0) {
            workWidth = UIHelper.getContextScreenWidth(getContext()) - getPaddingLeft() - getPaddingRight();
        }
        return new StaticLayout(workingText, getPaint(),
                workWidth, Layout.Alignment.ALIGN_NORMAL, lineSpacingMultiplier,
                lineAdditionalVerticalPadding, false);
    }

    /**
     * Returns true when fullText has more lines than the limit. In that case it replaces fullText
     * with a prefix plus "..." that fits in exactly maxLines lines.
     */
    private boolean resetMaxShowLines() throws Exception {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2289, (short) 16);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 16, this);
        }
        boolean workingEllipsized = false;
        Layout layout = createWorkingLayout(fullText);
        final int maxLines = getMaxLines();
        int lineCount = layout.getLineCount();
        if (lineCount > maxLines) {
            lineCount = maxLines;
            int end = layout.getLineEnd(lineCount - 1);
            String workingText = fullText.substring(0, end - 1).trim();
            layout = createWorkingLayout(workingText + ELLIPSIS);
            // Drops one character per pass until the text plus "..." no longer wraps past the
            // limit.
            while (layout.getLineCount() > lineCount) {
                workingText = fullText.substring(0, workingText.length() - 1).trim();
                layout = createWorkingLayout(workingText + ELLIPSIS);
            }

            fullText = workingText + ELLIPSIS;
            workingEllipsized = true;
        }
        return workingEllipsized;
    }

    /**
     * Goes through each shown line. When the next line holds at least as many characters as the
     * current one, it finds the longest prefix that still lays out in line+1 lines and inserts a
     * newline there, so the current line is filled character by character.
     */
    private void resetSolidLines() throws Exception {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2289, (short) 15);
        if (redirector != null) {
            redirector.redirect((short) 15, this);
            return;
        }
        Layout layout = createWorkingLayout(fullText);
        if (layout.getLineCount() > 1) {
            int line = 0;
            final int maxShowLines = getMaxLines();
            // Rechecked after each insertion, because adding a newline can change the total line
            // count.
            int maxLines = maxShowLines > layout.getLineCount() ? layout.getLineCount() : maxShowLines;
            while (line < maxLines) {
                int next = line + 1;
                if (next >= layout.getLineCount()) {
                    return;
                }

                int lastStart = line - 1 < 0 ? 0 : layout.getLineEnd(line - 1);
                int end = layout.getLineEnd(line);
                int nextEnd = layout.getLineEnd(next);

                int d1 = nextEnd - end;
                int d2 = end - lastStart;
                if (d1 >= d2) {
                    // With equal lengths, one more character is tried first; if that already
                    // pushes onto another line, the current line is full and is skipped.
                    if (d1 == d2) {
                        // 特出情况检查，可能刚好容得下一个字符
                        int f1 = end + 1;
                        String w1 = fullText.substring(0, f1).trim();
                        int f1Count = createWorkingLayout(w1).getLineCount();
                        if (f1Count > next) {
                            line = next;
                            continue;
                        }
                    }
                    int offset = (nextEnd - lastStart) / 2;
                    int from = offset + lastStart;
                    String workText = fullText.substring(0, from).trim();
                    layout = createWorkingLayout(workText);
                    // Halves the step until the prefix fits within line+1 lines.
                    while (layout.getLineCount() > next) {
                        offset /= 2;
                        from = offset + lastStart;
                        workText = fullText.substring(0, from).trim();
                        layout = createWorkingLayout(workText);
                    }
                    // Then moves forward one character until the prefix spills onto another line;
                    // the step back after this loop gives the last prefix that fits.
                    while (layout.getLineCount() <= next) {
                        from += 1;
                        workText = fullText.substring(0, from).trim();
                        layout = createWorkingLayout(workText);
                    }
                    from -= 1;
                    workText = fullText.substring(0, from).trim();

                    fullText = workText + "\n" + fullText.substring(from).trim();
                    layout = createWorkingLayout(fullText);
                    maxLines = maxShowLines > layout.getLineCount() ? layout.getLineCount() : maxShowLines;
                }
                line = next;
            }
        }
    }

    @Override
    public int getMaxLines() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2289, (short) 6);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 6, this);
        }
        // From Jelly Bean on TextView reports the limit itself; older versions use the mirrored
        // field.
        if (AndroidUtils.hasJellyBean()) {
            return super.getMaxLines();
        } else {
            return mMaxLine;
        }
    }

    private void resetText() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2289, (short) 17);
        if (redirector != null) {
            redirector.redirect((short) 17, this);
            return;
        }
        int maxLine = getMaxLines();
        // A limit of zero or less is replaced by the text's own measured line count.
        int linesAvailable = maxLine > 0 ? maxLine : createWorkingLayout(fullText).getLineCount();

        boolean workingEllipsized = false;

        try {
            if (linesAvailable >= 1) {
                resetSolidLines();
            }

            if (linesAvailable > 0) {
                workingEllipsized = resetMaxShowLines();
            }
        } catch (Exception e) {
            String workText = getText().toString();
            fullText = workText;
            return;
        } finally {
            if (!fullText.equals(getText())) {
                programmaticChange = true;
                try {
                    setText(fullText);
                } finally {
                    programmaticChange = false;
                }
            }
            isDirty = false;
            // Listeners hear only changes of state, not every recomputation.
            if (workingEllipsized == isEllipsized) {
                // No change
            } else {
                isEllipsized = workingEllipsized;
                for (EllipsizeListener listener : ellipsizeListeners) {
                    listener.onEllipsizeChanged(workingEllipsized);
                }
            }
            resetGravity();
        }
    }

    /**
     * Several lines, unless centering is forced, and a single ellipsized line are left-aligned and
     * vertically centered. Anything else takes the configured one-line gravity, with vertical
     * centering as flagged.
     */
    private void resetGravity() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2289, (short) 11);
        if (redirector != null) {
            redirector.redirect((short) 11, this);
            return;
        }
        String text = getText().toString();
        if (text != null) {
            //@ 文本 宽度计算, 每次更改文字changed 都会执行一遍 也就是每次更改了文字就会根据是否单双行进行文字的gravitiy
            int count = createWorkingLayout(text).getLineCount();
            if ((count > 1 && !forceCenterGravitiy) || (count == 1 && isEllipsized)) {
                setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            } else {
                setGravity(mIsOneLineCenterVertical ? mOneLineHGravity | Gravity.CENTER_VERTICAL : mOneLineHGravity);
            }

        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2289, (short) 14);
        if (redirector != null) {
            redirector.redirect((short) 14, this, canvas);
            return;
        }
        // Before Honeycomb none of this runs, and the text is drawn as set.
        if (AndroidUtils.hasHoneycomb()) {
            if (isDirty) {
                // Built-in truncation is cleared, so only the "..." added by resetMaxShowLines is
                // shown.
                super.setEllipsize(null);
                resetText();
            } else {
                resetGravity();
            }
        }
        super.onDraw(canvas);
    }

    /**
     * Unless a redirector is returned, the requested truncation mode is ignored; truncation comes
     * only from resetText.
     */
    @Override
    public void setEllipsize(TextUtils.TruncateAt where) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2289, (short) 19);
        if (redirector != null) {
            redirector.redirect((short) 19, this, where);
        }
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2289, (short) 10);
        if (redirector != null) {
            redirector.redirect((short) 10, this, text, Integer.valueOf(start), Integer.valueOf(lengthBefore),
                    Integer.valueOf(lengthAfter));
            return;
        }
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Only changes from outside are recorded; the view's own setText in resetText is skipped
        // through programmaticChange.
        if (AndroidUtils.hasHoneycomb() && !programmaticChange) {
            fullText = text.toString();
            isDirty = true;
        }
    }

    @Override
    public void setMaxLines(int maxlines) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2289, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, maxlines);
            return;
        }
        super.setMaxLines(maxlines);
        isDirty = true;
        mMaxLine = maxlines;
    }

    public void setForceCenterGravitiy(boolean force) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2289, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this, force);
            return;
        }
        forceCenterGravitiy = force;
    }

    //设置单行文章位于布局的水平 center left式 p
    public void setOneLineHGravity(int oneLineGravity) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2289, (short) 12);
        if (redirector != null) {
            redirector.redirect((short) 12, this, oneLineGravity);
            return;
        }
        mOneLineHGravity = oneLineGravity;
    }

    /**
     * Turns single-line mode into a limit of 1 or no limit, so getMaxLines and resetText see it on
     * every version.
     */
    @Override
    public void setSingleLine(boolean singleLine) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2289, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this, singleLine);
            return;
        }
        super.setSingleLine(singleLine);
        if (singleLine) {
            setMaxLines(1);
        } else {
            setMaxLines(Integer.MAX_VALUE);
        }
    }

    /**
     * Stored so that off-screen measurement uses the same spacing as the drawn text.
     */
    @Override
    public void setLineSpacing(float add, float mult) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2289, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, this, Float.valueOf(add), Float.valueOf(mult));
            return;
        }
        this.lineAdditionalVerticalPadding = add;
        this.lineSpacingMultiplier = mult;
        super.setLineSpacing(add, mult);
    }


    /**
     * Sets both the one-line horizontal gravity and whether it is also centered vertically;
     * applied by resetGravity on the next draw.
     */
    public void setOneLineGravity(int oneLineGravity,boolean isCenterVertical) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2289, (short) 13);
        if (redirector != null) {
            redirector.redirect((short) 13, this, Integer.valueOf(oneLineGravity), Boolean.valueOf(isCenterVertical));
            return;
        }
        mOneLineHGravity = oneLineGravity;
        mIsOneLineCenterVertical = isCenterVertical;
    }
}
