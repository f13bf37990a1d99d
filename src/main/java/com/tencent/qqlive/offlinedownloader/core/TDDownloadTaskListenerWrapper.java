/*
 * Fans download-task events out to any number of ITDDownloadTaskListener objects held in a
 * TDListenerManager, which register, unregister and clear edit. Each event callback hands
 * startNotify a lambda that takes one listener. Instead of calling that listener directly, the
 * lambda wraps the call in a Runnable passed to the inherited post(), so the listener runs when
 * post runs it, not necessarily inside the event call. Each of the three levels checks
 * PatchRedirectCenter for its own redirector and returns early when one answers: the callback, the
 * per-listener lambda and the posted Runnable. The lambdas capture the event arguments as they
 * were when the event arrived.
 */
package com.tencent.qqlive.offlinedownloader.core;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.offlinedownloader.api.ITDDownloadTaskListener;
import com.tencent.qqlive.offlinedownloader.api.TDDownloadRecord;
import com.tencent.qqlive.offlinedownloader.api.TDProgressInfo;
import com.tencent.qqlive.offlinedownloader.utils.TDListenerManager;

/**
 * 下载listener包装
 */
public class TDDownloadTaskListenerWrapper extends TDBaseListenerWrapper implements ITDDownloadTaskListener {

    /**
     * Registry of subscribers. It is created in the constructor and read by every event callback
     * and by register, unregister and clear.
     */
    public TDListenerManager<ITDDownloadTaskListener> mListenerManager;

