/*
 * Supplies the navigation items whose video lists VideoDataUtils searches by vid.
 */
package app.video.datamodel;

import com.tencent.videolite.android.datamodel.cctvjce.VideoNavigationItem;

import java.util.ArrayList;

public interface VideoNavigationProvider {
    ArrayList<VideoNavigationItem> getVideoNavList();
}
