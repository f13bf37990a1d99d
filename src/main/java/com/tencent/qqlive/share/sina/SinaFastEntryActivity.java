/*
 * Runs a Weibo OAuth login in a short-lived activity and reports the outcome to SinaLoginManager.
 * onCreate shows a progress dialog, creates an IWBAPI, registers it with the key, redirect URL and
 * scope from ShareConfig, and starts authorize with an AuthListener. Results come back either
 * through onActivityResult, which hands them to authorizeCallback, or through the listener's
 * onComplete, onCancel or onError. Each of these hides the dialog, notifies the manager on the
 * listener paths, and finishes. Several paths can call finish, so the finish override ignores
 * calls once the activity is already finishing. Every method first checks a PatchRedirectCenter
 * redirector and skips its own body when one exists.
 */
package com.tencent.qqlive.share.sina;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.common.UiError;
import com.sina.weibo.sdk.openapi.IWBAPI;
import com.sina.weibo.sdk.openapi.WBAPIFactory;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.share.R;
import com.tencent.qqlive.share.ShareConfig;
import com.tencent.qqlive.share.ui.ProgressDialog;

public class SinaFastEntryActivity extends FragmentActivity {
    public static final String TAG = "SinaFastEntryActivity";
    /**
     * Assigned in onCreate and null until then; onActivityResult checks it before use.
     */
    public IWBAPI mWBAPI;
    /**
     * Owned by showWait and hideWait; hideWait resets it to null so the next showWait builds a new
     * dialog.
     */
    public ProgressDialog mProgressView = null;

    /**
     * Non-static inner class, because every callback needs the enclosing activity to hide the
     * dialog and finish it.
     */
    public class AuthListener implements WbAuthListener {
        @Override // com.sina.weibo.sdk.auth.WbAuthListener
        public void onCancel() {
            IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(10992, (short) 3);
            if (iPatchRedirector != null) {
                iPatchRedirector.redirect((short) 3, this);
                return;
            }
            SinaFastEntryActivity.this.hideWait();
            SinaLoginManager.getInstance().onLoginCanceled();
            SinaFastEntryActivity.this.finish();
        }

        @Override // com.sina.weibo.sdk.auth.WbAuthListener
        public void onComplete(Oauth2AccessToken oauth2AccessToken) {
            IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(10992, (short) 2);
            if (iPatchRedirector != null) {
                iPatchRedirector.redirect((short) 2, (Object) this, (Object) oauth2AccessToken);
                return;
            }
            SinaFastEntryActivity.this.hideWait();
            // A null token and a token whose session is not valid are both reported as failure
            // code -1; only a valid session produces an account.
            if (oauth2AccessToken != null) {
                boolean isSessionValid = oauth2AccessToken.isSessionValid();
                if (isSessionValid) {
                    // Expiry becomes an absolute time in whole seconds. For example, 1700000000123
                    // ms becomes 1700000000 s, and adding an expires value of 86400 gives
                    // 1700086400.
                    SinaUserAccount sinaUserAccount = new SinaUserAccount((System.currentTimeMillis() / 1000) + oauth2AccessToken.getExpiresTime(), oauth2AccessToken.getAccessToken(), oauth2AccessToken.getScreenName(), oauth2AccessToken.getRefreshToken());
                    SinaLoginManager.getInstance().onLoginSuccess(sinaUserAccount);
                } else {
                    String message = SinaFastEntryActivity.this.getString(R.string.weibosdk_demo_toast_auth_failed) + "\nObtained the code: -1";
                    SinaLoginManager.getInstance().onLoginFailed(-1);
                }
            } else {
                SinaLoginManager.getInstance().onLoginFailed(-1);
            }
            // Reached on every path through this method, so the activity closes on success and on
            // failure alike.
            SinaFastEntryActivity.this.finish();
        }

        @Override // com.sina.weibo.sdk.auth.WbAuthListener
        public void onError(UiError uiError) {
            IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(10992, (short) 4);
            if (iPatchRedirector != null) {
                iPatchRedirector.redirect((short) 4, (Object) this, (Object) uiError);
                return;
            }
            SinaFastEntryActivity.this.hideWait();
            SinaLoginManager.getInstance().onLoginFailed(-1);
            SinaFastEntryActivity.this.finish();
        }

        public AuthListener() {
            IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(10992, (short) 1);
            if (iPatchRedirector != null) {
                iPatchRedirector.redirect((short) 1, (Object) this, (Object) SinaFastEntryActivity.this);
            }
        }
    }

    private void hideWait() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(10993, (short) 4);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 4, (Object) this);
            return;
        }
        ProgressDialog progressDialog = this.mProgressView;
        // Dismissed only while showing; the reference below is cleared in either case.
        if (progressDialog != null && progressDialog.isShowing()) {
            this.mProgressView.dismiss();
        }
        this.mProgressView = null;
    }

    private void showWait() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(10993, (short) 3);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 3, (Object) this);
            return;
        }
        // Reuses an existing dialog rather than stacking a second one.
        if (this.mProgressView == null) {
            this.mProgressView = new ProgressDialog(this, null);
        }
        this.mProgressView.show();
    }

    @Override // android.app.Activity
    public void finish() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(10993, (short) 6);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 6, (Object) this);
        } else if (isFinishing()) {
        } else {
            super.finish();
        }
    }

    @Override // androidx.fragment.app.FragmentActivity
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(10993, (short) 5);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 5, new Object[]{this, Integer.valueOf(requestCode), Integer.valueOf(resultCode), intent});
            return;
        }
        super.onActivityResult(requestCode, resultCode, intent);
        // The dialog is hidden before the result is forwarded, because the listener callbacks this
        // may trigger also hide it and finish.
        hideWait();
        IWBAPI iwbapi = this.mWBAPI;
        // Null only if onCreate was redirected; in that case the result is dropped but the
        // activity still finishes.
        if (iwbapi != null) {
            iwbapi.authorizeCallback(this, requestCode, resultCode, intent);
        }
        // Closes the activity right after forwarding, even when a listener callback has already
        // done so.
        finish();
    }

    @Override // android.app.Activity
    public void onCreate(Bundle bundle) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(10993, (short) 2);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 2, (Object) this, (Object) bundle);
            return;
        }
        super.onCreate(bundle);
        // The dialog is shown before the SDK is set up, so it stays visible while authorize runs.
        showWait();
        this.mWBAPI = WBAPIFactory.createWBAPI(this);
        // authorize below is called on the same instance only after registerApp has been given the
        // AuthInfo.
        this.mWBAPI.registerApp(this, new AuthInfo(this, ShareConfig.SINA_APP_KEY, ShareConfig.SINA_REDIRECT_URL, ShareConfig.SINA_SCOPE));
        this.mWBAPI.authorize(this, new AuthListener());
    }

    public SinaFastEntryActivity() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(10993, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, (Object) this);
        }
    }
}
