/*
 * Dispatches push lifecycle events (registration, unregistration, message receipt and click) to
 * registered observers, and installs a built-in observer when an instance is created. Push code
 * calls the notify methods on the instance from getInstance(), and each of them walks the observer
 * list from its last entry to its first. The built-in observer logs each event. On a click it tags
 * the message link with its source channel, then opens it either at once or after a later activity
 * is destroyed, leaves picture-in-picture mode, and reports the click using the creation time kept
 * in lastActiveTime.
 */
package app.push.observer;

import android.app.Activity;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.tencent.videolite.android.component.lifecycle.CommonLifeCycle;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.mta.MTAReport;
import com.tencent.videolite.android.component.player.utils.PictureInPictureModeObserver;
import com.tencent.videolite.android.component.player.utils.PipControllerUtils;
import com.tencent.videolite.android.push.api.constants.PushConnectType;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.activity.util.ActivityLifecycleNotifier;
import app.route.UrlBuilder;
import app.config.flags.AppContextHolder;
import app.eventbus.index.ObservableBase;
import app.eventbus.index.SingletonFactory;
import app.route2.ActionUtils;
import app.config.flags.KvConfig;
import app.dlna.AppInfoProvider;
import app.dlna.ServiceRegistry;
import app.dlna.VideoPageHelper;
import app.ai.digest.markdown.NotificationPermissionHelper2;
import push.context.SimplePushContext;
import app.push.message.TextSimplePushMsg;
import n.z.h0.a.v2.report.ReportCenter;
import n.z.h0.a.v2.report.ReportKeys;
import app.ui.util.DeviceUtils;
import app.ui.util.FormatUtils;

public class SimplePushObserver extends ObservableBase<SimplePushObserver.PushObserver> {

    public static final String TAG = "SimplePushObserver";
    
    /**
     * Event callbacks; the two message callbacks are declared to receive a non-null message.
     */
    public interface PushObserver {

        void onUnRegister2();

        void onClickMessage2(@NonNull TextSimplePushMsg textSimplePushMsg);

        void onReceiveMessage2(@NonNull TextSimplePushMsg textSimplePushMsg);

        void onRegisterSuccess2(PushConnectType pushConnectType, String token);

        void onRegisterFail2(PushConnectType pushConnectType, String reason);
    }

    /**
     * Wall-clock milliseconds set when the instance is created; click reports format it as
     * app_start_time.
     */
    public long lastActiveTime;

    /**
     * create() builds a fresh observer with its built-in observer already registered;
     * getInstance() obtains the instance through this factory's get().
     */
    public static SingletonFactory<SimplePushObserver> instanceFactory = new SingletonFactory<SimplePushObserver>() {
        @Override
        public SimplePushObserver create(Object... params) {
            return new SimplePushObserver();
        }
    };

    public static SimplePushObserver getInstance() {
        return instanceFactory.get();
    }

