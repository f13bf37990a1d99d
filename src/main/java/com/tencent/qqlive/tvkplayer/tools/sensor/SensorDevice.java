/*
 * Contract for a sensor source: start may throw IllegalStateException, stop ends delivery, and
 * readings reach the registered listener.
 */
package com.tencent.qqlive.tvkplayer.tools.sensor;

public interface SensorDevice {
    void start() throws IllegalStateException;

    void stop();

    // 设置监听
    void setDataListener(SensorDataListener dataListener);

    // 数据处理监听器
    interface SensorDataListener {
        void onSensorDataListener(int type, long timestamp, float[] dataArr);
    }
}
