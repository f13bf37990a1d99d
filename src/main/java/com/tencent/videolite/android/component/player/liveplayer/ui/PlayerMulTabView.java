/*
 * Builds the in-player multi-tab panel: a tab header list and a tab pager inflated into this view,
 * with tabs filtered from a LiveDetailResponse and pages loaded by the base class. The
 * four-argument setDataAndInitView stores a PlayerContext whose global event bus is used to post
 * an overlay-hidden event, to resume live play and to reach highlights fragments once the pager
 * adapter is loaded. Showing and hiding slide the view horizontally, and the hidden event is
 * posted only after the hide slide ends. Tab impressions are reported with keys chosen by tab
 * type.
 */
package com.tencent.videolite.android.component.player.liveplayer.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.videolite.android.business.portraitlive.model.PortraitLiveNavTabModel;
import com.tencent.videolite.android.business.portraitlive.view.BaseMultiTabView;
import com.tencent.videolite.android.business.videolive.LiveHighlightsTabFragment;
import com.tencent.videolite.android.component.player.common.event.playeruievents.OverlayVisibilityEvent;
import com.tencent.videolite.android.component.player.hierarchy.meta.LayerType;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.utils.PlayerAnimUtils;
import com.tencent.videolite.android.datamodel.cctvjce.LiveDetailResponse;
import com.tencent.videolite.android.datamodel.cctvjce.LiveTabInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.live.comment.portrait.PortraitLiveLayoutUtils;
import app.live.room.routing.TabFilter;
import n.z.h0.a.v2.report.ReportCenter;

public class PlayerMulTabView extends BaseMultiTabView {

    /**
     * Inflated by bindView through getLayoutRes; the layout must contain the ids vp_tab_pager and
     * rv_tab_head.
     */
    @LayoutRes
    public static final int LAYOUT_RES = R.layout.player_moudle_mul_tab_view;

    /**
     * Set only by the four-argument setDataAndInitView; while it is null, event posting and
     * highlights bus wiring are skipped.
     */
    public PlayerContext mPlayerContext;

    public PlayerMulTabView(@NonNull Context context) {
        super(context);
    }

    public PlayerMulTabView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PlayerMulTabView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setDataAndInitView(Fragment fragment, LiveDetailResponse data, String pid, PlayerContext playerContext) {
        // Stored first, then the base setup runs with the fragment, response and pid.
        mPlayerContext = playerContext;
        setDataAndInitView(fragment, data, pid);
    }

    /**
     * Delegates to the base switchNavTab with its flag fixed to false.
     */
    public void setCurrentTab(int index) {
        switchNavTab(index, false);
    }

    @Override
    public void bindView() {
        // Attaching to this view makes the layout's children its own children, so the findViewById
        // calls below can find them.
        LayoutInflater.from(mContext).inflate(getLayoutRes(), this, true);
        tabViewPager = findViewById(R.id.vp_tab_pager);
        rvNavTab = findViewById(R.id.rv_tab_head);
    }

    @LayoutRes
    public int getLayoutRes() {
        return LAYOUT_RES;
    }

