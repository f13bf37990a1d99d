/*
 * A single shared instance gathers player state from callbacks and applies one show-or-hide
 * decision to every bound guide view. Each setter stores its value and then recomputes visibility.
 * Call order therefore does not matter, and only the latest value of each flag counts. A view
 * bound later gets the current decision at once through bindFollowGuideView.
 */
package com.tencent.videolite.android.business.follow.guide;

import com.tencent.videolite.android.component.player.common.ui.panelview.FollowGuideView;
import com.tencent.videolite.android.component.player.meta.PlayerScreenStyle;
import com.tencent.videolite.android.datamodel.cctvjce.FollowActorItem;
import com.tencent.videolite.android.follow.FollowStateBean;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps the follow guide views of the players, keyed by their host, and shows them only in full
 * screen while the controller is visible, the screen is unlocked, audio mode and the product panel
 * are off, and the actor is not followed yet.
 */
public class FollowGuideManager {

    private static final FollowGuideManager INSTANCE = new FollowGuideManager();

    /**
     * Keyed by an int that the caller picks. Binding again with the same key replaces the stored
     * view and does not hide the old one.
     */
    public final Map<Integer, FollowGuideView> guideViews = new HashMap<>();
    public FollowActorItem actorItem;
    public boolean isFullScreen;
    public boolean isControllerVisible;
    public boolean isAudioMode;
    public boolean isLocked;
    public boolean isProductPanelVisible;

    public static FollowGuideManager getInstance() {
        return INSTANCE;
    }

    public void bindFollowGuideView(int key, FollowGuideView view) {
        guideViews.put(key, view);
        updateVisibility();
    }

    public void unbindFollowGuideView(int key) {
        // The view is hidden on removal so it does not stay on screen once it is no longer
        // updated. An unknown key does nothing.
        FollowGuideView view = guideViews.remove(key);
        if (view != null) {
            view.hide();
        }
    }

    public void onScreenStyleChanged(PlayerScreenStyle screenStyle) {
        // Only LANDSCAPE_LW counts as full screen, so every other style hides the guides.
        isFullScreen = screenStyle == PlayerScreenStyle.LANDSCAPE_LW;
        updateVisibility();
    }

    public void onControllerVisibilityChanged(boolean needHide) {
        // The callback reports needHide, so the flag is its inverse: needHide=true marks the
        // controller hidden and hides the guides.
        isControllerVisible = !needHide;
        updateVisibility();
    }

    public void onAudioModeChanged(boolean enabled) {
        isAudioMode = enabled;
        updateVisibility();
    }

    public void onLockStateChanged(boolean locked) {
        isLocked = locked;
        updateVisibility();
    }

    public void onProductPanelVisibilityChanged(boolean visible) {
        isProductPanelVisible = visible;
        updateVisibility();
    }

    public void setActorItem(FollowActorItem actorItem) {
        this.actorItem = actorItem;
        updateVisibility();
    }

    /**
     * Returns true only when all screen conditions pass and the actor item, its actor and its
     * follow info are all present with state FOLLOW_STATE_NOT_FOLLOW. A null anywhere hides the
     * guide.
     */
    private boolean canShow() {
        if (!isFullScreen || !isControllerVisible || isAudioMode || isLocked || isProductPanelVisible) {
            return false;
        }
        if (actorItem == null || actorItem.actorItem == null || actorItem.followInfo == null) {
            return false;
        }
        return actorItem.followInfo.state == FollowStateBean.FOLLOW_STATE_NOT_FOLLOW;
    }

    /**
     * Applies the same decision to every bound view. With no views bound, it does nothing.
     */
    private void updateVisibility() {
        boolean show = canShow();
        for (FollowGuideView view : guideViews.values()) {
            if (show) {
                view.show();
            } else {
                view.hide();
            }
        }
    }
}
