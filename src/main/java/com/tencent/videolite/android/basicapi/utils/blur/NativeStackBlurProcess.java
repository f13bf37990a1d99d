/*
 * Blurs a bitmap by running a native routine from the "blur" library over slices of it on the
 * shared BlurExecutor pool. The instance blur(Bitmap, float) copies the input, then builds one
 * BlurTask per CPU for pass 1 and another set for pass 2, and runs each set to completion in turn.
 * Each task calls the static blur, which calls functionToBlur on the same shared copy. Each method
 * and the static initializer first asks PatchRedirectCenter for a redirector; if one is returned,
 * the call goes to it and the local body is skipped.
 */
package com.tencent.videolite.android.basicapi.utils.blur;

import android.graphics.Bitmap;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import app.blur.BlurExecutor;
import app.blur.BlurProcessor;

public class NativeStackBlurProcess implements BlurProcessor {

    static {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(11715, (short) 5);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 5);
        } else {
            System.loadLibrary("blur");
        }
    }

    public NativeStackBlurProcess() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(11715, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, (Object) this);
        }
    }

    /**
     * The static blur passes its arguments to this native entry point in the order radius, thread
     * count, thread index and pass.
     */
    public static native void functionToBlur(Bitmap bitmap, int i, int i2, int i3, int i4);

    /**
     * Runs one slice of one pass in place on the given bitmap. threadIndex picks the slice out of
     * threadCount, and pass is 1 or 2, as the instance blur builds them.
     */
    public static void blur(Bitmap bitmap, int radius, int threadCount, int threadIndex, int pass) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(11715, (short) 4);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 4, bitmap, Integer.valueOf(radius), Integer.valueOf(threadCount), Integer.valueOf(threadIndex), Integer.valueOf(pass));
        } else {
            functionToBlur(bitmap, radius, threadCount, threadIndex, pass);
        }
    }

    @Override
    public Bitmap blur(Bitmap bitmap, float radius) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(11715, (short) 3);
        if (iPatchRedirector != null) {
            return (Bitmap) iPatchRedirector.redirect((short) 3, (Object) this, (Object) bitmap, Float.valueOf(radius));
        }
        // The work is done on a mutable ARGB_8888 copy, so the caller's bitmap is left as it was.
        // The int cast truncates the float radius, so a radius of 7.9 blurs with 7.
        Bitmap copy = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        ArrayList arrayList = new ArrayList(BlurExecutor.CPU_COUNT);
        ArrayList arrayList2 = new ArrayList(BlurExecutor.CPU_COUNT);
        // One slice per worker for each pass; the second pass runs after the first has finished.
        for (int i = 0; i < BlurExecutor.CPU_COUNT; i++) {
            arrayList.add(new BlurTask(copy, (int) radius, BlurExecutor.CPU_COUNT, i, 1));
            arrayList2.add(new BlurTask(copy, (int) radius, BlurExecutor.CPU_COUNT, i, 2));
        }
        // invokeAll blocks until every task in its list has finished, so pass 2 starts only after
        // all pass-1 slices are written into the copy. With CPU_COUNT 4, tasks 0 to 3 of pass 1
        // run first, then tasks 0 to 3 of pass 2. If the wait is interrupted, the later invokeAll
        // is skipped and the copy is returned as far as it got.
        try {
            BlurExecutor.executor.invokeAll(arrayList);
            BlurExecutor.executor.invokeAll(arrayList2);
        } catch (InterruptedException ignored) {
        }
        return copy;
    }

    /**
     * Callable for one slice of one pass. Its fields are set once in the constructor and passed
     * unchanged to the native call.
     */
    public static class BlurTask implements Callable {
        public int _radius;
        public Bitmap bitmap;
        public int pass;
        public int threadCount;
        public int threadIndex;

        public BlurTask(Bitmap bitmap, int radius, int threadCount, int threadIndex, int pass) {
            IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(11714, (short) 1);
            if (iPatchRedirector != null) {
                iPatchRedirector.redirect((short) 1, (Object) this, (Object) bitmap, Integer.valueOf(radius), Integer.valueOf(threadCount), Integer.valueOf(threadIndex), Integer.valueOf(pass));
                return;
            }
            this.bitmap = bitmap;
            this._radius = radius;
            this.threadCount = threadCount;
            this.threadIndex = threadIndex;
            this.pass = pass;
        }

        @Override
        public Object call() throws Exception {
            IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(11714, (short) 3);
            if (iPatchRedirector != null) {
                return iPatchRedirector.redirect((short) 3, (Object) this);
            }
            return blurSlice();
        }

        /**
         * Returns null because the result is the change made to the shared bitmap.
         */
        public Void blurSlice() throws Exception {
            IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(11714, (short) 2);
            if (iPatchRedirector != null) {
                return (Void) iPatchRedirector.redirect((short) 2, (Object) this);
            }
            NativeStackBlurProcess.blur(this.bitmap, this._radius, this.threadCount, this.threadIndex, this.pass);
            return null;
        }
    }
}
