/*
 * Shows a splash ad and, when it ends, hands off to a follow-up ad: either a popup interstitial or
 * a small cover view that the splash container shrinks and moves into. The wrapped SplashAdView2
 * reports its events to onADEvent, which turns the numeric event types into SplashProAdListener
 * callbacks. When the ad loads, onADEvent reads the landscape ad's upProCode into proAnimType and
 * builds the matching follow-up view ahead of time. On the first dismiss it picks an animation for
 * that follow-up or dismisses directly. The small-screen path needs setProAdPosition to have
 * supplied a target container, size and offset before the splash is dismissed.
 */
package com.dalvofen.ads.splash;

import app.ad.loader.AdBean;
import app.ad.loader.AdLoader;
import app.ads.event.AdEvent;
import app.ads.event.AdEventListener;
import ad.util2.AbstractCountdown;
import ad.sdk.core.util.ClearScreenModel;
import splash.ad.view.InterstitialAdView;
import splash.ad.view.SplashAdClickListener;
import ad.sdk.base.view.splash.SplashCloseListener;
import splash.ad.view.SplashEndListener;
import splash.ad.view.SplashMuteListener;
import app.ads.cache.AdResourceCache;
import ad.report.AdReportSender;
import ad.video.AdVideoController;
import ad.splash.SplashAdView2;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvofen.R;
import com.dalvofen.ads.AdError;
import com.dalvofen.ads.CMGADManager;
import com.dalvofen.ads.CallbackBean;
import com.dalvofen.ads.LogoPostion;
import com.dalvofen.comm.player.player.VideoView;
import com.dalvofen.comm.plugin.splash.SplashAdCoverView;

import java.io.File;
import java.lang.ref.WeakReference;

/**
 * 开屏挂载插屏的对外API。
 */
public class SplashProAD implements AdEventListener
{
    /**
     * 开屏挂载的插屏广告弹出界面。
     */
    public InterstitialAdView splashPopAdView;

    /**
     * 开屏广告界面。
     */
    public SplashAdView2 splashI;

    /**
     * 开屏容器。
     */
    public View adContainerView;

    /**
     * 开屏动画的View。
     */
    public ViewGroup animCoverView;

    /**
     * 开屏结束后显示的小屏广告界面。
     */
    public SplashAdCoverView splashAdCoverView;

    /**
     * 广告事件监听。
     */
    public SplashProAdListener listener;

    /**
     * 挂载广告动画类型：509001、509002为弹出插屏，其余为小屏播放。
     */
    public int proAnimType;

    /**
     * 是否已处理关闭事件。
     */
    public boolean hasDismiss;

    /**
     * 设置插屏广告位宽。
     */
    public int width;

    /**
     * 设置插屏广告位高。
     */
    public int height;

    /**
     * 设置插屏广告位X方向偏移。
     */
    public float x;

    /**
     * 设置插屏广告位Y方向偏移。
     */
    public float y;
    /**
     * 外部Activity。
     */
    public Activity mActivity;

    /**
     * 是否开启开屏插屏动画，默认true。
     */

    public boolean animEnable;

    /**
     * 小屏广告是否为圆角样式。
     */
    public boolean isRadiusBanner;

    /**
     * 小屏广告是否已启动。
     */
    public boolean isSplashCoverViewStart;

    /**
     * 设置开屏小屏插屏动画是否可用。
     */
    public void setAnimEnable(boolean able) {
        // Read only in the dismiss case of onADEvent; when false, the splash dismisses straight
        // away even if a follow-up ad was built on load.
        animEnable = able;
    }

    /**
     * 设置开屏插屏可见状态。
     */
    private void setMuteVisibility(int state) {
        splashI.setMuteVisibility(state);
    }

    /**
     * 设置是否静音。
     */
    private void setMute(boolean muted) {
        // Used to mute the splash once the cover view takes over, and to unmute it when a volume
        // key is pressed.
        splashI.setMute(muted);
    }

    /**
     * 设置倒计时时长。
     */
    private void setShowTime(long showTime) {
        splashI.setShowTime(showTime);
    }

    public void setListener(SplashProAdListener listener) {
        // Set this before any events arrive: onADEvent returns at once while the listener is null,
        // so with no listener neither the loaded callback nor the building of the follow-up view
        // happens.
        this.listener = listener;
    }

