/*
 * Callback with a single no-argument method that signals completion.
 */
package n.z.h0.a.u.f.n.ninegrid;

public interface FinishListener {
    void onFinish();
}
