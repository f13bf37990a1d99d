/*
 * Shows a horizontal strip of second-level tabs for the currently chosen first-level tab, and
 * rebuilds its adapter from that tab's sub-tabs whenever updateUI receives a GameCenterTabState.
 * updateUI picks or matches the selected second tab and records its position in mCurrentSelectPos.
 * notifyTabStateChanged then sets each item's selected flag, copies the state's filter tags into
 * every item model, and after 200 ms scrolls the selected item to the horizontal centre. Clicks
 * are throttled by a static timestamp shared by all instances and are forwarded to
 * GameFilterNotifier together with activitySeq. The host can attach gradient and divider views,
 * whose visibility then follows this view's.
 */
package com.tencent.videolite.android.peltavio.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.basicapi.helper.RecyclerHelper;
import com.tencent.videolite.android.business.framework.ui.ImpressionRecyclerView;
import com.tencent.videolite.android.component.simperadapter.recycler.SimpleAdapter;
import com.tencent.videolite.android.datamodel.cctvjce.ONAFilterTabItem;
import com.tencent.videolite.android.datamodel.cctvjce.ONAGameCenterTabItem;
import com.tencent.videolite.android.peltavio.item.PeltaVioSecondTabItem;
import com.tencent.videolite.android.peltavio.model.PeltaVioSecondTabModel;

import java.util.ArrayList;
import java.util.List;

import app.feed.model.SectionedItemList;
import app.feed.model.SimpleItem;
import app.game.GameFilterNotifier;
import app.peltavio.gamecenter.GameCenterTabState;
import app.ui.update.UiUpdateDispatcher;

public class PeltaVioSecondFilterView extends ImpressionRecyclerView implements UiUpdateDispatcher.UiUpdater {

    /**
     * Created in initView. Its data builder holds one PeltaVioSecondTabModel per sub-tab, in the
     * same order as mTabItems, so adapter positions index mTabItems.
     */
    public SimpleAdapter mAdapter;
    public ONAGameCenterTabItem mFirstTabItem;
    public List<ONAGameCenterTabItem> mFirstTabItems;
    public List<ONAGameCenterTabItem> mTabItems;
    /**
     * Sequence id passed to GameFilterNotifier on click. updateUI reuses the current value instead
     * of reading one from the state.
     */
    public int activitySeq;
    /**
     * Optional edge views that are kept only so they follow this view's visibility.
     */
    public View leftGradientView;
    public View rightGradientView;
    public View filterLineView;
    // 上次点击的时间，用于防止快速重复点击
    public static long lastClickTimestamp = 0;
    // 只记住刚才点击的tab的状态
    public int mCurrentSelectPos = GameCenterTabState.unsetIndex;
    // 第一次拿到数据，滚动到指定位置时，不要动画
    public boolean isScroll4Init = false;

    public PeltaVioSecondFilterView(@NonNull Context context) {
        super(context);
        initView();
    }

