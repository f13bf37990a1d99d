/*
 * Request event for a seek-back position. It always carries an env and may also carry a toast flag
 * or a definition, depending on which constructor is used.
 */
package com.tencent.videolite.android.component.player.common.event.playerevents;

import com.tencent.videolite.android.datamodel.model.DefinitionBean;
import com.tencent.videolite.android.component.player.common.event.player_events.GetSeekBackPosSecEnv;

public class GetSeekBackPosSecRequestEvent {

    public GetSeekBackPosSecEnv env;
    public boolean isShowToast;
    public DefinitionBean definitionBean;

    public GetSeekBackPosSecRequestEvent(GetSeekBackPosSecEnv env) {
        this.env = env;
        // The single-argument form defaults to showing a toast, for example new
        // GetSeekBackPosSecRequestEvent(env).isShowToast is true.
        this.isShowToast = true;
    }

    public GetSeekBackPosSecRequestEvent(GetSeekBackPosSecEnv env, boolean isShowToast) {
        this.env = env;
        this.isShowToast = isShowToast;
    }

    /**
     * This form sets the definition but leaves isShowToast false by Java default; the other two
     * forms leave definitionBean null.
     */
    public GetSeekBackPosSecRequestEvent(GetSeekBackPosSecEnv env, DefinitionBean definitionBean) {
        this.env = env;
        this.definitionBean = definitionBean;
    }
}
