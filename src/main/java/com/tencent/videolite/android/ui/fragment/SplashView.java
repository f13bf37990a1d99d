/*
 * Runs the app's launch splash as a FrameLayout that picks one of three things to show: a cached
 * local video, a timed CMS picture, or an external ad whose id the splash loader supplies. After
 * construction, requestSplashAd starts the decision. The loader and ad callbacks, the image loader
 * and player events from EventBus turn most of their results into what-codes on one Handler, whose
 * cases start a branch, arm or cancel timeouts, or finish. Finishing goes through finishSplash and
 * cleanupViews, which release the ad, player, animation, countdown and fold listener and set flags
 * that turn later messages and lifecycle calls into no-ops. On first install a bundled animation
 * plays instead, and its end opens the guide page.
 */
package com.tencent.videolite.android.ui.fragment;

import android.animation.Animator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.pelvania.yangshipin.app.androidp.R;
import com.pelvania.yangshipin.app.androidp.ad.zadimpl.ZSplashAD;
import com.zalnetia.ysp.fold.FoldPostureState;
import com.dalvofen.ads.CallbackBean;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.tvkplayer.api.ITVKVideoViewBase;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.basicapi.utils.BitmapBlurUtil;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.mta.MTAReport;
import com.tencent.videolite.android.component.player.common.event.playerevents.GetVideoDurationEvent;
import com.tencent.videolite.android.component.player.meta.VideoViewScaleType;
import com.tencent.videolite.android.component.player.simpleplayer.api.SimplePlayerApi;
import com.tencent.videolite.android.component.player.simpleplayer.event.UpdateVideoStateEvent;
import com.tencent.videolite.android.component.player.simpleplayer.impl.SimplePlayerWrapper;
import com.tencent.videolite.android.preload.splash.LoadHomeSplashHelper;
import com.tencent.videolite.android.ui.GuidePageActivity;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

import ads.impl.AbstractAdController;
import ads.impl.AdFactory;
import app.ad.banner.AdEventListener;
import app.net.util.NetworkUtil;
import app.ui.util.FileUtils2;
import app.ui.util.HashUtils;
import lib.video.lite.app.business.config.kv.AutoTestState;
import app.config.flags.KvConfig;
import app.config.flags.PolicyStorage;
import app.config.flags.RemoteConfig;
import app.feed.model2.SpacerModel;
import app.route2.ActionUtils;
import app.image.request.ImageRequestBuilder2;
import app.album.permission.MediaFileUtils;
import app.home.cache.LaunchTimeReporter;
import n.z.h0.a.v2.report.ReportCenter;
import app.splash.SplashFoldProxy;
import app.splash.SplashScaleTypes;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 启动页
 */
@Deprecated
public class SplashView extends FrameLayout implements View.OnClickListener {

    public static final String SPLASH_VIEW_TAG = "SplashView";
    public static final String SPLASH_ACTIVITY_PAGE_ID = "SplashActivity";
    public static final String SKIP_COUNTDOWN_FORMAT = "%d 跳过";

    /**
     * The INT_ constants below are message what-codes handled by the handler built in initViews:
     * TWO opens the guide page, THREE and FOUR finish the splash, FIVE is the picture-load
     * timeout, SIX the ad-id request timeout, SEVEN starts the video or picture path and EIGHT
     * shows the external ad. INT_TWO also seeds adWaitSeconds.
     */
    public static final int INT_TWO = 2;
    public static final int INT_THREE = 3;
    public static final int INT_FOUR = 4;
    public static final int INT_FIVE = 5;
    public static final int INT_SIX = 6;
    public static final int INT_SEVEN = 7;
    public static final int INT_EIGHT = 8;
    public static final int INT_TWO_ALT = 2;
    /**
     * Picture type that, like an empty type, means the picture has no click target: the click area
     * stays hidden and both open-target methods return at once.
     */
    public static final String PIC_TYPE_NONE = "0";

    public Context context;

    /**
     * Created in initViews on the constructing thread's looper. Most state changes of the flow
     * arrive as messages to it, and cleanupViews drops every pending one.
     */
    public Handler handler;
    public ViewGroup playerContainer;
    public SimplePlayerApi videoPlayer;
    public TextView videoPlayDes;
    public TextView videoPlayAvd;
    public TextView videoPlayAvdSingle;
    public ViewGroup jumpLayout;
    public ViewGroup soundWrap;
    public ViewGroup splashClick;
    public ImageView soundIcon;

    public RelativeLayout oldContainer;
    public FrameLayout splashContainer;
    public RelativeLayout adContainer;

    public AbstractAdController adView;
    /**
     * Wanted sound state. pauseSplash may mute the player without changing it, so resumeSplash can
     * restore it.
     */
    public boolean soundOn;
    public TextView skipText;
    public TextView timeText;
    public LiteImageView splashImage;
    /**
     * Gate for the guide-page message: set by requestSplashAd and resumeFromBackground, cleared by
     * pauseForBackground.
     */
    public boolean resumed;
    /**
     * Set by requestSplashAd rather than when playback starts. It gates animation and player
     * release in cleanupViews and the sound handling in the pause and resume methods.
     */
    public boolean playerStarted;
    /**
     * Time playSplashVideo began, used to report the video load time when the player reports state
     * 11.
     */
    public long adStartTime;

    /**
     * True once the video branch is chosen. resumeFromBackground uses it to finish if playback
     * stopped while the app was away.
     */
    public boolean videoPlaying = false;

    public int materialType;//0-图片 1-视频
    public CountDownTimer countDownTimer;

    public LoadHomeSplashHelper loadHelper;
    /**
     * Seconds to wait for the external ad; loadAdWaitTime may replace the default of 2 from remote
     * config.
     */
    public int adWaitSeconds = INT_TWO;

    public LottieAnimationView lottieView;

    /**
     * Seconds still to show; countdownRunnable shows this value and then decrements it.
     */
    public int countdownSeconds;
    public Runnable countdownRunnable;
    public SplashFoldProxy foldHelper;

    public FoldPostureState foldPosture;


    /**
     * Set by finishSplash, so SEVEN and EIGHT messages that arrive later do nothing.
     */
    public boolean destroyed = false;

    /**
     * Set at the end of cleanupViews; the public lifecycle methods return early once it is true.
     */
    public boolean released = false;

    /**
     * False while the CMS picture loads; the FIVE timeout finishes the splash only while it is
     * still false.
     */
    public boolean adLoadFinished = false;

    /**
     * True when a recently cached ad id was reused, which keeps the loader's progress callback
     * from arming the SIX timeout.
     */
    public boolean cmsAdReady = false;

