/*
 * Contract for receiving resume, pause, stop and destroy lifecycle calls.
 */
package ads.impl;

/** 生命周期回调接口 */
public interface LifecycleCallbacks {
    void onResume();

    void onPause();

    void onStop();

    void onDestroy();
}
