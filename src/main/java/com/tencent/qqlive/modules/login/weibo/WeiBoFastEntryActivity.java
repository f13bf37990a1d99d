/*
 * Runs a Weibo client login from an activity whose window takes no focus or touches. The
 * constructor creates a WeiBoFastEntryWorkThread bound to this activity. onCreate sets up the
 * Weibo SDK through makeSureWbSdkIsInit and then starts that thread, which later posts a
 * WeiBoFastEntryRunnable that calls authorizeClient with a WeiBoFastEntryAuthListener. The result
 * arrives in onActivityResult, which hands it to mWBAPI.authorizeCallback and then finishes, and
 * onDestroy interrupts the thread if it is still alive. mWBAPI is shared with the thread, the
 * runnable and the listener, which all reach it through this activity.
 */
package com.tencent.qqlive.modules.login.weibo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.openapi.IWBAPI;
import com.sina.weibo.sdk.openapi.WBAPIFactory;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.modules.login.LoginConfig;
import com.tencent.qqlive.modules.login.LoginLog;
import com.tencent.roc.weaver.base.Scope;
import com.tencent.videolite.android.aop.ThreadHooker;

import com.tencent.aop.weaver.base.annotations.HookPoint;
import com.tencent.aop.weaver.base.annotations.HookTarget;
import com.tencent.aop.weaver.base.annotations.HookWhitelist;

public final class WeiBoFastEntryActivity extends Activity {
    public static final String TAG = "WeiBoFastEntryActivity";
    /**
     * Built lazily by makeSureWbSdkIsInit and null until then; onActivityResult, the runnable and
     * the listener all check it for null before using it.
     */
    public IWBAPI mWBAPI;
    /**
     * Created in the constructor, so it already exists when onCreate starts it.
     */
    public Thread workThread;

    // Starts the thread through ThreadHooker, falling back to a plain start.
    @HookPoint("start")
    @HookTarget(scope = Scope.ALL_SELF, value = "java.lang.Thread")
    @HookWhitelist({"com.tencent.rfix.loader+", "com.tencent.tinker.loader+", "com.tencent.mobileqq.qfix+", "com.tencent.mobileqq.commonutils+", "com.tencent.videolite.android.aop.ThreadHooker"})
    public static void startWorkThread(Thread thread) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(11304, (short) 4);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 4, (Object) thread);
        } else if (!ThreadHooker.startThread(thread)) {
            thread.start();
        }
    }

    /**
     * Lazy set-up: only while mWBAPI is null does it build an AuthInfo from LoginConfig's app key,
     * redirect URL and scope, create the API and register it. Once mWBAPI is set, later calls from
     * the work thread and the runnable return without building a new one.
     */
    final void makeSureWbSdkIsInit() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(11304, (short) 2);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 2, (Object) this);
        } else if (this.mWBAPI == null) {
            AuthInfo authInfo = new AuthInfo(this, LoginConfig.getWeiboAppKey(), LoginConfig.getWeiboRedirectUrl(), LoginConfig.getWeiboScope());
            this.mWBAPI = WBAPIFactory.createWBAPI(this);
            this.mWBAPI.registerApp(this, authInfo);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(11304, (short) 9);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 9, this, Integer.valueOf(requestCode), Integer.valueOf(resultCode), intent);
            return;
        }
        super.onActivityResult(requestCode, resultCode, intent);
        LoginLog.i(TAG, "onActivityResult requestCode:" + requestCode + " resultCode:" + resultCode + "isfinish:" + isFinishing() + this);
        // A finishing activity ignores the result. Otherwise the SDK receives the request and
        // result codes so it can report to the listener, and the activity then closes whatever the
        // outcome.
        if (!isFinishing()) {
            IWBAPI iwbapi = this.mWBAPI;
            if (iwbapi != null) {
                iwbapi.authorizeCallback(this, requestCode, resultCode, intent);
            }
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(11304, (short) 10);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 10, (Object) this);
            return;
        }
        // Any exception from the default back handling is logged and the activity is finished
        // directly, so pressing back still closes it.
        try {
            LoginLog.i(TAG, "onBackPressed");
            super.onBackPressed();
        } catch (Exception e) {
            LoginLog.e(TAG, e);
            finish();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(11304, (short) 3);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 3, (Object) this, (Object) bundle);
            return;
        }
        LoginLog.i(TAG, "onCreate: " + this);
        // FLAG_NOT_FOCUSABLE | FLAG_NOT_TOUCHABLE
        getWindow().addFlags(24);
        super.onCreate(bundle);
        // The SDK is set up here before the work thread starts, so the thread's own call to
        // makeSureWbSdkIsInit finds mWBAPI already assigned.
        makeSureWbSdkIsInit();
        startWorkThread(this.workThread);
    }

    @Override
    public void onDestroy() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(11304, (short) 8);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 8, (Object) this);
            return;
        }
        LoginLog.i(TAG, "onDestroy: " + this);
        Thread thread = this.workThread;
        // The interrupt matters only if run has not yet reached its isInterrupted check, in which
        // case the thread skips posting the delayed runnable; a runnable that was already posted
        // is not cancelled here.
        if (thread != null && thread.isAlive()) {
            this.workThread.interrupt();
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(11304, (short) 5);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 5, (Object) this);
            return;
        }
        LoginLog.i(TAG, "onResume: " + this);
        super.onResume();
    }

    @Override
    public void onStart() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(11304, (short) 6);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 6, (Object) this);
            return;
        }
        LoginLog.i(TAG, "onStart: " + this);
        super.onStart();
    }

    @Override
    public void onStop() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(11304, (short) 7);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 7, (Object) this);
            return;
        }
        LoginLog.i(TAG, "onStop: " + this);
        super.onStop();
    }

    public WeiBoFastEntryActivity() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(11304, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, (Object) this);
        } else {
            // The thread keeps this activity so that both its run method and the runnable it posts
            // can reach mWBAPI and isFinishing.
            this.workThread = new WeiBoFastEntryWorkThread(this);
        }
    }
}
