/*
 * Drives a booking overlay on the moment-live player, fed by events from the player's global bus
 * and the default EventBus, both registered in the constructor and unregistered in release. Data
 * events store the booking key, state, pid, live id, poster, and the jump title and Action. A
 * panel-change event then shows or hides the view and, when showing, renders the stored title, so
 * title data must arrive before the show event to appear. Title clicks report and post
 * JumpDetailPageEvent, and view timeouts post OnTimeOutEvent. Booking changes from search are
 * matched by data key and mirrored into the view.
 */
package com.tencent.videolite.android.component.player.momentliveplayer.hierarchy.panel;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.videolite.android.component.player.common.event.playeruievents.MainControllerVisibilityEvent;
import com.tencent.videolite.android.component.player.hierarchy.base.BasePanel;
import com.tencent.videolite.android.component.player.hierarchy.meta.Layer;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.momentliveplayer.event.JumpDetailPageEvent;
import com.tencent.videolite.android.component.player.momentliveplayer.event.OnMomentBookPanelChangeEvent;
import com.tencent.videolite.android.component.player.momentliveplayer.event.OnTimeOutEvent;
import com.tencent.videolite.android.component.player.momentliveplayer.event.SetMomentBookDataEvent;
import com.tencent.videolite.android.component.player.momentliveplayer.event.SetMomentBookStateEvent;
import com.tencent.videolite.android.component.player.momentliveplayer.event.SetDranoZoJumpEvent;
import com.tencent.videolite.android.component.player.momentliveplayer.ui.MomentBookPanelView;
import com.tencent.videolite.android.component.player.utils.PlayerReportHelper;
import com.tencent.videolite.android.datamodel.cctvjce.Action;
import com.tencent.videolite.android.datamodel.event.search.SearchBookStateChangedEvent;

import java.util.HashMap;
import java.util.Map;

