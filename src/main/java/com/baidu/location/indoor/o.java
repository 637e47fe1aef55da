/*
 * Samples the accelerometer and the orientation sensor, turns acceleration magnitude into a motion
 * flag and a count of peaks, and reports a clamped factor with a heading to a callback. a()
 * registers listener b for the sensors and schedules a timer task every 30 ms after 500 ms; b()
 * undoes both. l() is the per-sample step: it works on copies of the shared arrays q
 * (acceleration) and r (orientation) and does nothing until the counter v reaches 20. c(), d() and
 * e() expose the flags, the peak count and the last heading.
 */
package com.baidu.location.indoor;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Build;

import com.baidu.location.indoor.mapversion.a_2;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Timer;

public class o {
    public interface a {
        void a(double factor, double heading);
    }

    private final long j;
    Timer a;
    /**
     * Gates the alternate heading source in l(); cleared by k() and when a sensor registration
     * throws.
     */
    boolean k;
    /**
     * Bit flags read by c() and cleared by f(); l() ORs in 1 whenever a window is not judged
     * still.
     */
    private int o;
    private float M;
    private boolean e;
    private boolean l;
    private boolean m;
    private Sensor g;
    Sensor h;
    private a c;
    private Sensor i;
    /**
     * Motion state set at the end of each 31-sample window: 0 still, 1 moving; starts at 1.
     */
    volatile int n;
    private float[] p;
    float[] q;
    double[] r;
    private int s;
    /**
     * Ring of the last s (31) magnitudes; its variance is taken each time index u wraps to 0.
     */
    private double[] t;
    private int u;
    /**
     * Six-slot ring of recent magnitudes read by b(); y is the next slot to write.
     */
    private double[] x;
    private int y;
    /**
     * Time in ms of the last accepted peak; starting at 0 means the first peak only needs the drop
     * test.
     */
    private long B;
    private int C;
    /**
     * Samples since the last peak; reset to 1 on each peak.
     */
    private int D;
    private double E;
    private double F;
    /**
     * F and G are the max and min magnitude since the last peak; G starts at 100 so the first
     * smaller value lowers it.
     */
    private double G;
    private double H;
    private double I;
    private double J;
    /**
     * H and J bound the factor I; K scales the fourth root of the magnitude range.
     */
    private double K;
    private int L;
    /**
     * Last reported heading; -1 until the first peak.
     */
    private double R;
    private String S;
    public SensorEventListener b;
    SensorManager d;
    private int f;
    /**
     * Minimum gap in ms between accepted peaks.
     */
    private int A;
    /**
     * Drop in magnitude that b() must see before a peak is accepted.
     */
    private double z;
    int v;
    int w;
    int N;
    int O;
    double[] P;
    /**
     * When set, every accepted peak reaches the callback, not only those using the alternate
     * heading.
     */
    boolean Q;

    private o(Context context, int sensorDelay) {
        this.j = 30L;
        this.k = true;
        this.l = false;
        this.m = false;
        this.n = 1;
        this.o = 1;
        this.p = new float[3];
        this.q = new float[]{0.0F, 0.0F, 0.0F};
        this.r = new double[]{0.0D, 0.0D, 0.0D};
        this.s = 31;
        this.t = new double[this.s];
        this.u = 0;
        this.x = new double[6];
        this.y = 0;
        this.B = 0L;
        this.C = 0;
        this.D = 0;
        this.E = 0.0D;
        this.F = 0.0D;
        this.G = 100.0D;
        this.H = 0.5D;
        this.I = this.H;
        this.J = 0.85D;
        this.K = 0.42D;
        this.L = -1;
        this.M = 0.0F;
        this.N = 20;
        this.O = 0;
        this.P = new double[this.N];
        this.Q = false;
        this.R = -1.0D;
        this.S = null;
        this.b = new p(this);
        this.z = 1.6D;
        this.A = 440;

        // The try keeps a failed service or sensor lookup from throwing; a() skips any sensor left
        // null.
        try {
            this.d = (SensorManager) context.getSystemService("sensor");
            this.f = sensorDelay;
            // Types 1, 3 and 4 are accelerometer, orientation and gyroscope; the gyroscope is
            // fetched only when a_2.b() is true.
            this.g = this.d.getDefaultSensor(1);
            this.h = this.d.getDefaultSensor(3);
            if (a_2.b()) {
                this.i = this.d.getDefaultSensor(4);
            }

            this.j();
        } catch (Exception ignored) {
        }

    }

    public o(Context context, a callback) {
        // Delay 1 is SensorManager.SENSOR_DELAY_GAME.
        this(context, 1);
        this.c = callback;
    }

    // Moves "from" towards "to" by the given ratio, taking the shorter way around the circle.
    private double a(double from, double to, double ratio) {
        // Example: from 350 to 10 gives delta -340, shifted to 20; ratio 0.5 returns 360, which is
        // not wrapped back below 360.
        double delta = to - from;
        if (delta < -180.0D) {
            delta += 360.0D;
        } else if (delta > 180.0D) {
            delta -= 360.0D;
        }

        delta = from + ratio * delta;
        return delta;
    }

