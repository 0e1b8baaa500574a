package modifiers

import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.semantics.Role
import app.ui.throttle.ThrottledClickModifier

// The order screens' click modifiers, written from their calls: a click that runs at most once in [throttleMillis]
// (the first commit's lowered `ThrottledClickModifier`, so a double tap does not open or send twice).

fun Modifier.safeClickable(enabled: Boolean = true, throttleMillis: Long = 500L, onClick: () -> Unit): Modifier =
    composed { ThrottledClickModifier(enabled, "", Role.Button, throttleMillis, onClick).invoke(this, currentComposer, 0) }

fun Modifier.clickableOnce(onClick: () -> Unit): Modifier = safeClickable(onClick = onClick)
