/*
 * Shows a horizontal strip with one tick per day across a timeline filter tab's date range, and
 * keeps one day highlighted and scrolled toward the middle. The selected day can change in three
 * ways: a tap on a tick (onClick), a scroll of the match list (updateTimeLineByMatchListScroll),
 * or a tab state update pushed through updateUI. notifyDataUIChange turns the chosen timestamp
 * into per-item selected flags. centerScrollToPosition then finds the first selected item, and
 * scrollToItemViewCenter moves it toward the middle. The shared fields selectTimestamp,
 * scrolledTimestamp and currCenterItemTimestamp carry state between these paths, and setVisibility
 * shows or hides the divider and gradient views together with the strip.
 */
package com.tencent.videolite.android.peltavio.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.basicapi.helper.RecyclerHelper;
import com.tencent.videolite.android.business.framework.ui.ImpressionRecyclerView;
import com.tencent.videolite.android.component.simperadapter.recycler.SimpleAdapter;
import com.tencent.videolite.android.datamodel.cctvjce.ONAFilterTabItem;
import com.tencent.videolite.android.datamodel.cctvjce.ONAGameCenterTabItem;
import com.tencent.videolite.android.peltavio.item.PeltaVioTimeLineItem;
import com.tencent.videolite.android.peltavio.model.PeltaVioTimeLineModel;

import java.util.ArrayList;
import java.util.List;

import util.date.DateUtils;
import app.feed.model.SectionedItemList;
import app.feed.model.SimpleItem;
import app.game.GameFilterNotifier;
import app.peltavio.gamecenter.DateLabelFormatter;
import app.peltavio.gamecenter.GameCenterTabState;
import app.ui.update.UiUpdateDispatcher;
import app.gesture.ScreenUtils;

/**
 * 比赛中心 时间线 过滤View
 */
public class PeltaVioTimeLineFilterView extends ImpressionRecyclerView implements UiUpdateDispatcher.UiUpdater {

    /**
     * Optional sibling views; setVisibility gives them the same visibility as this strip whenever
     * it is set.
     */
    public View filterLineView;
    public SimpleAdapter adapter;
    public View rightGradientView;
    /**
     * Sent with each tap notification to GameFilterNotifier so listeners can tell which screen the
     * change came from.
     */
    public int activitySeq;
    // 日历刻度
    public List<PeltaVioTimeLineModel> mTimeLineModels;
    // 选中的日历刻度
    public long selectTimestamp;
    // 滚动的日历刻度
    public long scrolledTimestamp;
    // 中间位置日历刻度
    public long currCenterItemTimestamp;
    /**
     * Stays false until the first centering scroll. That first scroll jumps with scrollBy, and
     * every later one animates.
     */
    public boolean isScroll4Init;
    // 当前的过滤Tab数据
    public ONAFilterTabItem currentTimelineFilterTab;
    public Context mContext;

    /**
     * All three constructors reset isScroll4Init, keep the context and call initViews, so adapter
     * is never null after construction.
     */
    public PeltaVioTimeLineFilterView(Context context) {
        super(context);
        isScroll4Init = false;
        this.mContext = context;
        initViews();
    }

    public PeltaVioTimeLineFilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        isScroll4Init = false;
        this.mContext = context;
        initViews();
    }

    public PeltaVioTimeLineFilterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        isScroll4Init = false;
        this.mContext = context;
        initViews();
    }

    /**
     * Builds the layout manager and adapter. setData and notifyDataUIChange use adapter without a
     * null check, so this must run first.
     */
    private void initViews() {
        setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        adapter = new SimpleAdapter(this, new SectionedItemList());
        setAdapter(adapter);
        adapter.setOnItemListener(new SimpleAdapter.OnItemListener() {
            @Override
            public void onClick(RecyclerView.ViewHolder viewHolder, int position, int layoutPosition) {
                // Taps are ignored until setData has built mTimeLineModels. The adapter position
                // is used as an index into that list, because setData adds the same models to the
                // adapter in the same order.
                if (null == mTimeLineModels) {
                    return;
                }
                if (position < 0 || position >= mTimeLineModels.size()) {
                    return;
                }
                PeltaVioTimeLineModel timeLineModel = mTimeLineModels.get(position);
                DateLabelFormatter dateLabelFormatter = timeLineModel.mOriginData;
                // Tapping the already selected day sends no notification and does not scroll.
                if (selectTimestamp == dateLabelFormatter.timestamp) {
                    return;
                }
                selectTimestamp = dateLabelFormatter.timestamp;
                scrolledTimestamp = dateLabelFormatter.timestamp;
                // A tap notifies listeners and recenters the strip. It does not change the
                // selected flags of the items here.
                GameFilterNotifier.getInstance().notifyTimeFilterChange2TimeLineClick(activitySeq, selectTimestamp);
                RecyclerHelper.scrollToCenter(PeltaVioTimeLineFilterView.this, position, 100);
            }
        });
    }

    public void setActivitySeq(int activitySeq) {
        this.activitySeq = activitySeq;
    }

    public void setFilterLineView(View filterLineView) {
        this.filterLineView = filterLineView;
    }

    public void setGradientView(View gradientView) {
        this.rightGradientView = gradientView;
    }

    public void hide() {
        setVisibility(GONE);
    }

    /**
     * Covers both hide() and updateUI, so the line and gradient views never stay visible while the
     * strip is hidden.
     */
    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (null != filterLineView) {
            filterLineView.setVisibility(visibility);
        }
        if (null != rightGradientView) {
            rightGradientView.setVisibility(visibility);
        }
    }

    /**
     * Called when the match list scrolls to a new day. The selected flags are updated at once, but
     * centering is posted 100 ms later, after notifyDataUIChange has requested a full refresh.
     */
    public void updateTimeLineByMatchListScroll(long timestamp) {
        if (adapter == null || adapter.getDataBuilder() == null || adapter.getDataBuilder().getItemList() == null) {
            return;
        }
        if (selectTimestamp == timestamp) {
            // 选中刻度未变化，不再更新
            return;
        }
        selectTimestamp = timestamp;
        scrolledTimestamp = timestamp;
        notifyDataUIChange(timestamp);
        HandlerUtils.postDelayed(new Runnable() {
            @Override
            public void run() {
                centerScrollToPosition();
            }
        }, 100);
    }

    /**
     * A null on either side counts as different. This makes the first updateUI, while
     * currentTimelineFilterTab is still null, always build the ticks.
     */
    private boolean isSameTimelineFilterTab(ONAFilterTabItem tabItem1, ONAFilterTabItem tabItem2) {
        if (!(tabItem1 != null && tabItem2 != null
                && TextUtils.equals(tabItem1.type, tabItem2.type)
                && TextUtils.equals(tabItem1.ui, tabItem2.ui)
                && tabItem1.startTime == tabItem2.startTime
                && tabItem1.endTime == tabItem2.endTime)) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Adds ticks 86,400,000 ms (24 h) apart, with both ends included. For example, start 0 and end
     * 172,800,000 give three ticks. An end before the start gives an empty strip. Any existing
     * content is replaced.
     */
    private void setData(long startTime, long endTime) {
        mTimeLineModels = new ArrayList<>();
        // 每天一个刻度
        for (long st = startTime; st <= endTime; st += 86400000L) {
            mTimeLineModels.add(new PeltaVioTimeLineModel(new DateLabelFormatter(st)));
        }
        adapter.getDataBuilder().clearContent();
        adapter.getDataBuilder().addModels(mTimeLineModels);
        adapter.notifyDataSetChanged();
    }

    /**
     * Uses the second-level tab when there is one, otherwise the first. It takes the first filter
     * with type "date" and ui "time_line". Ticks are rebuilt only when that filter's type, ui,
     * start or end changed. No centering scroll is started here.
     */
    @Override
    public GameCenterTabState updateUI(GameCenterTabState state) {
        if (state == null || state.firstTab == null) {
            return state;
        }
        ONAGameCenterTabItem tab = state.secondTab == null ? state.firstTab : state.secondTab;
        // Cleared first so that, when no timeline filter exists, selectTimestamp stays 0. A later
        // match-list update with a nonzero timestamp is then not skipped as unchanged.
        selectTimestamp = 0;
        ONAFilterTabItem timelineFilterTab = null;
        for (ONAFilterTabItem tabFilter : tab.tabFilter) {
            if (TextUtils.equals("date", tabFilter.type)
                    && TextUtils.equals("time_line", tabFilter.ui)) {
                timelineFilterTab = tabFilter;
                break;
            }
        }
        if (timelineFilterTab != null) {
            setVisibility(VISIBLE);
            if (!isSameTimelineFilterTab(currentTimelineFilterTab, timelineFilterTab)) {
                currentTimelineFilterTab = timelineFilterTab;
                setData(timelineFilterTab.startTime, timelineFilterTab.endTime);
            }
            // An updateTime of 0 falls back to the day last reached by a tap or a list scroll, so
            // the highlight survives a tab refresh.
            selectTimestamp = state.updateTime;
            if (selectTimestamp == 0) {
                selectTimestamp = scrolledTimestamp;
            }
            notifyDataUIChange(selectTimestamp);
        } else {
            setVisibility(GONE);
        }
        return state;
    }

    private void notifyDataUIChange(long timestamp) {
        List<SimpleItem> items = adapter.getDataBuilder().getItemList();
        if (items == null || items.isEmpty()) {
            return;
        }
        // Selection is matched by calendar day, not exact timestamp, so any time within a tick's
        // day selects it. Every item must be a PeltaVioTimeLineItem.
        for (int index = 0; index < items.size(); index++) {
            // Only items whose day match differs from their current flag are changed. The whole
            // list is still refreshed once at the end.
            PeltaVioTimeLineItem timeLineItem = (PeltaVioTimeLineItem) items.get(index);
            if (timeLineItem.isSelected()) {
                DateLabelFormatter dateLabel = ((PeltaVioTimeLineModel) timeLineItem.getModel()).mOriginData;
                if (!DateUtils.isSameDay(dateLabel.timestamp, timestamp)) {
                    timeLineItem.setSelected(false);
                }
            } else {
                DateLabelFormatter dateLabel = ((PeltaVioTimeLineModel) timeLineItem.getModel()).mOriginData;
                if (DateUtils.isSameDay(dateLabel.timestamp, timestamp)) {
                    timeLineItem.setSelected(true);
                }
            }

        }
        adapter.notifyDataSetChanged();
    }


    /**
     * Returns early when the first selected tick is already the recorded centered day, so repeated
     * calls do not scroll again. When nothing is selected, centerPosition ends at items.size() and
     * the recorded day is left unchanged.
     */
    private void centerScrollToPosition() {
        SimpleItem centerItem = null;
        int centerPosition = 0;
        if ((null == adapter) || (null == adapter.getDataBuilder())) {
            return;
        }
        List<SimpleItem> items = adapter.getDataBuilder().getItemList();
        if (null != items) {
            // 未找到选中项时位置停在列表末尾
            for (; centerPosition < items.size(); centerPosition++) {
                if (items.get(centerPosition).isSelected()) {
                    centerItem = items.get(centerPosition);
                    break;
                }
            }
        }
        if (null != centerItem) {
            DateLabelFormatter dateLabelFormatter = ((PeltaVioTimeLineModel) centerItem.getModel()).mOriginData;
            if (dateLabelFormatter.timestamp == currCenterItemTimestamp) {
                return;
            }
            currCenterItemTimestamp = dateLabelFormatter.timestamp;
        }
        LinearLayoutManager layoutManager = (LinearLayoutManager) getLayoutManager();
        if (null == layoutManager) {
            return;
        }

        final int finalPos = centerPosition;
        // The target is first brought on screen, because getChildAt only indexes attached
        // children. The child index is the adapter position minus the first visible position:
        // position 10 with first visible 7 gives child 3.
        RecyclerHelper.scrollToPositionIfLinear(this, centerPosition);

        int firstPosition = layoutManager.findFirstVisibleItemPosition();
        int lastPosition = layoutManager.findLastCompletelyVisibleItemPosition();
        int offset = centerPosition - firstPosition;
        View currentPosView = this.getChildAt(offset);
        if (null != currentPosView) {
            // isLastItem is true when the list end is fully shown. isCenterItem is true when the
            // target is the last fully visible item.
            scrollToItemViewCenter(currentPosView, lastPosition == adapter.getItemCount() - 1,
                    finalPos == lastPosition);
        } else {
            // If the child is not laid out yet, the lookup is retried once after 20 ms with fresh
            // visible positions. If it is still missing, nothing scrolls.
            HandlerUtils.postDelayed(new Runnable() {
                @Override
                public void run() {
                    int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                    int lastCompletelyVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition();
                    int offset = finalPos - firstVisibleItemPosition;
                    View itemView = PeltaVioTimeLineFilterView.this.getChildAt(offset);
                    if (null != itemView && null != adapter) {
                        scrollToItemViewCenter(itemView, lastCompletelyVisibleItemPosition == adapter.getItemCount() - 1,
                                finalPos == lastCompletelyVisibleItemPosition);
                    }
                }
            }, 20);
        }
    }

    /**
     * dx is the item's center minus half of (strip width − 12 dp). For example, a 1000 px strip at
     * 36 px per 12 dp, with an item at left 800 and width 100, gives 800 + 50 − 482 = 368.
     */
    private void scrollToItemViewCenter(View view, boolean isLastItem, boolean isCenterItem) {
        if (view != null) {
            int dx = view.getLeft()
                    // 离当前RV最左端的距离
                    + view.getWidth() / 2
                    // Item自身宽的一半距离
                    - ((getWidth() - ScreenUtils.dipToPx(12.0F)) / 2);
                    // 减去RV的一半
            if (isLastItem) {
                // When the list end is visible, the item's width is added.
                dx += view.getWidth();
            }
            if (isCenterItem) {
                // This replaces dx entirely with (strip width − 12 dp)/2 − item width/2, which
                // does not depend on where the item is: 482 − 50 = 432 in the example above.
                dx = ((getWidth() - ScreenUtils.dipToPx(12.0F)) / 2) - (view.getWidth() / 2);
            }
            // The first centering jumps instantly. Later ones animate over 300 ms with
            // deceleration.
            if (isScroll4Init == false) {
                isScroll4Init = true;
                scrollBy(dx, 0);
            } else {
                smoothScrollBy(dx, 0, new DecelerateInterpolator(), 300);
            }
        }
    }

}
