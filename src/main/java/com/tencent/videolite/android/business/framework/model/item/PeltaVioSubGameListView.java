/*
 * Shows a horizontal list of sub-game entries and keeps its scroll position per game across
 * rebinds. setData turns the raw sub-game items into models. It then either creates the adapter or
 * releases the old items' event-bus hooks and replaces the content, and finally positions the
 * list. The position is stored in a map supplied by the caller, keyed by gameID plus a suffix. The
 * scroll listener writes to it and restoreRecyclerViewPosition reads it. When the map has no
 * scroll record for the game, the list is centred on the located sub-game instead.
 */
package com.tencent.videolite.android.business.framework.model.item;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.videolite.android.basiccomponent.ui.RoofSlideLinearLayout;
import com.tencent.videolite.android.business.framework.ui.ImpressionRecyclerView;
import com.tencent.videolite.android.component.simperadapter.recycler.SimpleAdapter;
import com.tencent.videolite.android.datamodel.cctvjce.ONAMatchSubGameItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.feed.model.SectionedItemList;
import app.feed.model.SimpleItem;

/**
 * 比赛中心的活动内容view 包含子赛程等
 */
public class PeltaVioSubGameListView extends RoofSlideLinearLayout {

    public static final String TAG = "PeltaVioSubGameListView";

    public SimpleAdapter subGameAdapter;

    public ImpressionRecyclerView subGameRV;

    public List<PeltaVioSubGameModel> subGameModels;

    /**
     * Supplied by the caller through setData. Keys are gameID followed by "hasScroll", "off" or
     * "pos", so one map can hold positions for several games.
     */
    public HashMap<String, Integer> subGameRvOffSet;

    /**
     * Holds the last non-null id passed to setData, because a later call with null does not
     * overwrite it.
     */
    public String locateGameID;
    /**
     * These widths are only used to work out the centring offset in scrollToLocate.
     */
    public static final int RV_WIDTH = AppUIUtils.dip2px(350); // 列表宽度
    public static final int ITEM_WIDTH = AppUIUtils.dip2px(168); // 子赛程的宽度

    /**
     * Only the presence of the HAS_SCROLL key is checked, not this value.
     */
    public static final int SCROLL = 1;

    public static final String OFF = "off";
    public static final String POS = "pos";
    public static final String HAS_SCROLL = "hasScroll";

