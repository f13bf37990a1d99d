/*
 * Shows one banner ad inside a FrameLayout. loadAd resets all state and starts a loader, which
 * calls back onAdLoaded or onAdLoadFail. Ads with matType 305000 (images) are ready at once. Other
 * types first download their material to a file named by the SHA-256 hex of its URL, and become
 * ready in onAdResLoaded. The callbacks call show only when visible is true. String codes go to
 * the reporter, and numeric AdEvents go to listener, which is used without null checks, so it must
 * be assigned before any callback fires.
 */
package ad.banner;

import ad.report.AdReportSender;
import ad.video.AdVideoController;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;

import ad.util2.AbstractCountdown;
import ad.util2.ClickThrottle;
import app.ads.event.AdEvent;
import app.ads.event.AdEventListener;
import app.ad.loader.AdBean;
import app.ad.loader.AdLoadListener;
import app.ad.loader.AdLoadable;
import app.ad.loader.AdLoader;
import app.ad.loader.AdReporter;
import app.ads.sdk.slot.AdSlot;
import ad.sdk.core.util.ClearScreenModel;

import com.dalvofen.ads.CMGADManager;
import com.dalvofen.comm.player.player.VideoView;
import com.dalvofen.comm.plugin.AdActivity;

import java.io.File;

public class BannerAdView implements AdSlot, AdLoadListener {

    /**
     * Read only by the load callbacks to decide whether to render at once; nothing in this class
     * sets it.
     */
    public boolean visible;
    public boolean ready;
    /**
     * Starts as "" rather than null so the equals check in onAdLoaded cannot throw before loadAd
     * runs.
     */
    public String adId;
    public FrameLayout container;
    public AdBean adInfo;
    public AdLoadable loader;
    public AdReporter reporter;
    public AdEventListener listener;
    public AbstractCountdown timer;
    public boolean paused;

    /**
     * Created lazily by show and reused across shows; only loadAd releases and clears it.
     */
    public VideoView videoView ;


