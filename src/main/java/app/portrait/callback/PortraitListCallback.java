/*
 * Receives a loaded portrait live list response and notifications of a selected index position.
 */
package app.portrait.callback;

import com.tencent.videolite.android.datamodel.cctvjce.PortraitLiveListResponse;

public interface PortraitListCallback {

    void onListLoaded(PortraitLiveListResponse playList);

    void onIndexSelected(int position);

}
