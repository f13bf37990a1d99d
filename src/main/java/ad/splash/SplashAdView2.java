/*
 * Shows a full-screen splash ad inside a caller-supplied container, in three stages. loadAd
 * fetches the ad description through AdLoader. onAdLoaded then downloads the material file, named
 * by the hex digest of its URL. onAdResLoaded marks the view as ready, and show renders either an
 * image or a video from that file. A countdown drives the skip label and tick events, and a
 * dismiss event is raised on skip, countdown end, video end or a delayed ad click. Each dismiss
 * records a reason code that callers read through getDismissReason.
 */
package ad.splash;

import ad.report.AdReportSender;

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

import app.ads.view.AdContainer;
import app.ads.event.AdEvent;
import app.ads.event.AdEventListener;
import app.ad.loader.AdBean;
import app.ad.loader.AdLoadListener;
import app.ad.loader.AdLoadable;
import app.ad.loader.AdLoader;
import app.ad.loader.AdReporter;
import ad.sdk.core.util.ClearScreenModel;
import ad.util2.AbstractCountdown;
import ad.util2.ClickThrottle;
import ad.video.AdVideoController;
import com.dalvofen.comm.player.player.PlayerStateListener;
import splash.ad.view.VideoMuteListener;

import java.io.File;

public class SplashAdView2 extends FrameLayout implements AdContainer, AdLoadListener {
    /**
     * Receives every ad event; it must be set before loadAd because the load, countdown and click
     * callbacks call it without a null check.
     */
    public AdEventListener listener;
    public Context context;
    /**
     * Holds the AdLoader created by loadAd; onAdLoaded and onPlayComplete cast it back to AdLoader
     * to download material, so loadAd must run first.
     */
    public AdLoadable adLoader;

    /**
     * Parent that holds this view, the skip wrapper, the mute button and the detail button as
     * siblings, so all of them overlay the ad.
     */
    public ViewGroup container;

    /** 跳过广告的布局 */
    public FrameLayout skipLayout;
    /**
     * Either the caller's label or one built by getSkipTextView; countdown text is written into it
     * only when skipTextShown is true.
     */
    public TextView skipText;

    /**
     * Replaced on every startCountDown call; lifecycle methods and dismiss paths cancel whichever
     * instance is current.
     */
    public AbstractCountdown countDown;
    public AdBean adBean;
    /**
     * Decoded still image kept so onDetachedFromWindow can recycle it.
     */
    public Bitmap loadingBitmap;

    public VideoView videoView;

    /**
     * True only when this class built its own skip label, so a caller-supplied label keeps its own
     * text during the countdown.
     */
    public boolean skipTextShown = false;
    /**
     * Set by onAdResLoaded once the material file is downloaded; show does nothing until it is
     * true.
     */
    public boolean adLoaded = false;
    /**
     * Set by the first successful show so the ad renders once; onAdClick also requires it, so
     * clicks count only after display.
     */
    public boolean dismissed = false;

    public String slotId = "";
    public AdReporter tracker;
    /**
     * A resource id shown under a still image while it decodes; -1 means no placeholder.
     */
    public int loadingImageRes = -1;
    /**
     * When either value is positive, show places the ad label with addAdLabelAt at this size
     * instead of the small bottom label.
     */
    public int logoWidth = -1, logoHeight = -1;
    public boolean muted = true;     //是否是静音

    /**
     * Created lazily by the video branch of show and attached to the container, then reused on
     * later calls.
     */
    public ImageView muteButton;
    /**
     * Remembered so a mute button created after setMuteVisibility still starts with the requested
     * visibility.
     */
    public int muteVisibility = View.VISIBLE;
    /**
     * Why the ad closed: 1 skip click, 2 video finished, 3 countdown finished, 4 after an ad
     * click; 0 until then.
     */
    public int dismissReason = 0;

    public SplashAdView2(String slotId, Context context, FrameLayout container, TextView skipText) {
        super(context);
        setupViews(slotId, context, container, skipText);
    }

