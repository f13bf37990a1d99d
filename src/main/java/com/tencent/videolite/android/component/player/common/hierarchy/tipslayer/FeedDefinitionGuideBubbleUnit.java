/*
 * Variant of the definition guide bubble for the classic layout. It answers needIntercepted by
 * looking at both the definition index and whether DefinitionHelper2.hasVid reports the current
 * vid.
 */
package com.tencent.videolite.android.component.player.common.hierarchy.tipslayer;

import androidx.annotation.NonNull;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.player.meta.PlayerContext;

import app.ai.digest.markdown.DefinitionHelper2;

/**
 * 经典模式布局的清晰度 气泡提示
 */
public class FeedDefinitionGuideBubbleUnit extends DefinitionGuideBubbleUnit {

    public FeedDefinitionGuideBubbleUnit(@NonNull PlayerContext playerContext, int... viewIds) {
        super(playerContext, viewIds);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7228, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, playerContext, viewIds);
        }
    }

    @Override
    public boolean needIntercepted(int definitionIndex) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7228, (short) 2);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 2, this, definitionIndex);
        }
        // True only for index 1 when hasVid is false for mPlayerContext.getVid(); any other index,
        // or a vid that hasVid reports, gives false.
        return definitionIndex == 1 && !DefinitionHelper2.hasVid(mPlayerContext.getVid());
    }
}
