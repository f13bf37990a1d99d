/*
 * Collects the context, video id, album id and definition of a cache request into Params through a
 * fluent Builder created by newBuilder.
 */
package com.tencent.videolite.android.offlinevideo.api.download;

import android.content.Context;

/**
 * What to (re)start caching: a video of an album in a definition.
 */
public class DownloadRequest {

    public static class Params {
        public Context context;
        public String vid;
        public String groupId;
        public String format;
    }

    public static class Builder {
        private final Params params = new Params();

        /**
         * Package-private, so callers outside the package go through newBuilder.
         */
        Builder(Context context) {
            params.context = context;
        }

        public Builder setVid(String vid) {
            params.vid = vid;
            return this;
        }

        public Builder setGroupId(String groupId) {
            params.groupId = groupId;
            return this;
        }

        public Builder setFormat(String format) {
            params.format = format;
            return this;
        }

        /**
         * Returns the builder's own Params object, not a copy, so setters called after build still
         * change it.
         */
        public Params build() {
            return params;
        }
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }
}
