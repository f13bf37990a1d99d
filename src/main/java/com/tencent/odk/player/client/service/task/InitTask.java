/*
 * Runs SDK start-up. It opens the private preferences, creates the event store and dispatcher,
 * initializes the repositories and starts dispatching, then sets a random session id and sends a
 * session event. The repositories are initialized before the SessionEvent is built, and that event
 * reads from them. Any failure skips the remaining steps and is logged and reported.
 */
package com.tencent.odk.player.client.service.task;

import android.content.Context;

import com.tencent.odk.player.StatService;
import com.tencent.odk.player.client.repository.AppInfoRepository;
import com.tencent.odk.player.client.repository.ConfigRepository;
import com.tencent.odk.player.client.repository.ContextInfo;
import com.tencent.odk.player.client.service.event.SessionEvent;
import com.tencent.odk.player.client.statistics.StatisticsManager;
import com.tencent.odk.player.client.store.ComponentInitializer;
import com.tencent.odk.player.client.store.EventStore;
import com.tencent.odk.player.client.util.PlayerLog;
import com.tencent.odk.player.client.util.ThreadPools;

import java.util.Random;

public class InitTask implements Runnable {
    public final PlayerService service;

    public InitTask(PlayerService service) {
        this.service = service;
    }

    public InitTask(PlayerService service, CustomEventTask customEventTask) {
        this(service);
    }

    @Override
    public void run() {
        try {
            String prefix = ContextInfo.getPrefix(PlayerService.getContext());
            // The preference file name carries the per-app prefix from ContextInfo and is opened
            // in MODE_PRIVATE.
            PlayerService.setPreferences(this.service, PlayerService.getContext().getSharedPreferences(prefix + "player_odk_pri_pre_db", Context.MODE_PRIVATE)); //NON-NLS
            /** 初始化存储 */
            EventStore.getInstance(PlayerService.getContext());
            EventDispatcher2 eventDispatcher = EventDispatcher2.getInstance(PlayerService.getContext());

            AppInfoRepository.init(PlayerService.getContext());
            ConfigRepository.init(PlayerService.getContext());
            ContextInfo.init(PlayerService.getContext());
            ComponentInitializer.init(PlayerService.getContext());
            // Dispatching starts only after the repositories above are initialized.
            eventDispatcher.dispatch(PlayerService.createDispatchTask(this.service));
            StatisticsManager.getInstance(PlayerService.getContext());

            String sdkVersion = "4.3.0.006";
            String appkey = AppInfoRepository.getAppKey(PlayerService.getContext());
            String channel = AppInfoRepository.getChannel(PlayerService.getContext());
            PlayerLog.info("odk player init completed, appkey is " + appkey + " channel is " + channel + " , sdk version is " + sdkVersion); //NON-NLS
            /** 生成sessionId */
            long timeMills = System.currentTimeMillis();
            // Seeded with the current time, and nextInt(Integer.MAX_VALUE) yields a value from 0
            // to Integer.MAX_VALUE - 1, so the id is never negative.
            PlayerService.setSessionId((new Random(timeMills)).nextInt(Integer.MAX_VALUE));
            // The session event is built with this sequence value, not with the random id just
            // set.
            long sessionSeq = PlayerService.getSessionSeq();

            /** 发送会话事件 */
            String jsonString = (new SessionEvent(PlayerService.getContext(), sessionSeq)).toJson();
            ThreadPools.execute(new SendEventTask(PlayerService.getContext(), jsonString,
                    PlayerService.getCallback(this.service)));
        } catch (Throwable e) {
            PlayerLog.error("init", e); //NON-NLS
            // The exception text is reported with a fixed prefix and a numeric code.
            StatService.reportException(PlayerService.getContext(), "delayed init " + e.toString(), e,
                    1001);
        }
    }
}
