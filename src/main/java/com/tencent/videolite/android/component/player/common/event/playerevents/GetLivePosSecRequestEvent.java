/*
 * Request event for a live position in seconds. It always carries a seek-back env and may also
 * carry a toast flag or a definition, depending on which constructor is used.
 */
package com.tencent.videolite.android.component.player.common.event.playerevents;

import com.tencent.videolite.android.datamodel.model.DefinitionBean;
import com.tencent.videolite.android.component.player.common.event.player_events.GetSeekBackPosSecEnv;

public class GetLivePosSecRequestEvent{

    public GetSeekBackPosSecEnv env;
    public boolean isShowToast;
    public DefinitionBean definitionBean;

    public GetLivePosSecRequestEvent(GetSeekBackPosSecEnv env) {
        this.env = env;
        // The single-argument form defaults to showing a toast.
        this.isShowToast = true;
    }

    public GetLivePosSecRequestEvent(GetSeekBackPosSecEnv env, boolean isShowToast) {
        this.env = env;
        this.isShowToast = isShowToast;
    }

    /**
     * This form sets the definition but leaves isShowToast at Java's default false; the other two
     * forms leave definitionBean null.
     */
    public GetLivePosSecRequestEvent(GetSeekBackPosSecEnv env, DefinitionBean definitionBean) {
        this.env = env;
        this.definitionBean = definitionBean;
    }
}
