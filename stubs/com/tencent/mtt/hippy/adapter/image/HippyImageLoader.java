// Stand-in for the Hippy script engine's image loader adapter: the app fetches images and answers through Callback.
package com.tencent.mtt.hippy.adapter.image;

public abstract class HippyImageLoader {

    public interface Callback {
        void onRequestSuccess(HippyDrawable drawable);

        void onRequestFail(Throwable throwable, String source);
    }

    public abstract void fetchImage(String url, Object callback, Object param);

    public abstract void destroyIfNeed();
}
