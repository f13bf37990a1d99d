/*
 * Turns one loaded AdBean into a banner. The constructor either starts downloading video material
 * or signals readiness at once, and readiness reaches adListener as event 2 carrying this object.
 * getAdView builds a frame holding either a full-size image or a reused looping VideoView with a
 * mute toggle and ad marker. onPause, onResume, onKeyDown and onDestroy then drive that player
 * through the shared muted and pausedByPage flags. showProAd separately builds a BannerView2 popup
 * from the banner material and fills its image from a cached file or a download.
 */
package app.ad.probanner;

import app.ads.cache.AdResourceCache;
import ad.report.AdReportSender;
import ad.video.AdVideoController;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.ads.BitmapFileCallback;
import ad.util2.ClickThrottle;
import app.ads.event.AdEvent;
import app.ads.event.AdEventListener;
import app.ad.loader.AdBean;
import app.ad.loader.AdLoadListener;
import app.ad.loader.AdLoadable;
import app.ad.loader.AdLoader;
import app.ad.loader.AdReporter;
import app.ad.loader.BannerMat;
import ad.sdk.core.util.ClearScreenModel;

import com.dalvofen.R;
import com.dalvofen.ads.CMGADManager;
import com.dalvofen.ads.CallbackBean;
import com.dalvofen.ads.ZDPreloadCacheManager;
import com.dalvofen.ads.banner.BannerAd;
import com.dalvofen.ads.banner.BannerAdData;
import com.dalvofen.comm.player.player.VideoView;
import com.dalvofen.comm.plugin.AdActivity;
import com.dalvofen.comm.plugin.RatioFrameLayout;
import com.lzy.okgo.OkGo;

import java.io.File;
import java.lang.ref.WeakReference;

/**
 * 视频横幅广告实现类。
 * <p>负责广告资源加载、视频播放控制、图片/视频资源展示、用户交互回调等功能，支持视频和图片两种广告素材类型。</p>
 */
public class VideoBannerAd implements BannerAdData, AdLoadListener {
    
    /** 广告事件监听器，用于向外部组件回调广告状态变化 */
    public AdEventListener adListener;

    /** 广告容器视图，包含广告内容和用户交互区域 */
    public RatioFrameLayout container;
    
    /** 广告数据实体，包含广告的所有相关信息 */
    public AdBean adData;

    /** 视频播放器视图，当素材类型为视频时使用 */
    public VideoView videoView;
    
    /** 广告加载器，负责下载广告资源 */
    public AdLoadable adLoader;

    /** 广告事件上报器 */
    public AdReporter reporter;

    /** 宿主Activity引用 */
    public Activity activity;
    
    /** 广告加载时显示的占位图资源ID */
    public int loadingImageRes = -1;
    
    /** Logo小标识的第一个参数，用于定制广告标识样式 */
    public int logoWidth = -1;
    
    /** Logo小标识的第二个参数，用于定制广告标识样式 */
    public int logoHeight = -1;
    
    /** 由外部设置的标志 */
    public boolean pendingMute = false;

    /** 广告静音状态标志 */
    public boolean muted = true;
    
    /** 静音图标的可见性状态，默认为INVISIBLE */
    public int muteIconVisibility = View.INVISIBLE;

    /** 视频是否因页面暂停而被暂停 */
    public boolean pausedByPage = false;

    /** 横幅广告弹窗实例 */
    public BannerView2 proAdPopup;

    /**
     * 构造函数 - 初始化广告实体和相关组件。
     * <p>该构造函数执行以下操作：
     * 1. 保存广告数据和事件监听器引用
     * 2. 初始化广告加载器和事件上报器
     * 3. 根据素材类型决定下一步操作（下载资源或直接通知）
     * 
     * @param adData 广告数据实体，包含广告所有相关信息
     * @param adListener 广告事件监听器，用于回调广告状态变化
     */
    public VideoBannerAd(AdBean adData, AdEventListener adListener) {
        // adData is read right away below, so the constructor needs a non-null AdBean even though
        // later methods check it.
        this.adData = adData;
        this.adListener = adListener;
        // The loader is given this object as its AdLoadListener, so onAdResLoaded and
        // onAdResLoadFail below are the callbacks it can reach.
        this.adLoader = new AdLoader(this);
        // One reporter, keyed by the ad id, serves load results, clicks and the video controller
        // built in getAdView.
        this.reporter = new AdReportSender(adData.getAdId());

        // 判断素材类型，决定下一步操作（305001 为视频素材）
        if (adData.getMatType() == 305001) {
            // 视频素材，开始下载资源
            ((AdLoader) this.adLoader).downloadResource(adData.getMatUrl().trim(), adData.getDecodedMatUrl());
        } else {
            // 其他素材，直接上报并通知广告资源加载完成
            ((AdReportSender) reporter).reportEventAsync("3", adData.adPositionId);
            // Only matType 305001 waits for a download. Any other type emits event 2 with this
            // object from inside the constructor, so adListener must accept the event before the
            // constructor has returned.
            adListener.onADEvent(new AdEvent(2, new Object[]{this}));
        }
    }


