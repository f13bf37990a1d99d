/*
 * Runs the launch splash inside a host FrameLayout and decides whether the app then moves to the
 * home page or the guide page. The constructor builds a Handler and a loader listener, then calls
 * startSplash. show2 asks HomeSplashHelper for ad config. Each loader result is turned by sendAd
 * into a handler message, and the handler either shows a splash view of the matching type or runs
 * the home or guide jump. The flags finished, visible and goingHome are shared by the handler and
 * the lifecycle methods, and decide which late messages and forwarded calls still have any effect.
 */
package app.splash;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.ui.GuidePageActivity;

import app.common.model.SplashConfig;
import app.config.flags.PolicyStorage;
import app.feed.model2.ActionModel;
import app.feed.model2.SpacerModel;
import app.home.cache.LaunchTimeReporter;
import app.net.util.NetworkUtil;
import app.splash.home.HomeSplashHelper;

import org.greenrobot.eventbus.EventBus;

//闪屏管理类
public class SplashManager implements SplashLifecycle {
    public static final String TAG = "SplashManager";
    public static final String ACTIVITY_NAME = "SplashActivity";
    /**
     * Message codes read by the constructor's handler. The three ad codes carry a SplashConfig in
     * msg.obj and map to view types 100, 101 and 103 in showSplashView.
     */
    public static final int MSG_JUMP_GUIDE = 1;// 跳转引导页
    public static final int MSG_JUMP_HOME = 2;// 跳转首页
    public static final int MSG_CMS_AD = 3;  // CMS广告
    public static final int MSG_EXTERNAL_AD = 4; // 外部广告
    public static final int MSG_EXTERNAL_PRO = 5;  // 外部广告(Pro)
    public SplashView2 splashView;
    public FrameLayout container;
    /**
     * Set only by release4. Once true, show2 and the pause, restart, resume and stop forwards
     * return at once.
     */
    public boolean finished;
    /**
     * Set by show2 and onRestart and cleared by onStop. MSG_JUMP_GUIDE is acted on only while this
     * is true, so a guide jump queued while stopped is dropped.
     */
    public boolean visible; // 活动是否处于可见状态
    /**
     * Set by goToHome, so ad messages handled after the home jump add no splash view.
     */
    public boolean goingHome;
    public Context context;
    /**
     * Set by show2. The pause, resume and stop forwards and release4 reach splashView only when
     * this is true, while onRestart and destroy check only that splashView is non-null.
     */
    public boolean hasSplashView = false;
    public HomeSplashHelper adLoader;
    public Handler handler;
    public HomeSplashHelper.SplashCallback adListener;
    public SplashCallback callback;
    /**
     * Stamped before the cached config load and subtracted in onFallback and onError to report
     * request_adid_time.
     */
    public long requestStartTime;


    @Override
    public void show() {
        EventBus.getDefault().post(new ActionModel());
    }

    // 发出跳转指令
    @Override
    public void hide() {
        // The home jump is queued rather than called, so goToHome runs from the handler's message
        // loop after messages already queued.
        if(handler!=null){
            handler.sendEmptyMessage(MSG_JUMP_HOME);
        }
        LogTools.v("SPEED_UP_TIME","jumpHome: ");
    }

    // 发出跳转引导页指令
    @Override
    public void release() {
        // Queues the guide jump, which the handler acts on only if visible is still true at
        // handling time.
        if(handler!=null){
            handler.sendEmptyMessage(MSG_JUMP_GUIDE);
        }
        LogTools.v("SPEED_UP_TIME","jumpGuide: ");
    }

    /**
     * If the factory or the container yields nothing, onReady is still sent and hide queues the
     * home jump, so startup goes on without a splash.
     */
    private void showSplashView(SplashConfig config, int showType) {
        splashView = SplashViewFactory.createSplashView(showType, context);
        if (splashView != null && container != null) {
            splashView.setParams(config);
            splashView.setCallBack(this);
            splashView.showSplash();
            container.addView((View) splashView);
            // The post delays onReady until the container's queue runs, which is after the view
            // has been added.
            container.post(() -> {
                if (callback != null) {
                    callback.onReady();
                }
            });
            LogTools.v("SPEED_UP_TIME","show:  type"+showType);
        } else {
            if (callback != null) {
                callback.onReady();
            }
            hide();
            LogTools.v("SPEED_UP_TIME","splashView == null || container == null");
        }
    }

