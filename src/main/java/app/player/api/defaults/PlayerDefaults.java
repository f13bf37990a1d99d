/*
 * Supplies static fallback bodies for members of the mediaplayer ITPInnerPlayer. Each takes the
 * player as its first argument and, like every other argument, ignores it. Getters give null or 0,
 * while setters and stopAsync do nothing, so no listener, synchronizer or log prefix is kept.
 */
package app.player.api.defaults;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.thumbplayer.api.common.TPTimeoutException;
import com.tencent.thumbplayer.api.connection.ITPPlayerSynchronizer;
import com.tencent.thumbplayer.api.player.ITPPlayerListener;
import com.tencent.thumbplayer.api.report.v1.ITPBusinessReportManager;
import com.tencent.thumbplayer.api.report.v2.ITPReportExtendedController;
import com.tencent.thumbplayer.api.richmedia.ITPRichMediaSynchronizer;
import com.tencent.thumbplayer.core.mediaplayer.ITPInnerPlayer;

// Default method bodies for ITPInnerPlayer.
public final class PlayerDefaults {
  @NonNull
  public static ITPPlayerSynchronizer $default$getSynchronizer(ITPInnerPlayer player) {
    return null;
  }

  public static void $default$setRichMediaSynchronizer(@Nullable ITPInnerPlayer player,
      ITPRichMediaSynchronizer synchronizer) {}

  /**
   * The listener is dropped rather than stored, so nothing set here is ever called back by this
   * class.
   */
  public static void $default$setOnStateChangedListener(ITPInnerPlayer player,
      ITPPlayerListener.IOnStateChangedListener listener) {}

  public static void $default$setOnStopAsyncCompleteListener(ITPInnerPlayer player,
      ITPPlayerListener.IOnStopAsyncCompleteListener listener) {}

  public static void $default$setOnGetRemainTimeBeforePlayListener(ITPInnerPlayer player,
      ITPPlayerListener.IOnGetRemainTimeBeforePlayListener listener) {}

  public static void $default$setOnMediaAssetExpireListener(ITPInnerPlayer player,
      ITPPlayerListener.IOnMediaAssetExpireListener listener) {}

  public static void $default$setLogTagPrefix(ITPInnerPlayer player, String logTagPrefix) {}

  /**
   * Always 0 and never asks the player, so the declared TPTimeoutException is not thrown from
   * here.
   */
  public static int $default$getCurrentState(ITPInnerPlayer player) throws TPTimeoutException {
    return 0;
  }

  /**
   * Returns at once; no stop-complete listener is invoked here.
   */
  public static void $default$stopAsync(ITPInnerPlayer player) throws IllegalStateException {}

  @Nullable
  public static ITPBusinessReportManager $default$getReportManager(ITPInnerPlayer player) {
    return null;
  }

  @Nullable
  public static ITPReportExtendedController $default$getReportExtendedController(ITPInnerPlayer player) {
    return null;
  }
}
