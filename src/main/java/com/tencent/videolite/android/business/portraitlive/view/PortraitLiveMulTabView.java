/*
 * Builds the portrait live room's tab panel on top of BaseMultiTabView: it inflates its own
 * layout, finds the tab pager and nav tab list, keeps only the tabs TabFilter accepts, sizes the
 * panel to the screen and slides it in and out over 300 ms. Callers hand in the host bridge
 * through setDataAndInitView and the report factory through setReportParamsFactory. restartPlay
 * reads the bridge and reportLiveTab reads the factory; each returns without effect while its
 * object is unset. Tab models, the pager, the response and pid are inherited fields shared with
 * the base class.
 */
package com.tencent.videolite.android.business.portraitlive.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.basiccomponent.ui.SSViewPager;
import com.tencent.videolite.android.business.portraitlive.model.PortraitLiveNavTabModel;
import com.tencent.videolite.android.component.player.utils.PlayerAnimUtils;
import com.tencent.videolite.android.datamodel.cctvjce.LiveDetailResponse;
import com.tencent.videolite.android.datamodel.cctvjce.LiveTabInfo;

import java.util.List;
import java.util.Map;

import app.home.cache.DrawableUtils;
import app.live.comment.portrait.ReportParamsFactory;
import app.live.comment.portrait.PortraitLiveLayoutUtils;
import app.portrait.live.observer.PortraitLiveHost;
import app.live.room.routing.TabFilter;
import n.z.h0.a.v2.report.ReportCenter;

public class PortraitLiveMulTabView extends BaseMultiTabView {

    /**
     * The layout bindView inflates, reached through getLayoutRes, which is public and not final.
     */
    @LayoutRes
    public static final int LAYOUT_RES = R.layout.portrait_live_multab;
    public PortraitLiveHost livePlayerBridge;
    public ReportParamsFactory reportParamsFactory;

    public PortraitLiveMulTabView(@NonNull Context context) {
        super(context);
    }

