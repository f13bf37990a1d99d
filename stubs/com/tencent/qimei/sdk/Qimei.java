// Stand-in for the device-id SDK's id: the 36-character id the id service issued.
package com.tencent.qimei.sdk;

public class Qimei {
    private final String qimei36;

    public Qimei(String qimei36) {
        this.qimei36 = qimei36;
    }

    public String getQimei36() {
        return qimei36;
    }
}
