package com.tencent.videolite.android.component.player;

import com.tencent.videolite.android.component.player.meta.VideoInfo;
import com.tencent.videolite.android.datamodel.model.DefinitionBean;

/**
 * Enum singleton giving the definition a video is cast with: the one it plays in locally, or the
 * saved player definition when it has none or plays audio only.
 */
public enum DlnaConfigMgr {
  INSTANCE;

  public DefinitionBean getDefinition(VideoInfo videoInfo) {
    DefinitionBean definition = videoInfo != null ? videoInfo.mCurrentDefinition : null;
    if (definition == null || DefinitionBean.AUDIO.equals(definition)) {
      definition = PlayerConfigMgr.INSTANCE.getDefinition();
    }
    return definition;
  }
}
