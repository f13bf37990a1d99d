/*
 * Shows a pause advertisement over the player when the user pauses playback. A player-state event
 * runs the eligibility checks and, if remote config enables it, captures and blurs the current
 * video frame into the background view. It then sizes the ad view for the current screen style and
 * loads the ad by the pause-ad item id. The ad view's listener then shows, dismisses or hides the
 * panel. Screen-style events resize the ad. The constructor registers on the event bus and release
 * unregisters it, so release must be called to stop event delivery.
 */
package com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.panels;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.PixelCopy;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.dalvofen.ads.AdError;
import com.dalvofen.ads.CallbackBean;
import com.dalvofen.ads.ad.AdVideoStopListener;
import com.dalvofen.ads.video.VideoCoverAdView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.tencent.qqlive.utils.AppUtils;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.basicapi.utils.BitmapBlurUtil;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.player.common.event.playerevents.UpdatePlayerStateEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.PlayerScreenStyleChangedEvent;
import com.tencent.videolite.android.component.player.hierarchy.base.BasePanel;
import com.tencent.videolite.android.component.player.hierarchy.meta.Layer;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.meta.PlayerScreenStyle;
import com.tencent.videolite.android.component.player.meta.PlayerState;
import com.tencent.videolite.android.component.player.meta.VideoInfo;

import app.config.flags.KvConfig;
import app.config.flags.PostConfigDefaults;
import app.config.flags.RemoteConfig;
import app.route2.ActionUtils;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.imagepipeline.postprocessors.IterativeBoxBlurPostProcessor;

import org.greenrobot.eventbus.Subscribe;

public class PauseAdPanel extends BasePanel {

    public static final String TAG = "PauseAdPanel";
    public VideoCoverAdView adView;
    public SimpleDraweeView adBg;

    /**
     * Both views are looked up before registering for events and installing the listener, because
     * the handlers and callbacks read adView and adBg.
     */
    public PauseAdPanel(PlayerContext playerContext, int roundId, Layer layer) {
        super(playerContext, roundId, layer);
        adBg = (SimpleDraweeView) mPanelView.findViewById(R.id.ad_bg);
        adView = (VideoCoverAdView) mPanelView.findViewById(R.id.adView);
        getEventBus().register(this);
        initAdListener();
    }

    /**
     * Callbacks that change views are posted through HandlerUtils.post instead of running in
     * place; the click callback only opens a link and runs directly.
     */
    private void initAdListener() {
        adView.setListener(new AdVideoStopListener() {
            @Override
            public void onADLoaded() {
                // The panel becomes visible only after an ad has loaded, not when loading starts.
                HandlerUtils.post(new Runnable() {
                    @Override
                    public void run() {
                        if (adView != null) {
                            UIHelper.setViewVisibility(mPanelView, View.VISIBLE);
                            adView.showAd();
                            LogTools.logInfo2(TAG, "onADLoaded");
                        }
                    }
                });
            }

            @Override
            public void onADClicked(CallbackBean data) {
                // The link opens only when data is present, its URL is non-empty and a player
                // context exists; otherwise the click does nothing.
                if (data != null && !TextUtils.isEmpty(data.linkUrl) && null != mPlayerContext) {
                    ActionUtils.openUrl(mPlayerContext.getContext(), data.linkUrl);
                }
            }

            @Override
            public void onADDismissed() {
                HandlerUtils.post(new Runnable() {
                    @Override
                    public void run() {
                        UIHelper.setViewVisibility(mPanelView, View.GONE);
                        LogTools.logInfo2(TAG, "onADDismissed");
                    }
                });

            }

            @Override
            public void onNoAD(AdError ecpmError) {
                HandlerUtils.post(new Runnable() {
                    @Override
                    public void run() {
                        // Having no ad runs the full hide(), which also calls hideAd; dismissal
                        // only sets the panel to GONE.
                        PauseAdPanel.this.hide();
                        LogTools.logInfo2(TAG, "onNoAD");
                    }
                });
            }
        });
    }

