/*
 * Hosts a banner ad inside a loop board. bindView reuses a controller from the shared adCache,
 * keyed by the placement id joined with the bound position, or builds one through AdFactory and
 * caches it. The load callback stores the banner data, saves its hex color as the board background
 * in LoopBoardBgCache and fills the container. When this item is visible and matches
 * currentPosition, the callback also resumes playback and posts showProAd. setAdCache,
 * setItemCount and setPosition feed bindView's caching, reporting and autoplay checks, so they
 * need to be called before binding; resume, pause, destroy and key events go to whatever
 * controller is held.
 */
package app.board.pager;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.dalvofen.ads.CallbackBean;
import com.dalvofen.ads.banner.BannerAdData;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.framework.model.view.LoopBoardBgCache;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.datamodel.cctvjce.LoopBoard;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import ads.impl.AbstractAdController;
import ads.impl.AdFactory;
import ads.impl.BannerAdHelper;
import app.ad.banner.AdEventListener;
import app.ad.banner.BannerAdController;
import app.route2.ActionUtils;
import app.impression.report.ImpressionHelper;
import app.adapter.item.AbstractAdapterItem;
import app.activity.util.AppLifecycleNotifier;
import n.z.h0.a.v2.report.ReportCenter;

public class LoopBoardAdPager extends AbstractAdapterItem<LoopBoard> {
    public static final String TAG = "ADLoopBoardPager";
    /**
     * Set through setAdCache; while it is null nothing is cached, and each bind that holds no
     * controller builds a new one.
     */
    public ConcurrentHashMap<String, AbstractAdController> adCache;
    public int itemCount;
    public int currentPosition;
    public int subType;
    public AbstractAdController adController;
    public FrameLayout adContainer;
    public static final int ACTION_PAUSE = 1;
    public static final int ACTION_DESTROY = 2;

    public LoopBoardAdPager(LoopBoard data) {
        super(data);
        // Starting at -1 means no non-negative bound position matches it until setPosition runs,
        // so autoplay cannot fire before then.
        currentPosition = -1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.board_image_ad;
    }

    @Override
    public void bindElement(View view, HashMap<View, String> bindMap) {
    }

    @Override
    public Object getImpression() {
        return null;
    }

    @Override
    public CharSequence getTitle() {
        return data.poster.imageUrl;
    }

    /**
     * Prefers the color label on the held controller; with no controller or an empty label, it
     * falls back to the color cached for this placement id, which the load callback writes.
     */
    public String getBgColor() {
        if (adController != null) {
            if (!TextUtils.isEmpty(adController.label)) {
                return adController.label;
            }
        }
        return LoopBoardBgCache.getBgColor(data.externalAdId);
    }

    @Override
    public void onAttach() {
        super.onAttach();
    }

    public void resumeAd() {
        if (adController != null) {
            // Only viewType 4 with subType 2 re-attaches the ad view before resuming; other types
            // just resume the controller.
            if (viewType == 4 && subType == 2) {
                attachAdView();
            }
            adController.onResume();
        }
    }

    private void attachAdView() {
        // Only banner controllers can supply a view. The container is cleared first, so it is left
        // empty if the banner data or its view is missing.
        if (adContainer != null && adController instanceof BannerAdController) {
            adContainer.removeAllViews();
            BannerAdData adData = ((BannerAdController) adController).getAdData();
            if (adData != null) {
                View adView = adData.getAdView(adContainer.getContext());
                if (adView != null) {
                    adContainer.addView(adView);
                }
            }
        }
    }

    public void pauseAd() {
        if (adController != null) {
            adController.onPause();
        }
    }

    /**
     * @param action ACTION_PAUSE 暂停广告，ACTION_DESTROY 销毁广告
     */
    public void handleAction(int action) {
        // Any action value other than the two constants is ignored.
        if (adController == null) {
            return;
        }
        if (action == ACTION_PAUSE) {
            pauseAd();
        } else if (action == ACTION_DESTROY) {
            destroyAd();
        }
    }

    public void destroyAd() {
        if (adController != null) {
            adController.onDestroy();
            // Dropping the reference after onDestroy means the next bindView goes back to the
            // cache lookup or creates a controller.
            releaseAdController();
        }
    }

    private void releaseAdController() {
        adController = null;
    }

