/*
 * Passes changes of the TV program list item to every registered listener through one shared
 * instance. getInstance returns the instance held by the static factory, whose create builds a
 * plain TvProgramObserver. notifyTvProgramChange calls each observer in turn on the caller's
 * thread. Listeners stay registered until they unregister themselves.
 */
package com.tencent.videolite.android.component.player.feedplayer.hierarchy.controller;

import app.eventbus.index.ObservableBase;
import app.eventbus.index.SingletonFactory;
import com.tencent.videolite.android.component.player.zalrezo.hierarchy.controller.SeekBackViewDataModel;

/**
 * 节目单UnitView变化的observer
 */
public class TvProgramObserver extends ObservableBase<TvProgramObserver.TvProgramChangeListener> {

    public static SingletonFactory<TvProgramObserver> sInstance = new SingletonFactory<TvProgramObserver>() {
        @Override
        public TvProgramObserver create(Object... args) {
            return new TvProgramObserver();
        }
    };

    public static TvProgramObserver getInstance() {
        return sInstance.get();
    }

    public void notifyTvProgramChange(SeekBackViewDataModel.TVProgramWrapper programWrapper) {
        // Each listener receives the same wrapper object, in the order getObservers returns them.
        for (TvProgramChangeListener observer : getObservers()) {
            observer.onProgramChange(programWrapper);
        }
    }

    public void registerListener(TvProgramChangeListener listener) {
        registerObserver(listener);
    }

    public void unregisterListener(TvProgramChangeListener listener) {
        unregisterObserver(listener);
    }

    public interface TvProgramChangeListener {
        void onProgramChange(SeekBackViewDataModel.TVProgramWrapper program);
    }

}
