/*
 * Lays out one TextView tab per SubChannelItem in a LinearLayout inside a HorizontalScrollView.
 * refresh copies the items, rebuilds every tab with a click handler for its index, then calls
 * updateTabs. setSelectIndex only changes the index and calls updateTabs. updateTabs restyles all
 * tabs from the stored items and the index and scrolls the selected tab toward the centre. The tab
 * views and the channels list are rebuilt together, so child i matches item i.
 */
package com.tencent.videolite.android.ui.thematic;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.utils.ColorUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.datamodel.cctvjce.SubChannelItem;
import com.tencent.videolite.android.datamodel.cctvjce.TextInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Horizontal tab bar over the thematic channel pages: one tab per channel name, the selected one
 * in bold at full colour, the others dimmed.
 */
public class StickyThematicNavView extends HorizontalScrollView {

    public interface NavClickListener {
        void onNavClick(int position);
    }

    private final LinearLayout tabContainer;
    private final List<SubChannelItem> channels = new ArrayList<>();
    private NavClickListener navClickListener;
    /**
     * -1 means no tab is selected. The index survives refresh, so an index beyond the new tabs
     * leaves every tab unselected.
     */
    private int selectIndex = -1;

    public StickyThematicNavView(Context context) {
        this(context, null);
    }

    public StickyThematicNavView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StickyThematicNavView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setHorizontalScrollBarEnabled(false);
        // Stretches the tab row to the bar's width when the tabs are narrower than the bar.
        setFillViewport(true);
        tabContainer = new LinearLayout(context);
        tabContainer.setOrientation(LinearLayout.HORIZONTAL);
        tabContainer.setGravity(Gravity.CENTER_VERTICAL);
        addView(tabContainer, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setNavClickListener(NavClickListener navClickListener) {
        this.navClickListener = navClickListener;
    }

    public NavClickListener getNavClickListener() {
        return navClickListener;
    }

    /**
     * Rebuilds the tabs from the channel names and paints the bar with bgColor (white when it
     * does not parse). The current selection index is kept.
     */
    public void refresh(List<SubChannelItem> channelItems, String bgColor) {
        setBackgroundColor(ColorUtils.parseColor(bgColor, Color.WHITE));
        channels.clear();
        tabContainer.removeAllViews();
        if (channelItems != null) {
            // The items are copied into this view's own list, which updateTabs later reads by tab
            // index.
            channels.addAll(channelItems);
        }
        // 12dp of horizontal padding on each side of every tab.
        int padding = UIHelper.dpToPx(getContext(), 12.0f);
        for (int i = 0; i < channels.size(); i++) {
            TextInfo channelName = channels.get(i).channelName;
            TextView tab = new TextView(getContext());
            tab.setText(channelName == null ? null : channelName.text);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(padding, 0, padding, 0);
            // Each tab's click reports the index it had when it was built, then passes the view to
            // EventCollector.
            final int position = i;
            tab.setOnClickListener(v -> {
                if (navClickListener != null) {
                    navClickListener.onNavClick(position);
                }
                EventCollector.getInstance().onViewClicked(v);
            });
            tabContainer.addView(tab, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        updateTabs();
    }

    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
        updateTabs();
    }

    private void updateTabs() {
        for (int i = 0; i < tabContainer.getChildCount(); i++) {
            TextView tab = (TextView) tabContainer.getChildAt(i);
            TextInfo channelName = channels.get(i).channelName;
            String textColor = channelName == null ? null : channelName.textColor;
            boolean selected = i == selectIndex;
            tab.setSelected(selected);
            tab.setTypeface(selected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            // The selected tab gets 16dp bold text and the others 14dp regular text. parseColor
            // gets 1.0 for the selected tab and 0.6 for the others, with black as the fallback.
            tab.setTextSize(TypedValue.COMPLEX_UNIT_DIP, selected ? 16 : 14);
            tab.setTextColor(ColorUtils.parseColor(textColor, selected ? 1.0f : 0.6f, Color.BLACK));
        }
        // Any index outside the tabs, including -1, skips the scroll.
        if (selectIndex >= 0 && selectIndex < tabContainer.getChildCount()) {
            final View selectedTab = tabContainer.getChildAt(selectIndex);
            // Posted so that it runs after layout, when the tab's left edge and width are known.
            // Example: with the tab's left at 300, a tab width of 100 and a bar width of 400, the
            // scroll goes to 300 - 150 = 150, which puts the tab at 150 to 250, the middle of the
            // visible 400.
            post(() -> smoothScrollTo(selectedTab.getLeft() - (getWidth() - selectedTab.getWidth()) / 2, 0));
        }
    }
}
