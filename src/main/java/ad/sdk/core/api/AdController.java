package ad.sdk.core.api;

import android.view.View;

import app.ads.event.AdEventListener;

/**
 * Controls one ad slot inside an ad view: fetches the ad for a position id, shows it, follows the
 * host's lifecycle and sets how the close button and logo look.
 */
public interface AdController {

    void fetchAdOnly(String posId);

    void fetchAndShowIn(String posId);

    boolean isLoaded();

    void showAd();

    void setAdListener(AdEventListener listener);

    void onResume();

    void onPause();

    void onDestroy();

    void setShowClose(boolean isShow);

    void setCloseListener(View.OnClickListener closeListener);

    void setCloseRes(int res);

    void setLogo(int arraySize, int position);

    void setStopVideoClose(boolean isVideoStopClose);
}
