/*
 * Reads and writes page-report values kept in MemoryStore under ReportKeys names: the current page
 * id, a history of page ids, the referring page, call type, source and page step. pushPageId
 * appends to the history queue, creating a BoundedQueue of MAX_HISTORY_SIZE on first use, and sets
 * the current page id in the same call. Getters supply defaults for missing values.
 */
package n.z.h0.a.v2.report;

import android.text.TextUtils;

import java.util.LinkedList;
import java.util.Queue;

import queue.BoundedQueue;

public class PageReportState {

    public static final int MAX_HISTORY_SIZE = 20;

    /**
     * Returns a new LinkedList built from the stored queue, so changing the result does not change
     * the history; the result is empty when no page was ever pushed.
     */
    public static LinkedList<String> getPageIdHistory() {
        Object object = MemoryStore.get(ReportKeys.PAGE_ID_LIST);
        if (object != null && object instanceof Queue) {
            Queue<String> history = (Queue<String>) object;
            return new LinkedList<>(history);
        }
        return new LinkedList<>();
    }

    public static String getCallType() {
        String callType = (String) MemoryStore.get(ReportKeys.CALL_TYPE);
        // Falls back to self, and in either case returns the bare name: a stored "field_push"
        // gives "push".
        return TextUtils.isEmpty(callType) ? ReportKeys.removeFieldPrefix(ReportKeys.SELF)
                : ReportKeys.removeFieldPrefix(callType);
    }

    public static String getPageId() {
        String pageId = (String) MemoryStore.get(ReportKeys.PAGE_ID);
        return TextUtils.isEmpty(pageId) ? "" : pageId;
    }

    public static String getFrom() {
        return (String) MemoryStore.get(ReportKeys.FROM);
    }

    public static int getPageStep() {
        Object object = MemoryStore.get(ReportKeys.PAGE_STEP);
        // Unboxes the stored Integer, and gives 0 if the step was never set.
        return object == null ? 0 : (int) object;
    }

    public static String getRefPageId() {
        String refPageId = (String) MemoryStore.get(ReportKeys.REF_PAGE_ID);
        return TextUtils.isEmpty(refPageId) ? "" : refPageId;
    }

    public static String getStoredValue(String key) {
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        // Meant for keys that hold strings; a key holding the page step or the history queue would
        // fail this cast.
        return (String) MemoryStore.get(key);
    }

    public static void removeValue(String key) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        MemoryStore.remove(key);
    }

    public static void setCallType(String callType) {
        MemoryStore.put(ReportKeys.CALL_TYPE, callType);
    }

    public static void pushPageId(String pageId) {
        Object object = MemoryStore.get(ReportKeys.PAGE_ID_LIST);
        if (object != null && object instanceof Queue) {
            Queue<String> queue = (Queue<String>) object;
            // On later pushes the existing queue is appended to in place.
            queue.offer(pageId);
        } else {
            // 有上限的页面历史队列
            BoundedQueue<String> queue = new BoundedQueue<>(MAX_HISTORY_SIZE);
            object = queue;
            queue.offer(pageId);
        }
        // On the first push this stores the new queue; on later pushes it rewrites the same
        // object.
        MemoryStore.put(ReportKeys.PAGE_ID_LIST, object);
        MemoryStore.put(ReportKeys.PAGE_ID, pageId);
    }

    public static void setFrom(String from) {
        MemoryStore.put(ReportKeys.FROM, from);
    }

    public static void setPageStep(int pageStep) {
        MemoryStore.put(ReportKeys.PAGE_STEP, pageStep);
    }

    public static void setRefPageId(String refPageId) {
        MemoryStore.put(ReportKeys.REF_PAGE_ID, refPageId);
    }

    public static void putValue(String key, String value) {
        if (TextUtils.isEmpty(key)) {
            return;
        }

        // A null or empty value deletes the key instead of storing it, so getStoredValue then
        // returns null.
        if (TextUtils.isEmpty(value)) {
            MemoryStore.remove(key);
        } else {
            MemoryStore.put(key, value);
        }
    }
}
