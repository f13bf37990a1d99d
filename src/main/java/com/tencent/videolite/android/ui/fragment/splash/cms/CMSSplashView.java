/*
 * Shows a launch splash that is either a video ad with a cover image or a timed picture ad, with a
 * skip countdown, a sound toggle and a tappable jump area. The host sets a SplashLifecycle and a
 * SplashConfig, then calls showSplash, and CmsSplashHelper picks the route through viewListener:
 * onPlayVideo for video, onFallback for the picture. Video progress arrives as EventBus
 * UpdateVideoStateEvent posts, while picture timing runs through messages on the main-thread
 * handler. The exits shown here all go through finishSplash, which asks the callback to hide. Fold
 * posture changes rescale image and video while the view lives, and onDestroy undoes the EventBus
 * registration, fold listening, messages and player made during setup.
 */
package com.tencent.videolite.android.ui.fragment.splash.cms;

import android.content.Context;
import android.graphics.Bitmap;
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;

import com.pelvania.yangshipin.app.androidp.R;
import com.zalnetia.ysp.fold.FoldPostureState;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.tvkplayer.api.ITVKVideoViewBase;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.basicapi.utils.BitmapBlurUtil;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.player.meta.VideoViewScaleType;
import com.tencent.videolite.android.component.player.simpleplayer.api.SimplePlayerApi;
import com.tencent.videolite.android.component.player.simpleplayer.event.UpdateVideoStateEvent;
import com.tencent.videolite.android.component.player.simpleplayer.impl.SimplePlayerWrapper;

import app.route2.ActionUtils;
import app.config.flags.KvConfig;
import app.config.flags.PolicyStorage;
import app.album.permission.MediaFileUtils;
import app.image.request.ImageRequestBuilder2;
import app.image.request.ImageRequestBuilder2.ImageLoadListener;
import app.image.request.ImageRequestBuilder2.ImageLoadRequest;
import app.image.request.ImageRequestBuilder2.LoadResult;
import app.image.loader.ScaleTypeMap;
import app.common.model.SplashConfig;
import app.home.cache.AdReport;
import app.home.cache.LaunchTimeReporter;
import app.splash.ImageSplashManager;
import app.splash.SplashFoldProxy;
import app.splash.SplashLifecycle;
import app.splash.SplashScaleTypes;
import app.splash.SplashView2;
import app.splash.helper.CmsSplashHelper;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 闪屏界面：支持广告视频和图片，并支持普通展示,自带参数{@link SplashConfig}
 *
 */
public class CMSSplashView extends FrameLayout implements View.OnClickListener, SplashView2 {
    private static final String TAG = "CMSSplashView";

    /**
     * Route flag kept in state; it is reported with each material event and lets onSplashClicked
     * choose between the plain and the player-stopping link openers.
     */
    private static final int STATE_IMAGE = 0;
    private static final int STATE_VIDEO = 1;

    /**
     * A jumpType equal to this value means the splash has no jump target, so the tap layer stays
     * hidden and taps do nothing.
     */
    private static final String ZERO_STRING = "0";
    private static final int MSG_FINISH = 4; // 图片广告完成
    private static final int MSG_TIMEOUT = 5; // 图片加载超时


    // 视频播放器父布局
    private ViewGroup playerContainer;
    /**
     * Holds either the picture ad or the cover shown over the video until the player renders; its
     * drawee hierarchy is rescaled on fold changes.
     */
    private LiteImageView splashImage;

    private ViewGroup jumpLayout;
    private SimplePlayerApi player;
    private TextView timeText;
    private View splashClick;
    private CountDownTimer timer;

    private SplashLifecycle callBack;
    private SplashConfig params;

    private View videoPlayDes;
    private View videoPlayAvd;
    private View videoPlayAvdSingle;
    private View soundWrap;

    /**
     * Starts as STATE_IMAGE; checkAdWindow resets it and playVideo switches it to STATE_VIDEO.
     */
    private int state = STATE_IMAGE;
    /**
     * Last posture reported by foldProxy; every image load passes it to SplashScaleTypes so new
     * images match the current screen shape.
     */
    private FoldPostureState foldState;
    /**
     * The user's audio choice: starts false, is seeded from params.soundOpen when the video first
     * renders and is flipped by the sound icon. onPause and onStop mute without clearing it, so
     * onResume can restore it.
     */
    private boolean soundOn;
    /**
     * Seconds still to display, shared with countdownTask, which decrements it once per second
     * until it reaches 0.
     */
    private int countdown;
    /**
     * Set when the cover is shown; the first rendered video frame measures load time from here.
     */
    private long startTime;
    /**
     * False while a picture download is pending; the timeout message checks it to tell a late load
     * from one already done.
     */
    private boolean loaded;
    private ImageView soundIcon;

