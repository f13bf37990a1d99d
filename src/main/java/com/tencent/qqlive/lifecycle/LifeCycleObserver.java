/*
 * Fans lifecycle events out to registered listeners. A host calls onState with one of the
 * ILifecycleListener integer codes. The code is stored as the current state, and the matching
 * listener method is invoked through a callback handed to the shared ListenerMgr. Listeners are
 * added and removed through the register, unregister and clear methods, which all act on that same
 * manager. The binding fragments in this package each own one instance and call onState from their
 * own lifecycle overrides, so listeners see the host's events in the order the framework delivers
 * them.
 */
package com.tencent.qqlive.lifecycle;

import com.tencent.qqlive.modules.login.ListenerMgr;

/**
 * 生命周期观察者
 * 用于Activity,Fragment,View生命周期观察
 */
public class LifeCycleObserver {
    /**
     * Holds the registered listeners; onState, registerLifecycleListener,
     * unRegisterLifecycleListener and clearListener all go through this one manager.
     */
    public ListenerMgr<ILifecycleListener> mListenerMgr = new ListenerMgr<>();

    /**
     * Last code passed to onState; -1 means no event has been received yet, since every defined
     * code is 0 or above.
     */
    public int mCurrentEvent = -1;

    /**
     * Returns the raw last code, which can be a value outside the defined constants because
     * onState stores the code before checking it.
     */
    public int getCurrentLifeState(){
        return mCurrentEvent;
    }
    /**
     * 接收生命周期回调
     *
     * @param code 事件参数
     */
    public void onState(int code) {
        // Stored before the switch, so an unrecognised code such as 42 still becomes the current
        // state while no listener is notified.
        mCurrentEvent = code;
        switch (code) {
            case ILifecycleListener.ON_ATTACH:
                // Each branch hands ListenerMgr a callback that invokes the one listener method
                // matching the code; ListenerMgr decides which listeners the callback is applied
                // to.
                mListenerMgr.startNotify(new ListenerMgr.INotifyCallback<ILifecycleListener>() {
                    @Override
                    public void onNotify(ILifecycleListener listener) {
                        listener.onAttach();
                    }
                });
                break;
            case ILifecycleListener.ON_CREATE:
                mListenerMgr.startNotify(new ListenerMgr.INotifyCallback<ILifecycleListener>() {
                    @Override
                    public void onNotify(ILifecycleListener listener) {
                        listener.onCreate();
                    }
                });
                break;
            case ILifecycleListener.ON_CREATEVIEW:
                mListenerMgr.startNotify(new ListenerMgr.INotifyCallback<ILifecycleListener>() {
                    @Override
                    public void onNotify(ILifecycleListener listener) {
                        listener.onCreateView();
                    }
                });
                break;
            case ILifecycleListener.ON_ACTIVITY_CREATED:
                mListenerMgr.startNotify(new ListenerMgr.INotifyCallback<ILifecycleListener>() {
                    @Override
                    public void onNotify(ILifecycleListener listener) {
                        listener.onActivityCreated();
                    }
                });
                break;
            case ILifecycleListener.ON_START:
                mListenerMgr.startNotify(new ListenerMgr.INotifyCallback<ILifecycleListener>() {
                    @Override
                    public void onNotify(ILifecycleListener listener) {
                        listener.onStart();
                    }
                });
                break;
            case ILifecycleListener.ON_RESUME:
                mListenerMgr.startNotify(new ListenerMgr.INotifyCallback<ILifecycleListener>() {
                    @Override
                    public void onNotify(ILifecycleListener listener) {
                        listener.onResume();
                    }
                });
                break;
            case ILifecycleListener.ON_PAUSE:
                mListenerMgr.startNotify(new ListenerMgr.INotifyCallback<ILifecycleListener>() {
                    @Override
                    public void onNotify(ILifecycleListener listener) {
                        listener.onPause();
                    }
                });
                break;
            case ILifecycleListener.ON_DESTROYVIEW:
                mListenerMgr.startNotify(new ListenerMgr.INotifyCallback<ILifecycleListener>() {
                    @Override
                    public void onNotify(ILifecycleListener listener) {
                        listener.onDestroyView();
                    }
                });
                break;
            case ILifecycleListener.ON_STOP:
                mListenerMgr.startNotify(new ListenerMgr.INotifyCallback<ILifecycleListener>() {
                    @Override
                    public void onNotify(ILifecycleListener listener) {
                        listener.onStop();
                    }
                });
                break;
            case ILifecycleListener.ON_DESTROY:
                mListenerMgr.startNotify(new ListenerMgr.INotifyCallback<ILifecycleListener>() {
                    @Override
                    public void onNotify(ILifecycleListener listener) {
                        listener.onDestroy();
                    }
                });
                break;

            case ILifecycleListener.ON_DETACH:
                mListenerMgr.startNotify(new ListenerMgr.INotifyCallback<ILifecycleListener>() {
                    @Override
                    public void onNotify(ILifecycleListener listener) {
                        listener.onDetach();
                    }
                });
                break;
            // Codes outside 0 to 10 notify nobody, but mCurrentEvent already holds them.
            default:
                break;
        }

    }

    /**
     * Registering replays nothing: a listener added after some events receives only later ones,
     * and getCurrentLifeState tells where the host currently is.
     */
    public void registerLifecycleListener(ILifecycleListener listener) {
        mListenerMgr.register(listener);
    }

    public void unRegisterLifecycleListener(ILifecycleListener listener) {
        mListenerMgr.unregister(listener);
    }

    public void clearListener() {
        mListenerMgr.clear();
    }

    /**
     * Callback contract plus the integer codes that onState switches on; the codes run from 0 to
     * 10, and onState maps each code to the method of the same name.
     */
    public interface ILifecycleListener {
        int ON_ATTACH = 0;
        int ON_CREATE = 1;
        int ON_CREATEVIEW = 2;
        int ON_ACTIVITY_CREATED = 3;
        int ON_START = 4;
        int ON_RESUME = 5;
        int ON_PAUSE = 6;
        int ON_STOP = 7;
        int ON_DESTROYVIEW = 8;
        int ON_DESTROY = 9;
        int ON_DETACH = 10;

        void onAttach();

        void onCreate();

        void onCreateView();

        void onActivityCreated();

        void onStart();

        void onResume();

        void onPause();

        void onStop();

        void onDestroyView();

        void onDestroy();

        void onDetach();
    }
}