    public BannerAdView(FrameLayout container) {
        visible = false;
        ready = false;
        adId = "";
        paused = false;

        this.container = container;

        // A click does nothing until an ad with a non-empty link is loaded and the throttle
        // passes; it then reports "5" with the container size and opens the link.
        container.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                if (null == adInfo
                        || TextUtils.isEmpty(adInfo.getLinkUrl())
                        || ClickThrottle.isDoubleClick()) {
                    return;
                }

                ((AdReportSender) reporter).reportProgressAsync("5", adInfo.adPositionId, container.getWidth(), container.getHeight());
                AdActivity.launch(container.getContext(), "广告", adInfo.getLinkUrl());
            }
        });
    }

    public void loadAd(String adId) {

        // adInfo is cleared so the click handler and show ignore the previous ad while the new one
        // loads.
        this.adId = adId;
        this.adInfo = null;

        if (null != timer) {
            timer.cancelTimer();
            timer = null;
        }
        if (null != videoView) {
            videoView.release();
            videoView = null;
        }
        // Removes the old image, video and corner views so the next show starts from an empty
        // container.
        container.removeAllViews();
        ready = false;

        // The reporter is replaced before the loader starts, so every callback for this adId
        // reports through the matching sender.
        reporter = new AdReportSender(adId);

        loader = new AdLoader(this);

        ((AdLoader) loader).loadAd(adId);
    }

    /**
     * Returns early until onAdLoaded has stored adInfo.
     */
    public void show() {

        if (null == adInfo) {
            return;
        }

        // 3 广告曝光上报
        // 图片
        if (adInfo.matType == 305000) {

            ((AdReportSender) reporter).reportEventAsync("3", adInfo.adPositionId);

            // FIT_XY stretches the image to the container without keeping its aspect ratio.
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            container.addView(imageView, params);
            // 显示图片
            CMGADManager.getInstance().initImage(container.getContext(), imageView, adInfo.matUrl.trim());

            listener.onADEvent(new AdEvent(4));

            // 显示角标
            TextUtils.isEmpty(adInfo.getLinkUrl());
            // Added after the content view, so the corner badge is drawn on top of it in the
            // FrameLayout.
            ClearScreenModel.addCornerAdView(container.getContext(), container, adInfo.getAdSource(),
                    adInfo.isShowFlagValid(), adInfo.isShowSourceValid());

        } else {
            //视频
            if (videoView == null) {
                videoView = new VideoView(container.getContext(), null);

                videoView.setScreenScaleType(5);

                AdVideoController controller = new AdVideoController(container.getContext(), reporter, adInfo.adPositionId);
                videoView.setVideoController(controller);
                videoView.setLooping(true);
                controller.setListener(new AdVideoController.PlayStateListener() {
                    @Override
                    public void onStart() {
                        // One countdown per playback start, spanning the video duration and
                        // ticking every 1000 ms, so the listener gets remaining-time events.
                        timer = new BannerCountdown(BannerAdView.this, videoView.getDuration(), 1000);
                        timer.timer.start();
                    }

                    @Override
                    public void onEnd() {

                        if (null != timer) {
                            timer.cancelTimer();
                        }
                        // Cancels the countdown before reporting end so no tick event arrives
                        // after it.
                        listener.onADEvent(new AdEvent(1));
                    }
                });
            }

            if (null != videoView) {
                // A View can have only one parent, so a reused videoView is detached first;
                // otherwise addView would throw.
                ViewParent p = videoView.getParent();
                if (null != p && (p instanceof ViewGroup)) {
                    ((ViewGroup) p).removeView(videoView);
                }
            }

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // 将video充满container
            container.addView(videoView, params);


            // Plays the cached local copy: the file name is the SHA-256 hex of matUrl, matching
            // the name given to downloadResource in onAdLoaded.
            Uri uri = Uri.parse("file://" + new File(CMGADManager.getInstance().getFilesDir(),
                    ClearScreenModel.sha256Hex(adInfo.matUrl)).getAbsolutePath());

            String finalUrl = uri.toString();

            videoView.setUrl(finalUrl);

            videoView.start();

            TextUtils.isEmpty(adInfo.getLinkUrl());
            ClearScreenModel.addCornerAdView(container.getContext(), container, adInfo.getAdSource(), adInfo.isShowFlagValid(),
                    adInfo.isShowSourceValid());
        }

        if (null != adInfo) {
            ((AdReportSender) reporter).reportProgressAsync("4", adInfo.adPositionId, container.getWidth(), container.getHeight());
        }
    }

    @Override
    public void onAdLoaded(AdBean ad) {

        // Drops stale results: after loadAd("A") then loadAd("B"), a late result for A is ignored.
        if (!adId.equals(ad.adId))
            return;

        adInfo = ad;

        // 广告加载成功上报
        ((AdReportSender) reporter).reportEventAsync("1", adInfo.adPositionId);

        listener.onADEvent(new AdEvent(2));

        // 图片直接展示
        if (adInfo.matType == 305000) {
            // Images skip caching; show loads matUrl directly.
            ready = true;
            if (visible) {
                show();
            }

        } else {
            String matUrl = adInfo.matUrl;
            String fileName = ClearScreenModel.sha256Hex(matUrl).trim();
            // 缓存素材
            ((AdLoader) loader).downloadResource(matUrl, fileName);
        }
    }

    /**
     * No ad is known here, so the failure is reported with an empty position id and the loader's
     * errorCode is forwarded.
     */
    @Override
    public void onAdLoadFail(int errorCode, String errorMsg) {
        ((AdReportSender) reporter).reportEventAsync("2", "" );

        listener.onADEvent(new AdEvent(errorCode));
    }

    @Override
    public void onAdResLoaded() {

        if (null != adInfo) {
            // 3 广告曝光上报
            ((AdReportSender) reporter).reportEventAsync("3", adInfo.adPositionId);
        }

        // Marks the ad playable even if it is hidden; the container stays empty until a caller
        // runs show.
        ready = true;
        if (visible) {
            show();
        }
    }

    @Override
    public void onAdResLoadFail(int errorCode, String errorMsg) {
        ((AdReportSender) reporter).reportEventAsync("2", "" );
        // Resource failures are always forwarded as -1002, whatever errorCode the loader passed.
        listener.onADEvent(new AdEvent(-1002));
    }
}
