// Stand-in for an internal of the Baidu Location SDK, used by indoor/o: the indoor-map heading source. There
// are no indoor maps here, so it is never available (b() is false) and o uses its orientation sensor.
package com.baidu.location.indoor.mapversion;

public class a_2 {
    public static boolean b() {
        return false;
    }

    /** Heading, pitch, roll in degrees; unknown here. */
    public static double[] c() {
        return new double[]{Double.NaN, Double.NaN, Double.NaN};
    }

    public static void a() {
    }
}
