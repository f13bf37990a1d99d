/*
 * Sends one error report: run builds a parameter map from the reporter's ATTA id and token plus
 * this task's product id, error code and message, then enqueues a POST whose result goes to a
 * ReportResultCallback holding this task.
 */
package com.tencent.tvkbeacon.report;

import com.tencent.tvkbeacon.base.net.HttpMethod;
import com.tencent.tvkbeacon.base.net.NetClient;
import com.tencent.tvkbeacon.base.net.call.HttpRequest;

import java.util.LinkedHashMap;
import java.util.Map;

public class ReportTask implements Runnable{
    public final String errorCode;
    public final String errorMsg;
    public final String productId;
    public final BaseReporter reporter;

    public ReportTask(BaseReporter reporter,String productId,String errorCode,String errorMsg) {
        this.reporter=reporter;
        this.productId = productId;
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    @Override
    public void run() {
        // The lock from BaseReporter.getLock is held while building and enqueuing, so tasks for
        // the same reporter do this one at a time.
        synchronized (BaseReporter.getLock(reporter)) {
            // LinkedHashMap iterates in put order, so parameters keep the order they are added
            // below.
            Map<String, String> params = new LinkedHashMap<>();
            params.put("attaid", reporter.getAttaId());
            params.put("token", reporter.getToken());
            params.put("platform", "Android");
            // These fields are always sent as empty strings.
            params.put("uin", "");
            params.put("model", "");
            params.put("os", "");
            params.put("error_stack_full", "");
            params.put("app_version", "");
            params.put("sdk_version", "");
            params.put("product_id", productId);
            params.put("error_code", errorCode);
            params.put("error_msg", errorMsg);
            // A fresh random value each run, so two otherwise identical reports still differ in
            // their parameters.
            params.put("_dc", String.valueOf(Math.random()));
            HttpRequest request = HttpRequest.builder()
                    .url("https://h.trace.example/kv").tag("atta") .params(params)
                    .method(HttpMethod.POST)
                    .build();
            NetClient.getInstance().newCall(request).enqueue(new ReportResultCallback(this));
        }
    }
}
