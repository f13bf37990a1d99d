/*
 * Runs one upgrade check and reports the result to a listener as a status object. For lifecycle
 * and home sources, a flag kept in UpgradeManager and shared by every instance stops repeat
 * requests. If the flag is already set, the listener is told LIFECYCLER_HAS_SEND_REQUEST at once.
 * Otherwise the flag is set and the request is sent. The request callback builds the status object
 * through the session factory and sets one final status, checked in this order: request failure,
 * parse failure, app in background, not forced, then show dialog. Every outcome from the callback
 * reaches the listener through HandlerUtils.post.
 */
package com.tencent.videolite.android.component.upgrade;

import android.os.Looper;

import androidx.annotation.NonNull;

import com.tencent.qqlive.utils.AppSwitchObserver;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.upgrade.constants.SourceType;
import com.tencent.videolite.android.component.upgrade.constants.Status;

import app.upgrade.core.UpgradeManager;
import app.upgrade.callback.UpgradeResultCallback;
import app.upgrade.callback.UpgradeStateListener;
import app.upgrade.callback.UpgradeStatusProvider;
import upgrade.request.TaskFactory;
import upgrade.request.UpgradeRequester;
import app.config.flags.AppContextHolder;

public class UpgradeCenter {

    public static final String TAG = "UpgradeCenter";

    public UpgradeStateListener resultHandler;

    public UpgradeRequester requester;

    public TaskFactory parser;

    public SourceType sourceType;

    public UpgradeCenter(@NonNull UpgradeStateListener resultHandler, SourceType sourceType) {
        this.resultHandler = resultHandler;
        this.sourceType = sourceType;

        // Both collaborators come from UpgradeManager when the object is built, so every call to
        // startUpgrade on this instance uses the same requester and factory.
        this.requester = UpgradeManager.getConfig();
        this.parser = UpgradeManager.getSession();
    }

    /**
     * startUpgrade calls this first, so the shared flag is always read and written on the main
     * thread.
     */
    private void checkMainThread() {
        if (Looper.getMainLooper() != Looper.myLooper()) {
            throw new RuntimeException("you must call in main thread");
        }
    }

    public void startUpgrade() {
        checkMainThread();

        LogTools.dispatchVerboseEvent("SimpleTracer", TAG, "", "in main thread");
        LogTools.dispatchVerboseEvent("SimpleTracer", TAG, "", "SourceType = " + sourceType);
        LogTools.dispatchVerboseEvent("SimpleTracer", TAG, "", "lifeCycleHasSendRequest = " + UpgradeManager.isEnabled());

        // Lifecycle and home checks skip the request once one has already been sent
        if (sourceType == SourceType.LIFTCYCLE || sourceType == SourceType.HOME) {
            // This path calls the listener directly instead of posting, and it never sets the
            // source type on the status object.
            if (UpgradeManager.isEnabled()) {
                UpgradeStatusProvider upgradeInfo = parser.create();
                LogTools.dispatchVerboseEvent("SimpleTracer", TAG, "", "result status = " + Status.LIFECYCLER_HAS_SEND_REQUEST);
                upgradeInfo.setStatus(Status.LIFECYCLER_HAS_SEND_REQUEST);
                resultHandler.onUpgradeStateChanged(upgradeInfo);
                return;
            }
            // The flag is set before the request starts, so a second lifecycle or home call made
            // while this one is still running is also stopped above. Any other source type never
            // reads or sets the flag.
            UpgradeManager.setEnabled(true);
        }


        requester.execute(sourceType, new UpgradeResultCallback() {
            @Override
            public void onFailure(Throwable t) {
                // A failed request gets a blank status object from create(), and unlike the
                // success path, no source type is set on it.
                UpgradeStatusProvider upgradeInfo = parser.create();
                LogTools.dispatchVerboseEvent("SimpleTracer", TAG, "", "result status = " + Status.REQUEST_FAIL);
                upgradeInfo.setStatus(Status.REQUEST_FAIL);
                HandlerUtils.post(new Runnable() {
                    @Override
                    public void run() {
                        resultHandler.onUpgradeStateChanged(upgradeInfo);
                    }
                });
            }

            @Override
            public void onSuccess(Object response) {
                // createFor reports a parse failure through the status it already holds. This
                // check must run before any setStatus call below replaces that status.
                UpgradeStatusProvider upgradeInfo = parser.createFor(response);
                upgradeInfo.setSourceType(sourceType);

                if (upgradeInfo.getStatus() == Status.PARSE_FAIL) {
                    LogTools.dispatchVerboseEvent("SimpleTracer", TAG, "", "result status = " + Status.PARSE_FAIL);
                    HandlerUtils.post(new Runnable() {
                        @Override
                        public void run() {
                            resultHandler.onUpgradeStateChanged(upgradeInfo);
                        }
                    });
                    return;
                }

                // The flag is cleared only after the listener has run, so the next lifecycle or
                // home call will send a new request instead of being stopped.
                if (!AppSwitchObserver.isAppOnForeground(AppContextHolder.getAppContext())) {
                    LogTools.dispatchVerboseEvent("SimpleTracer", TAG, "", "result status = " + Status.BACKGROUND);
                    upgradeInfo.setStatus(Status.BACKGROUND);
                    HandlerUtils.post(new Runnable() {
                        @Override
                        public void run() {
                            resultHandler.onUpgradeStateChanged(upgradeInfo);
                            UpgradeManager.setEnabled(false);
                        }
                    });
                    return;
                }

                // A parsed response whose isForced returns false ends as NON_NEWVERSION. Only a
                // response with isForced true reaches SHOWDIALOG. For example, if the app is in
                // the foreground and isForced is false, the result is NON_NEWVERSION and no dialog
                // is requested.
                if (!upgradeInfo.isForced()) {
                    LogTools.dispatchVerboseEvent("SimpleTracer", TAG, "", "result status = " + Status.NON_NEWVERSION);
                    upgradeInfo.setStatus(Status.NON_NEWVERSION);
                    HandlerUtils.post(new Runnable() {
                        @Override
                        public void run() {
                            resultHandler.onUpgradeStateChanged(upgradeInfo);
                        }
                    });
                    return;
                }


                LogTools.dispatchVerboseEvent("SimpleTracer", TAG, "", "result status = " + Status.SHOWDIALOG);
                upgradeInfo.setStatus(Status.SHOWDIALOG);
                // This is the only outcome that asks the listener to show the upgrade dialog.
                HandlerUtils.post(new Runnable() {
                    @Override
                    public void run() {
                        resultHandler.onUpgradeStateChanged(upgradeInfo);
                    }
                });
            }
        });
    }
}
