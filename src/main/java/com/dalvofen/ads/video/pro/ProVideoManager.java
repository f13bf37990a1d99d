/*
 * Loads an ad through AdLoader, keeps the result in adBeanCache and, when it has a portrait part,
 * preloads that portrait video through AdResourceCache before reporting success to the caller's
 * CallBack. showAd then gives the cached bean to a vertical and a horizontal view, shows the
 * horizontal one, and either shows the vertical one on top or hides it at once. When the vertical
 * ad is dismissed, it either shrinks and slides toward the horizontal view and then fades out, or
 * only fades out; the horizontal ad then starts playing with the vertical ad's mute state. showAd
 * reads adBeanCache.portrait directly, so a loaded bean must be cached before it is called.
 */
package com.dalvofen.ads.video.pro;

import app.ads.cache.AdResourceCache;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.dalvofen.ads.AdError;
import com.dalvofen.ads.CallbackBean;
import com.dalvofen.ads.video.VideoAdListener;

import app.ad.loader.AdBean;
import app.ad.loader.AdLoadListener;
import app.ad.loader.AdLoader;

public class ProVideoManager {
    /**
     * Set by loadAd's onAdLoaded, possibly to null, and read by showAd, which may also clear its
     * portrait and overwrite its adSource.
     */
    public AdBean adBeanCache;

    /**
     * Holds the view from the last showAd call, even when that argument was null.
     */
    public ProVerticalVideoAd verticalVideoAd;

    /**
     * showAd's forwarders read this field, so they reach whichever callback the most recent loadAd
     * stored.
     */
    public CallBack listener;

    /**
     * Only index 1 is read, as the end translationY of the vertical view in playChgAnim.
     */
    public int[] location = new int[2];

    /**
     * The caller's view of loading and playback; it is also reused as the completion callback
     * handed to AdResourceCache.preloadVideo.
     */
    public interface CallBack {
        void onADDismissed();

        void onFail(int code, String message);

        void onSuccess(boolean succ);

        void onVerticalADDismiss();

        void onVipSkipClick();

        void onADClicked(CallbackBean bean);

    }

    /**
     * Does nothing and reports nothing when the bean or its portrait is missing, or when the
     * portrait's matUrl is null or empty; otherwise it preloads that URL and relays only onFail
     * and onSuccess to the given listener.
     */
    private void preLoadVideo(CallBack listener) {
        final String TAG = this + " preLoadVideo";

        if (adBeanCache != null && adBeanCache.portrait != null) {
            String vUrl = adBeanCache.portrait.adBean == null ? "" : adBeanCache.portrait.adBean.matUrl;
            if (!TextUtils.isEmpty(vUrl)) {

                vUrl = adBeanCache.portrait.adBean == null ? "" : adBeanCache.portrait.adBean.matUrl;

                // The relay's dismiss, skip and click methods stay empty because preloading
                // produces no such events.
                AdResourceCache.preloadVideo(vUrl, new CallBack() {
                    @Override
                    public void onADDismissed() {

                    }

                    @Override
                    public void onFail(int code, String message) {
                        String TAG = ProVideoManager.this + " preLoadVideo onFail";

                        if (listener != null) {
                            listener.onFail(code, message);
                        }
                    }

                    @Override
                    public void onSuccess(boolean succ) {
                        String TAG = ProVideoManager.this + " preLoadVideo onSuccess";
                        if (listener != null) {
                            // Success is forwarded as true whatever flag the preload reported.
                            listener.onSuccess(true);
                        }
                    }

                    @Override
                    public void onVerticalADDismiss() {

                    }

                    @Override
                    public void onVipSkipClick() {

                    }

                    @Override
                    public void onADClicked(CallbackBean bean) {

                    }
                });
            }
        }

    }

