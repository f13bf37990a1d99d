/*
 * Text view that turns keywords supplied by an adapter into clickable, colored spans inside one
 * full-text string. setAdapter pushes the adapter's full text through setText, where onTextChanged
 * records it in fullText, and marks the view stale. The next onDraw then builds the spans with
 * setSpanText and sets the spanned text. The programmaticChange flag is raised while that spanned
 * text is set, so onTextChanged keeps the plain string, and onDraw clears it afterwards. Taps go
 * through the shared ClickLinkMovementMethod, which passes a tapped KeyedClickableSpan's key and
 * value back to the adapter's putValue.
 */
package com.tencent.videolite.android.basiccomponent.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.tencent.qqlive.utils.AppUtils;
import com.tencent.videolite.android.basiccomponent.R;

import java.util.Iterator;
import java.util.Map;

/**
 * 此控件仅支持Text中有唯一的span，比如超链接
 */
public class SpanTextView extends AppCompatTextView {

    /**
     * Kept from construction so KeyedClickableSpan can resolve the link color resource each time
     * it redraws.
     */
    public Context context;
    /**
     * Color of the ForegroundColorSpan put over each keyword; blue unless the foregroundColor
     * attribute or setSpanForegroundColor changes it.
     */
    public int foregroundColor;
    /**
     * Color of each keyword's BackgroundColorSpan; it stays 0, which is fully transparent, unless
     * the backgroundColor attribute is present.
     */
    public int backgroundColor;
    public boolean underlineEnable;
    public SpanAdapter mAdapter;
    /**
     * Plain text last set from outside the span pass; setSpanText searches it for keywords, and
     * onDraw shows it again when no spans can be built.
     */
    public String fullText;
    /**
     * Set by setAdapter and cleared by onDraw, so spans are rebuilt once, on the first draw after
     * a new adapter.
     */
    public boolean isStale;
    /**
     * True from the point setSpanText starts building its SpannableString until onDraw finishes;
     * while it is set, onTextChanged leaves fullText alone and setAdapter does nothing.
     */
    public boolean programmaticChange;

    public SpanTextView(Context context) {
        super(context);
        // Defaults are set before init so that styled attributes, which are read only when
        // present, can override them.
        foregroundColor = Color.BLUE;
        underlineEnable = false;
        init(context, null);
    }

