/*
 * Shows a background image over the player: a poster or placeholder colour while video loads,
 * hidden once frames render or playback runs, plus a captured copy of the last rendered frame
 * shown as a still on pause, completion or error. Event-bus handlers drive all of it and funnel
 * into three updateBgView overloads (Bitmap, Uri, URL string) that set the image, scale type and
 * visibility. The handlers share lastFrameBitmap, captured on pause and consumed once by the show
 * events, hasShowLastBitmap, and delayHandler, whose queued hide tasks are cancelled when a new
 * poster or first frame arrives. The constructor registers with the global bus and release
 * unregisters; handlers dereference mBgView, which initView assigns.
 */
package com.tencent.videolite.android.component.player.zalrezo.hierarchy.controller;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.PixelCopy;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.videolite.android.basicapi.AnimationUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.player.common.event.playerevents.FirstFrameStartRenderEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.LoadVideoEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.SetBgPosterEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.SetTvBgPosterEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.ShowLastFrameBitmapBgEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.UpdatePlayerStateEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.PlayerScreenStyleChangedEvent;
import com.tencent.videolite.android.component.player.hierarchy.base.BaseUnit;
import com.tencent.videolite.android.component.player.hierarchy.meta.Panel;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.meta.PlayerLayerType;
import com.tencent.videolite.android.component.player.meta.PlayerScreenStyle;
import com.tencent.videolite.android.component.player.meta.PlayerState;
import com.tencent.videolite.android.component.player.meta.PlayerStyle;
import com.tencent.videolite.android.component.player.meta.VideoInfo;
import com.tencent.videolite.android.component.player.meta.VideoViewScaleType;
import com.tencent.videolite.android.component.player.portraitplayer.event.PortraitShowBgEvent;
import com.tencent.videolite.android.component.player.utils.PipControllerUtils;
import com.tencent.videolite.android.datamodel.model.DefinitionBean;

import app.image.request.ImageRequestBuilder2;
import app.live.fold.LiveAdaptiveFoldProxy;

import org.greenrobot.eventbus.Subscribe;

public class LoadingBgUnit extends BaseUnit {

    public static final String TAG = "LoadingBgUnit";
    /**
     * Image view that draws the background; null until initView runs.
     */
    public LiteImageView mBgView;
    /**
     * Resource id used both as the loading placeholder and as the image for an empty poster URL;
     * R.color.c1 unless the constructor receives a second id.
     */
    public int mPlaceHolderColor;
    /**
     * Frame captured on pause for a SurfaceView layer; consumed and nulled by the two show events,
     * and nulled by reset and release.
     */
    public Bitmap lastFrameBitmap;
    /**
     * Main-looper handler for delayed hide tasks; removeCallbacksAndMessages(null) drops every
     * queued task at once.
     */
    public Handler delayHandler;
    /**
     * Set once a captured frame has been drawn so the next PLAYING state hides the background at
     * once; cleared whenever the string overload hides the view.
     */
    public boolean hasShowLastBitmap;

    /**
     * unitViewIds[0] is the view id read by initView; an optional unitViewIds[1] replaces the
     * placeholder colour, e.g. (ctx, R.id.bg, R.color.black) gives a black placeholder.
     */
    public LoadingBgUnit(@NonNull PlayerContext playerContext, int... unitViewIds) {
        super(playerContext, unitViewIds);
        mPlaceHolderColor = R.color.c1;
        delayHandler = new Handler(Looper.getMainLooper());
        hasShowLastBitmap = false;
        mPlayerContext.getGlobalEventBus().register(this);
        if (unitViewIds.length > 1) {
            mPlaceHolderColor = unitViewIds[1];
        }
    }

    @SuppressLint("ResourceType")
    @Override
    public void initView(Panel panel, int... unitViewIds) {
        mBgView = panel.getUnitView(unitViewIds[0]);
        // Starts hidden until an event asks for a poster or frame.
        UIHelper.setViewVisibility(mBgView, View.GONE);
    }

    @Subscribe
    public void onLoadVideoEvent(LoadVideoEvent event) {
        // The true flag makes an empty poster URL show the placeholder colour instead of hiding
        // the view.
        updateBgView(event.getVideoInfo().getPosterUrl(), true);
    }

