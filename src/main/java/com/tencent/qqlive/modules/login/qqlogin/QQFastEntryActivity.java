/*
 * Runs the visible step of a QQ fast login in a short-lived screen. On creation it tells the
 * shared QQFastLoginManager that login has started, then either starts the SSO login from itself
 * or reports a failure and closes. The result of the screen that the login launches comes back
 * through onActivityResult, which hands it to the manager and then finishes this screen. Every
 * method first asks PatchRedirectCenter for a redirector and, when one is returned, delegates to
 * it and skips its own body.
 */
package com.tencent.qqlive.modules.login.qqlogin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.modules.login.LoginLog;

public final class QQFastEntryActivity extends Activity {
    public static final String TAG = "QQFastEntryActivity";

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11281, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this, Integer.valueOf(requestCode), Integer.valueOf(resultCode), data);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        LoginLog.i("QQFastEntryActivity", "onActivityResult requestCode:" + requestCode + " resultCode:" + resultCode + "isfinish:" + isFinishing() + this);
        // Only a screen that is not already finishing forwards the result. The screen then closes
        // at once, because receiving this result is its last job in the flow.
        if (!isFinishing()) {
            QQFastLoginManager.getInstance().handleActivityResult(this, requestCode, resultCode, data);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11281, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this);
            return;
        }
        // An exception from the default back handling is logged, and the screen is finished
        // directly instead, so a failing back press still closes it.
        try {
            LoginLog.i("QQFastEntryActivity", "onBackPressed");
            super.onBackPressed();
        } catch (Exception ex) {
            LoginLog.e("QQFastEntryActivity", ex);
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11281, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, savedInstanceState);
            return;
        }
        LoginLog.i("QQFastEntryActivity", "onCreate: " + this);
        // The window flags are added before super.onCreate, ahead of any of the screen's own
        // setup.
        getWindow().addFlags(24);
        super.onCreate(savedInstanceState);
        // onStart reaches the listener before the SSO check, so a caller sees a start even when
        // the login then fails at once with -3.
        QQFastLoginManager.getInstance().onLoginStart();
        // The isQrCode extra set by doLogin skips the SSO support check. In either case the SSO
        // login starts with this screen as its host, and the screen stays open to receive the
        // result.
        if (getIntent().getBooleanExtra("isQrCode", false) || QQFastLoginManager.getInstance().getLoginHandle(this).isSupportSSOLogin(this)) {
            QQFastLoginManager.getInstance().doSooLogin(this);
            return;
        }
        // When neither case applies, failure -3 goes to the listener through the main-thread post,
        // and the screen closes without starting any login.
        QQFastLoginManager.getInstance().handelLoginFail(-3, "qq not install");
        LoginLog.i("QQFastEntryActivity", "onCreate qq not install: " + this);
        finish();
    }

    @Override
    public void onDestroy() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11281, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this);
            return;
        }
        LoginLog.i("QQFastEntryActivity", "onDestroy: " + this);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11281, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this);
            return;
        }
        LoginLog.i("QQFastEntryActivity", "onResume: " + this);
        super.onResume();
    }

    @Override
    public void onStart() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11281, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this);
            return;
        }
        LoginLog.i("QQFastEntryActivity", "onStart: " + this);
        super.onStart();
    }

    @Override
    public void onStop() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11281, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this);
            return;
        }
        LoginLog.i("QQFastEntryActivity", "onStop: " + this);
        super.onStop();
    }

    public QQFastEntryActivity() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11281, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }
}
