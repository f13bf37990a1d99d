/*
 * Startup hook whose single call asks LikeSwitchFetcher to refresh the global like switch.
 */
package app.like.core;

import like.LikeSwitchFetcher;

public class LikeBootstrap {

    public static void initialize() {
        LikeSwitchFetcher.refreshGlobalSwitch();
    }
}
