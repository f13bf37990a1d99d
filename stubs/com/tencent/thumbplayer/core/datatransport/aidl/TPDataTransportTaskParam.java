// Stand-in for TPDataTransportTaskParam of the player core SDK, which is not served: the source URLs and the parameters of one download task.
package com.tencent.thumbplayer.core.datatransport.aidl;

public class TPDataTransportTaskParam {
    public final java.util.ArrayList<java.lang.String> urls = new java.util.ArrayList<>();
    public final java.util.Map<java.lang.String, java.lang.String> params = new java.util.HashMap<>();

    public TPDataTransportTaskParam(java.util.ArrayList<java.lang.String> urls, java.util.Map<java.lang.String, java.lang.String> params) {
        if (urls != null) {
            this.urls.addAll(urls);
        }
        if (params != null) {
            this.params.putAll(params);
        }
    }
}
