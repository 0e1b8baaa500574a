package app.modifier

import android.os.SystemClock
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

/** A click without the ripple. */
fun Modifier.noRippleClickable(onClick: () -> Unit): Modifier = composed {
    clickable(remember { MutableInteractionSource() }, null, onClick = onClick)
}

/** A click that lets a second tap within half a second pass (a double tap opens once). */
fun Modifier.throttledClickable(onClick: () -> Unit): Modifier = composed {
    val last = remember { longArrayOf(Long.MIN_VALUE / 2) }
    clickable {
        val now = SystemClock.uptimeMillis()
        if (now - last[0] >= 500L) {
            last[0] = now
            onClick()
        }
    }
}
