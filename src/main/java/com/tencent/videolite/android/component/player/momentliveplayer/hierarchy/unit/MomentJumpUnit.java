/*
 * Shows a tappable jump entry over the moment live player and reports its exposures and clicks.
 * The title and action are cached from the jump event. Each LoadVideoEvent then shows the entry
 * with a shortened title, or hides it when there is no title. Visibility events from the main
 * controller trigger exposure reports. A click reports first and then posts JumpDetailPageEvent
 * for another subscriber to handle. The unit is on the event bus from construction until
 * release().
 */
package com.tencent.videolite.android.component.player.momentliveplayer.hierarchy.unit;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.component.player.common.event.playerevents.LoadVideoEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.MainControllerVisibilityEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.RequestPlayerScreenStyleEvent;
import com.tencent.videolite.android.component.player.hierarchy.base.BaseUnit;
import com.tencent.videolite.android.component.player.hierarchy.meta.Panel;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.momentliveplayer.event.JumpDetailPageEvent;
import com.tencent.videolite.android.component.player.momentliveplayer.event.SetDranoZoJumpEvent;
import com.tencent.videolite.android.component.player.utils.PlayerReportHelper;
import com.tencent.videolite.android.datamodel.cctvjce.Action;

import java.util.HashMap;
import java.util.Map;

import app.ui.util.UriUtils2;
import app.dialog.SafeClickListener;

import org.greenrobot.eventbus.Subscribe;

/**
 * Jump entry over the moment live player. Its title and action arrive via SetDranoZoJumpEvent
 * but are only shown on the next LoadVideoEvent.
 */
public class MomentJumpUnit extends BaseUnit {

    /**
     * Longer titles are cut to this many characters and get "..." appended, so the shown text is
     * at most 16 characters.
     */
    public static final int MAX_LENGTH = 13;
    public TextView jumpTextView;
    public View rootView;
    public String title;
    public Action action;
    /**
     * Type of the last MainControllerVisibilityEvent handled. It starts at 0, screen-style
     * requests reset it to 0, and exposure is reported only when it is 0 or 2.
     */
    public int lastType;

    public MomentJumpUnit(@NonNull PlayerContext playerContext, int... units) {
        super(playerContext, units);
        // Registration starts here so events reach the unit from construction on; release() undoes
        // it.
        getEventBus().register(this);
    }

    @Override
    public void initView(Panel panel, int... units) {
        // units must hold at least two ids: the clickable root first, then the title text view.
        rootView = panel.getUnitView(units[0]);
        jumpTextView = (TextView) panel.getUnitView(units[1]);

        rootView.setOnClickListener(new SafeClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // The click is reported with isExpose false before the jump event is posted.
                report(false);
                jumpDetailPage();
            }
        });
    }

    private void jumpDetailPage() {
        getEventBus().post(new JumpDetailPageEvent());
    }

    @Subscribe
    public void onLoadVideoEvent(LoadVideoEvent event) {
        // title stays null until a jump event arrives, so a load before that hides the entry.
        if (!TextUtils.isEmpty(title)) {
            UIHelper.setViewVisibility(rootView, View.VISIBLE);
            if (title.length() > MAX_LENGTH) {
                // This rewrites the field itself. For example, a 20-character title becomes its
                // first 13 characters plus "...", 16 in all. Later loads cut it to the same
                // string, so the result is stable.
                title = title.substring(0, MAX_LENGTH) + "...";
            }
            jumpTextView.setText(title);
        } else {
            UIHelper.setViewVisibility(rootView, View.GONE);
        }
    }

    @Subscribe
    public void onMainControllerVisibilityEvent(MainControllerVisibilityEvent event) {
        // A repeated event of the same type is ignored, so one showing of the controller is
        // reported once.
        if (event.getType() == lastType) {
            return;
        }

        //显示的事件上报
        if (rootView.getVisibility() == View.VISIBLE && curPlayerScreenStyleOperable() &&
                event.needShow()) {
            // Exposure counts only when the previous type was 2 or 0; 0 is also the value after a
            // screen-style request.
            if (lastType == 2 || lastType == 0) {
                report(true);
            }
        }
        lastType = event.getType();
    }

    @Subscribe
    public void onRequestPlayerScreenStyleEvent(RequestPlayerScreenStyleEvent event) {
        // Going back to 0 lets the next visibility event with a non-zero type pass the duplicate
        // check and be reported again if the entry shows.
        lastType = 0;
    }

    @Override
    public void reset() {
        // Only the view is hidden; the cached title and action are kept, so the next load can show
        // the entry again.
        UIHelper.setViewVisibility(rootView, View.GONE);
    }

    @Subscribe
    public void onSetDranoZoJumpTitle(SetDranoZoJumpEvent event) {
        action = event.action;
        title = event.title;
    }

    @Override
    public void release() {
        super.release();
        getEventBus().unregister(this);
    }

    private void report(boolean isExpose) {
        Map<String, Object> params = new HashMap<>();
        params.put("eid", "live_redirect");
        // item_type is 8 when the video has a column id and 2 otherwise; it is left out when there
        // is no video info.
        if (mPlayerContext.getVideoInfo() != null) {
            if (!TextUtils.isEmpty(mPlayerContext.getVideoInfo().getColumnId())) {
                params.put("item_type", "8");
            } else {
                params.put("item_type", "2");
            }
        }
        params.put("item_id", getItemId());
        params.put("cur_pg", PlayerReportHelper.getPageParams());
        PlayerReportHelper.reportByMTA(isExpose, params);
    }

    private String getItemId() {
        // item_id is the pid query value of the action URL, or an empty string when no action or
        // URL is set.
        if (action != null && !TextUtils.isEmpty(action.url)) {
            return UriUtils2.getQueryValue(action.url, "pid");
        } else {
            return "";
        }
    }
}
