/*
 * Receives background-play notification broadcasts and turns their control code into a player
 * action. Only the action "com.pelvania.yangshipin.backstage.play" is handled, and the int extra
 * "intent_event_flag" selects the action: 100 play, 200 pause, 300 close, 400 next, 500 previous.
 * A missing extra reads as 0, and like any other unlisted code it does nothing.
 */
package com.tencent.videolite.android.component.player.common.backstageNotification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.player.ArticlePlayerMgr;
import com.tencent.videolite.android.component.player.longvideo_player.event.pay_event.BackstagePlayNotificationEvent;

import org.greenrobot.eventbus.EventBus;

public class BackstagePlayBroadcastReceiver extends BroadcastReceiver {
    public BackstagePlayBroadcastReceiver() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6607, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }


    @Override
    public void onReceive(Context context, Intent intent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6607, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, context, intent);
            return;
        }
        String action = intent.getAction();
        // Broadcasts without an action are ignored before any string comparison.
        if (action == null) {
            return;
        }
        if (action.equals("com.pelvania.yangshipin.backstage.play")) {
            int controlCode = intent.getIntExtra("intent_event_flag", 0);
            switch (controlCode) {
                case 100://播放
                    // Play and pause only update the notification's state through
                    // changeNotification, true for play and false for pause.
                    BackstagePlayNotificationHelper.getInstance().changeNotification(true); //更新消息栏状态
                    break;
                case 200://暂停
                    BackstagePlayNotificationHelper.getInstance().changeNotification(false);
                    break;
                case 300://关闭
                    // Closing first tells the helper to close the player, then pauses and cancels
                    // the notification only when ArticlePlayerMgr.isBackStage is set, and always
                    // posts a BackstagePlayNotificationEvent on the default EventBus.
                    BackstagePlayNotificationHelper.getInstance().controlPlayer(BackstagePlayNotificationHelper.ControlType.CLOSE);

                    if (ArticlePlayerMgr.isBackStage) {
                        ArticlePlayerMgr.getInstance().pauseAndCancelNotification();
                    }
                    EventBus.getDefault().post(new BackstagePlayNotificationEvent(null, false, false, 3));
                    break;
                case 400://下一个
                    BackstagePlayNotificationHelper.getInstance().playNext();
                    break;
                case 500://上一个
                    BackstagePlayNotificationHelper.getInstance().playUp();
                    break;
            }
        }
    }

}
