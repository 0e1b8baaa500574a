package gesture

import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier

/** `Modifier.clickable(onClick)` with the modifier as argument. */
object ClickModifiers {
    fun clickable(modifier: Modifier, onClick: kotlin.jvm.functions.Function0<*>): Modifier = modifier.clickable { onClick.invoke() }
}
