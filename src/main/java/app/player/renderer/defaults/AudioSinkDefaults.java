/*
 * Static empty bodies for three ITPAudioSink members, each ignoring the sink and any other
 * argument.
 */
package app.player.renderer.defaults;

import android.media.AudioDeviceInfo;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.tencent.thumbplayer.core.renderer.ITPAudioSink;

// Default method bodies for ITPAudioSink.
public final class AudioSinkDefaults {
  /**
   * Marks callers as needing API level 23, where AudioDeviceInfo was added.
   */
  @RequiresApi(23)
  public static void $default$setPreferredDevice(@Nullable ITPAudioSink castSink, AudioDeviceInfo preferredDevice) {}

  public static void $default$setOutputStreamOffsetUs(ITPAudioSink sink, long outputStreamStartPositionUs) {}

  public static void $default$release(ITPAudioSink sink) {}
}
