/*
 * Cancels the held Timer when the disposable effect is disposed.
 */
package app.banner

import androidx.compose.runtime.DisposableEffectResult
import java.util.Timer

class TimerDisposable(private val timer: Timer): DisposableEffectResult {
    override fun dispose() {
        timer.cancel()
    }
}
