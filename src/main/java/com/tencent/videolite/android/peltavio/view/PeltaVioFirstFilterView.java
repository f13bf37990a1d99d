/*
 * Shows the first-level game center tabs as a horizontal strip of RecyclerView items, filled by
 * setData and updated through updateUI. A tab click is debounced and then passed to
 * GameFilterNotifier with the view's activity sequence. The state that comes back through updateUI
 * marks the matching tab as selected, records its position and id, and then centers it after short
 * delays on a main-thread handler. updateAllTabProjectFilter copies the state's filter tags into
 * tab models and recounts the static tallies of arrow tabs and tabs with active filters, which all
 * instances share.
 */
package com.tencent.videolite.android.peltavio.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.videolite.android.basicapi.helper.RecyclerHelper;
import com.tencent.videolite.android.business.framework.ui.ImpressionRecyclerView;
import com.tencent.videolite.android.component.simperadapter.recycler.SimpleAdapter;
import com.tencent.videolite.android.datamodel.cctvjce.ONAFilterTabItem;
import com.tencent.videolite.android.datamodel.cctvjce.ONAGameCenterTabItem;
import com.tencent.videolite.android.peltavio.item.PeltaVioFirstTabItem;
import com.tencent.videolite.android.peltavio.model.PeltaVioFirstTabModel;
import com.tencent.videolite.android.ui.SingleMatchActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.feed.model.SectionedItemList;
import app.feed.model.SimpleItem;
import app.game.GameFilterNotifier;
import app.peltavio.gamecenter.GameCenterTabState;
import app.ui.update.UiUpdateDispatcher;

public class PeltaVioFirstFilterView extends ImpressionRecyclerView implements UiUpdateDispatcher.UiUpdater {
    /**
     * Holds every tab's name text joined together. It is written only by setData and only when
     * there are four or fewer tabs, so with more tabs it keeps its previous value.
     */
    public static String ALL_TAB_STRING;
    public static int ALL_TAB_ARROW_COUNT = 0;//全部Tab中arrow的个数
    public static int ALL_TAB_WITH_CONDITION_COUNT = 0;//有筛选条件的Tab的个数
    /**
     * True only when the context's class is exactly SingleMatchActivity, so a subclass does not
     * count. Because it is static, the most recently constructed instance decides its value.
     */
    public static boolean INIT_BY_SINGLE_MATCH;
    /**
     * Static, so the 500 ms click debounce applies across every instance of this view.
     */
    public static long lastClickTimestamp;
    public SimpleAdapter firstTabAdapter;
    /**
     * Adapter position of the tab currently shown. A click sets it, and so does a state update
     * whose tab id matches an item.
     */
    public int currShowingFirstTabPos = GameCenterTabState.unsetIndex;
    /**
     * Stays false until the first centering, which jumps without animation; every later centering
     * is animated.
     */
    public boolean isScroll4Init = false;

    /**
     * Runs every delayed scroll on the main thread. centerScrollToPosition clears all of its
     * pending callbacks, so only the newest centering request survives.
     */
    public Handler handler = new Handler(Looper.getMainLooper());
    public int activitySeq;
    /**
     * 居中显示选中tab，避免类型展现不全
     */
    private void centerScrollToPosition(int targetPosition) {
        // Drops any centering still waiting from an earlier call, so an older target cannot scroll
        // after a newer one.
        handler.removeCallbacksAndMessages(null);
        // Halts any fling or smooth scroll so the child offsets read later do not shift while
        // being measured.
        stopScroll();
        LinearLayoutManager layoutManager;
        layoutManager = (LinearLayoutManager) getLayoutManager();
        if (layoutManager == null) {
            return;
        }
        // 先滚动到指定位置，确保目标View被加入到 RecyclerView 中
        RecyclerHelper.scrollToPositionIfLinear(this, targetPosition);
        // 通过 View 的左边缘和 RecyclerView 的宽度来算需要滚动的距离
        handler.postDelayed(
                new Runnable() {
                    @Override
                    public void run() {
                        // getChildAt takes an index among attached children, so the adapter
                        // position is shifted by the first visible position. For example, target 5
                        // with first visible 3 reads child 2.
                        int firstVisiblePos = layoutManager.findFirstVisibleItemPosition();
                        View targetChild = getChildAt(targetPosition - firstVisiblePos);
                        if (targetChild != null) {
                            scrollToItemViewCenter(targetChild);
                        } else {
                            // The child may not be laid out yet after the first 60 ms. In that
                            // case there is one more attempt 60 ms later, and if it is still
                            // missing no centering happens.
                            handler.postDelayed(
                                    new Runnable() {
                                        @Override
                                        public void run() {
                                            int firstVisiblePos = layoutManager.findFirstVisibleItemPosition();
                                            View targetChild = getChildAt(targetPosition - firstVisiblePos);
                                            if (targetChild != null) {
                                                scrollToItemViewCenter(targetChild);
                                            }
                                        }
                                    }, 60);
                        }
                    }
                }, 60);
    }

