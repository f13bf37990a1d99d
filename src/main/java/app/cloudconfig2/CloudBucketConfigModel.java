/*
 * Fetches a cloud bucket configuration over HTTP and spreads its key/value entries into local
 * settings stores. A caller supplies an HttpCallback through requestConfig or
 * requestConfigWithCallback. The callback is kept in a field, sendRequest posts a
 * GetCloudBucketConfigRequest, and the success handler builds a CfgSetting from the response. That
 * CfgSetting is routed through dispatchConfigData and the other apply methods, then the caller is
 * notified and several dependent helpers refresh. Every method first asks PatchRedirectCenter for
 * a redirector under class id 16563 (16566 for the request callback) and a per-method index; when
 * one is returned the call is handed to it and the local body is skipped.
 */
package app.cloudconfig2;

import android.text.TextUtils;

import com.pelvania.yangshipin.app.androidp.pay.data.PaySwitch;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.cloudconfig.proxy.HttpCallback;
import com.tencent.qqlive.cloudconfig.service.CfgSetting;
import com.tencent.videolite.android.business.evvivo.down.LoadJsBundle;
import com.tencent.videolite.android.business.protocol.jce.JceHttpPostTask;
import com.tencent.videolite.android.business.webview.WebViewPreFileHelper;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.player.utils.AutoPlayUtils;
import com.tencent.videolite.android.data.model.ProtocolChange;
import com.tencent.videolite.android.datamodel.cctvjce.GetCloudBucketConfigRequest;
import com.tencent.videolite.android.datamodel.cctvjce.GetCloudBucketConfigResponse;
import com.tencent.videolite.android.network.NtpConfigs;
import com.tencent.videolite.android.util.FullScreens;

import java.util.HashMap;
import java.util.Map;

import app.common.GsonUtil;
import app.config.flags.KvConfig;
import app.config.flags.PolicyStorage;
import app.config.flags.RemoteConfig;
import app.ai.digest.markdown.AppLaunchInfo;
import app.ai.digest.markdown.PageReporter2;
import app.home.feed.HomeRefreshHelper;
import app.task.registry.HttpEngine;
import app.http.task.BaseRequest;
import app.http.task.RequestData;
import app.http.task.ResponseData;
import app.home.cache.LoginConfigHelper;
import n.z.h0.a.v1.lottie.LottiePrefetcher;
import app.player.model.Placeholder;
import app.player.model.StringHolder;
import app.rating.RatingManager;
import n.z.h0.a.v2.report.ReportCenter;
import app.fold.base.FoldErrorDeviceList;
import app.pay.check.PaySwitchStore;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * Holds at most one caller callback at a time; each new request replaces it.
 */
public class CloudBucketConfigModel {
    public static final String TAG = "GetCloudBucketConfigModel";
    /**
     * Config key whose value turns the GPAI entrance flag on only when it equals the string "1";
     * applyGpaiEntrance looks the key up again.
     */
    public static final String KEY_SHOW_GPAI_ENTRANCE = "show_gpai_entrance";
    public static final String VALUE_ON = "1";

    /**
     * Set by requestConfigWithCallback and read by the request callback only when a response
     * arrives. A second request sent before the first answers therefore makes both responses go to
     * the newer callback.
     */
    public HttpCallback httpCallback;

