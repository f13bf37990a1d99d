/*
 * Holds the current value of one state and posts a state event of mEventClass to the owning plugin
 * whenever setValue changes it. init seeds the value without posting, and getValue hands out a
 * copy through a public clone method when the value's class has one.
 */
package com.tencent.qqlive.modules.vb.vmtplayer.impl.plugin;

import androidx.annotation.NonNull;

import com.tencent.qqlive.modules.vb.vmtplayer.export.event.IVMTStateEvent;
import com.tencent.qqlive.modules.vb.vmtplayer.impl.utils.VMTPlayerLogger;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.util.Objects;

public final class VMTEventWrapper<T> {

    public final Class<?> mEventClass;
    @NonNull
    public final WeakReference<VMTBasePlugin> mPlugin;
    public T mValue = null;
    public Class<?> mTClass = null;
    public Boolean mIsHasClone = null;
    public Method mClone = null;

    public VMTEventWrapper(@NonNull Class<? extends IVMTStateEvent> eventClass, @NonNull VMTBasePlugin plugin) {
        mEventClass = eventClass;
        mPlugin = new WeakReference<>(plugin);
    }

    public T getValue() {
        if (mValue == null) {
            return null;
        }
        // mIsHasClone is null until the first lookup, TRUE once clone was found, and FALSE after
        // any failure, after which the held value itself is returned.
        if (Boolean.FALSE == mIsHasClone) {
            return mValue;
        }
        try {
            if (mClone == null) {
                mClone = mValue.getClass().getMethod("clone");
                mIsHasClone = Boolean.TRUE;
            }
            return (T) mClone.invoke(mValue);
        } catch (Exception e) {
            mIsHasClone = Boolean.FALSE;
            return mValue;
        }
    }

    public void init(T value) {
        mValue = value;
        if (mTClass == null && value != null) {
            mTClass = value.getClass();
        }
    }

    public boolean setValue(T value) {
        boolean equals = Objects.equals(mValue, value);
        // The type comes from the first non-null value: when mValue is null and value is not, the
        // two differ, so getClass is never called on null.
        if (mTClass == null && mValue == null && !equals) {
            mTClass = value.getClass();
        }
        mValue = value;
        if (!equals) {
            send();
        }
        return !equals;
    }

    private void send() {
        try {
            VMTBasePlugin plugin = mPlugin.get();
            if (plugin != null) {
                // Needs a public constructor whose single parameter type is exactly mTClass; if
                // the plugin has been collected, the value still changes but nothing is posted.
                IVMTStateEvent event = (IVMTStateEvent) mEventClass.getConstructor(mTClass).newInstance(mValue);
                plugin.postEvent(event);
            }
        } catch (Exception e) {
            VMTPlayerLogger.e("VMTEventWrapper", "VMTPlayer send event error!", e);
        }
    }
}
