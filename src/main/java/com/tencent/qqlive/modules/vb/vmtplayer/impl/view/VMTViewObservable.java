/*
 * Keeps three lazily created listener lists, for configuration changes, touch dispatch and touch
 * handling, which VMTPlayerLayout reads on each event. Each register creates its list on first use
 * inside a lock on the callback interface's class, with a second null check, so two first
 * registrations cannot build two lists. Calling unregister before any register does nothing. A
 * null list tells the layout that nobody is listening.
 */
package com.tencent.qqlive.modules.vb.vmtplayer.impl.view;

import android.content.res.Configuration;
import android.view.MotionEvent;

import androidx.annotation.NonNull;

import com.tencent.qqlive.modules.login.ListenerMgr;

public class VMTViewObservable {
    /**
     * Each of these lists is null until the first matching register call, so readers must check
     * for null.
     */
    public ListenerMgr<ConfigurationChangedCallback> mDCChangedListeners;
    public ListenerMgr<DispatchTouchEventCallback>   mDispatchTouchListeners;
    public ListenerMgr<OnTouchEventCallback>         mTouchEventListeners;
    
    public void register(@NonNull OnTouchEventCallback callback) {
        if (mTouchEventListeners == null) {
            synchronized (OnTouchEventCallback.class) {
                if (mTouchEventListeners == null) {
                    mTouchEventListeners = new ListenerMgr<>();
                }
            }
        }
        mTouchEventListeners.register(callback);
    }
    
    public void unregister(@NonNull OnTouchEventCallback callback) {
        if (mTouchEventListeners != null) {
            mTouchEventListeners.unregister(callback);
        }
    }
    
    public void unregister(@NonNull ConfigurationChangedCallback callback) {
        if (mDCChangedListeners != null) {
            mDCChangedListeners.unregister(callback);
        }
    }
    
    public void unregister(@NonNull DispatchTouchEventCallback callback) {
        if (mDispatchTouchListeners != null) {
            mDispatchTouchListeners.unregister(callback);
        }
    }
    
    public void register(@NonNull ConfigurationChangedCallback callback) {
        if (mDCChangedListeners == null) {
            synchronized (ConfigurationChangedCallback.class) {
                if (mDCChangedListeners == null) {
                    mDCChangedListeners = new ListenerMgr<>();
                }
            }
        }
        mDCChangedListeners.register(callback);
    }
    
    public void register(@NonNull DispatchTouchEventCallback callback) {
        if (mDispatchTouchListeners == null) {
            synchronized (DispatchTouchEventCallback.class) {
                if (mDispatchTouchListeners == null) {
                    mDispatchTouchListeners = new ListenerMgr<>();
                }
            }
        }
        mDispatchTouchListeners.register(callback);
    }
    
    public interface ConfigurationChangedCallback {
        void dispatchConfigurationChanged(Configuration newConfig);
    }
    
    public interface DispatchTouchEventCallback {
        /**
         * Has no return value: these observers can watch a dispatched event but not consume it.
         */
        void dispatchTouchEvent(MotionEvent ev);
    }
    
    public interface OnTouchEventCallback {
        /**
         * Returning true consumes the event in VMTPlayerLayout.onTouchEvent and skips the
         * superclass handling.
         */
        boolean onTouchEvent(MotionEvent event);
    }
}
