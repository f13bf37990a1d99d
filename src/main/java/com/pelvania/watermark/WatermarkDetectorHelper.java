/*
 * Starts and stops a background AudioCapture session and reports the end of a session through a
 * stored DetectCallback. startDetect saves the callback and, on a ThreadManager IO worker, builds
 * an AudioCapture from the application context, starts it as a thread and sets detecting.
 * stopDetect posts a task through HandlerUtils; that task interrupts, joins and stops the capture,
 * clears it and calls onStopDetected. Both methods are synchronized on the helper and share the
 * detecting flag, the callback and the audioCapture field. Every method and constructor first
 * checks PatchRedirectCenter for a redirector under its own id and index, and a non-null one
 * replaces the body.
 */
package com.pelvania.watermark;

import android.content.Context;

import com.pelvania.watermark.detector.AudioCapture;
import com.pelvania.watermark.detector.DetectResult;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.jsapi.api.JsCallback;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.qqlive.utils.ThreadManager;
import com.tencent.roc.weaver.base.Scope;
import com.tencent.videolite.android.aop.ThreadHooker;
import com.tencent.videolite.android.component.log.LogTools;

import app.eventbus.index.SingletonFactory;
import com.tencent.aop.weaver.base.annotations.HookPoint;
import com.tencent.aop.weaver.base.annotations.HookTarget;
import com.tencent.aop.weaver.base.annotations.HookWhitelist;

public class WatermarkDetectorHelper {

    /**
     * Set by startDetect and kept after a stop; both the stop task and a failed start call
     * onStopDetected on it.
     */
    public DetectCallback callback;
    /**
     * True from a successful start on the worker thread until stopDetect is called; it guards both
     * startDetect and stopDetect.
     */
    public boolean detecting;
    /**
     * Created on the IO worker and set back to null by the stop task once the capture has been
     * stopped.
     */
    public AudioCapture audioCapture;
    public static SingletonFactory<WatermarkDetectorHelper> instanceFactory;

    public interface DetectCallback {
        void onStartDetected(DetectResult detectResult);

        void onStopDetected(JsCallback jsCallback);
    }