    // 请求广告，提前缓存视频
    public void loadAd(String tag, CallBack listener) {
        final String TAG = this + " loadAd";

        // Stored for showAd's forwarders; the load callbacks below use the parameter directly.
        this.listener = listener;

        // A null bean or one without a portrait ends in onSuccess(false); a bean with a portrait
        // goes on to preloading; load and resource failures go straight to onFail. A bean without
        // a portrait is still cached, so showAd can play it horizontally only.
        AdLoader adLoader = new AdLoader(new AdLoadListener() {
            @Override
            public void onAdLoaded(AdBean adBean) {
                adBeanCache = adBean;
                if (adBeanCache == null || adBeanCache.portrait == null) {
                    if (listener != null) {
                        listener.onSuccess(false);
                    }

                } else {
                    preLoadVideo(listener);
                }
            }

            @Override
            public void onAdLoadFail(int code, String message) {
                if (listener != null) {
                    listener.onFail(code, message);
                }
            }

            // Nothing is reported here; success comes from preloading instead.
            @Override
            public void onAdResLoaded() {

            }

            @Override
            public void onAdResLoadFail(int code, String msg) {
                if (listener != null) {
                    listener.onFail(code, msg);
                }
            }
        });

        adLoader.loadAd(tag);

    }

    // 播放广告
    public void showAd(ProVerticalVideoAd verticalVideoAd, ProVideoAd videoAd, int[] location, boolean playVertical) {
        // The field is overwritten before the null check, so a null argument clears the stored
        // view and returns without touching videoAd.
        this.verticalVideoAd = verticalVideoAd;
        if (verticalVideoAd == null) {
            return;
        }
        this.location = location;

        verticalVideoAd.setAdBean(adBeanCache);
        // Dismissing the horizontal ad ends the session: the caller is told first, then the
        // vertical view is hidden and released.
        videoAd.setListener(new VideoAdListener() {

            @Override
            public void onNoAD(AdError error) {

            }

            @Override
            public void onADLoaded(String videoDuration) {

            }

            @Override
            public void onADDismissed() {
                final String TAG = ProVideoManager.this + " pvideoAd onADDismissed reason:" + videoAd.getDismissReason();

                if (listener != null) {
                    listener.onADDismissed();
                }
                if (verticalVideoAd != null) {
                    verticalVideoAd.setVisibility(View.GONE);
                    verticalVideoAd.release();
                }
            }

            @Override
            public void onVipSkipClick() {
                if (listener != null) {
                    listener.onVipSkipClick();
                }
            }

            @Override
            public void onADClicked(CallbackBean bean) {
                if (listener != null) {
                    listener.onADClicked(bean);
                }
            }
        });

        // With playVertical false the portrait is dropped, so the branch below takes the hide
        // path. Example: playVertical=false, so portrait becomes null, the vertical view goes GONE
        // and onVerticalADDismiss fires immediately.
        if (!playVertical) {
            adBeanCache.portrait = null;
        }
        if (adBeanCache.portrait == null) {
            verticalVideoAd.setVisibility(View.GONE);
            if (listener != null) {
                listener.onVerticalADDismiss();
            }
        } else {
            verticalVideoAd.showAd();
        }
        if(adBeanCache != null){
            // The source label is written to the shared bean just before the horizontal view
            // receives it.
            adBeanCache.adSource = "象舞";
        }
        videoAd.setAdBean(adBeanCache);

        // In the vertical path, horizontal playback begins later, when playDismissAnim calls
        // startPlay after the fade.
        videoAd.showAd();
        // This listener is attached only after both views have been shown.
        verticalVideoAd.setListener(new VideoAdListener() {

            @Override
            public void onNoAD(AdError error) {

            }

            @Override
            public void onADLoaded(String videoDuration) {

            }

            @Override
            public void onADDismissed() {

                // 关闭原因 0 或 3 时切换到横版播放，其余原因直接淡出
                if (verticalVideoAd.getDismissReason() == 0 ||
                        verticalVideoAd.getDismissReason() == 3) {
                    final String TAG = ProVideoManager.this + " verticalVideoAd onADDismissed playChgAnim reason:" + verticalVideoAd.getDismissReason();

                    playChgAnim(verticalVideoAd, videoAd);
                } else {
                    final String TAG = ProVideoManager.this + " verticalVideoAd onADDismissed playDismissAnim reason:" + verticalVideoAd.getDismissReason();


                    playDismissAnim(verticalVideoAd, videoAd);
                }

                // The caller hears onVerticalADDismiss as soon as an animation starts, not when it
                // ends.
                if (listener != null) {
                    final String TAG = ProVideoManager.this + " onVerticalADDismiss";

                    listener.onVerticalADDismiss();
                }
            }

            @Override
            public void onVipSkipClick() {
                if (listener != null) {
                    listener.onVipSkipClick();
                }
            }

            @Override
            public void onADClicked(CallbackBean bean) {
                if (listener != null) {
                    listener.onADClicked(bean);
                }
            }
        });
    }