    public TDDownloadTaskListenerWrapper() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14481, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        mListenerManager = new TDListenerManager<>();
    }

    /**
     * Adds through the manager. How duplicates or nulls are treated is decided by
     * TDListenerManager, not here.
     */
    public void register(ITDDownloadTaskListener listener) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14481, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, listener);
            return;
        }
        mListenerManager.register(listener);
    }

    /**
     * Takes effect only for later events. A Runnable already posted for this listener still holds
     * it and can still call it.
     */
    public void unregister(ITDDownloadTaskListener listener) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14481, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, listener);
            return;
        }
        mListenerManager.unregister(listener);
    }

    /**
     * Drops every subscriber at once. Runnables posted before this call still hold their listener
     * and can still deliver to it.
     */
    public void clear() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14481, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this);
            return;
        }
        mListenerManager.clear();
    }

    /**
     * Pattern shared by all seven callbacks. startNotify gets a per-listener lambda, that lambda
     * posts a Runnable, and only the Runnable calls the listener method with the captured
     * arguments.
     */
    @Override
    public void onDownloadTaskAwaited(String taskId) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14481, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, taskId);
            return;
        }
        mListenerManager.startNotify(listener -> {
            IPatchRedirector notifyRedirector = PatchRedirectCenter.getRedirector(14481, (short) 24);
            if (notifyRedirector != null) {
                notifyRedirector.redirect((short) 24, this, taskId, listener);
                return;
            }
            // Posting instead of calling means the listener runs whenever post runs this Runnable.
            // A slow listener therefore need not hold up this callback.
            post(() -> {
                IPatchRedirector postRedirector = PatchRedirectCenter.getRedirector(14481, (short) 25);
                if (postRedirector != null) {
                    postRedirector.redirect((short) 25, listener, taskId);
                    return;
                }
                listener.onDownloadTaskAwaited(taskId);
            });
        });
    }

    /**
     * errorCode and reason are captured together with taskId and passed unchanged to each
     * listener. This wrapper neither interprets nor filters them.
     */
    @Override
    public void onDownloadTaskError(String taskId, int errorCode, String reason) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14481, (short) 10);
        if (redirector != null) {
            redirector.redirect((short) 10, new Object[]{this, taskId, Integer.valueOf(errorCode), reason});
            return;
        }
        mListenerManager.startNotify(listener -> {
            IPatchRedirector notifyRedirector = PatchRedirectCenter.getRedirector(14481, (short) 14);
            if (notifyRedirector != null) {
                notifyRedirector.redirect((short) 14, this, taskId, Integer.valueOf(errorCode), reason, listener);
                return;
            }
            post(() -> {
                IPatchRedirector postRedirector = PatchRedirectCenter.getRedirector(14481, (short) 15);
                if (postRedirector != null) {
                    postRedirector.redirect((short) 15, new Object[]{listener, taskId, Integer.valueOf(errorCode), reason});
                    return;
                }
                listener.onDownloadTaskError(taskId, errorCode, reason);
            });
        });
    }

    /**
     * Every listener's Runnable captures the same record reference. If the record is mutable, a
     * change made by one listener is visible to listeners run after it.
     */
    @Override
    public void onDownloadTaskFinished(String taskId, TDDownloadRecord record) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14481, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this, taskId, record);
            return;
        }
        mListenerManager.startNotify(listener -> {
            IPatchRedirector notifyRedirector = PatchRedirectCenter.getRedirector(14481, (short) 18);
            if (notifyRedirector != null) {
                notifyRedirector.redirect((short) 18, this, taskId, record, listener);
                return;
            }
            post(() -> {
                IPatchRedirector postRedirector = PatchRedirectCenter.getRedirector(14481, (short) 19);
                if (postRedirector != null) {
                    postRedirector.redirect((short) 19, listener, taskId, record);
                    return;
                }
                listener.onDownloadTaskFinished(taskId, record);
            });
        });
    }

    /**
     * Each progress event posts one Runnable per listener. For example, 3 listeners and 10
     * progress updates give 3 × 10 = 30 posted Runnables.
     */
    @Override
    public void onDownloadTaskProgress(String taskId, TDProgressInfo record) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14481, (short) 11);
        if (redirector != null) {
            redirector.redirect((short) 11, this, taskId, record);
            return;
        }
        mListenerManager.startNotify(listener -> {
            IPatchRedirector notifyRedirector = PatchRedirectCenter.getRedirector(14481, (short) 12);
            if (notifyRedirector != null) {
                notifyRedirector.redirect((short) 12, this, taskId, record, listener);
                return;
            }
            post(() -> {
                IPatchRedirector postRedirector = PatchRedirectCenter.getRedirector(14481, (short) 13);
                if (postRedirector != null) {
                    postRedirector.redirect((short) 13, listener, taskId, record);
                    return;
                }
                listener.onDownloadTaskProgress(taskId, record);
            });
        });
    }


    /**
     * Removal events are delivered like the others. This wrapper does not unregister or forget
     * anything when a task is removed.
     */
    @Override
    public void onDownloadTaskRemoved(String taskId) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14481, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, this, taskId);
            return;
        }
        mListenerManager.startNotify(listener -> {
            IPatchRedirector notifyRedirector = PatchRedirectCenter.getRedirector(14481, (short) 16);
            if (notifyRedirector != null) {
                notifyRedirector.redirect((short) 16, this, taskId, listener);
                return;
            }
            post(() -> {
                IPatchRedirector postRedirector = PatchRedirectCenter.getRedirector(14481, (short) 17);
                if (postRedirector != null) {
                    postRedirector.redirect((short) 17, listener, taskId);
                    return;
                }
                listener.onDownloadTaskRemoved(taskId);
            });
        });
    }

    /**
     * Start events follow the same three-level redirect check and per-listener posting as the
     * other callbacks.
     */
    @Override
    public void onDownloadTaskStarted(String taskId) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14481, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this, taskId);
            return;
        }
        mListenerManager.startNotify(listener -> {
            IPatchRedirector notifyRedirector = PatchRedirectCenter.getRedirector(14481, (short) 22);
            if (notifyRedirector != null) {
                notifyRedirector.redirect((short) 22, this, taskId, listener);
                return;
            }
            post(() -> {
                IPatchRedirector postRedirector = PatchRedirectCenter.getRedirector(14481, (short) 23);
                if (postRedirector != null) {
                    postRedirector.redirect((short) 23, listener, taskId);
                    return;
                }
                listener.onDownloadTaskStarted(taskId);
            });
        });
    }

    /**
     * Stop events are posted per listener. Their order relative to other events for the same task
     * depends on how post queues the Runnables.
     */
    @Override
    public void onDownloadTaskStopped(String taskId) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14481, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this, taskId);
            return;
        }
        mListenerManager.startNotify(listener -> {
            IPatchRedirector notifyRedirector = PatchRedirectCenter.getRedirector(14481, (short) 20);
            if (notifyRedirector != null) {
                notifyRedirector.redirect((short) 20, this, taskId, listener);
                return;
            }
            post(() -> {
                IPatchRedirector postRedirector = PatchRedirectCenter.getRedirector(14481, (short) 21);
                if (postRedirector != null) {
                    postRedirector.redirect((short) 21, listener, taskId);
                    return;
                }
                listener.onDownloadTaskStopped(taskId);
            });
        });
    }
}
