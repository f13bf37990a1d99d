package backend.account;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tencent.videolite.android.datamodel.cctvjce.WatchRecordDelV1Request;
import com.tencent.videolite.android.datamodel.cctvjce.WatchRecordDelV1Response;
import com.tencent.videolite.android.datamodel.cctvjce.WatchRecordListV1Response;
import com.tencent.videolite.android.datamodel.cctvjce.WatchRecordPostersV1Request;
import com.tencent.videolite.android.datamodel.cctvjce.WatchRecordPostersV1Response;
import com.tencent.videolite.android.datamodel.cctvjce.WatchRecordUiData;
import com.tencent.videolite.android.datamodel.cctvjce.WatchRecordUploadV1Request;
import com.tencent.videolite.android.datamodel.cctvjce.WatchRecordUploadV1Response;
import com.tencent.videolite.android.datamodel.cctvjce.WatchRecordV1;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.Map;

import backend.Backend;
import backend.Data;
import backend.Store;

/**
 * Job 47, watch history: each user's records of account/history.json, then the records the app
 * uploads from playback and deletes (Store "account/history": {user, record | deleted vid | all}),
 * one per video; WatchRecordPostersV1 answers the posters of the records the page sends, from the
 * catalogue (data/videos.json).
 */
final class History {

    private static final Gson GSON = new Gson();

    private History() {
    }

    static void register() {
        Backend.register("WatchRecordListV1", (request, head) -> {
            JsonObject caller = Accounts.caller(head);
            WatchRecordListV1Response response = new WatchRecordListV1Response();
            response.recordList = records(caller);
            response.deleteList = new ArrayList<>();
            response.dataVersion = response.recordList.size();
            response.pageContext = "";
            response.isUpdateAll = true;
            return response;
        });
        Backend.register("WatchRecordUploadV1", (request, head) -> {
            JsonObject caller = Accounts.caller(head);
            WatchRecordUploadV1Request upload = (WatchRecordUploadV1Request) request;
            if (upload.uploadList != null) {
                for (WatchRecordV1 record : upload.uploadList) {
                    JsonObject change = change(caller);
                    change.add("record", GSON.toJsonTree(record));
                    Store.of("account/history").add(change);
                }
            }
            WatchRecordUploadV1Response response = new WatchRecordUploadV1Response();
            response.recordList = records(caller);
            response.dataVersion = response.recordList.size();
            return response;
        });
        Backend.register("WatchRecordDelV1", (request, head) -> {
            JsonObject caller = Accounts.caller(head);
            WatchRecordDelV1Request delete = (WatchRecordDelV1Request) request;
            if (delete.isDeleteAll) {
                JsonObject change = change(caller);
                change.addProperty("all", true);
                Store.of("account/history").add(change);
            } else if (delete.delList != null) {
                for (WatchRecordV1 record : delete.delList) {
                    JsonObject change = change(caller);
                    change.addProperty("deleted", key(record));
                    Store.of("account/history").add(change);
                }
            }
            WatchRecordDelV1Response response = new WatchRecordDelV1Response();
            response.errMsg = "";
            response.dataVersion = records(caller).size();
            return response;
        });
        // The posters of the records sent, those of videos the catalogue holds, in the order sent.
        Backend.register("WatchRecordPostersV1", (request, head) -> {
            WatchRecordPostersV1Request posters = (WatchRecordPostersV1Request) request;
            WatchRecordPostersV1Response response = new WatchRecordPostersV1Response();
            response.recordList = new ArrayList<>();
            if (posters.recordList != null) {
                for (WatchRecordV1 record : posters.recordList) {
                    JsonObject video = record.vid == null ? null : Favorites.video(record.vid);
                    if (video != null) {
                        WatchRecordUiData data = new WatchRecordUiData();
                        data.record = record;
                        data.poster = Follow.poster(video);
                        data.totalTime = Data.struct(video.get("duration"), Integer.class);
                        data.seriesText = "";
                        response.recordList.add(data);
                    }
                }
            }
            return response;
        });
    }

    /** The user's records now, one per video, the latest viewed first. */
    static ArrayList<WatchRecordV1> records(JsonObject user) {
        Map<String, WatchRecordV1> records = new LinkedHashMap<>();
        JsonElement own = Data.object("account/history").get(Data.string(user, "userId"));
        if (own != null) {
            for (JsonElement element : own.getAsJsonArray()) {
                WatchRecordV1 record = Data.struct(element, WatchRecordV1.class);
                record.recordId = record.vid;
                records.put(key(record), record);
            }
        }
        synchronized (Store.of("account/history")) {
            for (Object change : Store.of("account/history")) {
                JsonObject record = (JsonObject) change;
                if (!Data.string(record, "user").equals(Data.string(user, "userId"))) {
                    continue;
                }
                if (record.has("all")) {
                    records.clear();
                } else if (record.has("deleted")) {
                    records.remove(Data.string(record, "deleted"));
                } else {
                    WatchRecordV1 uploaded = Data.struct(record.get("record"), WatchRecordV1.class);
                    records.remove(key(uploaded));
                    records.put(key(uploaded), uploaded);
                }
            }
        }
        ArrayList<WatchRecordV1> list = new ArrayList<>(records.values());
        list.sort(Comparator.comparingLong((WatchRecordV1 record) -> record.viewDate).reversed());
        return list;
    }

    private static String key(WatchRecordV1 record) {
        return record.vid != null && !record.vid.isEmpty() ? record.vid : record.cid != null && !record.cid.isEmpty() ? record.cid : String.valueOf(record.pid);
    }

    private static JsonObject change(JsonObject user) {
        JsonObject change = new JsonObject();
        change.addProperty("user", Data.string(user, "userId"));
        return change;
    }
}
