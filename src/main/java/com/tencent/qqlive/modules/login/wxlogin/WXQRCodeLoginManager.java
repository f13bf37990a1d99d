/*
 * Runs a WeChat QR-code login. doLogin stores the login and QR listeners and asks the QR listener
 * for a ticket. The caller passes the signed ticket back through notifyTicket, which starts the
 * SDK auth with this object as its OAuthListener. The SDK callbacks then show the decoded QR
 * image, report a scan, and return either a code or a failure. Every success, failure or cancel
 * clears both listener fields, so later callbacks find nothing to notify.
 */
package com.tencent.qqlive.modules.login.wxlogin;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import com.tencent.mm.opensdk.diffdev.DiffDevOAuthFactory;
import com.tencent.mm.opensdk.diffdev.IDiffDevOAuth;
import com.tencent.mm.opensdk.diffdev.OAuthErrCode;
import com.tencent.mm.opensdk.diffdev.OAuthListener;
import com.tencent.qqlive.modules.login.LoginConfig;
import com.tencent.qqlive.modules.login.OnLoginListener;
import com.tencent.qqlive.modules.login.OnWXLoginQRCodeListener;
import com.tencent.qqlive.modules.login.userinfo.WXUserAccount;
import com.tencent.videolite.android.aop.ThreadHooker;

public class WXQRCodeLoginManager implements OAuthListener {
    /**
     * Shared instance. The constructor stays public, and any extra instance keeps its own handler
     * and listener state.
     */
    public static final WXQRCodeLoginManager INSTANCE = new WXQRCodeLoginManager();

    public IDiffDevOAuth mDiffDevOAuth;
    public Handler mUiHandler;
    public OnLoginListener wxOnLoginListener;
    public OnWXLoginQRCodeListener wxQRCodeListener;

    public static WXQRCodeLoginManager getInstance(){
        return INSTANCE;
    }

    public WXQRCodeLoginManager(){
        // Every SDK callback posts through this main-looper handler, so listener calls run on the
        // main thread.
        mUiHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * Creates the SDK auth object lazily and reuses it, so a later stopAuth targets the same
     * object that auth started.
     */
    private IDiffDevOAuth getDiffDevOAuth(){
        if(mDiffDevOAuth == null){
            mDiffDevOAuth = DiffDevOAuthFactory.getDiffDevOAuth();
        }
        return mDiffDevOAuth;
    }

    public void setWxQRCodeListener(OnWXLoginQRCodeListener listener) {
        this.wxQRCodeListener = listener;
    }

    /**
     * Only calls onCancel and stops auth while a login listener is set. Both fields are cleared
     * either way.
     */
    public void cancelWXQRCodeAuth(){
        if(wxOnLoginListener != null){
            wxOnLoginListener.onCancel();
            getDiffDevOAuth().stopAuth();
        }
        wxOnLoginListener = null;
        wxQRCodeListener = null;
    }

    /**
     * Both listeners are needed to start a login. With only a login listener, it gets onCancel at
     * once. With no login listener, nothing happens.
     */
    public void doLogin(OnLoginListener wxOnLoginListener, OnWXLoginQRCodeListener wxQRCodeListener) {
        if(wxQRCodeListener != null && wxOnLoginListener != null){
            this.wxOnLoginListener = wxOnLoginListener;
            this.wxQRCodeListener = wxQRCodeListener;
            wxQRCodeListener.getQRTicket();
        } else if(wxOnLoginListener != null){
            wxOnLoginListener.onCancel();
        }
    }

    /**
     * errCode 0 means the ticket arrived. Any earlier session is stopped before a new auth starts.
     * If auth returns false or errCode is nonzero, the login fails with -5 and the session ends.
     */
    public void notifyTicket(final String signature, final String timestamp, final String noncestr, int errCode){
        if(errCode == 0){
            final IDiffDevOAuth oauth = getDiffDevOAuth();
            oauth.stopAuth();
            if(!oauth.auth(LoginConfig.getWXAppID(), LoginConfig.getWXScope(), noncestr, timestamp, signature, this)){
                if(wxOnLoginListener != null){
                    wxOnLoginListener.onFail(-5, "wx auth error");
                    getDiffDevOAuth().stopAuth();
                }
                wxOnLoginListener = null;
                wxQRCodeListener = null;
            }
        } else {
            if(wxOnLoginListener != null){
                wxOnLoginListener.onFail(-5, "wx get ticket error");
                getDiffDevOAuth().stopAuth();
            }
            wxOnLoginListener = null;
            wxQRCodeListener = null;
        }
    }

    /**
     * Does nothing unless a QR listener is set. Decoding runs off the main thread. Raw bytes take
     * priority, and the file path is read only when bytes are null or empty.
     */
    @Override
    public void onAuthGotQrcode(String path, byte[] bytes) {
        if(wxQRCodeListener != null){
            Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    Bitmap bmp = null;
                    if(bytes == null || bytes.length <= 0){
                        if(path != null && path.length() > 0){
                            bmp = BitmapFactory.decodeFile(path);
                        }
                    } else {
                        bmp = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                    }
                    final Bitmap bitmap = bmp;
                    mUiHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            // BitmapFactory returns null when decoding fails, so a null bitmap (or
                            // no source at all) ends the login with -6.
                            if(bitmap != null){
                                if(wxQRCodeListener != null){
                                    wxQRCodeListener.showQRCode(bitmap);
                                }
                            } else if(wxOnLoginListener != null){
                                if(wxOnLoginListener != null){
                                    wxOnLoginListener.onFail(-6, "wx qrcode auth error");
                                }
                                wxOnLoginListener = null;
                                wxQRCodeListener = null;
                            }
                        }
                    });
                }
            });
            // Let the thread hooker start the thread; fall back to a plain start if it declines
            if(!ThreadHooker.startThread(thread)){
                thread.start();
            }
        }
    }

    /**
     * Only forwards the scan notice. The listeners stay set because the auth result is still
     * pending.
     */
    @Override
    public void onQrcodeScanned() {
        mUiHandler.post(new Runnable() {
            @Override
            public void run() {
                if(wxQRCodeListener != null){
                    wxQRCodeListener.onRQCodeScanned();
                }
            }
        });
    }

    @Override
    public void onAuthFinish(final OAuthErrCode oAuthErrCode, final String wxCode) {
        mUiHandler.post(new Runnable() {
            @Override
            public void run() {
                // On success, the returned code goes into a new WXUserAccount, which is reported
                // with type 1. Any other error code is reported as -5.
                if(oAuthErrCode == OAuthErrCode.WechatAuth_Err_OK){
                    if(wxOnLoginListener != null){
                        WXUserAccount wxAccount = new WXUserAccount();
                        wxAccount.setWXCode(wxCode);
                        wxOnLoginListener.onSuc(1, wxAccount);
                    }
                    wxOnLoginListener = null;
                    wxQRCodeListener = null;
                } else {
                    if(wxOnLoginListener != null){
                        wxOnLoginListener.onFail(-5, "wx qrcode auth error");
                    }
                    wxOnLoginListener = null;
                    wxQRCodeListener = null;
                }
            }
        });
    }
}
