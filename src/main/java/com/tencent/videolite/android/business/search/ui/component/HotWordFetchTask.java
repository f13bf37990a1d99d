/*
 * A tick listener that, on each scheduler tick, builds a hot-word request and hands it to
 * HttpEngine, leaving the result handling to HotWordResponseCallback.
 */
package com.tencent.videolite.android.business.search.ui.component;

import com.tencent.videolite.android.business.protocol.jce.JceHttpPostTask;
import com.tencent.videolite.android.datamodel.cctvjce.SearchHotWordsRequest;

import app.task.registry.HttpEngine;
import app.tick.TickTask;

/**
 * 热词获取任务
 */
public final class HotWordFetchTask extends TickTask {

    @Override
    public void onTick() {
        // A fresh request object is built every tick, and the callback gets this task as its
        // constructor argument.
        SearchHotWordsRequest request = new SearchHotWordsRequest();
        HttpEngine
                .createRequest(JceHttpPostTask.class)
                .setTag(request)
                .setStatePending()
                .setCallback(new HotWordResponseCallback(this))
                .getRequestType();
    }
}