import app.ui.util.UriUtils2;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MomentBookPanel extends BasePanel {
    /**
     * Titles longer than this are cut to their first 13 characters plus "...", so a 20-character
     * title shows 16 characters.
     */
    public static final int MAX_LENGTH = 13;

    /**
     * 根布局
     */
    public MomentBookPanelView momentBookPanelView;
    /**
     * 直播标题
     */
    public TextView joinView;
    /**
     * 页面跳转
     */
    public Action action;
    /**
     * 标题显示
     */
    public String title;
    /**
     * 预约的 key
     */
    public String dataKey;
    /**
     * 频道 id
     */
    public String columnId;

    /**
     * Set on the view in the constructor and cleared in reset and release; while set, each call
     * from the view posts OnTimeOutEvent on the panel's own bus.
     */
    public MomentBookPanelView.OnListener onListener = () -> getEventBus().post(new OnTimeOutEvent());

    public MomentBookPanel(PlayerContext playerContext, int viewId, Layer parent) {
        super(playerContext, viewId, parent);
        momentBookPanelView = (MomentBookPanelView) mPanelView;
        momentBookPanelView.setOnListener(onListener);
        joinView = momentBookPanelView.findViewById(R.id.join_view);
        // Subscribing on both buses means every @Subscribe method here can receive events from
        // either, and release must unregister from both.
        mPlayerContext.getGlobalEventBus().register(this);
        EventBus.getDefault().register(this);
        // Initial click handler; showTitle replaces it with one that also sends a click report
        // before posting JumpDetailPageEvent.
        momentBookPanelView.findViewById(R.id.join_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getEventBus().post(new JumpDetailPageEvent());
                EventCollector.getInstance().onViewClicked(v);
            }
        });
    }

    @Subscribe
    public void onMomentBookPanelChangeEvent(OnMomentBookPanelChangeEvent event) {
        // Showing renders the stored title, blocks the controller and posts
        // MainControllerVisibilityEvent(2); hiding only allows the controller again and leaves the
        // title view as it was.
        momentBookPanelView.setVisibility(event.isShow ? View.VISIBLE : View.GONE);
        if (event.isShow) {
            showTitle();
            mPlayerContext.getPlayerInfo().setCanShowController(false);
            getEventBus().post(new MainControllerVisibilityEvent(2));
        } else {
            mPlayerContext.getPlayerInfo().setCanShowController(true);
        }
    }

    @Subscribe
    public void onSetBookStateEvent(SetMomentBookStateEvent event) {
        momentBookPanelView.setPid(event.pid);
        momentBookPanelView.setLiveId(event.liveId);
        // When the pid and live id differ, the live id becomes columnId, which switches the report
        // item_type to 8; when they match, any earlier columnId is kept.
        if (!TextUtils.equals(event.pid, event.liveId)) {
            columnId = event.liveId;
        }
        momentBookPanelView.setBookState(event.bookState);
        momentBookPanelView.setPosterUrl(event.posterUrl);
    }

    @Subscribe
    public void onSetMomentBookDataEvent(SetMomentBookDataEvent event) {
        // Kept so that onBookStateChangedEvent can match later booking changes to this panel.
        this.dataKey = event.dataKey;
        momentBookPanelView.setDataKey(dataKey);
        momentBookPanelView.setLeftTime(event.serverTime, event.liveStartTime);
    }

    @Subscribe
    public void onSetDranoZoJumpTitle(SetDranoZoJumpEvent event) {
        action = event.action;
        title = event.title;
    }

    private void showTitle() {
        //当有标题的时候显示标题
        if (!TextUtils.isEmpty(title)) {
            // Exposure is reported only on a hidden-to-visible change, so repeated show events do
            // not report again.
            if (joinView.getVisibility() != View.VISIBLE) {
                report(true);
            }
            joinView.setVisibility(View.VISIBLE);
            // Truncation writes back to the field; repeating it on the 16-character result gives
            // the same string.
            if (title.length() > MAX_LENGTH) {
                title = title.substring(0, MAX_LENGTH) + "...";
            }
            joinView.setText(title);
            // Replaces the constructor's handler so that clicks also report with exposureEvent
            // false.
            joinView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    report(false);
                    getEventBus().post(new JumpDetailPageEvent());
                    EventCollector.getInstance().onViewClicked(v);
                }
            });
        } else {
            joinView.setVisibility(View.GONE);
        }
    }

    /**
     * Builds a live_redirect report; the flag goes to reportByMTA and is true on the exposure path
     * in showTitle and false on clicks.
     */
    private void report(boolean exposureEvent) {
        Map<String, Object> map = new HashMap<>();
        map.put("eid", "live_redirect");
        //有频道 id 时上报类型为 8，否则为 2
        if (!TextUtils.isEmpty(columnId)) {
            map.put("item_type", "8");
        } else {
            map.put("item_type", "2");
        }
        map.put("item_id", getItemId());
        map.put("cur_pg", PlayerReportHelper.getPageParams());
        PlayerReportHelper.reportByMTA(exposureEvent, map);
    }

    /**
     * Returns the pid query value of the stored Action's url, or "" when no Action or url has been
     * set.
     */
    private String getItemId() {
        if (action != null && !TextUtils.isEmpty(action.url)) {
            return UriUtils2.getQueryValue(action.url, "pid");
        }
        return "";
    }

    @Override
    public void reset() {
        super.reset();
        // Detaches the timeout listener and hides both views but keeps the bus registrations and
        // stored data; only release unregisters.
        momentBookPanelView.setOnListener(null);
        momentBookPanelView.setVisibility(View.GONE);
        joinView.setVisibility(View.GONE);
    }

    @Override
    public void release() {
        // Undoes both constructor registrations before releasing the view and the base panel.
        mPlayerContext.getGlobalEventBus().unregister(this);
        EventBus.getDefault().unregister(this);
        momentBookPanelView.setOnListener(null);
        momentBookPanelView.release();
        super.release();
    }

    @Subscribe
    public void onBookStateChangedEvent(SearchBookStateChangedEvent event) {
        // Events without a key are ignored, so a panel whose dataKey is still null never matches.
        if (event == null || TextUtils.isEmpty(event.dataKey)) {
            return;
        }
        // Only events for this panel's key apply; for example, isBookedOrCanceled 0 sets view
        // state 1 and any other value sets 0.
        if (TextUtils.equals(event.dataKey, dataKey)) {
            // 取反，传递给 View 层
            int bookState = event.isBookedOrCanceled == 0 ? 1 : 0;
            momentBookPanelView.setBookState(bookState);
        }
    }
}
