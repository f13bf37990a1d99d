/*
 * A changeable ImageRequestInfo holding a context, an image url and a request level. It can be
 * created through its builder, where unset fields stay null, and then changed with setters.
 * BaseFirstFrameImageDelegate relies on this to reuse one instance for successive requests.
 */
package com.tencent.qqlive.imagelib.inject.base.image_delegate;

import com.tencent.qqlive.imagelib.inject.base.schedule.RequestLevel;

public class DefaultImageRequestInfo implements ImageRequestInfo {
    public Object mContext;
    public String mImgUrl;
    public RequestLevel mRequestLevel;

    public void setContext(Object context) {
        mContext = context;
    }

    public void setImgUrl(String url) {
        mImgUrl = url;
    }

    public void setRequestLevel(RequestLevel requestLevel) {
        mRequestLevel = requestLevel;
    }

    /**
     * Copies the builder's fields; any the builder never set remain null.
     */
    public DefaultImageRequestInfo(ImageRequestInfoBuilder builder) {
        mImgUrl = builder.mImgUrl;
        mRequestLevel = builder.mRequestLevel;
        mContext = builder.mContext;
    }

    /**
     * Its url setter is named setImageUrl, unlike the outer class's setImgUrl.
     */
    public static class ImageRequestInfoBuilder {
        public Object mContext;
        public String mImgUrl;
        public RequestLevel mRequestLevel;

        public ImageRequestInfoBuilder setContext(Object context) {
            mContext = context;
            return this;
        }

        public ImageRequestInfoBuilder setImageUrl(String url) {
            mImgUrl = url;
            return this;
        }

        public ImageRequestInfoBuilder setRequestLevel(RequestLevel requestLevel) {
            mRequestLevel = requestLevel;
            return this;
        }

        /**
         * Returns a new instance on each call.
         */
        public DefaultImageRequestInfo build() {
            return new DefaultImageRequestInfo(this);
        }
    }

    /**
     * The getters read the live fields, so they reflect the most recent setter call.
     */
    @Override
    public Object getContext() {
        return mContext;
    }

    @Override
    public String getImgUrl() {
        return mImgUrl;
    }

    @Override
    public RequestLevel getRequestLevel() {
        return mRequestLevel;
    }
}