    /**
     * 启动页曝光、点击上报
     *
     * @param type 类型
     * @param eid  事件名
     */
    private void reportEvent(String type, String eid) {
        // Reports a splash exposure or click. The event id, page info (reference page fixed to
        // SplashActivity, plus current depth and id) and the material fields go into a nested
        // udf_kv map, and the shared common params are merged into the top level. It returns early
        // before initViews has found the image view, and any exception while building or sending
        // is swallowed.
        if (null == splashImage) {
            return;
        }
        try {
            Map<String, Object> params = new HashMap<>();

            Map<String, Object> udfKv = new HashMap<>();
            udfKv.put("eid", eid);
            Map<String, Object> curPg = new HashMap<>();
            Map<String, String> refPg = new HashMap<>();
            refPg.put("pgid", SPLASH_ACTIVITY_PAGE_ID);
            curPg.put("ref_pg", refPg);

            curPg.put("pg_stp", ReportCenter.getPageDepth() + "");
            curPg.put("pgid", ReportCenter.getCurPageId() + "");
            udfKv.put("cur_pg", curPg);
            params.put("udf_kv", udfKv);

            udfKv.put("scheme", KvConfig.latestConfigJumpUrl.get());

            String url = KvConfig.latestConfigJumpUrl.get();
            // link_url is filled only for jump URLs containing H5InteractActivity; for those it
            // holds the value extracted by extractUrlParam, otherwise it is empty.
            if (TextUtils.isEmpty(url) || !url.contains("H5InteractActivity")) {
                udfKv.put("link_url", "");
            } else {
                String linkUrl = extractUrlParam(url);
                udfKv.put("link_url", linkUrl);
            }

            udfKv.put("meterial_id", KvConfig.latestConfigMaterialId.get());
            udfKv.put("meterial_type", materialType);

            int isSound = soundOn ? 1 : 0;
            udfKv.put("is_sound", isSound);
            int isAd = KvConfig.latestConfigIsAd.get() ? 1 : 0;
            udfKv.put("is_ad", isAd);
            udfKv.put("meterial_name", KvConfig.latestConfigVideoTitle.get());

            params.putAll(ReportCenter.getReportProvider().getCommonParams());
            MTAReport.reportWithKeyValues(type, params, "");
        } catch (Exception e) {
        }
    }

