/*
 * Wraps the platform animator factories and start so that each call is logged through UtilsDebug,
 * and a null target is reported with the caller's stack trace. Reporting never stops the call: the
 * animator is still built or started with the null target.
 */
package com.tencent.qqlive.utils;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.util.Log;

public class ObjectAnimatorUtils {
    public static final String TAG = "ObjectAnimatorUtils";

    /**
     * ObjectAnimator.ofFloat(float...) resolves to the static ValueAnimator.ofFloat, so the result
     * is a plain ValueAnimator with no target.
     */
    public static ValueAnimator ofFloat(float... values){
        UtilsDebug.message(TAG, "ofFloat  " + values );
        return ObjectAnimator.ofFloat(values);
    }

    public static ValueAnimator ofInt(int... values) {
        UtilsDebug.message(TAG, "ofInt  " + values);
        return ValueAnimator.ofInt(values);
    }

    public static ObjectAnimator ofFloat(Object target, String propertyName, float... values) {
        UtilsDebug.message(TAG, "ofFloat target:" + target + " propertyName:" + propertyName  + "  " + values );
        if (target == null) {
            // The exception is never thrown. It only captures the current stack, so that
            // Log.getStackTraceString can record where the null target came from, both through
            // addDebugMsg and as a warning.
            Exception e = new Exception();
            UtilsDebug.addDebugMsg("target is null" + Log.getStackTraceString(e));
            UtilsDebug.warning(TAG, "target is null", e);
        }

        return ObjectAnimator.ofFloat(target, propertyName, values);
    }

  public static ObjectAnimator ofInt(Object target, String propertyName, int... values) {
        UtilsDebug.message(TAG, "ofInt target:" + target + " propertyName:" + propertyName  + "  " + values );
        if (target == null) {
            Exception e = new Exception();
            UtilsDebug.addDebugMsg("target is null" + Log.getStackTraceString(e));
            UtilsDebug.warning(TAG, "target is null", e);
        }

        return ObjectAnimator.ofInt(target, propertyName, values);
    }

    public static ObjectAnimator ofPropertyValuesHolder(Object target, PropertyValuesHolder... values) {
        UtilsDebug.message(TAG, "ofFloat target:" + target + " PropertyValuesHolder:" + values);
        if (target == null) {
            Exception e = new Exception();
            UtilsDebug.addDebugMsg("target is null" + Log.getStackTraceString(e));
            UtilsDebug.warning(TAG, "target is null", e);
        }

         return ObjectAnimator.ofPropertyValuesHolder(target, values);
    }

    /**
     * Only ObjectAnimator instances are checked for a null target, and other Animator types start
     * unchecked. A null animator fails at animator.start() with a NullPointerException.
     */
    public static void start(Animator animator) {
        UtilsDebug.message(TAG, "start animator" + animator );
        if (animator instanceof ObjectAnimator) {
            ObjectAnimator oa = (ObjectAnimator)animator;
            Object target = oa.getTarget();
            if (target == null) {
                Exception e = new Exception();
                UtilsDebug.addDebugMsg("start target is null" + Log.getStackTraceString(e));
                UtilsDebug.warning(TAG, "start target is null", e);
            }
        }

        animator.start();
    }


}
