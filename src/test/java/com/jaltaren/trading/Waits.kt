package com.jaltaren.trading

import android.os.Looper
import java.time.Duration
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf

/**
 * Runs the main looper until [condition] holds, for at most [timeoutMillis]. With [step], each round
 * also moves the looper clock on by it (the clock that delayed messages on other loopers run on).
 */
fun waitUntil(timeoutMillis: Long = 20000, step: Duration? = null, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMillis
    val looper = shadowOf(Looper.getMainLooper())
    while (!condition() && System.currentTimeMillis() < end) {
        if (step == null) looper.idle() else looper.idleFor(step)
        // Real time passes too, so the server's and the feed's threads get to answer.
        Thread.sleep(20)
    }
    // Checked once more after the loop, so a timeout fails the test instead of returning quietly.
    assertTrue(condition())
}
