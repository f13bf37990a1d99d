/*
 * Sends player events to a list of listeners, giving each listener the shared player context when
 * it is added. dispatchEvent first logs the event, then calls each non-null listener in list
 * order. Progress and position events are logged only once per configured count, and all other
 * events are logged every time. The listeners are kept in a copy-on-write list, so a listener
 * added or removed during a callback does not change the loop already running.
 */
package com.tencent.qqlive.tvkplayer.event;

import androidx.annotation.NonNull;

import com.tencent.qqlive.tvkplayer.context.PlayerContext2;
import com.tencent.qqlive.tvkplayer.eventname.EventNameMapper;
import com.tencent.qqlive.tvkplayer.tools.config.TVKMediaPlayerConfig;
import com.tencent.qqlive.tvkplayer.tools.log.TVKLogger;
import com.tencent.qqlive.tvkplayer.tools.log.TagLogger;

import java.util.concurrent.CopyOnWriteArrayList;

public class EventDispatcher2 {
    public final TVKLogger logger = new TagLogger(null, "TVKPluginManager");

    @NonNull
    public PlayerContext2 playerContext;

    public EventDispatcher2(@NonNull PlayerContext2 playerContext) {
        this.playerContext = playerContext;
    }

    /**
     * 位置更新打印日志控制变量
     */
    public int positionLogCount = 0;

    /**
     * 进度打印日志控制变量
     */
    public int progressLogCount = 0;


    /**
     * 存对应的观察者对象
     */
    public final CopyOnWriteArrayList<EventListener2> listeners = new CopyOnWriteArrayList<EventListener2>();


    /** 增加监听者 **/
    public void addListener(EventListener2 listener) {
        if (listener == null) {
            return;
        }

        // Locking makes the contains check and the add one step, so two threads cannot add the
        // same listener twice. onAttach runs before the add, so a listener never gets an event
        // before it has the context.
        synchronized (listeners) {
            if (!listeners.contains(listener)) {
                listener.onAttach(this.playerContext);
                listeners.add(listener);
            }
        }
    }

    /**
     * 删除监听者
     */
    public void removeListener(EventListener2 listener) {
        // Not locked, and there is no detach callback to match onAttach.
        listeners.remove(listener);
    }

    private void logEvent(int event, int args1, int args2, String message, Object extra) {
        // 进度类事件
        if (event == 15503
                || event == 15505) {
            // With a frequency of 10, counts 0, 10, 20 and so on log, so one progress event in ten
            // is printed.
            if (progressLogCount % TVKMediaPlayerConfig.PlayerConfig.progress_log_print_frequence.getValue() == 0) {
                logger.debug("EventId:" + EventNameMapper.getEventName(event) + ", arg1:" + args1
                        + ", arg2:" + args2 + ", " + extra);
                // Resetting to 0 before the increment stops the counter from growing without
                // limit.
                progressLogCount = 0;
            }
            progressLogCount ++;
        } else if (event == 16000) {
            // 位置更新事件
            if (positionLogCount % TVKMediaPlayerConfig.PlayerConfig.update_position_log_print_frequence.getValue() == 0) {
                logger.debug("EventId:" + EventNameMapper.getEventName(event) + ", position:" + extra);
                positionLogCount = 0;
            }
            positionLogCount ++;
        } else {
            // Events other than these are logged every time, and extra is left out.
            logger.debug("EventId:" + EventNameMapper.getEventName(event) + ", arg1:" + args1 + ", arg2:" + args2);
        }
    }

    /**
     * 事件分发
     */
    public void dispatchEvent(int event, int arg1, int arg2, String message, Object extra) {
        // With no listeners the method returns before logging, so the throttle counters do not
        // move.
        if (listeners.isEmpty()) {
            return;
        }

        logEvent(event, arg1, arg2, message, extra);

        for (EventListener2 l : listeners) {
            if (l != null) {
                l.onEvent(event, arg1, arg2, message, extra);
            }
        }
    }

    public void clearListeners() {
        listeners.clear();
    }
}
