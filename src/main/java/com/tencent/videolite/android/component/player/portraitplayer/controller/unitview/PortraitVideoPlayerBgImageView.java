/*
 * Shows a poster image behind the portrait player and hides it once playback no longer needs it.
 * bindVideoInfo loads the poster through Glide, unless the current player state already calls for
 * hiding it. Player bus events for state updates, first frame and player switch can hide it, and a
 * show-bg event displays a supplied bitmap. needRegister returns true, so setPlayerContext
 * subscribes this view to the context's global bus. release reloads the poster before
 * unregistering.
 */
package com.tencent.videolite.android.component.player.portraitplayer.controller.unitview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.component.player.common.event.playerevents.FirstFrameStartRenderEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.MediaPlayerSwitchEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.UpdatePlayerStateEvent;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.meta.PlayerState;
import com.tencent.videolite.android.component.player.meta.VideoInfo;
import com.tencent.videolite.android.component.player.portraitplayer.event.PortraitShowBgEvent;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

import app.config.flags.RemoteConfig;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class PortraitVideoPlayerBgImageView extends PortraitVideoPlayerBaseUnitView {

    /**
     * Assigned in findView while the base constructor runs; it has no initializer, so the value
     * survives the subclass constructor.
     */
    public ImageView imgPoster;

    public PortraitVideoPlayerBgImageView(@NonNull Context context) {
        super(context);
        // Runs after the base constructor has already inflated the layout and set imgPoster; a
        // redirector here adds to that work rather than replacing it.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8850, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, context);
        }
    }

    public PortraitVideoPlayerBgImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8850, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, context, attrs);
        }
    }

    public PortraitVideoPlayerBgImageView(@NonNull Context context, @Nullable AttributeSet attrs,
                                          int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8850, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, new Object[]{this, context, attrs, Integer.valueOf(defStyleAttr)});
        }
    }

    /**
     * Without a non-empty poster url the whole view is hidden; otherwise it is shown and the
     * poster loaded, unless the current state hides it first.
     */
    private void initPosterAndLoading(VideoInfo videoInfo) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8850, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, this, videoInfo);
            return;
        }
        if (videoInfo != null && videoInfo.getPosterInfo() != null
                && !TextUtils.isEmpty(videoInfo.getPosterInfo().imageUrl)) {

            // updateBgVisible hides the view when it returns true, so this early return leaves the
            // view hidden and skips the image load.
            if (getPlayerContext() != null && getPlayerContext().getPlayerInfo() != null && updateBgVisible(getPlayerContext().getPlayerInfo().getState())) {
                return;
            }

            UIHelper.setViewVisibility(this, View.VISIBLE);

            // Threshold comes from remote config, with 0.5 used when no value is configured.
            float stretch_threshold = RemoteConfig.getFloat("portrait_stretch_threshold", "ratio", 0.5f);

            // The same drawable is shown while loading, when loading fails and when the url is
            // null.
            RequestOptions requestOptions = new RequestOptions()
                    .placeholder(R.drawable.bg_place_holder_portrait)
                    .error(R.drawable.bg_place_holder_portrait)
                    .fallback(R.drawable.bg_place_holder_portrait);
            // 视频流比例低于配置阈值时换用另一种缩放方式
            if (stretch_threshold != 0 && videoInfo.getStreamRatio() < stretch_threshold) {
                // For example, with the default 0.5 a stream ratio of 0.4 lands here and the
                // poster is center-cropped to fill the view.
                Glide.with(this)
                        .setDefaultRequestOptions(requestOptions)
                        .load(videoInfo.getPosterInfo().imageUrl)
                        .centerCrop()
                        .into(imgPoster);
            } else {
                // A ratio of 0.56 against 0.5, or any ratio when the threshold is 0, lands here
                // and the whole poster fits inside the view.
                Glide.with(this)
                        .setDefaultRequestOptions(requestOptions)
                        .load(videoInfo.getPosterInfo().imageUrl)
                        .fitCenter()
                        .into(imgPoster);
            }

        } else {
            UIHelper.setViewVisibility(this, View.GONE);
        }

    }


    @Override
    public int getLayoutInflate() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8850, (short) 4);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 4, this);
        }
        return R.layout.portrait_video_bg_image_view;
    }

    @Override
    public boolean needRegister() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8850, (short) 6);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 6, this);
        }
        // True so setPlayerContext registers this view for its @Subscribe handlers.
        return true;
    }

    @Override
    public void release() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8850, (short) 15);
        if (redirector != null) {
            redirector.redirect((short) 15, this);
            return;
        }
        // Reloads the poster, which shows it again unless the state hides it. This runs before
        // super.release, while the context and bus are still attached.
        initPosterAndLoading(getVideoInfo());
        super.release();

    }

    @Override
    public void bindVideoInfo(VideoInfo videoInfo) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8850, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this, videoInfo);
            return;
        }
        // The base stores the info first so getVideoInfo returns it; the poster is then loaded
        // from the same argument.
        super.bindVideoInfo(videoInfo);
        initPosterAndLoading(videoInfo);
    }

    @Override
    public void findView() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8850, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this);
            return;
        }
        imgPoster = (ImageView) findViewById(R.id.poster_img);

    }

    @Subscribe
    public void onUpdatePlayerStateEvent(UpdatePlayerStateEvent updatePlayerStateEvent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8850, (short) 10);
        if (redirector != null) {
            redirector.redirect((short) 10, this, updatePlayerStateEvent);
            return;
        }
        updateBgVisible(updatePlayerStateEvent.getPlayerState());
    }

    @Subscribe
    public void onFirstFrameStartRenderEvent(FirstFrameStartRenderEvent firstFrameStartRenderEvent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8850, (short) 12);
        if (redirector != null) {
            redirector.redirect((short) 12, this, firstFrameStartRenderEvent);
            return;
        }
        // The first rendered frame hides the poster whatever the player state is.
        UIHelper.setViewVisibility(this, View.GONE);
    }

    /**
     * Hides the view and returns true when the state is playing, try-play timeout, error or
     * VIDEO_PREPARED, or when the context is casting. For example, VIDEO_PREPARED gives GONE and
     * true. A state matching none of these, with no casting, returns false and changes nothing.
     */
    private boolean updateBgVisible(PlayerState playerState) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8850, (short) 14);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 14, this, playerState);
        }
        if (PlayerState.isPlayingState(playerState) ||
                // 没有试播资格的遮罩
                PlayerState.isTryPlayTimeoutState(playerState) ||
                PlayerState.isErrorState(playerState) ||
                // 投屏有遮罩
                (getPlayerContext() != null && getPlayerContext().isCasting()) ||
                playerState == PlayerState.VIDEO_PREPARED) {
            UIHelper.setViewVisibility(this, View.GONE);
            return true;
        }
        return false;
    }

    @Override
    public void setPlayerContext(PlayerContext playerContext) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8850, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this, playerContext);
            return;
        }
        // super runs first so the view is registered on the new bus and the video info updated;
        // then the current state is applied, which can hide the view but never shows it.
        super.setPlayerContext(playerContext);
        if (getPlayerContext() != null) {
            updateBgVisible(getPlayerContext().getPlayerInfo().getState());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMediaPlayerSwitchEvent(MediaPlayerSwitchEvent playerSwitchEvent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8850, (short) 11);
        if (redirector != null) {
            redirector.redirect((short) 11, this, playerSwitchEvent);
            return;
        }
        // After a player switch, visibility is rechecked against the current context's state on
        // the main thread.
        updateBgVisible(getPlayerContext().getPlayerInfo().getState());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPortraitShowBgEvent(PortraitShowBgEvent event) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8850, (short) 13);
        if (redirector != null) {
            redirector.redirect((short) 13, this, event);
            return;
        }
        // Shows the supplied bitmap directly, bypassing Glide, the placeholder and the stretch
        // threshold.
        UIHelper.setViewVisibility(this, View.VISIBLE);
        imgPoster.setImageBitmap(event.getBitmap());
    }

}