    // 获取活动名称
    public String getActivityName() {
        return ACTIVITY_NAME;
    }

    // 显示闪屏页
    public void show2() {
        if (finished) {
            return;
        }
        // Makes the container visible before the request, so a view added later by the handler is
        // on screen.
        UIHelper.setViewVisibility(container, View.VISIBLE);
        requestAd();
        hasSplashView = true;
        visible = true;
    }

    // 按键点击
    public void onKeyDown(int keyCode, KeyEvent event) {
        if (splashView != null) {
            splashView.onADKeyDown(keyCode, event);
        }
    }

    // 启动闪屏
    public void startSplash() {
        // Only when the firstGuide flag is true does this show type 102 with a null config, which
        // is logged as ANIMATION_SPLASH. The flag is reported as is_reinstall either way.
        if ((boolean) PolicyStorage.firstGuide.getValue()) {
            showSplashView(null, 102);
            LogTools.v("SPEED_UP_TIME","show:  ANIMATION_SPLASH");
        }
        LaunchTimeReporter.getInstance().putUdfValue("is_reinstall", PolicyStorage.firstGuide.getValue());
    }

    // 销毁闪屏页
    public void destroy() {
        if (handler != null) {
            // Drops queued jumps and ad shows so none runs after context and container are set to
            // null below.
            handler.removeCallbacksAndMessages(null);
        }
        if (splashView != null) {
            splashView.onDestroy();
        }
        if (container != null) {
            container.removeCallbacks(null);
            container = null;
        }
        context = null;
        callback = null;
        ImageSplashManager.getInstance().clear();
    }

    // 结束闪屏并隐藏容器
    private void release4() {
        // Clearing the queue first stops, for example, an ad message queued behind MSG_JUMP_HOME
        // from adding a view after the splash ends.
        if(handler!=null){
            handler.removeCallbacksAndMessages(null);
        }
        if (hasSplashView && splashView != null) {
            splashView.onDestroy();
        }
        UIHelper.setViewVisibility(container, View.GONE);
        finished = true;
    }

    private void goToHome() {
        LogTools.v("splashdev", "goToHomeView: ");
        // Set before the event is posted, so any ad message still handled later is skipped.
        goingHome = true;
        // 跳转到首页
        EventBus.getDefault().post(new SpacerModel());
        release4();
    }

    public void onPause() {
        if (finished) {
            return;
        }
        if (hasSplashView && splashView != null) {
            splashView.onPause();
        }
    }

    public void onRestart() {
        if (finished) {
            return;
        }
        visible = true;
        // visible is restored before this check, so in firstGuide mode a guide jump can still run
        // even though the restart is not forwarded to splashView.
        if ((boolean) PolicyStorage.firstGuide.getValue()) {
            return;
        }
        if (splashView != null) {
            splashView.onRestart();
        }
    }

    public void onResume() {
        if (finished) {
            return;
        }
        if (hasSplashView && splashView != null) {
            splashView.onResume();
        }
        // Called on each resume until finished, even when no splash view exists.
        NetworkUtil.dispatchChange(1);
    }

    public void onStop() {
        if (finished) {
            return;
        }
        if (hasSplashView && splashView != null) {
            splashView.onStop();
        }
        visible = false;
    }