    public SpanTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        foregroundColor = Color.BLUE;
        underlineEnable = false;
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        this.context = context;
        final TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SpanTextView);
        if (typedArray.hasValue(R.styleable.SpanTextView_foregroundColor)) {
            foregroundColor = typedArray.getColor(R.styleable.SpanTextView_foregroundColor, Color.BLUE);
        }
        if (typedArray.hasValue(R.styleable.SpanTextView_backgroundColor)) {
            backgroundColor = typedArray.getColor(R.styleable.SpanTextView_backgroundColor, Color.TRANSPARENT);
        }
        if (typedArray.hasValue(R.styleable.SpanTextView_underline)) {
            underlineEnable = typedArray.getBoolean(R.styleable.SpanTextView_underline, false);
        }
        // Returns the TypedArray to the framework, so it must come after every read above.
        typedArray.recycle();

        TextPaint textPaint = getPaint();
        if (textPaint != null) {
            // Default link color for the paint, taken from the same c4 resource that
            // KeyedClickableSpan applies when it draws.
            textPaint.linkColor = context.getResources().getColor(R.color.c4);
        }
    }

    /**
     * Read only when spans are built, so a change shows after the next span pass and not on spans
     * already set.
     */
    public void setSpanForegroundColor(int foregroundColor) {
        this.foregroundColor = foregroundColor;
    }

    /**
     * Read in KeyedClickableSpan.updateDrawState, so it reaches spans that already exist on their
     * next redraw.
     */
    public void setUnderlineEnable(boolean enable) {
        this.underlineEnable = enable;
    }

    public void setAdapter(SpanAdapter adapter) {
        // A null adapter leaves the current one in place, and so does any call made while
        // programmaticChange is set.
        if (adapter == null || programmaticChange) {
            return;
        }
        this.mAdapter = adapter;

        // setText triggers onTextChanged, which stores this text in fullText because
        // programmaticChange is false here; the spans are added later, in onDraw.
        setText(adapter.getFullText());
        isStale = true;
    }

    @Override
    public CharSequence getText() {
        // Reports the adapter's full text, or an empty string with no adapter, instead of the text
        // the view holds, so callers do not get the spanned version.
        return getAdapterText();
    }

    public String getAdapterText() {
        return mAdapter != null ? mAdapter.getFullText() : "";
    }

    /**
     * Click target for one keyword, carrying the key and value handed to the adapter's putValue on
     * a tap.
     */
    public class KeyedClickableSpan extends ClickableSpan {

        public String key;
        public Object value;

        /**
         * Reads key and value from the list adapter at that position; with any other adapter both
         * stay null.
         */
        public KeyedClickableSpan(int position) {
            if (mAdapter instanceof ListSpanAdapter) {
                key = ((ListSpanAdapter) mAdapter).getTextAt(position);
                value = ((ListSpanAdapter) mAdapter).getValueAt(position);
            }
        }

        /**
         * Only the value is set here; key stays null, and onClick passes it on as it is.
         */
        public KeyedClickableSpan(Object value) {
            this.value = value;
        }

        @Override
        public void onClick(View view) {
            // With no adapter, a click does nothing.
            if (mAdapter != null) {
                mAdapter.putValue(key, value);
            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // The ClickableSpan default is not called, so the text color is left to the
            // ForegroundColorSpan on the same range; only the link color and underline are set
            // here.
            ds.linkColor = context.getResources().getColor(R.color.c4);
            ds.setUnderlineText(underlineEnable);
        }
    }


    /**
     * It can be used to bind the text keys and outer data.
     */
    public static abstract class SpanAdapter {

        /**
         * A count of 0 makes setSpanText give up and leave the plain text showing.
         */
        public abstract int getCount();

        public abstract String getFullText();

        /**
         * Receives the key and value of the keyword that was tapped.
         */
        public abstract void putValue(String key, Object value);
    }


    /**
     * Adapter for List-like data sources.
     * {@link #getTextAt(int)} and {@link #getValueAt(int)} should flat the raw data into lists.
     */
    public static abstract class ListSpanAdapter extends SpanAdapter {

        /**
         * Keyword for a position from 0 to getCount() - 1; setSpanText looks for it in the full
         * text.
         */
        public abstract String getTextAt(int position);

        public abstract Object getValueAt(int position);
    }

    /***
     * Adapter to text & value map.
     */
    public static abstract class MapSpanAdapter extends SpanAdapter {

        /**
         * Holds the entry key that setSpanText visited most recently, because it calls setKey
         * before each lookupValue.
         */
        public String key;

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        /**
         * Only the key set is read; each key is a keyword to mark, and its span value comes from
         * lookupValue.
         */
        public abstract Map<String, String> getEntries();

        public abstract String lookupValue(String key);
    }

    /**
     * 处理ClickableSpan的点击：判断点到的位置是否包含span，filter掉无span的区域
     */
    public static class ClickLinkMovementMethod extends LinkMovementMethod {
        /**
         * Created by the first getInstance call and then shared by every view that uses it.
         */
        public static ClickLinkMovementMethod instance;

        public static ClickLinkMovementMethod getInstance() {
            if (instance == null) {
                instance = new ClickLinkMovementMethod();
            }
            return instance;
        }

        @Override
        public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
            //剔除掉不包含span的点击（请参考LinkMovementMethod）
            if (event.getAction() == MotionEvent.ACTION_UP) {
                // Touch point in view coordinates, moved into the text layout's coordinates by
                // removing padding and adding scroll; for example, x 50 with 10 px of total left
                // padding and no scroll becomes 40.
                int x = (int) event.getX();
                int y = (int) event.getY();

                x -= widget.getTotalPaddingLeft();
                y -= widget.getTotalPaddingTop();

                x += widget.getScrollX();
                y += widget.getScrollY();

                Layout layout = widget.getLayout();
                // Finds the line under y, then the character offset nearest to x on that line.
                int line = layout.getLineForVertical(y);
                int off = layout.getOffsetForHorizontal(line, x);

                // A zero-length query at off returns the keyword spans that cover that character;
                // when keywords overlap, the first one returned handles the tap.
                KeyedClickableSpan[] link = buffer.getSpans(off, off, KeyedClickableSpan.class);

                if (link != null && link.length != 0) {
                    KeyedClickableSpan span = link[0];
                    span.onClick(widget);
                    // Clears the view's background after a tap on a keyword.
                    widget.setBackgroundColor(Color.TRANSPARENT);
                } else {
                    // A release outside every keyword drops any text selection.
                    Selection.removeSelection(buffer);
                }
            }

            // Every event is consumed, including down and move, and LinkMovementMethod's own
            // handling is never reached.
            return true;
        }
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // fullText is replaced only by text set from outside setSpanText, so it stays the plain
        // string the spans are laid over.
        if (!programmaticChange) {
            this.fullText = text.toString();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (isStale) {
            // Ellipsize is disabled before the text is replaced with the span text.
            super.setEllipsize(null);

            // When no spans can be built, the plain text is set again; programmaticChange is false
            // on this path, so onTextChanged stores the same string.
            if (!setSpanText()) {
                setText(fullText);
            }
            // Cleared only after the spanned setText inside setSpanText, so that call's
            // onTextChanged still saw the flag and kept fullText.
            programmaticChange = false;
            isStale = false;
        }
        super.onDraw(canvas);
    }

    /**
     * @return could the span text be set?
     */
    private boolean setSpanText() {
        // Returns false when there is no text, no adapter or an empty adapter, and onDraw then
        // falls back to the plain text.
        if (TextUtils.isEmpty(fullText) || mAdapter == null || mAdapter.getCount() == 0) {
            return false;
        }
        programmaticChange = true;

        SpannableString ss = new SpannableString(fullText);
        // An adapter that is neither a list nor a map adapter adds no spans, but the movement
        // method and text are still set and true is returned.
        if (mAdapter instanceof ListSpanAdapter) {
            ListSpanAdapter adapter = (ListSpanAdapter) mAdapter;
            for (int i = 0; i < adapter.getCount(); i++) {
                String keyword = adapter.getTextAt(i);
                setSpan(ss, keyword, new KeyedClickableSpan(i));
            }
        } else if (mAdapter instanceof MapSpanAdapter) {
            MapSpanAdapter adapter = (MapSpanAdapter) mAdapter;
            Iterator<String> keys = adapter.getEntries().keySet().iterator();
            while (keys != null && keys.hasNext()) {
                String key = keys.next();
                // setKey runs before lookupValue for each key, so the adapter's key field names
                // the entry being resolved.
                adapter.setKey(key);
                setSpan(ss, key, new KeyedClickableSpan(adapter.lookupValue(key)));
            }
        }

        // This movement method is what makes the ClickableSpans respond to taps.
        setMovementMethod(ClickLinkMovementMethod.getInstance());
        setText(ss);

        return true;
    }

    private void setSpan(SpannableString ss, String keyword, KeyedClickableSpan span) {
        // Offsets come from the AppUtils helpers; a range that is negative, empty or past the end
        // of the text is skipped, so setSpan is never handed bounds it would reject.
        int offset = AppUtils.getStartIndex(fullText, keyword);
        int end = AppUtils.getEndIndex(offset, keyword);
        if (offset < 0 || end <= offset || end > fullText.length()) {
            return;
        }
        ss.setSpan(
                new ForegroundColorSpan(foregroundColor), offset, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(
                new BackgroundColorSpan(backgroundColor), offset, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // All three spans share one range and are exclusive at both ends, so text inserted at a
        // keyword's edges does not join its spans.
        ss.setSpan(span, offset, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
