// Stand-in for PlayerUtil of the camera effects SDK, which is not served: plays a material's sound file (from assets
// or a path/uri) through MediaPlayer.
package com.tencent.ttpic.baseutils.audio;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.net.Uri;

public class PlayerUtil {
    /** Null when the file cannot be opened. */
    public static Player createPlayerFromAssets(Context context, String assetPath, boolean looping) {
        if (context == null) {
            return null;
        }
        MediaPlayer mediaPlayer = new MediaPlayer();
        try (AssetFileDescriptor fd = context.getAssets().openFd(assetPath)) {
            mediaPlayer.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
            return prepare(mediaPlayer, looping);
        } catch (Exception e) {
            mediaPlayer.release();
            return null;
        }
    }

    /** Null when the file cannot be opened. */
    public static Player createPlayerFromUri(Context context, String path, boolean looping) {
        if (context == null) {
            return null;
        }
        MediaPlayer mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(context, Uri.parse(path));
            return prepare(mediaPlayer, looping);
        } catch (Exception e) {
            mediaPlayer.release();
            return null;
        }
    }

    private static Player prepare(MediaPlayer mediaPlayer, boolean looping) throws java.io.IOException {
        mediaPlayer.setLooping(looping);
        mediaPlayer.prepare();
        return new Player(mediaPlayer);
    }

    public static void destroyPlayer(Player player) {
        if (player != null) {
            player.mediaPlayer.release();
        }
    }

    /** Starts playing; fromStart rewinds first. A player already playing keeps on unless rewound. */
    public static void startPlayer(Player player, boolean fromStart) {
        if (player == null) {
            return;
        }
        if (fromStart) {
            player.mediaPlayer.seekTo(0);
        }
        if (!player.mediaPlayer.isPlaying()) {
            player.mediaPlayer.start();
        }
    }

    public static void stopPlayer(Player player) {
        if (player != null && player.mediaPlayer.isPlaying()) {
            player.mediaPlayer.pause();
        }
    }

    public static class Player {
        public final MediaPlayer mediaPlayer;

        public Player(MediaPlayer mediaPlayer) {
            this.mediaPlayer = mediaPlayer;
        }
    }
}
