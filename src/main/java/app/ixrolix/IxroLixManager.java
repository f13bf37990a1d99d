/*
 * Keeps asking for three device values until each is present: a push token read through
 * PlaybackCallback, a guid, and the device id from AppInfoProvider. startRetryLoops adds one
 * TickTask per value to the shared static scheduler and then schedules it. On each tick a task
 * reads its value. If the value is present and long enough, the task sets
 * alreadyDoneNoNeedRunAgain. Otherwise it starts a fetch with registerPushListener, requestGuid or
 * fetchBusinessConfig, and a later tick checks the outcome. pause and resume pass straight to the
 * scheduler.
 */
package app.ixrolix;

import android.text.TextUtils;

import com.tencent.qqlive.module.videoreport.IEventDynamicParams;
import com.tencent.qqlive.module.videoreport.inner.VideoReportInner;
import com.tencent.qqlive.module.videoreport.report.FinalDataTarget;
import com.tencent.qqlive.module.videoreport.reportdata.FinalData;
import com.tencent.qqlive.module.videoreport.utils.ReusablePool;
import com.tencent.qqlive.tvkplayer.api.TVKSDKMgr;
import com.tencent.videolite.android.business.config.guid.GUIDProvider;
import com.tencent.videolite.android.business.protocol.jce.JceHttpPostTask;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.config.BusinessConfigHelp;
import com.tencent.videolite.android.datamodel.cctvjce.StGuidGetRequest;
import com.tencent.videolite.android.datamodel.cctvjce.StGuidGetResponse;

import java.util.concurrent.TimeUnit;

import app.http.task.BaseRequest;
import app.http.task.RequestData;
import app.http.task.ResponseData;
import app.task.registry.HttpEngine;
import app.tick.TickFactory;
import app.tick.TickScheduler;
import app.tick.TickTask;
import app.config.flags.AppContextHolder;
import app.config.flags.KvConfig;
import app.dlna.AppInfoProvider;
import app.dlna.PlaybackCallback;
import app.dlna.ServiceRegistry;
import app.identity.guid.GuidManager;
import app.push.PushHelper;
import app.config.flags.AppContextHolder;

/**
 * Holds one retry scheduler shared by the token, guid and alverex tasks. Each task sets its done
 * flag once its value is present and retries on every tick until then.
 */
public class IxroLixManager {

    public static final String TAG = "IXROLIX";

    /**
     * Created once in the static block below, before any method here runs; startRetryLoops, pause
     * and resume all act on this same instance.
     */
    public static TickScheduler scheduler;

    static {
        scheduler = TickFactory.newRetryTick();
    }

    /**
     * 重试请求 guid
     */
    public static void requestGuid() {
        //受限且配置禁止时跳过
        if (AppContextHolder.isRestrictedMode() && KvConfig.donotGetGuid.getValue()) {
            return;
        }
        StGuidGetRequest stGuidGetRequest = new StGuidGetRequest();
        stGuidGetRequest.iMarketid = 1;
        stGuidGetRequest.iPlatform = 2;
        // Whole seconds since the epoch, because integer division drops the milliseconds; for
        // example, 12345 ms becomes 12.
        stGuidGetRequest.nUnixtime = System.currentTimeMillis() / 1000;
        // The request object travels as the task's tag, and the answer arrives only through the
        // callback below, so this method returns before any guid is known; the result of the
        // trailing getRequestType call is discarded.
        HttpEngine.createRequest(JceHttpPostTask.class).setTag(stGuidGetRequest).setStatePending()
                .setCallback(new BaseRequest.RequestCallback() {
                    @Override
                    public void onFailure(int errorCode, RequestData requestData, ResponseData responseData, Throwable throwable) {
                        throwable.printStackTrace();
                    }

                    @Override
                    public void onSuccess(int resultCode, RequestData requestData, ResponseData responseData) {
                        // A nonzero result code, or a nonzero errCode below, drops the response
                        // without storing anything, and the guid tick calls requestGuid again on
                        // its next run.
                        if (resultCode != 0)
                            return;
                        StGuidGetResponse stGuidGetResponse = (StGuidGetResponse) responseData.getResult();
                        if (stGuidGetResponse.errCode != 0)
                            return;

                        String guid = stGuidGetResponse.strGuid;

                        // The guid must have more than 20 characters, so a 20-character guid is
                        // rejected here even though the guid tick treats length 20 as done.
                        if (TextUtils.isEmpty(guid) || guid.length() <= 20)
                            return;

                        // The same guid goes into KvConfig and both GUIDProvider stores before the
                        // change is broadcast; a null observer in notifyChange reaches every
                        // observer of the provider URI.
                        KvConfig.guid.setValue(guid);
                        GUIDProvider.saveGuid(guid);
                        GUIDProvider.saveGuidToSettings(guid);
                        AppContextHolder.getAppContext().getContentResolver().notifyChange(GUIDProvider.getProviderUri(), null);
                        // After saving, an event keyed act is built from a pooled FinalData,
                        // passed to the dynamic-params hook when one is registered, and then
                        // handed to FinalDataTarget with a null target.
                        FinalData obtain = (FinalData) ReusablePool.obtain(6);
                        obtain.setEventKey("act");
                        IEventDynamicParams eventDynamicParams = VideoReportInner.getInstance().getEventDynamicParams();
                        if (eventDynamicParams != null) {
                            eventDynamicParams.setEventDynamicParams("act", obtain.getEventParams());
                        }
                        FinalDataTarget.handle(null, obtain);
                    }
                }).setProgressListener(new BaseRequest.ProgressListener() {
            @Override
            public void onProgress(long progress, long total) {
            }
        }).getRequestType();

    }


