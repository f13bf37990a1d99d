/*
 * Shows a splash ad inside a host FrameLayout, either as a full-screen video or as a static or GIF
 * image read from a locally cached file. loadAd hands this view to an AdLoader as its listener.
 * onAdLoaded stores the ad and starts the material download, and onAdResLoaded sets the loaded
 * flag that showAd requires. showAd then builds the player or image view, the ad label, the detail
 * button and a countdown. The countdown's ticks and finish go as AdEvent codes to the listener
 * from setAdListener, which every callback dereferences, so it must be set before loadAd. Timer,
 * player and bitmap are shared fields freed on detach, destroy, skip and detail click, and acted
 * on again when the host activity pauses or resumes.
 */
package ad.splash;

import ad.report.AdReportSender;
import ad.video.AdVideoController;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Movie;
import android.net.Uri;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvofen.R;
import com.dalvofen.ads.CMGADManager;
import com.dalvofen.ads.CallbackBean;
import com.dalvofen.comm.player.player.VideoView;
import com.dalvofen.comm.plugin.AdActivity;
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
import app.ads.view.AdContainer;

import java.io.File;

public class SplashAdView extends FrameLayout implements AdContainer, AdLoadListener {
    /**
     * Set in loadAd to the AdLoader, and cast back to AdLoader wherever material is downloaded.
     */
    public AdLoadable adCache;
    /**
     * Null until onAdLoaded; showAd reads its fields once resourceLoaded is true.
     */
    public AdBean adInfo;
    public AdEventListener adListener;
    public ViewGroup adContainer;
    public Context context;
    /**
     * Logo label coordinates, -1 by default; a value above zero on either axis places the label
     * there instead of along the bottom.
     */
    public int logoX;
    public int logoY;
    /**
     * Image display time in ms; default 5150, replaced by skipTime * 1000 + 150 when the ad gives
     * a positive skipTime.
     */
    public long showTime;
    public boolean muted;
    /**
     * Set by onAdResLoaded; showAd does nothing while it is false.
     */
    public boolean resourceLoaded;
    /**
     * Set by the first showAd that passes the loaded check, so later calls return at once;
     * onSkipClick also ignores clicks until it is set.
     */
    public boolean adShown;

    public String posId;
    public Bitmap splashBitmap;

    /**
     * Shared by both display paths and cancelled on skip, video end, detail click, detach and
     * destroy.
     */
    public AbstractCountdown countdownTimer;
    public AdReporter statReporter;
    public TextView skipView;
    public FrameLayout skipContainer;
    /**
     * True only when initView built the default skip label, so only that label has its text
     * overwritten each tick; a caller's own view keeps its text.
     */
    public boolean countdownVisible;

    /**
     * Drawable shown in the image view before the bitmap is set; -1 means none.
     */
    public int loadingImageRes = -1;
    //视频开屏播放器
    public VideoView videoView;

    /**
     * @param adContainer 广告容器
     * @param skipView   跳过按钮
     */
    public SplashAdView(String posId, Context context, FrameLayout adContainer, TextView skipView) {
        // Fields are reset before initView, which replaces posId with the argument and attaches
        // this view to the container.
        super(context);
        countdownVisible=false;
        resourceLoaded = false;
        adShown = false;
        this.posId = "";
        showTime = 5150;
        loadingImageRes = -1;
        logoX = -1;
        logoY = -1;
        muted = true;

        initView(posId, context, adContainer, skipView);
    }

