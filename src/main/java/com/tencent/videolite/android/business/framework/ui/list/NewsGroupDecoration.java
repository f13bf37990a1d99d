/*
 * Draws date group headers for a RecyclerView of news items. getItemOffsets reserves a band of
 * groupHeaderHeight above each item that starts a group, and onDraw paints the header into that
 * band. onDrawOver paints a sticky header at the top padding for the group of the first visible
 * item, shrinking it as the next group's first item reaches it. Group starts and header text both
 * come from the item model, read through the SimpleAdapter's data builder; items of the top group
 * get neither a band nor a sticky header. Every method first asks PatchRedirectCenter for a
 * redirector and, if one is returned, forwards the call to it and skips its own body.
 */
package com.tencent.videolite.android.business.framework.ui.list;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.qqlive.utils.AppUtils;
import com.tencent.videolite.android.business.framework.model.NewsModel;
import com.tencent.videolite.android.business.framework.model.item.NewsItem;
import com.tencent.videolite.android.business.framework.model.item.NewsItemIsTop;
import com.tencent.videolite.android.component.simperadapter.recycler.SimpleAdapter;

import app.feed.model.SimpleItem;

public class NewsGroupDecoration extends RecyclerView.ItemDecoration {

    /**
     * Pixel height of the header band (40dp converted); the item offset, the in-list header and
     * the sticky header all use it, so they line up.
     */
    public int groupHeaderHeight;
    public Paint headPaint;
    public Paint textPaint;
    /**
     * Reused on every draw to receive the measured bounds of the header text, which are used to
     * centre it vertically.
     */
    public Rect textRect;

