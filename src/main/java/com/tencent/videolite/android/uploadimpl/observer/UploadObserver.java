/*
 * Routes upload status and progress reports to the listeners registered for one upload. Callers
 * pass an upload id to dispatchStateChange or dispatchProgressChange; each looks that id up in the
 * observable map inherited from ManagerBase and, when an UploadObservable is found, has it call
 * every non-null UploadListener it holds. State changes are handed to HandlerUtils.post, while
 * progress is delivered directly on the calling thread. Each method and initializer first asks
 * PatchRedirectCenter for a redirector and, when one exists, passes the call to it instead of
 * running the body.
 */
package com.tencent.videolite.android.uploadimpl.observer;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.upload.meta.UploadRecord;
import com.tencent.videolite.android.upload.meta.UploadState;

import app.eventbus.index.ManagerBase;
import app.eventbus.index.ObservableBase;
import app.eventbus.index.SingletonFactory;
import upload.listener.UploadListener;

public class UploadObserver extends ManagerBase {

    /**
     * Builds the shared instance returned by getInstance; it is assigned only in the static block,
     * on the path where no redirector is returned.
     */
    public static SingletonFactory<UploadObserver> instanceProvider;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12801, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8);
        } else {
            instanceProvider = new SingletonFactory<UploadObserver>() {
                {
                    IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(12798, (short) 1);
                    if (redirector1 != null) {
                        redirector1.redirect((short) 1, this);
                    }
                }

                @Override
                public UploadObserver create(Object... args) {
                    IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(12798, (short) 2);
                    if (redirector1 != null) {
                        return (UploadObserver) redirector1.redirect((short) 2, this, args);
                    }
                    // Arguments passed to the factory are ignored; each creation is a plain
                    // no-argument UploadObserver.
                    return new UploadObserver();
                }
            };
        }
    }

    public static UploadObserver getInstance() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12801, (short) 2);
        if (redirector != null) {
            return (UploadObserver) redirector.redirect((short) 2);
        }
        return instanceProvider.get();
    }

    public UploadObserver() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12801, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    /**
     * Returns an UploadObservable rather than a plain ObservableBase, so observables created here
     * satisfy the UploadObservable casts in both dispatch methods.
     */
    @Override
    public ObservableBase newObservable() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12801, (short) 6);
        if (redirector != null) {
            return (ObservableBase) redirector.redirect((short) 6, this);
        }
        return createObservable();
    }

    public UploadObservable createObservable(){
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12801, (short) 5);
        if (redirector != null) {
            return (UploadObservable) redirector.redirect((short) 5, this);
        }
        return new UploadObservable();
    }

    public void dispatchStateChange(String id, UploadState state, UploadRecord record) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12801, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, id, state, record);
            return;
        }
        LogTools.dispatchAction("SimpleTracer", "UploadImpl_Observer", "", "dispatchStateChange "+state);
        // The observable is fetched now, on the caller's thread, and captured by the Runnable; an
        // id with no entry yields null, which run() checks, so the posted task does nothing.
        final UploadObservable uploadObservable = (UploadObservable) getObservableMap().get(id);
        // Unlike progress, state changes are handed to HandlerUtils.post rather than delivered
        // inline.
        HandlerUtils.post(
                new Runnable() {
                    {
                        IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(12799, (short) 1);
                        if (redirector1 != null) {
                            redirector1.redirect((short) 1, this, UploadObserver.this, uploadObservable, state, record);
                        }
                    }

                    @Override
                    public void run() {
                        IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(12799, (short) 2);
                        if (redirector1 != null) {
                            redirector1.redirect((short) 2, this);
                            return;
                        }
                        if (uploadObservable != null) {
                            uploadObservable.notifyState(state, record);
                        }
                    }
                }
        );
    }

    public void dispatchProgressChange(String id, long cur, long total, UploadRecord record) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12801, (short) 4);
        if (redirector != null) {
            // cur and total are boxed with Long.valueOf because redirect takes Object arguments.
            redirector.redirect((short) 4, this, id, Long.valueOf(cur), Long.valueOf(total), record);
            return;
        }
        LogTools.dispatchAction("SimpleTracer", "UploadImpl_Observer", "", "dispatchProgressChange cur="+cur+", total="+total);
        // Progress goes to listeners synchronously on the thread calling this method, with no
        // posting; an unknown id is silently dropped.
        UploadObservable uploadObservable = (UploadObservable) getObservableMap().get(id);
        if (null != uploadObservable) {
            uploadObservable.notifyProgress(cur, total, record);
        }
    }

    /**
     * Per-upload set of UploadListener observers; both notify loops skip null entries returned by
     * getObservers.
     */
    public static class UploadObservable extends ObservableBase<UploadListener> {

        public UploadObservable() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12800, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this);
            }
        }

        public void notifyState(UploadState state, UploadRecord record){
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12800, (short) 2);
            if (redirector != null) {
                redirector.redirect((short) 2, this, state, record);
                return;
            }
            for (UploadListener observer : getObservers()) {
                if (null != observer) {
                    observer.onStateChanged(state, record);
                }
            }
        }

        public void notifyProgress(long cur, long total, UploadRecord record){
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12800, (short) 3);
            if (redirector != null) {
                redirector.redirect((short) 3, new Object[]{this, Long.valueOf(cur), Long.valueOf(total), record});
                return;
            }
            for (UploadListener observer : getObservers()) {
                if (null != observer) {
                    observer.onProgress(cur, total, record);
                }
            }
        }
    }
}
