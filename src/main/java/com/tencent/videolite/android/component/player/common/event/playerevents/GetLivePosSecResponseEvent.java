/*
 * Response event that holds a position in seconds next to the env, the toast flag and the
 * definition. The constructor stores all four exactly as given, without any checks.
 */
package com.tencent.videolite.android.component.player.common.event.playerevents;

import com.tencent.videolite.android.datamodel.model.DefinitionBean;
import com.tencent.videolite.android.component.player.common.event.player_events.GetSeekBackPosSecEnv;

public class GetLivePosSecResponseEvent {

    public GetSeekBackPosSecEnv env;
    public long positionSec;
    public boolean isShowToast;
    public DefinitionBean definitionBean;

    public GetLivePosSecResponseEvent(GetSeekBackPosSecEnv env, long positionSec, boolean isShowToast, DefinitionBean definitionBean) {
        this.env = env;
        this.positionSec = positionSec;
        this.isShowToast = isShowToast;
        this.definitionBean = definitionBean;
    }

}
