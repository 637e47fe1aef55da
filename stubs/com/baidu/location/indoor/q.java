// Stand-in for an internal of the Baidu Location SDK, used by indoor/o: the 30 ms timer task that runs its step check.
package com.baidu.location.indoor;

import java.util.TimerTask;

class q extends TimerTask {
    private final o detector;

    q(o detector) {
        this.detector = detector;
    }

    @Override
    public void run() {
        detector.l();
    }
}
