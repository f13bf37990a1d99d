/*
 * Requests one banner ad for a position id, keeps the returned BannerAdData, and reports the
 * outcome to a caller-supplied AdEventListener while moving the inherited state field. requestAd
 * stores the listener and either replays cached data at once or starts a fresh BannerAd load; the
 * anonymous BannerADListener built in the constructor receives the result and writes state, data
 * and listener calls through static helpers such as setStateOf. Key, pause, resume and destroy
 * calls are passed on to the stored BannerAdData when there is one. Each method first offers the
 * call to a PatchRedirectCenter redirector and, if one is returned, skips its own body.
 */
package app.ad.banner;

import android.view.KeyEvent;

import com.dalvofen.ads.AdError;
import com.dalvofen.ads.CallbackBean;
import com.dalvofen.ads.banner.BannerADListener;
import com.dalvofen.ads.banner.BannerAd;
import com.dalvofen.ads.banner.BannerAdData;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.log.LogTools;

import ads.impl.AbstractAdController;

/**
 * 负责Ad的具体维护.
 */
public class BannerAdController extends AbstractAdController {
    public static final String TAG = "ZBannerAD";

    /**
     * 广告事件的Listener.
     */
    public AdEventListener adListener;

    /**
     * Set only from the load callback through setAdDataOf; while non-null, requestAd replays it
     * instead of loading again.
     */
    public BannerAdData adData2;

    /**
     * 广告位Id
     */
    public String adPosId;

    /**
     * Created once in the constructor and attached to every BannerAd that loadAd makes, so all
     * loads report back into this controller.
     */
    public BannerADListener bannerListener;

