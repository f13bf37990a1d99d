/*
 * Uses reflection to decide whether a proxy class can stand in for a target object. The proxy's
 * superclass must be the target's class or one of its supertypes. Each public or protected method
 * that the target declares, and that its superclass also declares, must have a matching method in
 * the proxy with the same return type. Matching is done by isOverrideMethod, which compares name,
 * return-type assignability and exact parameter types. hasOverrideMethod separately searches a
 * class chain for a declared method. Each method defers to a PatchRedirectCenter redirector when
 * one is returned.
 */
package com.tencent.videolite.android.aop;

import android.text.TextUtils;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

public class HookUtils {
    public static boolean canTargetBeProxy(Object target, Class<?> proxyClass) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16288, (short) 2);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 2, target, proxyClass);
        }
        // When the proxy directly extends the target's own class, it is accepted with no method
        // comparison.
        if (target.getClass() == proxyClass.getSuperclass()) {
            return true;
        }

        if(!(proxyClass.getSuperclass().isAssignableFrom(target.getClass()))){
            return false;
        }

        // Only methods declared by the target's concrete class are examined, not inherited ones.
        for (final Method targetMethod : target.getClass().getDeclaredMethods()) {
            if (!canMethodBeOverride(targetMethod)) {
                continue;
            }
            if (!isOverrideMethod(proxyClass.getSuperclass(), targetMethod)) {
                continue;
            }

            // A qualifying target method with no matching proxy method leaves compatible false and
            // rejects the proxy. Example: target and superclass both declare public String f(),
            // but the proxy does not declare f, so the result is false.
            boolean compatible = false;
            for (final Method proxyMethod : proxyClass.getDeclaredMethods()) {
                if (!isOverrideMethod(proxyMethod, targetMethod)) {
                    continue;
                }
                // only the first overriding method of the proxy is checked
                if (proxyMethod.getReturnType() == targetMethod.getReturnType()) {
                    compatible = true;
                }
                break;
            }
            if (!compatible) {
                return false;
            }
        }
        return true;
    }

    public static boolean canMethodBeOverride(Method method) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16288, (short) 3);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 3, method);
        }
        final int modifier = method.getModifiers();
        // Only access is checked, so a public static or public final method also passes.
        return Modifier.isPublic(modifier) || Modifier.isProtected(modifier);
    }


    public static boolean hasOverrideMethod(final Class<?> clz, final Class<?> maxParentClz,
                                            final String name, final boolean tryParent, Class<?>... args) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16288, (short) 6);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 6, clz, maxParentClz, name, Boolean.valueOf(tryParent), args);
        }
        Class<?> cls = clz;
        // Walks from clz up through its superclasses and returns true at the first class that
        // declares name with exactly these parameter types. maxParentClz itself is never searched,
        // so clz == maxParentClz gives false at once. With tryParent false, only clz is tried.
        while (cls != maxParentClz && cls != null) {
            try {
                cls.getDeclaredMethod(name, args);
                return true;
            } catch (Throwable ignore) {
                if (!tryParent) {
                    break;
                }
                cls = cls.getSuperclass();
            }
        }
        return false;
    }

    public static boolean isOverrideMethod(Class<?> clz, Method method) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16288, (short) 4);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 4, clz, method);
        }
        // True when any method declared directly on clz (inherited ones are not included) matches
        // the given method.
        final Method[] founds = clz.getDeclaredMethods();
        for (final Method current : founds) {
            if (!isOverrideMethod(current, method)) {
                continue;
            }
            return true;
        }
        return false;
    }

    public static boolean isOverrideMethod(final Method method, final Method targetMethod) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16288, (short) 5);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 5, method, targetMethod);
        }
        if (!TextUtils.equals(method.getName(), targetMethod.getName())) {
            return false;
        }
        // The candidate's return type may be a supertype of the target's. Example: Object f() as
        // method matches String f() as targetMethod, but the reverse does not.
        if (!method.getReturnType().isAssignableFrom(targetMethod.getReturnType())) {
            return false;
        }
        final Class<?>[] methodTypes = method.getParameterTypes();
        final Class<?>[] targetTypes = targetMethod.getParameterTypes();
        if (methodTypes.length == 0 && targetTypes.length == 0) {
            return true;
        }
        // override 的参数必须要一摸一样
        if (methodTypes.length != targetTypes.length) {
            return false;
        }
        // Parameter types are compared by identity, so int vs Integer or Object vs String counts
        // as a mismatch.
        for (int i = 0; i < methodTypes.length; i++) {
            if (methodTypes[i] != targetTypes[i]) {
                return false;
            }
        }
        return true;
    }

    public HookUtils() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16288, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }
}
