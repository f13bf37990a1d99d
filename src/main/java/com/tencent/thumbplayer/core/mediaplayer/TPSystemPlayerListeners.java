/*
 * Bridges player events to native code: each listener callback passes its arguments unchanged to a
 * matching native method, with no filtering or state handling in Java. Native code stores its own
 * handle in mTPSystemPlayerListenersInstance through the setter and reads it back through the
 * getter. Both accessors take a shared read-write lock, so accesses made through them see a whole,
 * current value. The constructor and clear only defer to TPPlayerListeners.
 */
package com.tencent.thumbplayer.core.mediaplayer;

import androidx.annotation.NonNull;

import com.tencent.thumbplayer.api.common.TPAudioFrameBuffer;
import com.tencent.thumbplayer.api.common.TPError;
import com.tencent.thumbplayer.api.common.TPOnInfoParam;
import com.tencent.thumbplayer.api.common.TPSubtitleData;
import com.tencent.thumbplayer.api.common.TPVideoFrameBuffer;
import com.tencent.thumbplayer.api.player.ITPPlayer;
import com.tencent.thumbplayer.core.utils.TPFieldCalledByNative;
import com.tencent.thumbplayer.core.utils.TPMethodCalledByNative;
import com.tencent.thumbplayer.tpplayer.TPPlayerListeners;

import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

// Forwards player callbacks to the native listener.
public class TPSystemPlayerListeners extends TPPlayerListeners {
  // Place the fields here so that they can be accessed in JNI.
  // Guards access to the native instance while it is being set or read.
  public final ReadWriteLock mReadWriteLock = new ReentrantReadWriteLock();
  /**
   * Handle owned by native code; it is 0 until native code calls the setter, and Java never reads
   * or changes it itself.
   */
  @TPFieldCalledByNative
  public long mTPSystemPlayerListenersInstance;

  @TPMethodCalledByNative
  private long getTPSystemPlayerListenersInstance() {
    // The read lock lets several readers run together but waits while a write holds the lock; the
    // value is copied to a local so the lock can be released before returning.
    mReadWriteLock.readLock().lock();
    long tpSystemPlayerListenersInstance = mTPSystemPlayerListenersInstance;
    mReadWriteLock.readLock().unlock();
    return tpSystemPlayerListenersInstance;
  }

  @TPMethodCalledByNative
  private void setTPSystemPlayerListenersInstance(long tpSystemPlayerListenersInstance) {
    // The write lock excludes all readers and other writers, so the 64-bit handle is replaced as
    // one step and is visible to the next locked read.
    mReadWriteLock.writeLock().lock();
    mTPSystemPlayerListenersInstance = tpSystemPlayerListenersInstance;
    mReadWriteLock.writeLock().unlock();
  }

    /**
     * The name is only handed to the superclass; no native handle exists until native code sets
     * one.
     */
    public TPSystemPlayerListeners(String name) {
        super(name);
    }



    /**
     * Each override below forwards its arguments unchanged, so every event and its timing come
     * from the superclass's dispatch.
     */
    @Override
    public void onPrepared(ITPPlayer mp) {
        native_onPrepared(mp);

    }
    @Override
    public void onError(ITPPlayer mp, @NonNull TPError error) {
        native_onError(mp, error);
    }
    @Override
    public void onCompletion(ITPPlayer mp) {
        native_onCompletion(mp);
    }

    @Override
    public void onVideoFrameOut(ITPPlayer mp, TPVideoFrameBuffer tpVideoFrameBuffer) {
        native_onVideoFrameOut(mp, tpVideoFrameBuffer);
    }

    @Override
    public void onAudioFrameOut(ITPPlayer mp, TPAudioFrameBuffer tpAudioFrameBuffer) {
        native_onAudioFrameOut(mp, tpAudioFrameBuffer);
    }

    @Override
    public void onSubtitleDataOut(ITPPlayer mp, TPSubtitleData tpSubtitleData) {
        native_onSubtitleDataOut(mp, tpSubtitleData);
    }

    @Override
    public void onSeekComplete(ITPPlayer mp, long position) {
        native_onSeekComplete(mp, position);
    }

    @Override
    public void onVideoSizeChanged(ITPPlayer mp, int width, int height) {
        native_onVideoSizeChanged(mp, width, height);
    }



    @Override
    public void onInfo(ITPPlayer mp, int what, TPOnInfoParam tpOnInfoParam) {
        native_onInfo(mp, what, tpOnInfoParam);
    }

    /**
     * Success and failure both pass requestId through unchanged to the native side.
     */
    @Override
    public void onSnapshotSuccess(ITPPlayer mp, long sarRet, long requestId, @NonNull TPVideoFrameBuffer tpVideoFrameBuffer) {
        native_onSnapshotSuccess(mp, sarRet, requestId, tpVideoFrameBuffer);
    }

    @Override
    public void onSnapshotFailed(ITPPlayer mp, long requestId, @NonNull TPError error) {
        native_onSnapshotFailed(mp, requestId, error);
    }

    /**
     * Only the superclass state is cleared; the native handle keeps its value.
     */
    @Override
    public void clear() {
        super.clear();
    }




    /**
     * These resolve to JNI functions in the loaded native library; if none is linked, a call
     * throws UnsatisfiedLinkError, which the callbacks above do not catch.
     */
    private native void native_onPrepared(ITPPlayer mp);
    private native void native_onError(ITPPlayer mp, TPError error);
    private native void native_onCompletion(ITPPlayer mp);
    private native void native_onVideoSizeChanged(ITPPlayer mp, int width, int height);
    private native void native_onSeekComplete(ITPPlayer mp, long position);
    private native void native_onVideoFrameOut(ITPPlayer mp, TPVideoFrameBuffer tpVideoFrameBuffer);
    private native void native_onAudioFrameOut(ITPPlayer mp, TPAudioFrameBuffer tpAudioFrameBuffer);
    private native void native_onSubtitleDataOut(ITPPlayer mp, TPSubtitleData tpSubtitleData);
    private native void native_onInfo(ITPPlayer mp, int what, TPOnInfoParam tpOnInfoParam);

    private native void native_onSnapshotSuccess(ITPPlayer mp, long sarRet, long requestId, @NonNull TPVideoFrameBuffer tpVideoFrameBuffer);
    private native void native_onSnapshotFailed(ITPPlayer mp, long requestId, @NonNull TPError error);
}