    /**
     * 创建并返回广告视图。
     * <p>该方法构建广告的完整视图结构，包括：
     * 1. 初始化容器布局并设置点击事件
     * 2. 根据素材类型创建并配置对应的视图组件（图片或视频）
     * 3. 添加广告标识和静音控制（对于视频类型）
     * 4. 设置窗口监听器
     * 
     * @param context 上下文环境，用于创建视图组件
     * @return 构建完成的广告视图容器
     */
    @Override
    public View getAdView(Context context) {
        // 创建容器布局
        container = new RatioFrameLayout(context);
        // 设置点击事件处理
        container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks do nothing without a link URL, and ClickThrottle drops rapid repeats, so
                // one tap yields one click report carrying the container's current width and
                // height.
                if (adData != null && !TextUtils.isEmpty(adData.getLinkUrl())) {
                    // 使用点击节流工具避免重复点击
                    if (!ClickThrottle.isDoubleClick()) {
                        // 发送点击事件上报
                        ((AdReportSender) reporter).reportProgressAsync("5", adData.adPositionId, container.getWidth(),
                                container.getHeight());
                        Object[] args = new Object[1];
                        CallbackBean callbackBean = new CallbackBean();
                        // Both branches emit event 3 with a CallbackBean. For an app link the URL
                        // travels in the bean for the listener to open; otherwise the bean holds
                        // an empty link and the page is opened here in AdActivity.
                        if (adData.isAppLinkUrl) {
                            callbackBean.setLinkUrl(adData.getLinkUrl());
                            args[0] = callbackBean;
                            adListener.onADEvent(new AdEvent(3, args));
                        } else {
                            callbackBean.setLinkUrl("");
                            args[0] = callbackBean;
                            adListener.onADEvent(new AdEvent(3, args));

                            // The launch comes after the event, so the listener sees the click
                            // before the page opens.
                            AdActivity.launch(container.getContext(), "广告", adData.getLinkUrl());
                        }
                    }
                }
            }
        });

        // 根据素材类型创建相应的视图（305000 为图片素材）
        if (adData.matType == 305000) {
            // 创建图片视图
            ImageView imageView = new ImageView(context);
            // 设置图片拉伸方式
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            // 添加到容器
            container.addView(imageView, new FrameLayout.LayoutParams(-1, -1));
            // 设置加载占位图
            if (loadingImageRes != -1) {
                // matType 305000 takes this image branch, and every other type is built as video
                // below. loadingImageRes stays -1 unless setLoadingImage was called, so by default
                // no placeholder is set.
                imageView.setImageResource(loadingImageRes);
            }
            // 加载图片资源
            ZDPreloadCacheManager zdPreloadCacheManager = ZDPreloadCacheManager.getInstance();
            // The image is drawn from the preload path the cache manager maps matUrl to, not from
            // the network URL.
            String localPath = zdPreloadCacheManager.getPreloadPath(adData.matUrl);

            // The ad marker comes next. Either logo value above zero selects the positioned
            // marker, so setLogo(0, 20) still picks it, while the default -1, -1 falls back to the
            // corner-text marker.
            CMGADManager.getInstance().initImage(context, imageView, localPath);
            // 添加广告标识和来源信息
            if (logoWidth > 0 || logoHeight > 0) {
                // 使用自定义参数的广告标识
                ClearScreenModel.addPositionedAdView(context, container, logoWidth, logoHeight, adData.getAdSource(), adData.isShowFlagValid(), adData.isShowSourceValid());
            } else {
                // 使用默认样式的广告标识
                ClearScreenModel.addCornerTextAdView(context, container, adData.getAdSource(), adData.isShowFlagValid(), adData.isShowSourceValid());
            }
        } else {
            // 创建视频播放器视图
            if (videoView == null) {
                // The player is built only while videoView is null, so later getAdView calls reuse
                // it until onDestroy clears it.
                videoView = new VideoView(context, null);
                videoView.setBackgroundColor(Color.TRANSPARENT); // 透明背景
                // Looping restarts the clip when it ends, which is why onEnd has nothing to do.
                videoView.setLooping(true); // 循环播放
                videoView.setScreenScaleType(5);
                
                // 创建并配置视频控制器
                AdVideoController controller = new AdVideoController(context, reporter, adData.adPositionId);
                // The controller gets the same reporter and position id that the click handler
                // uses.
                videoView.setVideoController(controller);
                
                // 设置播放状态监听器
                controller.setListener(new AdVideoController.PlayStateListener() {
                    // Each start reapplies the current muted flag, so a toggle or a volume key
                    // press made before playback still holds once the clip begins.
                    @Override
                    public void onStart() {
                        // 播放开始时应用静音设置
                        videoView.setMute(muted);
                    }

                    @Override
                    public void onEnd() {
                    }
                });
            }
            // 设置加载占位图
            if (loadingImageRes != -1) {
                // The placeholder is set on every call. A reused player is then detached from any
                // earlier container, since Android throws when adding a view that already has a
                // parent.
                videoView.setPlayBackImage(loadingImageRes);
            }
            // 从父容器移除视频视图（如果已有父容器）
            if (videoView != null && videoView.getParent() != null && videoView.getParent() instanceof ViewGroup) {
                ((ViewGroup) videoView.getParent()).removeView(videoView);
            }
            // 添加视频视图到容器
            container.addView(videoView, new FrameLayout.LayoutParams(-1, -1));
            // 添加静音控制图标
            ImageView mute = new ImageView(container.getContext());
            // The icon takes muteIconVisibility, which defaults to INVISIBLE and is not reassigned
            // in this class.
            mute.setVisibility(muteIconVisibility);
            // The icon is a 26dp square pinned to the bottom-right corner with 8dp margins,
            // converted to pixels for the screen density.
            int size = ClearScreenModel.dpToPx(container.getContext(), 26);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(size, size);
            lp.gravity = Gravity.BOTTOM | Gravity.RIGHT;
            lp.rightMargin = ClearScreenModel.dpToPx(container.getContext(), 8);
            lp.bottomMargin = ClearScreenModel.dpToPx(container.getContext(), 8);
            container.addView(mute, lp);
            
            // 设置静音切换点击事件
            mute.setOnClickListener(new MuteToggleListener(this, mute));
            // 设置初始静音图标
            mute.setImageResource(muted ? R.mipmap.icon_mute : R.mipmap.icon_unmute);
            // 设置视频播放地址（本地缓存文件）
            Uri uri = Uri.parse("file://"
                    + new File(CMGADManager.getInstance().getFilesDir(), ClearScreenModel.toCacheFileName(adData.matUrl)).getAbsolutePath());
            videoView.setUrl(uri.toString());
            // 添加广告标识和来源信息
            if (logoWidth > 0 || logoHeight > 0) {
                // 使用自定义参数的广告标识
                ClearScreenModel.addPositionedAdView(context, container, logoWidth, logoHeight, adData.getAdSource(), adData.isShowFlagValid(), adData.isShowSourceValid());
            } else {
                // 使用默认样式的广告标识
                ClearScreenModel.addCornerTextAdView(context, container, adData.getAdSource(), adData.isShowFlagValid(), adData.isShowSourceValid());
            }
        }

        // 设置窗口监听器
        container.setWindowListener(new RatioFrameLayout.RatioWindowListener() {
        });
        // 返回构建完成的视图
        return container;
    }

    /**
     * 获取广告位置ID。
     * 
     * @return 广告位置ID
     */
    @Override
    public String getPosID() {
        // This returns adId, not the adPositionId that the reports carry.
        return adData.adId;
    }

    /**
     * 处理按键事件。
     * <p>按下音量键时取消静音。</p>
     * 
     * @param keyCode 按键代码
     * @param event 按键事件对象
     */
    @Override
    public void onKeyDown(int keyCode, KeyEvent event) {
        // Either volume key clears muted. When there is no player, the flag still changes, so the
        // next start plays with sound; other keys are ignored.
        switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                // 音量降低，取消静音
                muted = false;
                if (videoView == null) {
                    return;
                }
                videoView.setMute(false);
                break;
            case KeyEvent.KEYCODE_VOLUME_UP:
                // 音量提高，取消静音
                muted = false;
                if (videoView == null) {
                    return;
                }
                videoView.setMute(false);
                break;
            default:
                break;
        }
    }

    /**
     * 当页面暂停时调用。
     * <p>如果视频正在播放，则暂停播放并记录暂停状态。</p>
     */
    @Override
    public void onPause() {
        // 视频播放处理：如果视频正在播放，则从页面暂停
        if (videoView != null && videoView.isPlaying()) {
            // pausedByPage is set only when the player was actually playing, so onResume can tell
            // a page pause from a first start.
            pausedByPage = true;
            videoView.pause();
        }
    }

    /**
     * 当页面恢复时调用。
     * <p>根据之前的暂停状态决定是否继续播放视频。</p>
     * <ul>
     *   <li>如果视频是从页面暂停的，恢复播放</li>
     *   <li>否则，开始播放并应用静音设置</li>
     * </ul>
     */
    @Override
    public void onResume() {
        if (videoView != null) {
            // For example, pause then resume calls resume and clears the flag, while a resume with
            // no earlier pause calls start and then applies muted.
            if (pausedByPage) {
                // 从页面暂停，直接恢复播放
                videoView.resume();
                pausedByPage = false;
            } else {
                // 首次启动播放
                String msg = "wxy:播放视频" + videoView.getWidth() + ":" + videoView.getHeight();
                videoView.start();

                // Mute is applied after start, and the controller's onStart callback applies the
                // same flag.
                videoView.setMute(muted);
            }
        }
    }


    /**
     * 显示专业广告。
     * <p>只有包含横幅素材的广告才会展示专业广告样式。</p>
     * 
     * @param activity 宿主Activity
     * @param proAdPaddingTop 传递给广告弹窗的整数参数
     * @param adCallback 广告弹窗回调
     * @return 如果广告含有横幅素材则返回true，否则返回false
     */
    @Override
    public boolean showProAd(Activity activity, int proAdPaddingTop, BannerAd.CallBack adCallback) {
        // The activity is kept on this object but reaches the popup only as a weak reference.
        this.activity = activity;
        // 只有含横幅素材才显示专业广告
        if (adData != null && adData.bannerMat != null) {
            // The popup is wired here: callback, top padding, activity, ad data, the inflated
            // layout with its image view, a BannerClickListener on the ad container and a
            // BannerCloseListener on the root.
            BannerView2 popup = new BannerView2(this);
            proAdPopup = popup;
            Activity host = this.activity;
            AdBean data = adData;
            popup.callback = adCallback;
            popup.paddingTop = proAdPaddingTop;
            popup.activityRef = new WeakReference<>(host);
            popup.ad = data;
            popup.imageView = (ImageView) (popup.rootView = LayoutInflater.from(host).inflate(R.layout.view_pro_banner_ad, null))
                    .findViewById(R.id.proAdImg);
            (popup.overlay = popup.rootView.findViewById(R.id.adContainer))
                    .setOnClickListener(new BannerClickListener(popup, data));
            // A tap on the ad container is taken by its own listener, so only taps elsewhere on
            // the root reach BannerCloseListener.
            popup.rootView.setOnClickListener(new BannerCloseListener(popup));
            if (data.bannerMat != null) {
                // 优先使用本地缓存的图片，否则下载
                WeakReference reference = new WeakReference<>(popup);
                BannerMat mat = data.bannerMat;
                // Cached banner images sit under a path made from the files directory plus
                // loadAdImg, named by toCacheFileName of the material URL.
                String dir = CMGADManager.getInstance().getFilesDir() + "loadAdImg" + File.separator;
                String path = dir + ClearScreenModel.toCacheFileName(mat.matUrl);
                // A cached file that decodes to a bitmap is handed to the popup at once and ends
                // the method. A missing file or a failed decode falls through to the download.
                if (new File(path).exists()) {
                    Bitmap bitmap = ClearScreenModel.decodeBitmapFile(dir + ClearScreenModel.toCacheFileName(mat.matUrl));
                    if (bitmap != null) {
                        ((AdResourceCache.ImageLoadCallback) reference.get()).onImageLoaded(bitmap, true);
                        return true;
                    }
                }
                // OkGo runs the download asynchronously. BitmapFileCallback holds the popup only
                // through a weak reference, so the download does not keep a discarded popup alive.
                OkGo.<File>get(mat.matUrl).execute(new BitmapFileCallback(dir, ClearScreenModel.toCacheFileName(mat.matUrl), reference, dir, mat));
            }
            // This returns true as soon as the popup exists, even while its image is still
            // downloading.
            return true;
        }
        // Without banner material, no popup is made and proAdPopup keeps its previous value.
        return false;
    }

    /**
     * 设置静音状态。
     *
     * @param ad 广告实体
     * @param muted 新的静音状态
     * @return 设置的静音状态
     */
    public static boolean setMuteState(VideoBannerAd ad, boolean muted) {
        // The method stores and returns the value; it touches neither the icon nor the player.
        ad.muted = muted;
        return muted;
    }

    /**
     * 设置 pendingMute 标志。
     *
     * @param ad 广告实体
     * @param pendingMute 新的标志值
     * @return 设置的标志值
     */
    public static boolean setPendingMute(VideoBannerAd ad, boolean pendingMute) {
        // The method stores and returns the flag and does nothing else.
        ad.pendingMute = pendingMute;
        return pendingMute;
    }

    /**
     * 关闭专业广告。
     * <p>只有含横幅素材且弹窗已创建时才会关闭。</p>
     * 
     * @param activity 调用此方法的Activity（未使用）
     */
    @Override
    public void closeProAd(Activity activity) {
        // Only the popup from the most recent showProAd is dismissed.
        if (adData != null && adData.bannerMat != null) {
            if (proAdPopup != null) {
                proAdPopup.dismiss();
            }
        }
    }


    /**
     * 获取广告的Hex值。
     * 
     * @return 广告Hex值，广告数据为空时返回null
     */
    @Override
    public String getHex() {
        // A null adData gives null here rather than an exception.
        return adData != null ? adData.getHex() : null;
    }

    /**
     * 广告加载失败回调，此处为空实现。
     * 
     * @param errorCode 错误码，标识失败的具体原因
     * @param msg 错误描述信息，提供更详细的错误说明
     */
    @Override
    public void onAdLoadFail(int errorCode, String msg) {
    }

    /**
     * 广告加载成功回调，此处为空实现。
     * 
     * @param ad 加载成功的广告数据
     */
    @Override
    public void onAdLoaded(AdBean ad) {
    }

    /**
     * 广告资源加载成功回调。
     * <p>当广告相关资源（如图片、视频等）加载完成时，通知外部监听器。</p>
     */
    @Override
    public void onAdResLoaded() {

        // 发送展示事件上报
        if (adData != null) {
            ((AdReportSender) reporter).reportEventAsync("3", adData.adPositionId);
        }
        // Event 2 carries this object, the same payload the constructor sends for non-video
        // material, so the listener gets one ready event for either path.
        Object[] args=new Object[1];
        args[0]=this;
        adListener.onADEvent(new AdEvent(2, args));
    }

    /**
     * 广告资源加载失败回调。
     * <p>当广告资源（如图片、视频等）加载失败时，通知外部监听器处理错误。</p>
     * 
     * @param errorCode 错误码，标识失败的具体原因
     * @param msg 错误描述信息，提供更详细的错误说明
     */
    @Override
    public void onAdResLoadFail(int errorCode, String msg) {
        ((AdReportSender) reporter).reportEventAsync("2","");

        // As in BannerAdLoader, this reports "2" with an empty position and emits -1002, leaving
        // errorCode and msg out of the event.
        adListener.onADEvent(new AdEvent(-1002));
    }
    /**
     * 销毁广告资源。
     * <p>释放视频播放器。</p>
     */
    @Override
    public void onDestroy() {
        // 释放视频资源
        if (videoView != null) {
            // Nulling the player lets a later getAdView build a fresh one and turns onPause,
            // onResume and the volume-key mute calls into no-ops.
            videoView.release();
            videoView = null;
        }
    }

    /**
     * 设置加载时显示的占位图。
     * 
     * @param resImg 图片资源ID
     */
    @Override
    public void setLoadingImage(int resImg) {
        // getAdView reads this value, so it only takes effect on views built after it is set.
        this.loadingImageRes = resImg;
    }

    /**
     * 设置Logo小标识的参数。
     * <p>用于定制广告标识的显示。</p>
     * 
     * @param width 第一个参数
     * @param height 第二个参数
     */
    @Override
    public void setLogo(int width, int height) {
        // Either value above zero switches getAdView to the positioned marker with these two
        // values.
        this.logoWidth = width;
        this.logoHeight = height;
    }

    /**
     * Holds only a final reference to one banner.
     */
    public static class ExposeTask {
        public final VideoBannerAd banner;

        public ExposeTask(VideoBannerAd banner) {
            this.banner = banner;
        }
    }
}
