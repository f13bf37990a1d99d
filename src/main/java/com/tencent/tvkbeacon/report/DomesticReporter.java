/*
 * Lazily creates one shared reporter whose getAttaId and getToken return fixed strings; ReportTask
 * puts them into each request.
 */
package com.tencent.tvkbeacon.report;

public class DomesticReporter extends BaseReporter {
    public volatile static DomesticReporter instance;

    public static  DomesticReporter getInstance() {
        // The volatile field and second null check under the class lock stop two threads from both
        // constructing an instance.
        if (instance == null) {
            synchronized (DomesticReporter.class) {
                if (instance == null) {
                    instance = new DomesticReporter();
                }
            }
        }
        return instance;
    }

    @Override
    public String getAttaId() {
        return "YOUR_ATTA_ID_1";
    }

    @Override
    public String getToken() {
        return "YOUR_ATTA_TOKEN_1";
    }
}