    /**
     * Wraps each tab in a model that carries the shared content width and the tab count. A null
     * input list yields an empty list.
     */
    private List<PeltaVioFirstTabModel> generateFirstTabModelList(List<ONAGameCenterTabItem> onaGameCenterTabItemList, int contentWidth, int tabSize) {
        List<PeltaVioFirstTabModel> retList = new ArrayList<>();
        if (onaGameCenterTabItemList != null) {
            for (ONAGameCenterTabItem item : onaGameCenterTabItemList) {
                retList.add(new PeltaVioFirstTabModel(item, contentWidth, tabSize));
            }
        }
        return retList;
    }

    /**
     * True when any of the tab's filters has type "project" or "team". A null item or a null
     * filter list gives false.
     */
    private boolean haveDialogTabFilter(ONAGameCenterTabItem item) {
        if (item != null && item.tabFilter != null) {
            for (ONAFilterTabItem filterTabItem : item.tabFilter) {
                if (TextUtils.equals("project", filterTabItem.type) || TextUtils.equals("team", filterTabItem.type)) {
                    //赛事或球队类型的筛选
                    return true;
                }
            }
        }
        return false;
    }

    public PeltaVioFirstFilterView(Context context) {
        super(context);
        initViews(context);
    }

    public PeltaVioFirstFilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public PeltaVioFirstFilterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * The layout manager, adapter and click listener must be set here, before setData or any state
     * update uses firstTabAdapter.
     */
    private void initViews(Context context) {
        if (SingleMatchActivity.class == context.getClass()) {
            INIT_BY_SINGLE_MATCH = true;
        } else {
            INIT_BY_SINGLE_MATCH = false;
        }
        setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));

        firstTabAdapter = new SimpleAdapter(this, new SectionedItemList());
        setAdapter(firstTabAdapter);
        // With no item animator, the full refreshes done on every selection change redraw without
        // change animations.
        setItemAnimator(null);
        setItemClickListener();
    }


    /**
     * Gives every tab the state's filter tags, clears selection on tabs whose id differs from the
     * given tab, and selects the tab with the same id. It also stores that id in
     * PeltaVioFilterView.firstTabTypeIdConfig and its position in currShowingFirstTabPos. If no id
     * matches, targetIndex stays 0 and the first tab is centered.
     */
    private void notifyTabStateChanged(ONAGameCenterTabItem ONAGameCenterTabItem, GameCenterTabState gameCenterTabState) {
        if (ONAGameCenterTabItem != null && firstTabAdapter != null && firstTabAdapter.getDataBuilder() != null) {
            int targetIndex = 0;
            ArrayList<SimpleItem> currentItemList = firstTabAdapter.getDataBuilder().getContentItems();
            if (currentItemList != null && currentItemList.size() != 0) {
                for (int i = 0; i < currentItemList.size(); i++) {
                    // Every content item must be a PeltaVioFirstTabItem, or the cast throws.
                    PeltaVioFirstTabItem item = (PeltaVioFirstTabItem) currentItemList.get(i);
                    PeltaVioFirstTabModel tabModel = item.getModel();
                    tabModel.mSelectFilterItems = gameCenterTabState.filterTags;
                    if (item.isSelected()) {
                        if (!TextUtils.equals(tabModel.mOriginData.id, ONAGameCenterTabItem.id)) {
                            item.setSelected(false);
                        } else {
                            PeltaVioFilterView.firstTabTypeIdConfig.set(ONAGameCenterTabItem.id);
                            currShowingFirstTabPos = i;
                            targetIndex = i;
                        }
                    } else {
                        if (TextUtils.equals(tabModel.mOriginData.id, ONAGameCenterTabItem.id)) {
                            PeltaVioFilterView.firstTabTypeIdConfig.set(ONAGameCenterTabItem.id);
                            currShowingFirstTabPos = i;
                            targetIndex = i;
                            item.setSelected(true);
                        }
                    }
                }
                // A full refresh is needed because both the selection and the filter tags of
                // several items may have changed.
                firstTabAdapter.notifyDataSetChanged();
                int finalTargetPos = targetIndex;
                // Waits 100 ms so the refreshed items are laid out before their positions are
                // measured.
                handler.postDelayed(
                        new Runnable() {
                            @Override
                            public void run() {
                                centerScrollToPosition(finalTargetPos);
                            }
                        }, 100);
            }
        }
    }

    /**
     * Scrolls by the child's center minus the strip's center. For example, a child at left 500
     * with width 200 in a 720-wide strip gives 500 + 100 - 360 = 240 px to the right; a negative
     * result scrolls left.
     */
    final void scrollToItemViewCenter(View view) {
        if (view != null) {
            int left = view.getLeft();
            int recyclerEdge = this.getWidth() / 2;
            int childEdge = view.getWidth() / 2;
            if (!isScroll4Init) {
                //首次进入
                isScroll4Init = true;
                this.scrollBy(left + childEdge - recyclerEdge, 0);
            } else {
                // Each centering after the first animates over 300 ms and slows toward the end.
                this.smoothScrollBy(left + childEdge - recyclerEdge, 0, new DecelerateInterpolator(), 300);
            }
        }
    }

    private void setItemClickListener() {
        firstTabAdapter.setOnItemListener(
                new SimpleAdapter.OnItemListener() {
                    @Override
                    public void onClick(RecyclerView.ViewHolder viewHolder, int pos, int extrtaType) {
                        long now = System.currentTimeMillis();
                        // Clicks within 500 ms of the last accepted click are dropped, and the
                        // timestamp moves only when a click is accepted.
                        if (now - lastClickTimestamp < 500) {
                            return;
                        }
                        lastClickTimestamp = now;

                        SimpleItem simpleItem = firstTabAdapter.getDataBuilder().getItem(pos);
                        if (simpleItem == null) {
                            return;
                        }
                        // The item's model must be a PeltaVioFirstTabModel, or this cast throws.
                        ONAGameCenterTabItem ONAGameCenterTabItem =
                                ((PeltaVioFirstTabModel) simpleItem.getModel()).mOriginData;
                        boolean isEnabled = haveDialogTabFilter(ONAGameCenterTabItem);

                        // A click on the tab already showing is reported only when that tab has a
                        // project or team filter. A click on any other tab is always reported.
                        if (isEnabled || pos != currShowingFirstTabPos) {
                            currShowingFirstTabPos = pos;
                            GameFilterNotifier.getInstance()
                                    .notifyGameTabClick(activitySeq, ONAGameCenterTabItem);
                        }
                    }
                });
    }

    /**
     * Adds 1 to the arrow count for a type 6 tab. For a type 6 or 7 tab, it adds 1 to the
     * condition count when the selected values across all filter sets total more than zero.
     * Neither counter is reset here, so callers must zero them before a pass.
     */
    public void collectDataForWidthChange(PeltaVioFirstTabItem item) {
        //Tab有arrow的个数
        PeltaVioFirstTabModel model = item.getModel();
        if (model.mOriginData.type == 6) {
            ALL_TAB_ARROW_COUNT++;
        }
        //有筛选的Tab的个数
        if (model.mOriginData.type == 6 || model.mOriginData.type == 7) {
            //判断有刷选状态
            int filterCount = 0;
            Map<String, Set<String>> filterMap = model.mSelectFilterItems;
            if (filterMap != null) {
                for (Map.Entry<String, Set<String>> entry : filterMap.entrySet()) {
                    filterCount += entry.getValue().size();
                }
            }
            if (filterCount > 0) {
                ALL_TAB_WITH_CONDITION_COUNT++;
            }
        }
    }

    /**
     * The list must be non-null. Stores the sequence used in click notifications and resets the
     * arrow count, which is recounted only when there are four or fewer tabs. It then replaces all
     * adapter content with new models.
     */
    public void setData(int activitySeq, List<ONAGameCenterTabItem> ONAGameCenterTabItemList) {
        this.activitySeq = activitySeq;
        ALL_TAB_ARROW_COUNT = 0;
        int tabSize = ONAGameCenterTabItemList.size();
        if (tabSize <= 4) {
            StringBuilder allTabBuilder = new StringBuilder();
            for (ONAGameCenterTabItem tab : ONAGameCenterTabItemList) {
                allTabBuilder.append(tab.name.text);
                if (tab.type == 6) {
                    ALL_TAB_ARROW_COUNT = ALL_TAB_ARROW_COUNT + 1;
                }
            }
            ALL_TAB_STRING = allTabBuilder.toString();
        }
        firstTabAdapter.getDataBuilder().clearContent();
        // Every model gets the same width, taken from PeltaVioFilterView.contentWidth.
        firstTabAdapter.getDataBuilder().appendContentModels(generateFirstTabModelList(ONAGameCenterTabItemList, PeltaVioFilterView.contentWidth, tabSize));
        firstTabAdapter.notifyDataSetChanged();
    }


    /**
     * Resets both counters and walks all tabs. With four or fewer tabs, each tab is counted, and
     * type 6 or 7 tabs receive the state's filter tags before counting so the new selection
     * decides. With more tabs only type 6 tabs receive the tags, and both counters stay 0.
     */
    public void updateAllTabProjectFilter(final GameCenterTabState gameCenterTabState) {
        SimpleAdapter adapter = (SimpleAdapter) getAdapter();
        if (adapter == null) {
            return;
        }
        List<SimpleItem> modelList = adapter.getDataBuilder().getContentItems();
        int size = modelList.size();
        ALL_TAB_WITH_CONDITION_COUNT = 0;
        ALL_TAB_ARROW_COUNT = 0;
        for (int i = 0; i < size; i++) {
            PeltaVioFirstTabItem item = (PeltaVioFirstTabItem) modelList.get(i);
            PeltaVioFirstTabModel model = item.getModel();
            // Items without a model or source data are skipped and are not counted.
            if (model == null || model.mOriginData == null) {
                continue;
            }
            if (size <= 4) {
                if (model.mOriginData.type == 6 || model.mOriginData.type == 7) {
                    model.mSelectFilterItems = gameCenterTabState.filterTags;
                    collectDataForWidthChange(item);
                    // A full refresh follows each type 6 or 7 tab, because a change in the
                    // counters can affect the layout of every tab.
                    adapter.notifyDataSetChanged();
                    continue;
                } else {
                    collectDataForWidthChange(item);
                }
            }
            if (model.mOriginData.type == 6) {
                model.mSelectFilterItems = gameCenterTabState.filterTags;
                // This branch is reached only when there are more than four tabs, so only the
                // changed item is redrawn.
                adapter.notifyItemChanged(i);
            }
        }
    }

    /**
     * Acts only when both the state and its first tab are non-null, and it returns the same state
     * unchanged.
     */
    @Override
    public GameCenterTabState updateUI(final GameCenterTabState gameCenterTabState) {
        if (gameCenterTabState != null && gameCenterTabState.firstTab != null) {
            notifyTabStateChanged(gameCenterTabState.firstTab, gameCenterTabState);
        }
        return gameCenterTabState;
    }
}
