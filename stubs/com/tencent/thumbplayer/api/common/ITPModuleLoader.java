// Stand-in for ITPModuleLoader of the player core SDK, which is not served: loads a native player module by name.
package com.tencent.thumbplayer.api.common;

public interface ITPModuleLoader {
    void loadLibrary(String libName) throws Exception;
}