    @Subscribe
    public void onPlayerScreenStyleChangedEvent(PlayerScreenStyleChangedEvent event) {
        PlayerScreenStyle newPlayerScreenStyle = event.newPlayerScreenStyle;

        // A completed video whose background is already visible gets its poster reloaded with a
        // scale type fitted to the new screen style.
        if (mPlayerContext != null && mPlayerContext.getPlayerInfo() != null
                && PlayerState.isCompleteState(mPlayerContext.getPlayerInfo().getState())
                && mBgView != null
                && mBgView.getVisibility() == View.VISIBLE) {
            VideoInfo videoInfo = mPlayerContext.getVideoInfo();
            if (videoInfo == null) {
                return;
            }
            if (!videoInfo.isVod()) {
                return;
            }
            if (TextUtils.isEmpty(videoInfo.getPosterUrl())) {
                return;
            }
            // CENTER_CROP for the small portrait window or the original-fullscreen scale type,
            // FIT_CENTER otherwise, the same rule setScaleType applies to bitmaps.
            if (newPlayerScreenStyle == PlayerScreenStyle.PORTRAIT_SW
                    || mPlayerContext.getPlayerInfo().getScaleType() == VideoViewScaleType.PLAYER_SCALE_ORIGINAL_FULLSCREEN) {
                ImageRequestBuilder2.create()
                        .loadStringWithScale(mBgView, videoInfo.getPosterUrl(), ImageView.ScaleType.CENTER_CROP)
                        .setDisableDiskCache(true).execute();
            } else {
                ImageRequestBuilder2.create()
                        .loadStringWithScale(mBgView, videoInfo.getPosterUrl(), ImageView.ScaleType.FIT_CENTER)
                        .setDisableDiskCache(true).execute();
            }

        } else if (mPlayerContext != null && mPlayerContext.getVideoInfo() != null && mPlayerContext.isTvLive()
                && newPlayerScreenStyle == PlayerScreenStyle.PORTRAIT_SW && mPlayerContext.getPlayerInfo().getState() == PlayerState.LOADING_VIDEO) {
            // TV live still loading when switching into PORTRAIT_SW reloads the poster for the new
            // style.
            updateBgView(mPlayerContext.getVideoInfo().getPosterUrl(), true);
        }
    }

    @Subscribe
    public void onSetBgPosterEvent(SetBgPosterEvent event) {
        String posterUrl = event.getUrl();
        // An empty URL is ignored rather than hiding the view; if the event carries both a URL and
        // a Uri, both requests run on the same view, the Uri one last.
        if (!TextUtils.isEmpty(posterUrl)) {
            updateBgView(posterUrl, false);
        }

        Uri uri = event.getUri();
        if (uri != null) {
            updateBgView(uri);
        }
    }

    @Subscribe
    public void onSetTvBgPosterEvent(SetTvBgPosterEvent event) {
        // TV live only; the frame is consumed so it is drawn at most once.
        if (lastFrameBitmap != null && mPlayerContext.isTvLive()) {
            updateBgView(lastFrameBitmap);
            hasShowLastBitmap = true;
            lastFrameBitmap = null;
        }
    }

    @Subscribe
    public void onShowLastFrameBitmapBgEvent(ShowLastFrameBitmapBgEvent event) {
        if (lastFrameBitmap != null) {
            // In PORTRAIT_LW or portrait-video style the frame is posted as PortraitShowBgEvent
            // for another handler instead of being drawn here.
            if (mPlayerContext.getPlayerInfo() != null &&
                    (mPlayerContext.getPlayerInfo().getPlayerScreenStyle() == PlayerScreenStyle.PORTRAIT_LW
                            || mPlayerContext.getPlayerInfo().getPlayerStyle() == PlayerStyle.PORTRAIT_VIDEO)) {
                mPlayerContext.getGlobalEventBus().post(new PortraitShowBgEvent(lastFrameBitmap));
            } else {
                updateBgView(lastFrameBitmap);
            }
            // Nulled after use so a later event cannot show a stale frame.
            hasShowLastBitmap = true;
            lastFrameBitmap = null;
        }
    }

