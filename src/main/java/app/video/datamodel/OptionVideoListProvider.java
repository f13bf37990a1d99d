/*
 * Exposes a list of option videos and takes a CidVidProvider; VideoDataUtils reads the list
 * through getOptionVideoList.
 */
package app.video.datamodel;

import com.tencent.videolite.android.datamodel.cctvjce.VideoData;

import java.util.ArrayList;

import app.videodetail.model.CidVidProvider;

public interface OptionVideoListProvider {
    ArrayList<VideoData> getOptionVideoList();

    void setHighlightVidProvider(CidVidProvider cidVidProvider);
}
