/*
 * Uploads JSON log entries according to a level stored in preferences: 0 sends all entries, -1
 * only those whose "rt" is non-zero, and -2 none. reportLogs reads the level and calls
 * reportLogsAsync, which merges the entries held in LogStore with the new ones and posts the
 * batch. On a response code of 0 the store is cleared; otherwise the batch is written back.
 * loadPendingQueue empties the store as it reads, so a failed post depends on saveQueue to keep
 * entries.
 */
package cn.com.chinatelecom.account.log;

import android.content.Context;
import android.text.TextUtils;

import cn.com.chinatelecom.account.api.Helper;
import cn.com.chinatelecom.account.api.codec.HexCodec;
import cn.com.chinatelecom.account.api.core.PayloadCrypto;
import cn.com.chinatelecom.account.api.crypto.PrefsStore;
import cn.com.chinatelecom.account.api.crypto.SecretKeyProvider;

import java.net.URLEncoder;
import java.util.Iterator;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.json.JSONArray;
import org.json.JSONObject;

public class LogReporter2 extends PayloadCrypto {
    public static final String TAG = LogReporter2.class.getSimpleName();

    /**
     * 按当前日志级别上报日志
     */
    public static void reportLogs(final Context ctx, final List<String> logs) {
        int logLevel = getLogLevel(ctx);
        // -2: 已关闭
        if (logLevel == -2) {
            return;
        }
        reportLogsAsync(ctx, logs, logLevel);
    }

