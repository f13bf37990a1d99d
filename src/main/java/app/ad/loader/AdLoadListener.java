/*
 * Notified by AdLoader of ad data loading and of resource download outcomes.
 */
package app.ad.loader;

public interface AdLoadListener {
    void onAdLoaded(AdBean adBean);

    void onAdLoadFail(int errorCode, String message);

    void onAdResLoaded();

    void onAdResLoadFail(int errorCode, String message);
}
