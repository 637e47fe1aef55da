/*
 * Helpers shared by the publish tests, on top of AppTest: tap by text or id, tap on the latest
 * dialog, open the screen another one started, pass a finished screen's result back, poll for
 * shown text, and read the last toast. open and result work as a pair through the started field,
 * which holds only the last opened intent, so every open must get its result before the next open.
 */
package com.belrerel.meeting.publish;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.belrerel.meeting.AppTest;

import org.robolectric.shadows.ShadowToast;

/** Shared steps of the publish tests: a signed-in user, taps, and handing a step screen's result back. */
abstract class PubBase extends AppTest {
    /**
     * Run number below 9,000,000 taken from the nanosecond clock once, when the class loads;
     * appended to themes so each run's meetings have their own names.
     */
    static int n = (int) (System.nanoTime() % 9000000);
    Intent started;

    /** Clicks the view showing the text, or its nearest ancestor that takes clicks. */
    static void tap(Activity a, String text) {
        View v = viewWithText(a.getWindow().getDecorView(), text);
        assertNotNull("no view shows \"" + text + "\" on " + a.getClass().getSimpleName(), v);
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        settle();
    }

    /** Clicks the text on the dialog shown last. */
    static void tapDialog(String text) {
        View v = viewWithText(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
        assertNotNull("no dialog view shows \"" + text + "\"", v);
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        settle();
    }

    static void tap(Activity a, int id) {
        a.findViewById(id).performClick();
        settle();
    }

    /** The screen the given one started last, remembering its intent for result(). */
    Activity open(Activity from) {
        // peek leaves the intent queued, so next(from) can still take it.
        started = shadowOf(from).peekNextStartedActivity();
        return next(from);
    }

    /** Hands what the finished step screen set as its result to the screen that opened it. */
    void result(Activity step, Activity parent) {
        // The step's own result code and intent are delivered against the stored start intent, as
        // the system would on finish.
        shadowOf(parent).receiveResult(started, shadowOf(step).getResultCode(), shadowOf(step).getResultIntent());
        settle();
    }

    /** Waits (the clock running, so pending layout passes happen) until the text is shown on the screen. */
    static boolean shows(Activity a, String text) {
        // Up to 200 rounds of 50 ms of main-looper time plus a 25 ms real sleep, so about 10 s of
        // looper time; an interrupt ends the wait with false.
        for (int i = 0; i < 200; i++) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            if (viewWithText(a.getWindow().getDecorView(), text) != null) return true;
            try { Thread.sleep(25); } catch (InterruptedException e) { return false; }
        }
        return false;
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