    @Subscribe
    public void onUpdatePlayerStateEvent(UpdatePlayerStateEvent event) {
        // Any state other than a user pause hides the panel, so resuming or pausing for another
        // reason never shows the ad.
        if (event.getPlayerState() == PlayerState.PAUSING_BY_USER) {
            if (isCanShowPauseAd()) {
                //尝试获取当前图像快照
                if (RemoteConfig.getInt("ad_sdk_switch", "ad_pause_blur", PostConfigDefaults.AD_PAUSE_BLUR.defaultValue) == 1) {
                    getLastFrameBitmap(new BitMapListener() {
                        @Override
                        public void getBitmap(Bitmap bitmap) {
                            if (bitmap != null) {
                                // The captured frame is blurred with radius 8; a null frame falls
                                // back to the blurred poster image instead.
                                adBg.setBackground(new BitmapDrawable(BitmapBlurUtil.blur(bitmap, 8)));
                            } else {
                                setPosterView();
                            }
                        }
                    });
                }
                // Size is applied before loadAd so the ad is laid out for the current screen style
                // when it loads.
                if (null != mPlayerContext && null != mPlayerContext.getVideoInfo() && null != mPlayerContext.getVideoInfo().getmPauseAdItemInfo() && null != adView) {
                    setAdViewSize();
                    adView.loadAd(mPlayerContext.getVideoInfo().getmPauseAdItemInfo().id);
                }
            }
        } else {
            hide();
        }
    }

    @Subscribe
    public void onPlayerScreenStyleChangedEvent(PlayerScreenStyleChangedEvent event) {
        if (adView != null) {
            setAdViewSize();
            // Size is applied first in every case. After that, the panel is hidden unless the new
            // style is PORTRAIT_SW or LANDSCAPE_LW.
            if (event.newPlayerScreenStyle != PlayerScreenStyle.PORTRAIT_SW && event.newPlayerScreenStyle != PlayerScreenStyle.LANDSCAPE_LW) {
                hide();
            }
        }

    }

    private boolean isCanShowPauseAd() {
        // Every condition must hold: context present, not casting, KvConfig.scratchFlag false,
        // video info present, isNormalPlay true, no audio playback, and a pause-ad item with a
        // non-empty id.
        return null != mPlayerContext && !mPlayerContext.isCasting() && !KvConfig.scratchFlag && null != mPlayerContext.getVideoInfo() && isNormalPlay() && !mPlayerContext.getPlayerInfo().isAudioPlaying() && mPlayerContext.getVideoInfo().getmPauseAdItemInfo() != null && !TextUtils.isEmpty(mPlayerContext.getVideoInfo().getmPauseAdItemInfo().id);
    }

    private boolean isNormalPlay() {
        VideoInfo videoInfo = mPlayerContext.getVideoInfo();
        // A video passes when it is not a VIP video, or when the viewer is both logged in and VIP;
        // a null VideoInfo also passes.
        return videoInfo == null || !videoInfo.isVipVideo() || (videoInfo.isLogin() && videoInfo.isVip());
    }

    private void setAdViewSize() {
        if (adView == null) return;
        // LANDSCAPE_LW gets 360x202 dp. Every other style, including a missing player info, gets
        // 200x112 dp. Both ratios are about 1.78, close to 16:9.
        boolean isLw = mPlayerContext != null && mPlayerContext.getPlayerInfo() != null && mPlayerContext.getPlayerInfo().getPlayerScreenStyle() == PlayerScreenStyle.LANDSCAPE_LW;
        ViewGroup.LayoutParams adViewLp = adView.getLayoutParams();
        if (isLw) {
            adViewLp.width = AppUtils.dip2px(360);
            adViewLp.height = AppUtils.dip2px(202);

        } else {
            adViewLp.width = AppUtils.dip2px(200);
            adViewLp.height = AppUtils.dip2px(112);
        }
        adView.setLayoutParams(adViewLp);
    }