    /**
     * Builds the default skip label: light text on the skip background, 12dp text, 16dp horizontal
     * and 8dp vertical padding.
     */
    private TextView getSkipTextView() {
        TextView view = new TextView(getContext());
        view.setTextColor(0xFFF2F2F2);
        view.setBackgroundResource(R.drawable.bg_ad_skip);
        view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
        int px1 = ClearScreenModel.dpToPx(getContext(), 16);
        int px2 = ClearScreenModel.dpToPx(getContext(), 8);
        view.setPadding(px1, px2, px1, px2);
        return view;
    }

    /**
     * Must run before any other method because it fills the container, tracker and skip layout
     * that the rest of the class uses.
     */
    public final void setupViews(String slotId, Context context, FrameLayout container, TextView skipText) {
        setFilterTouchesWhenObscured(false);
        this.slotId = slotId;
        this.context = context;
        this.container = container;
        this.skipText = skipText;
        tracker = new AdReportSender(slotId);
        FrameLayout.LayoutParams thisParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // Adding this view before the skip wrapper puts the wrapper later in child order, so it
        // draws above the ad.
        container.addView(this, thisParams);
        if (this.skipText == null) {
            this.skipText = getSkipTextView();
            this.skipLayout = addSkipWrapper(container, this.skipText);
            skipLayout.setVisibility(View.INVISIBLE);
            skipTextShown = true;
        } else {
            // A view may have only one parent, so a supplied label is detached from its current
            // parent before it is wrapped.
            ViewGroup parent = (ViewGroup) this.skipText.getParent();
            if (parent != null) {
                parent.removeView(this.skipText);
            }
            this.skipLayout = addSkipWrapper(container, this.skipText);
        }
        // The skip control stays hidden until show makes it visible, which happens at once for
        // images and at playback start for video.
        if (skipLayout != null) {
            skipLayout.setVisibility(View.GONE);
            skipLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AdBean bean = adBean;
                    // Records reason 1 before emitting events 1 and 7, so a listener reading
                    // getDismissReason during the event already sees the skip reason.
                    dismissReason = 1;
                    listener.onADEvent(new AdEvent(1));
                    listener.onADEvent(new AdEvent(7));
                    if (countDown != null) {
                        countDown.cancelTimer();
                    }
                }
            });
        }
    }

    /**
     * Wraps the label in a 22dp margin on every side, which widens the touch area, then pins the
     * wrapper top-right with a larger top margin on notched screens.
     */
    public final FrameLayout addSkipWrapper(FrameLayout container, TextView textView) {
        FrameLayout wrapper = new FrameLayout(container.getContext());
        FrameLayout.LayoutParams darkParam = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        darkParam.rightMargin = ClearScreenModel.dpToPx(getContext(), 22);
        darkParam.topMargin = ClearScreenModel.dpToPx(getContext(), 22);
        darkParam.leftMargin = ClearScreenModel.dpToPx(getContext(), 22);
        darkParam.bottomMargin = ClearScreenModel.dpToPx(getContext(), 22);
        wrapper.addView(textView, darkParam);
        FrameLayout.LayoutParams wrapperParam = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,  ViewGroup.LayoutParams.WRAP_CONTENT);
        wrapperParam.gravity = Gravity.RIGHT;
        if (ClearScreenModel.hasNotch(container.getContext())) {
            wrapperParam.topMargin = ClearScreenModel.dpToPx(getContext(), 34);
        } else {
            wrapperParam.topMargin = ClearScreenModel.dpToPx(getContext(), 26);
        }
        container.addView(wrapper, wrapperParam);
        return wrapper;
    }

    public AdBean getAdBean() {
        return adBean;
    }

    /**
     * Hides every other child of the container and every child of this view except image and video
     * views, leaving only the ad content visible.
     */
    public void hideOtherViews() {
        for (int i = 0; i < container.getChildCount(); i++) {
            View childAt = container.getChildAt(i);
            if (childAt == this) {
                SplashAdView2 splashAdView = (SplashAdView2)childAt;
                for (int j = 0; j < splashAdView.getChildCount(); j++) {
                    View jChild = splashAdView.getChildAt(j);
                    if (jChild instanceof SplashImageView || jChild instanceof VideoView) {

                    }  else {
                        jChild.setVisibility(View.INVISIBLE);
                    }
                }
            } else {
                childAt.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public boolean isLoaded() {
        return adLoaded;
    }

    @Override
    public void loadAd() {
        // Results come back asynchronously through onAdLoaded or onAdLoadFail on this object.
        AdLoader loader = new AdLoader(this);
        adLoader = loader;
        loader.loadAd(slotId);
    }

    @Override
    public void onAdLoadFail(int code, String message) {
        // Forwards the loader's failure code unchanged as the event type and reports event "2"
        // with no position id.
        listener.onADEvent(new AdEvent(code));
        ((AdReportSender) tracker).reportEventAsync("2", "");
    }

    /**
     * After storing the bean, this starts the material download; its result arrives in
     * onAdResLoaded or onAdResLoadFail. Report "1" marks a successful ad fetch.
     */
    @Override
    public void onAdLoaded(final AdBean adBean) {
        String data = "广告资源数据..." + adBean.toString();
        this.adBean = adBean;
        ((AdLoader) adLoader).downloadResource(adBean.matUrl, ClearScreenModel.sha256Hex(adBean.matUrl).trim());
        ((AdReportSender) tracker).reportEventAsync("1", adBean.adPositionId);
    }

    @Override
    public void onAdResLoadFail (int code, String message) {
        // The loader's code is dropped; every material failure is reported to the listener as
        // event -1002.
        listener.onADEvent(new AdEvent(-1002));

    }

    @Override
    public void onAdResLoaded() {
        // Event 2 tells the listener the ad can now be shown; report "3" records the finished
        // download when a bean is present.
        adLoaded = true;
        listener.onADEvent(new AdEvent(2));
        if (adBean != null) {
            ((AdReportSender) tracker).reportEventAsync("3", adBean.adPositionId);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    /**
     * Stops the timer and player and frees the decoded bitmap when the view leaves the window, so
     * nothing keeps ticking or holds image memory afterwards.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (countDown != null) {
            countDown.cancelTimer();
        }
        if (videoView != null) {
            videoView.release();
        }
        if (loadingBitmap != null) {
            loadingBitmap.recycle();
            loadingBitmap = null;
        }
    }

    /**
     * Also called at the start of show, so any earlier countdown or player is stopped before new
     * content is added.
     */
    @Override
    public void onDestroy() {
        if (countDown != null) {
            countDown.cancelTimer();
        }
        if (videoView != null) {
            videoView.release();
        }
    }

    /**
     * Pairs with onResume, which calls start2 on the same countdown and resumes the video.
     */
    @Override
    public void onPause() {
        if (countDown != null) {
            countDown.release();
        }
        if (videoView != null) {
            videoView.pause();
        }
    }

    @Override
    public void onResume() {
        if (countDown != null) {
            countDown.start2();
        }
        if (videoView != null) {
            videoView.resume();
        }
    }

    @Override
    public void setAdListener(AdEventListener listener) {
        this.listener = listener;
    }

    @Override
    public void setLoadingImage(int resId) {
        loadingImageRes = resId;
    }

    @Override
    public void setLogo(int width, int height) {
        this.logoWidth = width;
        this.logoHeight = height;
    }

    @Override
    public void setMute(boolean mute) {
        this.muted = mute;
        if (videoView != null) {
            videoView.setMute(mute);
        }
        if (muteButton != null) {
            if (mute) {
                muteButton.setImageResource(R.mipmap.ic_mute);
            } else {
                muteButton.setImageResource(R.mipmap.ic_unmute);
            }
        }

    }

    @Override
    public void setMuteVisibility(int visibility) {
        // Stored as well as applied, because the mute button may not exist yet.
        this.muteVisibility = visibility;
        if (muteButton != null) {
            muteButton.setVisibility(visibility);
        }
    }

    @Override
    public void setShowTime(long showTime) {

    }

    /**
     * Runs only once per view, and only after the material is downloaded; otherwise it returns
     * without any effect.
     */
    @Override
    public void show(ViewGroup parent) {
        long startTime = System.currentTimeMillis();
        // Setting dismissed first makes a second show call a no-op and allows onAdClick to act.
        if (adLoaded && !dismissed) {
            dismissed = true;
            onDestroy();

            String skipTime = "后台获取跳转时间：" + adBean.skipTime;
            // Material type 305000 takes the image path; any other value is treated as video.
            if (adBean.matType == 305000) { //305000：图文
                SplashImageView imageView = new SplashImageView(getContext());
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                addView(imageView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                if (loadingImageRes != -1) {
                    imageView.setImageResource(loadingImageRes);
                }

                // The file name must match the one onAdLoaded passed to downloadResource, the
                // trimmed hex digest of matUrl.
                File file = new File(CMGADManager.getInstance().getFilesDir() + ClearScreenModel.sha256Hex(adBean.matUrl));
                // GIF files are decoded as a Movie so they animate; a decode exception is caught
                // and the placeholder stays shown.
                if(ClearScreenModel.isGifFile(file)){    //gif
                    String gifLog = "加载gif" + CMGADManager.getInstance().getFilesDir() + ClearScreenModel.sha256Hex(adBean.matUrl);
                    try {
                        imageView.setMove(Movie.decodeFile(CMGADManager.getInstance().getFilesDir() + ClearScreenModel.sha256Hex(adBean.matUrl)));
                    }catch (Exception e){
                        String gifError = "加载gif" + e.getMessage();
                    }

                }else{  //others
                    loadingBitmap = ClearScreenModel.loadBitmap(CMGADManager.getInstance().getFilesDir() + ClearScreenModel.sha256Hex(adBean.matUrl));
                    imageView.setImageBitmap(loadingBitmap);
                }


                if (skipLayout != null) {
                    skipLayout.setVisibility(VISIBLE);
                }
                listener.onADEvent(new AdEvent(4));
                // The 150 ms margin makes the first tick round to the full time: skipTime 5 gives
                // 5150 ms, so the label starts near 5s rather than 4s.
                startCountDown(adBean.skipTime * 1000 + 150);
                adBean.getLinkUrl();
                if (logoWidth > 0 || logoHeight > 0) {
                    ClearScreenModel.addAdLabelAt(getContext(), this, logoWidth, logoHeight, adBean.getAdSource(), adBean.isShowFlagValid(), adBean.isShowSourceValid());
                } else {
                    ClearScreenModel.addSmallBottomAdView(getContext(), this, adBean.getAdSource(), adBean.isShowFlagValid(), adBean.isShowSourceValid());
                }
                String time = "图片加载时间 " + (System.currentTimeMillis() - startTime);
                // Still images get the detail button at once, while video adds it in onStart when
                // playback begins.
                addDetailButton();
            }else {

                // The video branch shows the skip control, starts the countdown and adds the
                // detail button only from onStart, so nothing appears if playback never starts.
                videoView = new VideoView(getContext(), null);
                videoView.setScreenScaleType(5);
                AdVideoController adVideoController = new AdVideoController(getContext(), tracker, adBean.adPositionId);
                videoView.setVideoController(adVideoController);
                adVideoController.setListener(new AdVideoController.PlayStateListener() {
                    @Override
                    public void onStart() {
                        showDetailButton(SplashAdView2.this);
                        if (skipLayout != null) {
                            skipLayout.setVisibility(VISIBLE);
                        }
                        // Reapplies the stored mute state once playback has begun.
                        setMute(muted);

                        int skipTime = adBean.skipTime;
                        // Without a configured skip time the countdown lasts the whole video
                        startCountDown(skipTime == 0 ? videoView.getDuration() : skipTime * 1000 + 150);

                        String durationLog = "videoView.getDuration():" + videoView.getDuration();
                    }

                    @Override
                    public void onEnd() {

                    }
                });
                FrameLayout.LayoutParams videoLayout = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
                addView(videoView, videoLayout);

                // The button is added to the container, not to this view, so hideOtherViews would
                // hide it if called after show.
                if (muteButton == null) {
                    muteButton = new ImageView(getContext());
                    muteButton.setVisibility(muteVisibility);
                    int width = ClearScreenModel.dpToPx(getContext(), 28);
                    FrameLayout.LayoutParams params =
                            new FrameLayout.LayoutParams(width, width);
                    params.gravity = Gravity.RIGHT | Gravity.BOTTOM;
                    params.rightMargin = ClearScreenModel.dpToPx(getContext(), 20);
                    params.bottomMargin = ClearScreenModel.dpToPx(getContext(), 30);
                    container.addView(muteButton, params);
                    muteButton.setOnClickListener(new VideoMuteListener(this));

                }
                if (muted) {
                    muteButton.setImageResource(R.mipmap.ic_mute);
                } else {
                    muteButton.setImageResource(R.mipmap.ic_unmute);
                }
                String path = new File(CMGADManager.getInstance().getFilesDir(),
                        ClearScreenModel.sha256Hex(adBean.matUrl)).getAbsolutePath();
                // The local file is passed as a file URI string, built from the same digest-based
                // name used by the download.
                Uri uri = Uri.parse("file://" + path);
                videoView.setUrl(uri.toString());
                videoView.start();
                videoView.setMute(muted);
                videoView.setVideoViewPlayerState(new PlayerStateListener() {
                    @Override
                    public void onPlayComplete() {
                        dismissReason = 2;
                        listener.onADEvent(new AdEvent(1));
                        if (countDown != null) {
                            countDown.cancelTimer();
                        }
                        if (videoView != null) {
                            videoView.release();
                        }
                        String murl = CMGADManager.getInstance().getFilesDir() + ClearScreenModel.sha256Hex(adBean.matUrl);
                        /**
                         * 资源下载的代码放在这里
                         */
                        String fileName = ClearScreenModel.sha256Hex(adBean.matUrl).trim();
                        ((AdLoader) adLoader).downloadResource(adBean.matUrl, fileName);
                        ClearScreenModel.saveString(context, "SplashAdCache", murl);
                    }
                });


                adBean.getLinkUrl();
                if (logoWidth > 0 || logoHeight > 0) {
                    ClearScreenModel.addAdLabelAt(getContext(), this, logoWidth, logoHeight, adBean.getAdSource(), adBean.isShowFlagValid(), adBean.isShowSourceValid());
                } else {
                    ClearScreenModel.addSmallBottomAdView(getContext(), this, adBean.getAdSource(), adBean.isShowFlagValid(), adBean.isShowSourceValid());
                }
                String time2 = "视频加载时间 " + (System.currentTimeMillis() - startTime);

            }




            // Report "4" records the impression with the current view size; because show just
            // added children, the width and height may still be those of the previous layout.
            if (adBean != null) {
                ((AdReportSender) tracker).reportProgressAsync("4",
                        adBean.adPositionId, getWidth(), getHeight());
            }
            String showCost = "加载完成时长 " + (System.currentTimeMillis() - startTime);
        }

    }

    /**
     * Non-positive durations create no timer, which happens with a zero skip time and an unknown
     * video duration, so countDown keeps its earlier value.
     */
    public void startCountDown(long showTime) {
        if (showTime <= 0) {
            return;
        }
        countDown = new AbstractCountdown(showTime, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds the remaining time to whole seconds: 4150 ms gives 4. The tick event
                // carries the rounded value back in milliseconds, here 4000.
                final float newValue = millisUntilFinished / 1000f;
                int tick = Math.round(newValue);
                if(tick < 0){
                    tick = 0;
                }
                if (skipTextShown) {
                    int showTime = Math.round(newValue);
                    // The label never reads 0s: at 450 ms the rounded value is 0, so the text
                    // still reads 1s while the event carries 0.
                    if (showTime <= 0) {
                        showTime = 1;
                    }
                    skipText.setText(showTime + "s | 跳过");
                    String onDownTick = "splash onDownTick showTime"+ showTime;
                }
                listener.onADEvent(new AdEvent(6, new Object[]{tick * 1000L}));
            }

            @Override
            public void onFinish() {
                // The countdown ending closes the ad with reason 3.
                dismissReason = 3;
                listener.onADEvent(new AdEvent(1));
            }
        };
        countDown.timer.start();
    }

    /**
     * Adds the detail button only when the bean has a non-empty link; clicks go through onAdClick.
     */
    public final void addDetailButton() {
        if (adBean != null && !TextUtils.isEmpty(adBean.getLinkUrl())) {
            ViewGroup container = this.container;
            View view = FrameLayout.inflate(getContext(), R.layout.view_skip_to_detail, null);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ClearScreenModel.dpToPx(getContext(), 198), ClearScreenModel.dpToPx(getContext(), 54));
            layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER;
            layoutParams.bottomMargin = ClearScreenModel.dpToPx(getContext(), 110);
            container.addView(view, layoutParams);
            view.findViewById(R.id.ll_skip_to_detail).setOnClickListener(view1 -> onAdClick(view1));
        }
    }

    /**
     * Acts only after show, with a link present and no recent double click. It then reports click
     * "5", emits event 3 and schedules the dismissal.
     */
    private void onAdClick(View view) {
        if (dismissed && adBean != null && !TextUtils.isEmpty(adBean.getLinkUrl()) && !ClickThrottle.isDoubleClick()) {
            AdReporter tracker = this.tracker;
            AdBean adBean = this.adBean;
            ((AdReportSender) tracker).reportProgressAsync("5", adBean.adPositionId, getWidth(), getHeight());
            Object[] objArr = new Object[1];
            // For app links the listener gets the URL in the callback and handles it. Otherwise
            // the callback link is empty and this view opens AdActivity itself.
            if (adBean.isAppLinkUrl) {
                CallbackBean data = new CallbackBean();
                data.setLinkUrl(adBean.getLinkUrl());
                objArr[0] = data;
                listener.onADEvent(new AdEvent(3, objArr));
            } else {
                CallbackBean data2 = new CallbackBean();
                data2.setLinkUrl("");
                objArr[0] = data2;
                listener.onADEvent(new AdEvent(3, objArr));
                AdActivity.launch(getContext(), "广告", adBean.getLinkUrl());
            }
            // The 500 ms delay lets the click handling start before the timer and player are
            // stopped and the ad is closed with reason 4.
            postDelayed(new Runnable() {
                public void run() {
                    if (SplashAdView2.this.countDown != null) {
                        SplashAdView2.this.countDown.cancelTimer();
                    }
                    if (videoView != null) {
                        videoView.release();
                    }
                    dismissReason = 4;
                    listener.onADEvent(new AdEvent(1));
                }
            }, 500);
        }
    }

    /**
     * Static entry used by the video start callback to add the detail button on the given view.
     */
    public static void showDetailButton(SplashAdView2 splashAdView2) {
        splashAdView2.addDetailButton();
    }

    /**
     * Sets only the stored flag, without touching the player or the button icon as setMute does,
     * and returns the value passed in.
     */
    public static boolean applyMute(SplashAdView2 splashAdView2, boolean z) {
        splashAdView2.muted = z;
        return z;
    }

    public int getDismissReason() {
        return dismissReason;
    }

}
