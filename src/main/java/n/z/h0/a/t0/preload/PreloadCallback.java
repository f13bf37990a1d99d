package n.z.h0.a.t0.preload;

/**
 * The id returned by startPreload2 is the one stopPreload takes.
 */
public interface PreloadCallback {
    /**
     * @param videoInfo videoInfo
     * @return preloadId, 通过{@link #stopPreload(int)}关闭
     */
    int startPreload2(Object videoInfo, boolean last);

    void stopPreload(int preloadId);
}