    @Override
    public void showAnimation() {
        // The show callback fires when the slide-in starts, while the hide callback below fires
        // only when the slide-out ends.
        PlayerAnimUtils.translateX(this, new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                onShowAnimationStart();
            }
        }, 300, true, false);
    }

    @Override
    public void updateLayout() {
        // 不调整布局
    }

    @Override
    public void hideAnimation() {
        PlayerAnimUtils.translateX(this, new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                onHideAnimationEnd();
            }
        }, 300, false, false);
    }

    @Override
    public void onHideAnimationEnd() {
        super.onHideAnimationEnd();
        // Tells the player layers that OVERLAY_MUL_TAB is no longer visible, only after the panel
        // has slid out.
        postEvent(new OverlayVisibilityEvent(com.tencent.videolite.android.component.player.hierarchy.meta.LayerType.OVERLAY_MUL_TAB, false));
    }

    private void postEvent(Object event) {
        // With no player context the event is dropped without error.
        if (mPlayerContext == null) return;
        mPlayerContext.getGlobalEventBus().post(event);
    }

    @Override
    public void restartPlay() {
        // Passes mPlayerContext as stored, which may still be null if the three-argument setup was
        // used.
        PortraitLiveLayoutUtils.resumeLivePlayIfPaused(mPlayerContext);
    }

    @Override
    public List<LiveTabInfo> initValidTabList(LiveDetailResponse response) {
        // A null response yields a null tab list rather than an empty one.
        if (response == null) return null;
        return TabFilter.filterByMode(response.tabList, 2);
    }

    @Override
    @NonNull
    public PortraitLiveNavTabModel createNavModel(LiveTabInfo tabInfo, boolean isSelected, int position,
                                                  StringBuilder tabKey) {
        PortraitLiveNavTabModel navTabModel = super.createNavModel(tabInfo, isSelected, position, tabKey);
        // Marks every nav model built here as belonging to the player multi-tab panel.
        navTabModel.isPlayerMultiTab = true;
        return navTabModel;
    }

    @Override
    public void loadPagerAdapter(Fragment fragment, List<Bundle> fragmentBundleList) {
        // The base call must come first, because the bus wiring below reads pagerAdapter, which
        // the base call loads.
        super.loadPagerAdapter(fragment, fragmentBundleList);
        // 往高光时刻页面设置eventBus
        trySetHLTabPlayerEventBus();
    }

    private void trySetHLTabPlayerEventBus() {
        if (mPlayerContext == null) return;

        // Walks positions up to fragmentClassList size and asks the adapter for each page; only
        // LiveHighlightsTabFragment pages get the global event bus.
        for (int i = 0; i < fragmentClassList.size(); i++) {
            if (pagerAdapter.getItem(i) instanceof LiveHighlightsTabFragment) {
                ((LiveHighlightsTabFragment) pagerAdapter.getItem(i)).setPlayerEventBus(mPlayerContext.getGlobalEventBus());
            }
        }
    }

    @Override
    public void reportLiveTab(int position) {
        // A null or empty model list, or a position at or beyond its size, reports nothing.
        if (liveNavTabModels == null || liveNavTabModels.size() == 0 || position >= liveNavTabModels.size()) {
            return;
        }

        PortraitLiveNavTabModel model = liveNavTabModels.get(position);
        if (model == null || model.mOriginData == null) return;

        Map<String, Object> params = new HashMap<>();
        params.put("pid", pid);
        // is_fullscr is fixed to 1 for every impression sent from this panel.
        params.put("is_fullscr", 1);

        // Example: tabType 3 adds H5_URL and reports element "h5_tab"; 6 reports "highlights_tab";
        // 7 adds topicId as item_id and reports "forum_tab"; any other type reports nothing. Each
        // branch sets the element id and params on tabViewPager before sending the "imp" event.
        if (model.mOriginData.tabType == 3) {
            params.put("H5_URL", model.mOriginData.url);
            ReportCenter.getReportProvider().setElementId(tabViewPager, "h5_tab");
            ReportCenter.getReportProvider().setElementParams(tabViewPager, params);
            ReportCenter.getReportProvider().reportEvent("imp", tabViewPager, params);
        } else if (model.mOriginData.tabType == 6) {
            ReportCenter.getReportProvider().setElementId(tabViewPager, "highlights_tab");
            ReportCenter.getReportProvider().setElementParams(tabViewPager, params);
            ReportCenter.getReportProvider().reportEvent("imp", tabViewPager, params);
        } else if (model.mOriginData.tabType == 7) {
            ReportCenter.getReportProvider().setElementId(tabViewPager, "forum_tab");
            params.put("item_id", model.mOriginData.topicId);
            params.put("item_type", "forum_topic_id");
            ReportCenter.getReportProvider().setElementParams(tabViewPager, params);
            ReportCenter.getReportProvider().reportEvent("imp", tabViewPager, params);
        }
    }
}
