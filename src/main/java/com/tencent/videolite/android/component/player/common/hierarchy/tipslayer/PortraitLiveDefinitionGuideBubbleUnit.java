/*
 * Definition guide bubble for the portrait live layout. Its needIntercepted depends only on the
 * definition index, unlike the classic layout, which also checks the vid.
 */
package com.tencent.videolite.android.component.player.common.hierarchy.tipslayer;

import androidx.annotation.NonNull;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.player.meta.PlayerContext;

public class PortraitLiveDefinitionGuideBubbleUnit extends DefinitionGuideBubbleUnit {

    public PortraitLiveDefinitionGuideBubbleUnit(@NonNull PlayerContext playerContext, int... viewIds) {
        super(playerContext, viewIds);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7232, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, playerContext, viewIds);
        }
    }

    @Override
    public boolean needIntercepted(int definitionIndex) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7232, (short) 2);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 2, this, definitionIndex);
        }
        // Index 1 is always intercepted here, whatever video is playing; every other index returns
        // false.
        return definitionIndex == 1;
    }
}
