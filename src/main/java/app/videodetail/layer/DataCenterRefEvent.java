/*
 * Event object that carries a VideoDetailDataCenter reference for subscribers such as
 * VideoSelectionLayerFactory.
 */
package app.videodetail.layer;

import com.tencent.videolite.android.business.videodetail.data.VideoDetailDataCenter;

public class DataCenterRefEvent {
    public VideoDetailDataCenter dataCenter;

    public DataCenterRefEvent(VideoDetailDataCenter dataCenter) {
        this.dataCenter = dataCenter;
    }
}