    public SplashManager(@NonNull Context context, @NonNull FrameLayout container, SplashCallback callback) {
        // This Handler constructor binds to the calling thread's Looper, so the manager must be
        // built on a thread that has one.
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                switch (msg.what) {
                    case MSG_JUMP_GUIDE:
                        if (visible) {
                            Intent intent = new Intent(SplashManager.this.context, GuidePageActivity.class);
                            SplashManager.this.context.startActivity(intent);
                            release4();
                        }
                        break;
                    case MSG_JUMP_HOME:
                        goToHome();
                        break;
                    case MSG_CMS_AD:  // CMS广告
                        if (!goingHome) {
                            // The last-show time is written even when showSplashView finds no view
                            // and falls back to hide.
                            showSplashView((SplashConfig) msg.obj, 100);
                            PolicyStorage.splashLastShowTime.setValue(System.currentTimeMillis());
                        }
                        break;
                    case MSG_EXTERNAL_AD: // 外部广告
                        if (!goingHome) {
                            showSplashView((SplashConfig) msg.obj, 101);
                            PolicyStorage.splashLastShowTime.setValue(System.currentTimeMillis());
                        }
                        break;
                    case MSG_EXTERNAL_PRO: // 外部广告(Pro)
                        if (!goingHome) {
                            showSplashView((SplashConfig) msg.obj, 103);
                            PolicyStorage.splashLastShowTime.setValue(System.currentTimeMillis());
                        }
                        break;
                }
                // Returning false lets Handler also run its own handleMessage after this one.
                return false;
            }
        });


        // The loader's results come in here. The three ad callbacks only queue messages, so view
        // work happens in the handler.
        adListener = new HomeSplashHelper.SplashCallback() {
            @Override
            public void onFallback(@NonNull SplashConfig data) {
                LaunchTimeReporter.getInstance().putUdfValue("ad_type", 1);
                // If requestStartTime is 1000 and the callback runs at 1350, 350 ms is reported.
                LaunchTimeReporter.getInstance().putUdfValue("request_adid_time", System.currentTimeMillis() - requestStartTime);
                LaunchTimeReporter.lastLaunchTime = System.currentTimeMillis();
                sendAd(data, MSG_CMS_AD);
                ImageSplashManager.getInstance().loadImages(data.pictureUrl);
                LogTools.v("SPEED_UP_TIME","onLoadCMSAd: ");
            }

            @Override
            public void onTypeTwoAd(@NonNull SplashConfig data) {
                sendAd(data, MSG_EXTERNAL_AD);
                LogTools.v("SPEED_UP_TIME","onLoadExternalAd,"+data.adId);
            }

            @Override
            public void onTypeThreeAd(@NonNull SplashConfig data) {
                sendAd(data, MSG_EXTERNAL_PRO);
                LogTools.v("SPEED_UP_TIME","onLoadExternalAdPro,"+data.adId);
            }

            @Override
            public void onError() {
                // On failure onReady is still sent, so the caller is not left waiting, and hide
                // queues the home jump.
                if (SplashManager.this.callback != null) {
                    SplashManager.this.callback.onReady();
                }
                hide();
                LaunchTimeReporter.getInstance().putUdfValue("request_adid_time", System.currentTimeMillis() - requestStartTime);
                LogTools.v("SPEED_UP_TIME","onError: ");
            }

            @Override
            public void onProgress(int progress) {

            }
        };
        // These fields must be set before startSplash, because showSplashView reads context,
        // container and callback.
        this.container = container;
        this.context = context;
        adLoader = new HomeSplashHelper();
        this.callback = callback;
        startSplash();
    }

    public interface SplashCallback {
        void onReady();
    }

    private void requestAd() {
        // The cached config, and with it every listener callback, is loaded only when firstGuide
        // is false. The network fetch below runs every time and is given no listener.
        if (!(boolean) PolicyStorage.firstGuide.getValue()) {
            requestStartTime = System.currentTimeMillis();
            adLoader.loadCachedAdConfig(adListener);
        }
        adLoader.fetchAdConfigFromNet();
    }

    private void sendAd(@NonNull SplashConfig obj, int msg) {
        if (handler != null) {
            // Message.obtain takes a message from the shared pool. what picks the handler case and
            // obj is cast back to SplashConfig there.
            Message message = Message.obtain();
            message.what = msg;
            message.obj = obj;
            handler.sendMessage(message);
        }
    }
}