    public String gameID;

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.item_match_sub_game_list, this, true);
        subGameRV = findViewById(R.id.rcv_sub_game_list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        subGameRV.setLayoutManager(linearLayoutManager);
        subGameRV.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // pos 表示滑动了多少个item view
                if (layoutManager != null) {
                    // Nothing is recorded until setData has supplied both the map and gameID.
                    if (subGameRvOffSet != null && gameID != null) {
                        int pos = layoutManager.findFirstVisibleItemPosition();
                        View firstChild = layoutManager.findViewByPosition(pos);
                        if (firstChild != null) {
                            // Once this key exists, hasMovedSubRv is true for the game, and later
                            // setData calls restore the saved position instead of centring.
                            subGameRvOffSet.put(gameID + HAS_SCROLL, SCROLL);
                            subGameRvOffSet.put(gameID + OFF, firstChild.getLeft());
                            subGameRvOffSet.put(gameID + POS, pos);
                        }
                    }
                }

            }
        });
    }

    public PeltaVioSubGameListView(Context context) {
        super(context);
        subGameModels = new ArrayList<>();

        init(context);
    }

    public PeltaVioSubGameListView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        subGameModels = new ArrayList<>();

        init(context);
    }

    public PeltaVioSubGameListView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        subGameModels = new ArrayList<>();

        init(context);
    }

    public PeltaVioSubGameListView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        subGameModels = new ArrayList<>();

        init(context);
    }

    /**
     * A null list returns at once, leaving the current content, map and gameID unchanged.
     */
    public void setData(ArrayList<ONAMatchSubGameItem> subGameList, String locateGameID, String pageItemID, HashMap<String, Integer> subGameRvOffSet, String gameID) {
        if (subGameList == null) {
            return;
        }
        this.subGameRvOffSet = subGameRvOffSet;
        this.gameID = gameID;
        subGameModels = new ArrayList<>();
        for (int i = 0; i < subGameList.size(); i++) {
            ONAMatchSubGameItem item = subGameList.get(i);
            PeltaVioSubGameModel subGameModel = new PeltaVioSubGameModel(item, pageItemID);
            subGameModels.add(subGameModel);
        }
        if (subGameAdapter == null) {
            subGameAdapter = new SimpleAdapter(subGameRV, new SectionedItemList().appendContentModels(subGameModels));
            subGameRV.setAdapter(subGameAdapter);
        } else {
            // This must run before clearContent, while the old items can still be reached through
            // the adapter.
            releaseOldItem();
            subGameAdapter.getDataBuilder().clearContent();
            subGameAdapter.getDataBuilder().appendContentModels(subGameModels);
        }
        subGameAdapter.notifyDataSetChanged();

        if (locateGameID != null) {
            this.locateGameID = locateGameID;
        }
        // A saved scroll position for this game takes priority over the located sub-game.
        if (!hasMovedSubRv(subGameRvOffSet, gameID) && this.locateGameID != null) {
            // 没有保存当前赛程的位置，根据选中进展定位
            scrollToLocate(findSubGameItemIndexByGameID(subGameList, this.locateGameID));
        } else {
            // 使用缓存恢复子赛程列表位置
            restoreRecyclerViewPosition();
        }
    }

    public void notifyRV() {
        if (subGameAdapter != null) {
            subGameAdapter.notifyDataSetChanged();
        }
    }

    private void releaseOldItem() {
        for (int i = 0; i < subGameAdapter.getItemCount(); i++) {
            SimpleItem<?> simpleItem = subGameAdapter.getItem(i);
            if (simpleItem instanceof PeltaVioSubGameViewItem) {
                PeltaVioSubGameViewItem item = (PeltaVioSubGameViewItem) simpleItem;
                item.releaseEventBus();
            }
        }
    }

    private void scrollToLocate(int subGameIndex) {
        // With a 350dp list and 168dp items, the offset is (350 - 168) / 2 = 91dp, so placing the
        // item's left edge 91dp in centres it.
        int offSet = ((RV_WIDTH - ITEM_WIDTH) / 2);
        // 父布局宽度-选中item的宽度=选中item居中时左边剩余的宽度
        LinearLayoutManager layoutManager = (LinearLayoutManager) subGameRV.getLayoutManager();
        if (layoutManager != null) {
            // 默认居中
            layoutManager.scrollToPositionWithOffset(subGameIndex, offSet);
        }
    }

    /**
     * Returns the index of the first entry whose gameID equals the given id, or -1 when there is
     * none. Each entry's gameID must be non-null, because equals is called on it.
     */
    private int findSubGameItemIndexByGameID(ArrayList<ONAMatchSubGameItem> subGameList, String locateGameID) {
        for (int i = 0; i < subGameList.size(); i++) {
            if (subGameList.get(i).gameID.equals(locateGameID)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Each time the view is attached to a window, it reapplies the position saved for the current
     * gameID.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        restoreRecyclerViewPosition();
    }

    /**
     * True only when the given map has a scroll record for this gameID; a null map counts as not
     * scrolled.
     */
    public static boolean hasMovedSubRv(HashMap<String, Integer> subGameRvOffSet, String gameID) {
        return subGameRvOffSet != null && subGameRvOffSet.get(gameID + HAS_SCROLL) != null;
    }

    /**
     * Has no effect unless both a position and an offset are stored for the current gameID.
     */
    public void restoreRecyclerViewPosition() {
        if (subGameRV == null) {
            return;
        }
        LinearLayoutManager layoutManager = (LinearLayoutManager) subGameRV.getLayoutManager();
        if (layoutManager != null && subGameRvOffSet != null) {
            Integer pos = subGameRvOffSet.get(gameID + POS);
            Integer offSet = subGameRvOffSet.get(gameID + OFF);
            if (pos != null && offSet != null) {
                layoutManager.scrollToPositionWithOffset(pos, offSet);
            }
        }
    }


}
