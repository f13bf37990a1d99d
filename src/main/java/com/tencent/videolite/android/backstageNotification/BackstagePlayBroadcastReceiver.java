/*
 * Turns taps on the back-stage play notification's buttons into player state. It acts only on the
 * broadcast action those buttons send, and it switches on the integer flag they carry.
 */
package com.tencent.videolite.android.backstageNotification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tencent.videolite.android.component.player.longvideo_player.common.event.PlayerStateEvent;

import org.greenrobot.eventbus.EventBus;

public class BackstagePlayBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action == null) {
            return;
        }
        if (action.equals("com.pelvania.yangshipin.backstage.play")) {
            // A missing extra reads as 0, which matches no case and is ignored. The play/pause
            // button sends 100 or 200, and the close button sends 300.
            int eventFlag = intent.getIntExtra("intent_event_flag", 0);
            switch (eventFlag) {
                case 100:
                    BackstagePlayManager.getInstance().setPlaying(true);
                    break;
                case 200:
                    BackstagePlayManager.getInstance().setPlaying(false);
                    break;
                case 300:
                    //close_notification_img
                    BackstagePlayManager.getInstance().setBackstagePlayEnabled(false);
                    EventBus.getDefault().post(new PlayerStateEvent(null, false, false));
                    break;
            }
        }
    }
}
