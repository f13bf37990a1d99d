/*
 * Shows a horizontal row of main filter chips for a game center tab and keeps their selection in
 * step with shared tab state. updateUI takes a GameCenterTabState, picks the second tab over the
 * first, rebuilds the row from that tab's mainFilter list through setData, then flips chips whose
 * type appears in the state's filterItems through notifyDataUIChange. A tap toggles one chip and
 * broadcasts every selected filter through GameFilterNotifier, tagged with activitySeq, so
 * setActivitySeq should run before taps are expected. Each entry point first asks
 * PatchRedirectCenter for a redirector and, when one comes back, hands it the call and skips its
 * own body.
 */
package com.tencent.videolite.android.peltavio.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.framework.ui.ImpressionRecyclerView;
import com.tencent.videolite.android.component.simperadapter.recycler.SimpleAdapter;
import com.tencent.videolite.android.datamodel.cctvjce.ONAGameCenterTabItem;
import com.tencent.videolite.android.datamodel.cctvjce.ONAGameFilterItem;
import com.tencent.videolite.android.peltavio.item.PeltaVioMainFilterItem;
import com.tencent.videolite.android.peltavio.model.PeltaVioMainFilterModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.feed.model.SectionedItemList;
import app.feed.model.SimpleItem;
import app.game.GameFilterNotifier;
import app.peltavio.gamecenter.GameCenterTabState;
import app.ui.update.UiUpdateDispatcher;

/**
 * Receives state through updateUI as a UiUpdateDispatcher.UiUpdater and returns that same state
 * object.
 */
public class PeltaVioMainFilterView extends ImpressionRecyclerView implements UiUpdateDispatcher.UiUpdater {
    /**
     * Time in ms of the last accepted click. It starts at 0, so the first click always passes the
     * 700 ms check.
     */
    public long lastCLickedTimestamp;

    public SimpleAdapter adapter;

    /**
     * Sent unchanged with every filter change notification. It stays 0 until setActivitySeq is
     * called.
     */
    public int activitySeq;

    /**
     * Static, so every instance shares whatever value the latest non-empty setData call wrote,
     * whichever view made it.
     */
    public static int ITEM_WIDTH;

    /**
     * Optional view whose visibility mirrors this row's through the setVisibility override.
     */
    public View filterLineView;

