/*
 * A text view that handles taps on clickable spans through its own touch listener instead of a
 * movement method. onTouch finds the span under the finger, posts LongClickCallback on down, and
 * on up, if no long press has fired, routes the tap. URL spans go to an OnLinkClickListener, which
 * may consume them; other spans run their own onClick. stripUnderLine rewrites each URLSpan in the
 * text into a URLSpanNoUnderline with optional colours, so taps can report the visible link text
 * as hyperText. linkClickEnable turns off URL taps but does not affect non-URL spans.
 */
package com.tencent.videolite.android.basicapi.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.text.Layout;
import android.text.Spannable;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.basicapi.ui.URLSpanNoUnderline;

public class LinkTextView extends AppCompatTextView implements View.OnTouchListener {

    /**
     * Created on the first touch for the view that was touched and reused after that, so every
     * touch posts and cancels the same runnable.
     */
    public LongClickCallback longClickCallback;
    /**
     * Set by LongClickCallback only when performLongClick reports that a listener handled it; on
     * up, onTouch reads it to suppress the tap.
     */
    public boolean hasPerformedLongPress;

    public OnLinkClickListener onLinkClickListener;
    /**
     * True by default from the constructor. When false, URL taps are still consumed but nothing is
     * called, and non-URL spans still get their click.
     */
    public boolean linkClickEnable;

    /**
     * Posted with the system long-press timeout on a down over a link. If it runs before the up,
     * it performs the view's long click and records whether that was handled; any exception is
     * dropped.
     */
    public class LongClickCallback implements Runnable {
        public View view;

