/*
 * Contract for feed cards that play video: they take data and follow-view hooks from the parent
 * interfaces, handle player events and return a play view.
 */
package com.tencent.videolite.android.business.framework.model.view;

import android.view.View;
import android.view.ViewGroup;

import app.player.core.PlayerEvent;
import app.player.callback.DataReceiver;
import app.player.callback.PlayFollowable;

public interface CommunityPlayView extends DataReceiver, PlayFollowable {
    void onPlayEvent(PlayerEvent playerEvent);

    View getPlayView(ViewGroup container);
}
