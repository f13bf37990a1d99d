package backend.account;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tencent.videolite.android.datamodel.cctvjce.Action;
import com.tencent.videolite.android.datamodel.cctvjce.SignInConfigResponse;
import com.tencent.videolite.android.datamodel.cctvjce.TabHoverBallConfig;
import com.tencent.videolite.android.datamodel.cctvjce.TabHoverBallConfigResponse;
import com.tencent.videolite.android.datamodel.cctvjce.Task;
import com.tencent.videolite.android.datamodel.cctvjce.TaskCompleteRequest;
import com.tencent.videolite.android.datamodel.cctvjce.TaskCompleteResponse;
import com.tencent.videolite.android.datamodel.cctvjce.TaskListResponse;
import com.tencent.videolite.android.datamodel.cctvjce.TaskListWithAuthResponse;
import com.tencent.videolite.android.datamodel.cctvjce.TaskReportConfigResponse;
import com.tencent.videolite.android.datamodel.cctvjce.TaskUpdateRequest;
import com.tencent.videolite.android.datamodel.cctvjce.TaskUpdateResponse;

import java.util.ArrayList;
import java.util.HashMap;

import backend.Backend;
import backend.Data;
import backend.Store;

/**
 * Job 30, rewards: the credit tasks of account/rewards.json, each user's completions of the run
 * (Store "account/tasks": {user, taskId}) and points (the data's, plus the points of the tasks
 * done, less what badges cost: Badges); the sign-in entry, the tab's hover ball and the task
 * reporting settings come from the same file.
 */
final class Rewards {

    private Rewards() {
    }

    static void register() {
        Backend.register("TaskList", (request, head) -> {
            TaskListResponse response = new TaskListResponse();
            response.errMsg = "";
            response.taskList = tasks(null);
            return response;
        });
        Backend.register("TaskListWithAuth", (request, head) -> {
            TaskListWithAuthResponse response = new TaskListWithAuthResponse();
            response.errMsg = "";
            response.taskList = tasks(Accounts.caller(head));
            return response;
        });
        Backend.register("TaskComplete", (request, head) -> {
            JsonObject caller = Accounts.caller(head);
            long id = ((TaskCompleteRequest) request).taskId;
            TaskCompleteResponse response = new TaskCompleteResponse();
            response.errMsg = "";
            Task task = null;
            for (Task each : tasks(caller)) {
                task = each.id == id ? each : task;
            }
            if (task == null) {
                response.retCode = 1;
                response.errMsg = "任务不存在";
            } else if (task.status == 1) {
                response.retCode = 2;
                response.errMsg = "任务已完成";
            } else {
                JsonObject record = new JsonObject();
                record.addProperty("user", Data.string(caller, "userId"));
                record.addProperty("taskId", id);
                record.addProperty("point", task.point);
                Store.of("account/tasks").add(record);
            }
            return response;
        });
        Backend.register("TaskReportConfig", (request, head) -> {
            TaskReportConfigResponse response = new TaskReportConfigResponse();
            response.errMsg = "";
            response.configList = new HashMap<>();
            response.pollTime = Data.object("account/rewards").get("pollTime").getAsInt();
            return response;
        });
        Backend.register("TaskUpdate", (request, head) -> {
            TaskUpdateRequest update = (TaskUpdateRequest) request;
            if (update.msgs != null) {
                Store.of("account/taskUpdates").addAll(update.msgs);
            }
            TaskUpdateResponse response = new TaskUpdateResponse();
            response.errMsg = "";
            return response;
        });
        Backend.register("SignInConfig", (request, head) -> {
            JsonObject signIn = Data.object("account/rewards").getAsJsonObject("signIn");
            SignInConfigResponse response = new SignInConfigResponse();
            response.errmsg = "";
            response.iconUrl = Data.string(signIn, "iconUrl");
            response.text = Data.string(signIn, "text");
            response.action = Data.struct(signIn.get("action"), Action.class);
            return response;
        });
        Backend.register("TabHoverBallConfig", (request, head) -> {
            TabHoverBallConfigResponse response = new TabHoverBallConfigResponse();
            response.errmsg = "";
            response.configs = Data.structs(Data.object("account/rewards").getAsJsonArray("hoverBalls"), TabHoverBallConfig.class);
            return response;
        });
    }

    /** The tasks, with that user's completions (none for a guest: null). */
    static ArrayList<Task> tasks(JsonObject user) {
        ArrayList<Task> tasks = Data.structs(Data.object("account/rewards").getAsJsonArray("tasks"), Task.class);
        for (Task task : tasks) {
            int done = 0;
            if (user != null) {
                synchronized (Store.of("account/tasks")) {
                    for (Object record : Store.of("account/tasks")) {
                        JsonObject json = (JsonObject) record;
                        if (Data.string(json, "user").equals(Data.string(user, "userId")) && json.get("taskId").getAsLong() == task.id) {
                            done++;
                        }
                    }
                }
            }
            task.completedCount = done;
            task.status = done >= Math.max(1, task.maxCompleteCount) ? 1 : 0;
        }
        return tasks;
    }

    /** The user's points now: the data's, plus the tasks done, less the badges bought. */
    static long points(JsonObject user) {
        JsonElement base = Data.object("account/rewards").getAsJsonObject("points").get(Data.string(user, "userId"));
        long points = base == null ? 0 : base.getAsLong();
        synchronized (Store.of("account/tasks")) {
            for (Object record : Store.of("account/tasks")) {
                JsonObject json = (JsonObject) record;
                if (Data.string(json, "user").equals(Data.string(user, "userId"))) {
                    points += json.get("point").getAsLong();
                }
            }
        }
        return points - Badges.spent(user);
    }
}
