/*
 * Shows a tappable definition label that opens the definition picker for a cast video. On a tap
 * with a player context set, it first copies the cast manager's static supported and current
 * definitions into the video info when that info lists none. It then posts a
 * ShowDefinitionPanelEvent for a portrait player in PORTRAIT_LW screen style. Otherwise it posts a
 * main-controller visibility change and an overlay-visibility event for the definition overlay.
 * Finally it reports the action. Without a context, a tap only notifies the click collector.
 */
package com.tencent.videolite.android.component.player.common.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.module.dlna.DLNAReport;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.utils.Utils;
import com.tencent.videolite.android.component.player.DlnaPlayMgr;
import com.tencent.videolite.android.component.player.common.event.eventmanagers.CastVideoEventMgr;
import com.tencent.videolite.android.component.player.common.event.playeruievents.MainControllerVisibilityEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.OverlayVisibilityEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.ShowDefinitionPanelEvent;
import com.tencent.videolite.android.component.player.hierarchy.meta.LayerType;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.meta.PlayerScreenStyle;
import com.tencent.videolite.android.component.player.meta.PlayerStyle;

public class DlnaDefinitionView extends LinearLayout {

    public PlayerContext mPlayerContext;

    public DlnaDefinitionView(Context context) {
        this(context, null);
    }

    public DlnaDefinitionView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DlnaDefinitionView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView(context);
    }

    private void initView(Context context) {
        // The two-argument inflate attaches the layout to this view because the root passed is
        // non-null.
        LayoutInflater.from(context).inflate(R.layout.dlna_definition_view, this);

        findViewById(R.id.text_view_definition).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mPlayerContext != null) {
                    // Fill in the definitions kept by the cast manager when the video info has none
                    if (mPlayerContext.getVideoInfo() != null && Utils.isEmpty(mPlayerContext.getVideoInfo().getSupportedDefinitions())) {
                        // Runs before the events below are posted, so the definitions are already
                        // in place when they go out; it is skipped when the video info is null.
                        mPlayerContext.getVideoInfo().setSupportedDefinitions(CastVideoEventMgr.sSupportDefs);
                        mPlayerContext.getVideoInfo().setCurrentDlnaDefinition(CastVideoEventMgr.sCurDef);
                    }

                    // Both checks must hold. For example, a PORTRAIT_FEED_VIDEO player in
                    // PORTRAIT_LW gets the panel event, while the same player in another screen
                    // style, or a landscape player style, takes the else branch.
                    if (isPortraitPlayer() && mPlayerContext.getPlayerInfo().getPlayerScreenStyle() == PlayerScreenStyle.PORTRAIT_LW) {
                        mPlayerContext.getGlobalEventBus().post(new ShowDefinitionPanelEvent());
                    } else {
                        mPlayerContext.getGlobalEventBus().post(new MainControllerVisibilityEvent(3));
                        mPlayerContext.getGlobalEventBus().post(new OverlayVisibilityEvent(com.tencent.videolite.android.component.player.hierarchy.meta.LayerType.OVERLAY_DEFINITION, true));
                    }

                    DLNAReport.reportOperation("SET_CLEAR",
                            DlnaPlayMgr.getInstance().getPlayDevice(), DlnaPlayMgr.getInstance().getCurrentVideoInfo());
                }
                EventCollector.getInstance().onViewClicked(v);
            }
        });
    }

    /**
     * True only when a context is set and its player style is PORTRAIT_VIDEO, PORTRAIT_FEED_VIDEO
     * or PORTRAIT_FEED_LIVE_VIDEO.
     */
    private boolean isPortraitPlayer() {
        return mPlayerContext != null &&
                (mPlayerContext.getPlayerInfo().getPlayerStyle() == PlayerStyle.PORTRAIT_VIDEO
                        || mPlayerContext.getPlayerInfo().getPlayerStyle() == PlayerStyle.PORTRAIT_FEED_VIDEO
                        || mPlayerContext.getPlayerInfo().getPlayerStyle() == PlayerStyle.PORTRAIT_FEED_LIVE_VIDEO);
    }

    /**
     * Must be called after construction for a tap to do more than notify the click collector.
     */
    public void setPlayerContext(PlayerContext playerContext) {
        this.mPlayerContext = playerContext;
    }

}
