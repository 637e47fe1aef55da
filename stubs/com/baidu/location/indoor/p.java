// Stand-in for an internal of the Baidu Location SDK, used by indoor/o (step detector): its sensor listener.
// Accelerometer samples are stored gravity-free in o.q and counted in o.v; orientation samples go to o.r,
// the heading smoothed towards the new value.
package com.baidu.location.indoor;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

class p implements SensorEventListener {
    private final o detector;

    p(o detector) {
        this.detector = detector;
    }

    @Override
    public void onSensorChanged(SensorEvent e) {
        if (e.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            float[] linear = o.access$6900(detector, e.values[0], e.values[1], e.values[2]);
            System.arraycopy(linear, 0, detector.q, 0, 3);
            detector.v++;
        } else if (e.sensor.getType() == Sensor.TYPE_ORIENTATION) {
            detector.r[0] = (o.access$4600(detector, detector.r[0], e.values[0], 0.3) + 360) % 360;
            detector.r[1] = e.values[1];
            detector.r[2] = e.values[2];
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