    /**
     * 开屏挂载插屏的初始化。
     *
     * @param activity activity界面
     * @param container 开屏广告容器
     */
    public SplashProAD(String posId, Activity activity, FrameLayout container) {
        // Animation starts enabled; setAnimEnable can turn it off before the splash is dismissed.
        animEnable = true;
        init(posId, activity, container, null);
    }

    /**
     * 开屏挂载插屏的初始化。
     *
     * @param activity     activity界面
     * @param container    开屏广告容器
     * @param skipContainer 跳过操作区域
     */
    public SplashProAD(String posId, Activity activity, FrameLayout container, TextView skipContainer) {
        animEnable = true;

        // skipContainer is passed through to the splash view; the shorter constructor passes null
        // instead.
        init(posId, activity, container, skipContainer);
    }

    /**
     * 初始化
     *
     * @param posId          广告id
     * @param mActivity      activity界面
     * @param container      开屏广告容器
     * @param skipContainer 跳过操作区域
     */
    private void init(String posId, Activity mActivity, FrameLayout container, TextView skipContainer) {
        // The splash view does the loading, display and countdown; registering this object as its
        // listener routes the splash's AdEvents into onADEvent.
        splashI = new SplashAdView2(posId, mActivity, container, skipContainer);
        splashI.setAdListener(this);
        // Kept as the view that both dismiss animations resize and move, even when showAd later
        // displays the splash in another container.
        adContainerView = container;
        this.mActivity = mActivity;
    }

