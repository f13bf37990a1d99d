package app.ads.view;

import android.content.Context;
import android.view.ViewGroup;

import app.ads.event.AdEventListener;

/**
 * A splash ad view: loads the ad of its position, shows it in a container for a set time and
 * follows the host's lifecycle.
 */
public interface AdContainer {

    Context getContext();

    void setAdListener(AdEventListener listener);

    void loadAd();

    boolean isLoaded();

    /**
     * Shows the loaded ad in the given container. Each splash view implements this or show, which
     * name the same step.
     */
    default void showAd(ViewGroup adContainer) {
        show(adContainer);
    }

    default void show(ViewGroup parent) {
        showAd(parent);
    }

    void setShowTime(long duration);

    void setLoadingImage(int resId);

    void setLogo(int width, int height);

    void setMute(boolean mute);

    void setMuteVisibility(int visibility);

    void onResume();

    void onPause();

    void onDestroy();
}