    /**
     * When a redirector is returned, each constructor exits before initViews, so the layout
     * manager, adapter and click listener are never set up by this class.
     */
    public PeltaVioMainFilterView(Context context) {
        super(context);
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16394, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this, context);
            return;
        }
        initViews();
    }

    public PeltaVioMainFilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16394, (short) 2);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 2, this, context, attrs);
            return;
        }
        initViews();
    }

    public PeltaVioMainFilterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16394, (short) 3);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 3, new Object[]{this, context, attrs, Integer.valueOf(defStyleAttr)});
            return;
        }
        initViews();
    }

    private void initViews() {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(16394, (short) 4);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 4, this);
            return;
        }
        // Orientation 0 is LinearLayoutManager.HORIZONTAL and the layout is not reversed, so chips
        // run left to right.
        setLayoutManager(new LinearLayoutManager(getContext(), 0, false));
        // The adapter starts with an empty SectionedItemList and gets its content only from
        // setData.
        adapter = new SimpleAdapter(this, new SectionedItemList());
        setAdapter(adapter);
        // The listener reads adapter and lastCLickedTimestamp from the outer view, so one throttle
        // window covers every chip in the row.
        adapter.setOnItemListener(new SimpleAdapter.OnItemListener() {
            {
                IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16387, (short) 1);
                if (iPatchRedirector != null) {
                    iPatchRedirector.redirect((short) 1, this, PeltaVioMainFilterView.this);
                }
            }

            @Override
            public void onClick(RecyclerView.ViewHolder viewHolder, int position, int type) {
                IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16387, (short) 2);
                if (iPatchRedirector != null) {
                    iPatchRedirector.redirect((short) 2, new Object[]{this, viewHolder, Integer.valueOf(position), Integer.valueOf(type)});
                    return;
                }
                long currentTimeMillis = System.currentTimeMillis();
                // Ignore clicks that follow the previous one within 700 ms
                if (currentTimeMillis - PeltaVioMainFilterView.this.lastCLickedTimestamp >= 700) {
                    PeltaVioMainFilterView.this.lastCLickedTimestamp = currentTimeMillis;
                    // position indexes the adapter directly. The row has only content items, so it
                    // matches the content list index used in the loop below.
                    PeltaVioMainFilterItem peltaVioMainFilterItem = (PeltaVioMainFilterItem) PeltaVioMainFilterView.this.adapter.getItem(position);
                    // Only the item's flag is flipped here and notifyItemChanged is not called, so
                    // any redraw depends on the item or adapter reacting to setSelected.
                    peltaVioMainFilterItem.setSelected(!peltaVioMainFilterItem.isSelected());
                    List<ONAGameFilterItem> arrayList = new ArrayList<>();
                    // Selection is gathered in adapter order after the toggle, and the manager is
                    // told even when the result is empty. Every content item must be a
                    // PeltaVioMainFilterItem backed by a PeltaVioMainFilterModel, or the
                    // casts throw.
                    for (SimpleItem contentItem : PeltaVioMainFilterView.this.adapter.getDataBuilder().getContentItems()) {
                        if (contentItem.isSelected()) {
                            arrayList.add(((PeltaVioMainFilterModel) ((PeltaVioMainFilterItem) contentItem).getModel()).mOriginData);
                        }
                    }
                    // Sends the whole current selection rather than just the tapped chip, so
                    // listeners can replace their state instead of merging it.
                    GameFilterNotifier.getInstance().notifyMainFilterChange(PeltaVioMainFilterView.this.activitySeq, arrayList);
                }
            }
        });
    }

    /**
     * Matches by type alone, so two filter items with equal type count as the same filter. A null
     * item, a null list or an empty list gives false.
     */
    private boolean isContainFilter(ONAGameFilterItem oNAGameFilterItem, List<ONAGameFilterItem> list) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16394, (short) 12);
        if (iPatchRedirector != null) {
            return ((Boolean) iPatchRedirector.redirect((short) 12, (Object) this, (Object) oNAGameFilterItem, (Object) list)).booleanValue();
        }
        if (oNAGameFilterItem == null || list == null || list.size() == 0) {
            return false;
        }
        Iterator<ONAGameFilterItem> it = list.iterator();
        while (it.hasNext()) {
            if (it.next().type == oNAGameFilterItem.type) {
                return true;
            }
        }
        return false;
    }

    /**
     * Toggles every chip whose type is in list, in either direction. With chips A (selected) and B
     * (unselected) and list [A, B], A turns off and B turns on. Chips not in list keep their
     * state, and only changed positions are redrawn. A null or empty list changes nothing, because
     * isContainFilter returns false.
     */
    private void notifyDataUIChange(List<ONAGameFilterItem> list) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16394, (short) 11);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 11, (Object) this, (Object) list);
            return;
        }
        List<SimpleItem> contentItems = this.adapter.getDataBuilder().getContentItems();
        if (contentItems != null && contentItems.size() != 0) {
            for (int i = 0; i < contentItems.size(); i++) {
                PeltaVioMainFilterItem peltaVioMainFilterItem = (PeltaVioMainFilterItem) contentItems.get(i);
                ONAGameFilterItem originData = ((PeltaVioMainFilterModel) peltaVioMainFilterItem.getModel()).mOriginData;
                if (peltaVioMainFilterItem.isSelected()) {
                    if (isContainFilter(originData, list)) {
                        peltaVioMainFilterItem.setSelected(false);
                        this.adapter.notifyItemChanged(i);
                    }
                } else if (isContainFilter(originData, list)) {
                    peltaVioMainFilterItem.setSelected(true);
                    this.adapter.notifyItemChanged(i);
                }
            }
        }
    }

    private void setData(List<ONAGameFilterItem> list) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16394, (short) 5);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 5, (Object) this, (Object) list);
            return;
        }
        // 8 is View.GONE. The old chips stay in the adapter and ITEM_WIDTH keeps its last value.
        if (list == null || list.size() == 0) {
            setVisibility(8);
            return;
        }
        int availableWidth = PeltaVioFilterView.contentWidth - UIHelper.dpToPx(getContext(), 24.0f);
        // Widths come from PeltaVioFilterView.contentWidth less 24dp. With a contentWidth of
        // 1080px at 3px per dp, 1008px is available. Three or more items get (1008 - 54) / 3 =
        // 318px each, one item gets 1008 - 18 = 990px, and two get (1008 - 36) / 2 = 486px each.
        if (list.size() >= 3) {
            ITEM_WIDTH = (availableWidth - UIHelper.dpToPx(getContext(), 18.0f)) / 3;
        } else if (list.size() == 1) {
            ITEM_WIDTH = availableWidth - UIHelper.dpToPx(getContext(), 6.0f);
        } else {
            // Only a size of 2 reaches this branch, because 0 returns early and 1 and 3 or more
            // are handled above. The gap is therefore 12dp.
            ITEM_WIDTH = (availableWidth - UIHelper.dpToPx(getContext(), list.size() * 6)) / list.size();
        }
        ArrayList arrayList = new ArrayList();
        for (ONAGameFilterItem oNAGameFilterItem : list) {
            arrayList.add(new PeltaVioMainFilterModel(oNAGameFilterItem));
        }
        // Clearing and appending replaces every chip, so earlier selection is lost. updateUI calls
        // notifyDataUIChange right after this to apply the filterItems selection again.
        this.adapter.getDataBuilder().clearContent();
        this.adapter.getDataBuilder().appendContentModels(arrayList);
        this.adapter.notifyDataSetChanged();
        // 0 is View.VISIBLE. The overridden setVisibility also shows the filter line.
        setVisibility(0);
    }

    public void hide() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16394, (short) 7);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 7, (Object) this);
            return;
        }
        // Goes through the overridden setVisibility, so the filter line is hidden along with the
        // row.
        setVisibility(8);
    }

    public void setActivitySeq(int activitySeq) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16394, (short) 6);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 6, this, activitySeq);
            return;
        }
        this.activitySeq = activitySeq;
    }

    public void setFilterLineView(View view) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16394, (short) 8);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 8, (Object) this, (Object) view);
            return;
        }
        this.filterLineView = view;
    }

    @Override // android.view.View
    public void setVisibility(int visibility) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16394, (short) 9);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 9, this, visibility);
            return;
        }
        super.setVisibility(visibility);
        View view = this.filterLineView;
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    @Override
    public GameCenterTabState updateUI(GameCenterTabState data) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16394, (short) 10);
        if (iPatchRedirector != null) {
            return (GameCenterTabState) iPatchRedirector.redirect((short) 10, (Object) this, (Object) data);
        }
        if (data != null) {
            ONAGameCenterTabItem oNAGameCenterTabItem = data.firstTab;
            if (oNAGameCenterTabItem != null) {
                ONAGameCenterTabItem secondTabItem = data.secondTab;
                if (secondTabItem != null) {
                    oNAGameCenterTabItem = secondTabItem;
                }
                setData(oNAGameCenterTabItem.mainFilter);
                notifyDataUIChange(data.filterItems);
            }
        }
        return data;
    }
}