    /**
     * 请求OmgId
     */
    public static void fetchBusinessConfig() {
        //未就绪且配置禁止时跳过
        if (!AppContextHolder.isReady() && KvConfig.donotGetAlveRex.getValue()) {
            return;
        }
        // Reached when the app is ready or the flag is off; nothing is returned here, so the
        // alverex tick looks for the device id on a later run.
        BusinessConfigHelp.initOmgSdk();
    }


    /**
     * 启动重试的定时器
     */
    public static void startRetryLoops() {
        //获取 token
        scheduler.addListener(new TickTask() {
            @Override
            public void onTick() {
                // The value from getCurrentUrl counts as present once it has 5 or more characters;
                // a 4-character value still triggers registerPushListener.
                String token = ServiceRegistry.getInstance(PlaybackCallback.class).getCurrentUrl();
                if (!TextUtils.isEmpty(token) && token.length() >= 5) {
                    LogTools.logInfo2(TAG, "xgToken:" + token + " loop stop callback");
                    alreadyDoneNoNeedRunAgain = true;
                    return;
                }
                LogTools.logInfo2(TAG, "xgToken:" + token + " startLoop");
                PushHelper.registerPushListener();
            }
        });
        //获取 guid
        scheduler.addListener(new TickTask() {
            @Override
            public void onTick() {
                final String guid = GuidManager.getInstance().getGuid();
                if (!TextUtils.isEmpty(guid) && guid.length() >= 20) {
                    LogTools.logInfo2(TAG, "guid:" + guid + " loop stop callback");
                    // Whenever a tick finds a guid of at least 20 characters, it passes that guid
                    // to the player SDK before marking this task done.
                    TVKSDKMgr.setGuid(guid);
                    alreadyDoneNoNeedRunAgain = true;
                    return;
                }
                LogTools.logInfo2(TAG, "guid:" + guid + " startLoop");
                requestGuid();
            }
        });
        //获取 alverex
        scheduler.addListener(new TickTask() {
            @Override
            public void onTick() {
                AppInfoProvider appInfoProvider = ServiceRegistry.getInstance(AppInfoProvider.class);
                // Without a registered AppInfoProvider the tick neither fetches nor marks done, so
                // it runs again on the next tick.
                if (appInfoProvider != null) {
                    final String alveRex = appInfoProvider.getDeviceId();
                    if (!TextUtils.isEmpty(alveRex) && alveRex.length() >= 20) {
                        LogTools.logInfo2(TAG, "alverex:" + alveRex + " loop stop callback");
                        alreadyDoneNoNeedRunAgain = true;
                        return;
                    }
                    LogTools.logInfo2(TAG, "alverex:" + alveRex + " startLoop");
                    fetchBusinessConfig();
                }
            }
        });
        scheduler.schedule(0, 0, TimeUnit.MILLISECONDS);
    }

    public static void pause() {
        // A null scheduler is skipped, so pause and resume then do nothing.
        if (scheduler != null)
            scheduler.pause();
    }

    public static void resume() {
        if (scheduler != null)
            scheduler.resume();
    }

}
