/*
 * Drives one banner ad inside a FrameLayout. fetchAndShowIn or fetchAdOnly start an AdLoader that
 * calls back onAdLoaded or onAdLoadFail, and a non-image bean then downloads its material and gets
 * onAdResLoaded or onAdResLoadFail. showAd builds an image or video view with a close button once
 * a bean is present. The flags loading, loaded, loadToShow and show carry state between these
 * callbacks, so a show requested before loading ends runs by itself when the material is ready.
 * Most methods first ask PatchRedirectCenter for a redirector under their id pair and, if one
 * exists, hand the call to it and return.
 */
package ad.banner;

import ad.sdk.core.api.AdController;
import ad.util2.ClickThrottle;
import app.ads.event.AdEvent;
import app.ads.event.AdEventListener;
import app.ad.loader.AdBean;
import app.ad.loader.AdLoadListener;
import app.ad.loader.AdLoadable;
import app.ad.loader.AdLoader;
import app.ad.loader.AdReporter;
import ad.sdk.core.util.ClearScreenModel;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.dalvofen.R;
import com.dalvofen.ads.CMGADManager;
import com.dalvofen.ads.CallbackBean;
import com.dalvofen.ads.ZDPreloadCacheManager;
import com.dalvofen.comm.player.player.VideoView;
import com.dalvofen.comm.plugin.AdActivity;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import ad.report.AdReportSender;
import ad.video.AdVideoController;

import java.io.File;

public class AdViewController implements AdController, AdLoadListener {

    /**
     * Extra listener run after the image ad's close button hides the container; the video close
     * button never calls it.
     */
    public View.OnClickListener mCloseListener;

    /**
     * Set by fetchAndShowIn so onAdLoaded or onAdResLoaded call showAd as soon as the material is
     * ready; nothing here sets it back to false.
     */
    public boolean loadToShow = false;
    /**
     * Guards showAd so views are built once per bean; onAdLoaded resets it to false.
     */
    public boolean show = false;
    /**
     * True once material can be shown: right in onAdLoaded for an image bean, in onAdResLoaded
     * otherwise; nothing here sets it back to false.
     */
    public boolean loaded = false;
    /**
     * Blocks a second fetch while one is in flight; cleared by onAdLoaded and onAdLoadFail.
     */
    public boolean loading = false;
    public FrameLayout adContainer;
    /**
     * Created only by the video branch of showAd, so it stays null for image ads; the lifecycle
     * methods check it for that reason.
     */
    public VideoView videoView;
    public AdBean adBean;
    /**
     * Replaced on every fetch; held as the interface type but cast to AdReportSender at each use.
     */
    public AdReporter reportTools;
    /**
     * Replaced on every fetch; cast to AdLoader wherever a resource download is started.
     */
    public AdLoadable adLoadTools;
    public AdEventListener adListener;
    /**
     * Close icon resource id; 0 selects the built-in close icon.
     */
    public int closeResId;
    /**
     * Read when showAd builds the close button; false leaves the button in the layout but GONE.
     */
    public boolean isShowClose = false;
    /**
     * Set only when onPause paused a playing video, so onResume resumes just that case and not a
     * video paused by hideAd.
     */
    public boolean isPause = false;
    /**
     * Makes the close button 24dp with inner padding and no margin instead of 15dp with a 5dp
     * margin.
     */
    public boolean isVideoStopClose;