    {
        // Instance initializer: it runs for every constructed SimplePushObserver, stamping the
        // creation time and registering the built-in observer below.
        lastActiveTime = System.currentTimeMillis();

        registerObserver(new PushObserver() {
            public static final String PUSH_HELPER_TAG = "PushHelper";

            // Maps the connect type to a from value, e.g. TYPE_OMG gives push_omg, while null or
            // an unlisted type keeps push_unknown, then appends it as a raw from parameter. Each
            // call also sets the push-start flag, pushes the push page and pops the from page in
            // ReportCenter, so it has side effects beyond building the URL.
            private String appendFromParam(String url, PushConnectType pushConnectType) {
                UrlBuilder urlBuilder = new UrlBuilder(url);
                String from = "push_unknown";
                if (pushConnectType == PushConnectType.TYPE_XIAOMI) {
                    from = "push_xiaomi";
                } else if (pushConnectType == PushConnectType.TYPE_HUAWEI) {
                    from = "push_huawei";
                } else if (pushConnectType == PushConnectType.TYPE_OPPO) {
                    from = "push_oppo";
                } else if (pushConnectType == PushConnectType.TYPE_MEIZU) {
                    from = "push_meizu";
                } else if (pushConnectType == PushConnectType.TYPE_OMG) {
                    from = "push_omg";
                } else if (pushConnectType == PushConnectType.TYPE_VIVO) {
                    from = "push_vivo";
                } else if (pushConnectType == PushConnectType.TYPE_XG) {
                    from = "push_xingge";
                }
                urlBuilder.appendRawParam("from", from);
                KvConfig.pushStartFrom.setValue(true);
                ReportCenter.pushPage(ReportKeys.PUSH);
                ReportCenter.popPage(from);
                return urlBuilder.getUrl();
            }

            @Override
            public void onUnRegister2() {
                LogTools.dispatchAction("SimpleTracer", "PushHelper", "", "onUnRegister()  ");
            }

            @Override
            public void onClickMessage2(@NonNull TextSimplePushMsg textSimplePushMsg) {
                LogTools.dispatchAction("SimpleTracer", "PushHelper", "", "onClickMessage() type = " + textSimplePushMsg.connectType + "textSimplePushMsg : " + textSimplePushMsg);

                // An empty link is neither opened nor recorded, but the click is still reported
                // below.
                if (!TextUtils.isEmpty(textSimplePushMsg.schemaUrl)) {
                    // The message's schemaUrl is overwritten, so any later reader of this message
                    // sees the link with the from parameter.
                    textSimplePushMsg.schemaUrl = appendFromParam(textSimplePushMsg.schemaUrl, textSimplePushMsg.connectType);
                    VideoPageHelper videoPageHelper = ServiceRegistry.getInstance(VideoPageHelper.class);
                    // When a VideoPageHelper is registered and hasMoreData() is false, the helper
                    // opens the link. Otherwise, including when no helper is registered, the
                    // general action path below is used.
                    if (videoPageHelper != null && !videoPageHelper.hasMoreData()) {
                        videoPageHelper.openPage(AppContextHolder.getContext(), textSimplePushMsg.schemaUrl);
                    } else {
                        PictureInPictureModeObserver.interceptOnUserLeave();
                        // True when the home activity is in picture-in-picture or visible; in that
                        // case opening waits for handleRetryDoAction instead of happening now.
                        boolean needRetryDoAction = shouldRetryDoAction(SimplePushObserver.this);
                        LogTools.logInfo2(TAG, "needRetryDoAction = " + needRetryDoAction + "," + PictureInPictureModeObserver.isInPictureInPictureMode() + ","
                                + textSimplePushMsg.schemaUrl);
                        if (needRetryDoAction) {
                            retryDoAction(SimplePushObserver.this, textSimplePushMsg.schemaUrl);
                        } else {
                            ActionUtils.openUrl(AppContextHolder.getContext(), textSimplePushMsg.schemaUrl);
                        }
                        // After routing, picture-in-picture is left; if no PiP activity is known,
                        // the specified activities are finished first.
                        if (PictureInPictureModeObserver.isInPictureInPictureMode()) {
                            if (PictureInPictureModeObserver.getPipActivity() == null) {
                                LogTools.logInfo2(TAG, "onClickMessage pipActivity == null");
                                CommonLifeCycle.finishSpecifiedActivities();
                            }
                            PipControllerUtils.exitPip();
                        }
                    }

                    // The message id is stored only when non-empty, so an empty id leaves the
                    // previous value in place.
                    if (!TextUtils.isEmpty(textSimplePushMsg.msgId)) {
                        KvConfig.scratchStringThree = textSimplePushMsg.msgId;
                    }
                }
                reportClickMessage(textSimplePushMsg);
            }

            private void reportClickMessage(@NonNull TextSimplePushMsg textSimplePushMsg) {
                Map<String, String> eventMap = new HashMap<>();
                // The message type is the connect type's numeric value, falling back to the fixed
                // code 6 when the type is null; the raw payload is sent as remote_source.
                if (textSimplePushMsg.connectType != null) {
                    eventMap.put("msgtype", "" + textSimplePushMsg.connectType.getValue());
                } else {
                    eventMap.put("msgtype", "6");
                }
                eventMap.put("msgseq", textSimplePushMsg.msgId);
                // app_start_time is the instance's creation time, not the time of the click.
                eventMap.put("app_start_time", FormatUtils.formatDateTime(getLastActiveTime(SimplePushObserver.this)));
                eventMap.put("dev_type", "2");
                eventMap.put("remote_source", textSimplePushMsg.remoteSource);
                MTAReport.reportMap("push_msg_clicked", eventMap);
            }

            @Override
            public void onReceiveMessage2(@NonNull TextSimplePushMsg textSimplePushMsg) {
                LogTools.dispatchAction("SimpleTracer", "PushHelper", "", "onReceiveMessage()  type = " + textSimplePushMsg.connectType + "  textSimplePushMsg : " + textSimplePushMsg);
            }

            @Override
            public void onRegisterSuccess2(PushConnectType pushConnectType, String token) {
                // Only logs the result; nothing is stored here, because notifyRegisterSuccess has
                // already saved the type.
                AppInfoProvider appInfoProvider = ServiceRegistry.getInstance(AppInfoProvider.class);
                LogTools.dispatchAction("SimpleTracer", "PushHelper", "", "onRegisterSuccess()   type = " + pushConnectType + " token : " + token
                        + " guid : " + appInfoProvider.getProcessName() + " imei : " + DeviceUtils.getImei()
                        + " permission is = " + NotificationPermissionHelper2.isPushGuideSuppressed());
            }

            @Override
            public void onRegisterFail2(PushConnectType pushConnectType, String reason) {
                LogTools.dispatchAction("SimpleTracer", "PushHelper", "", "onRegisterFail()   type = " + pushConnectType + " reason : " + reason);
            }
        });
    }