    public PeltaVioSecondFilterView(@NonNull Context context,
            @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public PeltaVioSecondFilterView(@NonNull Context context,
            @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Horizontal, non-reversed layout. centerScrollToPosition casts the layout manager to
        // LinearLayoutManager, so it depends on this setup.
        setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        // With a null animator, the row refreshes caused by selection and filter changes redraw
        // without the default change animation.
        setItemAnimator(null);
        mAdapter = new SimpleAdapter(this, new SectionedItemList());
        setAdapter(mAdapter);

        mAdapter.setOnItemListener(new SimpleAdapter.OnItemListener() {
            @Override
            public void onClick(RecyclerView.ViewHolder holder, int position, int eventID) {
                long nowTime = System.currentTimeMillis();
                // A click within 500 ms of the last accepted click on any instance is dropped, and
                // the timestamp only advances on accepted clicks. For clicks at 0, 300 and 600 ms,
                // the one at 300 is dropped (300 < 500) and the one at 600 is accepted (600 - 0 ≥
                // 500).
                if (nowTime - lastClickTimestamp < 500) {
                    return;
                }
                lastClickTimestamp = nowTime;
                SimpleItem item = mAdapter.getDataBuilder().getItem(position);
                if (item != null) {
                    // Every content item is expected to carry a PeltaVioSecondTabModel; any other
                    // model type throws ClassCastException here.
                    PeltaVioSecondTabModel model = (PeltaVioSecondTabModel) item.getModel();
                    ONAGameCenterTabItem secondTab = model.mOriginData;
                    // 带弹框筛选（项目、球队）的tab每次点击都要通知；其他tab只在切换时通知
                    if (haveDialogTabFilter(secondTab) || mCurrentSelectPos != position) {
                        // The position is stored before notifying, so clicking the same tab again
                        // without a dialog filter sends nothing.
                        mCurrentSelectPos = position;
                        GameFilterNotifier.getInstance()
                                .notifyGameTabClick(activitySeq, secondTab);
                    }
                }
            }
        });
    }

    /**
     * Returns true as soon as any filter on the tab has type "project" or "team". A null tab or a
     * null filter list gives false, so such a tab only notifies when the selection moves.
     */
    private boolean haveDialogTabFilter(ONAGameCenterTabItem secondTab) {
        if (secondTab != null && secondTab.tabFilter != null) {
            for (ONAFilterTabItem filter : secondTab.tabFilter) {
                if (TextUtils
                        .equals("project", filter.type)
                        || TextUtils
                        .equals("team", filter.type)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Replaces all content with fresh models and redraws the whole list. It sets no selection
     * itself; updateUI calls notifyTabStateChanged afterwards to apply it.
     */
    public void setData(int activitySeq, ONAGameCenterTabItem fatherTab,
            List<ONAGameCenterTabItem> subTabs) {
        this.activitySeq = activitySeq;
        this.mFirstTabItem = fatherTab;
        this.mTabItems = subTabs;
        mAdapter.getDataBuilder().clearContent();
        mAdapter.getDataBuilder().appendContentModels(generateSecondTabModelList(mTabItems));
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Wraps each tab in a model, keeping the list order. A null list yields an empty list, which
     * clears the strip.
     */
    private List<PeltaVioSecondTabModel> generateSecondTabModelList(
            List<ONAGameCenterTabItem> tabs) {
        List<PeltaVioSecondTabModel> data = new ArrayList<>();
        if (tabs != null) {
            for (ONAGameCenterTabItem tab : tabs) {
                PeltaVioSecondTabModel model = new PeltaVioSecondTabModel(tab);
                data.add(model);
            }
        }
        return data;
    }

    public void setGradientView(View leftGradientView, View rightGradientView) {
        this.leftGradientView = leftGradientView;
        this.rightGradientView = rightGradientView;
    }

    public void setFilterLineView(View lineView) {
        this.filterLineView = lineView;
    }

    @Override
    public void setVisibility(int visibility) {
        // Hiding the strip, for example on empty sub-tabs, also hides the divider and both
        // gradients when they are set.
        super.setVisibility(visibility);
        if (filterLineView != null) {
            filterLineView.setVisibility(visibility);
        }
        if (leftGradientView != null) {
            leftGradientView.setVisibility(visibility);
        }
        if (rightGradientView != null) {
            rightGradientView.setVisibility(visibility);
        }
    }

    /**
     * 更新UI
     */
    @Override
    public GameCenterTabState updateUI(GameCenterTabState model) {
        // A null state or a null first tab returns the state unchanged and leaves the view as it
        // was.
        if (model != null) {
            ONAGameCenterTabItem fatherTab = model.firstTab;
            if (fatherTab != null) {
                setData(activitySeq, fatherTab, fatherTab.subTabs);
                List<ONAGameCenterTabItem> secondTabs = fatherTab.subTabs;
                // With no sub-tabs the strip is hidden, the state's second tab is cleared and the
                // remembered position is reset, so the next click always notifies.
                if (secondTabs == null || secondTabs.size() == 0) {
                    setVisibility(GONE);
                    model.secondTab = null;
                    mCurrentSelectPos = GameCenterTabState.unsetIndex;
                } else {
                    setVisibility(VISIBLE);
                    if (model.secondTab == null) {
                        // If no second tab has been chosen yet, the one at selectedIndex is taken.
                        // For example, selectedIndex 2 with five sub-tabs picks the third, and
                        // position 2 is remembered.
                        model.secondTab = secondTabs.get(model.selectedIndex);
                        mCurrentSelectPos = model.selectedIndex;
                    } else {
                        // If a second tab is already chosen, it is looked up by id. When several
                        // tabs share the id, the last match wins; when none matches, the position
                        // stays unset.
                        mCurrentSelectPos = GameCenterTabState.unsetIndex;
                        for (int i = 0; i < secondTabs.size(); i++) {
                            ONAGameCenterTabItem tab = secondTabs.get(i);
                            if (TextUtils.equals(model.secondTab.id, tab.id)) {
                                mCurrentSelectPos = i;
                            }
                        }
                    }

                    // Reached only when sub-tabs exist, and by this point model.secondTab has been
                    // assigned.
                    notifyTabStateChanged(model.secondTab, model);
                }
            }
        }
        return model;
    }

    /**
     * Copies the state's filter tags into the first item whose origin tab has type 6 and refreshes
     * only that row. It stops after the first match; with no match nothing changes.
     */
    public void updateAllTabProjectFilter(GameCenterTabState model) {
        SimpleAdapter simpleAdapter = (SimpleAdapter) getAdapter();
        if (simpleAdapter != null) {
            List<SimpleItem> items = simpleAdapter.getDataBuilder().getContentItems();
            int size = items.size();
            for (int i = 0; i < size; i++) {
                PeltaVioSecondTabItem item = (PeltaVioSecondTabItem) items.get(i);
                PeltaVioSecondTabModel model1 = item.getModel();
                ONAGameCenterTabItem secondTabItem = (ONAGameCenterTabItem) model1.mOriginData;
                if (secondTabItem.type == 6) {
                    model1.mSelectFilterItems = model.filterTags;
                    getAdapter().notifyItemChanged(i);
                    return;
                }
            }
        }
    }

    private void notifyTabStateChanged(ONAGameCenterTabItem secondTab, GameCenterTabState model) {
        SimpleAdapter simpleAdapter = (SimpleAdapter) getAdapter();
        if (simpleAdapter != null) {
            List<SimpleItem> items = simpleAdapter.getDataBuilder().getContentItems();
            int size = items.size();
            // Stays 0 when no item matches the id, so centring then falls back to the first tab.
            int selectIndex = 0; // 选中的tab的下标
            for (int i = 0; i < size; i++) {
                PeltaVioSecondTabItem item = (PeltaVioSecondTabItem) items.get(i);
                PeltaVioSecondTabModel model1 = item.getModel();
                // Every item receives the same filterTags reference from the state.
                model1.mSelectFilterItems = model.filterTags;
                // An item's flag is changed only when it disagrees with the id comparison:
                // selected items with another id are cleared, and unselected items with the
                // matching id are selected.
                if (item.isSelected()) {
                    ONAGameCenterTabItem tab = model1.mOriginData;
                    if (!TextUtils.equals(tab.id, secondTab.id)) {
                        item.setSelected(false);
                    } else {
                        selectIndex = i;
                    }
                } else {
                    ONAGameCenterTabItem tab = model1.mOriginData;
                    if (TextUtils.equals(tab.id, secondTab.id)) {
                        item.setSelected(true);
                        selectIndex = i;
                    }
                }
            }
            // A single full refresh runs after all flags and filter tags have been set.
            simpleAdapter.notifyDataSetChanged();
            // The index is copied to a final local so the delayed runnable can capture it. The
            // centring runs 200 ms later via HandlerUtils.
            final int finalSelectIndex = selectIndex;
            HandlerUtils.postDelayed(new Runnable() {
                @Override
                public void run() {
                    centerScrollToPosition(finalSelectIndex);
                }
            }, 200);
        }
    }

    // 把当前带滚动到固定在recyclerview的中间
    private void centerScrollToPosition(int position) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) getLayoutManager();
        if (layoutManager != null) {
            // First ensures the position is on screen. getChildAt then maps the adapter position
            // to a child index by subtracting the first visible position, e.g. position 7 with
            // first visible 5 gives child 2.
            RecyclerHelper.scrollToPositionIfLinear(this, position);
            final View itemView = getChildAt(position - layoutManager.findFirstVisibleItemPosition());
            if (itemView != null) {
                int itemViewLeft = itemView.getLeft();
                int containerXCenter = getWidth() / 2;
                int itemViewXCenter = itemView.getWidth() / 2;
                // The offset moves the item's centre to the container's centre. With left 500,
                // item width 100 and view width 400, it scrolls by 500 + 50 - 200 = 350 px. The
                // first centring jumps instantly; later ones animate over 300 ms with
                // deceleration.
                if (!isScroll4Init) {
                    isScroll4Init = true;
                    this.scrollBy(itemViewLeft + itemViewXCenter - containerXCenter, 0);
                } else {
                    this.smoothScrollBy(itemViewLeft + itemViewXCenter - containerXCenter,
                            0, new DecelerateInterpolator(), 300);
                }
            } else {
                HandlerUtils.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (itemView != null) {
                            int itemViewLeft = itemView.getLeft();
                            int containerXCenter = getWidth() / 2;
                            int itemViewXCenter = itemView.getWidth() / 2;
                            if (!isScroll4Init) {
                                isScroll4Init = true;
                                scrollBy(itemViewLeft + itemViewXCenter - containerXCenter, 0);
                            } else {
                                smoothScrollBy(
                                        itemViewLeft + itemViewXCenter - containerXCenter,
                                        0, new DecelerateInterpolator(), 300);
                            }
                        }
                    }
                }, 200);
            }
        }
    }
}