    @Subscribe
    public void onFirstFrameStartRenderEvent(FirstFrameStartRenderEvent event) {
        // Cancels earlier hide tasks so only this one stays queued.
        delayHandler.removeCallbacksAndMessages(null);
        // The 400 ms fade finishes before the 500 ms task resets the view to transparent and GONE
        // through the empty-URL path with the false flag.
        AnimationUtils.fadeOutPosted(mBgView, 400);
        delayHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                updateBgView(null, false);
            }
        }, 500);
    }

    @Subscribe
    public void onUpdatePlayerStateEvent(UpdatePlayerStateEvent event) {
        LogTools.logInfo2(TAG, "onUpdatePlayerStateEvent: " + event.getPlayerState());
        if (event.getPlayerState() == PlayerState.LOADING_VIDEO) {
            VideoInfo videoInfo = mPlayerContext.getVideoInfo();
            if (videoInfo == null) {
                return;
            }
            if (TextUtils.isEmpty(videoInfo.getPosterUrl())) {
                return;
            }
            // The poster shows only when showPoster and isVidPrePlay both hold; otherwise null
            // with the true flag shows the placeholder. Example: non-VIP VOD with prePlayTime 0
            // makes isVidPrePlay false, so the placeholder appears.
            updateBgView(showPoster(videoInfo) && isVidPrePlay(videoInfo) ? videoInfo.getPosterUrl() : null, true);
        } else if (event.getPlayerState() == PlayerState.PLAYING) {
            // A drawn last frame is hidden at once; the branch below may still queue a delayed
            // hide.
            if (hasShowLastBitmap){
                updateBgView(null, false);
            }
            // Audio mode hides now; otherwise the hide runs after 1500 ms only if the player is
            // still playing then, so a quick pause or error keeps the background.
            if (isAudioMode()) {
                updateBgView(null, false);
            } else {
                delayHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mPlayerContext != null && mPlayerContext.getPlayerInfo() != null
                                && PlayerState.isPlayingState(mPlayerContext.getPlayerInfo().getState())) {
                            updateBgView(null, false);
                        }
                    }
                }, 1500);
            }
        } else if (event.getPlayerState() == PlayerState.PLAY_COMPLETION) {

            // In picture-in-picture, completion draws the captured frame as the background; the
            // listener may run later for a SurfaceView.
            if (PipControllerUtils.isInPip(mPlayerContext)) {
                getLastFrameBitmap(new BitMapListener() {
                    @Override
                    public void getBitmap(Bitmap bitmap) {
                        if (bitmap != null) {
                            updateBgView(bitmap);
                        }
                    }
                });
            }
        } else if (PlayerState.isErrorState(event.getPlayerState())) {
            // Same frame capture as on completion, for any error state while in
            // picture-in-picture.
            if (PipControllerUtils.isInPip(mPlayerContext)) {
                getLastFrameBitmap(new BitMapListener() {
                    @Override
                    public void getBitmap(Bitmap bitmap) {
                        if (bitmap != null) {
                            updateBgView(bitmap);
                        }
                    }
                });
            }
        } else if (PlayerState.isPausingState(event.getPlayerState())) {

            // Pausing only stores the frame; nothing is drawn until a show event consumes it.
            if (isSurfaceViewLayerType()) {
                if (interceptGetLastFrameBitmap()) { // 针对有些不想截取最后一帧的情况，这里拦截
                    return;
                }
                getLastFrameBitmap(new BitMapListener() {
                    @Override
                    public void getBitmap(Bitmap bitmap) {
                        lastFrameBitmap = bitmap;
                    }
                });
            }
        }
    }

    /**
     * Returns true, skipping capture, when there is no context or for a non-TV live stream whose
     * current definition has any of the three HDR flags; TV live and non-live content are never
     * skipped.
     */
    private boolean interceptGetLastFrameBitmap() {
        if (mPlayerContext == null) {
            return true;
        }
        if (mPlayerContext.isTvLive()) {
            return false;
        }
        if (!mPlayerContext.isLive()) {
            return false;
        }
        return mPlayerContext.getCurrentDefinition() != null &&
                (mPlayerContext.getCurrentDefinition().isHDR()
                        || mPlayerContext.getCurrentDefinition().isHDRFakeAudioVivid()
                        || mPlayerContext.getCurrentDefinition().isHDRAudioVivid());
    }

    /**
     * Returning from details always shows the poster and clears that one-shot flag as a side
     * effect; otherwise the poster shows only when the real start position is 0.
     */
    private boolean showPoster(VideoInfo videoInfo) {
        if (videoInfo.isPlayFromDetailReturn()) {
            videoInfo.setPlayFromDetailReturn(false);
            return true;
        }

        if (getRealSkipStart(videoInfo) != 0) {
            return false;
        }
        return true;
    }

    /**
     * Uses the watch-record start if positive, else the skip start, then takes the larger of that
     * and the current position. Example: record 0, skip 90000, current 120000 gives 120000, which
     * is nonzero, so no poster.
     */
    private long getRealSkipStart(VideoInfo videoInfo) {
        return videoInfo != null ? Math.max(videoInfo.getWatchRecordStart() > 0
                ? videoInfo.getWatchRecordStart() : videoInfo.getVideoSkipStart(), videoInfo.getCurrentPosition()) : 0;
    }

    /**
     * True for VIP content, any non-VOD content, or a positive pre-play time.
     */
    private boolean isVidPrePlay(VideoInfo videoInfo) {
        return videoInfo.isVip() || !videoInfo.isVod() || videoInfo.getPrePlayTime() > 0;
    }

    private boolean isSurfaceViewLayerType() {
        return mPlayerContext != null && mPlayerContext.getPlayerInfo() != null
                && mPlayerContext.getPlayerInfo().getPlayerLayerType() == PlayerLayerType.SURFACE_VIEW;
    }

    @Override
    public void reset() {
        // Clears image and frame only; hasShowLastBitmap and queued hide tasks are left as they
        // are.
        mBgView.setImageResource(R.color.transparent);
        UIHelper.setViewVisibility(mBgView, View.GONE);
        lastFrameBitmap = null;
    }

    @Override
    public void release() {
        // Unregistering here pairs with the constructor's registration so the bus stops delivering
        // events.
        mPlayerContext.getGlobalEventBus().unregister(this);
        lastFrameBitmap = null;
        super.release();
    }

    private void updateBgView(Bitmap bitmap) {
        // Unlike the other overloads, this one leaves queued hide tasks in place.
        mBgView.setImageBitmap(bitmap);
        setScaleType();
        UIHelper.setViewVisibility(mBgView, View.VISIBLE);
    }

    private void updateBgView(Uri posterUri) {
        // Cancels queued hides and shows the view; it loads only for PORTRAIT_SW (crop, no disk
        // cache) or LANDSCAPE_LW (fit), so other styles keep the previous image visible.
        PlayerScreenStyle playerScreenStyle = mPlayerContext.getPlayerInfo().getPlayerScreenStyle();
        delayHandler.removeCallbacksAndMessages(null);
        UIHelper.setViewVisibility(mBgView, View.VISIBLE);

        if (playerScreenStyle == PlayerScreenStyle.PORTRAIT_SW) {
            ImageRequestBuilder2.create()
                    .loadUriWithScale(
                            mBgView,
                            posterUri,
                            ImageView.ScaleType.CENTER_CROP)
                    .setDisableDiskCache(true)
                    .setLoading(mPlaceHolderColor, null)
                    .execute();
        } else if (playerScreenStyle == PlayerScreenStyle.LANDSCAPE_LW) {
            ImageRequestBuilder2.create()
                    .loadUriWithScale(
                            mBgView,
                            posterUri,
                            ImageView.ScaleType.FIT_CENTER)
                    .setLoading(mPlaceHolderColor, null).execute();
        }
    }

    private void updateBgView(String posterUrl, boolean isShowPlaceHolderOnEmpty) {
        final PlayerScreenStyle playerScreenStyle = mPlayerContext.getPlayerInfo().getPlayerScreenStyle();
        // PORTRAIT_LW always hides the view, whatever URL or flag is passed.
        if (mPlayerContext.getPlayerInfo().getPlayerScreenStyle() == PlayerScreenStyle.PORTRAIT_LW) {
            UIHelper.setViewVisibility(mBgView, View.GONE);
            hasShowLastBitmap = false;
            return;
        }
        if (!TextUtils.isEmpty(posterUrl)) {
            delayHandler.removeCallbacksAndMessages(null);
            UIHelper.setViewVisibility(mBgView, View.VISIBLE);
            if (playerScreenStyle == PlayerScreenStyle.PORTRAIT_SW) {
                // When this call returns true it has handled the cover itself and the normal crop
                // load is skipped.
                if (LiveAdaptiveFoldProxy.showTabletopCover(mPlayerContext.getActivity(), mBgView, posterUrl, mPlaceHolderColor)) {
                    return;
                }
                ImageRequestBuilder2.create()
                        .loadStringWithScale(
                                mBgView,
                                posterUrl,
                                ImageView.ScaleType.CENTER_CROP)
                        .setDisableDiskCache(true)
                        .setLoading(mPlaceHolderColor, null)
                        .execute();
            } else if (playerScreenStyle == PlayerScreenStyle.LANDSCAPE_LW) {
                ImageRequestBuilder2.create()
                        .loadStringWithScale(
                                mBgView,
                                posterUrl,
                                ImageView.ScaleType.FIT_CENTER)
                        .setLoading(mPlaceHolderColor, null).execute();
            }
        } else {
            // Empty URL: the flag picks between the placeholder colour shown and a transparent,
            // hidden view.
            if (isShowPlaceHolderOnEmpty) {
                mBgView.setImageResource(mPlaceHolderColor);
                UIHelper.setViewVisibility(mBgView, View.VISIBLE);
                return;
            }
            mBgView.setImageResource(R.color.transparent);
            UIHelper.setViewVisibility(mBgView, View.GONE);
            hasShowLastBitmap = false;
        }
    }

    private void setScaleType() {
        // Crop for original-fullscreen scale, fit otherwise; getPlayerInfo is dereferenced without
        // a null check.
        if (mPlayerContext != null && mPlayerContext.getPlayerInfo().getScaleType() == VideoViewScaleType.PLAYER_SCALE_ORIGINAL_FULLSCREEN) {
            mBgView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        } else {
            mBgView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        }
    }

    public LiteImageView getBgView() {
        return mBgView;
    }

    /**
     * Passes a copy of the current display view's frame to listener. A TextureView gives it
     * synchronously; a SurfaceView needs API 24 PixelCopy, which calls back on the view's handler
     * and only when copyResult is 0, success. A view with zero width or height makes createBitmap
     * throw, and the catch only logs, so the listener may never run.
     */
    private void getLastFrameBitmap(BitMapListener listener) {
        try {
            if (mPlayerContext == null || mPlayerContext.getVideoView() == null || mPlayerContext.getVideoView().getRealVideoView() == null) {
                return;
            }
            View view = mPlayerContext.getVideoView().getRealVideoView().getCurrentDisplayView();
            if (view instanceof TextureView) {
                Bitmap tempBitmap = ((TextureView) view).getBitmap();
                if (tempBitmap != null && listener != null) {
                    listener.getBitmap(Bitmap.createBitmap(tempBitmap));
                }
            } else if (view instanceof SurfaceView) {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                    return;
                }
                Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
                PixelCopy.request((SurfaceView) view, bitmap, new PixelCopy.OnPixelCopyFinishedListener() {
                    @Override
                    public void onPixelCopyFinished(int copyResult) {
                        if (copyResult == 0 && listener != null) {
                            listener.getBitmap(bitmap);
                        }
                    }
                }, view.getHandler());
            }
        } catch (Exception e) {
            LogTools.logVerbose2(TAG, e.toString());
        }
    }

    private boolean isAudioMode() {
        VideoInfo videoInfo = mPlayerContext.getVideoInfo();
        if (videoInfo == null) {
            return false;
        }
        // Audio mode when either the wanted or the current definition equals the AUDIO definition.
        return DefinitionBean.AUDIO.equals(videoInfo.getWantedDefinition()) || DefinitionBean.AUDIO.equals(videoInfo.getCurrentDefinition());
    }

    /**
     * Receives the captured frame; called synchronously or later, never with null from
     * getLastFrameBitmap.
     */
    public interface BitMapListener {
        void getBitmap(Bitmap bitmap);
    }
}