    /**
     * Each notify method calls the observers by index from the last list entry to the first; an
     * exception thrown by one observer stops the rest from being called.
     */
    public void notifyUnRegister() {
        List<PushObserver> o = getObservers();
        for (int index = o.size() - 1; index >= 0; index--) {
            PushObserver observer = o.get(index);
            observer.onUnRegister2();
        }
    }

    public void notifyClickMessage(@NonNull TextSimplePushMsg textSimplePushMsg) {
        List<PushObserver> o = getObservers();
        for (int index = o.size() - 1; index >= 0; index--) {
            PushObserver observer = o.get(index);
            observer.onClickMessage2(textSimplePushMsg);
        }
    }

    public void notifyReceiveMessage(@NonNull TextSimplePushMsg textSimplePushMsg) {
        List<PushObserver> o = getObservers();
        for (int index = o.size() - 1; index >= 0; index--) {
            PushObserver observer = o.get(index);
            observer.onReceiveMessage2(textSimplePushMsg);
        }
    }

    public void notifyRegisterSuccess(PushConnectType pushConnectType, String token) {
        // The type is saved through the context's config before any observer runs, so an observer
        // calling getLastRegisterType() sees the new type; a null type is stored as -1.
        SimplePushContext.getInstance().getConfig().setLastRegisterType(pushConnectType);
        List<PushObserver> o = getObservers();
        for (int index = o.size() - 1; index >= 0; index--) {
            PushObserver observer = o.get(index);
            observer.onRegisterSuccess2(pushConnectType, token);
        }
    }

    public void notifyRegisterFail(PushConnectType pushConnectType, String reason) {
        List<PushObserver> o = getObservers();
        for (int index = o.size() - 1; index >= 0; index--) {
            PushObserver observer = o.get(index);
            observer.onRegisterFail2(pushConnectType, reason);
        }
    }

    /**
     * Delegates to isInBackgroundMode(); the built-in click handler passes
     * SimplePushObserver.this.
     */
    public static boolean shouldRetryDoAction(SimplePushObserver simplePushObserver) {
        return simplePushObserver.isInBackgroundMode();
    }

    public static void retryDoAction(SimplePushObserver simplePushObserver, String url) {
        simplePushObserver.handleRetryDoAction(url);
    }

    public static long getLastActiveTime(SimplePushObserver simplePushObserver) {
        return simplePushObserver.lastActiveTime;
    }

    /**
     * Registers a lifecycle observer that acts on every activity destruction. It opens the URL and
     * unregisters itself only when a VideoPageHelper is registered and reports that activity as
     * destroyed; until then it stays registered and checks again on each later destruction. Every
     * call adds a separate observer, so two pending clicks open two links.
     */
    private void handleRetryDoAction(String url) {
        LogTools.logInfo2(TAG, "handleRetryDoAction url = " + url);
        ActivityLifecycleNotifier.getInstance().registerObserver(new ActivityLifecycleNotifier.ActivityLifecycleObserver() {
            @Override
            public void onDestroy(Activity activity) {
                super.onDestroy(activity);
                LogTools.logInfo2(TAG, "handleRetryDoAction onDestroy activity = " + activity);
                VideoPageHelper videoPageHelper = ServiceRegistry.getInstance(VideoPageHelper.class);
                if (videoPageHelper != null && videoPageHelper.isActivityDestroyed(activity)) {
                    ActionUtils.openUrl(AppContextHolder.getContext(), url);
                    //移除
                    ActivityLifecycleNotifier.getInstance().unregisterObserver(this);
                }
            }
        });
    }

    /**
     * True when the home activity is in picture-in-picture or currently visible; either case makes
     * a clicked link wait for an activity to be destroyed.
     */
    private boolean isInBackgroundMode() {
        return PipControllerUtils.isHomeActivityPip() || CommonLifeCycle.isHomeActivityVisible();
    }
}
