/*
 * Shows a full-screen list of live camera streams plus an optional entry to an overview page, kept
 * in sync through the player's global event bus. UpdateCameraListEvent caches the camera list,
 * page URL and flag, and UpdateSelectCameraEvent caches the selected stream. Both refresh the view
 * only while the panel is showing, and show() reapplies the cached state, so updates received
 * while hidden take effect on the next display. Tapping a camera posts SelectCameraEvent only when
 * its stream id differs from the cached one, then hides the overlay. The constructor registers
 * with the host dispatcher and the event bus, and release() undoes both, so it must be called to
 * stop callbacks.
 */
package com.tencent.videolite.android.business.videolive.outerlayer;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.utils.AppUtils;
import com.tencent.videolite.android.business.portraitlive.PortraitLiveFragment;
import com.tencent.videolite.android.business.videolive.VideoLiveActivity;
import com.tencent.videolite.android.business.videolive.view.MultiCameraSelectView;
import com.tencent.videolite.android.business.videolive.view.ScreenMode;
import com.tencent.videolite.android.component.player.common.event.playeruievents.OverlayVisibilityEvent;
import com.tencent.videolite.android.component.player.event.HostEventListener;
import com.tencent.videolite.android.component.player.hierarchy.base.BasePanel;
import com.tencent.videolite.android.component.player.hierarchy.meta.Layer;
import com.tencent.videolite.android.component.player.hierarchy.meta.LayerType;
import com.tencent.videolite.android.component.player.liveplayer.event.SelectCameraEvent;
import com.tencent.videolite.android.component.player.liveplayer.event.UpdateCameraListEvent;
import com.tencent.videolite.android.component.player.liveplayer.event.UpdateSelectCameraEvent;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.datamodel.cctvjce.FollowInfo;
import com.tencent.videolite.android.datamodel.cctvjce.LiveCameraInfo;
import com.tencent.videolite.android.datamodel.cctvjce.LiveStreamInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import app.activity.util.ActivityMonitor;
import app.dialog.SafeClickListener;
import com.tencent.videolite.android.business.framework.report.ReportUtils;
import app.ai.digest.markdown.PageIdProvider;
import app.shared.common.core.component.live.event.OpenLiveOverLookEvent;
import app.live.comment.ui.LiveBackgroundStyle;
import app.live.comment.ui2.LiveReportHelper;
import com.tencent.videolite.android.reportapi.PageReportHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 全屏状态下，多机位选择面板
 */
public class MultiCameraSelectPanel extends BasePanel {

    /**
     * Item list configured for full-screen mode in the constructor; receives data, selection and
     * scroll requests from show() and the event handlers.
     */
    public MultiCameraSelectView cameraSelectView;
    public View overLookEnterView;

    /**
     * Last list from UpdateCameraListEvent, passed as is to setDataList; stays null until the
     * first event arrives.
     */
    public ArrayList<LiveCameraInfo> cameraInfoList;
    /**
     * Set either by a tap or by UpdateSelectCameraEvent; while it is null the first tap always
     * posts SelectCameraEvent.
     */
    public LiveStreamInfo selectedStreamInfo;
    public ImageView enterIconView;
    public TextView enterTextView;
    /**
     * Together with liveOverLookFlag and the list size, decides whether the entry view is shown in
     * updateEnterViewVisibility().
     */
    public String liveOverLookPageUrl;
    public boolean liveOverLookFlag;
    /**
     * Kept in a field so release() can unregister the same instance that was registered.
     */
    public HostEventListener hostEventListener;

