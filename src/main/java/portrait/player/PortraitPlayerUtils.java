/*
 * Keeps portrait player UI in step with player state. It reports whether an overlay is shown,
 * posts a full-screen update event for the PORTRAIT_LW style, and lays out the player root view
 * again after a delay in clear mode. The methods are static and read PlayerInfo from a
 * PlayerContext; INSTANCE is a singleton created in the static block.
 */
package portrait.player;

import android.view.View;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.business.videodetail.portrait.view.PortraitView;
import com.tencent.videolite.android.component.player.common.event.playeruievents.UpdateFullScreenEvent;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.meta.PlayerScreenStyle;

import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PortraitPlayerUtils {
    @NotNull
    public static final PortraitPlayerUtils INSTANCE;

    public PortraitPlayerUtils() {
    }

    @JvmStatic
    public static final boolean isOverlayShowing(@Nullable PlayerContext context) {
        // A null context gives false. Otherwise getPlayerInfo() must be non-null, and any overlay
        // type that is set counts as showing.
        return context == null ? false : context.getPlayerInfo().getCurrentOverLayerType() != null;
    }

    @JvmStatic
    public static final void refreshFullScreenState(@Nullable PortraitView view) {
        PlayerContext playerContext;
        if (view == null) playerContext = null;
        else playerContext = view.getPlayContext();

        if (playerContext == null) {
            return;
        }
        postFullScreenEvent(playerContext);
    }

    @JvmStatic
    public static final void postFullScreenEvent(@Nullable PlayerContext context) {
        if (context == null) {
            return;
        }

        // Only the PORTRAIT_LW style posts the event, which carries the current VideoInfo; other
        // styles post nothing.
        if (context.getPlayerInfo().getPlayerScreenStyle() == PlayerScreenStyle.PORTRAIT_LW) {
            context.getGlobalEventBus().post(new UpdateFullScreenEvent(context.getVideoInfo()));
        }

    }

    @JvmStatic
    public static final void relayoutPlayerRoot(@Nullable PortraitView view, @Nullable PlayerContext context) {
        if (view == null) {
            return;
        }
        if (context == null) {
            return;
        }
        View playerRoot = view.findViewById(R.id.qqlive_player_root_view);
        if (playerRoot == null) {
            return;
        }
        // 清屏模式下的竖屏样式延迟重新布局播放器根视图
        if (context.getPlayerInfo().isPortraitClearMode()
                && context.getPlayerInfo().getPlayerScreenStyle() == PlayerScreenStyle.PORTRAIT_LW) {
            // The state is checked only now. After 500 ms, relayoutView runs on the root captured
            // here, with no second check of clear mode or style.
            HandlerUtils.postDelayed(() -> relayoutView(playerRoot), 500L);
        }
    }

    public static final void relayoutView(View playerRoot) {
        // requestLayout schedules a new measure and layout pass, and invalidate forces a redraw.
        playerRoot.requestLayout();
        playerRoot.invalidate();
    }

    static {
        PortraitPlayerUtils instance = new PortraitPlayerUtils();
        INSTANCE = instance;
    }
}
