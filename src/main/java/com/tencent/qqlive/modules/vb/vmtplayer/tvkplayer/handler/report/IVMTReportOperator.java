/*
 * Player-side calls the report handler needs: adding and removing player and report event
 * listeners, saving the report, updating normal and VR report parameters, and getting the video
 * view.
 */
package com.tencent.qqlive.modules.vb.vmtplayer.tvkplayer.handler.report;

import com.tencent.qqlive.tvkplayer.api.ITVKPlayerEventListener;
import com.tencent.qqlive.tvkplayer.api.ITVKReportEventListener;
import com.tencent.qqlive.tvkplayer.api.ITVKVideoViewBase;
import com.tencent.qqlive.tvkplayer.api.TVKProperties;

public interface IVMTReportOperator {
    /**
     * The report handler adds listeners on create and removes the same instances on release.
     */
    void addPlayerEventListener(ITVKPlayerEventListener eventListener);

    void removePlayerEventListener(ITVKPlayerEventListener eventListener);

    void addReportEventListener(ITVKReportEventListener reportEventListener);

    void removeReportEventListener(ITVKReportEventListener reportEventListener);

    void saveReport();

    void updateReportParam(TVKProperties properties);

    void updateVrReportParam(TVKProperties properties);

    ITVKVideoViewBase getVideoView();
}