    public void dispatchKeyEvent(int keyCode, KeyEvent event) {
        if (adController != null) {
            adController.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void bindView(View convertView, int position, List payloads) {
        adContainer = convertView.findViewById(R.id.container);
        // 缓存键：广告位id + 位置
        if (adController == null && adCache != null) {
            // The lookup runs only when no controller is held, so a controller kept from an
            // earlier bind takes priority; for example, placement "P" at position 3 looks up "P3".
            adController = adCache.get(data.externalAdId + position);
        }
        if (adController != null) {
            // The cached background color overwrites the label on each bind, before any branch
            // below runs.
            adController.label = LoopBoardBgCache.getBgColor(data.externalAdId);
        }

        // A selected item of viewType 4 only re-attaches the view; it neither creates a controller
        // nor resumes playback here, even when none is held.
        if (isSelected() && viewType == 4) {
            attachAdView();
        } else if (adController == null) {
            LogTools.v(TAG,"启动Load ad: "+"  curPos: "+currentPosition);
            adController = AdFactory.createDefault()
                    .setPlacementId(data.externalAdId)
                    .setConfig(new AdEventListener() {
                        @Override
                        public void onADLoaded(BannerAdData bannerAdData) {
                            // This reads the outer field at callback time; the bannerAdData stored
                            // here is what showProAd later requires.
                            adController.bannerAdData = bannerAdData;
                            adController.label = bannerAdData.getHex();
                            LoopBoardBgCache.putBgColor(data.externalAdId, adController.label);
                            LogTools.v(TAG,"onADLoaded: "+"  curPos: "+currentPosition+" BgColor"+adController.label);

                            if (adContainer != null) {
                                adContainer.removeAllViews();
                                adContainer.addView(bannerAdData.getAdView(adContainer.getContext()));
                            }
                            // position is the bind argument captured by the callback, while
                            // currentPosition is read when the ad arrives. Autoplay therefore
                            // happens only if this item is still the current one and its container
                            // is visible.
                            if (UIHelper.isVisible(adContainer) && position == currentPosition && adController != null) {
                                /*自动播放逻辑*/
                                LogTools.v(TAG,"起播新加载的非Pro bannerAD: "+"  curPos: "+currentPosition);
                                adController.onResume();
                                // Queues showProAd to run after this callback rather than calling
                                // it inline.
                                HandlerUtils.post(() -> showProAd());
                            }
                            // The first and last positions never report impressions; with
                            // itemCount 5, only positions 1 to 3 do.
                            if (position != 0 && position != itemCount - 1) {
                                dispatchReport(adContainer, position, 1, "imp");
                            }
                        }

                        @Override
                        public void onNoAD() {
                            if (position != 0 && position != itemCount - 1) {
                                // A failed load reports an impression with ad_succeed 0 under the
                                // same position rule.
                                dispatchReport(adContainer, position, 0, "imp");
                            }
                        }

                        @Override
                        public void onADClicked(CallbackBean callbackBean) {
                            super.onADClicked(callbackBean);
                            // A click opens the callback's link only when there is a container to
                            // take a context from, but the click event is reported in every case.
                            if (callbackBean != null && adContainer != null) {
                                ActionUtils.openUrl(adContainer.getContext(), callbackBean.linkUrl);
                            }
                            dispatchReport(adContainer, position, 0, "clck");
                        }
                    })
                    .createDefaultController();
            if (adCache != null) {
                // The controller is cached as soon as it is created, before the ad loads, so a
                // later bind with the same key reuses it instead of building another.
                adCache.put(data.externalAdId + position, adController);
            }
        } else {
            /*缓存有*/
            attachAdView();
            // Applies the same autoplay check as the load callback, for a controller found in the
            // cache or held from an earlier bind.
            if (UIHelper.isVisible(adContainer) && position == currentPosition && adController != null) {
                /*自动播放逻辑*/
                LogTools.v(TAG,"起播加载好的非Pro bannerAD: "+"  curPos: "+currentPosition);
                adController.onResume();
                HandlerUtils.post(() -> showProAd());
            }
        }
    }

    /**
     * Tags the view as the banner element and builds params from the index and success flag, plus
     * any report params parsed from the poster impression. It then attaches those params to the
     * view and reports the named event.
     */
    private void dispatchReport(View itemView, int index, int ad_succeed, String eventName) {
        ReportCenter.getReportProvider().setElementId(itemView, "banner");
        HashMap<String, Object> params = new HashMap<>();
        params.put("video_idx", index);
        params.put("ad_succeed", ad_succeed);
        if (data != null && data.poster != null && data.poster.impression != null) {
            params.putAll(ImpressionHelper.parseReportParams(data.poster.impression.reportParams));
        }
        ReportCenter.getReportProvider().setElementParams(itemView, params);
        ReportCenter.getReportProvider().reportEvent(eventName, itemView, params);
    }

    public void setAdCache(ConcurrentHashMap<String, AbstractAdController> adCache) {
        this.adCache = adCache;
    }

    public void setItemCount(int itemCount) {
        this.itemCount = itemCount;
    }

    public void setPosition(int po) {
        currentPosition = po;
    }

    /**
     * Returns without showing when no banner data has loaded, the home activity is not on top, the
     * app is not in the foreground, or BannerAdHelper refuses this placement; the checks run in
     * that order.
     */
    public void showProAd() {
        if (adController != null && adController.bannerAdData != null) {
            if (!BannerAdHelper.isHomeActivityTop()) {
                LogTools.v(TAG,"showProAD: "+"!topIsHome return "+" curPos: "+currentPosition);
                return;
            }
            if (!AppLifecycleNotifier.getInstance().isForeground()) {
                LogTools.v(TAG,"APP不在前台 return "+" curPos: "+currentPosition);
                return;
            }
            if (BannerAdHelper.getInstance().canShow(data.externalAdId)) {
                LogTools.v(TAG,"showPro: "+"  curPos: "+currentPosition);
                BannerAdHelper.getInstance().showBanner(data.externalAdId, adController.bannerAdData, adContainer);
            }
        } else {
            LogTools.v(TAG,"showProAD: "+"adData未加载"+" return "+" curPos: "+currentPosition);
        }
    }
}
