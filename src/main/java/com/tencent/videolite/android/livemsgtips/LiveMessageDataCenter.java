/*
 * Keeps received live messages in one thread-safe deque per message type, held in a concurrent map
 * keyed by type. Each new batch first empties the queues of the types listed in clearableTypes,
 * then appends every non-null message to its type's queue, creating that queue on first use;
 * readers fetch a queue by type.
 */
package com.tencent.videolite.android.livemsgtips;

import com.tencent.videolite.android.datamodel.cctvjce.LiveMsg;

import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedDeque;

public class LiveMessageDataCenter {
    public static final int DEFAULT_TYPE = 0;
    // Message types whose queues are emptied before a new batch is stored
    public static final List<Integer> clearableTypes = new ArrayList<Integer>() {{
        add(DEFAULT_TYPE);
    }};
    public Map<Integer, Deque<LiveMsg>> msgQueues;

    public LiveMessageDataCenter() {
        msgQueues = new ConcurrentHashMap<>();
    }

    private void clearQueues() {
        for (Map.Entry<Integer, Deque<LiveMsg>> entry : msgQueues.entrySet()) {
            if (clearableTypes.contains(entry.getKey()) && entry.getValue() != null) {
                entry.getValue().clear();
            }
        }
    }

    /**
     * A null list returns before anything is cleared. Example: type 0 holds [a] and type 5 holds
     * [b]; the batch [c of type 0, d of type 5] leaves type 0 as [c] and type 5 as [b, d].
     */
    public void replaceMessages(List<LiveMsg> messages) {
        if (messages == null) {
            return;
        }
        clearQueues();

        Deque<LiveMsg> deque;
        for (LiveMsg liveMsg : messages) {
            if (liveMsg == null) {
                continue;
            }
            deque = msgQueues.get(liveMsg.type);
            if (deque == null) {
                deque = new ConcurrentLinkedDeque<>();
                msgQueues.put(liveMsg.type, deque);
            }
            deque.offer(liveMsg);
        }
    }

    public void clearAll() {
        msgQueues.clear();
    }

    /**
     * Returns null for a type that has no queue yet, including every type after clearAll.
     */
    public Deque<LiveMsg> getQueue(int type) {
        return msgQueues.get(type);
    }
}
