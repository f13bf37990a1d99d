/*
 * Plain holder that wraps one VideoDetailDataCenter reference in a public, reassignable field.
 */
package app.videodetail.layer;

import com.tencent.videolite.android.business.videodetail.data.VideoDetailDataCenter;

public class VideoDetailCenterHolder {
    public VideoDetailDataCenter dataCenter;

    public VideoDetailCenterHolder(VideoDetailDataCenter dataCenter) {
        this.dataCenter = dataCenter;
    }
}
