// Stand-in for the karaoke Hippy canvas library (com.tme.karaoke, not served): loads the images a canvas draws.
package com.tme.karaoke.hippycanvas;

public interface IResourceLoader {

    byte[] loadSync(String url, String imageUrl);

    void loadAsync(String url, String imageUrl, Callback callback);

    interface Callback {
        void onLoaded(byte[] data);
    }
}
