/*
 * Sends join events to registered JoinListeners. The shared instance is created through a
 * SingletonFactory. Each notify method posts a task through HandlerUtils and does not call
 * listeners directly, so listeners run later, on the handler's thread, not on the caller's thread.
 * Listeners are called from the last in the observer list to the first.
 */
package com.tencent.videolite.android.joinimpl;

import com.tencent.qqlive.utils.HandlerUtils;

import java.util.List;

import app.join.listener.JoinListener;
import app.eventbus.index.ObservableBase;
import app.eventbus.index.SingletonFactory;

public class JoinObserver extends ObservableBase<JoinListener> {

  /**
   * getInstance reads through this holder, so every caller shares the instance that create builds.
   */
  public static SingletonFactory<JoinObserver> instanceHolder = new SingletonFactory<JoinObserver>() {
    @Override
    public JoinObserver create(Object... args) {
      return new JoinObserver();
    }
  };

  public static JoinObserver getInstance() {
    return instanceHolder.get();
  }

  public void notifyJoinFail(final String id, final int state) {
    HandlerUtils.post(new Runnable() {
      @Override
      public void run() {
        // The observer list is read when the posted task runs, not when notify was called. A
        // listener added or removed in between is therefore included or left out.
        List<JoinListener> observers = getObservers();
        for (int i = observers.size() - 1; i >= 0; i--) {
          observers.get(i).joinFail(id, state);
        }
      }
    });
  }

  public void notifyJoinSuccess(final String id, final int state) {
    HandlerUtils.post(new Runnable() {
      @Override
      public void run() {
        List<JoinListener> observers = getObservers();
        for (int i = observers.size() - 1; i >= 0; i--) {
          observers.get(i).joinSuccess(id, state);
        }
      }
    });
  }

  public void notifySyncUpdateUI(final String id, final int state) {
    HandlerUtils.post(new Runnable() {
      @Override
      public void run() {
        List<JoinListener> observers = getObservers();
        for (int i = observers.size() - 1; i >= 0; i--) {
          observers.get(i).syncUpdateUI(id, state);
        }
      }
    });
  }

  public void notifyDataUpdateSuccess() {
    HandlerUtils.post(new Runnable() {
      @Override
      public void run() {
        List<JoinListener> observers = getObservers();
        for (int i = observers.size() - 1; i >= 0; i--) {
          observers.get(i).dataUpdateSuccess();
        }
      }
    });
  }
}
