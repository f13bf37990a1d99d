/*
 * Builds a java.lang.reflect.Proxy that implements the target's interfaces and routes every call
 * through invoke. invoke asks a TDThreadSwitcher whether the method must be handled by a thread
 * switch. The Adapter supplies a non-null target, the class whose interfaces are exposed, and an
 * abstract Looper, and the whole adapter is handed to the switcher. Methods the switcher does not
 * claim are called directly on the target by reflection, on the calling thread.
 */
package com.tencent.qqlive.offlinedownloader.core;

import android.os.Looper;

import androidx.annotation.NonNull;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

/**
 * 线程切换代理类
 */
public class TDThreadProxy<T> implements InvocationHandler {

    /**
     * Subclasses must supply getLooper. Overriding getTargetClass changes which class's interfaces
     * the proxy exposes.
     */
    public abstract static class Adapter<T> {

        public T mTarget;

        public Adapter(T target) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14483, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this, target);
                return;
            }
            // The null check runs before anything is stored. This lets getTarget honour its
            // NonNull mark and lets the proxy constructor call hashCode on the target.
            if (target == null) {
                throw new IllegalArgumentException("param is invalid, target must not be null!");
            }
            mTarget = target;
        }

        @NonNull
        public abstract Looper getLooper();

        @NonNull
        public Class<?> getTargetClass() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14483, (short) 3);
            if (redirector != null) {
                return (Class) redirector.redirect((short) 3, this);
            }
            return mTarget.getClass();
        }

        @NonNull
        public T getTarget() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14483, (short) 2);
            if (redirector != null) {
                return (T) redirector.redirect((short) 2, this);
            }
            return mTarget;
        }
    }

    public Adapter<T> mAdapter;
    public TDThreadSwitcher<T> mSwitch;

    public TDThreadProxy(Adapter<T> adapter) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14484, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, adapter);
            return;
        }
        mAdapter = adapter;
        // The prefix joins the target's simple class name and its hashCode. For a class Foo with
        // hash 12345 it is [TDDownloaderProxy.Foo.12345]. Here it is only passed to the switcher.
        String prefix = "[TDDownloaderProxy." + adapter.getTargetClass().getSimpleName() + "." + adapter.getTarget().hashCode() + "]";
        mSwitch = new TDThreadSwitcher<>(prefix, adapter);
    }

    public T getProxyInstance() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14484, (short) 3);
        if (redirector != null) {
            return (T) redirector.redirect((short) 3, this);
        }
        // getInterfaces returns only the interfaces declared directly on the target class, not
        // those inherited from superclasses. The proxy can therefore be cast only to those
        // directly declared interfaces.
        return (T) Proxy.newProxyInstance(mAdapter.getTargetClass().getClassLoader(), mAdapter.getTargetClass().getInterfaces(), this);
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14484, (short) 2);
        if (redirector != null) {
            return redirector.redirect((short) 2, this, proxy, method, args);
        }
        // The switch decision is made on every call. Switched calls return whatever
        // handleThreadSwitch returns, and all other calls run on the target synchronously.
        if (mSwitch.isNeedSwitchThread(method)) {
            return mSwitch.handleThreadSwitch(method, args);
        } else {
            return method.invoke(mAdapter.getTarget(), args);
        }
    }
}
