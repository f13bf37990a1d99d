/*
 * Bridges player and report callbacks into plugin events. On create it asks the global factory for
 * an optional business listener. It registers that listener and then itself as player and report
 * listener on the operator; release removes the same three. Player events are forwarded as
 * OnPlayerEvent, and the real-playing report event marks the player info as really playing before
 * OnRealPlayEvent is sent. The remaining methods pass report saves and parameter updates straight
 * to the operator.
 */
package com.tencent.qqlive.modules.vb.vmtplayer.tvkplayer.handler.report;

import com.tencent.qqlive.modules.vb.playerplugin.impl.event.core.state.OnRealPlayEvent;
import com.tencent.qqlive.modules.vb.vmtplayer.tvkplayer.event.core.OnPlayerEvent;
import com.tencent.qqlive.modules.vb.vmtplayer.tvkplayer.handler.VMTBasePlayerPluginHandler;
import com.tencent.qqlive.tvkplayer.api.ITVKMediaPlayer;
import com.tencent.qqlive.tvkplayer.api.ITVKPlayerEventListener;
import com.tencent.qqlive.tvkplayer.api.ITVKReportEventListener;
import com.tencent.qqlive.tvkplayer.api.TVKProperties;

public class VMTReportHandler extends VMTBasePlayerPluginHandler<IVMTReportOperator>
        implements ITVKPlayerEventListener, ITVKReportEventListener {

    /**
     * Business listener from the factory, null when the factory returns none; kept so onRelease
     * removes the same instance.
     */
    public ITVKPlayerEventListener mPlayerEventListener;

    @Override
    public void onCreate() {
        IReportPlayerEventListenerFactory reportFactory = ReportDelegateFactory.getInstance();
        // With no factory, the handler itself is not registered either, so it gets no player or
        // report callbacks.
        if (reportFactory == null) {
            return;
        }
        mPlayerEventListener = reportFactory.getPlayerEventListener(mOperator);
        if (mPlayerEventListener != null) {
            mOperator.addPlayerEventListener(mPlayerEventListener);
        }
        mOperator.addPlayerEventListener(this);
        mOperator.addReportEventListener(this);
    }

    @Override
    public void onPlayerEvent(ITVKMediaPlayer mediaPlayer, PlayerEvent playerEvent, EventParams eventParams) {
        sendEvent(new OnPlayerEvent(playerEvent, eventParams));
    }

    @Override
    public void onRelease() {
        if (mPlayerEventListener != null) {
            mOperator.removePlayerEventListener(mPlayerEventListener);
        }
        mOperator.removePlayerEventListener(this);
        mOperator.removeReportEventListener(this);
    }

    @Override
    public void onReportEvent(ITVKMediaPlayer mediaPlayer, ReportEvent event, ReportEventParams params) {
        // Only the real-playing event is acted on; all other report events are ignored.
        if (event == ReportEvent.TVK_REPORT_EVENT_REAL_PLAYING) {
            // The flag is set before the event is sent, so receivers already see it as true.
            mPlayerInfo.setIsRealPlaying(true);
            sendEvent(new OnRealPlayEvent());
        }
    }

    public void saveReport() {
        mOperator.saveReport();
    }

    public void updateReportParam(TVKProperties properties) {
        mOperator.updateReportParam(properties);
    }

    public void updateVRReportParam(TVKProperties properties) {
        mOperator.updateVrReportParam(properties);
    }
}
