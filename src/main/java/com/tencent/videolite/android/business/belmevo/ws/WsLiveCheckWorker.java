/*
 * Sends up to three live checks, one second apart, until a message arrives, then reports a
 * failure. start() clears the previous round and sends the first check; checkTask then runs after
 * each interval and either sends the next check through startChecking or calls onCheckTimeout.
 * onMessageReceived stops the loop by setting received and removing the pending checkTask. For
 * example, with no reply, checks go out at about 0, 1 and 2 seconds, and the failure is reported
 * at about 3 seconds.
 */
package com.tencent.videolite.android.business.belmevo.ws;

import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.qqlive.utils.ThreadManager;
import com.tencent.videolite.android.business.belmevo.jce.WsMessage;

import java.util.concurrent.atomic.AtomicInteger;

import app.ws.keepalive.WsKeepAliveManager;

public class WsLiveCheckWorker {
  public static final int MAX_RETRY_COUNT = 3;
  public static final long CHECK_INTERVAL_MS = 1 * 1000;
  public static WsLiveCheckWorker sInstance;

  public boolean running;
  public boolean received;
  /**
   * Counts the checks sent in the current round; resetState sets it back to 0.
   */
  public AtomicInteger checkCount;
  public Runnable checkTask;

  public static WsLiveCheckWorker getInstance() {
    if (sInstance == null) {
      synchronized (WsLiveCheckWorker.class) {
        if (sInstance == null) {
          sInstance = new WsLiveCheckWorker();
        }
      }
    }
    return sInstance;
  }

  public WsLiveCheckWorker() {
    checkCount = new AtomicInteger(0);
    checkTask =
        new Runnable() {
          @Override
          public void run() {
            // A reply that arrives after the last post leaves received true, so this pending run
            // exits without sending again.
            if (received) {
              return;
            }
            // The count is taken after each send, so 1 and 2 lead to another check and 3 ends the
            // round.
            if (checkCount.get() < MAX_RETRY_COUNT) {
              startChecking();
            } else {
              onCheckTimeout();
            }
          }
        };
  }

  private void resetState() {
    received = false;
    running = false;
    checkCount.set(0);
    HandlerUtils.removeCallbacks(checkTask);
  }

  public synchronized void start() {
    if (running) {
      return;
    }
    // A new round also clears received, which a reply in the previous round left true and which
    // would otherwise stop the new round at its first check.
    resetState();
    startChecking();
  }

  private void startChecking() {
    running = true;
    checkCount.incrementAndGet();
    // The check is sent on the IO pool, while the next checkTask run is posted through
    // HandlerUtils.
    ThreadManager.getInstance()
        .execIo(
            new Runnable() {
              @Override
              public void run() {
                WsKeepAliveManager.getInstance().sendLiveCheck();
              }
            });
    HandlerUtils.postDelayed(checkTask, CHECK_INTERVAL_MS);
  }

  /**
   * The message content is not examined, so any message ends the round.
   */
  public void onMessageReceived(WsMessage message) {
    received = true;
    running = false;
    HandlerUtils.removeCallbacks(checkTask);
  }

  private void onCheckTimeout() {
    running = false;
    resetState();
    // Failure is reported after the state is reset, so a start() made from onLiveCheckFailed
    // begins a fresh round.
    WsKeepAliveManager.getInstance().onLiveCheckFailed();
  }
}
