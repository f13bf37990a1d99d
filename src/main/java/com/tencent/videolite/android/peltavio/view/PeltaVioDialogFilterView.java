/*
 * Shows a horizontal row of filter chips for the game center dialog filter, built from a
 * GameCenterTabState. updateUI is called through UiUpdateDispatcher. It uses the second-level tab
 * when there is one and otherwise the first. It drops the filters this row never shows and passes
 * the rest to setData. setData rebuilds the adapter models and sizes each chip from
 * PeltaVioFilterView.contentWidth. A chip click is debounced and reported to GameFilterNotifier
 * with activitySeq, and visibility changes are copied onto an optional divider view. Every method
 * first asks PatchRedirectCenter for a redirector; if one is returned, the call goes to it and the
 * method's own body is skipped.
 */
package com.tencent.videolite.android.peltavio.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.ui.ImpressionRecyclerView;
import com.tencent.videolite.android.component.simperadapter.recycler.SimpleAdapter;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.ONAFilterTabItem;
import com.tencent.videolite.android.datamodel.cctvjce.ONAGameCenterTabItem;
import com.tencent.videolite.android.peltavio.model.PeltaVioDialogFilterModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.feed.model.SectionedItemList;
import app.feed.model.SimpleItem;
import app.game.GameFilterNotifier;
import app.peltavio.gamecenter.GameCenterTabState;
import app.ui.update.UiUpdateDispatcher;

public class PeltaVioDialogFilterView extends ImpressionRecyclerView implements UiUpdateDispatcher.UiUpdater {

    /**
     * Width in pixels of one chip. It is static, so all instances share it, and each setData call
     * overwrites it with contentWidth divided by the number of chips shown.
     */
    public static int ITEM_WIDTH;

    public SimpleAdapter adapter;
    public List<PeltaVioDialogFilterModel> mFilterModels;
    /**
     * Time in milliseconds of the last accepted click. It starts at 0, so the first click passes
     * the one-second check.
     */
    public long lastClickTimestamp;
    /**
     * Sequence value sent with each click report; it stays 0 until setActivitySeq sets it.
     */
    public int activitySeq;
    /**
     * Divider that setVisibility keeps in step with this view. It is null until setFilterLineView
     * runs, which is why setVisibility checks it.
     */
    public View filterLineView;