    public PortraitLiveMulTabView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PortraitLiveMulTabView(@NonNull Context context,
            @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Worked example: a 2000 px screen height times 0.7 gives 1400; at 3x density dip2px(50) is
     * 150, so the pager gets 1250 px. The int cast truncates, so 1999 gives 1399 before the
     * subtraction.
     */
    private void updateTABHeight() {
        int height = (int) (UIHelper.getDefaultScreenHeight() * 0.7) - AppUIUtils.dip2px(50f);
        UIHelper.setLayoutSize(tabViewPager, -100, height);
    }


    @Override
    public void bindView() {
        // Passing true attaches the inflated layout to this view, and both lookups must follow it.
        // rvNavTab and tabViewPager stay unset until this runs, and updateLayout depends on them.
        LayoutInflater.from(mContext).inflate(getLayoutRes(), this, true);
        tabViewPager = (SSViewPager) findViewById(R.id.multab_view_pager);
        rvNavTab = (RecyclerView) findViewById(R.id.tab_recycler_view);
    }

    @LayoutRes
    public int getLayoutRes() {
        return LAYOUT_RES;
    }


    public ReportParamsFactory getReportParamsFactory() {
        return reportParamsFactory;
    }


    @Override
    public void hide() {
        super.hide();
    }


    // 收起
    @Override
    public void hideAnimation() {
        // onHideAnimationEnd runs only after the slide-out finishes, not when the hide starts.
        PlayerAnimUtils.translateDownOut(this, new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                onHideAnimationEnd();
            }
        }, 300);
    }


    @Override
    public List<LiveTabInfo> initValidTabList(LiveDetailResponse liveDetailResp) {
        // A null response gives null, not an empty list, so callers must check for null.
        if (liveDetailResp == null) {
            return null;
        }
        return TabFilter.filterDefault(liveDetailResp.tabList);
    }


    // tab标签收起动画结束的回调
    @Override
    public void onHideAnimationEnd() {
        super.onHideAnimationEnd();
    }

    @Override
    public void reportLiveTab(int position) {
        // These guards return quietly. An empty model list, an index at or past the end, no report
        // factory, or a model without origin data sends nothing.
        if (liveNavTabModels == null || liveNavTabModels.size() == 0) {
            return;
        }
        if (position >= liveNavTabModels.size()) {
            return;
        }
        if (reportParamsFactory == null) {
            return;
        }
        PortraitLiveNavTabModel model = liveNavTabModels.get(position);
        if (model == null || model.mOriginData == null) {
            return;
        }

        Map<String, Object> params = reportParamsFactory.createParamsMap();
        params.put("pid", pid);
        // 主播号参数
        if (liveDetailResponse != null && liveDetailResponse.actorItem != null
                && liveDetailResponse.actorItem.followInfo != null) {
            params.put("owner_id", liveDetailResponse.actorItem.followInfo.dataKey);
        }

        // Only tab types 3, 4 and 6 report, as "h5_tab", "circle_tab" and "highlights_tab". Each
        // sets the element id and params on the pager before the "imp" event. Any other type
        // builds params but sends nothing.
        if (model.mOriginData.tabType == 3) {
            params.put("H5_URL", model.mOriginData.url);
            ReportCenter.getReportProvider()
                    .setElementId(tabViewPager, "h5_tab");
            ReportCenter.getReportProvider()
                    .setElementParams(tabViewPager, params);
            ReportCenter.getReportProvider().reportEvent("imp", tabViewPager, params);
        } else if (model.mOriginData.tabType == 4) {
            params.put("circle_id", model.mOriginData.circleId);
            ReportCenter.getReportProvider()
                    .setElementId(tabViewPager, "circle_tab");
            ReportCenter.getReportProvider()
                    .setElementParams(tabViewPager, params);
            ReportCenter.getReportProvider().reportEvent("imp", tabViewPager, params);
        } else if (model.mOriginData.tabType == 6) {
            ReportCenter.getReportProvider()
                    .setElementId(tabViewPager, "highlights_tab");
            ReportCenter.getReportProvider()
                    .setElementParams(tabViewPager, params);
            ReportCenter.getReportProvider().reportEvent("imp", tabViewPager, params);
        }
    }

    @Override
    public void restartPlay() {
        if (livePlayerBridge == null) {
            return;
        }

        // Playback is resumed only if the player in the bridge's context is paused.
        PortraitLiveLayoutUtils.resumeLivePlayIfPaused(livePlayerBridge.getPlayerContext());
    }

    public void setDataAndInitView(Fragment fragment, LiveDetailResponse liveDetailResponse,
            PortraitLiveHost livePlayerBridge, String portraitModePageId) {
        // The bridge is stored before the base initialization runs, so anything that
        // initialization calls already sees it.
        this.livePlayerBridge = livePlayerBridge;
        super.setDataAndInitView(fragment, liveDetailResponse, portraitModePageId);
    }

    public void setReportParamsFactory(ReportParamsFactory reportParamsFactory) {
        this.reportParamsFactory = reportParamsFactory;
    }

    @Override
    public void show() {
        super.show();
        // Raises the panel above its sibling views once the base show has run.
        bringToFront();
    }

    // 展开
    @Override
    public void showAnimation() {
        PlayerAnimUtils.translateDownIn(this, new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                // Fires the show callback as the slide-in begins, not when it ends.
                onShowAnimationStart();
            }
        }, 300);
    }


    @Override
    public void updateLayout() {
        // Rounds only the top-left and top-right corners by 8 dp and leaves the bottom square, so
        // the tab bar reads as the top edge of a sheet.
        DrawableUtils.CornerRadius cornerRadius = new DrawableUtils.CornerRadius(AppUIUtils.dip2px(8f),
                AppUIUtils.dip2px(8f),
                0f, 0f);
        rvNavTab.setBackground(DrawableUtils.createCornerDrawable(0xFF000000, cornerRadius));
        // The tab list's width is set to the screen's shorter side, so it does not depend on
        // orientation.
        UIHelper.setLayoutSize(rvNavTab, UIHelper.getScreenMinSide(mContext), -100);
        updateTABHeight();
    }


}
