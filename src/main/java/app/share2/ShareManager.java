/*
 * Exposes share delegates through a static ShareApiFactory; getShareApi returns whatever that
 * factory's get() yields.
 */
package app.share2;

import app.eventbus.index.SingletonFactory;

public class ShareManager {

    public static final String SHARE_SERVER_NAME = "ShareServer";

    public static ShareDelegate shareApi;

    public static SingletonFactory<ShareDelegate> factory = new ShareApiFactory();

    public static ShareDelegate getShareApi() {
        return factory.get();
    }
}
