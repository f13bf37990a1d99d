/*
 * Subclass of the player's show-definition-guide event whose constructors forward to the
 * superclass and then let a patch redirector run.
 */
package player.event;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.bean.DefinitionGuideBubbleLayoutParams;
import com.tencent.videolite.android.component.player.common.event.playerevents.ShowDefinitionGuideEvent;

public class DefinitionGuideEvent extends ShowDefinitionGuideEvent{
    public DefinitionGuideEvent(boolean isOnX) {
        super(isOnX);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4701, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, isOnX);
        }
    }
    /**
     * Passes null as the superclass's middle argument, together with the given bubble layout
     * parameters.
     */
    public DefinitionGuideEvent(boolean isOnX, DefinitionGuideBubbleLayoutParams params) {
        super(isOnX, null, params);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4701, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, new Object[]{this, Boolean.valueOf(isOnX), params});
        }
    }
}