    @Override
    public void hide() {
        // The base hide runs first, then the panel is forced to GONE and the ad view is told to
        // hide its ad.
        super.hide();
        UIHelper.setViewVisibility(mPanelView, View.GONE);
        if (adView != null) {
            adView.hideAd();
        }
    }

    private void getLastFrameBitmap(BitMapListener bitMapListener) {
        try {
            // A missing context, video view or real video view reports null, so the caller falls
            // back to the poster.
            if (null == mPlayerContext || null == mPlayerContext.getVideoView() || null == mPlayerContext.getVideoView().getRealVideoView()) {
                callBackListener(bitMapListener, null);
                return;
            }
            View currentDisplayView = mPlayerContext.getVideoView().getRealVideoView().getCurrentDisplayView();
            // A TextureView returns its frame synchronously. A view that is neither a TextureView
            // nor a SurfaceView gets no callback, so the background stays as it was.
            if (currentDisplayView instanceof TextureView) {
                callBackListener(bitMapListener, ((TextureView)currentDisplayView).getBitmap());
            } else if (currentDisplayView instanceof SurfaceView) {
                // PixelCopy needs API 24 (N); older devices report null and fall back to the
                // poster.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // The target bitmap matches the view's size and is handed to the listener when
                    // the copy callback fires on the view's handler.
                    Bitmap plotBitmap =  Bitmap.createBitmap(currentDisplayView.getWidth(),
                            currentDisplayView.getHeight(), Bitmap.Config.ARGB_8888);
                    PixelCopy.request(((SurfaceView) currentDisplayView), plotBitmap, new PixelCopy.OnPixelCopyFinishedListener() {
                        @Override
                        public void onPixelCopyFinished(int i) {
                            callBackListener(bitMapListener, plotBitmap);
                        }
                    }, currentDisplayView.getHandler());
                } else {
                    callBackListener(bitMapListener, null);
                }
            }
        } catch (Exception e) {
            // Any exception during capture still calls the listener with null, so the poster
            // fallback runs.
            callBackListener(bitMapListener, null);
            LogTools.logVerbose2(TAG, e.toString());
        }
    }

    /**
     * A null listener is ignored.
     */
    private void callBackListener(BitMapListener bitMapListener, Bitmap bitmap) {
        if (bitMapListener != null) {
            bitMapListener.getBitmap(bitmap);
        }
    }

    /**
     * Returns the audio poster URL, or an empty string when there is none.
     */
    private String getPosterUrl() {
        VideoInfo videoInfo = mPlayerContext.getVideoInfo();
        if (videoInfo != null && !TextUtils.isEmpty(videoInfo.getAudioPosterUrl())) {
            return videoInfo.getAudioPosterUrl();
        }
        return "";
    }

    private void setPosterView() {
        try {
            // An empty poster URL leaves adBg unchanged.
            if (!TextUtils.isEmpty(getPosterUrl())) {
                // Fresco loads the poster and blurs it with an iterative box blur of radius 60.
                // The old controller is reused so the image is swapped in place.
                ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(getPosterUrl())).setPostprocessor(new IterativeBoxBlurPostProcessor(60)).build();
                AbstractDraweeController controller = Fresco.newDraweeControllerBuilder().setOldController(adBg.getController()).setImageRequest(request).build();
                adBg.setController(controller);
            }
        } catch (Exception e) {
            // Load or parse errors are logged only; the background stays as it was.
            LogTools.logDebug2(TAG, "高斯模糊解析错误" + e.getMessage());
        }
    }

    @Override
    public void release() {
        // Unregistering comes first so no event reaches the panel while adView is being destroyed.
        getEventBus().unregister(this);
        if (adView != null) {
            adView.onDestroy();
        }
        super.release();
    }

    /**
     * Receives the captured frame or null. It runs on the calling thread for TextureView and error
     * cases, and on the view's handler for PixelCopy.
     */
    public interface BitMapListener {
        void getBitmap(Bitmap bitmap);
    }
}