    /**
     * Static entry point so other classes can call the private angle blend.
     */
    static double access$4600(o sensor, double from, double to, double ratio) {
        return sensor.a(from, to, ratio);
    }

    // Sample variance of the values.
    private double a(double[] values) {
        int len = values.length;
        double mean = 0.0D;
        int i = 0;

        while (i < len) {
            mean += values[i];
            ++i;
        }

        mean /= (double) len;
        double sum = 0.0D;

        for (i = 0; i < len; ++i) {
            sum += (values[i] - mean) * (values[i] - mean);
        }

        sum /= (double) (len - 1);
        return sum;
    }

    private void a(double value) {
        // y always names the oldest slot, the one overwritten next.
        this.x[this.y % 6] = value;
        ++this.y;
        this.y %= 6;
    }

    private synchronized void a(int flag) {
        // A flag of 0 leaves o unchanged.
        this.o |= flag;
    }

    // Removes the low-pass filtered gravity part from the acceleration.
    private float[] a(float valueX, float valueY, float valueZ) {
        float[] result = new float[3];
        float[] gravity = this.p;
        // Each axis keeps 80% of the old gravity estimate plus 20% of the reading; a steady 9.8 on
        // z moves the estimate 0, 1.96, 3.53, so the returned z shrinks 7.84, 6.27 towards 0.
        gravity[0] = gravity[0] * 0.8F + valueX * 0.19999999F;
        gravity = this.p;
        gravity[1] = gravity[1] * 0.8F + valueY * 0.19999999F;
        gravity = this.p;
        gravity[2] = gravity[2] * 0.8F + valueZ * 0.19999999F;
        result[0] = valueX - this.p[0];
        result[1] = valueY - this.p[1];
        result[2] = valueZ - this.p[2];
        return result;
    }

    /**
     * Static entry point so other classes can call the private gravity removal.
     */
    static float[] access$6900(o sensor, float valueX, float valueY, float valueZ) {
        return sensor.a(valueX, valueY, valueZ);
    }

    // True if one of the five earlier values exceeds the latest one by more than the threshold.
    private boolean b(double threshold) {
        boolean changed = false;

        for (int i = 1; i <= 5; ++i) {
            // (y - 1 + 6) % 6 is the newest slot; the +12 keeps older indices non-negative. For y
            // = 0 the newest is slot 5 and the older ones are 4 down to 0.
            if (this.x[(this.y - 1 - i + 6 + 6) % 6] - this.x[(this.y - 1 + 6) % 6] > threshold) {
                changed = true;
                break;
            }
        }

        return changed;
    }

    final boolean i() {
        boolean found = false;

        // False when every entry of P is zero or below 1e-7.
        for (int i = 0; i < this.N; ++i) {
            if (this.P[i] > 1.0E-7D) {
                found = true;
                break;
            }
        }

        return found;
    }

    // Builds a string with one '0'/'1' flag per sensor type of interest.
    private void j() {
        try {
            // -1 is Sensor.TYPE_ALL, so every sensor on the device is listed.
            List sensors = this.d.getSensorList(-1);
            HashMap sensorIndex = new HashMap();
            sensorIndex.put(1, 0);
            sensorIndex.put(Sensor.TYPE_LINEAR_ACCELERATION, 1);
            sensorIndex.put(Sensor.TYPE_GRAVITY, 2);
            sensorIndex.put(Sensor.TYPE_GYROSCOPE, 3);
            sensorIndex.put(Sensor.TYPE_MAGNETIC_FIELD, 4);
            sensorIndex.put(Sensor.TYPE_ROTATION_VECTOR, 5);
            sensorIndex.put(Sensor.TYPE_PRESSURE, 6);
            // The uncalibrated types exist only from API 18, so the mask has 9 positions there and
            // 7 below.
            if (Build.VERSION.SDK_INT >= 18) {
                sensorIndex.put(Sensor.TYPE_MAGNETIC_FIELD_UNCALIBRATED, 7);
                sensorIndex.put(Sensor.TYPE_GYROSCOPE_UNCALIBRATED, 8);
            }

            int index;
            char[] mask;
            mask = new char[index = sensorIndex.size()];

            // Fill with '0', then set '1' at each present type's position; a device with only
            // accelerometer and gyroscope on API 18+ gives "100100000".
            index = 0;
            while (true) {
                if (index >= mask.length) {
                    int position;
                    Iterator iterator = sensors.iterator();

                    while (iterator.hasNext()) {
                        Sensor sensor;
                        int type = (sensor = (Sensor) iterator.next()).getType();
                        if (sensorIndex.get(type) != null && (position = (Integer) sensorIndex.get(type)) < mask.length) {
                            mask[position] = '1';
                        }
                    }

                    this.S = new String(mask);
                    break;
                }

                mask[index] = '0';
                ++index;
            }
        } catch (Exception ex) {
            // On failure S stays null, which h() then returns.
            ex.printStackTrace();
        }

    }

