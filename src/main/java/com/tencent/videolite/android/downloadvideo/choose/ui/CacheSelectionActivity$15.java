/*
 * Re-applies the selection the cache selection screen left pending when a login event arrives.
 * Both onLogin and onSwitchLogin first forward to the LoginCallback superclass, then post the same
 * Runnable to run 1000 ms later. That Runnable reads and clears pending state kept on
 * CacheSelectionActivity through its static accessors. A pending item is handled in preference to
 * pending text. The text path writes the choice to the selection view, to
 * KvConfig.downloadDefinition and to the activity's selection state.
 */
package com.tencent.videolite.android.downloadvideo.choose.ui;

import android.text.TextUtils;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.component.login.constants.LoginType;

import login.callback.LoginCallback;
import app.config.flags.KvConfig;

public class CacheSelectionActivity$15 extends LoginCallback {
    /**
     * Activity whose pending item, pending text and selection view the delayed tasks read and
     * update; it is assigned before the redirector check, so it is set even when construction is
     * also forwarded.
     */
    public final CacheSelectionActivity activity;

    public CacheSelectionActivity$15(CacheSelectionActivity cacheSelectionActivity) {
        this.activity = cacheSelectionActivity;
        // When PatchRedirectCenter returns a redirector for this id and index, the constructor
        // call is passed to it as well; construction does not return early, so the field above is
        // still in place.
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(8636, (short) 1);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 1, (Object) this, (Object) cacheSelectionActivity);
        }
    }

    @Override
    public void onLogin(LoginType loginType, int i2, String str) {
        // A non-null redirector takes over the whole call and returns, so neither the superclass
        // handler nor the delayed task runs.
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(8636, (short) 3);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 3, new Object[]{this, loginType, Integer.valueOf(i2), str});
            return;
        }
        super.onLogin(loginType, i2, str);
        // Apply the pending selection once the login state has settled.
        HandlerUtils.postDelayed(new Runnable() {
            {
                IPatchRedirector patchRedirector2 = PatchRedirectCenter.getRedirector(8635, (short) 1);
                if (patchRedirector2 != null) {
                    patchRedirector2.redirect((short) 1, (Object) this, (Object) CacheSelectionActivity$15.this);
                }
            }

            @Override
            public void run() {
                IPatchRedirector patchRedirector2 = PatchRedirectCenter.getRedirector(8635, (short) 2);
                if (patchRedirector2 != null) {
                    patchRedirector2.redirect((short) 2, (Object) this);
                    return;
                }
                // The task fires a second after the login event, when the activity may already be
                // closing; returning here leaves a finishing screen untouched.
                if (activity.isFinishing()) {
                    return;
                }
                if (CacheSelectionActivity.getSelectionTextView(activity) == null) {
                    return;
                }
                // A pending item wins over pending text; when both are set, only the item is
                // handled, and this branch does not clear the pending text itself.
                if (CacheSelectionActivity.getPendingItem(activity) != null) {
                    CacheSelectionActivity.handlePendingItem(activity, CacheSelectionActivity.getPendingItem(activity));
                } else if (!TextUtils.isEmpty(CacheSelectionActivity.getPendingText(activity)) && CacheSelectionActivity.getSelectionTextView(activity) != null) {
                    CacheSelectionActivity.getSelectionTextView(activity).setText(CacheSelectionActivity.getPendingText(activity));
                    // The same text that is shown is stored as the download definition, so the
                    // view and the stored setting agree after this step.
                    KvConfig.downloadDefinition.setValue(CacheSelectionActivity.getPendingText(activity));
                    // The true and -1 arguments are the same ones the payment observer passes on
                    // its pending-text path.
                    CacheSelectionActivity.updateSelectionState(activity, true, -1);
                    // Resetting to empty matters because the check above uses TextUtils.isEmpty; a
                    // later task, for example one from onSwitchLogin after onLogin, then finds
                    // nothing to apply.
                    CacheSelectionActivity.setPendingText(activity, "");
                }
            }
        }, 1000L);
    }

    @Override
    public void onSwitchLogin(LoginType loginType, int i2, String str) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(8636, (short) 2);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 2, new Object[]{this, loginType, Integer.valueOf(i2), str});
            return;
        }
        super.onSwitchLogin(loginType, i2, str);
        // Schedules the same check as onLogin with the same one-second delay; the two Runnable
        // bodies are copies, so any change to how pending selections are applied has to be made in
        // both.
        HandlerUtils.postDelayed(new Runnable() {
            {
                IPatchRedirector patchRedirector2 = PatchRedirectCenter.getRedirector(8634, (short) 1);
                if (patchRedirector2 != null) {
                    patchRedirector2.redirect((short) 1, (Object) this, (Object) CacheSelectionActivity$15.this);
                }
            }

            @Override
            public void run() {
                IPatchRedirector patchRedirector2 = PatchRedirectCenter.getRedirector(8634, (short) 2);
                if (patchRedirector2 != null) {
                    patchRedirector2.redirect((short) 2, (Object) this);
                    return;
                }
                if (activity.isFinishing()) {
                    return;
                }
                if (CacheSelectionActivity.getSelectionTextView(activity) == null) {
                    return;
                }
                if (CacheSelectionActivity.getPendingItem(activity) != null) {
                    CacheSelectionActivity.handlePendingItem(activity, CacheSelectionActivity.getPendingItem(activity));
                } else if (!TextUtils.isEmpty(CacheSelectionActivity.getPendingText(activity)) && CacheSelectionActivity.getSelectionTextView(activity) != null) {
                    CacheSelectionActivity.getSelectionTextView(activity).setText(CacheSelectionActivity.getPendingText(activity));
                    KvConfig.downloadDefinition.setValue(CacheSelectionActivity.getPendingText(activity));
                    CacheSelectionActivity.updateSelectionState(activity, true, -1);
                    CacheSelectionActivity.setPendingText(activity, "");
                }
            }
        }, 1000L);
    }
}
