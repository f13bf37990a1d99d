/*
 * Takes a play state code and VipCardInfo to refresh its content.
 */
package app.player.callback;

import com.tencent.videolite.android.datamodel.cctvjce.VipCardInfo;

public interface VipCardRefreshable {

    void refresh(int playState, VipCardInfo vipCardInfo);
}
