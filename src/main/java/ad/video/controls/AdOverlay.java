/*
 * Shows one ad inside a host FrameLayout and runs its lifecycle. loadAd stores the AdBean and
 * creates a fresh reporter and loader, then either marks the ad ready or starts a resource
 * download; the download's result comes back through the AdLoadListener callbacks this class
 * implements. showAd builds its views on first use and reuses them afterwards: material type
 * 305001 plays in a VideoView with a controller and a mute button, and any other type shows a
 * downloaded GIF or bitmap under an AdCountdownTimer. A video ad ends through the timerHandler
 * message or the completion listener, and both run the same finish steps behind the finished flag,
 * which showAd clears. Clicks go to clickListener, which picks a link and either returns it in an
 * event or opens AdActivity.
 */
package ad.video.controls;

import ad.report.AdReportSender;
import ad.video.ProVideoController;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Movie;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvofen.R;
import com.dalvofen.ads.CMGADManager;
import com.dalvofen.ads.CallbackBean;
import com.dalvofen.ads.LogoPostion;
import com.dalvofen.ads.video.VerticalVideoAd;
import com.dalvofen.ads.video.pro.ProVerticalVideoAd;
import com.dalvofen.comm.player.player.VideoView;
import com.dalvofen.comm.plugin.AdActivity;
import com.dalvofen.comm.plugin.GifImageView;
import com.dalvofen.comm.plugin.splash.SplashImageView;

import ad.util2.AbstractCountdown;
import ad.util2.ClickThrottle;
import app.ads.event.AdEvent;
import app.ads.event.AdEventListener;
import app.ad.loader.AdBean;
import app.ad.loader.AdLoadListener;
import app.ad.loader.AdLoadable;
import app.ad.loader.AdLoader;
import app.ad.loader.AdReporter;
import com.dalvofen.comm.player.player.PlayerStateListener;
import ad.sdk.core.util.ClearScreenModel;

import java.io.File;
import java.io.InputStream;

/**
 * 广告视图，在容器中展示视频或图片/GIF 广告，并处理跳过、静音与点击
 */
public class AdOverlay implements AdLoadListener {
    public FrameLayout container;
    public AdBean adInfo;
    public VideoView videoView;
    public ProVideoController videoController;
    public String posId = "";
    public GifImageView loadingGif;
    /**
     * Gates showAd. It is set at once for material that needs no download, or by onAdResLoaded
     * once the download finishes.
     */
    public boolean adLoaded = false;  // 广告加载成功标志
    /**
     * Holds the last requested mute state. showAd applies it to the player after each start, and
     * it picks the icon when the mute button is created.
     */
    public boolean muted = false;  // 是否静音
    public boolean autoPlay;  // 是否自动播放
    /**
     * resume() resumes the video and clears this flag only while it is true and resumeEnabled
     * holds. For ProVerticalVideoAd containers it also makes resume() step the shown countdown
     * down by one.
     */
    public boolean paused = false;  // 暂停标志
    /**
     * Countdown length in milliseconds for image ads. showAd overwrites it with 3000 for
     * ProVerticalVideoAd containers, and that value stays for later calls.
     */
    public long splashDuration = 5150L;
    /**
     * Applied only to a VideoView created in a container that is not a ProVerticalVideoAd; those
     * get 0 instead.
     */
    public int playerBackgroundColor = 0xff1d1b28;
    /**
     * -1 means no placeholder. Any other value is drawn into the image view before the decoded
     * material replaces it.
     */
    public int placeholderRes = -1;
    /**
     * Last bitmap decoded for a non-GIF image ad.
     */
    public Bitmap posterBitmap;
    public int adStyle = 0;
    public boolean enabled = true;
    public boolean finished = false;
    /**
     * showAd(false) clears this and showAd(true) does not set it back. Within this class, once an
     * ad is shown without autoplay, resume() no longer restarts the video.
     */
    public boolean resumeEnabled = true;
    public int playState = 0;   //0: 准备状态 2: 播放结束

    /**
     * Countdown for image ads, replaced on each image showAd. stopPlayback and the finish paths
     * cancel it, and resume() restarts it through start2.
     */
    public AbstractCountdown adCallback;

