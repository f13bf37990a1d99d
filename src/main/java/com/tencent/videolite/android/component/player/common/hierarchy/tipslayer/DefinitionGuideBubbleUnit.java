/*
 * Shows or hides a guide bubble about definition on the player's bubble view in response to
 * events. A ShowDefinitionGuideEvent either hides the bubble or runs showDefGuideBubble. That
 * method stops on two DefinitionHelper2 checks, picks bubble type 1 or 2, and drops type 1 when
 * the pid is not allowed. It then posts an EmptyEvent on the unit's event bus and shows the bubble
 * with the given layout parameters. Screen style changes, main controller hide requests and reset
 * all hide it, and initView must run before any handler reaches bubbleView.
 */
package com.tencent.videolite.android.component.player.common.hierarchy.tipslayer;

import androidx.annotation.NonNull;

import com.tencent.videolite.android.business.framework.bean.DefinitionGuideBubbleLayoutParams;
import com.tencent.videolite.android.component.player.common.event.playerevents.ShowDefinitionGuideEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.MainControllerVisibilityEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.PlayerScreenStyleChangedEvent;
import com.tencent.videolite.android.component.player.common.ui.unitview.PlayerDefinitionGuideBubbleView;
import com.tencent.videolite.android.component.player.hierarchy.base.BaseUnit;
import com.tencent.videolite.android.component.player.hierarchy.meta.Panel;
import com.tencent.videolite.android.component.player.meta.PlayerContext;

import app.ai.digest.markdown.DefinitionHelper2;
import player.event.EmptyEvent;

import org.greenrobot.eventbus.Subscribe;

public class DefinitionGuideBubbleUnit extends BaseUnit {

    public PlayerDefinitionGuideBubbleView bubbleView;

    public DefinitionGuideBubbleUnit(@NonNull PlayerContext playerContext, int... eventCodes) {
        super(playerContext, eventCodes);
        // Registering on the global bus lets the @Subscribe methods receive events; release undoes
        // it, so a unit that is never released stays registered.
        mPlayerContext.getGlobalEventBus().register(this);
    }

    @Override
    public void initView(Panel panel, int... viewIds) {
        // Only the first view id is used, and the cast needs the panel to hold a
        // PlayerDefinitionGuideBubbleView under it.
        bubbleView = ((PlayerDefinitionGuideBubbleView) panel.getUnitView(viewIds[0]));
        bubbleView.setPlayerContext(mPlayerContext);
    }

    @Subscribe
    public void onShowDefinitionGuide(ShowDefinitionGuideEvent event) {
        if (!event.isVisible()) {
            hide();
            return;
        }
        showDefGuideBubble(event.getParams());
    }

    public void showDefGuideBubble(DefinitionGuideBubbleLayoutParams params) {
        if (DefinitionHelper2.isGuideBlocked(mPlayerContext)) return;
        if (DefinitionHelper2.isGuideSuppressed(mPlayerContext)) return;

        int bubbleType;
        // When isPrimaryBubbleType is true the type is 1, which needIntercepted then checks
        // against the pid; otherwise type 2 goes through unchecked.
        if (DefinitionHelper2.isPrimaryBubbleType(mPlayerContext)) {
            bubbleType = 1;
        } else {
            bubbleType = 2;
        }

        // 被拦截的气泡类型, 则不显示引导气泡
        if (needIntercepted(bubbleType)) {
            return;
        }

        // Posted only after every check has passed and before the view is shown, so its
        // subscribers hear only of bubbles that are about to appear.
        getEventBus().post(new EmptyEvent());

        // Parameters and type are set before show so the view displays with the new values.
        bubbleView.setBubbleLayoutParams(params);
        bubbleView.setBubbleType(bubbleType);
        bubbleView.show();
    }

    public boolean needIntercepted(int bubbleType) {
        // Only type 1 can be intercepted; type 2 returns false whatever the pid.
        boolean intercepted = bubbleType == 1 && !DefinitionHelper2.isPrimaryBubbleAllowed(mPlayerContext.getPid());
        return intercepted;
    }

    @Override
    public void reset() {
        hide();
    }

    @Override
    public void hide() {
        // Hides the unit and then the bubble view, so bubbleView must already have been set by
        // initView.
        super.hide();
        bubbleView.hide();
    }

    @Subscribe
    public void onPlayerScreenStyleChangedEvent(PlayerScreenStyleChangedEvent event) {
        hide();
    }

    @Subscribe
    public void onMainControllerVisibilityEvent(MainControllerVisibilityEvent event) {
        if (event.needHide()) {
            hide();
        }
    }

    @Override
    public void release() {
        super.release();
        bubbleView.release();
        mPlayerContext.getGlobalEventBus().unregister(this);
    }

}
