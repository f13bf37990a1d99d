/*
 * Shows the definition button on the cast control panel and opens the definition overlay when it
 * is tapped. The constructor registers the unit on the player context's global event bus. Cast
 * state events then show the button in play states and hide it in connect states. A tap copies the
 * supported and current definitions from the static fields of CastVideoEventMgr into the video
 * info when it has none. It then posts the controller and overlay events and reports the
 * operation.
 */
package com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tencent.qqlive.module.dlna.DLNAReport;
import com.tencent.qqlive.utils.Utils;
import com.tencent.videolite.android.component.player.DlnaPlayMgr;
import com.tencent.videolite.android.component.player.common.event.eventmanagers.CastVideoEventMgr;
import com.tencent.videolite.android.component.player.common.event.playerevents.CastVideoStateChangeEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.MainControllerVisibilityEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.OverlayVisibilityEvent;
import com.tencent.videolite.android.component.player.hierarchy.base.BaseUnit;
import com.tencent.videolite.android.component.player.hierarchy.meta.LayerType;
import com.tencent.videolite.android.component.player.hierarchy.meta.Panel;
import com.tencent.videolite.android.component.player.meta.PlayerContext;

import org.greenrobot.eventbus.Subscribe;

public class DlnaDefinitionUnit extends BaseUnit {
    public TextView text_view_definition;

    public DlnaDefinitionUnit(@NonNull PlayerContext context, int... viewTypes) {
        super(context, viewTypes);
        context.getGlobalEventBus().register(this);
    }

    @Override
    public void reset() {

    }

    @Override
    public void initView(Panel panel, int... viewTypes) {
        // onCastVideoStateChangeEvent uses this field without a null check, so initView must run
        // before the first cast state event arrives.
        text_view_definition = (TextView) panel.getUnitView(viewTypes[0]);
        text_view_definition.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPlayerContext != null) {
                    // The fallback copy happens only when the supported list is empty, so
                    // definitions already set on the video info are kept, and the overlay opened
                    // below has a list to show.
                    if (mPlayerContext.getVideoInfo() != null && Utils.isEmpty(mPlayerContext.getVideoInfo().getSupportedDefinitions())) {
                        mPlayerContext.getVideoInfo().setSupportedDefinitions(CastVideoEventMgr.sSupportDefs);
                        mPlayerContext.getVideoInfo().setCurrentDlnaDefinition(CastVideoEventMgr.sCurDef);
                    }
                    // The controller visibility event is posted before the overlay event, so
                    // subscribers see the controller change first.
                    mPlayerContext.getGlobalEventBus().post(new MainControllerVisibilityEvent(3));
                    mPlayerContext.getGlobalEventBus().post(new OverlayVisibilityEvent(LayerType.OVERLAY_DEFINITION, true));
                    DLNAReport.reportOperation("SET_CLEAR", DlnaPlayMgr
                            .getInstance()
                            .getPlayDevice(), DlnaPlayMgr
                            .getInstance()
                            .getCurrentVideoInfo());
                }
            }
        });
    }

    @Subscribe
    public void onCastVideoStateChangeEvent(CastVideoStateChangeEvent event) {
        int state = event.getState();
        // A state that is neither a play state nor a connect state leaves the button's visibility
        // as it is.
        if (DlnaPlayMgr.isPlayState(state)) {
            text_view_definition.setVisibility(View.VISIBLE);
        } else if (DlnaPlayMgr.isConnectState(state)) {
            text_view_definition.setVisibility(View.GONE);
        }
    }

    @Override
    public void release() {
        // Unregistration goes through getEventBus() before the base class releases the unit.
        getEventBus().unregister(this);
        super.release();
    }
}
