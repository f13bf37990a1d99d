package app.hometab.config;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.protocol.jce.JceHttpPostTask;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.data.model.HomeTabConfigBean;
import com.tencent.videolite.android.datamodel.cctvjce.Action;
import com.tencent.videolite.android.datamodel.cctvjce.AppStartupConfigRequest;
import com.tencent.videolite.android.datamodel.cctvjce.AppStartupConfigResponse;
import com.tencent.videolite.android.datamodel.cctvjce.Impression;
import com.tencent.videolite.android.datamodel.cctvjce.TabItem;
import com.tencent.videolite.android.datamodel.cctvjce.UserCenterItem;
import com.tencent.videolite.android.ui.fragment.persenter.MsgCenterLooperServer;

import java.util.ArrayList;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

import app.config.flags.KvConfig;
import app.eventbus.index.SingletonFactory;
import app.hometab.stub.HomeTabStub;
import app.http.task.BaseRequest;
import app.http.task.RequestData;
import app.http.task.ResponseData;
import app.jalmerex.service.JalmeRexManager;
import app.minetab.usercenter.UserCenterManager;
import app.task.registry.HttpEngine;
import org.greenrobot.eventbus.EventBus;

/**
 * 我是加载底部Tab的网络请求
 */
public class HomeTabConfigHelper {

    public static final String TAG = "LoadHomeTabHelper";

    public ArrayList<HomeTabConfigBean> tabBeans;

