package com.tencent.thumbplayer.core.mediaplayer;

import androidx.annotation.NonNull;

import com.tencent.thumbplayer.api.asset.ITPMediaAsset;
import com.tencent.thumbplayer.common.log.TPLogUtil;
import com.tencent.thumbplayer.core.utils.TPFieldCalledByNative;
import com.tencent.thumbplayer.libloader.TPLibraryLoader;

// Java side of the native remuxer; calls are forwarded to native code.
public class TPPlayRemuxer implements ITPPlayRemuxer {
  public static final String TAG = "TPPlayRemuxer";

  // Place the fields here so that they can be accessed in JNI.
  @TPFieldCalledByNative
  public long mTPRemuxerInstance = 0;

  // Start remuxing and return the remuxed asset(ITPMediaAsset).
  @Override
  public ITPMediaAsset startRemuxing(@NonNull ITPMediaAsset inputMediaAsset, @NonNull ITPMediaAsset outputMediaAsset) {
    // Without the native libraries the native call would fail to link, so no result is returned
    // instead.
    if (!TPLibraryLoader.isAllLibrariesSuccessfullyLoaded()) {
      return null;
    }

    // Any Throwable, including link errors from native code, is logged and turned into null, so
    // callers must treat null as failure.
    try {
      ITPMediaAsset remuxedMediaAsset = native_startRemuxing(inputMediaAsset, outputMediaAsset);
      return remuxedMediaAsset;
    } catch (Throwable e) {
      TPLogUtil.e(TAG, "Failed to call native_startRemuxing. reason: " + e);
      return null;
    }
  }

  @Override
  public void stopRemuxing() {
    // Stopping does nothing when the native libraries are missing.
    if (!TPLibraryLoader.isAllLibrariesSuccessfullyLoaded()) {
      return;
    }

    try {
      native_stopRemuxing();
    } catch (Throwable e) {
      TPLogUtil.e(TAG, "Failed to call native_stopRemuxing. reason: " + e);
    }
  }

  private native ITPMediaAsset native_startRemuxing(ITPMediaAsset inputMediaAsset, ITPMediaAsset outputMediaAsset);
  private native void native_stopRemuxing();
}
