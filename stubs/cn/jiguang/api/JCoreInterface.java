// Stand-in for the JCore SDK (JPush core): the service's time, here the device clock.
package cn.jiguang.api;

public class JCoreInterface {
    /** Current time in seconds. */
    public static int getReportTime() {
        return (int) (System.currentTimeMillis() / 1000);
    }
}
