/*
 * Loads an ad into a caller-supplied AdView for the given postIds and relays the view's load,
 * failure and click callbacks to an AdEventListener. loadFeedAd records the listener, ids and
 * view, marks the controller loading, starts the fetch and attaches the adViewListener created in
 * the constructor; that listener looks up the current listener and view through the static getters
 * at callback time. Pause, resume and destroy are passed on to the stored AdView. As in the other
 * controllers, each method hands off to a PatchRedirectCenter redirector when one is returned.
 */
package app.ad.banner;

import android.view.KeyEvent;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.dalvofen.ads.AdError;
import com.dalvofen.ads.CallbackBean;
import com.dalvofen.ads.ad.AdView;
import com.dalvofen.ads.ad.AdViewListener;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.log.LogTools;

import ads.impl.AbstractAdController;

public class FeedBannerAdController extends AbstractAdController {
    public static final String TAG = "ZFeedBannerAD";

    /**
     * Read back only in the callbacks' LogTools.F calls; the fetch itself takes the value straight
     * from loadFeedAd's argument.
     */
    public String postIds;

    public AdEventListener adListener;

    /**
     * Set by loadFeedAd and not reset by this class, so onPause, onResume and onDestroy keep
     * reaching the last view passed in.
     */
    public AdView adView;


    /**
     * Built once per controller and attached to each AdView passed to loadFeedAd, so every such
     * view reports into the same controller fields.
     */
    public AdViewListener adViewListener;

    public FeedBannerAdController() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(951, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        // When the constructor is redirected it returns before this line and adViewListener stays
        // null.
        adViewListener = new AdViewListener() {
            {
                IPatchRedirector initRedirector = PatchRedirectCenter.getRedirector(950, (short) 1);
                if (initRedirector != null) {
                    initRedirector.redirect((short) 1, this, FeedBannerAdController.this);
                }
            }

            @Override
            public void onADLoaded() {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(950, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, this);
                    return;
                }
                // Uses the no-argument onADLoaded, so listeners get no ad data here; none of these
                // callbacks change state, which stays STATE_LOADING after loadFeedAd.
                if (getAdListenerOf(FeedBannerAdController.this) != null) {
                    getAdListenerOf(FeedBannerAdController.this).onADLoaded();
                }

                // The adView null check only guards the hashCode call in the message, after the
                // listener has already been told.
                if (getAdViewOf(FeedBannerAdController.this) != null) {
                    LogTools.F(TAG, "onADLoaded: postIds"
                            + getPostIdsOf(FeedBannerAdController.this)
                            + " hashCode: " + getAdViewOf(FeedBannerAdController.this).hashCode());
                }
            }

            /**
             * 广告加载失败的回调
             *
             * @param error 报错详情
             */
            @Override
            public void onNoAD(AdError error) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(950, (short) 3);
                if (redirector != null) {
                    redirector.redirect((short) 3, this, error);
                    return;
                }
                // The AdError is not passed on; the listener only learns that the load failed.
                if (getAdListenerOf(FeedBannerAdController.this) != null) {
                    getAdListenerOf(FeedBannerAdController.this).onNoAD();
                }
                if (getAdViewOf(FeedBannerAdController.this) != null) {
                    LogTools.F(TAG, "onNoAD: postIds"
                            + getPostIdsOf(FeedBannerAdController.this)
                            + " hashCode: " + getAdViewOf(FeedBannerAdController.this).hashCode());
                }
            }

            /**
             * 广告被点击的回调
             *
             * @param data 点击回调
             */
            @Override
            public void onADClicked(CallbackBean data) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(950, (short) 4);
                if (redirector != null) {
                    redirector.redirect((short) 4, this, data);
                    return;
                }
                // Unlike BannerAdController, data is forwarded without any null check, since
                // nothing here reads its fields.
                if (getAdListenerOf(FeedBannerAdController.this) != null) {
                    getAdListenerOf(FeedBannerAdController.this).onADClicked(data);
                }
                if (getAdViewOf(FeedBannerAdController.this) != null) {
                    LogTools.F(TAG, "onADClicked: postIds"
                            + getPostIdsOf(FeedBannerAdController.this)
                            + " hashCode: " + getAdViewOf(FeedBannerAdController.this).hashCode());
                }
            }
        };
    }

    /**
     * These getters let the anonymous listener read the controller's fields at callback time, so a
     * listener cleared by onDestroy stops receiving events.
     */
    public static AdEventListener getAdListenerOf(FeedBannerAdController controller) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(951, (short) 9);
        if (redirector != null) {
            return (AdEventListener) redirector.redirect((short) 9, controller);
        }
        return controller.adListener;
    }

    public static AdView getAdViewOf(FeedBannerAdController controller) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(951, (short) 10);
        if (redirector != null) {
            return (AdView) redirector.redirect((short) 10, controller);
        }
        return controller.adView;
    }

    public static String getPostIdsOf(FeedBannerAdController controller) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(951, (short) 11);
        if (redirector != null) {
            return (String) redirector.redirect((short) 11, controller);
        }
        return controller.postIds;
    }

    /**
     * Returns without changing state when adView is null; a null adListener is accepted and the
     * callbacks then notify nobody. A second call overwrites all three fields, so callbacks from
     * the first view are reported with the second call's postIds and view hash.
     */
    public void loadFeedAd(AdEventListener adListener,
                           String postIds,
                           AdView adView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(951, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, adListener, postIds, adView);
            return;
        }
        if (adView == null) {
            return;
        }
        // State is set before the fetch starts, so isLoading is already true while fetchAndShowIn
        // runs.
        state = STATE_LOADING;
        this.adListener = adListener;
        this.postIds = postIds;
        this.adView = adView;
        adView.setLoadingImage(R.drawable.default_place_holder);
        adView.fetchAndShowIn(postIds);
        adView.setListener(adViewListener);
        LogTools.F(TAG, "loadAd: " + postIds + " hashCode: " + adView.hashCode());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(951, (short) 8);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 8, this, keyCode, event);
        }
        // Ignores keys and always reports them as not consumed.
        return false;
    }

    @Override
    public void onDestroy() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(951, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this);
            return;
        }
        // Clears the listener before destroying the view, so any later callback from the view
        // notifies no one.
        adListener = null;
        if (adView != null) {
            adView.onDestroy();
        }
    }

    @Override
    public void onPause() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(951, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this);
            return;
        }
        // Does nothing until loadFeedAd has stored a view.
        if (adView != null) {
            adView.onPause();
        }
    }

    @Override
    public void onResume() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(951, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this);
            return;
        }
        if (adView != null) {
            adView.onResume();
        }
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(951, (short) 7);
        if (redirector != null) {
            // Visibility changes have no local handling; only a redirector acts on them.
            redirector.redirect((short) 7, this, visible);
        }
    }

    @Override
    public void onStop() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(951, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this);
        }
    }
}