    /**
     * 播放开屏插屏动画。
     */
    private void playSplashAnim23() {
        SplashAdView2 view = splashI;
        View adView = adContainerView;
        // The value runs from 1 to 0, so it is the fraction of the original size still shown.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(1f, 0f);
        // Start size is read once here, so every update scales from these fixed values rather than
        // from the already shrinking live size.
        final int fromH = adView.getHeight();
        final int fromW = adView.getWidth();
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float cVal = (float) (animation.getAnimatedValue());
                int height = (int) (fromH * cVal);
                int width = (int) (fromW * cVal);
                ViewGroup.LayoutParams mParams = adView.getLayoutParams();
                mParams.height = height;
                mParams.width = width;
                adView.setLayoutParams(mParams);
                // Worked example: at cVal 0.5 a 1080x1920 container becomes 540x960 and is shifted
                // by 270,480, so its centre stays at 540,960 while it shrinks.
                adView.setTranslationX((fromW / 2) * (1 - cVal));
                adView.setTranslationY((fromH / 2) * (1 - cVal));
            }
        });

        // The fade lasts 700ms, longer than the 500ms shrink, so the end listener below fires
        // while the container is still fading.
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(adView, "alpha", 1f, 0f);
        animator1.setDuration(700);
        animator1.start();

        valueAnimator.setDuration(500);
        valueAnimator.setInterpolator(new AccelerateInterpolator());
        valueAnimator.start();
        // The listener is added after start() but still gets the end callback, because the
        // animation advances on later frames. A popup built on load is announced with onProAdShow
        // and then shown; with no popup the host just gets onADDismissed.
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (splashPopAdView != null) {
                    if (listener != null) {
                        listener.onProAdShow();
                    }
                    splashPopAdView.showInActivity(mActivity);
                } else {
                    if (listener != null) {
                        listener.onADDismissed();
                    }
                }
            }
        });
        // Other splash views are hidden, and onSplashAnimStart is sent, as soon as the animation
        // starts, not when it ends.
        view.hideOtherViews();
        if (listener != null) {
            listener.onSplashAnimStart();
        }
    }

    /**
     * 播放开屏插屏动画。
     */
    private void playSplashAnim1() {
        SplashAdView2 view = splashI;
        //当前View，包含了广告部分
        View adView = adContainerView;
        //添加动画，包含宽高
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0f, 1f);
        final int fromH = adView.getHeight();
        // The target size comes from setProAdPosition; these copies are taken once, when the
        // animation starts.
        final int tmpH = height;
        final int fromW = adView.getWidth();
        final int tmpW = width;
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float cVal = (float) (animation.getAnimatedValue());
                // Linear move from the start size to the target size. Example: fromH 1920, tmpH
                // 400 and cVal 0.25 give 1920 - 1520 * 0.25 = 1540.
                int height = (int) (fromH - (fromH - tmpH) * cVal);
                int width = (int) (fromW - (fromW - tmpW) * cVal);
                ViewGroup.LayoutParams mParams = adView.getLayoutParams();

                mParams.height = height;
                mParams.width = width;
                adView.setLayoutParams(mParams);
            }
        });
        valueAnimator.setDuration(500);
        valueAnimator.start();

        //添加平移动画
        ObjectAnimator transXAnimator = ObjectAnimator.ofFloat(adView, "translationX", 0, x);
        // x and y from setProAdPosition are the final translation of the container, starting from
        // 0.
        ObjectAnimator transYAnimator = ObjectAnimator.ofFloat(adView, "translationY", 0, y);
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(adView, "alpha", 1f, 0f);
        animator1.setDuration(200);
        animator1.setStartDelay(500);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(transXAnimator, transYAnimator, animator1);
        // setDuration on the set applies to every child, so the fade also lasts 500ms, not 200ms.
        // It starts after its 500ms delay and ends at 1000ms, after the shrink and the move are
        // done.
        animatorSet.setDuration(500);
        animatorSet.start();

        //启动小屏广告view
        SplashAdCoverView coverView = splashAdCoverView;
        // A break out of this labelled block skips all cover setup below. The statements after the
        // block, which set mute state and register the end listener, still run.
        startCover:
        {
            if (coverView.videoView != null) {
                // The path is the files directory joined with the cache file name built from
                // matUrl, the same URL that onADEvent passed to preloadVideo on load.
                String path = CMGADManager.getInstance().getFilesDir()
                        + ClearScreenModel.getCacheFileName(coverView.adBean.matUrl);
                //视频未缓存到本地时直接关闭
                if (!new File(path).exists()) {
                    VideoView videoView = coverView.videoView;
                    if (videoView != null) {
                        videoView.release();
                    }
                    coverView.adListener.onADDismissed();
                    break startCover;
                }
                coverView.videoView.setUrl(path);
                coverView.videoView.start();
            }
            // The cover hides itself after 3 seconds by sliding 1200 pixels left while fading out.
            ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(coverView, "alpha", 1f, 0f);
            alphaAnimator.setDuration(300);
            alphaAnimator.setStartDelay(3000);
            ObjectAnimator slideAnimator = ObjectAnimator.ofFloat(coverView, "translationX", 0f, -1200f);
            slideAnimator.setDuration(500);
            slideAnimator.setStartDelay(3000);
            coverView.animator = new AnimatorSet();
            coverView.animator.playTogether(alphaAnimator, slideAnimator);
            // This 500ms duration overrides the 300ms given to the fade, so both parts run from
            // 3000ms to 3500ms.
            coverView.animator.setDuration(500);
            coverView.animator.start();
            coverView.animator.addListener(new SplashEndListener(coverView));
            //静音按钮
            if (coverView.adBean.matType == 305001) {
                int muteRightMargin = coverView.radiusBanner ? 8 : 16;
                coverView.muteIcon = new ImageView(coverView.getContext());
                coverView.muteIcon.setVisibility(coverView.muteVisibility);
                int muteSize = ClearScreenModel.dp2px(coverView.getContext(), 28f);
                FrameLayout.LayoutParams muteParams = new FrameLayout.LayoutParams(muteSize, muteSize);
                muteParams.gravity = Gravity.BOTTOM | Gravity.RIGHT;
                muteParams.rightMargin = ClearScreenModel.dp2px(coverView.getContext(), muteRightMargin);
                muteParams.bottomMargin = ClearScreenModel.dp2px(coverView.getContext(), 8f);
                coverView.addView(coverView.muteIcon, muteParams);
                coverView.muteIcon.setOnClickListener(new SplashMuteListener(coverView));
                coverView.muteIcon.setImageResource(coverView.muted ? R.mipmap.icon_mute : R.mipmap.icon_unmute);
            }
            //关闭按钮
            int closeTopMargin = 20;
            int closeRightMargin = 0;
            if (coverView.radiusBanner) {
                closeTopMargin = 0;
            } else {
                closeRightMargin = 12;
            }
            ImageView closeButton = new ImageView(coverView.getContext());
            int closeSize = ClearScreenModel.dp2px(coverView.getContext(), 24f);
            FrameLayout.LayoutParams closeParams = new FrameLayout.LayoutParams(closeSize, closeSize);
            closeParams.gravity = Gravity.TOP | Gravity.RIGHT;
            closeParams.rightMargin = ClearScreenModel.dp2px(coverView.getContext(), closeRightMargin);
            int padding = ClearScreenModel.dp2px(coverView.getContext(), 4f);
            closeButton.setPadding(padding, padding, padding, padding);
            closeParams.topMargin = ClearScreenModel.dp2px(coverView.getContext(), closeTopMargin);
            coverView.addView(closeButton, closeParams);
            closeButton.setOnClickListener(new SplashCloseListener(coverView));
            closeButton.setImageResource(R.mipmap.ic_video_stop_close);
            //广告logo
            LogoPostion logoPosition = new LogoPostion(LogoPostion.Gravity.LEFT_BOTTOM,
                    coverView.radiusBanner ? 8 : 16, 0, 0, 8);
            ClearScreenModel.addLogoView(coverView.getContext(), coverView, coverView.adBean.getAdSource(),
                    coverView.adBean.isShowFlagValid(), coverView.adBean.isShowSourceValid(), logoPosition);
        }
        // The splash's mute state is copied to the cover before the splash itself is muted on the
        // next step, so the cover starts with whatever state the user had.
        splashAdCoverView.setMute(view.muted);

        setMute(true);
        // This turns on the forwarding of keys to the cover in onKeyDown. It is set even when the
        // cover was dismissed early because its video was not cached.
        isSplashCoverViewStart = true;
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                //动画播放完毕，隐藏开屏的view
                adView.setVisibility(View.GONE);
                if (listener != null) {
                    listener.onProAdShow();
                }
            }
        });
        view.hideOtherViews();
        if (listener != null) {
            listener.onSplashAnimStart();
        }
    }

    /**
     * 开屏挂载插屏事件处理。
     */
    @Override
    public void onADEvent(AdEvent event) {
        // With no listener, every event is dropped, including the load event that builds the
        // follow-up view.
        if (listener == null) {
            return;
        }
        switch (event.type) {
            case 2: {
                if (listener != null) {
                    // The reported id is the landscape ad's hex value, or null when the loaded
                    // bean has no landscape ad.
                    String posId = null;
                    if (splashI.getAdBean() != null && splashI.getAdBean().landscape != null
                            && splashI.getAdBean().landscape.ad != null) {
                        posId = splashI.getAdBean().landscape.ad.getHex();
                    }
                    listener.onADLoaded(posId);
                }
                // proAnimType is reset on each load, so a bean without a landscape ad leaves it at
                // 0. The dismiss case then takes the small-screen branch and finds no cover view.
                proAnimType = 0;
                //获取动画类型
                if (splashI.getAdBean() != null && splashI.getAdBean().landscape != null) {
                    proAnimType = splashI.getAdBean().landscape.upProCode;
                }
                if (splashI.getAdBean().landscape != null) {
                    if (proAnimType == 509001 || proAnimType == 509002) {
                        // Popup path: the interstitial reports its events back to this object. The
                        // ad's position id is used both to create the reporter and as an argument
                        // to the async report of event "1".
                        splashPopAdView = new InterstitialAdView(proAnimType);
                        splashPopAdView.adListener = this;
                        AdBean bean = splashI.getAdBean().landscape.ad;
                        splashPopAdView.adData = bean;

                        AdReportSender report = new AdReportSender(bean.adPositionId);
                        splashPopAdView.reporter = report;
                        report.reportEventAsync("1", bean.adPositionId);
                        // The image loader gets only a weak reference to the popup.
                        AdResourceCache.loadAdImage(new WeakReference<>(splashPopAdView), bean);

                    } else {
                        // Small-screen path: the cover view sends its events straight to the host
                        // listener, not through onADEvent.
                        splashAdCoverView = new SplashAdCoverView(splashI.getContext(), null);
                        splashAdCoverView.setAdBean(splashI.getAdBean().landscape.ad);
                        Context context = splashI.getContext();
                        splashAdCoverView.adListener = listener;
                        splashAdCoverView.setOnClickListener(new SplashAdClickListener(splashAdCoverView));

                        //图片播放
                        if (splashAdCoverView.adBean.matType == 305000) {
                            ImageView img = new ImageView(context);
                            img.setScaleType(ImageView.ScaleType.FIT_XY);
                            splashAdCoverView.addView(img, new FrameLayout.LayoutParams(
                                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
                            );
                            // A loading image of -1 means none was set, so no placeholder is
                            // applied.
                            if (splashAdCoverView.loadingImage != -1) {
                                img.setImageResource(splashAdCoverView.loadingImage);
                            }
                            final String url = splashAdCoverView.adBean.matUrl;
                            CMGADManager.getInstance().initImage(context, img,url);

                            //视频播放
                        } else {
                            // The video player is built now but only given its file and started by
                            // playSplashAnim1, and only if the cached file exists then.
                            splashAdCoverView.videoView = new VideoView(context, null);
                            splashAdCoverView.videoView.setBackgroundColor(Color.TRANSPARENT);
                            //设置视频不循环播放
                            splashAdCoverView.videoView.setLooping(false);
                            splashAdCoverView.videoView.setScreenScaleType(5);

                            //视频的控制器
                            AdVideoController controller = new AdVideoController(context, splashAdCoverView.adRenderer, splashAdCoverView.adBean.adPositionId);
                            splashAdCoverView.videoView.setVideoController(controller);

                            if (splashAdCoverView.loadingImage != -1) {
                                splashAdCoverView.videoView.setPlayBackImage(splashAdCoverView.loadingImage);
                            }

                            // A view can have only one parent, and addView throws if it already
                            // has one, so the player is detached from any previous parent first.
                            if (splashAdCoverView.videoView != null) {
                                ViewParent parent = splashAdCoverView.videoView.getParent();
                                if (parent != null && parent instanceof ViewGroup) {
                                    ViewGroup group = (ViewGroup) parent;
                                    group.removeView(splashAdCoverView.videoView);
                                }
                            }
                            splashAdCoverView.addView(splashAdCoverView.videoView, new FrameLayout.LayoutParams(
                                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

                            // Preloading starts the download early, so playSplashAnim1 can find
                            // the cached file by the time the splash is dismissed.
                            AdResourceCache.preloadVideo(splashAdCoverView.adBean.matUrl, null);
                        }


                    }
                }
                break;
            }
            case -1001: {
                if (listener == null) {
                    break;
                }
                // Event types -1001 and -1002 separate a failure to load the ad data from a
                // failure to load its resources; both go to onNoAD with that code.
                listener.onNoAD(new AdError(-1001, "广告数据加载失败"));
                break;
            }
            case -1002: {
                if (listener == null) {
                    break;
                }
                listener.onNoAD(new AdError(-1002, "广告资源加载失败"));
                break;
            }
            case 6: {
                // The tick is passed on only when the event carries exactly one Long argument; any
                // other shape is ignored.
                if ((event.getArgs().length == 1) && (event.getArgs()[0] instanceof Long)) {
                    if (listener != null) {
                        listener.onADTick((Long) event.getArgs()[0]);
                    }
                }
                break;
            }
            case 1: {

                // hasDismiss is never reset here, so only the first dismiss event is handled for
                // the life of this object.
                if (hasDismiss) {//避免多次触发事件
                    return;
                }
                hasDismiss = true;

                //判断是否需要播放动画
                int reason = splashI.getDismissReason();
                // Only dismiss reasons 3 and 0 get an animation; any other reason dismisses
                // directly.
                boolean shouldAnim = (reason == 3 || reason == 0);

                String log = "splash verticalVideoAd onADDismissed playChgAnim reason:" + reason + " animEnable:" + animEnable;
                if (animEnable && shouldAnim) {
                    if (proAnimType == 509001 || proAnimType == 509002) {
                        // The popup animation does not use setProAdPosition; it shrinks the
                        // container toward its own centre.
                        playSplashAnim23();
                    } else {
                        // The small-screen path needs both setProAdPosition (for animCoverView)
                        // and a cover view built on load. proAnimType stays 0 when the ad has no
                        // landscape ad, so it lands here with a null cover and dismisses directly.
                        if (animCoverView != null && splashAdCoverView != null) {
                            // The cover fills animCoverView before the splash container is
                            // animated toward the size and offset set for it.
                            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                            splashAdCoverView.setRadiusBanner(isRadiusBanner);
                            animCoverView.addView(splashAdCoverView, layoutParams);
                            playSplashAnim1();
                        } else {
                            if (listener == null) {
                                break;
                            }
                            listener.onADDismissed();
                        }
                    }
                } else {
                    if (listener == null) {
                        break;
                    }
                    listener.onADDismissed();
                }
                break;
            }
            case 3: {
                // A click is passed on only with exactly one CallbackBean argument, which goes to
                // the host unchanged.
                if ((event.getArgs().length == 1) && (event.getArgs()[0] instanceof CallbackBean)) {
                    if (listener != null) {
                        listener.onADClicked((CallbackBean) event.getArgs()[0]);
                    }
                }
                break;
            }
            case 8: {
                if (listener != null) {
                    listener.onADButtonClicked();
                }
                break;
            }
            case 7: {
                if (listener != null) {
                    listener.onSkipClicked();
                }
                break;
            }
            case 5: {
                if (listener != null) {
                    // Event type 5 means no ad was returned and is reported as AdError code 5.
                    listener.onNoAD(new AdError(5, "无广告"));
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * 仅拉取广告数据。
     */
    public void fetchAdOnly() {
        SplashAdView2 view = splashI;
        // Each call creates a new loader, stores it on the splash view and requests the splash
        // view's slot id.
        AdLoader loader = new AdLoader(view);
        view.adLoader = loader;
        loader.loadAd(view.slotId);
    }

    /**
     * 显示开屏挂载插屏广告。
     */
    public void showAd(FrameLayout container) {
        // The splash may be shown in a container other than the constructor's, but the dismiss
        // animations still resize the constructor's container.
        splashI.show(container);
    }

    /**
     * 设置开屏挂载插屏等待状态图片。
     *
     * @param resourceId 开屏挂载插屏等待状态图片ID
     */
    public void setLoadingImage(int resourceId) {
        splashI.setLoadingImage(resourceId);
    }

    /**
     * 关闭插屏广告界面。
     */
    public void closeProAd() {
        //vertical 弹出式插屏关闭
        if (splashPopAdView != null && splashPopAdView.rootView != null) {
            splashPopAdView.dismiss();
        }
        //新小屏原生插屏关闭。
        if (splashAdCoverView != null && splashAdCoverView.isShown()) {
            splashAdCoverView.dismiss();
        }
    }

    public void onPause() {
        SplashAdView2 view = splashI;
        // Pausing cancels the splash countdown and pauses its video, and onResume restarts them.
        // The cover view's own video is not touched by either method.
        AbstractCountdown countdown = view.countDown;
        if (countdown != null) {
            countdown.cancelTimer();
        }
        VideoView videoView = view.videoView;
        if (videoView != null) {
            videoView.pause();
        }
    }

    public void onResume() {
        SplashAdView2 view = splashI;
        AbstractCountdown countdown = view.countDown;
        if (countdown != null) {
            // The countdown restarts with start2 and the splash video resumes, if they exist.
            countdown.start2();
        }
        VideoView videoView = view.videoView;
        if (videoView != null) {
            videoView.resume();
        }
    }

    public void onDestroy() {
        // Only the splash view is destroyed here; the popup and cover view are left as they are.
        splashI.onDestroy();
    }

    public SplashProAdListener getListener() {
        return listener;
    }

    public boolean isAdLoaded() {
        return splashI.adLoaded;
    }

    /**
     * 设置插屏logo图片参数信息。
     */
    public void setLogo(int height, int width) {
        SplashAdView2 view = splashI;
        // Note the parameter order, height then width; both values are simply stored on the splash
        // view.
        view.logoHeight = height;
        view.logoWidth = width;
    }

    /**
     * 设置开屏小屏广告是否静音。
     */
    public void setProAdMute(boolean mute) {
        String log = "setProAdMute:" + mute;
        // Does nothing until a cover view has been built on load.
        if (splashAdCoverView != null) {
            splashAdCoverView.setMute(mute);
        }
    }

    /**
     * 设置开屏小屏广告的容器、尺寸与位置。
     */
    public void setProAdPosition(ViewGroup container, int width, int height, float x, float y, boolean isRadiusBanner) {
        this.width = width;
        this.height = height;
        this.x = x;
        this.y = y;
        // These values must be in place before the splash is dismissed: the small-screen path
        // needs a container here. The width and height become the target size and x and y the
        // final translation in playSplashAnim1.
        this.animCoverView = container;
        this.isRadiusBanner = isRadiusBanner;
        String log = "setProAdPosition container width:" + width + " height:" + height + " x:" + x + " y:" + y + " isRadiusBanner:" + isRadiusBanner;
        String log2 = "extraInfo: container.getWidth():" + container.getWidth() + " container.getHeight():" + container.getHeight();
    }

    /**
     * 手机音量键动作。
     */
    public void onKeyDown(int keyCode, KeyEvent event) {
        //手机音量键控制广告音量
        if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN || keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
            // Any volume key unmutes the splash. Once the cover has started, every key code, not
            // just volume keys, is forwarded to the cover view.
            setMute(false);
        }
        String log = "isSplashCoverViewStart:" + isSplashCoverViewStart;
        if (isSplashCoverViewStart) {
            if (splashAdCoverView != null) {
                splashAdCoverView.onVolumeKey(keyCode);
            }
        }
    }
}
