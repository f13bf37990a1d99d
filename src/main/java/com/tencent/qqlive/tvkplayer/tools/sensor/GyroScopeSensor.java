/*
 * Reads a device sensor on a caller-supplied Handler and turns each reading into three orientation
 * angles for a listener. start looks up the default gyroscope sensor and registers at game rate,
 * so Android calls onSensorChanged on the handler's thread; that builds a rotation matrix from the
 * event values, derives the angles and forwards them tagged as type 1. The started flag makes
 * repeated start or stop calls do nothing.
 */
package com.tencent.qqlive.tvkplayer.tools.sensor;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;

import com.tencent.qqlive.tvkplayer.tools.utils.TVKLog;

public class GyroScopeSensor implements SensorEventListener, SensorDevice {
    public final Context context;
    public final Handler handler;
    /**
     * Assigned in start; stop uses it only while started is true.
     */
    public SensorManager sensorManager;
    public boolean started = false;
    public SensorDataListener dataListener = null;

    @Override
    public void start() throws IllegalStateException {
        if (started) {
            TVKLog.info("TVKGyroScopeSensor", "sensor was started.");
            return;
        }

        Sensor sensor = null;
        try {
            // A failure here is only logged, and start returns normally with started still false,
            // unlike the missing-sensor case, which throws.
            sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
            sensor = sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE);
        } catch (Throwable e) {
            TVKLog.error("TVKGyroScopeSensor", e.toString());
            return;
        }

        if (sensor == null) {
            TVKLog.error("TVKGyroScopeSensor", "sensor do not support TYPE_ROTATION_VECTOR");
            throw new IllegalStateException("sensor do not support TYPE_ROTATION_VECTOR.");
        }

        // Passing the handler makes sensor callbacks arrive on its looper thread; a failed
        // registration leaves started false, so a later stop does nothing.
        started = sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME, handler);
        if (!started) {
            TVKLog.error("TVKGyroScopeSensor", "listener registered fail.");
            throw new IllegalStateException("listener registered fail.");
        }
    }

    @Override
    public void stop() {
        if (!started) {
            return;
        }

        sensorManager.unregisterListener(this);

        started = false;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
        TVKLog.info("TVKGyroScopeSensor", "onAccuracyChanged, " + accuracy);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float[] rotationMatrix = new float[9];
        // The nine-element array holds a 3x3 matrix, the form getOrientation reads to fill
        // azimuth, pitch and roll in radians.
        SensorManager.getRotationMatrixFromVector(rotationMatrix, event.values);
        float[] orientationAngles = new float[3];
        SensorManager.getOrientation(rotationMatrix, orientationAngles);

        // Read once into a local so a listener cleared by setDataListener between the null check
        // and the call cannot cause a NullPointerException.
        SensorDataListener listener = dataListener;
        if (listener == null) {
            TVKLog.error("TVKGyroScopeSensor", "sensorDataListener was not set. event: " + event);
        } else {
            // 1: 陀螺仪数据类型
            listener.onSensorDataListener(1, event.timestamp, orientationAngles);
        }
    }

    @Override
    public void setDataListener(SensorDataListener dataListener) {
        this.dataListener = dataListener;
    }

    public GyroScopeSensor(final Context context, final Handler handler) {
        this.context = context;
        this.handler = handler;
    }
}
