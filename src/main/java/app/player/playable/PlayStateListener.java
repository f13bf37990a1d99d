/*
 * Callbacks for changes in play state and in play index.
 */
package app.player.playable;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface PlayStateListener {

    /**
     * flag = true lets the values be combined, for example FLAG_1 | FLAG_2 = 3; SOURCE retention
     * limits the check to compile time.
     */
    @IntDef(flag = true, value = {
            PlayStateFlag.FLAG_1,
            PlayStateFlag.FLAG_2,
    })
    @Retention(RetentionPolicy.SOURCE)
    @interface PlayStateFlag{
        int FLAG_1 = 1;
        int FLAG_2 = 1 << 1;
    }


    void onPlayStateChanged(int newState, int oldState, boolean isStartPlay);

    void onPlayIndexChanged(int index);

}
