/*
 * Shows a TV program-list entry in the player. Clicking it sends a report and then posts requests
 * for program progress and program data on the player's global event bus. Its visibility starts
 * out following whether the content is TV live. After that, cast-state events drive it: state 1
 * recomputes visibility from casting and TV-live status, while state 11 and a quit-cast event hide
 * it. The unit stays subscribed to the global bus from construction until release.
 */
package com.tencent.videolite.android.component.player.common.hierarchy.dlna;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.component.player.common.event.dlna.GetTvProgramDataEvent;
import com.tencent.videolite.android.component.player.common.event.dlna.GetTvProgramProgressEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.CastVideoStateChangeEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.QuitCastVideoEvent;
import com.tencent.videolite.android.component.player.hierarchy.base.BaseUnit;
import com.tencent.videolite.android.component.player.hierarchy.meta.Panel;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.utils.PlayerReportHelper;

import java.util.HashMap;
import java.util.Map;

import app.dialog.SafeClickListener;

import org.greenrobot.eventbus.Subscribe;

/**
 * DLNA节目单入口
 */
public class DlnaProgramEntryUnit extends BaseUnit {

    public static final String DIALOG_FRAGMENT = "DlnaProgramEntryUnit";

    public TextView mTextView;

    public DlnaProgramEntryUnit(@NonNull PlayerContext playerContext, int... unitIds) {
        super(playerContext, unitIds);
        // The subscription made here lasts until release(), so each instance must be released or
        // it keeps receiving cast events.
        mPlayerContext.getGlobalEventBus().register(this);
    }

    /**
     * Builds the report parameters: fixed eid "columnlist", the current pid, is_fullscr "1" and
     * the page parameters. It passes isPgImp to reportByMTA: true from refreshVisibility when the
     * entry becomes visible, false from a click.
     */
    private void reportTvProgram(boolean isPgImp) {
        Map<String, Object> params = new HashMap<>();
        params.put("eid", "columnlist");
        params.put("pid", mPlayerContext.getPid());
        params.put("is_fullscr", "1");
        params.put("cur_pg", PlayerReportHelper.getPageParams());
        PlayerReportHelper.reportByMTA(isPgImp, params);
    }

    @Override
    public void initView(Panel panel, int... unitIds) {
        // Only the first unit id is used, and its view must be a TextView.
        mTextView = (TextView) panel.getUnitView(unitIds[0]);
        // This first decision checks only isTvLive and ignores casting, so before any cast event
        // arrives the entry shows for any TV live content.
        UIHelper.setViewVisibility(mTextView, mPlayerContext.isTvLive() ? View.VISIBLE : View.GONE);
        mTextView.setOnClickListener(new SafeClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // The click is reported before the two requests are posted.
                reportTvProgram(false);
                // The progress request is posted before the data request, so bus subscribers
                // receive them in that order.
                mPlayerContext.getGlobalEventBus().post(new GetTvProgramProgressEvent());
                mPlayerContext.getGlobalEventBus().post(new GetTvProgramDataEvent());
            }
        });
    }

    @Subscribe
    public void onCastVideoStateChangeEvent(CastVideoStateChangeEvent event) {
        // Only states 1 and 11 change visibility; every other state leaves the current visibility
        // in place.
        if (event.getState() == 1) {
            refreshVisibility();
        } else if (event.getState() == 11) {
            UIHelper.setViewVisibility(mTextView, View.GONE);
        }
    }

    @Subscribe
    public void onQuitCastVideoEvent(QuitCastVideoEvent event) {
        UIHelper.setViewVisibility(mTextView, View.GONE);
    }

    @Override
    public void release() {
        super.release();
        mPlayerContext.getGlobalEventBus().unregister(this);
    }

    @Override
    public void reset() {

    }

    private void refreshVisibility() {
        // Both conditions are required. For example, casting content that is not TV live gives
        // GONE and sends no report.
        boolean isTvLiveCasting = mPlayerContext.isCasting() && mPlayerContext.isTvLive();
        if (isTvLiveCasting) {
            // The exposure report fires on every state-1 event while the condition holds, so
            // repeated state-1 events report repeatedly.
            reportTvProgram(true);
        }
        UIHelper.setViewVisibility(mTextView, isTvLiveCasting ? View.VISIBLE : View.GONE);
    }
}