    public PeltaVioDialogFilterView(Context context) {
        super(context);
        // When a redirector is returned it replaces the whole constructor, so initViews does not
        // run and adapter stays null.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16377, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, context);
            return;
        }
        initViews();
    }

    public PeltaVioDialogFilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16377, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, context, attrs);
            return;
        }
        initViews();
    }

    public PeltaVioDialogFilterView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16377, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, new Object[]{this, context, attrs, Integer.valueOf(defStyle)});
            return;
        }
        initViews();
    }

    private void initViews() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16377, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this);
            return;
        }
        setLayoutManager(new LinearLayoutManager(this.getContext(), RecyclerView.HORIZONTAL, false));
        // The adapter starts with an empty list, and setData fills it later.
        adapter = new SimpleAdapter(this, new SectionedItemList());
        setAdapter(adapter);
        adapter.setOnItemListener(new SimpleAdapter.OnItemListener() {
            {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(16391, (short) 1);
                if (redirector1 != null) {
                    redirector1.redirect((short) 1, this, PeltaVioDialogFilterView.this);
                }
            }

            @Override
            public void onClick(RecyclerView.ViewHolder viewHolder, int i, int i1) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16391, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, new Object[]{this, viewHolder, Integer.valueOf(i), Integer.valueOf(i1)});
                    return;
                }
                // Example: with the last accepted click at 10,000 ms, a click at 10,600 is dropped
                // and leaves the timestamp alone. A click at 11,000 passes because the difference
                // equals 1000.
                long now = System.currentTimeMillis();
                // ignore clicks within one second of the previous one
                if (now - lastClickTimestamp >= 1000L) {
                    lastClickTimestamp = now;
                    // Position i indexes the adapter's current items, which setData built in the
                    // same order as the filter list it kept.
                    SimpleItem item = adapter.getDataBuilder().getItem(i);
                    if (item != null) {
                        // The item model must be a PeltaVioDialogFilterModel whose mOriginData
                        // is an ONAFilterTabItem; anything else throws ClassCastException.
                        SimpleModel model = (PeltaVioDialogFilterModel) item.getModel();
                        GameFilterNotifier.getInstance().notifyDialogFilterClick(activitySeq, (ONAFilterTabItem) model.mOriginData);
                    }
                }
            }
        });
    }

    public void hide() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16377, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this);
            return;
        }
        // This goes through the overridden setVisibility, so the divider hides too.
        setVisibility(GONE);
    }

    public void setActivitySeq(int seq) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16377, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, seq);
            return;
        }
        this.activitySeq = seq;
    }

    public void setFilterLineView(View lineView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16377, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this, lineView);
            return;
        }
        this.filterLineView = lineView;
    }

    @Override
    public void setVisibility(int visibility) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16377, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this, visibility);
            return;
        }
        super.setVisibility(visibility);
        if (filterLineView != null) {
            filterLineView.setVisibility(visibility);
        }
    }

    /**
     * Returns the same state object it received, unchanged; its only effect is on this view. A
     * null state, or one with no first tab, leaves the view as it was.
     */
    @Override
    public GameCenterTabState updateUI(GameCenterTabState liveTabItem) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16377, (short) 9);
        if (redirector != null) {
            return (GameCenterTabState) redirector.redirect((short) 9, this, liveTabItem);
        }
        if (liveTabItem != null) {
            ONAGameCenterTabItem realTabItem = liveTabItem.firstTab;
            if (realTabItem != null) {
                if (realTabItem != null && liveTabItem.secondTab != null) {
                    // 若有二级tab，用二级tab
                    realTabItem = liveTabItem.secondTab;
                }
                // 更新标签
                if (realTabItem != null && realTabItem.tabFilter != null && realTabItem.tabFilter.size() != 0) {
                    List<ONAFilterTabItem> filteredList = new ArrayList<>();
                    // For a level-2, type-6 tab, the project, team and date/time_line filters are
                    // removed here. Example: types project, team, stage and date with ui time_line
                    // leave only stage.
                    if (realTabItem.level == 2 && realTabItem.type == 6) {
                        for (ONAFilterTabItem filterTabItem : realTabItem.tabFilter) {
                            if (!TextUtils.equals(filterTabItem.type, "project")
                                    && !TextUtils.equals(filterTabItem.type, "team")
                                    && !(TextUtils.equals(filterTabItem.type, "date")
                                    && TextUtils.equals(filterTabItem.ui, "time_line"))) {
                                filteredList.add(filterTabItem);
                            }
                        }
                    } else {
                        // Other tabs pass their own list on as it is; setData still strips
                        // date/time_line filters from it.
                        filteredList = realTabItem.tabFilter;
                    }
                    if (filteredList != null && filteredList.size() != 0) {
                        setData(filteredList, liveTabItem.filterTags); // 隐藏不要的过滤器
                    } else {
                        // Every filter was removed, so the row is hidden rather than left empty.
                        setVisibility(View.GONE);
                    }
                } else {
                    setVisibility(View.GONE);
                }
                // This check runs after setData, so a level-1, type-6 tab ends up hidden even when
                // it had filters to show.
                if (realTabItem.type == 6 && realTabItem.level == 1) {
                    setVisibility(View.GONE);
                }
            }
        }
        return liveTabItem;
    }

    /**
     * Rebuilds the chips from scratch. The adapter content is cleared first, so a call that ends
     * with an empty list leaves no old chips behind, only a hidden row.
     */
    private void setData(List<ONAFilterTabItem> dataList, Map<String, Set<String>> selectFilterItems) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16377, (short) 10);
        if (redirector != null) {
            redirector.redirect((short) 10, this, dataList, selectFilterItems);
            return;
        }
        adapter.getDataBuilder().clearContent();
        if (dataList != null) {
            List<ONAFilterTabItem> filteredList = new ArrayList<>();
            for (ONAFilterTabItem data : dataList) {
                // 不显示日历部分
                if (!(TextUtils.equals(data.type, "date") && TextUtils.equals(data.ui, "time_line"))) {
                    filteredList.add(data);
                }
            }
            // The filtering builds a new list, so the caller's list, which may be the tab's own
            // tabFilter, is not changed.
            dataList = filteredList;
        }
        if (dataList == null || dataList.size() == 0) {
            setVisibility(View.GONE);
            return;
        }
        setVisibility(View.VISIBLE);
        // No division by zero, because an empty list returned above. contentWidth is 0 until a
        // PeltaVioFilterView has inflated, which makes every width 0.
        ITEM_WIDTH = PeltaVioFilterView.contentWidth / dataList.size();
        mFilterModels = new ArrayList<>();
        for (ONAFilterTabItem filterTabItem : dataList) {
            PeltaVioDialogFilterModel model = new PeltaVioDialogFilterModel(filterTabItem);
            // Every model holds a reference to the same selected-filter map from the state, which
            // maps strings to sets of strings.
            model.mSelectFilterItems = selectFilterItems;
            mFilterModels.add(model);
        }
        adapter.getDataBuilder().appendContentModels(mFilterModels);
        // A full refresh, since the whole list was replaced.
        adapter.notifyDataSetChanged();
    }

}