    public AdViewController(FrameLayout container) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13221, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, container);
            // When redirected, the constructor returns before adContainer is assigned and before
            // the click listener is attached.
            return;
        }
        this. adContainer = container;
        // Taps anywhere on the container go to onAdClick, which acts only once a bean with a link
        // URL is loaded.
        adContainer.setOnClickListener(v -> onAdClick(container, v));
    }

    /**
     * Acts only when the bean has a non-empty link and ClickThrottle does not flag a repeated tap.
     * It reports event "5" with the container size, then fires AdEvent(3) with a CallbackBean.
     */
    private void onAdClick(FrameLayout view, View v) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13221, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, view, v);
            return;
        }
        if (adBean != null && !TextUtils.isEmpty(adBean.getLinkUrl())) {
            if (!ClickThrottle.isDoubleClick()) {
                ((AdReportSender) reportTools).reportProgressAsync("5",
                        adBean.adPositionId, view.getWidth(), view.getHeight());
                // For app links the listener receives the real link in the CallbackBean; for other
                // links it receives an empty link and the link is opened here in AdActivity with a
                // fixed title.
                if (adBean.isAppLinkUrl) {
                    CallbackBean bean = new CallbackBean();
                    bean.setLinkUrl(adBean.getLinkUrl());
                    adListener.onADEvent(new AdEvent(3, new Object[]{bean}));
                } else {
                    CallbackBean bean = new CallbackBean();
                    bean.setLinkUrl("");
                    adListener.onADEvent(new AdEvent(3, new Object[]{bean}));
                    AdActivity.launch(view.getContext(), "广告", adBean.getLinkUrl());
                }
            }
        }

    }

    /**
     * Stores the bean, reports "1" and fires AdEvent(2). An image bean (matType 305000) needs no
     * download, so it is marked loaded and shown at once if loadToShow is set. Any other type
     * starts a download of matUrl named by the trimmed SHA-256 hex of the URL, and loading
     * completes in onAdResLoaded.
     */
    @Override
    public void onAdLoaded(AdBean bean) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13221, (short) 10);
        if (redirector != null) {
            redirector.redirect((short) 10, this, bean);
            return;
        }
        adBean = bean;
        ((AdReportSender) reportTools).reportEventAsync("1", bean.adPositionId);
        adListener.onADEvent(new AdEvent(2));
        if (bean.matType == 305000) {
            loaded = true;
            if (loadToShow) {
                showAd();
            }
        } else {
            String resUrlStr = bean.matUrl;
            ((AdLoader) adLoadTools).downloadResource(resUrlStr, ClearScreenModel.sha256Hex(resUrlStr).trim());
        }
        // Cleared after either branch; resetting show lets a following showAd build views for this
        // bean.
        loading = false;
        show = false;
    }

    /**
     * Reports "2" with an empty position id and uses errCode itself as the AdEvent type, then
     * clears loading so a new fetch is accepted.
     */
    @Override
    public void onAdLoadFail(int errCode, String errMsg) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13221, (short) 12);
        if (redirector != null) {
            redirector.redirect((short) 12, this, errCode, errMsg);
            return;
        }
        ((AdReportSender) reportTools).reportEventAsync("2", "");
        adListener.onADEvent(new AdEvent(errCode));
        loading = false;
    }


    /**
     * Completes a non-image load after its download. It reports "3" here, while image ads report
     * "3" inside showAd instead, then marks the ad loaded and shows it if requested.
     */
    @Override
    public void onAdResLoaded() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13221, (short) 11);
        if (redirector != null) {
            redirector.redirect((short) 11, this);
            return;
        }
        if (adBean != null) {
            ((AdReportSender) reportTools).reportEventAsync("3", adBean.adPositionId);
        }
        loaded = true;
        if (loadToShow) {
            showAd();
        }
    }

    /**
     * A failed download is announced with the fixed event type -1002; loaded stays false, so
     * isLoaded keeps returning false. loading was already cleared in onAdLoaded.
     */
    @Override
    public void onAdResLoadFail(int errCode, String errMsg) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13221, (short) 13);
        if (redirector != null) {
            redirector.redirect((short) 13, this, errCode, errMsg);
            return;
        }
        ((AdReportSender) reportTools).reportEventAsync("2", "");
        adListener.onADEvent(new AdEvent(-1002));
    }

    /**
     * Close action of the video ad. It hides the container and pauses without releasing the
     * player, calling mCloseListener or setting isPause.
     */
    private void hideAd(View v) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13221, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, v);
            return;
        }
        adContainer.setVisibility(View.GONE);
        videoView.pause();
    }

    /**
     * Builds the ad views once per bean: an ImageView for matType 305000, otherwise a looping
     * VideoView with its own AdVideoController, each with a top-right close button. When already
     * shown, a video that is not playing is restarted from position 0 instead. With no bean and no
     * video nothing happens, so call fetchAndShowIn to show on load.
     */
    @Override
    public void showAd() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13221, (short) 14);
        if (redirector != null) {
            redirector.redirect((short) 14, this);
            return;
        }
        if (!show && adBean != null) {
            show = true;
            if (adBean.matType == 305000) {//图片资源
                ((AdReportSender) reportTools).reportEventAsync("3", adBean.adPositionId);
                //设置imageView及属性
                ImageView mImageView = new ImageView(adContainer.getContext());
                mImageView.setScaleType(ImageView.ScaleType.FIT_XY);
                FrameLayout.LayoutParams imgLp = new FrameLayout.LayoutParams( FrameLayout.LayoutParams.MATCH_PARENT,  FrameLayout.LayoutParams.MATCH_PARENT);
                adContainer.addView(mImageView, imgLp);

                //设置关闭按钮及属性
                ImageView mCloseImg = new ImageView(adContainer.getContext());
                // A closeResId of 0 falls back to the built-in close icon.
                mCloseImg.setImageResource(closeResId == 0 ? R.mipmap.btn_close_drag_suction : closeResId);
                mCloseImg.setScaleType(ImageView.ScaleType.FIT_XY);
                // By default the button is 15dp square, 5dp from the right and top edges. With
                // isVideoStopClose it becomes 24dp with 4dp padding and sits flush in the corner.
                int closeSize = ClearScreenModel.dpToPx(adContainer.getContext(), 15);
                int margin = ClearScreenModel.dpToPx(adContainer.getContext(), 5);
                if (isVideoStopClose) {
                    closeSize = ClearScreenModel.dpToPx(adContainer.getContext(), 24);
                    int padding = ClearScreenModel.dpToPx(adContainer.getContext(), 4);
                    mCloseImg.setPadding(padding, padding, padding, padding);
                    margin = 0;
                }
                FrameLayout.LayoutParams closeLp = new FrameLayout.LayoutParams(closeSize, closeSize);
                closeLp.gravity = Gravity.RIGHT;
                closeLp.rightMargin = margin;
                closeLp.topMargin = margin;
                adContainer.addView(mCloseImg, closeLp);

                //是否显示关闭按钮
                if (!isShowClose) {
                    mCloseImg.setVisibility(View.GONE);
                }

                // The image is loaded from the local path the preload cache holds for matUrl.
                String path = ZDPreloadCacheManager.getInstance().getPreloadPath(adBean.matUrl);

                CMGADManager.getInstance().initImage(adContainer.getContext(), mImageView, path);

                //广告来源logo
                adListener.onADEvent(new AdEvent(4));
                setAdLog(adContainer, adBean);

                //绑定关闭记录
                mCloseImg.setOnClickListener(new View.OnClickListener() {
                    {
                        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13220, (short) 1);
                        if (redirector != null) {
                            redirector.redirect((short) 1, this, AdViewController.this);
                        }
                    }

                    @Override
                    public void onClick(View v) {
                        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13220, (short) 2);
                        if (redirector != null) {
                            redirector.redirect((short) 2, this, v);
                            return;
                        }
                        // Hides the whole container, then lets the caller react through
                        // mCloseListener if one was set.
                        adContainer.setVisibility(View.GONE);
                        if (mCloseListener != null) {
                            mCloseListener.onClick(v);
                        }
                    }
                });

            } else {
                videoView = new VideoView(adContainer.getContext(), null);
                videoView.setScreenScaleType(5);
                // The controller receives the reporter and position id of this fetch.
                AdVideoController controller = new AdVideoController(adContainer.getContext(),reportTools,adBean.adPositionId);
                videoView.setVideoController(controller);
                videoView.setLooping(true);
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                adContainer.addView(videoView, lp);

                //设置关闭按钮及属性
                ImageView mCloseImg = new ImageView(adContainer.getContext());
                mCloseImg.setImageResource(closeResId == 0 ? R.mipmap.btn_close_drag_suction : closeResId);
                mCloseImg.setScaleType(ImageView.ScaleType.FIT_XY);

                int closeSize = ClearScreenModel.dpToPx(adContainer.getContext(), 15);
                int margin = ClearScreenModel.dpToPx(adContainer.getContext(), 5);
                if (isVideoStopClose) {
                    closeSize = ClearScreenModel.dpToPx(adContainer.getContext(), 24);
                    // The enlarged video close button uses 5dp padding, where the image one uses
                    // 4dp.
                    int padding = ClearScreenModel.dpToPx(adContainer.getContext(), 5);
                    mCloseImg.setPadding(padding, padding, padding, padding);
                    margin = 0;
                }

                FrameLayout.LayoutParams closeLp = new FrameLayout.LayoutParams(closeSize, closeSize);
                closeLp.gravity = Gravity.RIGHT;
                closeLp.rightMargin = margin;
                closeLp.topMargin = margin;
                adContainer.addView(mCloseImg, closeLp);

                if (!isShowClose) {
                    mCloseImg.setVisibility(View.GONE);
                }

                Uri addressUri = Uri.parse("file://" + new File(CMGADManager.getInstance().getFilesDir(), ClearScreenModel.sha256Hex(adBean.matUrl)).getAbsolutePath());

                videoView.setUrl(addressUri.toString());
                videoView.start();

                // Registers closeAd as the player's state callback; it fires AdEvent(1) and
                // releases the player.
                videoView.setVideoViewPlayerState(this::closeAd);
                setAdLog(adContainer, adBean);

                // Unlike the image ad, this close button only hides and pauses through hideAd.
                mCloseImg.setOnClickListener(this::hideAd);
            }
            // Reports "4" with the container's current size; before the first layout pass Android
            // returns 0 for both.
            if (adBean != null) {
                ((AdReportSender) reportTools).reportProgressAsync("4", adBean.adPositionId, adContainer.getWidth(), adContainer.getHeight());
            }
        } else if (videoView != null) {
            // A video that is still playing is left alone; otherwise a fresh player is prepared
            // from the start and the screen is kept on.
            if (!videoView.isPlaying()) {
                // restart playback from the beginning
                videoView.currentPosition = 0L;
                videoView.initPlayer();
                videoView.startPrepare(true);
                videoView.playerContainer.setKeepScreenOn(true);
            }
        }
    }

    /**
     * Fires AdEvent(1), releases the player, starts a new download of matUrl under its hash name,
     * and saves a path string under the key "AdImplCache". It reads adBean without a check, which
     * holds here because a video view exists only after a bean arrived.
     */
    private void closeAd() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13221, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this);
            return;
        }
        adListener.onADEvent(new AdEvent(1));
        if (this.videoView != null) {
            videoView.release();
        }
        String filePath = CMGADManager.getInstance().getFilesDir() + ClearScreenModel.sha256Hex(adBean.matUrl);//路径
        String resUrlStr03 = adBean.matUrl;
                    ((AdLoader) adLoadTools).downloadResource(resUrlStr03, ClearScreenModel.sha256Hex(resUrlStr03).trim());
        ClearScreenModel.saveString(this.adContainer.getContext(), "AdImplCache", filePath);
    }

    /**
     * Starts one load for the position id unless one is in flight, so duplicate calls are ignored.
     * Each call creates a fresh reporter and loader, and the loader reports back to this
     * controller's AdLoadListener methods.
     */
    @Override
    public void fetchAdOnly(String tencentBannerPosId) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13221, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this, tencentBannerPosId);
            return;
        }
        if (!loading) {
            loading = true;
            reportTools = new AdReportSender(tencentBannerPosId);
            AdLoader loader = new AdLoader(this);
            adLoadTools = loader;
            loader.loadAd(tencentBannerPosId);
        }
    }

    /**
     * Reflects the loaded flag, which turns true only after material is ready to show.
     */
    @Override
    public boolean isLoaded() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13221, (short) 20);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 20, this);
        }
        return loaded;
    }

    /**
     * Sets loadToShow before fetching so the load callbacks show the ad. While loading, the call
     * is ignored and loadToShow is not set either.
     */
    @Override
    public void fetchAndShowIn(String posId) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13221, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this, posId);
            return;
        }
        if (!loading) {
            loadToShow = true;
            fetchAdOnly(posId);
        }
    }

    /**
     * Must be called before a fetch, because the load, show and click paths call adListener
     * without a null check.
     */
    @Override
    public void setAdListener(AdEventListener listener) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13221, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, this, listener);
            return;
        }
        adListener = listener;
    }

    @Override
    public void onResume() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13221, (short) 18);
        if (redirector != null) {
            redirector.redirect((short) 18, this);
            return;
        }
        if (videoView != null  && isPause) {
            isPause = false;
            videoView.resume();
        }
    }

    /**
     * Pauses only a playing video and marks isPause so the next onResume restarts it.
     */
    @Override
    public void onPause() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13221, (short) 17);
        if (redirector != null) {
            redirector.redirect((short) 17, this);
            return;
        }
        if (videoView != null && videoView.isPlaying()) {
            isPause = true;
            videoView.pause();
        }
    }

    /**
     * Image ads have no player, so only a built video is released.
     */
    @Override
    public void onDestroy() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13221, (short) 19);
        if (redirector != null) {
            redirector.redirect((short) 19, this);
            return;
        }
        if (videoView != null) {
            videoView.release();
        }
    }

    /**
     * Adds the corner badge for the ad's source, passing the bean's source and its flag and source
     * validity to ClearScreenModel.
     */
    public void setAdLog(FrameLayout container, AdBean bean) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13221, (short) 15);
        if (redirector != null) {
            redirector.redirect((short) 15, this, container, bean);
            return;
        }
        Context context = container.getContext();
        boolean shouldShowClick = !TextUtils.isEmpty(bean.getLinkUrl());
        ClearScreenModel.addCornerAdView(context, container, bean.getAdSource(), bean.isShowFlagValid(),bean.isShowSourceValid());
    }

    public void setCanClose(boolean canClose) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13221, (short) 16);
        if (redirector != null) {
            redirector.redirect((short) 16, this, canClose);
        }
    }

    /**
     * Read only when showAd builds the close button, so call it before the ad is shown.
     */
    @Override
    public void setShowClose(boolean isShow) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13221, (short) 21);
        if (redirector != null) {
            redirector.redirect((short) 21, this, isShow);
            return;
        }
        this.isShowClose = isShow;
    }

    /**
     * Only the image ad's close button calls this listener.
     */
    @Override
    public void setCloseListener(View.OnClickListener mCloseListener) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13221, (short) 23);
        if (redirector != null) {
            redirector.redirect((short) 23, this, mCloseListener);
            return;
        }
        this.mCloseListener = mCloseListener;
    }

    @Override
    public void setLogo(int arraySize, int position) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13221, (short) 22);
        if (redirector != null) {
            redirector.redirect((short) 22, new Object[]{this, Integer.valueOf(arraySize), Integer.valueOf(position)});
        }
    }

    /**
     * Takes effect only for close buttons built by a later showAd; 0 keeps the built-in icon.
     */
    @Override
    public void setCloseRes(int res) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13221, (short) 24);
        if (redirector != null) {
            redirector.redirect((short) 24, this, res);
            return;
        }
        closeResId = res;
    }

    /**
     * Read when showAd sizes the close button, so call it before the ad is shown.
     */
    @Override
    public void setStopVideoClose(boolean isVideoStopClose) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13221, (short) 25);
        if (redirector != null) {
            redirector.redirect((short) 25, this, isVideoStopClose);
            return;
        }
        this.isVideoStopClose = isVideoStopClose;
    }
}
