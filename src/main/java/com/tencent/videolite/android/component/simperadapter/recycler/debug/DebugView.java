/*
 * Shows a debug label on a list item's view: the item's simple class name is either drawn over a
 * RecyclerView by an item decoration or put in a DebugTextView added to a plain ViewGroup.
 * showDebugInfo must run first, because it fills the static size and colour fields that both paths
 * read. updateDebugInfo later adds a suffix to the same label by finding the decoration at index 0
 * or the DebugTextView in the slot where it was inserted. Each method first asks
 * PatchRedirectCenter for a redirector under its id and, if one is returned, hands it the call, in
 * most methods instead of running its own body.
 */
package com.tencent.videolite.android.component.simperadapter.recycler.debug;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import app.feed.model.SimpleItem;

/**
 * 用于debug,在item界面显示指定的信息。
 */

public class DebugView {
    /**
     * Shared style for every label. showDebugInfo sets these and both label paths read them, so
     * they stay 0 until it has run. textSize is in sp for TextView.setTextSize, and textSizePx is
     * the pixel size for the decoration's TextPaint.
     */
    public static float textSize;
    public static float textSizePx;
    public static int textColor;
    public static int backgroundColor;

    /**
     * Called by the decoration on every draw, so it uses the current static value rather than one
     * captured at attach time.
     */
    public static int getBackgroundColor() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(10957, (short) 8);
        if (iPatchRedirector != null) {
            return ((Integer)iPatchRedirector.redirect((short)8)).intValue();
        }
        return backgroundColor;
    }

    public static int getTextColor() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(10957, (short) 9);
        if (iPatchRedirector != null) {
            return ((Integer)iPatchRedirector.redirect((short)9)).intValue();
        }
        return textColor;
    }

    /**
     * The paint is built once here with textSizePx, so that field must already be set. The
     * decoration then draws debugInfo followed by its own mDebugInfo at the list's top-left on
     * every draw.
     */
    public static void attachDebugDecoration(RecyclerView recyclerView, final String debugInfo) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(10957, (short) 3);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short)3, recyclerView, debugInfo);
            return;
        }
        final TextPaint paint = new TextPaint();
        paint.setTextSize(textSizePx);
        RecyclerView.ItemDecoration itemDecoration = new DebugDecoration() {
            {
                // debugInfo stays in the captured final parameter and is never copied into
                // mDebugInfo, which is why updateRecyclerDebugInfo can change only the suffix.
                IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(10954, (short) 1);
                if (iPatchRedirector != null) {
                    iPatchRedirector.redirect((short)1, this,debugInfo, paint);
                }
            }
            @Override
            public void onDrawOver(Canvas canvas, RecyclerView recyclerView, RecyclerView.State state) {
                IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(10954, (short) 2);
                if (iPatchRedirector != null) {
                    iPatchRedirector.redirect((short)2, this, canvas, recyclerView, state);
                    return;
                }
                // The text wraps at the list width. For example, label "FooItem" with suffix " #3"
                // is drawn as "FooItem #3".
                StaticLayout layout = new StaticLayout(debugInfo+getDebugInfo(), paint, recyclerView.getWidth(), Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false);
                int w = recyclerView.getWidth();
                // a single line only needs a background as wide as its text
                if (layout.getLineCount()<=1) {
                    w = (int) layout.getLineWidth(0);
                }
                Paint.FontMetrics fontMetrics = paint.getFontMetrics();
                paint.setColor(getBackgroundColor());
                // The background starts at the top edge and is one line tall (descent minus
                // ascent). It is as wide as the list when the text wraps, else as wide as the
                // first line. The colour is switched afterwards because StaticLayout draws with
                // this same paint.
                canvas.drawRect(new Rect(0,0,w,(int)(fontMetrics.descent-fontMetrics.ascent)),paint);
                paint.setColor(getTextColor());

                layout.draw(canvas);
            }
        };

        recyclerView.addItemDecoration(itemDecoration);
    }

    /**
     * The base text is also stored as the tag, so appendDebugText can rebuild tag plus suffix
     * instead of growing the text on each update.
     */
    public static void addDebugTextView(ViewGroup group, String debugInfo) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(10957, (short) 4);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short)4, group, debugInfo);
            return;
        }
        TextView textView = new DebugTextView(group.getContext());
        textView.setTextSize(textSize);
        textView.setTextColor(textColor);
        textView.setBackgroundColor(backgroundColor);
        textView.setText(debugInfo);
        textView.setTag(debugInfo);
        // -2 is WRAP_CONTENT. In a LinearLayout the label goes in at index 0, and a horizontal one
        // (orientation 0) makes it fill the height (-1) at 7 ems wide. Other groups get it as
        // their last child.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(-2, -2);
        if (group instanceof LinearLayout) {
            if (((LinearLayout)group).getOrientation() == 0) {
                layoutParams.height = -1;
                textView.setEms(7);
            }
            group.addView(textView, 0, layoutParams);
        } else {
            group.addView(textView, layoutParams);
        }
    }

    /**
     * Only ViewGroups get a label; any other view is ignored. The style is set before dispatch
     * because both paths read it. For example, at density 3.0, 14 dp becomes 42 px for the paint.
     */
    public static void showDebugInfo(SimpleItem item, View debugView) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(10957, (short) 2);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short)2, item, debugView);
            return;
        }
        if (!(debugView instanceof ViewGroup))
            return;
        String name = item.getClass().getSimpleName();
        textSize = 14;
        textSizePx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14.0f, debugView.getContext().getResources().getDisplayMetrics());
        textColor = 0xFF000000;
        backgroundColor = 0xFF888888;
        if (debugView instanceof RecyclerView) {
            attachDebugDecoration((RecyclerView)debugView, name);
        } else {
            addDebugTextView((ViewGroup)debugView, name);
        }
    }

    /**
     * Uses the same RecyclerView-or-ViewGroup split as showDebugInfo, so it only finds a label
     * that showDebugInfo made on this view.
     */
    public static void updateDebugInfo(View debugView, String debugInfo) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(10957, (short) 5);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short)5, debugView, debugInfo);
            return;
        }
        if (!(debugView instanceof ViewGroup))
            return;
        if (debugView instanceof RecyclerView) {
            updateRecyclerDebugInfo((RecyclerView)debugView, debugInfo);
        } else {
            appendDebugText((ViewGroup)debugView, debugInfo);
        }
    }

    public static void updateRecyclerDebugInfo(RecyclerView recyclerView, String debugInfo) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(10957, (short) 6);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short)6, recyclerView, debugInfo);
            return;
        }
        // Only the first decoration is checked; if it is not a DebugDecoration the call does
        // nothing. Invalidating makes onDrawOver run again with the new suffix.
        RecyclerView.ItemDecoration decor = recyclerView.getItemDecorationAt(0);
        if (decor instanceof DebugDecoration) {
            ((DebugDecoration)decor).setDebugInfo(debugInfo);
            recyclerView.invalidateItemDecorations();
        }
    }

    public static void appendDebugText(ViewGroup viewGroup, String debugInfo) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(10957, (short) 7);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short)7, viewGroup, debugInfo);
            return;
        }
        // Looks where addDebugTextView put the label: the first child in a LinearLayout, the last
        // child otherwise. Any other child there leaves the text unchanged.
        TextView textView = null;
        if (viewGroup instanceof LinearLayout) {
            if (viewGroup.getChildCount() > 0) {
                View child = viewGroup.getChildAt(0);
                if (child instanceof DebugTextView) {
                    textView = (DebugTextView) child;
                }
            }
        } else {
            if (viewGroup.getChildCount() > 0) {
                View child = viewGroup.getChildAt(viewGroup.getChildCount() - 1);
                if (child instanceof DebugTextView) {
                    textView = (DebugTextView) child;
                }
            }
        }
        if (textView != null) {
            // Because the tag holds the base text, a new suffix replaces the old one. Tag
            // "FooItem" with " pos=2" gives "FooItem pos=2", and a later " pos=5" gives "FooItem
            // pos=5".
            textView.setText(textView.getTag() + debugInfo);
        }
    }

    public DebugView() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(10957, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short)1, this);
        }
    }

    /**
     * Its type marks the label, so appendDebugText can tell it apart from the group's other
     * children with instanceof.
     */
    public static class DebugTextView extends TextView {
        public DebugTextView(Context context) {
            super(context);
            IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(10956, (short) 1);
            if (iPatchRedirector != null)
                iPatchRedirector.redirect((short)1, this, context);
        }

        public DebugTextView(Context context, @Nullable AttributeSet attrs) {
            super(context, attrs);
            IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(10956, (short) 2);
            if (iPatchRedirector != null)
                iPatchRedirector.redirect((short)2, this, context, attrs);
        }

        public DebugTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
            IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(10956, (short) 3);
            if (iPatchRedirector != null)
                iPatchRedirector.redirect((short)3, this, context, attrs, Integer.valueOf(defStyleAttr));
        }
    }

    public static class DebugDecoration extends RecyclerView.ItemDecoration {
        public String mDebugInfo;

        public String getDebugInfo() {
            IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(10955, (short) 3);
            if (iPatchRedirector != null)
                return (String)iPatchRedirector.redirect((short)3, this);
            return this.mDebugInfo;
        }

        public void setDebugInfo(String debugInfo) {
            IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(10955, (short) 2);
            if (iPatchRedirector != null) {
                iPatchRedirector.redirect((short)2, this, debugInfo);
                return;
            }
            this.mDebugInfo = debugInfo;
        }

        public DebugDecoration() {
            IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(10955, (short) 1);
            if (iPatchRedirector != null) {
                iPatchRedirector.redirect((short)1, this);
                return;
            }
            // Starts empty so the draw-time concatenation shows the bare label rather than
            // appending "null".
            this.mDebugInfo = "";
        }
    }
}