    public CloudBucketConfigModel() {
        // When a redirector takes the construction, the assignment below is skipped and
        // httpCallback keeps the Java default of null anyway.
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16563, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this);
            return;
        }
        this.httpCallback = null;
    }

    // Routes each known config key to its handler; all other keys are stored as they are.
    private void dispatchConfigData(CfgSetting cfgSetting) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16563, (short) 7);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 7, this, cfgSetting);
            return;
        }
        if (cfgSetting != null) {
            Map<String, String> configData = cfgSetting.configData;
            if (configData != null) {
                // Each entry is logged after handling, routed or not. Routed keys are not also
                // passed to RemoteConfig.saveConfigJson, and each handler reads its value back
                // from configData by key rather than using entry.getValue().
                for (Map.Entry<String, String> entry : configData.entrySet()) {
                    if (TextUtils.equals(entry.getKey(), KEY_SHOW_GPAI_ENTRANCE)) {
                        applyGpaiEntrance(cfgSetting);
                    } else if (TextUtils.equals(entry.getKey(), KvConfig.listenGuideSwitch.getKey())) {
                        applyCountConfig(cfgSetting);
                    } else if (TextUtils.equals(entry.getKey(), KvConfig.freePhoneDataInterfaceTime.getKey())) {
                        applyFreePhoneTime(cfgSetting);
                    } else if (TextUtils.equals(entry.getKey(), PolicyStorage.splashOvertime.getKey())) {
                        applyRefreshInterval(cfgSetting);
                    } else if (TextUtils.equals(entry.getKey(), KvConfig.operatorAutoPlayStatus.getKey())) {
                        applyFirstInstallFlag(cfgSetting);
                    } else if (TextUtils.equals(entry.getKey(), KvConfig.arSdkSwitch.getKey())) {
                        applyOpenSwitch(cfgSetting);
                    } else {
                        RemoteConfig.saveConfigJson(entry.getKey(), entry.getValue());
                    }
                    LogTools.logInfo2(TAG, "putSettingConfigData2KV key = " + entry.getKey() + ",value = " + entry.getValue());
                }
            }
        }
    }

    private void applyOpenSwitch(CfgSetting cfgSetting) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16563, (short) 9);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 9, this, cfgSetting);
            return;
        }
        try {
            // Expects a JSON object such as {"open":1}, which stores true; {"open":0} stores
            // false. A parse failure, a missing "open" field or a missing value falls into the
            // catch and stores true.
            KvConfig.arSdkSwitch.put(new JSONObject(cfgSetting.configData.get(KvConfig.arSdkSwitch.getKey())).getInt("open") == 1);
        } catch (Exception e2) {
            KvConfig.arSdkSwitch.put(Boolean.TRUE);
        }
    }

    private void applyFreePhoneTime(CfgSetting cfgSetting) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16563, (short) 12);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 12, this, cfgSetting);
            return;
        }
        try {
            // Reads an integer "time" field, so {"time":30} stores 30. On failure only a verbose
            // log is written and the previously stored value stays.
            KvConfig.freePhoneDataInterfaceTime.put(Integer.valueOf(new JSONObject(cfgSetting.configData.get(KvConfig.freePhoneDataInterfaceTime.getKey())).getInt("time")));
        } catch (Exception e2) {
            LogTools.logVerbose2(TAG, "KV_FREE_PHONE_DATA_INTERFACE_TIME exception " + e2);
        }
    }

    private void applyGpaiEntrance(CfgSetting cfgSetting) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16563, (short) 10);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 10, this, cfgSetting);
            return;
        }
        // Only the exact string "1" yields true; "0", "true" or a missing value all store false.
        KvConfig.gpaiEntranceShowInPersonPage.set("1".equals(cfgSetting.configData.get(KEY_SHOW_GPAI_ENTRANCE)));
    }

    private void applyCountConfig(CfgSetting cfgSetting) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16563, (short) 11);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 11, this, cfgSetting);
            return;
        }
        try {
            // {"number":3} stores 3; unparseable input or a missing "number" field resets the
            // stored value to 0.
            KvConfig.listenGuideSwitch.put(Integer.valueOf(new JSONObject(cfgSetting.configData.get(KvConfig.listenGuideSwitch.getKey())).getInt("number")));
        } catch (Exception e2) {
            KvConfig.listenGuideSwitch.put(0);
        }
    }

    private void applyFirstInstallFlag(CfgSetting cfgSetting) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16563, (short) 8);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 8, this, cfgSetting);
            return;
        }
        // The body runs only when consumeFirstStartFlag returns true. Otherwise the cloud
        // auto-play status is ignored and the stored value is left as it was.
        if (AppLaunchInfo.consumeFirstStartFlag()) {
            PageReporter2.reportEvent("imp", "is_first_install", ReportCenter.getCurPageId(), null);
            // Stores true only for the exact string "1".
            KvConfig.operatorAutoPlayStatus.put("1".equals(cfgSetting.configData.get(KvConfig.operatorAutoPlayStatus.getKey())));
        }
    }

    private void applyRefreshInterval(CfgSetting cfgSetting) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16563, (short) 13);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 13, this, cfgSetting);
            return;
        }
        try {
            // The "time" field is read as seconds and stored as milliseconds, so {"time":5}
            // becomes 5000. optLong gives 0 when "time" is absent, so a valid object without it
            // stores 0. Unparseable input takes the catch and stores 300000, that is 300 seconds.
            PolicyStorage.splashOvertime.put(Long.valueOf(new JSONObject(cfgSetting.configData.get(PolicyStorage.splashOvertime.getKey())).optLong("time") * 1000L));
        } catch (Exception e2) {
            PolicyStorage.splashOvertime.put(300000L);
        }
    }

    public void requestConfig(HttpCallback httpCallback) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16563, (short) 2);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 2, this, httpCallback);
        } else {
            // An empty bucket ID and an empty version are sent as they are in the request.
            requestConfigWithCallback("", "", httpCallback);
        }
    }

    public void requestConfigWithCallback(String str, String str2, HttpCallback httpCallback) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16563, (short) 3);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 3, this, str, str2, httpCallback);
            return;
        }
        // Must be set before sendRequest, because the response handler reads this field rather
        // than a captured copy.
        this.httpCallback = httpCallback;
        sendRequest(str, str2);
    }

    private void sendRequest(String str, String str2) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16563, (short) 4);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 4, this, str, str2);
            return;
        }
        LogTools.logDebug2(TAG, " sendRequest bucketID：" + str + "   version:" + str2);
        GetCloudBucketConfigRequest getCloudBucketConfigRequest = new GetCloudBucketConfigRequest();
        getCloudBucketConfigRequest.bucketID = str;
        getCloudBucketConfigRequest.version = str2;
        // The request is built and sent in one chain. The anonymous RequestCallback is an inner
        // class, so its handlers reach the model's field and private apply methods through
        // CloudBucketConfigModel.this.
        HttpEngine.createRequest(JceHttpPostTask.class).setRequest(getCloudBucketConfigRequest).setCallback(new BaseRequest.RequestCallback() {

            {
                // Unlike in the methods, a redirector here does not skip anything; initialisation
                // continues after the call.
                IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16566, (short) 1);
                if (iPatchRedirector != null) {
                    iPatchRedirector.redirect((short) 1, this, CloudBucketConfigModel.this);
                }
            }

            @Override // app.http.task.BaseRequest.RequestCallback
            public void onFailure(int i, RequestData requestData, ResponseData responseData, Throwable th) {
                IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16566, (short) 3);
                if (iPatchRedirector != null) {
                    iPatchRedirector.redirect((short) 3, this, Integer.valueOf(i), requestData, responseData, th);
                    return;
                }
                LogTools.logDebug2(CloudBucketConfigModel.TAG, "sendRequest onFailure");
                // Failure reports (false, null) to the caller and changes no stored settings.
                if (CloudBucketConfigModel.this.httpCallback != null) {
                    CloudBucketConfigModel.this.httpCallback.onResponse(false, null);
                }
            }

            @Override // app.http.task.BaseRequest.RequestCallback
            public void onSuccess(int i, RequestData requestData, ResponseData responseData) {
                IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16566, (short) 2);
                if (iPatchRedirector != null) {
                    iPatchRedirector.redirect((short) 2, this, Integer.valueOf(i), requestData, responseData);
                } else if (CloudBucketConfigModel.this.httpCallback != null) {
                    if (responseData.getResult() instanceof GetCloudBucketConfigResponse) {
                        GetCloudBucketConfigResponse getCloudBucketConfigResponse = (GetCloudBucketConfigResponse) responseData.getResult();
                        // Cleared before this response's entries are applied.
                        KvConfig.hdCastScreenConfig.put("");
                        CfgSetting cfgSetting = new CfgSetting();
                        cfgSetting.version = getCloudBucketConfigResponse.version;
                        cfgSetting.configSetting = getCloudBucketConfigResponse.configSetting;
                        // configSetting becomes an empty map when the response omits it, so
                        // callers reading it after onResponse get a map.
                        if (cfgSetting.configSetting == null) {
                            cfgSetting.configSetting = new HashMap();
                        }
                        cfgSetting.configData = getCloudBucketConfigResponse.configData;
                        // Order matters: dispatchConfigData stores the routed and unrouted keys
                        // first. The policy popup and pay switch are parsed next, and only then do
                        // the portrait play-next defaults below read RemoteConfig.
                        CloudBucketConfigModel.this.dispatchConfigData(cfgSetting);
                        CloudBucketConfigModel.this.applyProtocolChangePopup(cfgSetting);
                        CloudBucketConfigModel.this.applyAlipaySwitch(cfgSetting);
                        // The cloud value sets the portrait play-next switch only while the user
                        // has not clicked it, so enable=1 turns it on. A missing value falls back
                        // to 0 and turns it off.
                        if (!((Boolean) KvConfig.isPortraitPlayNextSwitchClick.get()).booleanValue()) {
                            boolean z = true;
                            if (RemoteConfig.getInt4("vertical_continue_play", "enable", 0) != 1) {
                                z = false;
                            }
                            KvConfig.isPortraitPlayNextSwitch.put(Boolean.valueOf(z));
                        }
                        if (!((Boolean) KvConfig.isPortraitCidPlayNextSwitchClick.get()).booleanValue()) {
                            // Same rule for the cid variant, but its fallback is 1, so a missing
                            // value turns it on.
                            KvConfig.isPortraitCidPlayNextSwitch.put(Boolean.valueOf(RemoteConfig.getInt4("vertical_cid_continue_play", "enable", 1) == 1));
                        }
                        // The caller is told of success before the helpers below refresh and the
                        // EventBus posts go out.
                        CloudBucketConfigModel.this.httpCallback.onResponse(true, cfgSetting);
                        CloudBucketConfigModel.this.resetPlaybackConfigs(cfgSetting);
                        // Posts the raw index_scan value, which is null when the key is absent.
                        EventBus.getDefault().post(new StringHolder(cfgSetting.configData.get("index_scan")));
                        KvConfig.scratchFlagFour = true;
                        EventBus.getDefault().post(new Placeholder());
                        RatingManager.getInstance().init();
                        // These four calls share one catch, so an exception in one skips the rest
                        // and is logged under the DOWN_JS_BUNDLE tag. The calls above this block
                        // have no such catch.
                        try {
                            HomeRefreshHelper.getInstance().loadRefreshConfig();
                            LoadJsBundle.getInstance().reload();
                            LoginConfigHelper.refreshSwitches();
                            WebViewPreFileHelper.postPreloadWebView();
                        } catch (Exception e) {
                            LogTools.logDebug2("DOWN_JS_BUNDLE", e.getMessage());
                        }
                    }
                }
            }
        }).send();
    }

    private void applyAlipaySwitch(CfgSetting cfgSetting) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16563, (short) 6);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 6, this, cfgSetting);
            return;
        }
        try {
            // The key must be present. Its JSON is mapped onto PaySwitch with Gson and handed to
            // PaySwitchStore. Any parse or store error is dropped silently, and the previous
            // switch remains.
            if (cfgSetting.configData.containsKey("alipay_show_switch")) {
                PaySwitchStore.getInstance().setPaySwitch((PaySwitch) GsonUtil.getGson().fromJson(cfgSetting.configData.get("alipay_show_switch"), PaySwitch.class));
            }
        } catch (Exception e2) {
        }
    }

    private void resetPlaybackConfigs(CfgSetting cfgSetting) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16563, (short) 14);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 14, this, cfgSetting);
            return;
        }
        // Each helper is called without arguments and the cfgSetting parameter is not read; these
        // run after the caller's onResponse.
        LottiePrefetcher.prefetchLottieAnimations();
        FoldErrorDeviceList.refreshDevices();
        AutoPlayUtils.updateDefaultSoundConfig();
        FullScreens.updateH5DarkList();
        NtpConfigs.updateNtpSwitch();
    }

    private void applyProtocolChangePopup(CfgSetting cfgSetting) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16563, (short) 5);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 5, this, cfgSetting);
            return;
        }
        // Gson returns null for a missing key, which skips the update below.
        ProtocolChange protocolChange = (ProtocolChange) GsonUtil.getGson().fromJson(cfgSetting.configData.get("protocol_change_popup"), ProtocolChange.class);
        // Acts only when the cloud version is greater than the stored one. A stored -1 is handled
        // differently: only version, title and content are saved, while any other stored value
        // also flags the dialog. Stored 2 with cloud 3 sets the dialog flags and stores 3. Stored
        // -1 with cloud 3 stores only 3 and the texts. Stored 3 with cloud 3 changes nothing.
        if (protocolChange != null && ((Integer) PolicyStorage.policyChangedVersion.get()).intValue() < protocolChange.getVersion()) {
            if (((Integer) PolicyStorage.policyChangedVersion.get()).intValue() != -1) {
                PolicyStorage.needShowPolicyChangeDialog.put(Boolean.TRUE);
                // The shown and agreed flags are cleared together with setting the show flag, so
                // the newer version starts unacknowledged.
                PolicyStorage.hadShownPolicyChangeDialog.put(Boolean.FALSE);
                PolicyStorage.agreeChangedPolicy.put(Boolean.FALSE);
            }
            PolicyStorage.policyChangedVersion.put(Integer.valueOf(protocolChange.getVersion()));
            PolicyStorage.policyDialogTitle.put(protocolChange.getTitle());
            PolicyStorage.policyDialogContent.put(protocolChange.getContent());
        }
    }
}