    /**
     * 公共的方法，在启动页面跳转出去后，简单的处理
     */
    private void finishSplash() {
        // Marks the view destroyed first so that queued SEVEN or EIGHT messages are ignored. It
        // then posts a SpacerModel on the default EventBus, releases everything through
        // cleanupViews, clears the shared cachedFalseValue flag that playSplashVideo sets, and
        // stops receiving player events. It is reached from the THREE, FOUR, FIVE and SIX messages
        // and from the delayed runnables after a click.
        destroyed = true;
        EventBus.getDefault().post(new SpacerModel());
        cleanupViews();
        KvConfig.cachedFalseValue = false;
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * 启动页走完后释放资源
     */
    private void cleanupViews() {
        // Hides the view and tears down in order: the ad controller, all pending handler messages,
        // then (only if requestSplashAd has run) the animation and the player, and finally the
        // fold listener and the countdown. Setting released at the end turns the public lifecycle
        // methods into no-ops. Unlike finishSplash it neither sets destroyed nor unregisters from
        // EventBus, which matters when the guide-page message calls it directly.
        UIHelper.setViewVisibility(this, GONE);
        if (adView != null) {
            adView.onDestroy();
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }

        if (playerStarted) {
            releaseLottie();
            stopVideoPlayback();
            if (videoPlayer != null) {
                videoPlayer.release();
            }
        }

        foldHelper.stopListening();
        // 清除倒计时的Timer
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // The countdown reposts itself through HandlerUtils, not through handler, so clearing
        // handler messages above does not stop it.
        HandlerUtils.removeCallbacks(countdownRunnable);
        released = true;
    }

    /**
     * 停止视频
     */
    private void stopVideoPlayback() {
        // Stops only a player that exists and is playing; release happens separately in
        // cleanupViews.
        if (videoPlayer != null && videoPlayer.isPlaying()) {
            videoPlayer.stopPlay();
        }
    }

    /**
     * 释放Lottie动画
     */
    private void releaseLottie() {
        // Listeners are removed so the end-of-animation callback cannot send the guide-page
        // message after cleanup. The field is nulled, so showLottieAnimation does nothing
        // afterwards.
        if (lottieView != null) {
            lottieView.cancelAnimation();
            lottieView.removeAllAnimatorListeners();
            lottieView = null;
        }
    }

    /**
     * 读取广告等待时长
     */
    private void loadAdWaitTime() {
        // Reads the wait from remote config with 2 as its default, and a value of 0 or less
        // becomes 2. On an exception the previous value, 2 from the field initializer, stays. For
        // example, a remote value of 4 gives a 4000 ms ad timeout in showSplashAd.
        try {
            adWaitSeconds = RemoteConfig.getInt("ad_wait_time", "android_splash", 2);
            if (adWaitSeconds <= 0) {
                adWaitSeconds = 2;
            }
        } catch (Exception e) {
        }
    }

    /**
     * 显示视频或者走接口
     */
    private void showVideoOrAd() {
        System.currentTimeMillis();
        // Chooses between the cached video and the CMS picture after hiding the external-ad
        // container. Without network the splash ends at once, and an empty or missing local video
        // path falls back to the picture.
        UIHelper.setViewVisibility(adContainer, GONE);
        UIHelper.setViewVisibility(oldContainer, VISIBLE);
        if (NetworkUtil.isNetworkReady()) {
            String encodeVideoUrl = KvConfig.latestConfigVideoUrlEncode.get();
            LogTools.logVerbose2(SPLASH_ACTIVITY_PAGE_ID, "KV_LATEST_CONFIG_VIDEO_URL_ENCODE--------->: " + encodeVideoUrl);

            if (TextUtils.isEmpty(encodeVideoUrl) || !FileUtils2.isFileExist(encodeVideoUrl)) {
                loadCmsSplashAd();

            } else if (checkVideoMd5(encodeVideoUrl)) {

                // The file's MD5 matched the configured one, so the show limit decides next.
                LogTools.logVerbose2(SPLASH_ACTIVITY_PAGE_ID, "md5 is  comment begin playVideoUrl");
                int videoShowLimit = KvConfig.latestConfigVideoShowLimit.get();
                int videoPlayTime = KvConfig.latestConfigVideoPlayTime.get();

                LogTools.logVerbose2(SPLASH_ACTIVITY_PAGE_ID, "serverShowLimit--------->: " + videoShowLimit);
                LogTools.logVerbose2(SPLASH_ACTIVITY_PAGE_ID, "onCreate: localPlayTimes--->" + videoPlayTime);
                // A show limit of 0 always falls back to the picture; otherwise the video plays
                // while the local play count is at most the limit. With a limit of 3 the video
                // plays at counts 0 through 3, and playSplashVideo raises the count each time, so
                // the fifth launch, at count 4, shows the picture.
                if (videoShowLimit == 0) {
                    loadCmsSplashAd();
                } else if (videoPlayTime <= videoShowLimit) {
                    String playVideoUrlCover = KvConfig.latestConfigVideoUrlCover.get();
                    LogTools.logVerbose2("devuser", "playVideoUrlCover " + "--------->: " + playVideoUrlCover);
                    // While the video loads, the cover is shown in the image view and a blurred
                    // copy (radius 10) becomes the player container's background; state 11 later
                    // fades the cover out.
                    if (!TextUtils.isEmpty(playVideoUrlCover)) {
                        splashImage.setAlpha(1.0f);
                        splashImage.setVisibility(VISIBLE);
                        ImageRequestBuilder2.create().loadStringWithScale(splashImage, playVideoUrlCover, SplashScaleTypes.getScaleType(foldPosture)).setListener(new ImageRequestBuilder2.ImageLoadListener() {
                            @Override
                            public void onStart(String url, ImageRequestBuilder2.ImageLoadRequest request) {

                            }

                            @Override
                            public void onSuccess(String url, ImageRequestBuilder2.ImageLoadRequest request, ImageRequestBuilder2.LoadResult fromCache, Bitmap bitmap) {
                                playerContainer.setBackground(new BitmapDrawable(BitmapBlurUtil.blurWithRenderScript(bitmap, 10)));
                            }

                            @Override
                            public void onFailure(String url, ImageRequestBuilder2.ImageLoadRequest request, ImageRequestBuilder2.LoadResult fromCache) {

                            }
                        }).execute();
                    }
                    // The container is made visible before playSplashVideo opens the video in it,
                    // and the show time is stored once playback has started.
                    playerContainer.setVisibility(VISIBLE);
                    // 播放视频广告
                    videoPlaying = true;
                    playSplashVideo(encodeVideoUrl);
                    PolicyStorage.splashLastShowTime.put(System.currentTimeMillis());
                } else {
                    loadCmsSplashAd();
                }
            } else {
                //md5校验完了走接口
                loadCmsSplashAd();
            }
        } else {
            // Without network no splash is tried, and the THREE message finishes at once.
            handler.sendEmptyMessage(INT_THREE);
        }
    }

    /**
     * 加载CMS开屏图片
     */
    private void loadCmsSplashAd() {
        // Shows the CMS picture for about three seconds. It sets materialType to 0 so that a click
        // goes to openSplashTarget, and it finishes at once when there is no image URL. startTime
        // measures the load time that the listener reports.
        long startTime = System.currentTimeMillis();
        materialType = 0;
        videoPlaying = false;
        String imageUrl = KvConfig.latestConfigPicUrl.get();
        String startStamp = KvConfig.latestConfigStartTime.get();
        String endStamp = KvConfig.latestConfigEndTime.get();
        if (TextUtils.isEmpty(imageUrl)) {
            handler.sendEmptyMessage(INT_THREE);
            LogTools.logVerbose2(SPLASH_ACTIVITY_PAGE_ID, "没有图片地址 直接跳转首页");
            return;
        }
        // The click area and its exposure report appear only when the picture type is set and is
        // not PIC_TYPE_NONE and a jump URL exists. The same test guards the click area in
        // setSplashViewsVisible.
        if (!TextUtils.isEmpty(KvConfig.latestConfigPicType.get()) && !PIC_TYPE_NONE.equals(KvConfig.latestConfigPicType.get()) && !TextUtils.isEmpty(KvConfig.latestConfigJumpUrl.get())) {
            splashClick.setVisibility(VISIBLE);
            reportEvent("imp", "splash_screen");
        }

        long nowStamp = System.currentTimeMillis();

        // Start and end are epoch milliseconds stored as text, and the picture shows only strictly
        // between them. With start 1000 and end 2000, now 1500 shows it, while now 1000 or 2000,
        // or either bound empty, finishes the splash.
        if (TextUtils.isEmpty(startStamp) || TextUtils.isEmpty(endStamp) || nowStamp <= Long.parseLong(startStamp) || nowStamp >= Long.parseLong(endStamp)) {
            LogTools.logVerbose2(SPLASH_ACTIVITY_PAGE_ID, "CMS 广告有效期过期");
            handler.sendEmptyMessage(INT_THREE);
            return;
        }

        splashImage.setVisibility(VISIBLE);
        if (KvConfig.latestConfigIsAd.get()) {
            // The ad label is shown only for material marked as an ad.
            videoPlayAvdSingle.setVisibility(VISIBLE);
        }
        LaunchTimeReporter.getInstance().putUdfValue("material_type", 0);

        ImageRequestBuilder2.create().loadStringWithScale(splashImage, imageUrl, SplashScaleTypes.getScaleType(foldPosture)).setListener(new ImageRequestBuilder2.ImageLoadListener() {
            @Override
            public void onStart(String url, ImageRequestBuilder2.ImageLoadRequest request) {
                // Arms a 2-second load timeout. The FIVE case finishes the splash only if neither
                // success nor failure has set adLoadFinished by then.
                adLoadFinished = false;
                handler.sendEmptyMessageDelayed(INT_FIVE, 2000);
            }

            @Override
            public void onSuccess(String url, ImageRequestBuilder2.ImageLoadRequest request, ImageRequestBuilder2.LoadResult fromCache, Bitmap bitmap) {
                long now = System.currentTimeMillis();
                LaunchTimeReporter.getInstance().putUdfValue("ad_load_time", (now - startTime));
                // Once the picture loads, the blurred bitmap becomes the background and the last
                // show time is saved. A 3-second countdown starts together with a FOUR message at
                // 3000 ms that ends the splash, so the picture stays about three seconds unless it
                // is skipped or clicked.
                splashImage.setBackground(new BitmapDrawable(BitmapBlurUtil.blurWithRenderScript(bitmap, 10)));
                adLoadFinished = true;
                PolicyStorage.splashLastShowTime.put(System.currentTimeMillis());
                reportEvent("imp", "skip_btn");
                startCountdown(3);
                handler.sendEmptyMessageDelayed(INT_FOUR, 3000);
            }

            @Override
            public void onFailure(String url, ImageRequestBuilder2.ImageLoadRequest request, ImageRequestBuilder2.LoadResult fromCache) {
                // A failed load also sets adLoadFinished, so the pending FIVE timeout does
                // nothing, and the splash finishes at once.
                LaunchTimeReporter.getInstance().putUdfValue("ad_load_time", (System.currentTimeMillis() - startTime));
                adLoadFinished = true;
                handler.sendEmptyMessage(INT_THREE);
            }
        }).execute();
    }

    /**
     * 校验md5方法
     *
     * @param playVideoUrl 视频地址
     * @return 是否播放视频
     */
    private boolean checkVideoMd5(String playVideoUrl) {
        // Hashes the local file and compares the hash with the configured MD5; only an exact
        // string match allows the video. On an IOException it starts the picture path itself and
        // returns false.
        boolean playVideo = false;
        try {
            File videoFile = new File(playVideoUrl);
            String fileMd5 = HashUtils.fileMd5(videoFile);
            LogTools.logVerbose2(SPLASH_ACTIVITY_PAGE_ID, "file md5 is" + "--------->: " + fileMd5);
            String kvMd5 = KvConfig.latestConfigVideoMd5.get();
            LogTools.logVerbose2(SPLASH_ACTIVITY_PAGE_ID, "KV_MD5 md5 is" + "--------->: " + kvMd5);
            if (HashUtils.fileMd5(videoFile).equals(kvMd5)) {
                playVideo = true;
            }
        } catch (IOException e) {
            e.printStackTrace();
            loadCmsSplashAd();
        }
        return playVideo;
    }

    /**
     * 播放开屏视频
     *
     * @param playVideoUrl 视频地址
     */
    private void playSplashVideo(String playVideoUrl) {
        // Starts the cached video. adStartTime feeds the state-11 load-time report, and
        // materialType 1 routes clicks to openVideoTarget. The player is built once and then
        // reused, with foldHelper.isNotFoldDevice() passed to its build.
        adStartTime = System.currentTimeMillis();
        materialType = 1;
        LogTools.logVerbose2(SPLASH_ACTIVITY_PAGE_ID, "playSplashVideo " + "--------->: " + playVideoUrl);
        if (videoPlayer == null) {
            videoPlayer = new SimplePlayerWrapper();
            videoPlayer.buildPlayer(getContext(), foldHelper.isNotFoldDevice());
        }
        // The sound button stays disabled until the player reports state 11, which enables it.
        AppUIUtils.setEnabled(soundWrap, false);
        setSplashViewsVisible(true);
        long duration = MediaFileUtils.getVideoDuration(playVideoUrl);
        // The cast applies to duration before the division, so a 5500 ms video gives 5500 / 1000 =
        // 5 seconds of countdown and the fraction is dropped.
        int videoSeconds = (int) duration / 1000;
        startCountdown(videoSeconds);
        videoPlayer.openVideo(playerContainer, playVideoUrl);
        // Playback always starts muted; state 11 then applies the configured sound choice.
        videoPlayer.setPlayerSilent(true);
        // Video views of the ITVKVideoViewBase type get a transparent background, so the
        // container's blurred cover background shows behind them.
        for (int i = 0; i < playerContainer.getChildCount(); i++) {
            View player = playerContainer.getChildAt(i);
            if (player instanceof ITVKVideoViewBase) {
                player.setBackgroundColor(Color.TRANSPARENT);
            }
        }

        // Raises the local play count that showVideoOrAd compares with the show limit on the next
        // launch.
        int localPlayTimes = KvConfig.latestConfigVideoPlayTime.get();

        KvConfig.latestConfigVideoPlayTime.put((localPlayTimes + 1));

        LaunchTimeReporter.getInstance().putUdfValue("material_type", 1);
        reportEvent("imp", "skip_btn");
        reportSoundExposure(1);

        // Set while the video is the splash; finishSplash clears it.
        KvConfig.cachedFalseValue = true;
    }

    /**
     * 点击开屏图片进入三方
     */
    private void openSplashTarget() {
        // Handles a click on the picture and does nothing without a usable picture type. Removing
        // FOUR keeps the three-second auto-finish from running while the target opens.
        String picType = KvConfig.latestConfigPicType.get();

        if (TextUtils.isEmpty(picType) || PIC_TYPE_NONE.equals(picType)) {
            return;
        }
        final String url = KvConfig.latestConfigJumpUrl.get();
        // 先移除消息队列中的延时消息
        handler.removeMessages(INT_FOUR);
        // For the fixed home URL, or any URL containing switch_tab=home, the finish is scheduled
        // first and the URL is opened with openUrl. Other URLs, including an empty one, go through
        // openUrlForDau. In every case finishSplash runs 200 ms later through HandlerUtils, not at
        // once.
        if (!TextUtils.isEmpty(url)) {
            if (url.equals("zalnetia://pelvania.com/HomeActivity") || url.contains("switch_tab=home")) {
                HandlerUtils.postDelayed(() -> finishSplash(), 200);
                ActionUtils.openUrl(context, url);
            } else {
                ActionUtils.openUrlForDau(context, url);
                HandlerUtils.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finishSplash();
                    }
                }, 200);
            }
        } else {
            ActionUtils.openUrlForDau(context, url);
            HandlerUtils.postDelayed(new Runnable() {
                @Override
                public void run() {
                    finishSplash();
                }
            }, 200);
        }
        // These shared KvConfig values are reset after any click that passed the picture-type
        // check, whatever URL was opened.
        KvConfig.defaultAutoPlay = false;
        KvConfig.initialTabIndex = 0;
    }

    /**
     * 点击视频进入三方
     */
    private void openVideoTarget() {
        // Uses the same routing for a click on the video, but playback is stopped before the
        // target opens. With an empty jump URL nothing is opened or scheduled and the KvConfig
        // values stay as they were; only FOUR has been removed.
        final String pictureType = KvConfig.latestConfigPicType.get();

        if (TextUtils.isEmpty(pictureType) || PIC_TYPE_NONE.equals(pictureType)) {
            return;
        }
        final String url = KvConfig.latestConfigJumpUrl.get();
        // 先移除消息队列中的延时消息
        handler.removeMessages(INT_FOUR);
        if (!TextUtils.isEmpty(url)) {
            if (url.equals("zalnetia://pelvania.com/HomeActivity") || url.contains("switch_tab=home")) {
                HandlerUtils.postDelayed(() -> finishSplash(), 200);
                stopVideoPlayback();
                ActionUtils.openUrl(context, url);
            } else {
                stopVideoPlayback();
                HandlerUtils.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finishSplash();
                    }
                }, 200);
                ActionUtils.openUrlForDau(context, url);
            }
            KvConfig.defaultAutoPlay = false;
            KvConfig.initialTabIndex = 0;
        }
    }

    /**
     * 启动页相关控件显示处理
     *
     * @param visibility true显示跳过、声音等控件，false隐藏
     */
    private void setSplashViewsVisible(boolean visibility) {
        // Showing brings up the skip layout, the description and the sound wrap, plus the click
        // area under the same picture-type and URL test as loadCmsSplashAd, and the ad label for
        // ad material.
        if (visibility) {
            jumpLayout.setVisibility(VISIBLE);
            videoPlayDes.setVisibility(VISIBLE);
            soundWrap.setVisibility(VISIBLE);
            if (!TextUtils.isEmpty(KvConfig.latestConfigPicType.get()) && !PIC_TYPE_NONE.equals(KvConfig.latestConfigPicType.get()) && !TextUtils.isEmpty(KvConfig.latestConfigJumpUrl.get())) {
                splashClick.setVisibility(VISIBLE);
                reportEvent("imp", "splash_screen");
            }
            if (KvConfig.latestConfigIsAd.get()) {
                videoPlayAvd.setVisibility(VISIBLE);
            }
        } else {
            // When hiding, the description becomes INVISIBLE and so keeps its layout space, while
            // the other controls become GONE.
            jumpLayout.setVisibility(GONE);
            videoPlayDes.setVisibility(INVISIBLE);
            soundWrap.setVisibility(GONE);
            videoPlayAvd.setVisibility(GONE);
            splashClick.setVisibility(GONE);
        }
    }

    /**
     * 倒计时展现，在主线程中调用
     */
    private void startCountdown(int seconds) {
        // The seconds are stored first because countdownRunnable reads countdownSeconds. On the
        // main thread the first tick runs inline, so the number appears at once; from any other
        // thread it is posted.
        this.countdownSeconds = seconds;
        if (Looper.myLooper() == Looper.getMainLooper()) {
            countdownRunnable.run();
        } else {
            HandlerUtils.post(countdownRunnable);
        }
    }

    /**
     * 为元素绑定上报参数
     *
     * @param elementId 元素ID
     * @param type      播放类型
     */
    private void bindReportElement(View view, String elementId, int type) {
        // Attaches an element id and the same material parameters as reportEvent to a view for the
        // report provider's element reporting, with type stored as meterial_type. A null view is
        // skipped.
        if (view != null) {
            HashMap<String, Object> params = new HashMap<>();
            // 透传参数
            params.put("scheme", KvConfig.latestConfigJumpUrl.get());
            String url = KvConfig.latestConfigJumpUrl.get();
            if (TextUtils.isEmpty(url) || !url.contains("H5InteractActivity")) {
                params.put("link_url", "");
            } else {
                String linkUrl = extractUrlParam(url);
                params.put("link_url", linkUrl);
            }

            params.put("meterial_id", KvConfig.latestConfigMaterialId.get());
            params.put("meterial_type", type);
            int isSound = soundOn ? 1 : 0;
            params.put("is_sound", isSound);
            int isAd = KvConfig.latestConfigIsAd.get() ? 1 : 0;
            params.put("is_ad", isAd);
            params.put("meterial_name", KvConfig.latestConfigVideoTitle.get());

            ReportCenter.getReportProvider().setElementId(view, elementId);
            ReportCenter.getReportProvider().setElementParams(view, params);
        }
    }

    /**
     * Url链接参数
     *
     * @param url 链接地址
     * @return 链接参数
     */
    private String extractUrlParam(String url) {
        int index = url.indexOf("?");
        if (index <= 0) {
            return "";
        } else if (index >= url.length() - 1) {
            return "";
        } else {
            String query = url.substring(index + 1);
            String param = "";
            try {
                param = URLDecoder.decode(query, "UTF-8");
                if (TextUtils.isEmpty(param)) {
                    return "";
                }
                // The check only asks that "url" appear somewhere in the decoded query, and the
                // value taken is after the first '='; for id=5&url=x that value is 5&url=x.
                if (!param.contains("url")) {
                    return "";
                }
                index = param.indexOf("=");
                if (index <= 0) {
                    return "";
                } else if (index >= param.length() - 1) {
                    return "";
                } else {
                    param = param.substring(index + 1);
                    if (TextUtils.isEmpty(param)) {
                        return "";
                    }
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                return "";
            }
            return param;
        }
    }

    /**
     * 曝光点击声音元素
     *
     * @param type 点击类型
     */
    private void reportSoundExposure(int type) {
        // Rebinds the sound button's report parameters, so is_sound reflects soundOn at the time
        // of the call.
        bindReportElement(soundIcon, "sound_btn", type);
    }

    /**
     * 曝光点击跳过元素
     *
     * @param type 点击类型
     */
    private void reportSkipExposure(int type) {
        // Rebinds the skip layout's report parameters with the given type.
        bindReportElement(jumpLayout, "skip_btn", type);
    }

    /**
     * 播放器切换播放时候，需要更新声音图标状态
     */
    private void updateSoundIcon(boolean enableSound) {
        // Keeps the icon and the player's mute state in step; with no player only the icon
        // changes. It does not write soundOn, so each caller decides whether the change is
        // temporary.
        if (enableSound) {
            soundIcon.setImageResource(R.drawable.default_volume_on_new);
            if (videoPlayer != null) {
                videoPlayer.setPlayerSilent(false);
            }
        } else {
            soundIcon.setImageResource(R.drawable.default_volume_off_new);
            if (videoPlayer != null) {
                videoPlayer.setPlayerSilent(true);
            }
        }
    }

    /**
     * 加载中电开屏广告
     *
     * @param config 广告ID
     */
    private void showSplashAd(String config) {
        // Shows the external ad in place of the CMS layout. The listener maps each ad outcome onto
        // the shared handler: timeout, skip, dismissal and no-ad send THREE to finish, a click
        // opens the link and finishes 200 ms later, and a loaded ad is displayed in
        // splashContainer. startTime measures the reported load time.
        long startTime = System.currentTimeMillis();
        UIHelper.setViewVisibility(oldContainer, GONE);
        UIHelper.setViewVisibility(adContainer, VISIBLE);
        AdEventListener eventListener = new AdEventListener() {
            @Override
            public void onADTick(long millisUntilFinished) {
            }

            @Override
            public void onADTimeOut() {
                LogTools.logVerbose2("SPEED_UP_TIME", "中电onADTimeOut");
                handler.sendEmptyMessage(INT_THREE);
                // On timeout the full wait, in seconds, is reported as the load time, along with a
                // failed ad report.
                LaunchTimeReporter.getInstance().putUdfValue("ad_load_time", adWaitSeconds);
                LaunchTimeReporter.getInstance().putUdfValue("ad_load_timeout", true);
                reportAdEvent("splash_screen", "imp", config, 0);
            }


            @Override
            public void onADLoaded() {
                super.onADLoaded();
                LogTools.logVerbose2("SPEED_UP_TIME", "中电广告加载完成");
                UIHelper.setViewVisibility(splashContainer, VISIBLE);
                // Display here, and loading further down, go through ZSplashAD's own methods, so
                // only a controller of that type gets them.
                if (adView instanceof ZSplashAD) {
                    ((ZSplashAD) adView).showAd(splashContainer);
                }
                LaunchTimeReporter.getInstance().putUdfValue("ad_load_time", (System.currentTimeMillis() - startTime));
                reportAdEvent("splash_screen", "imp", config, 1);
            }

            @Override
            public void onADClicked(CallbackBean bean) {
                LogTools.logVerbose2("SPEED_UP_TIME", "中电点击广告");
                // The ad is paused before its link opens; finishSplash, 200 ms later, destroys it.
                if (adView != null) {
                    adView.onPause();
                }
                if (bean != null) {
                    ActionUtils.openUrl(getContext(), bean.linkUrl);
                }
                HandlerUtils.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finishSplash();
                    }
                }, 200);
            }

            @Override
            public void onSkipClicked() {
                LogTools.logVerbose2("SPEED_UP_TIME", "中电点击跳过");
                handler.sendEmptyMessage(INT_THREE);
            }

            @Override
            public void onADDismissed() {
                LogTools.logVerbose2("SPEED_UP_TIME", "中电广告消失");
                handler.sendEmptyMessage(INT_THREE);
            }

            @Override
            public void onNoAD() {
                LogTools.logVerbose2("SPEED_UP_TIME", "中电 没有广告");
                handler.sendEmptyMessage(INT_THREE);
                LaunchTimeReporter.getInstance().putUdfValue("ad_load_time", (System.currentTimeMillis() - startTime));
                reportAdEvent("splash_screen", "imp", config, 0);
            }
        };
        // The timeout is adWaitSeconds times 1000 as a long, so the default of 2 gives 2000 ms.
        // The controller is kept in adView so that pause, resume, key and destroy calls reach it.
        adView = AdFactory.createDefault().setConfig(eventListener).setTimeoutMs(adWaitSeconds * 1000L).createOverlayBanner(config, getContext(), splashContainer);
        if (adView instanceof ZSplashAD) {
            ((ZSplashAD) adView).loadAd();
        }
        // ad_type 2 marks this path for launch reporting; onNoSplash records 1 for the CMS path.
        LaunchTimeReporter.getInstance().putUdfValue("ad_type", 2);
    }

    /**
     * 中电广告上报埋点
     *
     * @param eid       事件名
     * @param type      类型
     * @param adId      广告ID
     * @param adSucceed 广告状态,1代表成功,0代表失败
     */
    private void reportAdEvent(String eid, String type, String adId, int adSucceed) {
        // Builds the same page structure as reportEvent, but with the ad id, a fixed ad_sdk_switch
        // of 1 and the success flag. Unlike reportEvent it has no null check and no exception
        // catch.
        Map<String, Object> params = new HashMap<>();

        Map<String, Object> udfKv = new HashMap<>();

        udfKv.put("eid", eid);

        Map<String, Object> curPg = new HashMap<>();
        Map<String, String> refPg = new HashMap<>();
        refPg.put("pgid", SPLASH_ACTIVITY_PAGE_ID);
        curPg.put("ref_pg", refPg);

        curPg.put("pg_stp", ReportCenter.getPageDepth() + "");
        curPg.put("pgid", ReportCenter.getCurPageId() + "");
        udfKv.put("cur_pg", curPg);

        params.put("udf_kv", udfKv);

        udfKv.put("ad_id", adId);
        udfKv.put("ad_sdk_switch", 1);
        udfKv.put("ad_succeed", adSucceed);

        params.putAll(ReportCenter.getReportProvider().getCommonParams());
        MTAReport.reportWithKeyValues(type, params, "");
    }

    /**
     * Every constructor runs initViews, so the handler, views and listeners exist as soon as the
     * view is built.
     */
    public SplashView(@NonNull Context context) {
        super(context);
        initViews(context);
    }

    public SplashView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public SplashView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public String getPageId() {
        return SPLASH_ACTIVITY_PAGE_ID;
    }

    public void initViews(Context context) {
        // Wires everything before any request: EventBus registration for player events, the ad
        // wait time, the message handler, the inflated layout, the first-install animation, click
        // listeners, the countdown runnable and fold listening. When AutoTestState.engine is set,
        // EventBus is not registered and the animation is skipped.
        boolean isAutoQATEndReport = AutoTestState.engine;
        this.context = context;
        if (!EventBus.getDefault().isRegistered(this) && !isAutoQATEndReport) {
            EventBus.getDefault().register(this);
        }
        loadAdWaitTime();
        // The handler is created before the layout so that the animation listener and later
        // callbacks find it. handleMessage returns false, so after each case the Handler's own
        // handleMessage runs too, which does nothing in the base class.
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(@NonNull Message msg) {
                switch (msg.what) {
                    case INT_TWO:
                        // The guide page opens only while resumed. pauseForBackground clears
                        // resumed, so an animation that ends in the background opens nothing. This
                        // path calls cleanupViews, not finishSplash.
                        if (resumed) {
                            Intent intent = new Intent(SplashView.this.context, GuidePageActivity.class);
                            SplashView.this.context.startActivity(intent);
                            cleanupViews();
                        }
                        break;
                    case INT_THREE://点击跳过
                    case INT_FOUR:
                        // Skip, completion and the picture's auto-finish converge here; the SIX
                        // timeout is cancelled first.
                        handler.removeMessages(INT_SIX);
                        finishSplash();
                        break;
                    case INT_FIVE:
                        // The picture-load timeout acts only while the image is still loading, and
                        // it clears every pending message first, including the FOUR auto-finish.
                        if (!adLoadFinished) {
                            LaunchTimeReporter.getInstance().putUdfValue("ad_load_time", adWaitSeconds);
                            LaunchTimeReporter.getInstance().putUdfValue("ad_load_timeout", true);
                            handler.removeCallbacksAndMessages(null);
                            finishSplash();
                        }
                        break;
                    case INT_SIX:
                        // Fires 500 ms after the loader reports progress unless another message
                        // removed it first; the splash is then given up.
                        LaunchTimeReporter.getInstance().putUdfValue("request_adid_timeout", true);
                        finishSplash();
                        break;
                    case INT_SEVEN:
                        // Runs the video or picture path only if the splash has not been finished
                        // while this message waited.
                        handler.removeMessages(INT_SIX);
                        if (!destroyed) {
                            showVideoOrAd();
                            PolicyStorage.splashLastShowTime.put(System.currentTimeMillis());
                        }
                        break;
                    case INT_EIGHT:
                        // msg.obj carries the ad id as a String, set by requestSplashAd.
                        handler.removeMessages(INT_SIX);
                        // 确保当前启动页没有销毁
                        if (!destroyed) {
                            showSplashAd((String) msg.obj);
                            PolicyStorage.splashLastShowTime.put(System.currentTimeMillis());
                        }

                        break;
                    default:
                        break;
                }
                return false;
            }
        });

        // The layout is inflated into this view itself, and each findViewById below depends on its
        // ids.
        LayoutInflater.from(context).inflate(R.layout.activity_splash, this, true);
        playerContainer = findViewById(com.example.evvivo.R.id.player_container);
        lottieView = findViewById(R.id.splash_anim_view);
        LaunchTimeReporter.getInstance().putUdfValue("is_reinstall", PolicyStorage.firstGuide.get());
        //首次安装，引入引导动画
        if (PolicyStorage.firstGuide.get() && !isAutoQATEndReport) {
            lottieView.setImageAssetsFolder("splash/images");
            lottieView.setAnimation("splash/data.json");
            lottieView.setRepeatCount(0);
            lottieView.setProgress(0f);
            lottieView.setSpeed(1f);
            lottieView.setCacheComposition(false);
            lottieView.addAnimatorListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    if (handler != null) {
                        handler.sendEmptyMessage(INT_TWO);
                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            HandlerUtils.postDelayed(new Runnable() {
                @Override
                public void run() {
                    showLottieAnimation();
                }
            }, 2000);
        }
        splashImage = findViewById(R.id.splash_img);
        jumpLayout = findViewById(R.id.jump_layout);
        videoPlayDes = findViewById(R.id.video_play_des);
        videoPlayAvd = findViewById(R.id.video_play_avd);
        videoPlayAvdSingle = findViewById(R.id.video_play_avd_single);
        soundWrap = findViewById(R.id.video_play_sound_wrap);
        splashClick = findViewById(R.id.splash_click);
        soundIcon = findViewById(R.id.video_play_sound);
        splashContainer = findViewById(R.id.splash_container);
        oldContainer = findViewById(R.id.container_old);
        adContainer = findViewById(R.id.ad_container);
        skipText = findViewById(R.id.tv_skip);
        timeText = findViewById(com.elvomex.icc.R.id.time);
        // Clicks on the skip layout, the click area and the sound icon all go to onClick.
        jumpLayout.setOnClickListener(this);
        splashClick.setOnClickListener(this);
        soundIcon.setOnClickListener(this);

        countdownRunnable = new Runnable() {
            @Override
            public void run() {
                // Each run shows the current value, decrements it and reposts itself one second
                // later, and it stops at 0 or below. Starting from 3 it shows 3, 2 and 1 at 0, 1
                // and 2 seconds, then stops at 3 seconds without showing 0.
                if (countdownSeconds <= 0) {
                    return;
                }
                LogTools.logVerbose2(SPLASH_VIEW_TAG, "run: " + countdownSeconds);
                jumpLayout.setVisibility(VISIBLE);
                timeText.setText(String.valueOf(countdownSeconds));
                countdownSeconds--;
                HandlerUtils.postDelayed(this, 1000);
            }
        };

        // The fold proxy reports posture changes to onFoldPostureChanged until cleanupViews stops
        // it.
        loadHelper = new LoadHomeSplashHelper();
        foldHelper = new SplashFoldProxy(this::onFoldPostureChanged, getContext());
        foldHelper.startListening();
    }

    /**
     * 视频播放状态变化
     *
     * @param event 事件实体
     */
    @Subscribe
    public void onUpdateVideoStateEvent(UpdateVideoStateEvent event) {
        // Reacts to player state numbers posted on EventBus. State 10 hides the video controls and
        // finishes, 11 fades out the cover and applies sound, and 8, which the log marks as
        // completion, finishes; other states are ignored.
        int videoState = event.videoState;
        if (videoState == 10) {
            setSplashViewsVisible(false);
            handler.sendEmptyMessage(INT_THREE);
        } else if (videoState == 11) {//首先清空控件的内容
            // The cover fades over 350 ms and is then removed from layout. soundOn is reset from
            // the configured preference, and the icon and mute state follow it.
            ViewCompat.animate(splashImage).alpha(0.0f).setDuration(350L).withEndAction(new Runnable() {
                @Override
                public void run() {
                    splashImage.setVisibility(GONE);
                }
            }).start();
            AppUIUtils.setEnabled(soundWrap, true);
            soundOn = KvConfig.latestConfigSoundOpen.get();
            if (KvConfig.latestConfigSoundOpen.get()) {
                updateSoundIcon(true);
            } else {
                updateSoundIcon(false);
            }
            long now = System.currentTimeMillis();
            // The video load time is measured from adStartTime, set in playSplashVideo.
            LaunchTimeReporter.getInstance().putUdfValue("ad_load_time", (now - adStartTime));
        } else if (videoState == 8) {
            LogTools.logVerbose2(SPLASH_ACTIVITY_PAGE_ID, "onUpdateVideoStateEvent: " + "----->STATE_COMPLETE");
            handler.sendEmptyMessage(INT_THREE);//播放完成切换
        }
    }

    /**
     * 获取播放时长事件，不做处理
     */
    @Subscribe
    public void onGetVideoDurationEvent(GetVideoDurationEvent event) {
    }

    @Override
    public void onClick(View v) {
        // The skip layout sends the same click report in both branches, stops any video, drops the
        // FOUR auto-finish and finishes through THREE.
        int id = v.getId();
        if (id == R.id.jump_layout) {
            if (videoPlaying) {
                reportEvent("clck", "skip_btn");
            } else {
                reportEvent("clck", "skip_btn");
            }
            stopVideoPlayback();
            // 点击跳过直接切换到首页
            handler.removeMessages(INT_FOUR);
            handler.sendEmptyMessage(INT_THREE);
        } else if (id == R.id.splash_click) {
            // The click area routes by materialType, so before any material is chosen (0 by
            // default) a click goes to openSplashTarget. The click report is sent even when the
            // target method returned early.
            if (materialType == 0) {
                openSplashTarget();
            } else if (materialType == 1) {
                openVideoTarget();
            }
            reportEvent("clck", "splash_screen");
        } else if (id == R.id.video_play_sound) {
            // The sound button flips soundOn, refreshes its report parameters and applies the new
            // state to the icon and player.
            soundOn = !soundOn;
            reportSoundExposure(1);
            updateSoundIcon(soundOn);
        }
        // Every click is also handed to EventCollector, whichever branch ran.
        EventCollector.getInstance().onViewClicked(v);
    }

    /**
     * 展示Lottie动画
     */
    private void showLottieAnimation() {
        // Does nothing once releaseLottie has nulled the view.
        if (lottieView != null) {
            lottieView.setVisibility(View.VISIBLE);
            lottieView.playAnimation();
        }
    }

    /**
     * 销毁当前启动页
     */
    public void cleanupOnDestroy() {
        // Detaches from the host: drops the context, unregisters from EventBus and destroys the ad
        // controller.
        context = null;
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (adView != null) {
            adView.onDestroy();
        }
    }

    /**
     * 折叠屏手机折叠状态发生改变后回调
     *
     * @param oldState 旧状态
     * @param newState 新状态
     */
    public void onFoldPostureChanged(FoldPostureState oldState, FoldPostureState newState) {
        // Stores the posture for later image loads, which read it through SplashScaleTypes.
        // STATE_UNDEF is treated as a non-folding screen: the image is cropped to fill and the
        // player uses full-screen scaling. Any other posture fits the whole image and keeps the
        // video's ratio, and the image is invalidated only when its scale type actually changes.
        GenericDraweeHierarchy hierarchy = splashImage.getHierarchy();
        foldPosture = newState;
        if (newState == FoldPostureState.STATE_UNDEF) {
            hierarchy.setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP);
            splashImage.postInvalidate();
            // 切到非折叠屏手机
            if (videoPlayer != null) {
                videoPlayer.setScaleType(VideoViewScaleType.PLAYER_SCALE_ORIGINAL_FULLSCREEN);
            }
        } else {
            if (hierarchy.getActualImageScaleType() != ScalingUtils.ScaleType.FIT_CENTER) {
                hierarchy.setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER);
                splashImage.postInvalidate();
            }
            if (videoPlayer != null) {
                videoPlayer.setScaleType(VideoViewScaleType.PLAYER_SCALE_ORIGINAL_RATIO);
            }
        }
    }

    /**
     * 启动页暂停
     */
    public void pauseSplash() {
        // Pauses the ad controller. Once requestSplashAd has run, a sounding player is muted
        // through updateSoundIcon while soundOn stays true, so resumeSplash can restore the sound.
        if (released) {
            return;
        }
        if (adView != null) {
            adView.onPause();
        }
        if (!playerStarted) {
            return;
        }
        if (soundOn) {
            updateSoundIcon(!soundOn);
        }
    }

    /**
     * 启动页恢复
     */
    public void resumeSplash() {
        // Mirrors pauseSplash: resumes the ad and, once requestSplashAd has run, reapplies soundOn
        // to the icon and player.
        if (released) {
            return;
        }
        NetworkUtil.dispatchChange(1);
        if (adView != null) {
            adView.onResume();
        }
        if (!playerStarted) {
            return;
        }
        updateSoundIcon(soundOn);
    }

    /**
     * 从后台回到前台
     */
    public void resumeFromBackground() {
        // Setting resumed lets a pending TWO open the guide page, and on first install nothing
        // else happens. If the video branch was taken and the player has stopped, the splash
        // finishes.
        if (released) {
            return;
        }
        resumed = true;
        if (PolicyStorage.firstGuide.get()) {
            //引导页逻辑处理
            return;
        }

        if (videoPlaying) {
            if (videoPlayer != null && !videoPlayer.isPlaying()) {
                handler.sendEmptyMessage(INT_THREE);
            }
        }
    }

    public void stopSplash() {
        if (released) {
            return;
        }
    }

    /**
     * 把按键事件传给广告
     *
     * @param keyCode 点击的事件码
     * @param event   事件
     */
    public void dispatchKeyToAd(int keyCode, KeyEvent event) {
        if (adView != null) {
            adView.onKeyDown(keyCode, event);
        }
    }

    /**
     * Clearing resumed keeps TWO from opening the guide page while the app is in the background.
     * Sound is muted as in pauseSplash, without changing soundOn.
     */
    public void pauseForBackground() {
        if (released) {
            return;
        }
        resumed = false;
        if (!playerStarted) {
            return;
        }
        if (soundOn) {
            updateSoundIcon(!soundOn);
        }
    }

    /**
     * These static helpers give other code access to a given SplashView's private state and
     * methods; they add no checks, and a null argument throws a NullPointerException.
     */
    public static boolean hasResumed(SplashView splashView) {
        return splashView.resumed;
    }

    public static void cleanupAndRelease(SplashView splashView) {
        // Runs only cleanupViews, so destroyed stays false and the EventBus registration remains,
        // unlike finishSplashFor.
        splashView.cleanupViews();
    }

    public static void reportEventFor(SplashView splashView, String type, String eid) {
        splashView.reportEvent(type, eid);
    }

    public static void startCountdownFor(SplashView splashView, int seconds) {
        splashView.startCountdown(seconds);
    }

    public static FrameLayout getSplashContainer(SplashView splashView) {
        return splashView.splashContainer;
    }

    public static AbstractAdController getAdView(SplashView splashView) {
        return splashView.adView;
    }

    public static void reportAdEventFor(SplashView splashView, String eid, String type, String adId, int adSucceed) {
        splashView.reportAdEvent(eid, type, adId, adSucceed);
    }

    public static ViewGroup getPlayerContainer(SplashView splashView) {
        return splashView.playerContainer;
    }

    public static void showVideoOrAdFor(SplashView splashView) {
        splashView.showVideoOrAd();
    }

    public static void showSplashAdFor(SplashView splashView, String adId) {
        splashView.showSplashAd(adId);
    }

    public static void finishSplashFor(SplashView splashView) {
        splashView.finishSplash();
    }

    public static int getAdWaitSeconds(SplashView splashView) {
        return splashView.adWaitSeconds;
    }

    public static void showLottieFor(SplashView splashView) {
        splashView.showLottieAnimation();
    }

    public static ViewGroup getJumpLayout(SplashView splashView) {
        return splashView.jumpLayout;
    }

    public static TextView getTimeText(SplashView splashView) {
        return splashView.timeText;
    }

    public static LiteImageView getSplashImage(SplashView splashView) {
        return splashView.splashImage;
    }

    /**
     * Entry point after construction. Outside first install it may reuse a cached ad id, then asks
     * the loader for the cached splash decision, whose callbacks post SEVEN, THREE or the SIX
     * timeout. The config request runs in every case. Afterwards playerStarted and resumed are
     * set, which enables player cleanup, the sound handling and the guide-page message.
     */
    public void requestSplashAd() {
        if (released) {
            return;
        }
        if (!PolicyStorage.firstGuide.get()) {
            String adzId = PolicyStorage.adZdId.get();
            long lastSaveTime = PolicyStorage.adZdIdSaveTime.get();
            // A cached external ad id is reused only if it was saved less than 5 hours ago (5 * 60
            // * 60 * 1000 = 18,000,000 ms, which still fits in an int). A hit posts INT_EIGHT at
            // once and sets cmsAdReady so that onProgress below does not arm the INT_SIX timeout.
            if (!TextUtils.isEmpty(adzId) && System.currentTimeMillis() - lastSaveTime < 5 * 60 * 60 * 1000) {
                //中电广告
                LogTools.logVerbose2("SPEED_UP_TIME", "Got last ZD id :" + adzId);
                cmsAdReady = true;
                Message message = Message.obtain();
                message.what = INT_EIGHT;
                message.obj = adzId;
                if (handler != null) {
                    handler.sendMessage(message);
                }
            } else {
                cmsAdReady = false;
            }

            long startTime = System.currentTimeMillis();
            loadHelper.loadSplashFromCache(new LoadHomeSplashHelper.SplashCallback() {
                @Override
                public void onProgress(int code) {
                    // Arms a 500 ms timeout unless a cached id has already sent EIGHT. If no later
                    // message cancels it, the splash ends.
                    LogTools.logVerbose2("SPEED_UP_TIME", " 广告加载onStart");
                    if (handler != null && !cmsAdReady) {
                        Message msgLocal = Message.obtain();
                        msgLocal.what = INT_SIX;
                        msgLocal.obj = startTime;
                        handler.sendMessageDelayed(msgLocal, 500);
                    }
                }

                @Override
                public void onError() {
                    LogTools.logVerbose2("SPEED_UP_TIME", "onError: ");
                    long endTime = System.currentTimeMillis();
                    LaunchTimeReporter.getInstance().putUdfValue("request_adid_time", (endTime - startTime));
                    // A loader error finishes the splash after the request time is recorded.
                    if (handler != null) {
                        handler.sendEmptyMessage(INT_THREE);
                    }
                }

                @Override
                public void onNoSplash() {
                    // With no external ad, the cached id is cleared so the next launch cannot
                    // reuse it, and SEVEN starts the video or picture path.
                    LaunchTimeReporter.getInstance().putUdfValue("ad_type", 1);
                    //cms广告
                    //设置当前缓存的id为空，这样二次启动逻辑可取区分
                    PolicyStorage.adZdId.put("");
                    LogTools.logVerbose2("SPEED_UP_TIME", "onLoadCMSAd: ");
                    long endTime = System.currentTimeMillis();
                    LaunchTimeReporter.getInstance().putUdfValue("request_adid_time", (endTime - startTime));
                    if (handler != null) {
                        handler.sendEmptyMessage(INT_SEVEN);
                    }
                }

                @Override
                public void onAdIdFound(String value) {
                    LogTools.logVerbose2("SPEED_UP_TIME", "onLoadExternalAd,"+value);
                    //中电广告
                    if( !PolicyStorage.adZdId.get().equals(value) ){
                        PolicyStorage.adZdId.put(value);
                    }

                    PolicyStorage.adZdIdSaveTime.put(System.currentTimeMillis());
                }
            });
        }
        // The config request runs even on first install, where the ad logic above is skipped.
        loadHelper.requestSplashConfig();
        playerStarted = true;
        resumed = true;
    }
}
