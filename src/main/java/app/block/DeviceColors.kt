package app.block

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.ButtonColors
import androidx.compose.runtime.Composer
import androidx.compose.runtime.staticCompositionLocalOf

// The device page's colours and button style (DeviceUnbindContent), written from its reads.

/** The app's colours the device page reads, packed as lowered code passes them. */
class AppColors(val iconTint: Long, val tipText: Long, val buttonBackground: Long, val buttonContent: Long)

/** The app's colours: a grey icon and tip, the brand's button. */
val LocalAppColors = staticCompositionLocalOf { AppColors(0xFF8E8E8EL shl 32, 0xFF8E8E8EL shl 32, 0xFF1E6FFFL shl 32, 0xFFFFFFFFL shl 32) }

/** The primary button's padding and colours ([OoooO0O.OooO0oO_2]: `ButtonDefaults.buttonColors`). */
object ButtonStyles {
    val contentPadding: PaddingValues get() = androidx.compose.material3.ButtonDefaults.ContentPadding

    fun colors(container: Long, content: Long, disabledContainer: Long, disabledContent: Long, composer: Composer, defaults: Int): ButtonColors =
        OoooO0O.OooO0oO_2.OooO00o(container, content, disabledContainer, disabledContent, composer, defaults)
}
