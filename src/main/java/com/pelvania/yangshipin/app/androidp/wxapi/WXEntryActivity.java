/*
 * Receives callbacks from the WX open SDK, routes them to login and share handlers, and then
 * closes itself. onCreate rejects intents that fail WXFastLoginManager.checkShareIntent. Otherwise
 * it makes sure LoginConfig has an app ID and passes the intent to WXFastLoginManager, with this
 * activity as the event handler. onReq opens a link carried in a shown-message request, and onResp
 * maps share result codes to WXShareManager; once their bodies run, both end in finish. Each
 * method first asks PatchRedirectCenter for a redirector under key 16592 and its own method index,
 * and when one is returned the call goes to it and the body is skipped.
 */
package com.pelvania.yangshipin.app.androidp.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.WXAppExtendObject;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.modules.login.LoginConfig;
import com.tencent.qqlive.modules.login.wxlogin.WXFastLoginManager;
import com.tencent.qqlive.share.wx.WXShareManager;
import com.tencent.videolite.android.component.log.LogTools;

import app.config.flags.AppContextHolder;
import app.dlna.AppInfoProvider;
import app.dlna.ServiceRegistry;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    public static final String TAG = "WXEntryActivity";

    public WXEntryActivity() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16592, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    /**
     * Reads the extInfo string of the request's app-extend object and, when it is non-empty, opens
     * it as a VIEW URI. A null message, or a media object of another type, throws inside the try
     * and is dropped by the catch, so nothing opens.
     */
    private void openExtInfoUrl(ShowMessageFromWX.Req req) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16592, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this, req);
            return;
        }
        try {
            WXAppExtendObject mediaObject = (WXAppExtendObject)req.message.mediaObject;
            if (!TextUtils.isEmpty(mediaObject.extInfo)) {
                Intent viewIntent = new Intent("android.intent.action.VIEW", Uri.parse(mediaObject.extInfo));
                // Limits resolution to this app's own package, so the URI can only be handled by
                // one of its own activities.
                viewIntent.setPackage(this.getPackageName());
                this.startActivity(viewIntent);
            }
        } catch (Throwable ignored) {
        }

    }

    /**
     * Fills LoginConfig's app ID only while it is still empty. If ServiceRegistry returns no
     * AppInfoProvider, the ID stays empty and only the first log line is written.
     */
    private void initWxAppId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16592, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this);
            return;
        }
        if (TextUtils.isEmpty(LoginConfig.getWXAppID())) {
            LogTools.logInfo2("WXEntryActivity", "initWXAppID wXAppID is empty");
            AppInfoProvider businessConfig = ServiceRegistry.getInstance(AppInfoProvider.class);
            if (businessConfig != null) {
                LogTools.logInfo2("WXEntryActivity", "initWXAppID from businessConfig.getWXAppId() = " + businessConfig.getSystemVersion());
                LoginConfig.initWXAppID(businessConfig.getSystemVersion());
            }
        }

    }

    /**
     * Casts to the mini-program response type; onResp calls this only for responses of type 19.
     */
    private void handleMiniProgramResp(BaseResp resp) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16592, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this, resp);
            return;
        }
        WXLaunchMiniProgram.Resp miniProgramResp = (WXLaunchMiniProgram.Resp)resp;
        String extMsg = miniProgramResp.extMsg;
    }

    public void onCreate(Bundle savedInstanceState) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16592, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, savedInstanceState);
            return;
        }
        super.onCreate(savedInstanceState);
        // An intent that fails this check closes the activity before anything is handed to
        // WXFastLoginManager.
        boolean intentValid = WXFastLoginManager.getInstance().checkShareIntent(this.getIntent());
        if (!intentValid) {
            LogTools.logInfo2("WXEntryActivity", "intentDataInValid");
            this.finish();
        } else {
            // Runs before handleIntent so that an app ID is already set in LoginConfig when the
            // intent is dispatched.
            this.initWxAppId();
            WXFastLoginManager.getInstance().handleIntent(AppContextHolder.get(), this.getIntent(), this);
        }
    }

    public void onNewIntent(Intent intent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16592, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, intent);
            return;
        }
        try {
            super.onNewIntent(intent);
            // setIntent makes getIntent return the new intent, which the next line passes on; any
            // exception along the way is printed and swallowed.
            this.setIntent(intent);
            WXFastLoginManager.getInstance().handleIntent(AppContextHolder.get(), this.getIntent(), this);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void onReq(BaseReq req) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16592, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, req);
            return;
        }
        // Only type 4 is cast to a shown-message request; every other request type just closes the
        // activity.
        if (req.getType() != 4) {
            this.finish();
        } else {
            this.openExtInfoUrl((ShowMessageFromWX.Req)req);
            this.finish();
        }

    }

    public void onResp(BaseResp resp) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16592, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this, resp);
            return;
        }
        String transaction = resp.transaction;
        // Types 1 and 18 skip all handling and fall through to finish. For example, a type 2
        // response with a null transaction and errCode -2 reaches onShareCanceled, while the same
        // errCode with transaction "share_app_info" calls nothing.
        if (resp.getType() != 1 && resp.getType() != 18) {
            if (resp.getType() == 19) {
                this.handleMiniProgramResp(resp);
            } else if (transaction != null && transaction.equals("share_app_info")) {
                if (resp.errCode == 0) {
                    WXShareManager.getInstance().onShareSuccess();
                } else if (-2 != resp.errCode) {
                    if (-3 == resp.errCode) {
                        WXShareManager.getInstance().onShareCanceled();
                    }
                }
            } else if (resp.errCode == 0) {
                WXShareManager.getInstance().onShareSuccess();
            } else if (-2 == resp.errCode) {
                WXShareManager.getInstance().onShareCanceled();
            } else if (-3 == resp.errCode) {
                WXShareManager.getInstance().onShareFailed(resp.errCode);
            }
        }

        // Reached after every branch above, so the activity never stays open after a response.
        this.finish();
    }
}
