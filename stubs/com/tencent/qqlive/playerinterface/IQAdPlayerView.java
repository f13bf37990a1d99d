// Stand-in for IQAdPlayerView of the player interface SDK, which is not served: the ad player's view and its render target.
package com.tencent.qqlive.playerinterface;

public interface IQAdPlayerView {
    Object getRender();

    boolean isPlayerViewReady();
}
