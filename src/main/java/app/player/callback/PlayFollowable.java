/*
 * Exposes a view and takes the PlayableCard and ZalreZoApi it works with.
 */
package app.player.callback;

import android.view.View;

import app.feed.player.detail.ZalreZoApi;
import app.player.playable.PlayableCard;

public interface PlayFollowable {
    View getPlayFollowView();

    void setPlayableItem(PlayableCard playableCard);

    void setPlayerApi(ZalreZoApi playerApi);
}
