package app.compose.joins

import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import trade.delegate.TradeDelegateBase

/** The order preview's lowered names (area trade), each on the real API. */

/** `colorScheme.onPrimary`, unboxed. */
val ColorScheme.OooO0O0: Long get() = onPrimary.value.toLong()

/** The ticket's validity label's style: dimmed while the ticket cannot trade ([TradeDelegateBase.isEnabled]). */
fun OooOooo.o0ooOoO_2.OooOo(enabled: Boolean): TextStyle =
    if (enabled) TextStyle.Default else TextStyle(color = Color.Gray)

/** The ticket's `isEnabled()` under its obfuscated name. */
fun TradeDelegateBase.OooOOOo(): Boolean = isEnabled()

/** compose-ui's Android composition locals (`AndroidCompositionLocals_androidKt`): `OooO0O0_4` is `LocalContext`. */
object AndroidLocals {
    val OooO0O0_4 get() = androidx.compose.ui.platform.LocalContext
}

/** The preview's value weight (`OrderPairRow`'s `FontWeight.Medium`) under its obfuscated name. */
val androidx.compose.ui.text.font.FontWeight.Companion.OooOOOO: androidx.compose.ui.text.font.FontWeight
    get() = androidx.compose.ui.text.font.FontWeight.Medium