    /**
     * 设置日志级别
     *
     * @param level ALL, ERROR, OFF
     */
    public static void setLogLevel(final Context ctx, String level) {
        int realLevel;
        // A null level throws NullPointerException from the string switch, and any unknown string
        // falls back to 0, which reports all entries.
        switch (level) {
            case "ALL":
                // 全部上报
                realLevel = 0;
                break;
            case "ERROR":
                // 仅上报错误
                realLevel = -1;
                break;
            case "OFF":
                // 关闭
                realLevel = -2;
                break;
            default:
                realLevel = 0;
                break;
        }
        saveLogLevel(ctx, realLevel);
    }
    public static void reportLogsAsync(final Context ctx, final List<String> logs, final int logLevel) {
        // Every Throwable in the upload is caught inside the Runnable, so reportLogs never sees a
        // failure.
        PayloadCrypto.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    Queue<String> sendQueue = mergePendingQueue(ctx, logs, logLevel);
                    if (!sendQueue.isEmpty()) {
                        String result = encodeAndPost(ctx, sendQueue);
                        JSONObject jsonWrap = null;
                        // retCode stays -1 when the response is empty, not JSON, or has no integer
                        // "code", and that sends the batch down the save path.
                        int retCode = -1;
                        try {
                            if (!TextUtils.isEmpty(result)) {
                                jsonWrap = new JSONObject(result);
                                retCode = jsonWrap.getInt("code");
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }

                        if (jsonWrap != null && retCode == 0) {
                            clearRecords(ctx);
                            sendQueue.clear();
                        } else {
                            // The store was already emptied when the queue was loaded, so this
                            // write is what keeps unsent entries; at level -1 it also drops
                            // entries whose "rt" is 0.
                            saveQueue(ctx, sendQueue, logLevel);
                        }
                    }
                } catch (Throwable t) {
                    t.printStackTrace();
                }
            }
        });
    }

    public static Queue<String> mergePendingQueue(final Context ctx, final List<String> logs, int logLevel) {
        return loadPendingQueue(ctx, logs, logLevel);
    }

    public static void saveQueue(final Context ctx, Queue<String> queue, int logLevel) {
        persistQueue(ctx, queue, logLevel);
    }

    public static String encodeAndPost(final Context ctx, Queue<String> sendQueue) {
        // Delegates to the two-argument persistQueue overload, which builds and posts the request
        // and returns the raw response.
        return persistQueue(ctx, sendQueue);
    }

    public static void clearRecords(final Context ctx) {
        clearCache(ctx);
    }

    public static void saveLogLevel(Context ctx, int logLevel) {
        try {
            PrefsStore.putInt(ctx, "key_c_l_l_v", logLevel);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    public static int getLogLevel(Context ctx) {
        int logLevel = 0;
        try {
            // Defaults to 0, so all entries are reported until a level is saved.
            logLevel = PrefsStore.getInt(ctx, "key_c_l_l_v", 0);
        } catch (Throwable t) {
            t.printStackTrace();
        }
        return logLevel;
    }

    public static String postPayload(final Context ctx, String sendData) {
        return ClearScreenModel.post(ctx, SecretKeyProvider.getLogUrl(), sendData);
    }
    public static String persistQueue(final Context ctx, Queue<String> sendQueue) {
        JSONArray sendArray = new JSONArray();
        // result starts as "[]", the text of an empty array, and that text is what gets posted if
        // Helper.guulam or the URL encoding throws.
        String result = sendArray.toString();
        if (!sendQueue.isEmpty()) {
            Iterator<String> iter = sendQueue.iterator();
            while (iter.hasNext()) {
                String item = iter.next();
                try {
                    // Items that are not valid JSON objects are printed and left out of the
                    // request.
                    sendArray.put(new JSONObject(item));
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
        String sendData;
        if (sendArray.length() > 0) {
            sendData = sendArray.toString();
        } else {
            // No request is made, and the empty string leads reportLogsAsync to save the queue
            // back.
            return "";
        }
        if (!TextUtils.isEmpty(sendData)) {
            try {
                // The array text passes through Helper.guulam with the context and is then
                // URL-encoded as UTF-8.
                result = URLEncoder.encode(Helper.guulam(ctx, sendData), "UTF-8");
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return postPayload(ctx, result);
    }
    public static void persistQueue(final Context ctx, Queue<String> sendQueue, int logLevel) {
        JSONArray sendArray = new JSONArray();
        if (sendQueue != null && !sendQueue.isEmpty()) {
            int i = 0;
            Iterator<String> iter = sendQueue.iterator();
            while (iter.hasNext()) {
                String item = iter.next();
                try {
                    JSONObject jsonObj = new JSONObject(item);
                    // -1: 仅保留错误日志
                    if ((logLevel == -1 && jsonObj.getInt("rt") == 0)) {
                        continue;
                    }
                    sendArray.put(jsonObj);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                // Only kept or unparsable entries reach this counter, because skipped entries hit
                // continue first; the test follows the increment, so the loop stops once i reaches
                // 11, after the eleventh counted entry.
                if (++i > 10) {
                    break;
                }
            }
        }
        String sendData = null;
        if (sendArray.length() > 0) {
            try {
                // If Helper.eneulret throws, sendData stays null and nothing is written.
                sendData = Helper.eneulret(sendArray.toString());
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else {
            sendData = "";
        }
        if (!TextUtils.isEmpty(sendData)) {
            LogStore.write(ctx, sendData);
        }
    }

    /**
     * Synchronized on the class, so two calls cannot interleave the read and the clear below.
     */
    public static synchronized Queue<String> loadPendingQueue(final Context ctx, final List<String> logs, int logLevel) {
        Queue<String> sendQueue = new ConcurrentLinkedQueue<String>();
        String cached = LogStore.read(ctx);
        if (!TextUtils.isEmpty(cached)) {
            // Stored text is hex, decoded by HexCodec.fromHex and then Helper.dneulret; this line
            // is outside the try, so a failure here goes up to the catch in reportLogsAsync.
            cached = new String(Helper.dneulret(HexCodec.fromHex(cached)));
            try {
                JSONArray tmpArray = new JSONArray(cached);
                int len = tmpArray.length();
                for (int i = 0; i < len; ++i) {
                    // Indices 0 through 10 are taken, so at most 11 cached entries.
                    if (i > 10) {
                        break;
                    }
                    JSONObject jsonObj = tmpArray.getJSONObject(i);
                    if (jsonObj != null) {
                        sendQueue.add(jsonObj.toString());
                    }
                }
                // The store is cleared only after every read entry has parsed; an exception leaves
                // the stored text in place.
                LogStore.write(ctx, "");
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        // -1: 仅上报错误, 0: 全部上报
        if (logLevel == -1) {
            for (String log : logs) {
                try {
                    JSONObject jsonObj = new JSONObject(log);
                    if (jsonObj.getInt("rt") != 0) {
                        sendQueue.add(log);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        } else if (logLevel == 0) {
            sendQueue.addAll(logs);
        }

        // Any level other than -1 or 0 adds no new entries above. The oldest entries leave first,
        // with cached ones ahead of new ones: 11 cached plus 3 new makes 14, and four polls leave
        // the last 7 cached and all 3 new.
        while (sendQueue.size() > 10) {
            sendQueue.poll();
        }

        return sendQueue;
    }

    /**
     * An empty string is how the store is cleared, matching the TextUtils.isEmpty check in
     * loadPendingQueue.
     */
    public static void clearCache(final Context ctx) {
        LogStore.write(ctx, "");
    }

}