    /**
     * Writes state for the load callback and returns the same value; setFailedStateOf has an
     * identical body and is the one used on failure.
     */
    public static int setStateOf(BannerAdController controller, int value) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(946, (short) 12);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 12, controller, value);
        }
        controller.state = value;
        return value;
    }

    public static String getAdPosIdOf(BannerAdController controller) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(946, (short) 13);
        if (redirector != null) {
            return (String) redirector.redirect((short) 13, controller);
        }
        return controller.adPosId;
    }

    public static BannerAdData getAdDataOf(BannerAdController controller) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(946, (short) 16);
        if (redirector != null) {
            return (BannerAdData) redirector.redirect((short) 16, controller);
        }
        return controller.adData2;
    }

    public static BannerAdData setAdDataOf(BannerAdController controller, BannerAdData data) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(946, (short) 14);
        if (redirector != null) {
            return (BannerAdData) redirector.redirect((short) 14, controller, data);
        }
        controller.adData2 = data;
        return data;
    }

    public static AdEventListener getListenerOf(BannerAdController controller) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(946, (short) 15);
        if (redirector != null) {
            return (AdEventListener) redirector.redirect((short) 15, controller);
        }
        return controller.adListener;
    }

    public static int setFailedStateOf(BannerAdController controller, int value) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(946, (short) 17);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 17, controller, value);
        }
        controller.state = value;
        return value;
    }

    public BannerAdController() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(946, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        // When the constructor is redirected it returns before this line and bannerListener stays
        // null.
        bannerListener = new BannerADListener() {
            {
                IPatchRedirector initRedirector = PatchRedirectCenter.getRedirector(945, (short) 1);
                if (initRedirector != null) {
                    initRedirector.redirect((short) 1, this, BannerAdController.this);
                }
            }

            /**
             * 广告内容获取成功
             *
             * @param data {@link BannerAdData} 广告内容
             */
            @Override
            public void onADLoaded(BannerAdData data) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(945, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, this, data);
                    return;
                }
                // 2 is STATE_READY. The data is stored before the listener is told, so a listener
                // calling getAdData from onADLoaded already sees the new data.
                setStateOf(BannerAdController.this, 2);

                LogTools.F(TAG, "onADLoaded" + getAdPosIdOf(BannerAdController.this));
                setAdDataOf(BannerAdController.this, data);
                // The listener is read at callback time, so after onDestroy has cleared it the
                // result is still stored but no one is notified.
                if (getListenerOf(BannerAdController.this) != null) {
                    getListenerOf(BannerAdController.this).onADLoaded(getAdDataOf(BannerAdController.this));
                }
            }

            /**
             * 广告加载失败
             *
             * @param error {@link AdError} 错误代码及描述信息
             */
            @Override
            public void onNoAD(AdError error) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(945, (short) 3);
                if (redirector != null) {
                    redirector.redirect((short) 3, this, error);
                    return;
                }
                // 3 is STATE_FAILED, so isEnded turns true; adData2 keeps whatever it held before,
                // and the AdError is not passed on.
                setFailedStateOf(BannerAdController.this, 3);
                LogTools.F(TAG, "onNoAD" + getAdPosIdOf(BannerAdController.this));
                if (getListenerOf(BannerAdController.this) != null) {
                    getListenerOf(BannerAdController.this).onNoAD();
                }
            }

            /**
             * 广告被点击
             *
             * @param data {@link CallbackBean} 广告链接信息
             */
            @Override
            public void onADClicked(CallbackBean data) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(945, (short) 4);
                if (redirector != null) {
                    redirector.redirect((short) 4, this, data);
                    return;
                }
                // Clicks are forwarded only while a listener is set; a null CallbackBean is still
                // forwarded, and the inner null check only guards reading its linkUrl.
                if (getListenerOf(BannerAdController.this) != null) {
                    if (data != null) {
                        LogTools.v(TAG, "onADClicked: " + getAdPosIdOf(BannerAdController.this) + " linkUrl: "
                                + data.linkUrl);
                    }
                    getListenerOf(BannerAdController.this).onADClicked(data);
                }
            }
        };
    }

    /**
     * Called first in onDestroy so that a load result arriving afterwards finds no listener to
     * call.
     */
    private void clearListener() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(946, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this);
            return;
        }
        adListener = null;
    }

    private void loadAd(String adPosId) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(946, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, adPosId);
            return;
        }
        // adPosId is recorded only here, so when requestAd replays cached data the position id
        // from the earlier load stays in place.
        this.adPosId = adPosId;
        // A new BannerAd is made per load and not kept in any field, so the controller holds no
        // handle on a load once it starts.
        BannerAd bannerAd = new BannerAd();
        bannerAd.setListener(bannerListener);
        bannerAd.loadAd(adPosId);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(946, (short) 10);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 10, this, keyCode, event);
        }
        // Passes the key to the loaded data if any, but always reports false, so the key is never
        // treated as consumed here.
        if (adData2 != null) {
            adData2.onKeyDown(keyCode, event);
        }
        return false;
    }

    @Override
    public void onDestroy() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(946, (short) 11);
        if (redirector != null) {
            redirector.redirect((short) 11, this);
            return;
        }
        // The listener is cleared either way; the ad data is only destroyed when a load has
        // succeeded.
        clearListener();
        if (adData2 != null) {
            adData2.onDestroy();
        }
    }

    @Override
    public void onPause() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(946, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this);
            return;
        }
        // Pause and resume are dropped while no ad data has arrived; nothing replays them later.
        if (adData2 != null) {
            adData2.onPause();
        }
    }

    @Override
    public void onResume() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(946, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this);
            return;
        }
        if (adData2 != null) {
            adData2.onResume();
        }
    }

    public BannerAdData getAdData() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(946, (short) 6);
        if (redirector != null) {
            return (BannerAdData) redirector.redirect((short) 6, this);
        }
        return adData2;
    }

    /**
     * Returns without touching state when adListener is null. Otherwise state goes to
     * STATE_LOADING and, with cached data, straight on to STATE_READY before onADLoaded runs
     * synchronously, so that listener sees isReady true; with no data it stays STATE_LOADING until
     * the BannerAd callback fires. A second call replaces the stored listener, so only the latest
     * one hears the result.
     */
    public void requestAd(AdEventListener adListener, String adPosId) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(946, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, adListener, adPosId);
            return;
        }
        if (adListener == null) {
            return;
        }
        state = STATE_LOADING;
        this.adListener = adListener;
        //已有广告数据时直接回调, 避免重复加载
        if (adData2 != null) {
            state = STATE_READY;
            adListener.onADLoaded(adData2);
        } else {
            loadAd(adPosId);
        }
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(946, (short) 9);
        if (redirector != null) {
            // No visibility handling of its own; only a redirector can act on it.
            redirector.redirect((short) 9, this, visible);
        }
    }

    @Override
    public void onStop() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(946, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this);
        }
    }
}
