/*
 * Headless fragment that turns its own lifecycle callbacks into LifeCycleObserver events for the
 * platform fragment API. LifeCycle adds it to an activity's or fragment's FragmentManager under a
 * fixed tag, so its callbacks track the host's lifecycle. Each override first calls super and then
 * forwards the matching code to the single observer the fragment owns, which holds the listeners
 * registered through LifeCycle.
 */
package com.tencent.qqlive.lifecycle.app;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.tencent.qqlive.lifecycle.LifeCycleObserver;
import com.tencent.qqlive.module.videoreport.inject.fragment.FragmentCollector;
import com.tencent.qqlive.module.videoreport.inject.fragment.ReportFragment;

/**
 * 同时支持activity和fragment的生命周期
 */
@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class BindingFragment extends ReportFragment {
    /**
     * Created with the fragment and final, so listeners registered before the fragment is
     * committed are already in place for its first callback.
     */
    public final LifeCycleObserver mLifecycleObserver = new LifeCycleObserver();

    public LifeCycleObserver getLifecycleBehavior(){
        return mLifecycleObserver;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mLifecycleObserver.onState(LifeCycleObserver.ILifecycleListener.ON_ACTIVITY_CREATED);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mLifecycleObserver.onState(LifeCycleObserver.ILifecycleListener.ON_CREATE);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mLifecycleObserver.onState(LifeCycleObserver.ILifecycleListener.ON_CREATEVIEW);
        FragmentCollector.onFragmentViewCreated(this, null);
        return null;
    }

    @Override
    public void onDestroy() {
        // As in every override here, super runs before the event is forwarded, so listeners hear
        // it after the base fragment has handled it.
        super.onDestroy();
        mLifecycleObserver.onState(LifeCycleObserver.ILifecycleListener.ON_DESTROY);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mLifecycleObserver.onState(LifeCycleObserver.ILifecycleListener.ON_DESTROYVIEW);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mLifecycleObserver.onState(LifeCycleObserver.ILifecycleListener.ON_DETACH);
    }

    @Override
    public void onPause() {
        super.onPause();
        mLifecycleObserver.onState(LifeCycleObserver.ILifecycleListener.ON_PAUSE);
    }

    @Override
    public void onResume() {
        super.onResume();
        mLifecycleObserver.onState(LifeCycleObserver.ILifecycleListener.ON_RESUME);
    }

    @Override
    public void onStart() {
        super.onStart();
        mLifecycleObserver.onState(LifeCycleObserver.ILifecycleListener.ON_START);
    }

    @Override
    public void onStop() {
        super.onStop();
        mLifecycleObserver.onState(LifeCycleObserver.ILifecycleListener.ON_STOP);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mLifecycleObserver.onState(LifeCycleObserver.ILifecycleListener.ON_ATTACH);
    }
}
