/*
 * Counts detected actions per integer action code in one static map shared by every method here. A
 * code's count goes up at most once in any 1000 ms, measured from the last counted call. A stopped
 * record ignores later calls until it is reset, and a reset zeroes the count and lifts the stop.
 * The type-based methods apply the same steps to every code in HandDetectResult.ACTION_CODES, and
 * countsByType reports 0 for codes that have no record.
 */
package com.tencent.aekit.plugin.core;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

import app.detect.model.HandDetectResult;

/**
 * 简单的动作次数统计类
 */
public class AIActionCounter {
    /**
     * Keyed by action code. It is public, so callers can read it or clear it directly as well as
     * through clearAll.
     */
    public static Map<Integer, ActionRecord> counters = new Hashtable<>();

    public static enum AI_TYPE {
        HAND,
    }

    public static void countAction(int action) {
        ActionRecord r = counters.get(action);
        if (r == null) {
            r = new ActionRecord(0, -1);
        }
        // The early return comes before the put, so a stopped record stays exactly as it was.
        if (r.stopped) {
            return ;
        }
        long now = System.currentTimeMillis();
        // A new record starts with lastTime -1, so the first call always counts. Example: a count
        // at 5000 ms, then a call at 5800 ms, is ignored (800 is not over 1000) and lastTime stays
        // 5000, so the next count needs a call after 6000 ms.
        if (now - r.lastTime > 1000) {
            r.count += 1;
            r.lastTime = now;
        }

        counters.put(action, r);
    }

    public static void stopByType(AI_TYPE type) {
        switch (type) {
            case HAND:
                for (int actionType : HandDetectResult.ACTION_CODES) {
                    stopCounter(actionType);
                }
        }
    }

    public static void resetByType(AI_TYPE type) {
        switch (type) {
            case HAND:
                for (int actionType : HandDetectResult.ACTION_CODES) {
                    resetCounter(actionType);
                }
        }
    }

    public static void resetCounter(int action) {
        ActionRecord tmp = counters.get(action);
        if (tmp == null) {
            tmp = new ActionRecord(0, -1); // 如果没有记录
        }
        tmp.reset();
    }

    public static void stopCounter(int action) {
        ActionRecord tmp = counters.get(action);
        if (tmp == null) {
            tmp = new ActionRecord(0, -1); // 如果没有记录
        }
        tmp.stop();
    }

    public static void clearAll() {
        counters.clear();
    }

    public static Map<Integer, Integer> countsByType(AI_TYPE type) {
        Map<Integer, Integer> ret = new HashMap<>();
        switch (type) {
            case HAND:
                for (int actionType : HandDetectResult.ACTION_CODES) {
                    ActionRecord r = counters.get(actionType);
                    if (r != null) {
                        ret.put(actionType, r.count);
                    } else {
                        // Every hand action code gets an entry, so callers need no null check.
                        ret.put(actionType, 0);
                    }
                }
                break;
            default:
                break;
        }
        return ret;
    }

    public static class ActionRecord {
        public boolean stopped = false;
        public int count;
        public long lastTime;


        public ActionRecord(int count, long lastTime) {
            this.count = count;
            this.lastTime = lastTime;
        }

        public void reset() {
            this.count = 0;
            // With lastTime 0, the next countAction always counts, because the current millisecond
            // time is far over 1000.
            this.lastTime = 0;
            this.stopped = false;
        }

        public void stop() {
            this.stopped = true;
        }
    }
}
