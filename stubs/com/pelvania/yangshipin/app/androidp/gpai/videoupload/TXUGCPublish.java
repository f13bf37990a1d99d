// Stand-in for the cloud VOD upload client: no upload service here, so a publish never starts.
package com.pelvania.yangshipin.app.androidp.gpai.videoupload;

import android.content.Context;

import app.ugc.video.upload.client.core.publish.PublishContract;

public class TXUGCPublish {
    private PublishContract.Listener listener;

    public TXUGCPublish(Context context, String customKey) {
    }

    public void setListener(PublishContract.Listener listener) {
        this.listener = listener;
    }

    public int startPublish(PublishContract.Params params) {
        return PublishContract.ERR_SERVICE_UNAVAILABLE;
    }

    public void pause() {
    }
}