    /**
     * Runs a 200 ms fade from alpha 1 to 0 and is the last step of both dismissal paths. At its
     * end the vertical view is hidden and the horizontal ad starts with the vertical ad's mute
     * flag, so the sound state carries over.
     */
    private void playDismissAnim(ProVerticalVideoAd verticalVideoAd, ProVideoAd videoAd) {
        // 创建一个透明度属性动画，从不透明到完全透明
        ObjectAnimator fadeOut = ObjectAnimator.ofFloat(verticalVideoAd, "alpha", 1f, 0f);
        fadeOut.setDuration(200); // 设置动画时长为200毫秒

        // 监听动画结束

        fadeOut.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                final String TAG = ProVideoManager.this + " playDismissAnim videoAd.startPlay() onAnimationEnd";

                // 动画结束后，隐藏竖版广告并开始播放视频
                verticalVideoAd.setVisibility(View.GONE);
                videoAd.startPlay(verticalVideoAd.isMute());
            }
        });

        // 开始动画
        fadeOut.start();
    }

    /**
     * Morphs the vertical view toward the horizontal one and then hands off to playDismissAnim for
     * the fade and playback start.
     */
    private void playChgAnim(ProVerticalVideoAd verticalVideoAd, ProVideoAd videoAd) {

        // 创建大小变换动画
        ValueAnimator sizeAnimator = ValueAnimator.ofFloat(verticalVideoAd.getHeight(), videoAd.getHeight());
        // Each frame writes the animated height into the layout params and sets them again so the
        // view is laid out anew. Example: 1600 to 900 gives about 1250 halfway through.
        sizeAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();

                ViewGroup.LayoutParams layoutParams = verticalVideoAd.getLayoutParams();
                layoutParams.height = (int) (value);
                verticalVideoAd.setLayoutParams(layoutParams);
            }
        });

        // 设置大小变换动画的持续时间
        sizeAnimator.setDuration(500); // 设置大小变换动画的时长，单位为毫秒

        float toX = videoAd.getX() + videoAd.getWidth() / 2;
        float toY = videoAd.getY() + videoAd.getHeight() / 2;

        float transX = (toX - verticalVideoAd.getWidth() / 2);
        // 创建 X 轴平移动画
        ObjectAnimator translateXAnim = ObjectAnimator.ofFloat(verticalVideoAd, "translationX", 0f, transX);

        // The vertical view ends location[1] pixels below its starting position, taken from the
        // array passed to showAd.
        int transY = (location[1]);
        // 创建 Y 轴平移动画
        ObjectAnimator translateYAnim = ObjectAnimator.ofFloat(verticalVideoAd, "translationY", 0f, transY);

        // 创建一个组合动画
        AnimatorSet combinedAnim = new AnimatorSet();
        // The set's setDuration below overrides each child, so the resize and the move both run
        // for 500 ms.
        combinedAnim.playTogether(sizeAnimator, translateYAnim); // 将 Y 轴平移动画和大小变换动画组合在一起

        // 设置组合动画的持续时间
        combinedAnim.setDuration(500);

        // 启动组合动画
        combinedAnim.start();

        // The view's content is cleared right after the animation starts, so it resizes and moves
        // without it.
        verticalVideoAd.clearViews();

        // 监听组合动画的结束事件
        combinedAnim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Once the move and resize finish, the fade hides the view and starts horizontal
                // playback.
                final String TAG = ProVideoManager.this + " playDismissAnim";

                // 组合动画结束时，执行相应的操作
                playDismissAnim(verticalVideoAd, videoAd);


            }

            // A canceled morph does not call playDismissAnim, so the fade and startPlay are not
            // reached.
            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

}
