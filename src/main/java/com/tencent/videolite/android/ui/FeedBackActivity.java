/*
 * Hosts a feedback web page inside an H5BaseView under a title bar. onCreate finds the view, then
 * initView wires the upload handler, lifecycle listener, settings and FeedBackWebViewClient, then
 * initData builds the page address from account, device and network details, and only then is that
 * address loaded. H5BaseView reports page events back through the listener methods, which update
 * the title and a back/forward bar, and the title bar's more icon opens a share dialog through
 * MoreShareClickListener. Methods first ask PatchRedirectCenter for a redirector and, when one is
 * returned, hand the call to it instead of running the code below.
 */
package com.tencent.videolite.android.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.example.hippy.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.modules.login.userinfo.UserAccount;
import com.tencent.roc.weaver.base.Scope;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.videolite.android.account.wrapper.AccountUserInfoWrapper;
import com.tencent.videolite.android.aop.WebViewHooker;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.framework.activity.TitleBarActivity;
import com.tencent.videolite.android.business.framework.ui.titlebar.IconBackView;
import com.tencent.videolite.android.business.framework.ui.titlebar.MoreIconView;
import com.tencent.videolite.android.business.framework.ui.titlebar.TitleView;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.login.LoginServer;
import com.tencent.videolite.android.ui.view.PersonBean;
import com.tencent.videolite.android.webview.H5BaseView;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.security.GeneralSecurityException;
import java.util.Map;

import com.tencent.aop.weaver.base.annotations.HookPoint;
import com.tencent.aop.weaver.base.annotations.HookTarget;
import app.account.AccountManager;
import app.net.util.NetworkUtil;
import app.dlna.ServiceRegistry;
import app.dlna.VideoPageHelper;
import app.dlna.AppInfoProvider;
import app.common.GsonUtil;
import app.ui.util.DeviceUtils;
import app.crypto.UrlParamCipher;
import app.config.flags.KvConfig;
import app.h5.view.FileChooser;

/**
 * Implements H5BaseView's retry and lifecycle listeners; initView registers the activity as the
 * lifecycle listener, so page start, progress, title and error events arrive in the on* methods
 * below.
 */
public class FeedBackActivity extends TitleBarActivity implements H5BaseView.RetryClickListener, H5BaseView.LifeCycleListener {

    public static final String TAG = "FeedBackActivity";

    /**
     * Base chat page address; it already holds a query string, which is why initData can append
     * its extra parameters with '&' separators.
     */
    public static final String DEFAULT_URL
            = "https://ccrm.wengine.cn/chatui/#/app/online?tntInstId=YOUR_TENANT_ID&scene=YOUR_SCENE_ID&sign=YOUR_SIGN";
    /**
     * Set by findWebview during onCreate. Several methods below dereference it without a null
     * check, so they rely on onCreate having run without a redirector.
     */
    public H5BaseView h5View;
    /**
     * Created in onCreate before initView hands it to h5View. onActivityResult forwards results
     * with request code 60001 to it.
     */
    public FileChooser uploadHandler;
    /**
     * Hidden in initView; onPageLoadProgress later shows it or keeps it hidden, together with the
     * enabled state of backBtn and forwardBtn.
     */
    public View navigationBar;
    public TextView backBtn;
    public TextView forwardBtn;
    public String postData;
    /**
     * Starts as DEFAULT_URL and is replaced in initData with the address carrying the encrypted
     * user details, which onCreate then loads.
     */
    public String mUrl;
    /**
     * The account fields default to empty strings and are filled by initData only when the account
     * manager or the current account exist.
     */
    public String nickname;
    public String avatar;
    public String openid;
    public String guid;

    public FeedBackActivity() {
        // When a redirector handles construction, the defaults below are skipped, so mUrl and the
        // account fields stay null.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15568, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        mUrl = DEFAULT_URL;
        nickname = "";
        avatar = "";
        openid = "";
        guid = "";
    }

