/*
 * Turns one custom-event request into a CustomEvent and rejects it if its serialized size exceeds
 * the configured maximum. Otherwise it queues a SendEventTask on the shared thread pool. Every
 * failure is logged and reported rather than thrown out of run.
 */
package com.tencent.odk.player.client.service.task;

import com.tencent.odk.player.StatService;
import com.tencent.odk.player.client.repository.ConfigRepository;
import com.tencent.odk.player.client.service.event.CustomEvent;
import com.tencent.odk.player.client.statistics.StatisticsManager;
import com.tencent.odk.player.client.util.PlayerLog;
import com.tencent.odk.player.client.util.ThreadPools;

import java.util.Properties;

public class CustomEventTask implements Runnable {
    public final String[] params;
    public final String eventName;
    public final Properties properties;
    public final PlayerService service;

    public CustomEventTask(PlayerService service, String eventName, String[] params, Properties properties) {
        this.service = service;
        this.eventName = eventName;
        this.params = params;
        this.properties = properties;
    }

    @Override
    public void run() {
        try {
            CustomEvent customEvent = new CustomEvent(PlayerService.getContext(), this.eventName, this.params, this.properties);
            String jsonString = customEvent.toJsonString();
            // On Android getBytes encodes UTF-8, so the limit counts bytes, not characters: a
            // single Chinese character counts as 3.
            byte[] jsonByte = jsonString.getBytes();
            /** 长度不能大于上限 */
            if (jsonByte != null && jsonByte.length > ConfigRepository.getMaxEventLength()) {
                // A rejected event is counted, logged with its byte length and reported, and
                // nothing is sent.
                StatisticsManager.onEventRejectByLength(PlayerService.getContext(), this.eventName);
                String errorName = "event " + this.eventName + " is too long , length is " + jsonByte.length; //NON-NLS
                PlayerLog.error("trackCustomEndEvent " + errorName); //NON-NLS
                StatService.reportException(PlayerService.getContext(), errorName, null, 3001);
                return;
            }
            ThreadPools.execute(new SendEventTask(PlayerService.getContext(), jsonString, PlayerService.getCallback(this.service)));
        } catch (Throwable e) {
            PlayerLog.error("trackCustomEndEvent", e); //NON-NLS
            StatService.reportException(PlayerService.getContext(), "trackCustomEndEvent " + e.toString(), e, 8001);
        }
    }
}
