/*
 * Lazily creates one shared reporter whose getAttaId and getToken return fixed strings; ReportTask
 * puts them into each request.
 */
package com.tencent.tvkbeacon.report;

public class OverseaReporter extends BaseReporter {
    public volatile static OverseaReporter instance;

    public static OverseaReporter getInstance() {
        // The volatile field and second null check under the class lock stop two threads from both
        // constructing an instance.
        if (instance == null) {
            synchronized (OverseaReporter.class) {
                if (instance == null) {
                    instance = new OverseaReporter();
                }
            }
        }
        return instance;
    }


    @Override
    public String getAttaId() {
        return "YOUR_ATTA_ID_2";
    }

    @Override
    public String getToken() {
        return "YOUR_ATTA_TOKEN_2";
    }
}