    static {
        // Unless redirected, both native libraries load and the factory is built when the class
        // initializes, before any instance exists.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9978, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7);
        } else {
            System.loadLibrary("soxr");
            System.loadLibrary("SyncNowJNI");
            instanceFactory = new SingletonFactory() {
                {
                    IPatchRedirector initRedirector = PatchRedirectCenter.getRedirector(9974, (short) 1);
                    if (initRedirector != null) {
                        initRedirector.redirect((short) 1, this);
                    }
                }

                public WatermarkDetectorHelper createInstance(Object... objects) {
                    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9974, (short) 2);
                    if (redirector != null) {
                        return (WatermarkDetectorHelper) redirector.redirect((short) 2, this, objects);
                    }
                    // The fallback path ignores the objects passed in and builds a fresh helper.
                    return new WatermarkDetectorHelper();
                }

                @Override
                public Object create(Object[] objects) {
                    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9974, (short) 3);
                    if (redirector != null) {
                        return redirector.redirect((short) 3, this, objects);
                    }
                    return createInstance(objects);
                }
            };
        }
    }

    public WatermarkDetectorHelper() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9978, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.detecting = false;
    }

    /**
     * Writes detecting on the given helper and returns the same value; for example,
     * setDetecting(h, true) returns true.
     */
    public static boolean setDetecting(WatermarkDetectorHelper helper, boolean detecting) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9978, (short) 6);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 6, helper, detecting);
        }
        helper.detecting = detecting;
        return detecting;
    }

    public static WatermarkDetectorHelper getInstance() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9978, (short) 2);
        if (redirector != null) {
            return (WatermarkDetectorHelper) redirector.redirect((short) 2);
        }
        // Returns whatever the factory's get yields; createInstance supplies the object whenever
        // one is created.
        return instanceFactory.get();
    }

    public DetectCallback getCallback() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9978, (short) 5);
        if (redirector != null) {
            return (DetectCallback) redirector.redirect((short) 5, this);
        }
        return callback;
    }

    public synchronized void stopDetect(final JsCallback jsCallback) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9978, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jsCallback);
            return;
        }
        // When not detecting, the call does nothing, so jsCallback gets no answer.
        if (this.detecting) {
            LogTools.logVerbose2("AudioDetector", "detect STOP");
            HandlerUtils.post(new Runnable() {
                {
                    IPatchRedirector initRedirector = PatchRedirectCenter.getRedirector(9976, (short) 1);
                    if (initRedirector != null) {
                        initRedirector.redirect((short) 1, this, WatermarkDetectorHelper.this, jsCallback);
                    }
                }

                @Override
                public void run() {
                    IPatchRedirector runRedirector = PatchRedirectCenter.getRedirector(9976, (short) 2);
                    if (runRedirector != null) {
                        runRedirector.redirect((short) 2, this);
                        return;
                    }
                    // Interrupt first, then join if the thread is still alive, so the capture's
                    // stopDetect normally runs after its thread ends. If the join itself is
                    // interrupted, the trace is printed and the stop goes on anyway.
                    if (WatermarkDetectorHelper.this.audioCapture != null) {
                        WatermarkDetectorHelper.this.audioCapture.interrupt();
                        if (WatermarkDetectorHelper.this.audioCapture.isAlive()) {
                            try {
                                WatermarkDetectorHelper.this.audioCapture.join();
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                        WatermarkDetectorHelper.this.audioCapture.stopDetect();
                        // Clearing the field lets a later start create a new capture, and a second
                        // queued stop task skips this block.
                        WatermarkDetectorHelper.this.audioCapture = null;
                    }
                    if (WatermarkDetectorHelper.this.callback != null) {
                        WatermarkDetectorHelper.this.callback.onStopDetected(jsCallback);
                    }
                }
            });
            // The flag drops as soon as the task is posted, so detecting reads false while the
            // posted task may not yet have stopped the capture.
            this.detecting = false;
        }
    }

    public synchronized void startDetect(final Context context, DetectCallback detectCallback) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9978, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, context, detectCallback);
            return;
        }
        // A second start while detecting keeps the first session and does not replace the
        // callback.
        if (this.detecting) {
            return;
        }
        // The callback is stored before the worker runs so that the failure path below can report
        // to it.
        this.callback = detectCallback;
        ThreadManager.getInstance().execIo(new Runnable() {
            {
                IPatchRedirector initRedirector = PatchRedirectCenter.getRedirector(9975, (short) 1);
                if (initRedirector != null) {
                    initRedirector.redirect((short) 1, this, WatermarkDetectorHelper.this, context);
                }
            }

            // Starts the capture thread through ThreadHooker, falling back to a plain start.
            @HookPoint("start")
            @HookTarget(scope = Scope.ALL_SELF, value = "java.lang.Thread")
            @HookWhitelist({"com.tencent.rfix.loader+", "com.tencent.tinker.loader+", "com.tencent.mobileqq.qfix+",
                    "com.tencent.mobileqq.commonutils+", "com.tencent.videolite.android.aop.ThreadHooker"})
            public static void startThread(AudioCapture capture) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9975, (short) 3);
                if (redirector != null) {
                    redirector.redirect((short) 3, capture);
                    return;
                }
                if (!ThreadHooker.startThread(capture)) {
                    capture.start();
                }
            }

            @Override
            public void run() {
                IPatchRedirector runRedirector = PatchRedirectCenter.getRedirector(9975, (short) 2);
                if (runRedirector != null) {
                    runRedirector.redirect((short) 2, this);
                    return;
                }
                try {
                    // The capture gets the application context rather than the context that was
                    // passed in.
                    WatermarkDetectorHelper.this.audioCapture = new AudioCapture(context.getApplicationContext());
                    startThread(WatermarkDetectorHelper.this.audioCapture);
                    // Detecting is set only after the thread start call returns without an
                    // exception.
                    WatermarkDetectorHelper.setDetecting(WatermarkDetectorHelper.this, true);
                } catch (Exception e) {
                    // Any exception from constructing or starting the capture leaves detecting
                    // false and reports a stop with a null JsCallback.
                    WatermarkDetectorHelper.setDetecting(WatermarkDetectorHelper.this, false);
                    if (WatermarkDetectorHelper.this.callback != null) {
                        WatermarkDetectorHelper.this.callback.onStopDetected(null);
                    }
                }
            }
        });
    }
}