    private SplashFoldProxy foldProxy;

    /**
     * Runs on the main looper so finish and timeout work touches views on the UI thread.
     * MSG_FINISH is queued 3000 ms after a picture is ready; MSG_TIMEOUT is queued 2000 ms after a
     * picture download starts.
     */
    private Handler handler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                case MSG_FINISH:
                    // Drops a pending timeout so a picture that finished on time is not treated as
                    // late.
                    handler.removeMessages(MSG_TIMEOUT);
                    finishSplash();
                    break;
                case MSG_TIMEOUT:
                    // A load that completed before the 2 s mark set loaded to true, so nothing
                    // happens; otherwise the load time is recorded as the full 2000 ms, all queued
                    // messages are dropped and the splash ends.
                    if (!loaded) {
                        LaunchTimeReporter.getInstance().putUdfValue("ad_load_time", "2000");
                        LaunchTimeReporter.getInstance().putUdfValue("ad_load_timeout", true);
                        handler.removeCallbacksAndMessages(null);
                        finishSplash();
                    }
                    break;
                default:
                    break;
            }
            // Returning false lets the Handler's own handleMessage run too; this Handler is not
            // subclassed, so that adds nothing.
            return false;
        }
    });

    private CmsSplashHelper.PlayCallback viewListener = new CmsSplashHelper.PlayCallback() {
        @Override
        public void onPrepare() {
            // Shows the tap layer once the helper has media ready and reports one screen
            // impression.
            UIHelper.setViewVisibility(splashClick, VISIBLE);
            AdReport.reportMaterialEvent("imp", "splash_screen", state, soundOn, params);
        }

        @Override
        public void onFallback() {
            // The picture route re-checks that params carry a picture and a live time window
            // before showing anything.
            checkAdWindow();
        }

        @Override
        public void onPlayVideo(String path) {
            showCoverImage(path);
        }
    };

    /**
     * Each constructor runs initViews, so inflation, click wiring, EventBus registration and fold
     * listening happen once per instance.
     */
    public CMSSplashView(@NonNull Context context) {
        super(context);
        initViews(context);
    }

    public CMSSplashView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public CMSSplashView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    @Override
    public boolean onADKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onResume() {
        setSoundEnabled(soundOn);
        LogTools.logVerbose2("SPEED_UP_TIME", "CMSSPlashView onResume");
    }

    @Override
    public void onPause() {
        if (soundOn) {
            setSoundEnabled(false);
            LogTools.logVerbose2("SPEED_UP_TIME", "CMSSPlashView onPause");
        }

    }

    @Override
    public void onStop() {
        if (soundOn) {
            setSoundEnabled(false);
            LogTools.logVerbose2("SPEED_UP_TIME", "CMSSPlashView onStop");
        }
    }

    @Override
    public void onRestart() {
        // A video splash whose player is no longer playing when the activity restarts ends at
        // once; picture splashes are left to their own timers.
        if (state == STATE_VIDEO && player != null && !player.isPlaying()) {
            finishSplash();
            LogTools.logVerbose2("SPEED_UP_TIME", "CMSSPlashView onRestart");
        }
    }

    @Override
    public void onDestroy() {
        // Stops and then releases the player, unregisters from EventBus, clears all handler
        // messages and stops fold listening, undoing what initViews and playVideo set up.
        stopVideo();
        if (player != null) {
            player.release();
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        handler.removeCallbacksAndMessages(null);
        if (timer != null) {
            timer.cancel();
        }
        foldProxy.stopListening();
        LogTools.logVerbose2("SPEED_UP_TIME", "CMSSPlashView  onDestroy");
    }

    @Subscribe
    public void onUpdateVideoStateEvent(UpdateVideoStateEvent event) {
        // Video states other than 11, 10 and 8 are ignored.
        switch(event.videoState) {
            case 11:
                // 视频开始显示：淡出封面图
                ViewCompat.animate(splashImage).alpha(0.f).setDuration(350).withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        splashImage.setVisibility(GONE);
                    }
                }).start();
                // The sound control was disabled in showCoverImage and is enabled only now;
                // params.soundOpen sets the starting audio, e.g. true unmutes the player and shows
                // the volume-on icon.
                AppUIUtils.setEnabled(soundWrap, true);
                if (params != null) {
                    soundOn = params.soundOpen;
                }
                setSoundEnabled(soundOn);
                LaunchTimeReporter.getInstance().putUdfValue("ad_load_time", System.currentTimeMillis() - startTime);
                break;
            // State 10 clears the skip, sound, label and tap overlays before ending; state 8 ends
            // without touching them.
            case 10:
                setSplashVisible(false);
                finishSplash();
                break;
            case 8:
                finishSplash();
                break;
        }
    }

    private void initViews(Context context) {
        // Inflates into this view itself and caches the children. The skip area, tap layer and
        // sound icon share onClick, which routes by view id, and the EventBus registration is
        // guarded against a double register.
        View rootView = LayoutInflater.from(context).inflate(R.layout.view_cms_ad_splash, this);
        playerContainer = findViewById(com.example.evvivo.R.id.player_container);
        splashImage = rootView.findViewById(R.id.splash_img);
        jumpLayout = findViewById(R.id.jump_layout);
        videoPlayDes = rootView.findViewById(R.id.video_play_des);
        videoPlayAvd = rootView.findViewById(R.id.video_play_avd);
        videoPlayAvdSingle = rootView.findViewById(R.id.video_play_avd_single);
        soundWrap = rootView.findViewById(R.id.video_play_sound_wrap);
        splashClick = rootView.findViewById(R.id.splash_click);
        soundIcon = rootView.findViewById(R.id.video_play_sound);
        timeText = findViewById(com.elvomex.icc.R.id.time);

        jumpLayout.setOnClickListener(this);
        splashClick.setOnClickListener(this);
        soundIcon.setOnClickListener(this);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // foldProxy calls onFoldPostureChanged on each posture change until onDestroy stops it.
        foldProxy = new SplashFoldProxy(this::onFoldPostureChanged, getContext());
        foldProxy.startListening();
    }

    @Override
    public void setCallBack(SplashLifecycle callBack) {
        // With no callback set, finishSplash does nothing, so this must be set before the splash
        // can end.
        this.callBack = callBack;
    }

    @Override
    public void setParams(SplashConfig params) {
        // A null value makes checkAdWindow finish at once and makes the overlays skip their
        // ad-specific parts.
        this.params = params;
    }

    @Override
    public void showSplash() {
        // Hands params to a new helper that reports back through viewListener, so setParams must
        // come first.
        new CmsSplashHelper(params).checkAndPlay(viewListener);
    }

    private void showCoverImage(String path) {
        startTime = System.currentTimeMillis();
        String url = KvConfig.latestConfigVideoUrlCover.get();
        LogTools.logVerbose2(TAG, "playVideoUrlCover--------->: " + url);
        // Without a configured cover URL the image view is not shown and the video appears
        // directly.
        if (!TextUtils.isEmpty(url)) {
            splashImage.setAlpha(1);
            splashImage.setVisibility(VISIBLE);
            // No cached second bitmap means the cover is downloaded, and its blurred copy (radius
            // 10) becomes the player container's background behind the video.
            if (null == ImageSplashManager.getInstance().getSecondSplashBitmap()) {
                ImageRequestBuilder2.create()
                        .loadStringWithScale(splashImage, url, SplashScaleTypes.getScaleType(foldState))
                        .setListener(new ImageLoadListener() {
                            @Override
                            public void onStart(String url, ImageLoadRequest request) {

                            }

                            @Override
                            public void onSuccess(String url, ImageLoadRequest request, LoadResult result,
                                                  Bitmap drawable) {
                                playerContainer.setBackground(
                                        new BitmapDrawable(BitmapBlurUtil.blurWithRenderScript(drawable, 10)));
                            }

                            @Override
                            public void onFailure(String url, ImageLoadRequest request, LoadResult result) {

                            }
                        }).execute();
            } else {
                // With a cached bitmap the scale type comes straight from the current posture and
                // the blurred copy backs the image view instead of the container.
                splashImage.getHierarchy().setActualImageScaleType(
                        ScaleTypeMap.scaleTypeMap.get(SplashScaleTypes.getScaleType(foldState)));
                splashImage.setBackground(new BitmapDrawable(
                        BitmapBlurUtil.blurWithRenderScript(
                                ImageSplashManager.getInstance().getSecondSplashBitmap(), 10)));
                splashImage.setImageBitmap(ImageSplashManager.getInstance().getSecondSplashBitmap());
            }
        }

        playerContainer.setVisibility(VISIBLE);
        setSplashVisible(true);
        // The cast binds before the division, so the millisecond duration becomes whole seconds
        // rounded down, e.g. 15800 ms gives a 15-second countdown.
        int duration = (int) MediaFileUtils.getVideoDuration(path) / 1000;
        startCountdown(duration);
        // Sound stays disabled until the video reports its first frame as state 11.
        AppUIUtils.setEnabled(soundWrap, false);
        playVideo(path);
    }

    private void checkAdWindow() {
        // Picture route: the picture shows only when pictureUrl is set and now lies strictly
        // between startTime and endTime, epoch milliseconds held as strings. With start 1000, end
        // 5000 and now 3000 it shows; now 5000, or an empty bound, finishes. A bound that is not a
        // number makes Long.parseLong throw.
        resetState();
        if (params == null || TextUtils.isEmpty(params.pictureUrl)) {
            finishSplash();
            return;
        }
        String startTimeStr = params.startTime;
        String endTimeStr = params.endTime;
        long curTime = System.currentTimeMillis();
        if (!TextUtils.isEmpty(startTimeStr) && !TextUtils.isEmpty(endTimeStr)
                && curTime > Long.parseLong(startTimeStr) && curTime < Long.parseLong(endTimeStr)) {
            showImageAd(params.pictureUrl);
        } else {
            LogTools.logVerbose2(TAG, "curTime is timeOut");
            finishSplash();
        }
    }

    private void showImageAd(final String url) {
        // Uses the preloaded bitmap when ImageSplashManager has one, skipping the timeout;
        // otherwise downloads url and arms a 2 s timeout from the loader's onStart.
        splashImage.setVisibility(VISIBLE);
        if (params.isAd) {
            videoPlayAvdSingle.setVisibility(VISIBLE);
        }
        LaunchTimeReporter.getInstance().putUdfValue("material_type", 0);
        final long loadStart = System.currentTimeMillis();

        if (null != ImageSplashManager.getInstance().getSplashBitmap()) {
            splashImage.setImageBitmap(ImageSplashManager.getInstance().getSplashBitmap());
            onImageReady(loadStart);
        } else {
            ImageRequestBuilder2.create()
                    .loadStringWithScale(splashImage, url, SplashScaleTypes.getScaleType(foldState))
                    .setListener(new ImageLoadListener() {
                        @Override
                        public void onStart(String url, ImageLoadRequest request) {
                            // Cleared before arming the timeout, so the timeout acts only if
                            // neither success nor failure arrives within 2000 ms.
                            loaded = false;
                            handler.sendEmptyMessageDelayed(MSG_TIMEOUT, 2000L);
                        }

                        @Override
                        public void onSuccess(String url, ImageLoadRequest request, LoadResult result, Bitmap drawable) {
                            // A blurred copy of the same bitmap is set as the image view's
                            // background behind the picture.
                            splashImage.setBackground(
                                    new BitmapDrawable(BitmapBlurUtil.blurWithRenderScript(drawable, 10)));
                            loaded = true;
                            onImageReady(loadStart);
                        }

                        @Override
                        public void onFailure(String url, ImageLoadRequest request, LoadResult result) {
                            LaunchTimeReporter.getInstance()
                                    .putUdfValue("ad_load_time", System.currentTimeMillis() - loadStart);
                            // Marks the load done so a still-queued timeout does not finish the
                            // splash a second time.
                            loaded = true;
                            finishSplash();
                        }
                    }).execute();
        }
    }

    private void playVideo(String path) {
        // Creates the player once and reuses it; the video opens inside playerContainer muted, and
        // audio follows soundOn only after the first frame.
        setStateVideo();
        if (player == null) {
            player = new SimplePlayerWrapper();
            player.buildPlayer(getContext(), true);
        }
        player.openVideo(playerContainer, path);
        player.setPlayerSilent(true);
        for (int i = 0; i < playerContainer.getChildCount(); ++i) {
            View view = playerContainer.getChildAt(i);
            if (view instanceof ITVKVideoViewBase) {
                // Color 0 is fully transparent, so the player's video views let the blurred
                // backdrop show through.
                view.setBackgroundColor(0);
            }
        }

        // 记录视频播放次数
        int times = (int) KvConfig.latestConfigVideoPlayTime.get();
        // Adds one to the stored play count on each playVideo call.
        times++;
        KvConfig.latestConfigVideoPlayTime.set(times);
        // state is already STATE_VIDEO here, so this impression is reported as video.
        AdReport.reportMaterialEvent("imp", "skip_btn", state, soundOn, params);
        AdReport.reportSoundButton(soundIcon, 1, soundOn, params);
        LaunchTimeReporter.getInstance().putUdfValue("material_type", 1);
    }

    private void resetState() {
        state = STATE_IMAGE;
    }

    private void setStateVideo() {
        state = STATE_VIDEO;
    }

    private void onImageReady(long loadStart) {
        // The 3-second countdown and a MSG_FINISH 3000 ms later are posted to the image view's
        // queue, so they run on the UI thread after the current work; the show time and impression
        // are recorded right away.
        splashImage.post(new Runnable() {
            @Override
            public void run() {
                startCountdown(3);
                handler.sendEmptyMessageDelayed(MSG_FINISH, 3000L);
                LaunchTimeReporter.getInstance()
                        .putUdfValue("ad_load_time", System.currentTimeMillis() - LaunchTimeReporter.lastLaunchTime);
            }
        });
        PolicyStorage.splashLastShowTime.set(System.currentTimeMillis());
        AdReport.reportMaterialEvent("imp", "skip_btn", state, soundOn, params);
    }

    private void startCountdown(int second) {
        // Runs the first tick on the main thread, directly when already there and posted
        // otherwise; a value of 0 or less shows nothing.
        countdown = second;
        if (Looper.myLooper() == Looper.getMainLooper()) {
            countdownTask.run();
        } else {
            HandlerUtils.post(countdownTask);
        }
    }

    /**
     * Each tick shows the current number, reveals the skip area and reschedules itself a second
     * later; starting at 3 it shows 3, 2, 1 and stops on the fourth run.
     */
    private Runnable countdownTask = new Runnable() {
        @Override
        public void run() {
            if (countdown <= 0) {
                return;
            }
            LogTools.logVerbose2(TAG, "run: " + countdown);
            timeText.setText(String.valueOf(countdown));
            jumpLayout.setVisibility(VISIBLE);
            countdown--;
            HandlerUtils.postDelayed(this, 1000);
        }
    };

    private void setSplashVisible(boolean visible) {
        if (visible) {
            jumpLayout.setVisibility(VISIBLE);
            videoPlayDes.setVisibility(VISIBLE);
            soundWrap.setVisibility(VISIBLE);
            // The ad label appears only for ad materials.
            if (params != null && params.isAd) {
                videoPlayAvd.setVisibility(VISIBLE);
            }
            if (null != params) {
                // The tap layer appears only when a real jump exists: jumpType set and not "0",
                // and jumpUrl set; e.g. jumpType "0" keeps it hidden even with a URL.
                if (!TextUtils.isEmpty(params.jumpType) && !ZERO_STRING
                        .equals(params.jumpType) && !TextUtils
                        .isEmpty(params.jumpUrl)) {
                    splashClick.setVisibility(VISIBLE);
                    AdReport.reportMaterialEvent("imp", "splash_screen", state, soundOn, params);
                }
            }

        } else {
            jumpLayout.setVisibility(GONE);
            // The description uses INVISIBLE, keeping its layout space, while the other overlays
            // use GONE.
            videoPlayDes.setVisibility(INVISIBLE);
            soundWrap.setVisibility(GONE);
            videoPlayAvd.setVisibility(GONE);
            splashClick.setVisibility(GONE);
        }
    }

    private void stopVideo() {
        // Does nothing before playVideo has created a player or once playback has stopped.
        if (player != null && player.isPlaying()) {
            player.stopPlay();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.jump_layout:
                // Stops playback and asks to finish, then drops a pending MSG_FINISH so the
                // picture timer cannot finish a second time.
                stopVideo();
                LogTools.logVerbose2("tomygwang", "jump_text: ");
                finishSplash();
                handler.removeMessages(MSG_FINISH);
                AdReport.reportMaterialEvent("clck", "skip_btn", state, soundOn, params);
                break;
            case R.id.splash_click:
                onSplashClicked(state);
                AdReport.reportMaterialEvent("clck", "splash_screen", state, soundOn, params);
                break;
            case R.id.video_play_sound:
                // Flips the stored preference and applies it at once to icon and player.
                soundOn = !soundOn;
                setSoundEnabled(soundOn);
                AdReport.reportSoundButton(soundIcon, 1, soundOn, params);
                break;
            default:
                break;
        }
        // Every click, including ids not handled above, is forwarded to the event collector.
        EventCollector.getInstance().onViewClicked(v);
    }

    private void onSplashClicked(int state) {
        // Does nothing when params is null or jumpType is empty or "0"; otherwise the picture
        // auto-finish is cancelled and the link opener matching state runs.
        if (null != params && !TextUtils.isEmpty(params.jumpType) && !ZERO_STRING
                .equals(params.jumpType)) {
            handler.removeMessages(MSG_FINISH); //停止广告倒计时
            String adUrl = params.jumpUrl;
            if (state == STATE_IMAGE) {
                openLink(adUrl);
            } else if (state == STATE_VIDEO) {
                openLinkAndStopPlayer(adUrl);
            }
            // 点击后重置自动播放标记和初始标签页
            KvConfig.defaultAutoPlay = false;
            KvConfig.initialTabIndex = 0;
        }
    }

    private void openLinkAndStopPlayer(String url) {
        // An empty URL returns without finishing. Otherwise playback stops, finishSplash is posted
        // 200 ms later, and the home-activity link or any URL containing switch_tab=home goes
        // through openUrl while other links use openUrlForDau.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        stopVideo();
        if (url.equals("zalnetia://pelvania.com/HomeActivity") || url.contains("switch_tab=home")) {
            HandlerUtils.postDelayed(this::finishSplash, 200);
            ActionUtils.openUrl(getContext(), url);
        } else {
            HandlerUtils.postDelayed(this::finishSplash, 200);
            ActionUtils.openUrlForDau(getContext(), url);
        }
    }

    private void openLink(String url) {
        // finishSplash is posted 200 ms later in every branch; the home-activity link or a
        // switch_tab=home URL uses openUrl, and everything else, including an empty URL, uses
        // openUrlForDau.
        if (TextUtils.isEmpty(url)) {
            ActionUtils.openUrlForDau(getContext(), url);
            HandlerUtils.postDelayed(this::finishSplash, 200);
        } else if (url.equals("zalnetia://pelvania.com/HomeActivity") || url.contains("switch_tab=home")) {
            HandlerUtils.postDelayed(this::finishSplash, 200);
            ActionUtils.openUrl(getContext(), url);
        } else {
            HandlerUtils.postDelayed(this::finishSplash, 200);
            ActionUtils.openUrlForDau(getContext(), url);
        }
    }

    private void setSoundEnabled(boolean enabled) {
        // Updates the icon even when no player exists yet; the player is muted whenever enabled is
        // false.
        soundIcon.setImageResource(enabled ? R.drawable.default_volume_on_new : R.drawable.default_volume_off_new);
        if (player != null) {
            player.setPlayerSilent(!enabled);
        }
    }

    public void finishSplash() {
        // Only asks the callback to hide; it stops no timer or player itself, which onDestroy
        // handles.
        if (callBack != null) {
            callBack.hide();
        }
    }

    @Override
    public void hideSplash() {
        // Collapses the whole view; the player, messages and listeners stay until onDestroy.
        setVisibility(GONE);
    }

    public void onFoldPostureChanged(FoldPostureState origin, FoldPostureState curr) {
        // Stores curr for later image loads. An undefined posture gives center-crop pictures and
        // fullscreen video; any defined posture fits the whole picture in the view and keeps the
        // video's original ratio. The FIT_CENTER check skips a redundant invalidate when moving
        // between defined postures.
        GenericDraweeHierarchy hierarchy = splashImage.getHierarchy();
        foldState = curr;
        if (curr == FoldPostureState.STATE_UNDEF) {
            hierarchy.setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP);
            splashImage.postInvalidate();
            if (player != null) {
                player.setScaleType(VideoViewScaleType.PLAYER_SCALE_ORIGINAL_FULLSCREEN);
            }
            return;
        }
        if (hierarchy.getActualImageScaleType() != ScalingUtils.ScaleType.FIT_CENTER) {
            hierarchy.setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER);
            splashImage.postInvalidate();
        }
        if (player != null) {
            player.setScaleType(VideoViewScaleType.PLAYER_SCALE_ORIGINAL_RATIO);
        }
    }

}