    /**
     * 初始化广告容器views
     */
    public final void initView(final String posId, Context context, FrameLayout adContainer, TextView skipView) {
        setFilterTouchesWhenObscured(false); //安全策略，防仿冒，true过滤触摸遮盖层级View

        this.posId = posId;
        this.context = context;
        this.adContainer = adContainer;
        this.skipView = skipView;

        // The reporter is created per position id and later cast to AdReportSender for every
        // report.
        statReporter = new AdReportSender(posId);
        // Added before the skip wrapper, which goes into the same container next and so lies above
        // the ad content.
        adContainer.addView(this, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        // With no caller view, a styled TextView is built and its text is driven by the countdown.
        if (this.skipView == null) { //用户没有定制按钮
            this.skipView = getSkipTextView();
            skipContainer = wrapSkipView(adContainer, this.skipView);
            skipContainer.setVisibility(View.INVISIBLE);
            countdownVisible = true;
        } else { //用户定制按钮，原样添加
            // A caller view may already sit in a layout; it is detached first because a view can
            // have only one parent.
            ViewGroup parent = (ViewGroup) this.skipView.getParent();
            if (parent != null) parent.removeView(this.skipView);
            skipContainer = wrapSkipView(adContainer, this.skipView);
        }
        // Both branches leave the wrapper GONE here; showAd makes it visible once the ad is on
        // screen.
        if (skipContainer != null) {
            //先隐藏跳过按钮，展示广告时再显示
            skipContainer.setVisibility(View.GONE);
            // The listener is on the wrapper, so its 22dp margins count as touch area too.
            skipContainer.setOnClickListener(new OnClickListener() { //点击跳过按钮
                @Override
                public void onClick(View v) {
                    AdBean adInfo = SplashAdView.this.adInfo;
                    // Skip sends event 1, then event 7, and cancels the countdown.
                    adListener.onADEvent(new AdEvent(1));
                    adListener.onADEvent(new AdEvent(7));
                    if (countdownTimer != null) countdownTimer.cancelTimer();
                }
            });
        }
    }


    /**
     * 设置广告事件监听器
     *
     * @param adListener
     */
    @Override
    public void setAdListener(AdEventListener adListener) {
        this.adListener = adListener;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the countdown and player, and recycles the image bitmap, nulling it so it is not
        // recycled twice.
        if (countdownTimer != null) countdownTimer.cancelTimer();
        if (videoView != null) videoView.release();
        if (splashBitmap != null) {
            splashBitmap.recycle();
            splashBitmap = null;
        }
    }

    /**
     * 加载闪屏广告
     */
    @Override
    public void loadAd() {
        // The loader calls back into this view through the AdLoadListener methods below.
        AdLoader adLoader = new AdLoader(this);
        adCache = adLoader;
        adLoader.loadAd(posId);
    }

    /**
     * 设置闪屏本地图加载时显示的图片资源
     *
     * @param resId
     */
    @Override
    public void setLoadingImage(int resId) {
        loadingImageRes = resId;
    }

    /**
     * 广告资源是否已经加载
     *
     * @return true已加载
     */
    @Override
    public boolean isLoaded() {
        return resourceLoaded;
    }

    /**
     * 显示开屏广告
     */
    @Override
    public void showAd(ViewGroup adContainer) {
        // start only measures the elapsed display time below.
        long start = System.currentTimeMillis();

        // Together the two guards mean only the first call after the material is loaded shows
        // anything.
        if (!resourceLoaded) { //if no splash image yet, do nothing
            return;
        }
        if (!adShown) { //if already shown before, do nothing
            adShown = true;
        } else {
            return;
        }

        // Any earlier timer or player is stopped before new ones are built.
        if (countdownTimer != null) countdownTimer.cancelTimer();
        if (videoView != null) videoView.release();
        String log = "后台获取跳转时间：" + adInfo.skipTime;

        //显示图片和显示视频开屏分开处理
        //显示视频 这里需要拿到全局变量中进行记录保存,后续要进行释放
        if (adInfo.matType != 305000) {
            // Any matType other than 305000 takes this video path; the player is kept in a field
            // so pause, resume and release can reach it.
            videoView = new VideoView(getContext(), null);
            videoView.setScreenScaleType(5);
            AdVideoController controller = new AdVideoController(getContext(),statReporter,adInfo.adPositionId);
            videoView.setVideoController(controller);
            // The skip button and the countdown start only when playback begins, not when showAd
            // runs.
            controller.setListener(new AdVideoController.PlayStateListener() {
                @Override
                public void onStart() {
                    // showSkip adds the detail button, as the image path does directly.
                    SplashAdView.showSkip(SplashAdView.this);
                    if (skipContainer != null) skipContainer.setVisibility(View.VISIBLE);
                    videoView.setMute(muted);
                    // With skipTime 3 the countdown runs 3150 ms; with 0 it runs for the video
                    // duration, and a duration of zero or less starts no countdown.
                    if (adInfo.skipTime > 0) {
                        startCountdown(adInfo.skipTime * 1000+150);
                    } else {
                        startCountdown(videoView.getDuration());
                    }
                }

                @Override
                public void onEnd() {
                    // Video end sends event 1 after stopping the countdown.
                    if (countdownTimer != null) countdownTimer.cancelTimer();
                    adListener.onADEvent(new AdEvent(1));
                }
            });
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            addView(videoView, params);

            // The player reads the cached material as a file URI: the file named by the SHA-256
            // hex of matUrl inside the manager's files directory.
            Uri video = Uri.parse("file://"+new File(CMGADManager.getInstance().getFilesDir(), ClearScreenModel.sha256Hex(adInfo.matUrl)).getAbsolutePath());
            videoView.setUrl(video.toString());
            videoView.start();
            // Mute is applied right after start and again in onStart.
            videoView.setMute(muted);

            videoView.setVideoViewPlayerState(new PlayerStateListener() {
                @Override
                public void onPlayComplete() {
                    //播放完毕响应处理
                    adListener.onADEvent(new AdEvent(1));
                    if (countdownTimer != null) countdownTimer.cancelTimer();

                    if (videoView != null) videoView.release();
                    // On completion the code sends event 1 and frees the player. It then downloads
                    // the material again under the same hashed name and saves the path under the
                    // key SplashAdCache.
                    final String strPath =CMGADManager.getInstance().getFilesDir() + ClearScreenModel.sha256Hex(adInfo.matUrl);
                    ((AdLoader) adCache).downloadResource(adInfo.matUrl, ClearScreenModel.sha256Hex(adInfo.matUrl).trim());
                    ClearScreenModel.saveString(context,"SplashAdCache", strPath);
                }
            });

            //个性化水印
            if (logoX > 0 || logoY > 0) {
                // The label goes at the logo coordinates when either one is above zero; with the
                // defaults of -1 it goes along the bottom.
                adInfo.getLinkUrl();
                ClearScreenModel.addAdLabelAt(getContext(), this, logoX, logoY, adInfo.getAdSource(),adInfo.isShowFlagValid(),adInfo.isShowSourceValid());
            } else {
                adInfo.getLinkUrl();
                ClearScreenModel.addBottomAdView(getContext(), this, adInfo.getAdSource(),adInfo.isShowFlagValid(),adInfo.isShowSourceValid());
            }
            long videoTime = System.currentTimeMillis() - start;
            String timeVideo = "视频加载时间 " + videoTime;
        } else { //图片开屏
            // E.g. skipTime 5 sets showTime to 5150 ms; zero or less keeps the value from
            // setShowTime or the 5150 default.
            if (adInfo.skipTime > 0) {
                setShowTime(adInfo.skipTime * 1000 + 150);
            }
            //add a real splash view and take over the splash image view
            SplashImageView adView = new SplashImageView(getContext());
            adView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // SplashImageView fills this view, cropping the image to the screen.
            addView(adView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            if (loadingImageRes != -1) {
                adView.setImageResource(loadingImageRes);
            }

            //增加gif图片显示
            File file=new File(CMGADManager.getInstance().getFilesDir() + ClearScreenModel.sha256Hex(adInfo.matUrl));
            // The cached file is checked for GIF content. A GIF is decoded as a Movie; anything
            // else becomes a bitmap kept in splashBitmap so detach can recycle it.
            boolean isGif=ClearScreenModel.isGifFile(file);
            if(isGif){
                String s="加载gif"+CMGADManager.getInstance().getFilesDir() + ClearScreenModel.sha256Hex(adInfo.matUrl);
                try{
                    // If decoding throws, the exception is caught, setMove is skipped and the view
                    // keeps the loading image, if one was set.
                    Movie movie= Movie.decodeFile(CMGADManager.getInstance().getFilesDir() + ClearScreenModel.sha256Hex(adInfo.matUrl));
                    adView.setMove(movie);
                }catch (Exception e){
                    String s2="加载gif"+e.getMessage();
                }
            }else {
                splashBitmap = ClearScreenModel.loadBitmap(CMGADManager.getInstance().getFilesDir() + ClearScreenModel.sha256Hex(adInfo.matUrl));
                adView.setImageBitmap(splashBitmap);
            }
            // Unlike the video path, the skip wrapper, event 4 and the countdown all start at once
            // here.
            if (skipContainer != null) skipContainer.setVisibility(View.VISIBLE);
            //start ad view
            adListener.onADEvent(new AdEvent(4));
            startCountdown(showTime);

            //add the ad label
            if (logoX > 0 || logoY > 0) {
                adInfo.getLinkUrl();
                ClearScreenModel.addAdLabelAt(getContext(), this, logoX, logoY, adInfo.getAdSource(),adInfo.isShowFlagValid(),adInfo.isShowSourceValid());
            } else {
                adInfo.getLinkUrl();
                ClearScreenModel.addBottomAdView(getContext(), this, adInfo.getAdSource(),adInfo.isShowFlagValid(),adInfo.isShowSourceValid());
            }
            long time = System.currentTimeMillis() - start;
            String s = "图片加载时间 " + time;

            //添加底部跳转详情按钮
            if(adInfo!=null)
                addSkipButton();
        }

        // Progress report "4" sends the ad position and this view's current size.
        if(adInfo!=null){
            ((AdReportSender) statReporter).reportProgressAsync("4",adInfo.adPositionId,getWidth(),getHeight());
        }

        long time = System.currentTimeMillis() - start;
        String s = "加载完成时长 " + time;
    }



    /**
     * 广告点击逻辑
     *
     * @param v
     */

    private void onSkipClick(View v) {
        // Clicks are ignored before the ad is shown, when there is no link, or when ClickThrottle
        // flags a double click.
        if (!adShown) return;

        AdBean adInfo =this.adInfo;
        if (adInfo == null || TextUtils.isEmpty(adInfo.getLinkUrl())) {
            return;
        }

        if (!ClickThrottle.isDoubleClick()) {
            //广告点击统计
            ((AdReportSender) statReporter).reportProgressAsync("5",adInfo.adPositionId,getWidth(), getHeight());
            // Report "5" is sent first, then event 3 carries a CallbackBean to the listener.
            CallbackBean bean = new CallbackBean();

            // App links go to the listener inside the bean; other links go out as an empty string
            // and are opened in AdActivity.
            if(adInfo.isAppLinkUrl){
                //App引导下载，不内部处理 ,外部提供统计
                bean.setLinkUrl(adInfo.getLinkUrl());
                adListener.onADEvent(new AdEvent(3, new Object[]{bean}));
            }else {
                //设置链接为空，由SDK内部页面打开
                bean.setLinkUrl("");
                adListener.onADEvent(new AdEvent(3, new Object[]{bean}));

                AdActivity.launch(getContext(), "广告", adInfo.getLinkUrl());
            }
//delayclose
            postDelayed(new Runnable() {
                // After 500 ms the ad closes itself: countdown and player stop and event 1 is
                // sent.
                @Override
                public void run() {
                    if (countdownTimer != null) countdownTimer.cancelTimer();
                    if (videoView != null) videoView.release();
                    adListener.onADEvent(new AdEvent(1));
                }
            }, 500);


        }
    }


    /**
     * 开始跳过按钮的倒计时
     *
     * @param showTime
     */
    public void startCountdown(long showTime) {
        // Zero or negative time starts no timer and leaves the field as it was.
        if (showTime <= 0) return;
        // Ticks every 1000 ms and reports the remaining time rounded to whole seconds.
        countdownTimer = new AbstractCountdown(showTime, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // E.g. 4400 ms left rounds to 4, is shown as "4s | 跳过" and is sent with event 6 as
                // 4000 ms.
                float f = (float) millisUntilFinished / 1000;
                int seconds = Math.round(f);
                if (seconds < 0) seconds = 0;
                if(countdownVisible){
                    int time = Math.round(millisUntilFinished / (float) 1000);
                    // Below 500 ms the rounding gives 0, so the label shows 1s while the event
                    // still carries 0.
                    if (time <= 0) time = 1;
                    skipView.setText(time + "s | 跳过");
                }
                long milliTime = seconds * 1000L;
                Object[] objects = {milliTime};
                adListener.onADEvent(new AdEvent(6, objects));
            }

            @Override
            public void onFinish() {
                // Finishing sends event 1, the same code as skip and video end.
                adListener.onADEvent(new AdEvent(1));
            }
        };
        // The timer is started through its timer field; start2 is called only from onResume.
        countdownTimer.timer.start();
    }

    //此段是跳转详情页
    public static void showSkip(final SplashAdView view) {
        // Static entry point used from the video start callback.
        view.addSkipButton();
    }

    //跳转详情页
    public final void addSkipButton() {
        final AdBean adInfo =this.adInfo;
        // The button is added to the outer container, so it sits beside this view rather than
        // inside it.
        final ViewGroup container = this.adContainer;

        // Without a link no button is added; onSkipClick makes the same check.
        if (adInfo == null || TextUtils.isEmpty(adInfo.getLinkUrl())) {
            return;
        }
        // 底部样式
        View skipView = inflate(getContext(), R.layout.view_skip_to_detail, null);
        // 198 by 54 dp, centred horizontally 110 dp above the bottom.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ClearScreenModel.dpToPx(getContext(), 198), ClearScreenModel.dpToPx(getContext(), 54));
        params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        params.bottomMargin = ClearScreenModel.dpToPx(getContext(), 110);
        container.addView(skipView, params);
        // Only the inner ll_skip_to_detail view takes clicks, and they go to onSkipClick.
        skipView.findViewById(R.id.ll_skip_to_detail)
                .setOnClickListener((SplashAdView.this)::onSkipClick);

    }


    /**
     * Default skip label: light text on the bg_ad_skip background, 12dp text, 16dp horizontal and
     * 8dp vertical padding.
     */
    private TextView getSkipTextView() {
        TextView textView = new TextView(getContext());
        textView.setTextColor(0xfff2f2f2);
        textView.setBackgroundResource(R.drawable.bg_ad_skip);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
        //设置边框
        int paddingH = ClearScreenModel.dpToPx(getContext(), 16);
        int paddingV = ClearScreenModel.dpToPx(getContext(), 8);
        textView.setPadding(paddingH, paddingV, paddingH, paddingV);
        return textView;
    }

    /**
     * wrap a spare margin space, in order to improve the touch area
     *
     * @param adContainer
     * @param skipView
     */
    public final FrameLayout wrapSkipView(FrameLayout adContainer, TextView skipView) {
        FrameLayout container = new FrameLayout(adContainer.getContext());
        FrameLayout.LayoutParams textParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // 22dp on every side widens the touch area around the label.
        textParams.rightMargin = ClearScreenModel.dpToPx(getContext(), 22);
        textParams.topMargin = ClearScreenModel.dpToPx(getContext(), 22);
        textParams.leftMargin = ClearScreenModel.dpToPx(getContext(), 22);
        textParams.bottomMargin = ClearScreenModel.dpToPx(getContext(), 22);
        container.addView(skipView, textParams);

        // The wrapper sits at the top right, 34dp down on a notched screen and 26dp otherwise.
        int topPadding = ClearScreenModel.hasNotch(adContainer.getContext()) ? 34 : 26; //use notch screen margin
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.RIGHT;
        params.topMargin = ClearScreenModel.dpToPx(getContext(), topPadding);
        adContainer.addView(container, params);

        return container;
    }

    @Override
    public void onAdLoaded(AdBean ad) {
        String s = "广告资源数据..." + ad.toString();
        // The ad is stored before the download so that later callbacks and showAd can read it. The
        // file is named by the trimmed SHA-256 hex of matUrl, matching the names showAd reads, and
        // report "1" follows.
        adInfo = ad;
        ((AdLoader) adCache).downloadResource(ad.matUrl, ClearScreenModel.sha256Hex(ad.matUrl).trim());
        ((AdReportSender) statReporter).reportEventAsync("1", ad.adPositionId); //请求成功统计
    }

    @Override
    public void onAdLoadFail(int reason, String alert) {
        // The loader's reason is forwarded unchanged as the event code, and failure report "2"
        // carries an empty position id.
        adListener.onADEvent(new AdEvent(reason));
        ((AdReportSender) statReporter).reportEventAsync("2", "");  //请求失败统计
    }

    @Override
    public void onAdResLoaded() {
        // The flag is set before event 2, so a listener calling showAd from that event finds the
        // ad ready.
        resourceLoaded = true;
        adListener.onADEvent(new AdEvent(2));

        // Report "3" is sent only when the ad data is known.
        if (adInfo != null) {
            ((AdReportSender) statReporter).reportEventAsync("3", adInfo.adPositionId); //资源加载成功统计
        }
    }

    @Override
    public void onAdResLoadFail(int reason, String alert) {
        // Every resource failure maps to event -1002, whatever reason is given.
        adListener.onADEvent(new AdEvent(-1002));
    }

    /**
     * 当前Activity进入后台时调用
     */
    @Override
    public void onPause() {
        // The timer gets release and the player pause; onResume calls their counterparts, start2
        // and resume.
        if(countdownTimer != null){
            countdownTimer.release();
        }
        if (videoView != null) videoView.pause();
    }

    /**
     * 当前Activity进入前台时调用
     */
    @Override
    public void onResume() {
        if(countdownTimer != null){
            countdownTimer.start2();
        }
        if (videoView != null) videoView.resume();
    }

    /**
     * 当前Activity销毁的时候调用
     */
    @Override
    public void onDestroy() {
        // Same teardown as detach, without recycling the bitmap.
        if(countdownTimer != null){
            countdownTimer.cancelTimer();
        }
        if (videoView != null) videoView.release();
    }

    /**
     * 设置logo广告标识坐标
     */
    @Override
    public void setLogo(int left, int top) {
        // Only stored here; showAd reads them when it adds the label.
        this.logoX = left;
        this.logoY = top;
    }

    /**
     * 设置开屏广告的展示时长，单位：毫秒
     * @param duration 时间，单位毫秒
     */
    @Override
    public void setShowTime(long duration) {
        // Used only by the image path; the video path times its countdown from skipTime or the
        // video length.
        this.showTime = duration;
    }

    /**
     * 设置开屏视频播放是否静音
     *
     * @param isMute 是否静音
     */
    @Override
    public void setMute(boolean isMute) {
        this.muted = isMute;
        // Also applied to a player that already exists; otherwise kept for the next showAd.
        if (videoView != null) videoView.setMute(muted);
    }

    /**
     * 静音图标可见性，当前不做处理
     */
    @Override
    public void setMuteVisibility(int visible) {

    }


}
