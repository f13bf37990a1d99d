/*
 * Static empty bodies for two ITPAudioSink.Listener callbacks, discarding the start time and error
 * they receive.
 */
package app.player.renderer.defaults;

import com.tencent.thumbplayer.core.renderer.ITPAudioSink;

// Default method bodies for ITPAudioSink.Listener.
public final class AudioSinkListenerDefaults {
  public static void $default$onPositionAdvancing(ITPAudioSink.Listener listener, long playoutStartSystemTimeMs) {}

  public static void $default$onAudioSinkError(ITPAudioSink.Listener listener, Exception audioSinkError) {}
}
