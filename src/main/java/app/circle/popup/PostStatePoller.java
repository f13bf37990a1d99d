/*
 * Periodic tick task that copies the post IDs UploadMediaManager is tracking and sends them all in
 * one GetPostInfoRequest. PostInfoCallback routes the answer back to the manager. The manager
 * schedules this task and stops the scheduler once nothing is left to track.
 */
package app.circle.popup;

import com.tencent.qqlive.utils.Utils;
import com.tencent.videolite.android.business.protocol.jce.JceHttpPostTask;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.datamodel.cctvjce.GetPostInfoRequest;

import java.util.ArrayList;

import app.task.registry.HttpEngine;
import app.tick.TickTask;

public class PostStatePoller extends TickTask {
    public final UploadMediaManager manager;

    public PostStatePoller(UploadMediaManager manager) {
        this.manager = manager;
    }

    @Override
    public void onTick() {
        // Copies the keys so the request list is unaffected when handlePostStates later removes
        // entries from the map.
        ArrayList<String> list = new ArrayList<>(manager.postStateMap.keySet());
        // With nothing tracked, this tick sends no request.
        if (Utils.isEmpty(list)) {
            return;
        }
        LogTools.logInfo2(UploadMediaManager.TAG, "GetPostInfoRequest: " + list);


        GetPostInfoRequest request = new GetPostInfoRequest();
        request.postIds = list;
        HttpEngine.createRequest(JceHttpPostTask.class)
                .setTag(request)
                .setStatePending()
                .setCallback(new PostInfoCallback(this))
                .getRequestType();
    }
}
