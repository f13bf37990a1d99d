/*
 * Services a portrait live page offers its child components: posting events, the player context,
 * showing the multi-video dialog for a screen mode, and hiding comment input.
 */
package app.portrait.live.observer;

import com.tencent.videolite.android.business.videolive.view.ScreenMode;
import com.tencent.videolite.android.component.player.meta.PlayerContext;

public interface PortraitLiveHost {

    void postEvent(Object object);

    PlayerContext getPlayerContext();

    void showMultiVideoDialog(ScreenMode mode);

    void hidePublishComment();
}