    // Woven in place of WebView.getSettings() so the safe WebViewClient is installed first
    @HookTarget(value = "com.tencent.smtt.sdk.WebView", scope = Scope.ALL_SELF)
    @HookPoint("getSettings")
    public static WebSettings getX5WebSettings(WebView webView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15568, (short) 5);
        if (redirector != null) {
            return (WebSettings) redirector.redirect((short) 5, webView);
        }
        // Returns the web view's own settings object. initView later sets FeedBackWebViewClient on
        // the same view, which replaces the client installed here.
        WebViewHooker.setX5SafeWebViewClient(webView);
        return webView.getSettings();
    }

    @Override
    public int getLayoutId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15568, (short) 15);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 15, this);
        }
        // The layout must provide the h5_view, navigation_bar, back and forward ids that
        // findWebview and initView look up.
        return R.layout.layout_interact_h5;
    }

    @Override
    public String getPageName() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15568, (short) 14);
        if (redirector != null) {
            return (String) redirector.redirect((short) 14, this);
        }
        // Used as the first title by initTitleBar; onReceiveTitle later replaces it with the
        // page's own title when that is non-empty.
        return "我的反馈";
    }

    @Override
    public boolean isNeedTitleBar() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15568, (short) 13);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 13, this);
        }
        return true;
    }

    public void reload() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15568, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this);
            return;
        }
        // Posts to the support address unless interceptH5Load returns true. Without a redirector
        // that check always returns false, so the post always happens.
        if (!interceptH5Load()) {
            h5View.getInnerWebview()
                  .postUrl("https://support.qq.com/product/YOUR_PRODUCT_ID?d-wx-push=1",
                          postData.getBytes(Charset.forName("UTF-8")));
        }

    }

    public boolean interceptH5Load() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15568, (short) 7);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 7, this);
        }
        // A redirector can return true here to stop reload from posting.
        return false;
    }

    public String interceptAppendParams(String mUrl) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15568, (short) 6);
        // Without a redirector the address is returned unchanged.
        return redirector != null ? (String) redirector.redirect((short) 6, this, mUrl) : mUrl;
    }

    /**
     * Gathers account, device and network details into a PersonBean, serialises it with Gson,
     * encrypts the JSON with UrlParamCipher and stores the resulting address in mUrl for onCreate
     * to load.
     */
    private void initData() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15568, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this);
            return;
        }
        // Avatar and nickname stay empty when there is no current account, but openid is still
        // read from the manager.
        if (AccountManager.getInstance() != null) {
            AccountManager accountManager = AccountManager.getInstance();
            if (accountManager.getCurrentUserAccount() != null) {
                avatar = accountManager.getCurrentUserAccount().getHeadImgUrl();
                nickname = accountManager.getCurrentUserAccount().getNickName();
            }
            openid = accountManager.getInnerId();
        }
        guid = (String) KvConfig.guid.getValue();

        final String page_name = ServiceRegistry.getInstance(VideoPageHelper.class).getPageName();
        final int networkType = NetworkUtil.getNetworkTypeCode();
        String networkTypeName = "";
        // Maps the network code to a label: 1 gives 2G, 2 gives 3G, 3 gives WIFI and 5 gives 4G.
        // Any other code, for example 4, leaves the label empty.
        switch (networkType) {
            case 1:
                networkTypeName = "2G";
                break;
            case 2:
                networkTypeName = "3G";
                break;
            case 3:
                networkTypeName = "WIFI";
                break;
            case 5:
                networkTypeName = "4G";
                break;
            default:
                break;
        }

        final String token = ServiceRegistry.getInstance(AppInfoProvider.class).getToken();
        // A logged-in user is identified by the stored userId and a guest by guid, so id and
        // openId always hold the same value. loginUin takes the stored userId whether or not the
        // user is logged in.
        final String id = LoginServer.getInstance().isLoggedIn() ? (String) KvConfig.userId.getValue() : guid;
        final String openId = LoginServer.getInstance().isLoggedIn() ? (String) KvConfig.userId.getValue() : guid;
        final String loginName = nickname;
        final String loginUin = (String) KvConfig.userId.getValue();
        final String phonePhase = "";
        final long timeStamp = System.currentTimeMillis();
        final String loginAccountType = "app";
        String network = networkTypeName;
        String pageName = page_name;
        // On HarmonyOS the value is "HarmonyOS " followed by the platform version; elsewhere it is
        // "Android " followed by the release string.
        final String osVersion = DeviceUtils.isHarmonyOs() ? "HarmonyOS " + DeviceUtils.getPlatformVersion()
                : "Android " + DeviceUtils.osRelease;
        final String model = DeviceUtils.getModel();

        PersonBean personBean = new PersonBean(id, openId,
                loginName, loginUin, phonePhase, timeStamp,
                loginAccountType, network, pageName, osVersion, model, token);
        // The fields set after construction are conditional: the bound phone number only when a
        // user info wrapper exists, and the login name only when a current account exists.
        personBean.setGuid(guid);
        personBean.setLoginType(LoginServer.getInstance().getMajorLoginType().toString());
        final AccountUserInfoWrapper userInfoWrapper = AccountManager.getInstance().getUserInfoWrapper();
        if (userInfoWrapper != null) {
            personBean.setBindPhoneNumber(userInfoWrapper.mobileNumber);
        }
        UserAccount currentUserAccount = AccountManager.getInstance().getCurrentUserAccount();
        if (currentUserAccount != null) {
            personBean.setLoginName(currentUserAccount.getNickName());
        }
        personBean.setIsVip(String.valueOf(AccountManager.getInstance().isVip()));


        // This JSON text is the plaintext handed to the cipher below.
        String jsonString = GsonUtil.getGson().toJson(personBean);

        // The user info is encrypted with the public key; the result holds the cipher text and its key
        String extendInfo = "";
        String key = "";
        try {
            Map<String, String> map = UrlParamCipher
                    .encryptParams(jsonString,
                            "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCp1R8FUe9No38s7zeAudQdAKNggCZds+Ivs7HKl/XMjl0G7d5X"
                                    + "SfWuWj2oSwOXSDSaOS73VPCxANCavquZOGJi8KR8P8jj4OYBTAshUiJ49XfptCOBWo6FWyIofLwnjsGcaKSWxNDcRVADrhmTMKGL"
                                    + "JMF1YUfC550Clhhuqpn+KwIDAQAB");
            extendInfo = map.get("text");
            key = map.get("key");
        } catch (UnsupportedEncodingException | GeneralSecurityException e) {
            // If encryption throws, extendInfo and key keep their empty values and the page is
            // still loaded, with both parameters empty.
            e.printStackTrace();
        }

        // With a cipher result of text T and key K, the address becomes DEFAULT_URL followed by
        // "&extendInfo=T&key=K"; after a failure it ends in "&extendInfo=&key=".
        mUrl = DEFAULT_URL + "&extendInfo=" + extendInfo + "&key=" + key;
    }

    /**
     * Wires the web view, its client and the title bar controls. It must run after findWebview,
     * because its first line dereferences h5View.
     */
    private void initView() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15568, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this);
            return;
        }
        h5View.setUploadHandler(uploadHandler);
        h5View.setH5LifeCycleListener(this);
        // Reading the settings through getX5WebSettings installs the safe client before any
        // setting is changed.
        WebSettings webSettings = getX5WebSettings(h5View.getInnerWebview());
        webSettings.setMixedContentMode(0);

        // Replaces the client installed by getX5WebSettings. The new client receives h5View's
        // message handler and the values false and true for its two 404 flags.
        h5View.getInnerWebview()
              .setWebViewClient(new FeedBackWebViewClient(
                      this,
                      h5View.messageHandler,
                      false, true)
              );

        // The more icon on the title bar opens the share dialog through MoreShareClickListener.
        MoreIconView moreIcon = new MoreIconView(this).setClickListener(new MoreShareClickListener(this));

        titleBar.setToolView(moreIcon);

        navigationBar = findViewById(R.id.navigation_bar);
        navigationBar.setVisibility(View.GONE);
        backBtn = (TextView) findViewById(R.id.back);
        backBtn.setOnClickListener(new View.OnClickListener() {
            {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15677, (short) 1);
                if (redirector != null) {
                    redirector.redirect((short) 1, this, FeedBackActivity.this);
                }
            }

            @Override
            public void onClick(View v) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15677, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, this, v);
                    return;
                }
                h5View.clearWebViewCache();
                // After its action, each click is also reported to EventCollector.
                EventCollector.getInstance().onViewClicked(v);
            }
        });
        forwardBtn = (TextView) findViewById(R.id.forward);
        forwardBtn.setOnClickListener(new View.OnClickListener() {
            {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16135, (short) 1);
                if (redirector != null) {
                    redirector.redirect((short) 1, this, FeedBackActivity.this);
                }
            }

            @Override
            public void onClick(View v) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16135, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, this, v);
                    return;
                }
                h5View.goBack();
                EventCollector.getInstance().onViewClicked(v);
            }
        });
    }


    @Override
    public void initTitleBar() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15568, (short) 16);
        if (redirector != null) {
            redirector.redirect((short) 16, this);
            return;
        }
        // The title starts as getPageName's text, and the close icon's listener finishes the whole
        // activity rather than stepping back in the page.
        titleBar.setTitleView(new TitleView(this).setTitleText(getPageName()));
        titleBar.setBackView(
                new IconBackView(this).setIcon(org.cybergarage.R.drawable.icon_black_close).setOnBackClickListener(new View.OnClickListener() {
                    {
                        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16037, (short) 1);
                        if (redirector != null) {
                            redirector.redirect((short) 1, this, FeedBackActivity.this);
                        }
                    }

                    @Override
                    public void onClick(View v) {
                        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16037, (short) 2);
                        if (redirector != null) {
                            redirector.redirect((short) 2, this, v);
                            return;
                        }
                        finish();
                        EventCollector.getInstance().onViewClicked(v);
                    }
                }));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15568, (short) 17);
        if (redirector != null) {
            redirector.redirect((short) 17, this, requestCode, resultCode, intent);
            return;
        }
        // Only results with request code 60001 go to uploadHandler, and only after onCreate has
        // created it; every result still reaches the superclass.
        if (requestCode == 60001 && uploadHandler != null) {
            uploadHandler.onActivityResult(resultCode, intent);
        }
        super.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public void onBackPressed() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15568, (short) 18);
        if (redirector != null) {
            redirector.redirect((short) 18, this);
            return;
        }
        if (h5View.canGoBack()) {
            super.onBackPressed();
        } else {
            h5View.clearWebViewCache();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15568, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, savedInstanceState);
            return;
        }
        // The order matters: findWebview sets h5View, which initView dereferences; uploadHandler
        // must exist before initView hands it over; and initData must set mUrl before loadUrl, or
        // the bare DEFAULT_URL without the encrypted parameters would load.
        super.onCreate(savedInstanceState);
        uploadHandler = new FileChooser(this);
        findWebview();
        initView();
        initData();
        h5View.loadUrl(mUrl);
    }

    public void findWebview() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15568, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, this);
            return;
        }
        h5View = (H5BaseView) findViewById(R.id.h5_view);
    }

    @Override
    public void onDestroy() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15568, (short) 12);
        if (redirector != null) {
            redirector.redirect((short) 12, this);
            return;
        }
        super.onDestroy();
        // h5View stays null when onCreate was handled by a redirector, so this check keeps destroy
        // from throwing.
        if (h5View != null) {
            h5View.destroy();
        }
    }

    @Override
    public void onOverrideUrl(Message message) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15568, (short) 27);
        if (redirector != null) {
            redirector.redirect((short) 27, this, message);
        }
    }

    @Override
    public void onPageFinished(Message message, boolean result) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15568, (short) 22);
        if (redirector != null) {
            redirector.redirect((short) 22, this, message, result);
            return;
        }
        LogTools.logVerbose2("FeedBackActivity", "onPageFinished");
    }

    @Override
    public void onPageLoadProgress(Message message) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15568, (short) 25);
        if (redirector != null) {
            redirector.redirect((short) 25, this, message);
            return;
        }
        // Updates run only while message.arg1 is above 40. At 40 or below, the bar and the buttons
        // keep their state.
        if (message.arg1 > 40) {
            // When both directions are possible, the buttons are disabled and a bar that is not
            // visible is set to GONE, so an already visible bar stays visible. In the other three
            // combinations the bar is shown.
            if (h5View.canGoBack() && h5View.canGoForward()) {
                backBtn.setEnabled(false);
                forwardBtn.setEnabled(false);
                if (navigationBar != null && navigationBar.getVisibility() != View.VISIBLE) {
                    UIHelper.setViewVisibility(navigationBar, View.GONE);
                }
            } else if (h5View.canGoForward() && !h5View.canGoBack()) {
                backBtn.setEnabled(true);
                forwardBtn.setEnabled(false);
                UIHelper.setViewVisibility(navigationBar, View.VISIBLE);
            } else if (!h5View.canGoForward() && h5View.canGoBack()) {
                backBtn.setEnabled(false);
                forwardBtn.setEnabled(true);
                UIHelper.setViewVisibility(navigationBar, View.VISIBLE);
            } else {
                backBtn.setEnabled(true);
                forwardBtn.setEnabled(true);
                UIHelper.setViewVisibility(navigationBar, View.VISIBLE);
            }
        }
    }

    @Override
    public void onPageStarted(Message message) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15568, (short) 24);
        if (redirector != null) {
            redirector.redirect((short) 24, this, message);
            return;
        }
        LogTools.logVerbose2("FeedBackActivity", "onPageStarted");
    }

    @Override
    public void onPause() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15568, (short) 11);
        if (redirector != null) {
            redirector.redirect((short) 11, this);
            return;
        }
        super.onPause();
        if (h5View != null) {
            h5View.onResume();
        }
    }

    @Override
    public void onPageRetry(Message message) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15568, (short) 20);
        if (redirector != null) {
            redirector.redirect((short) 20, this, message);
        }
    }

    @Override
    public void onReceiveError(Message message) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15568, (short) 23);
        if (redirector != null) {
            redirector.redirect((short) 23, this, message);
            return;
        }
        LogTools.logVerbose2("FeedBackActivity", "onReceiveError");
    }

    @Override
    public void onReceiveTitle(Message message) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15568, (short) 21);
        if (redirector != null) {
            redirector.redirect((short) 21, this, message);
            return;
        }
        // message.obj is cast to String, so it must be a String or null. A null or empty title
        // keeps the current one, and nothing is set when the title bar or its title view is
        // missing.
        String title = (String) message.obj;
        if (titleBar != null && titleBar.getTitleView() != null && !TextUtils.isEmpty(title)) {
            titleBar.getTitleView().setTitleText(title);
        }
    }

    @Override
    public void onResume() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15568, (short) 10);
        if (redirector != null) {
            redirector.redirect((short) 10, this);
            return;
        }
        super.onResume();
        if (h5View != null) {
            h5View.onPause(true);
        }
    }


    @Override
    public boolean onH5RetryClick() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15568, (short) 19);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 19, this);
        }
        return false;
    }

    @Override
    public void onStartSchema(Message message) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15568, (short) 26);
        if (redirector != null) {
            redirector.redirect((short) 26, this, message);
        }
    }
}