    public MultiCameraSelectPanel(PlayerContext context, int order, Layer layer) {
        super(context, order, layer);
        hostEventListener = new HostEventListener() {
            @Override
            public int getLevel() {
                return 3;
            }

            // Returns true only when it actually posted the hide event; in every other case it
            // returns false.
            @Override
            public boolean onHostEvent(int event) {
                // event 1: close the camera list while it is showing
                if (event == 1 && isShowing()) {
                    mPlayerContext.getGlobalEventBus().post(new OverlayVisibilityEvent(LayerType.OVERLAY_MULTI_CAMERA_LIST, false));
                    return true;
                }
                return false;
            }
        };
        // Tapping the panel background hides the list overlay, and the click is also passed to
        // EventCollector.
        mPanelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPlayerContext.getGlobalEventBus().post(new OverlayVisibilityEvent(LayerType.OVERLAY_MULTI_CAMERA_LIST, false));
                EventCollector.getInstance().onViewClicked(v);
            }
        });
        cameraSelectView = mPanelView.findViewById(R.id.full_multi_camera_select_view);
        cameraSelectView.setScreenMode(ScreenMode.FULL_SCREEN);
        // Registration is skipped when no dispatcher exists; release() checks the same condition
        // before unregistering.
        if (mPlayerContext.getHostEventDispatcher() != null) {
            mPlayerContext.getHostEventDispatcher().register(hostEventListener);
        }
        // Registers the @Subscribe handlers below; unregistered in release().
        mPlayerContext.getGlobalEventBus().register(this);
        cameraSelectView.setOnItemClickListener(new MultiCameraSelectView.CameraItemClickListener() {
            @Override
            public void onItemExposure(View view, final LiveCameraInfo info) {

            }

            @Override
            public void onItemClick(View view, final LiveCameraInfo info) {
                // The highlight is updated even when the same camera is tapped again. For example,
                // with stream A selected, tapping A posts no SelectCameraEvent and only closes the
                // panel.
                cameraSelectView.setSelectStreamInfo(info.streamInfo);
                if(selectedStreamInfo == null || !selectedStreamInfo.streamId.equals(info.streamInfo.streamId)) {
                    selectedStreamInfo = info.streamInfo;
                    mPlayerContext.getGlobalEventBus().post(new SelectCameraEvent(info.streamInfo));

                }
                // The panel closes after every tap, whether or not the camera changed.
                mPlayerContext.getGlobalEventBus().post(new OverlayVisibilityEvent(LayerType.OVERLAY_MULTI_CAMERA_LIST, false));
                if(mPlayerContext.getActivity() != null && mPlayerContext.getActivity().getClass().equals(PortraitLiveFragment.class)){
                    PageReportHelper.getInstance().setElementId(view, "multiview");
                    PageReportHelper.getInstance().bindElement(view);
                    Map<String, Object> p = LiveReportHelper.buildPlayerParams(0, mPlayerContext);
                    PageReportHelper.getInstance().setElementParams(view, p);
                }
            }

            @Override
            public void onItemLongClick(View view, LiveCameraInfo info) {

            }
        });
        // Posters are 160 by 98 dp, converted to pixels.
        cameraSelectView.setPosterSize(AppUtils.dip2px(160), AppUtils.dip2px(98));
        cameraSelectView.setFirstEndPadding(AppUtils.dip2px(44));

        overLookEnterView = mPanelView.findViewById(R.id.over_look_enter_view);
        enterIconView = mPanelView.findViewById(R.id.h5_multi_camera_enter_icon);
        enterTextView = mPanelView.findViewById(R.id.h5_multi_camera_enter_tv);
        // Posts OpenLiveOverLookEvent on the default EventBus, not the player's global bus, and
        // sends the click report (isOut false).
        overLookEnterView.setOnClickListener(new SafeClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                EventBus.getDefault().post(new OpenLiveOverLookEvent());
                sendAerialViewReport(false);
            }
        });
    }

    @Subscribe
    public void onUpdateCameraListEvent(UpdateCameraListEvent event) {
        // All three values are cached even while hidden; show() later pushes them to the view.
        cameraInfoList = event.getCameraInfoList();
        liveOverLookPageUrl = event.getLiveOverLookPageUrl();
        liveOverLookFlag = event.isLiveOverLookFlag();
        if (isShowing()) {
            cameraSelectView.setDataList(cameraInfoList);
            updateEnterViewVisibility();
        }
    }

    @Subscribe
    public void onUpdateSelectCameraEvent(UpdateSelectCameraEvent event) {
        // Stored before the early return, so a selection that arrives while the panel is hidden is
        // still applied by show().
        selectedStreamInfo = event.getLiveStreamInfo();
        if (cameraSelectView == null || !isShowing()) {
            return;
        }
        cameraSelectView.setSelectStreamInfo(selectedStreamInfo);
        // Posted to the view's queue instead of being called directly, so the scroll runs on a
        // later UI pass, after the selection has been set.
        cameraSelectView.post(new Runnable() {
            @Override
            public void run() {
                cameraSelectView.moveToSelectPosition();
            }
        });
    }

    @Override
    public void release() {
        // Undoes both registrations made in the constructor; without this the panel keeps
        // receiving host and bus events.
        super.release();
        if (mPlayerContext.getHostEventDispatcher() != null) {
            mPlayerContext.getHostEventDispatcher().unregister(hostEventListener);
        }
        mPlayerContext.getGlobalEventBus().unregister(this);
    }

    @Override
    public void show() {
        // Reapplies the pid, list and selection cached from events, since handlers skip view
        // updates while the panel is hidden.
        super.show();
        if (mPlayerContext != null && mPlayerContext.getVideoInfo() != null) {
            cameraSelectView.setPid(mPlayerContext.getVideoInfo().getPid());
        }
        cameraSelectView.setDataList(cameraInfoList);
        cameraSelectView.setSelectStreamInfo(selectedStreamInfo);
        cameraSelectView.post(new Runnable() {
            @Override
            public void run() {
                cameraSelectView.moveToSelectPosition();
            }
        });
        updateEnterViewVisibility();
        // Every show sends an exposure report; a tap on the entry view sends a click report.
        sendAerialViewReport(true);
    }

    /**
     * Adds pid, stream_id and owner_id only when their sources are non-null, and always adds
     * is_fullscr as 1. When isOut is true it reports an exposure, otherwise a click, under the
     * same element name.
     */
    private void sendAerialViewReport(boolean isOut) {
        Map<String, Object> reportParams = new HashMap<>();
        if (mPlayerContext != null
                && mPlayerContext.getVideoInfo() != null) {
            reportParams.put("pid", mPlayerContext.getVideoInfo().getPid());
        }
        if (selectedStreamInfo != null) {
            reportParams.put("stream_id", selectedStreamInfo.streamId);
        }
        if (mPlayerContext != null
                && mPlayerContext.getVideoInfo() != null
                && mPlayerContext.getVideoInfo().getFollowActorItem() != null) {
            FollowInfo followInfo = mPlayerContext.getVideoInfo().getFollowActorItem().followInfo;
            if (followInfo != null) {
                reportParams.put("owner_id", followInfo.dataKey);
            }
        }

        reportParams.put("is_fullscr", 1);
        if (isOut) {
            ReportUtils.reportExposure("aerial_view", PageIdProvider.getCurrentPage(), reportParams);
        } else {
            ReportUtils.reportClick("aerial_view", PageIdProvider.getCurrentPage(), reportParams);
        }
    }

    private void updateEnterViewVisibility() {
        // Visible only with at least two cameras, the flag set and a non-empty URL. For example,
        // two cameras, flag true and a URL make it visible, while one camera hides it regardless
        // of the flag.
        if (cameraInfoList != null && cameraInfoList.size() > 1
                && liveOverLookFlag
                && !TextUtils.isEmpty(liveOverLookPageUrl)) {
            overLookEnterView.setVisibility(View.VISIBLE);
            // The background depends on the top activity. In VideoLiveActivity, the default style
            // uses the land background and any other style uses the black one, and the icon and
            // text colour are left as they are. Elsewhere it always uses the black background and
            // also sets the icon and a white text colour.
            if (ActivityMonitor.getTopActivity() instanceof VideoLiveActivity) {
                if(LiveBackgroundStyle.getStyleForPid(mPlayerContext.getPid()) == LiveBackgroundStyle.StyleType.STYLE_DEFAULT){
                    overLookEnterView.setBackground(overLookEnterView.getResources().getDrawable(R.drawable.bg_enter_live_over_look_4_land));
                } else {
                    overLookEnterView.setBackground(overLookEnterView.getResources().getDrawable(R.drawable.bg_enter_live_over_look_4_land_black));
                }
            } else {
                overLookEnterView.setBackground(overLookEnterView.getResources().getDrawable(R.drawable.bg_enter_live_over_look_4_land_black));
                enterIconView.setImageResource(R.drawable.icon_enter_live_over_look);
                enterTextView.setTextColor(Color.parseColor("#FFFFFF"));
            }
        } else {
            // Hidden whenever any condition fails, including a null list.
            overLookEnterView.setVisibility(View.GONE);
        }
    }

}
