/*
 * Turns headset broadcasts into HeadsetManager observer notifications of type bluetooth, wire or
 * none. onReceive filters intents with HeadsetIntentUtils, then runs a bluetooth check and a wire
 * check one after the other, so an intent matching both produces two notifications. A bluetooth
 * connect can arrive before CollectionUtils reports the bluetooth headset as on. In that case the
 * report is deferred to HeadsetHandler, which re-checks every 500 ms. A queued message with code 1
 * is the only state shared between receiver and handler, and removeMessages clears it whenever a
 * definite notification is sent.
 */
package com.tencent.videolite.android.component.player.common.headset;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.tencent.qqlive.utils.CollectionUtils;
import com.tencent.videolite.android.component.player.log.PlayerLogger;

public class HeadsetReceiver extends BroadcastReceiver {

  private HeadsetHandler handler = new HeadsetHandler();

  static class HeadsetHandler extends Handler {

    @Override
    public void handleMessage(Message msg) {
      // Only message code 1 is acted on. Each failed check re-posts the same code, so polling
      // continues at 500 ms intervals until the bluetooth check succeeds or onReceive removes the
      // message.
      if (msg.what == 1) {
        if (!CollectionUtils.isBluetoothHeadsetOn()) {
          // 仍未获取到蓝牙耳机状态，延迟再查
          PlayerLogger.debug("PlayerTrace_Main_Headset", "", "wrong state, check delay again");
          sendEmptyMessageDelayed(1, 500);
        } else {
          PlayerLogger.debug("PlayerTrace_Main_Headset", "", "get right state, notifyChanged : true");
          HeadsetManager.getInstance().getHeadsetObserver()
              .notifyChanged(HeadsetManager.HeadsetType.HEADSET_BLUETOOTH);
        }
      }
    }
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    if (HeadsetIntentUtils.isHeadSetAction(intent)) {
      PlayerLogger.debug("PlayerTrace_Main_Headset", "", String.format("onReceive action: %s", intent.getAction()));
      if (HeadsetIntentUtils.isBluetoothHeadSetIntent(intent)) {
        PlayerLogger.debug("PlayerTrace_Main_Headset", "", "isBluetooth");
        boolean isConnected = HeadsetIntentUtils.isBluetoothHeadSetPlugged(intent);
        if (isConnected) {
          if (!CollectionUtils.isBluetoothHeadsetOn()) {
            // 尚未获取到蓝牙耳机状态，延迟再查
            PlayerLogger.debug("PlayerTrace_Main_Headset", "", "wrong state, check delay");

            handler.sendEmptyMessageDelayed(1, 500);
          } else {
            PlayerLogger.debug("PlayerTrace_Main_Headset", "", "notifyChanged : " + isConnected);
            HeadsetManager.getInstance().getHeadsetObserver()
                .notifyChanged(isConnected ? HeadsetManager.HeadsetType.HEADSET_BLUETOOTH : HeadsetManager.HeadsetType.HEADSET_NONE);

            // Drops any retry still queued from an earlier connect, so the handler cannot send a
            // second bluetooth notification after this one.
            handler.removeMessages(1);
          }
        } else {
          PlayerLogger.debug("PlayerTrace_Main_Headset", "", "notifyChanged : " + isConnected);
          HeadsetManager.getInstance().getHeadsetObserver()
              .notifyChanged(isConnected ? HeadsetManager.HeadsetType.HEADSET_BLUETOOTH : HeadsetManager.HeadsetType.HEADSET_NONE);

          handler.removeMessages(1);
        }
      }
      if (HeadsetIntentUtils.isWireHeadSetIntent(intent)) {
        // A wire event supersedes any pending bluetooth retry, so a late bluetooth notification
        // cannot override the wire state sent below.
        handler.removeMessages(1);
        PlayerLogger.debug("PlayerTrace_Main_Headset", "", "isWire");
        boolean isConnected = HeadsetIntentUtils.isWireHeadSetPlugged(intent);
        PlayerLogger.debug("PlayerTrace_Main_Headset", "", "notifyChanged : " + isConnected);
        HeadsetManager.getInstance().getHeadsetObserver()
            .notifyChanged(isConnected ? HeadsetManager.HeadsetType.HEADSET_WIRE : HeadsetManager.HeadsetType.HEADSET_NONE);
      }
    }
  }
}