    /**
     * The no-argument Handler is bound to the Looper of the thread that builds the overlay. Every
     * message runs the finish steps whatever its what value. showAd posts one 3000 ms after
     * starting a video, and the failure callbacks post one at once.
     */
    public Handler timerHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The flag keeps event 1 to a single delivery when both this handler and the video
            // completion listener run for the same ad.
            if (!finished) {
                finished = true;
                playState = 2;
                adListener.onADEvent(new AdEvent(1));
            }
            if (adCallback != null) {
                adCallback.cancelTimer();
            }
            if (skipLayout != null) {
                skipLayout.setVisibility(View.GONE);
            }
            if (videoView != null) {
                videoView.release();
            }
        }
    };

    // 图片视图
    public SplashImageView splashImage;
    // 视频静音按钮
    public ImageView muteButton;
    public int muteVisibility = View.VISIBLE;
    // 广告信息视图
    public View adContentView;
    // 跳过布局
    public LinearLayout skipLayout;
    /**
     * Holds text such as "5s". For ProVerticalVideoAd containers, updateCountdown and resume parse
     * the part before the first "s" back into a number.
     */
    public TextView countdownView;
    public TextView divider;
    public TextView skipTextView;
    // 广告总时长
    public int totalSeconds = 0;
    /**
     * Computed as totalSeconds minus the current tick's rounded seconds, so it counts seconds
     * elapsed since the first tick and is compared with skipThreshold.
     */
    public int remainSeconds = 0;

    /**
     * loadAd resets this, and the video click path does nothing until it is true.
     */
    public boolean positionTracked = false;
    // 上报
    public AdLoadable loader;
    public AdReporter reporter;
    /**
     * Copied from adInfo.skipTime. While remainSeconds stays below it, updateCountdown shows the
     * VIP text or a fixed label; after that it shows skipText or a default label.
     */
    public int skipThreshold;
    /**
     * Receives every AdEvent this class raises. None of the call sites check it for null.
     */
    public AdEventListener adListener;
    //跳过positon
    public LogoPostion skipPosition;
    //logo position
    public LogoPostion leftLogoPosition;
    //icon position
    public LogoPostion rightLogoPosition;

    /**
     * Order matters here. container must be set before the two position factories, because both
     * call isVerticalVideo, which tests the container's type. bindContainerClick uses
     * clickListener, a field initializer that has already run when the constructor body starts.
     */
    public AdOverlay(FrameLayout container) {
        this.container = container;
        leftLogoPosition = createLeftLogoPosition();
        rightLogoPosition = createRightLogoPosition();
        bindContainerClick();
    }

    // 倒计时回调：更新倒计时与跳过文案
    public static void updateCountdown(AdOverlay overlay, long paramLong) {
        // The first tick after totalSeconds was reset sets the total. For example, paramLong 5150
        // gives Math.round(5.15f) = 5.
        if (overlay.totalSeconds == 0) {
            overlay.totalSeconds = Math.round(paramLong / 1000f);
        }
        // The total is captured before this return, so a tick without adInfo still fixes it.
        if (overlay.adInfo == null) {
            return;
        }
        // With a total of 5 and a tick of 3000 ms, this gives 5 - 3 = 2 seconds elapsed.
        overlay.remainSeconds = overlay.totalSeconds - Math.round(paramLong / 1000f);

        // ProVerticalVideoAd containers ignore skipThreshold, and this path can only lower the
        // number shown.
        if(overlay.container instanceof ProVerticalVideoAd){
            String log2 = overlay.adCallback +"onTick Math.round(paramLong / 1000f)=" + Math.round(paramLong / 1000f);
            if(Math.round(paramLong / 1000f) > 0){
                int i = 100;
                try {
                    // If the text does not parse, for example the empty text set by showAd, i
                    // stays 100 and the first positive tick writes its value. Text "3s" with a
                    // tick of 3000 is left alone, and a tick of 2000 writes "2s". Because the
                    // number only goes down, a later tick cannot undo the step made in resume().
                    String str = overlay.countdownView.getText().toString().split("s")[0];
                    i = Integer.parseInt(str);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if(i > Math.round(paramLong / 1000f)){
                    overlay.countdownView.setText(Math.round(paramLong / 1000f) + "s");
                    overlay.skipTextView.setTextColor(Color.WHITE);
                    overlay.skipTextView.setText("\u8df3\u8fc7\u5e7f\u544a");
                }
            }

        }else if (overlay.remainSeconds < overlay.skipThreshold) {
            // Below the threshold, VIP ads show vipText in gold and other ads show a fixed label
            // in white. A tick that rounds to 0 leaves the previous text in place.
            if (overlay.adInfo.isVip) {
                if (Math.round(paramLong / 1000f) > 0) {
                    overlay.countdownView.setText(Math.round(paramLong / 1000f) + "s");
                    overlay.skipTextView.setTextColor(0xfff5cc72);
                    overlay.skipTextView.setText(overlay.adInfo.vipText);
                }
            } else {
                if (Math.round(paramLong / 1000f) > 0) {
                    overlay.countdownView.setText(Math.round(paramLong / 1000f) + "s");
                    overlay.skipTextView.setTextColor(Color.WHITE);
                    overlay.skipTextView.setText("\u5e7f\u544a\u5269\u4f59");
                }
            }
        } else {
            // Once the elapsed seconds reach the threshold, the text is white and comes from
            // adInfo.skipText, or from a default label when that is empty.
            overlay.skipTextView.setTextColor(Color.WHITE);
            if (Math.round(paramLong / 1000f) > 0) {
                overlay.countdownView.setText(Math.round(paramLong / 1000f) + "s");
            }
            if (TextUtils.isEmpty(overlay.adInfo.skipText)) {
                overlay.skipTextView.setText("\u5173\u95ed\u5e7f\u544a");
            } else {
                overlay.skipTextView.setText(overlay.adInfo.skipText);
            }
        }
    }

    /**
     * Stores the value on the given overlay and returns that same value.
     */
    public static boolean setFinished(AdOverlay overlay, boolean finished) {
        overlay.finished = finished;
        return finished;
    }

    public static boolean setMutedFlag(AdOverlay overlay, boolean muted) {
        overlay.muted = muted;
        return muted;
    }

    public static boolean setPositionTracked(AdOverlay overlay, boolean tracked) {
        overlay.positionTracked = tracked;
        return tracked;
    }

    /**
     * Must run before showAd, since it sets adInfo and the reporter and loader that showAd and the
     * click path cast and use. Each call replaces both, resets positionTracked and unmutes.
     */
    public void loadAd(AdBean adInfo) {
        positionTracked = false;
        posId = adInfo.adPositionId;
        setMuted(false);
        reporter = new AdReportSender(posId);
        loader = new AdLoader(this);
        if (skipLayout != null) {
            skipLayout.setVisibility(View.GONE);
        }
        this.adInfo = adInfo;
        // For type 305000 the file is downloaded under the sha256Hex of its URL, the same name
        // showAd later reads from getFilesDir(). adLoaded is not changed on that path;
        // onAdResLoaded sets it.
        skipThreshold = adInfo.skipTime;
        // 305000：需要先下载的图片素材
        if (adInfo.matType == 305000) {
            //下载数据
            ((AdLoader) loader).downloadResource(adInfo.matUrl.trim(), ClearScreenModel.sha256Hex(adInfo.matUrl).trim());
        } else {
            adLoaded = true;
        }
    }

    /**
     * @param autoPlay 为 false 时，resume() 不再恢复视频播放
     */
    public void showAd(boolean autoPlay) {

        // Returns without doing anything until adLoaded is set, so autoPlay and the skip click
        // handler also stay unchanged.
        if (!adLoaded) {
            return;
        }

        //跳过
        LogoPostion sk;
        // Skip margins depend on the container. A ProVerticalVideoAd that is not fullscreen gets
        // 12 dp from the top. Any other vertical container adds the status-bar height in dp to 12.
        // All other containers get 10 dp top and right.
        if (isVerticalVideo()) {
            if (container instanceof ProVerticalVideoAd && !((ProVerticalVideoAd) container).isFullScreen()) {
                sk = new LogoPostion(LogoPostion.Gravity.RIGHT_TOP, 0, 12, 12, 0);
            } else {
                sk = new LogoPostion(LogoPostion.Gravity.RIGHT_TOP, 0, CMGADManager.getInstance().getStatusBarHeightDp()+12, 12, 0);
            }

        } else {
            sk = new LogoPostion(LogoPostion.Gravity.RIGHT_TOP, 0, 10, 10, 0);
        }
        skipPosition = sk;
        FrameLayout container = this.container;
        // The skip view is built only once. Later calls recompute skipPosition but do not move the
        // existing layout.
        if (skipLayout == null) {
            skipLayout = new LinearLayout(container.getContext());
            skipLayout.setBackgroundResource(R.drawable.bg_ad_skip);
            // Despite their names, these two values are padding: 12 dp horizontal and 5 dp
            // vertical.
            int leftMargin = ClearScreenModel.dpToPx(container.getContext(), 12);
            int topMargin = ClearScreenModel.dpToPx(container.getContext(), 5);
            skipLayout.setPadding(leftMargin, topMargin, leftMargin, topMargin);
            skipLayout.setVisibility(View.GONE);
            countdownView = new TextView(container.getContext());
            countdownView.setTextColor(0xffffffff);
            countdownView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
            skipTextView = new TextView(container.getContext());
            skipTextView.setTextColor(0xfff5cc72);
            skipTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
            divider = new TextView(container.getContext());
            divider.setBackgroundColor(0xff939499);
            // The divider is a 1×12 dp bar with 5 dp side margins, centred vertically between the
            // countdown and the skip text.
            LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(ClearScreenModel.dpToPx(container.getContext(), 1), ClearScreenModel.dpToPx(container.getContext(), 12));
            lp2.leftMargin = ClearScreenModel.dpToPx(container.getContext(), 5);
            lp2.gravity = Gravity.CENTER_VERTICAL;
            lp2.rightMargin = ClearScreenModel.dpToPx(container.getContext(), 5);
            skipLayout.addView(countdownView);
            skipLayout.addView(divider, lp2);
            skipLayout.addView(skipTextView);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            lp.gravity = skipPosition.getGravity();
            lp.rightMargin = ClearScreenModel.dpToPx(container.getContext(), skipPosition.getRightMargin());
            lp.topMargin = ClearScreenModel.dpToPx(container.getContext(), skipPosition.getTopMargin());
            container.addView(skipLayout, lp);
        }
        //点击跳过
        skipLayout.setOnClickListener(new SkipClickListener(this));
        this.autoPlay = autoPlay;
        if (!autoPlay) {
            resumeEnabled = false;
        }
        // Clearing finished lets the next ending raise event 1 again. Clearing the countdown text
        // makes the first ProVerticalVideoAd tick fall back to 100.
        finished = false;
        countdownView.setText("");


        //广告处理
        stopPlayback();
        timerHandler.removeCallbacksAndMessages(null);
        // 305001：视频素材
        if (adInfo.matType == 305001) {
            playState = 0;
            if (splashImage != null) {
                splashImage.setVisibility(View.GONE);
            }
            if (loadingGif != null) {
                loadingGif.setVisibility(View.VISIBLE);
            }
            // The player, controller, mute button, completion listener and logo are created only
            // once. Later video ads reuse them and update only the reporter, position id and URL.
            if (videoView == null) {
                videoView = new VideoView(this.container.getContext(), null);
                if (!(container instanceof ProVerticalVideoAd)) {
                    videoView.setPlayerBackgroundColor(playerBackgroundColor);
                } else {
                    videoView.setPlayerBackgroundColor(0);
                }

                videoView.setScreenScaleType(5);
                videoController = new ProVideoController(this.container.getContext(), reporter, adInfo.adPositionId);
                videoView.setVideoController(videoController);
                videoController.setListener(new ProVideoAdListener(this));
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                // Index 0 puts the player beneath the skip layout and any overlays already added.
                container.addView(videoView, 0, lp);
                muteButton = new ImageView(this.container.getContext());
                muteButton.setVisibility(View.GONE);
                // The mute button is 28 dp square, placed with the gravity and margins of
                // rightLogoPosition.
                int size = ClearScreenModel.dpToPx(this.container.getContext(), 28);
                FrameLayout.LayoutParams lp3 = new FrameLayout.LayoutParams(size, size);
                lp3.gravity = rightLogoPosition.getGravity();
                lp3.rightMargin = ClearScreenModel.dpToPx(this.container.getContext(), rightLogoPosition.getRightMargin());
                lp3.bottomMargin = ClearScreenModel.dpToPx(this.container.getContext(), rightLogoPosition.getBottomMargin());
                container.addView(muteButton, lp3);

                muteButton.setOnClickListener(new MuteClickListener(this));
                if (muted) {
                    muteButton.setImageResource(R.mipmap.icon_mute);
                } else {
                    muteButton.setImageResource(R.mipmap.icon_unmute);
                }
                // On completion the loading GIF is also removed from the container; the remaining
                // steps match the timerHandler message.
                videoView.setVideoViewPlayerState(new PlayerStateListener() {

                    @Override
                    public void onPlayComplete() {
                        if (loadingGif != null) {
                            loadingGif.setVisibility(View.GONE);
                            container.removeView(loadingGif);
                        }
                        if (!finished) {
                            finished = true;
                            playState = 2;
                            adListener.onADEvent(new AdEvent(1));
                        }
                        if (adCallback != null) {
                            adCallback.cancelTimer();
                        }
                        if (videoView != null) {
                            videoView.release();
                        }
                    }
                });

                // The logo is built from the first ad's flags and source and reused as is for
                // later ads.
                if (adContentView == null) {
                    adContentView = createAdLogo(this.adInfo);
                }
            }
            // The logo and mute button are hidden whenever playback starts.
            if (adContentView != null) {
                adContentView.setVisibility(View.GONE);
            }
            if (muteButton != null) {
                muteButton.setVisibility(View.GONE);
            }
            videoView.setVisibility(View.VISIBLE);
            // The controller was created for an earlier load, so it needs the current reporter and
            // position id.
            videoController.setReportI(reporter);
            videoController.setPosId(adInfo.adPositionId);
            videoView.setUrl(adInfo.encodeUrl);
            videoView.start();
            // Mute is applied after start.
            videoView.setMute(muted);
            // Unless pending messages are removed before then, the handler runs the finish steps
            // 3000 ms after start.
            timerHandler.sendEmptyMessageDelayed(0, 3000);

        } else {
            // muteButton is created together with videoView, so it exists whenever this check
            // passes.
            if (videoView != null) {
                videoView.setVisibility(View.GONE);
                muteButton.setVisibility(View.GONE);
            }
            if (loadingGif != null) {
                loadingGif.setVisibility(View.GONE);
            }
            if (splashImage == null) {
                splashImage = new SplashImageView(this.container.getContext());
                splashImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                container.addView(splashImage, 0, lp);
                if (adContentView == null) {
                    adContentView = createAdLogo(this.adInfo);
                }
            }
            if (adContentView != null) {
                adContentView.setVisibility(View.VISIBLE);
            }
            // Image ads show the skip view at once, while the video branch leaves it hidden.
            skipLayout.setVisibility(View.VISIBLE);
            splashImage.setVisibility(View.VISIBLE);
            if (placeholderRes != -1) {
                splashImage.setImageResource(placeholderRes);
            }

            // The path is getFilesDir() joined directly to the hash, with no separator added here.
            // Files that ClearScreenModel.isGifFile accepts play as a Movie, and any other file is
            // decoded as a bitmap.
            if (ClearScreenModel.isGifFile(new File(CMGADManager.getInstance().getFilesDir() + ClearScreenModel
                    .sha256Hex(adInfo.matUrl)))) {
                String log = "\u52a0\u8f7dgif"+"" + CMGADManager.getInstance().getFilesDir() + ClearScreenModel.sha256Hex(adInfo.matUrl);

                // An exception while decoding the GIF is caught, so the ad still goes on to the
                // event and the countdown.
                try {
                    Movie movie = Movie.decodeFile(CMGADManager.getInstance().getFilesDir() + ClearScreenModel
                            .sha256Hex(adInfo.matUrl));
                    splashImage.setMove(movie);
                } catch (Exception e) {
                    String log2 = "\u52a0\u8f7dgif" +e.getMessage();
                }

            } else {
                posterBitmap = ClearScreenModel.loadBitmap(CMGADManager.getInstance().getFilesDir() + ClearScreenModel
                        .sha256Hex(adInfo.matUrl));
                splashImage.setImageBitmap(posterBitmap);
            }
            container.setVisibility(View.VISIBLE);
            adListener.onADEvent(new AdEvent(4));
            // Resetting the total makes the first tick of the new timer set it again.
            totalSeconds = 0;
            if (container instanceof ProVerticalVideoAd) {
                splashDuration = 3000;
            }
            // Built with the duration and 1000. Each image showAd replaces the previous countdown
            // object.
            adCallback = new AdCountdownTimer(this, splashDuration, 1000);

            adCallback.timer.start();

            // Only the image branch can add the bar that leads to the detail page.
            showSkipToDetail();
        }

        // Progress report "4" is sent for both branches, using the container's current width and
        // height.
        if (adInfo != null) {
            ((AdReportSender) reporter).reportProgressAsync("4", adInfo.adPositionId, container.getWidth(), container.getHeight());
        }
    }

    /**
     * This is the loader's callback path. It mirrors loadAd, but when nothing needs downloading it
     * also raises event 2 with adId and sends report "3".
     */
    @Override
    public void onAdLoaded(AdBean adInfo) {
        ((AdReportSender) reporter).reportEventAsync("1", adInfo.adPositionId);
        this.adInfo = adInfo;
        skipThreshold = adInfo.skipTime;
        if (adInfo.matType == 305000) {
            //下载数据
            ((AdLoader) loader).downloadResource(adInfo.matUrl.trim(), ClearScreenModel.sha256Hex(adInfo.matUrl).trim());
        } else {
            adLoaded = true;
            adListener.onADEvent(new AdEvent(2, new Object[] {adInfo.adId}));
            ((AdReportSender) reporter).reportEventAsync("3", adInfo.adPositionId);
        }
    }

    @Override
    public void onAdResLoaded() {
        // The download has finished, which satisfies the check in showAd.
        adLoaded = true;
        if (adInfo != null) {
            ((AdReportSender) reporter).reportEventAsync("3", adInfo.adPositionId);
        }
        adListener.onADEvent(new AdEvent(2, new Object[] {adInfo.adId}));
    }

    @Override
    public void onAdLoadFail(int code, String msg) {
        // The finish message is queued rather than run inline, so its steps run when the handler's
        // Looper delivers it. Report "2" is then sent and the loader's code is passed on.
        timerHandler.sendEmptyMessage(0);
        ((AdReportSender) reporter).reportEventAsync("2", "");
        adListener.onADEvent(new AdEvent(code));
    }

    @Override
    public void onAdResLoadFail(int code, String msg) {
        // Resource failures always reach the listener as -1002, whatever the code.
        timerHandler.sendEmptyMessage(0);
        ((AdReportSender) reporter).reportEventAsync("2", "");
        adListener.onADEvent(new AdEvent(-1002));
    }

    /**
     * The video is prepared: the loading animation goes.
     */
    public void resetViews() {
        if (loadingGif != null) {
            loadingGif.setVisibility(View.GONE);
        }
    }

    /**
     * Lets the video controller reach this overlay on play-state changes.
     */
    public static class ProVideoAdListener implements ProVideoController.ProPlayStateListener {
        /**
         * Holds the overlay that the controller's play-state callbacks act on.
         */
        public final AdOverlay overlay;

        public ProVideoAdListener(AdOverlay overlay) {
            this.overlay = overlay;
        }
    }

    /**
     * The GIF view is created once, 50 dp wide and 25 dp tall (size / 2), centred in the
     * container, with its animation decoded from a raw resource. Later calls only make it visible
     * again.
     */
    public void showLoadingGif() {
        if (loadingGif == null) {
            loadingGif = new GifImageView(this.container.getContext());
            int size = ClearScreenModel.dpToPx(this.container.getContext(), 50);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(size, size / 2);
            lp.gravity = Gravity.CENTER;
            container.addView(loadingGif, lp);

            // 显示GIF动画
            InputStream is = CMGADManager.getInstance().getApp().getResources().openRawResource(R.drawable.loading_red);
            Movie movie = Movie.decodeStream(is);
            loadingGif.setMove(movie);
        } else {
            loadingGif.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 停止播放
     */
    public void stopPlayback() {
        // The null checks let this run before any player or countdown exists, as happens on the
        // first showAd.
        if (adCallback != null) {
            adCallback.cancelTimer();
        }
        if (videoView != null) {
            videoView.release();
        }
    }

    /**
     * 创建视频广告信息视图
     */
    public final View createAdLogo(AdBean adInfo) {
        // Both paths place the logo with leftLogoPosition. The vertical path builds the row and
        // adds it to the container itself; the other path passes the same flags to
        // ClearScreenModel.addLogoView.
        final LogoPostion sk = leftLogoPosition;
        if (isVerticalVideo()) {
            final Context context = this.container.getContext();
            // True when the logo sits on the left edge, which decides where the source label goes.
            boolean leftLv = sk.gravity == LogoPostion.Gravity.LEFT_TOP || sk.gravity == LogoPostion.Gravity.LEFT_BOTTOM;
            boolean showFlag = adInfo.isShowFlagValid();
            boolean showSource = adInfo.isShowSourceValid();
            String source = adInfo.getAdSource();
            LinearLayout logoLayout = new LinearLayout(context);
            logoLayout.setOrientation(LinearLayout.HORIZONTAL);
            int padding = ClearScreenModel.dpToPx(context, 4);
            int boxHeight = ClearScreenModel.dpToPx(context, 16);
            TextView flutTag = null;
            TextView sourceView = null;
            if (showFlag) {
                flutTag = new TextView(context);
                flutTag.setGravity(Gravity.CENTER);
                flutTag.setIncludeFontPadding(false);
                flutTag.setText("\u5e7f\u544a");
                flutTag.setTextColor(0xfff2f2f2);
                flutTag.setBackgroundResource(R.drawable.bg_ad_text);
                flutTag.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 9);
                flutTag.setPadding(padding, 0, padding, 0);
                LinearLayout.LayoutParams tlp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, boxHeight);
                flutTag.setLayoutParams(tlp);
                logoLayout.addView(flutTag);
            }

            // The source label needs both the flag and non-empty text.
            if (showSource && !TextUtils.isEmpty(source)) {
                sourceView = new TextView(context);
                sourceView.setGravity(Gravity.CENTER);
                sourceView.setIncludeFontPadding(false);
                sourceView.setText(source);
                sourceView.setTextColor(0xfff2f2f2);
                sourceView.setBackgroundResource(R.drawable.bg_ad_text);
                sourceView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 9);
                sourceView.setPadding(padding, 0, padding, 0);
                LinearLayout.LayoutParams tlp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, boxHeight);
                // On the left side the source follows the tag with a left margin. On the right
                // side it is inserted first with a right margin. Either way the gap lands between
                // the two labels.
                if (leftLv) {
                    tlp.setMargins(padding, 0, 0, 0);
                } else {
                    tlp.setMargins(0, 0, padding, 0);
                }
                sourceView.setLayoutParams(tlp);
                if (leftLv) {
                    logoLayout.addView(sourceView);
                } else {
                    logoLayout.addView(sourceView, 0);
                }
            }

            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            // 按枚举序号映射到布局 gravity
            switch (sk.gravity.ordinal()) {
                // Ordinals 0–3 map to left-top, left-bottom, right-top and right-bottom, so
                // reordering the enum constants changes placement. Any other ordinal keeps the
                // LayoutParams default gravity.
                case 0:
                    lp.gravity = Gravity.LEFT | Gravity.TOP;
                    break;
                case 1:
                    lp.gravity = Gravity.LEFT | Gravity.BOTTOM;
                    break;
                case 2:
                    lp.gravity = Gravity.RIGHT | Gravity.TOP;
                    break;
                case 3:
                    lp.gravity = Gravity.RIGHT | Gravity.BOTTOM;
                    break;
            }
            lp.leftMargin = ClearScreenModel.dpToPx(context, sk.getLeftMargin());
            lp.topMargin = ClearScreenModel.dpToPx(context, sk.getTopMargin());
            lp.bottomMargin = ClearScreenModel.dpToPx(context, sk.getBottomMargin());
            lp.rightMargin = ClearScreenModel.dpToPx(context, sk.getRightMargin());
            container.addView(logoLayout, lp);
            return logoLayout;
        }

        return ClearScreenModel.addLogoView(container.getContext(), container, adInfo.getAdSource(), adInfo.isShowFlagValid(), adInfo.isShowSourceValid(),
                leftLogoPosition);
    }

    /**
     * 恢复视频播放
     */
    public void resume() {
        // The countdown restarts before the video does. A parse failure below is caught and does
        // not stop the video resume.
        if (adCallback != null) {
            adCallback.start2();
        }
        try {
            if (container instanceof ProVerticalVideoAd) {
                if (paused) {
                    String str = countdownView.getText().toString().split("s")[0];
                    int timeValue = Integer.parseInt(str);
                    String log = "timeValue=" + timeValue;
                    // For a paused ProVerticalVideoAd, "4s" becomes "3s", while "1s" stays as it
                    // is.
                    if (timeValue > 1) {
                        timeValue = timeValue - 1;
                        countdownView.setText(timeValue + "s");
                    }
                    String log2 = "set tv_time="+countdownView.getText();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        String log = "onResume mAutoPlay:" + autoPlay + " resumeEnabled:" + resumeEnabled + " isPause:" + paused;
        // The video resumes only when the player exists, the overlay is paused and resumeEnabled
        // holds.
        if (videoView != null && paused && resumeEnabled) {
            videoView.resume();
            paused = false;
        }
    }

    /**
     * The player is updated even when there is no button yet; the early returns skip only the
     * icon.
     */
    public void setMuted(boolean muted) {
        this.muted = muted;
        if (videoView != null) {
            videoView.setMute(muted);
        }
        if (muted) {
            if (muteButton == null) {
                return;
            }
            muteButton.setImageResource(R.mipmap.icon_mute);
        } else {
            if (muteButton == null) {
                return;
            }
            muteButton.setImageResource(R.mipmap.icon_unmute);
        }
    }

    /**
     * 创建广告标位置
     */
    public LogoPostion createLeftLogoPosition() {
        // Vertical containers get 12 dp left and 44 dp bottom; others get 8 dp each.
        if (isVerticalVideo()) {
            return new LogoPostion(LogoPostion.Gravity.LEFT_BOTTOM, 12, 0, 0, 44);
        }
        return new LogoPostion(LogoPostion.Gravity.LEFT_BOTTOM, 8, 0, 0, 8);
    }

    /**
     * 创建静音按钮位置
     */
    public LogoPostion createRightLogoPosition() {
        // Vertical containers get 12 dp right and 38 dp bottom; others get 8 dp each.
        if (isVerticalVideo()) {
            return new LogoPostion(LogoPostion.Gravity.RIGHT_BOTTOM, 0, 0, 12, 38);
        }
        return new LogoPostion(LogoPostion.Gravity.RIGHT_BOTTOM, 0, 0, 8, 8);
    }

    public final void bindContainerClick() {
        container.setOnClickListener(this::onContainerClick);
    }

    private void onContainerClick(View v) {
        // In vertical containers, container clicks go through only when jumpArea is "503001".
        // Non-vertical containers, or an overlay without adInfo, always forward to clickListener.
        if (isVerticalVideo() && adInfo != null && !"503001".equals(adInfo.jumpArea)) {
            return;
        }
        clickListener.onClick(v);
    }

    public final boolean isVerticalVideo() {
        return container instanceof VerticalVideoAd || container instanceof ProVerticalVideoAd;
    }


    /**
     * 显示跳转详情页面
     */
    public final void showSkipToDetail() {
        // Only vertical containers whose jumpArea is "503002" get the bar: 198×54 dp,
        // bottom-centred and 110 dp up. Its inner ll_skip_to_detail view shares clickListener.
        if (!isVerticalVideo() || adInfo == null || !"503002".equals(adInfo.jumpArea)) {
            return;
        }
        final FrameLayout container = this.container;
        final View logoLayout = View.inflate(container.getContext(), R.layout.view_skip_to_detail, null);
        int dp198 = ClearScreenModel.dpToPx(container.getContext(), 198);
        int dp54 = ClearScreenModel.dpToPx(container.getContext(), 54);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(dp198, dp54);
        lp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        int dp110 = ClearScreenModel.dpToPx(container.getContext(), 110);
        lp.bottomMargin = dp110;
        container.addView(logoLayout, lp);
        logoLayout.findViewById(R.id.ll_skip_to_detail).setOnClickListener(clickListener);
    }

    public View.OnClickListener clickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // Clicks that ClickThrottle reports as repeats are ignored, as are clicks before
            // adInfo exists.
            if (ClickThrottle.isDoubleClick()) {
                return;
            }
            AdBean mInfo = adInfo;
            if (null == mInfo) {
                return;
            }
            // Any material other than 305000 takes the video path, which requires a player and
            // positionTracked.
            if (mInfo.matType != 305000) {
                AdOverlay current = AdOverlay.this;
                if (current.adInfo != null && current.videoView != null && current.positionTracked) {
                    long mCurrentPosition = current.videoView.getmCurrentPosition2();
                    String linkUrl = "";
                    if (current.adInfo.matInfoList != null) {
                        long time = 0L;
                        // Slices are in seconds and are matched strictly inside a window that
                        // trims one second at each join. For slices of 5 and 10, slice 0 covers
                        // 0–4000 ms and slice 1 covers 6000–14000 ms. A position of 5000 matches
                        // neither, so linkUrl stays empty.
                        for (int i = 0; i < current.adInfo.matInfoList.size(); i++) {
                            // 当前广告时长
                            final long lastStartPoint = time == 0 ? 0 : (time + 1000);
                            time += (current.adInfo.matInfoList.get(i).sliceTime * 1000);
                            long currentEndPoint = time - 1000;
                            if (mCurrentPosition > lastStartPoint && mCurrentPosition < currentEndPoint) {
                                linkUrl = current.adInfo.matInfoList.get(i).linkUrl;
                                current.adInfo.isAppLinkUrl = current.adInfo.matInfoList.get(i).appLinkUrl;
                                break;
                            }
                        }
                    } else {
                        linkUrl = current.adInfo.linkUrl;
                    }
                    // With an empty link there is no report, no event and no activity.
                    if (!TextUtils.isEmpty(linkUrl)) {
                        ((AdReportSender) reporter).reportEventAsync("5", current.adInfo.adPositionId);
                        Object[] eventArgs = new Object[] {new CallbackBean()};
                        // An app link is returned in the callback and no activity starts.
                        // Otherwise the callback carries an empty URL and AdActivity opens the
                        // link.
                        if (current.adInfo.isAppLinkUrl) {
                            ((CallbackBean) eventArgs[0]).setLinkUrl(linkUrl);
                            current.adListener.onADEvent(new AdEvent(3, eventArgs));
                        } else {
                            ((CallbackBean) eventArgs[0]).setLinkUrl("");
                            current.adListener.onADEvent(new AdEvent(3, eventArgs));
                            AdActivity.launch(current.container.getContext(), "\u5e7f\u544a", linkUrl);
                        }
                    }
                }
            } else {
                // Type 305000 uses getLinkUrl with no playback-position check.
                if (!TextUtils.isEmpty(mInfo.getLinkUrl())) {
                    ((AdReportSender) reporter).reportEventAsync("5", mInfo.adPositionId);
                    Object[] eventArgs = new Object[] {new CallbackBean()};
                    if (mInfo.isAppLinkUrl) {
                        ((CallbackBean) eventArgs[0]).setLinkUrl(mInfo.getLinkUrl());
                        adListener.onADEvent(new AdEvent(3, eventArgs));
                    } else {
                        ((CallbackBean) eventArgs[0]).setLinkUrl("");
                        adListener.onADEvent(new AdEvent(3, eventArgs));
                        AdActivity.launch(container.getContext(), "\u5e7f\u544a", mInfo.getLinkUrl());
                    }
                }
            }
        }
    };

}