    public NewsGroupDecoration(int headerColor, int headerTextColor) {
        // With a registered redirector the arguments are forwarded and none of the setup below
        // runs, so the paints and height stay unset.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4183, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, new Object[]{this, Integer.valueOf(headerColor), Integer.valueOf(headerTextColor)});
            return;
        }
        groupHeaderHeight = AppUIUtils.dip2px(40);
        headPaint = new Paint();
        headPaint.setColor(headerColor);
        textPaint = new Paint();
        textPaint.setTextSize(AppUtils.dip2px(14));
        textPaint.setColor(headerTextColor);
        textPaint.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        textRect = new Rect();
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4183, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, c, parent, state);
            return;
        }
        super.onDraw(c, parent, state);
        // getAdapter can return null, so the loop checks the adapter before each lookup.
        SimpleAdapter adapter = (SimpleAdapter) parent.getAdapter();
        int childCount = parent.getChildCount();
        int paddingLeft = parent.getPaddingLeft();
        int paddingRight = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            // The layout position is the index used to read this child's item from the adapter
            // data.
            int position = parent.getChildLayoutPosition(child);
            if (adapter != null && isFirst(adapter, position)) {
                // This value is the gap between the header's top and the top padding; the header
                // is drawn only when the whole band fits below the padding, e.g. paddingTop 0,
                // band 120px, child top 100 gives -20 and nothing is drawn.
                int bottom = child.getTop() - groupHeaderHeight - parent.getPaddingTop();
                if (bottom >= 0) {
                    int top = child.getTop() - groupHeaderHeight;
                    c.drawRect(paddingLeft, top, paddingRight, child.getTop(), headPaint);
                    String headerText = getHeaderText(adapter, position);
                    textPaint.getTextBounds(headerText, 0, headerText.length(), textRect);
                    // Text starts 16dp in from the left padding; the baseline sits at the band
                    // middle plus half the text height, e.g. top 200, band 120, text height 40
                    // gives baseline 280.
                    c.drawText(headerText, paddingLeft + AppUtils.dip2px(16), top + groupHeaderHeight / 2F + textRect.height() / 2F, textPaint);
                }
            }
        }
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4183, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this, c, parent, state);
            return;
        }
        super.onDrawOver(c, parent, state);
        SimpleAdapter adapter = (SimpleAdapter) parent.getAdapter();
        // The first visible adapter position selects the group whose header is pinned.
        int firstVisibleItemPosition = ((LinearLayoutManager) parent.getLayoutManager()).findFirstVisibleItemPosition();
        // The holder is null when that position is not laid out (for example NO_POSITION in an
        // empty list), and then nothing is drawn.
        RecyclerView.ViewHolder viewHolder = parent.findViewHolderForAdapterPosition(firstVisibleItemPosition);
        if (viewHolder != null && adapter != null) {
            View child = viewHolder.itemView;
            int paddingLeft = parent.getPaddingLeft();
            int paddingRight = parent.getWidth() - parent.getPaddingRight();
            int paddingTop = parent.getPaddingTop();
            // Items whose data is a NewsItemIsTop never get a pinned header.
            if (isTopGroup(adapter, firstVisibleItemPosition)) {
                return;
            }
            if (isFirst(adapter, firstVisibleItemPosition + 1)) {
                // The next group's header pushes the sticky header up
                int top = paddingTop + Math.min(groupHeaderHeight, child.getBottom() - parent.getPaddingTop());
                c.drawRect(paddingLeft, paddingTop, paddingRight, top, headPaint);
                String headerText = getHeaderText(adapter, firstVisibleItemPosition);
                textPaint.getTextBounds(headerText, 0, headerText.length(), textRect);
                c.drawText(headerText, paddingLeft + AppUtils.dip2px(16), top - groupHeaderHeight / 2F + textRect.height() / 2F, textPaint);
            } else {
                // No group change below the first item, so a full-height band is pinned at the top
                // padding.
                c.drawRect(paddingLeft, paddingTop, paddingRight, paddingTop + groupHeaderHeight, headPaint);
                String headerText = getHeaderText(adapter, firstVisibleItemPosition);
                textPaint.getTextBounds(headerText, 0, headerText.length(), textRect);
                c.drawText(headerText, paddingLeft + AppUtils.dip2px(16), paddingTop + groupHeaderHeight / 2F + textRect.height() / 2F, textPaint);
            }
        }


    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
        @NonNull RecyclerView.State state) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4183, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this, outRect, view, parent, state);
            return;
        }
        super.getItemOffsets(outRect, view, parent, state);
        int position = parent.getChildLayoutPosition(view);
        SimpleAdapter adapter = (SimpleAdapter) parent.getAdapter();
        // Only group-first items get a top inset, which leaves room for the header onDraw paints;
        // every other item gets zero insets.
        if (isFirst(adapter, position)) {
            outRect.set(0, groupHeaderHeight, 0, 0);
        } else {
            outRect.set(0, 0, 0, 0);
        }
    }

    /**
     * Follows model, mOriginData, dateBar and date in turn and returns the date text; a
     * non-NewsItem or any null link yields an empty string, so the band is drawn without text.
     */
    private String getHeaderText(SimpleAdapter adapter, int position) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4183, (short) 3);
        if (redirector != null) {
            return (String) redirector.redirect((short) 3, this, adapter, position);
        }
        SimpleItem simpleItem = adapter.getDataBuilder().getItem(position);
        if (simpleItem instanceof NewsItem) {
            NewsItem newsItem = (NewsItem) simpleItem;
            if (newsItem.getModel() != null && newsItem.getModel().mOriginData != null) {
                if (newsItem.getModel().dateBar != null) {
                    if (newsItem.getModel().dateBar.date != null) {
                        return newsItem.getModel().dateBar.date.text;
                    }
                }
            }
        }
        return "";
    }

    /**
     * True only when the item at this position is a NewsItemIsTop instance, which is a different
     * test from the model's isTopGroup flag used by isFirst.
     */
    private boolean isTopGroup(SimpleAdapter adapter, int groupPosition) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4183, (short) 4);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 4, this, adapter, groupPosition);
        }
        SimpleItem simpleItem = ((SimpleAdapter) adapter).getDataBuilder().getItem(groupPosition);
        if (simpleItem instanceof NewsItemIsTop) {
            return true;
        }
        return false;
    }

    /**
     * A position starts a group only when its item is a NewsItem whose model is marked as first
     * news and is not part of the top group.
     */
    private boolean isFirst(SimpleAdapter adapter, int groupPosition) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4183, (short) 5);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 5, this, adapter, groupPosition);
        }
        SimpleItem simpleItem = adapter.getDataBuilder().getItem(groupPosition);
        if (simpleItem instanceof NewsItem) {
            NewsItem newsItem = (NewsItem) simpleItem;
            if (!newsItem.getModel().isTopGroup && newsItem.getModel().isFirstNews) {
                return true;
            }
        }
        return false;
    }


}