    /**
     * Clearing k turns off the alternate heading branch in l().
     */
    private void k() {
        this.k = false;
    }

    final void l() {
        if (this.v >= 20) {

            long currentTimeMillis = System.currentTimeMillis();
            float[] accelArray = new float[3];
            // Copies are taken so one sample uses a consistent snapshot of q and r.
            System.arraycopy(this.q, 0, accelArray, 0, 3);
            double[] orientationBuffer = new double[3];
            System.arraycopy(this.r, 0, orientationBuffer, 0, 3);
            double magnitude = Math.sqrt(accelArray[0] * accelArray[0] + accelArray[1] * accelArray[1] + accelArray[2] * accelArray[2]);
            this.t[this.u] = magnitude;
            this.a(magnitude);
            ++this.D;
            // The else-if means a value that raises the max is not also tested against the min.
            if (magnitude > this.F) {
                this.F = magnitude;
            } else if (magnitude < this.G) {
                this.G = magnitude;
            }

            ++this.u;
            double value;
            // Every 31 samples: n stays 0 only if already 0 and the variance is under 0.3;
            // otherwise bit 1 goes into o and n becomes 1.
            if (this.u == this.s) {
                this.u = 0;
                value = this.a(this.t);
                if (this.n == 0 && value < 0.3D) {
                    this.a(0);
                    this.n = 0;
                } else {
                    this.a(1);
                    this.n = 1;
                }
            }

            boolean forceCallback = false;
            // A peak needs more than A (440) ms since the last one and a drop above z (1.6) within
            // the last six magnitudes.
            if (currentTimeMillis - this.B > (long) this.A && this.b(this.z)) {
                ++this.C;
                this.B = currentTimeMillis;
                double heading = orientationBuffer[0];
                double rawHeading = orientationBuffer[0];
                // a_2.c()[0] replaces the azimuth only when k, l and a_2.b() all hold; NaN or
                // negative falls back to the azimuth, and this path always fires the callback.
                if (this.k && this.l && a_2.b()) {
                    heading = a_2.c()[0];
                    if (Double.isNaN(heading) || heading < 0.0D) {
                        heading = orientationBuffer[0];
                    }
                    forceCallback = true;
                }

                if (this.D < 40 && this.D > 0) {
                    value = Math.sqrt(Math.sqrt(this.F - this.G));
                    this.I = this.K * value;
                    if (this.I > this.J) {
                        this.I = this.J;
                    } else if (this.I < this.H) {
                        this.I = this.H;
                    }
                } else {
                    this.I = this.H;
                }

                heading += (double) this.M;
                if (heading > 360.0D) {
                    heading -= 360.0D;
                }

                if (heading < 0.0D) {
                    heading += 360.0D;
                }

                value = heading;
                // Extremes restart at the current magnitude so the next factor measures only the
                // swing after this peak.
                this.D = 1;
                this.F = magnitude;
                this.G = magnitude;
                this.R = value;
                if (this.Q || forceCallback) {
                    this.c.a(this.I, value);
                }
            }
        }
    }

    /**
     * Starts once; without an accelerometer e stays false, so a later call registers the
     * orientation sensor again.
     */
    public void a() {
        if (!this.e) {
            if (this.g != null) {
                try {
                    this.d.registerListener(this.b, this.g, this.f);
                } catch (Exception ex) {
                    this.k = false;
                }

                this.a = new Timer("UpdateData", false);
                q timerTask = new q(this);
                this.a.schedule(timerTask, 500L, 30L);
                this.e = true;
            }

            if (this.h != null) {
                try {
                    this.d.registerListener(this.b, this.h, this.f);
                } catch (Exception ex) {
                    this.k = false;
                }

            }
        }
    }

    /**
     * Only the first enable after start, tracked by m, clears k; b() resets m.
     */
    public void a(boolean enabled) {
        this.l = enabled;
        if (this.l && !this.m) {
            this.k();
            this.m = true;
        }

    }

    /**
     * Does nothing unless a() set e; otherwise unregisters, releases a_2 when a_2.b() holds, and
     * drops the timer.
     */
    public void b() {
        if (this.e) {
            try {
                this.d.unregisterListener(this.b);
            } catch (Exception ignored) {
            }

            if (a_2.b()) {
                a_2.a();
            }

            this.a.cancel();
            this.a.purge();
            this.a = null;
            this.e = false;
            this.m = false;
        }

    }

    public synchronized int c() {
        // Reports 1 until v reaches 20.
        return this.v < 20 ? 1 : this.o;
    }

    public synchronized int d() {
        // Reports -1 until v reaches 20, then the peak count.
        return this.v < 20 ? -1 : this.C;
    }

    public double e() {
        return this.R;
    }

    public synchronized void f() {
        this.o = 0;
    }

    public boolean g() {
        return this.l;
    }

    protected String h() {
        return this.S;
    }
}