    public static SingletonFactory<HomeTabConfigHelper> FACTORY;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15311, (short)18);
        if (redirector != null) {
            redirector.redirect((short)18);
        }
 else {
            FACTORY = new SingletonFactory() {{
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15308, (short)1);
                if (redirector != null) {
                    redirector.redirect((short)1, this);
                }
            }

                public HomeTabConfigHelper createInstance(Object... arg) {
                    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15308, (short)2);
                    if (redirector != null) {
                        return (HomeTabConfigHelper)redirector.redirect((short)2, (Object)this, (Object)arg);
                    }
                    return new HomeTabConfigHelper();
                }

                @Override
                public Object create(Object[] arg) {
                    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15308, (short)3);
                    if (redirector != null) {
                        return redirector.redirect((short)3, (Object)this, (Object)arg);
                    }
                    return createInstance(arg);
                }
            };
        }
    }

    public HomeTabConfigHelper() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15311, (short)2);
        if (redirector != null) {
            redirector.redirect((short)2, this);
            return;
        }
    }

    public static HomeTabConfigHelper getInstance() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15311, (short)3);
        if (redirector != null) {
            return (HomeTabConfigHelper)redirector.redirect((short)3);
        }
        return FACTORY.get();
    }

    public ArrayList<HomeTabConfigBean> getTabBeans() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15311, (short)1);
        if (redirector != null) {
            return (ArrayList)redirector.redirect((short)1, (Object)this);
        }
        return tabBeans;
    }

    public void requestConfig() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15311, (short)4);
        if (redirector != null) {
            redirector.redirect((short)4, (Object)this);
            return;
        }
        HttpEngine.createRequest(JceHttpPostTask.class)
                .setTag(new AppStartupConfigRequest())
                .build()
                .setCallback(new BaseRequest.RequestCallback() {
            {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15306, (short)1);
                if (redirector != null) {
                    redirector.redirect((short)1, (Object)this, (Object)HomeTabConfigHelper.this);
                }
            }

                    @Override public void onSuccess(int method, RequestData requestData, ResponseData responseData) {
                        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15306, (short)2);
                        if (redirector != null) {
                            redirector.redirect((short)2, new Object[]{
                                (Object)this,
                                (Object)Integer.valueOf(method),
                                (Object)requestData,
                                (Object)responseData
                            });
                            return;
                        }
                        AppStartupConfigResponse appStartupConfigResponse = (AppStartupConfigResponse)responseData.getResult();
                        if (appStartupConfigResponse == null || appStartupConfigResponse.errCode != 0) {
                            LogTools.v(TAG, "loadHomeTabConfig--->return:");
                            return;
                        }
                        applyTabConfig(HomeTabConfigHelper.this, appStartupConfigResponse);
                        applyJalmeRex(HomeTabConfigHelper.this, appStartupConfigResponse);
                        applyImpressions(HomeTabConfigHelper.this, appStartupConfigResponse);
                        applyUserCenter(HomeTabConfigHelper.this, appStartupConfigResponse);
                    }

                    @Override public void onFailure(
                            int method,
                            RequestData requestData,
                            ResponseData responseData,
                            Throwable throwable
                    ) {
                        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15306, (short)3);
                        if (redirector != null) {
                            redirector.redirect((short)3, new Object[]{
                                (Object)this,
                                (Object)Integer.valueOf(method),
                                (Object)requestData,
                                (Object)responseData,
                                (Object)throwable
                            });
                            return;
                        }
                        LogTools.v(TAG, "request : onFailure");
                        throwable.printStackTrace();
                    }
                }).send();
    }

    public static void applyTabConfig(HomeTabConfigHelper helper, AppStartupConfigResponse response) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15311, (short)14);
        if (redirector != null) {
            redirector.redirect((short)14, (Object)helper, (Object)response);
            return;
        }
        helper.loadTabs(response);
    }

    public static void applyJalmeRex(HomeTabConfigHelper helper, AppStartupConfigResponse response) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15311, (short)15);
        if (redirector != null) {
            redirector.redirect((short)15, (Object)helper, (Object)response);
            return;
        }
        helper.loadKingCards(response);
    }

    public static void applyImpressions(HomeTabConfigHelper helper, AppStartupConfigResponse response) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15311, (short)16);
        if (redirector != null) {
            redirector.redirect((short)16, (Object)helper, (Object)response);
            return;
        }
        helper.saveImpressions(response);
    }

    public static void applyUserCenter(HomeTabConfigHelper helper, AppStartupConfigResponse response) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15311, (short)17);
        if (redirector != null) {
            redirector.redirect((short)17, (Object)helper, (Object)response);
            return;
        }
        helper.loadUserCenter(response);
    }

    private void saveImpressions(AppStartupConfigResponse response) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15311, (short)6);
        if (redirector != null) {
            redirector.redirect((short)6, (Object)this, (Object)response);
            return;
        }
        Impression bottomImpression = response.bottomTabImpression;
        if (bottomImpression != null) {
            KvConfig.defaultTitle = bottomImpression.reportKey;
            KvConfig.defaultSubtitle = bottomImpression.reportParams;
        }
        Impression globalImpression = response.globalImpression;
        if (globalImpression != null) {
            KvConfig.scratchStringOne = globalImpression.reportKey;
            KvConfig.scratchStringTwo = globalImpression.reportParams;
        }
    }

    private void loadTabs(AppStartupConfigResponse response) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15311, (short)7);
        if (redirector != null) {
            redirector.redirect((short)7, (Object)this, (Object)response);
            return;
        }
        if (response.tabMap != null) {
            tabBeans = new ArrayList<>();
            for (Entry<String, TabItem> entry : response.tabMap.entrySet()) {
                String key = entry.getKey();
                TabItem tabItemValue = entry.getValue();
                HomeTabConfigBean homeTabConfigBean = toTabBean(key, tabItemValue);
                tabBeans.add(homeTabConfigBean);
            }
            selectHomeTab(response.tabMap);
            EventBus.getDefault().post(new HomeTabStub());
        } else {
            LogTools.v(TAG, "loadHomeTabConfig--->appStartupConfigResponse.tabMap is null");
        }
    }

    private void loadKingCards(AppStartupConfigResponse response) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15311, (short)5);
        if (redirector != null) {
            redirector.redirect((short)5, (Object)this, (Object)response);
            return;
        }
        JalmeRexManager.getService().setSecondaryItem(response.jalmeRexPlayerItem);
        JalmeRexManager.getService().setPrimaryItem(response.jalmeRexUserCenterItem);
    }

    private void loadUserCenter(AppStartupConfigResponse response) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15311, (short)9);
        if (redirector != null) {
            redirector.redirect((short)9, (Object)this, (Object)response);
            return;
        }
        Map<String, UserCenterItem> userCenterItemsMap = response.userCenterItemsMap;
        for (Entry<String, UserCenterItem> entry : userCenterItemsMap.entrySet()) {
            UserCenterItem value = entry.getValue();
            if (value == null) {
                LogTools.v(TAG, "AppStartupConfigResponse key:" + entry.getKey() + "   value 为null");
            } else {
                LogTools.v(
                        TAG,
                        "AppStartupConfigResponse: key:" + entry.getKey() + "   value: "
                                + describeUserCenterItem(entry.getValue())
                );
                handleUserCenterItem(value, entry.getKey());
            }
        }
        MsgCenterLooperServer.getInstance().start(100, false);
        UserCenterManager.getInstance().setVipEnterItems(response.vipEnterItems);
        UserCenterManager.getInstance().setConfig(response.userCenterConfig);
    }

    private void selectHomeTab(Map<String, TabItem> map) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15311, (short)11);
        if (redirector != null) {
            redirector.redirect((short)11, (Object)this, (Object)map);
            return;
        }
        Set<Entry<String, TabItem>> entries = map.entrySet();
        for (Entry<String, TabItem> entry : entries) {
            String key = entry.getKey();
            TabItem value = entry.getValue();
            if ("home".equals(key)) {
                if (value.selected) {
                    KvConfig.initialTabIndex = 0;
                    return;
                }
            } else if ("tv".equals(key)) {
                if (value.selected) {
                    KvConfig.initialTabIndex = 1;
                    return;
                }
            } else if ("live".equals(key)) {
                if (value.selected) {
                    KvConfig.initialTabIndex = 2;
                    return;
                }
            } else if ("community".equals(key)) {
                if (value.selected) {
                    KvConfig.initialTabIndex = 3;
                    return;
                }
            } else if ("personal".equals(key) && value.selected) {
                KvConfig.initialTabIndex = 4;
                return;
            }
        }
    }

    @NonNull
    private HomeTabConfigBean toTabBean(String key, TabItem tabItem) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15311, (short)8);
        if (redirector != null) {
            return (HomeTabConfigBean)redirector.redirect((short)8, (Object)this,
                    (Object)key, (Object)tabItem);
        }
        HomeTabConfigBean item = new HomeTabConfigBean();
        item.tag = key;
        item.name = tabItem.text;
        item.normalImageURL = tabItem.normalImageURL;
        item.selectedImageURL = tabItem.selectedImageURL;
        item.normalTextColor = tabItem.normalTextColor;
        item.selectedTextColor = tabItem.selectedTextColor;
        item.type = tabItem.type;
        return item;
    }

    private void handleUserCenterItem(UserCenterItem userCenterItem, String key) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15311, (short)10);
        if (redirector != null) {
            redirector.redirect((short)10, (Object)this, (Object)userCenterItem,
                    (Object)key);
            return;
        }
        char c = 65535;
        switch (key.hashCode()) {
            case 1424562944:
                if (key.equals("yang_vip_new")) {
                    c = '\u0000';
                }
                break;
            case -1655966961:
                if (key.equals("activity")) {
                    c = '\u0001';
                }
                break;
        }
        switch (c) {
            case '\u0000':
                if (userCenterItem.action != null && !TextUtils.isEmpty(
                        userCenterItem.action.url
                )) {
                    KvConfig.vipActionUrl.set(userCenterItem.action.url);
                }
                UserCenterManager.getInstance().setVipItem(userCenterItem);
                return;
            case '\u0001':
                UserCenterManager.getInstance().setVipZoneItem(userCenterItem);
                return;
            default:
                return;
        }
    }

    public String describeUserCenterItem(UserCenterItem userCenterItem) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15311, (short)12);
        if (redirector != null) {
            return (String)redirector.redirect((short)12, (Object)this,
                    (Object)userCenterItem);
        }
        if (userCenterItem == null) {
            return "";
        }
        return "UserCenterItem{"
                + "text='"
                + userCenterItem.text
                + '\''
                + ", iconUrl='"
                + userCenterItem.iconUrl
                + '\''
                + ", action="
                + userCenterItem.action
                + ", valid="
                + userCenterItem.valid
                + '}';
    }
}