        public LongClickCallback(View view) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11645, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this, LinkTextView.this, view);
                return;
            }
            this.view = view;
        }

        @Override
        public void run() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11645, (short) 2);
            if (redirector != null) {
                redirector.redirect((short) 2, this);
                return;
            }
            try {

                hasPerformedLongPress = false;
                if (view.performLongClick()) {
                    hasPerformedLongPress = true;
                }

            } catch (Exception e) {

            }
        }
    }


    /**
     * Returning true consumes the tap; returning false lets the span's own onClick run. hyperText
     * is the covered text for URLSpanNoUnderline and stays "" for a plain URLSpan.
     */
    public interface OnLinkClickListener {
        boolean onLinkClick(String hyperText, String url);
    }

    public LinkTextView(Context context) {
        this(context, null);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11647, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, context);
        }
    }

    public LinkTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11647, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, context, attrs);
        }
    }

    /**
     * Both shorter constructors delegate here. setOnTouchListener(this) sends every touch on this
     * view into onTouch before the view's own touch handling.
     */
    public LinkTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11647, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, new Object[]{this, context, attrs, Integer.valueOf(defStyleAttr)});
            return;
        }
        onLinkClickListener = null;
        linkClickEnable = true;
        setOnTouchListener(this);
    }

    /**
     * An exception from the span's onClick is printed and dropped, so it does not propagate out of
     * onTouch.
     */
    private void handleNotURLSpanClick(ClickableSpan clickableSpan, TextView widget) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11647, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, clickableSpan, widget);
            return;
        }
        try {
            clickableSpan.onClick(widget);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true only for down and up events that land on a clickable span, which keeps the text
     * view's own handling out of link taps; all other touches return false and reach the view's
     * normal handling.
     */
    @Override
    public boolean onTouch(View widget, MotionEvent event) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11647, (short) 4);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 4, this, widget, event);
        }
        if (longClickCallback == null) {
            longClickCallback = new LongClickCallback(widget);
        }
        if (widget instanceof TextView) {
            final TextView tv = (TextView) widget;

            // Any movement method is removed so span clicks are dispatched only from this
            // listener, not a second time by the method.
            tv.setMovementMethod(null);
            final CharSequence val = tv.getText();
            // A Spannable copy of the text gives getSpans a uniform type whatever kind of
            // CharSequence the view holds.
            final Spannable spanStr =
                    Spannable.Factory.getInstance().newSpannable(val);
            int action = event.getAction();
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
                int x = (int) event.getX();
                int y = (int) event.getY();
                // Converts the touch point into layout coordinates. For example, a touch at x 120
                // with 16 px of total left padding and no scroll gives x 104, which
                // getOffsetForHorizontal maps to the character under it.
                x -= tv.getTotalPaddingLeft();
                y -= tv.getTotalPaddingTop();
                x += tv.getScrollX();
                y += tv.getScrollY();
                Layout layout = tv.getLayout();
                int line = layout.getLineForVertical(y);
                int off = layout.getOffsetForHorizontal(line, x);

                // Only spans that cover that exact character offset are found; when several
                // overlap, the first one returned is used.
                ClickableSpan[] link = spanStr.getSpans(off, off,
                        ClickableSpan.class);
                if (link.length != 0) {
                    if (action == MotionEvent.ACTION_DOWN){
                        hasPerformedLongPress = false;
                        // The long-press timer starts only for a down on a link; a long press
                        // elsewhere is left to the view's normal handling.
                        HandlerUtils.postDelayed(longClickCallback, ViewConfiguration.getLongPressTimeout());
                    }else if (action == MotionEvent.ACTION_UP) {
                        if (!hasPerformedLongPress) {
                            HandlerUtils.removeCallbacks(longClickCallback);
                            // url stays null for non-URL spans, so after their own onClick they
                            // skip the URL branch below.
                            String url = null;
                            String hyperText = "";
                            if (link[0] instanceof URLSpanNoUnderline) {
                                url = ((URLSpanNoUnderline) link[0]).getURL();
                                hyperText = ((URLSpanNoUnderline) link[0]).getHyperText();
                            } else if (link[0] instanceof URLSpan) {
                                url = ((URLSpan) link[0]).getURL();
                            } else {
                                handleNotURLSpanClick(link[0], tv);
                            }
                            // An empty URL or disabled links call nothing, but the event is still
                            // consumed by the return true below.
                            if (TextUtils.isEmpty(url) || !linkClickEnable) {
                            } else {
                                // The listener gets the first choice. For example, if it returns
                                // false for a plain URLSpan, the code falls back to the span's own
                                // onClick; the pending long press is cancelled on either path.
                                if (onLinkClickListener == null || !onLinkClickListener.onLinkClick(hyperText, url)) {
                                    try {
                                        link[0].onClick(tv);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    } finally {
                                        HandlerUtils.removeCallbacks(longClickCallback);
                                    }

                                }else {
                                    HandlerUtils.removeCallbacks(longClickCallback);
                                }
                            }

                        } else {
                            HandlerUtils.removeCallbacks(longClickCallback);
                        }
                    }
                    return true;
                }
            } else if (action == MotionEvent.ACTION_CANCEL) {
                // A cancelled gesture removes the pending long press so it cannot fire afterwards.
                HandlerUtils.removeCallbacks(longClickCallback);
            }
        }
        return false;
    }

    public void setLinkClickEnable(boolean enable) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11647, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this, enable);
            return;
        }
        this.linkClickEnable = enable;
    }

    public void setOnLinkClickListener(OnLinkClickListener onLinkClickListener) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11647, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this, onLinkClickListener);
            return;
        }
        this.onLinkClickListener = onLinkClickListener;
    }

    /**
     * Same as the three-argument form with bold link text.
     */
    public void stripUnderLine(String rawFirstColor, String rawOtherColor) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11647, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this, rawFirstColor, rawOtherColor);
            return;
        }
        stripUnderLine(rawFirstColor, rawOtherColor, true);
    }

    /**
     * Rebuilds the text so that each URLSpan is replaced by a URLSpanNoUnderline over the same
     * range, with the covered text kept as hyperText. The first span in getSpans order gets
     * rawFirstColor and every later one gets rawOtherColor; null or empty colour strings skip
     * colouring. A colour string that Color.parseColor cannot read throws out of this method.
     */
    public void stripUnderLine(String rawFirstColor, String rawOtherColor, boolean needBold) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11647, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, new Object[]{this, rawFirstColor, rawOtherColor, Boolean.valueOf(needBold)});
            return;
        }
        Spannable s = Spannable.Factory.getInstance().newSpannable(getText());
        URLSpan[] urlSpans = s.getSpans(0, s.length(), URLSpan.class);
        for (int i = 0; i < urlSpans.length; i++) {
            URLSpan span = urlSpans[i];
            int start = s.getSpanStart(span);
            int end = s.getSpanEnd(span);
            // The old span is removed before the replacement is set, so the range holds one link
            // span and a tap resolves to the new one. URLSpanNoUnderline is itself a URLSpan, so
            // calling this again replaces those spans in turn.
            s.removeSpan(span);
            String hyperText = s.subSequence(start, end).toString();
            span = null;
            try {
                span = new URLSpanNoUnderline(hyperText, urlSpans[i].getURL(), needBold);
                s.setSpan(span, start, end, 0);
            } catch (Exception e) {
                e.printStackTrace();
            }
            ForegroundColorSpan foregroundColorSpan = null;
            // For example, with three links, the span that getSpans lists first takes
            // rawFirstColor and the other two take rawOtherColor.
            if (i == 0) {
                if (rawFirstColor != null && !rawFirstColor.isEmpty()) {
                    foregroundColorSpan = new ForegroundColorSpan(Color.parseColor(rawFirstColor));
                }
            } else if (rawOtherColor != null && !rawOtherColor.isEmpty()) {
                foregroundColorSpan = new ForegroundColorSpan(Color.parseColor(rawOtherColor));
            }
            if (foregroundColorSpan != null) {
                try {
                    s.setSpan(foregroundColorSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // The auto-link mask is cleared first; if it stayed set, setText would run link detection
        // again over the rewritten text.
        setAutoLinkMask(0);
        setText(s);
    }
}
